/**
 * Names SNMP object identifiers as dotted strings, which as interface fields are implicitly
 * public, static and final. The first four lie in the standard MIB-2 tree under 1.3.6.1.2.1; every
 * other one lies under the enterprises arc 1.3.6.1.4.1.2435, split into a 2.4.3 group and a 2.4.4
 * multi-interface group.
 */
public interface MyOID {
    /* for SNMP */
    static final String sysName = "1.3.6.1.2.1.1.5";
    /**
     * With sysName above, these are the MIB-2 system location, the ifTable physical-address column
     * and the Host Resources device-description column; the two columns need a row index appended
     * to address a value.
     */
    static final String sysLocation = "1.3.6.1.2.1.1.6";
    static final String ifPhysAddress = "1.3.6.1.2.1.2.2.1.6";
    static final String hrDeviceDescr = "1.3.6.1.2.1.25.3.2.1.3";

    static final String brAdminCapability        = "1.3.6.1.4.1.2435.2.4.3.1.99.1";
    static final String brBasicSettingConfigured = "1.3.6.1.4.1.2435.2.4.3.1.1.1";
    /**
     * These 1240.5.2 scalars mirror the multi-interface TCP/IP table below, with the same order of
     * address, mask, gateway and method and with Update at .12 in both.
     */
    static final String brpsTCPIPAddress         = "1.3.6.1.4.1.2435.2.4.3.1240.5.2.3";
    static final String brpsTCPIPSubnetMask      = "1.3.6.1.4.1.2435.2.4.3.1240.5.2.4";
    static final String brpsTCPIPGateway         = "1.3.6.1.4.1.2435.2.4.3.1240.5.2.5";
    static final String brpsTCPIPMethod          = "1.3.6.1.4.1.2435.2.4.3.1240.5.2.6";
    static final String brTCPIPUpdate            = "1.3.6.1.4.1.2435.2.4.3.1240.5.2.12";
    // MACアドレス確認
    static final String brpsVerifyPhysAddress    = "1.3.6.1.4.1.2435.2.4.3.1.101.1";

    /* 無線LAN設定 */
    static final String brpsWLanAPSetupMode            =  "1.3.6.1.4.1.2435.2.4.3.100.11.1.1";
    /**
     * Wireless objects sit under 100: 100.1.1 holds capabilities, 100.1.11 scanning, and 100.11
     * the current settings.
     */
    static final String brpsWLanNetSearchSupported     =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.1";
    static final String brpsWLanDot11Supported         =  "1.3.6.1.4.1.2435.2.4.3.100.1.1.1";
    static final String brpsWLanMode                   =  "1.3.6.1.4.1.2435.2.4.3.100.11.1.2";
    static final String brpsWLanName                   =  "1.3.6.1.4.1.2435.2.4.3.100.11.1.3";
    static final String brpsWLanCommMode               =  "1.3.6.1.4.1.2435.2.4.3.100.11.1.4";
    static final String brpsWLanAvailableChannel       =  "1.3.6.1.4.1.2435.2.4.3.100.1.1.2";
    static final String brpsWLanChannel                =  "1.3.6.1.4.1.2435.2.4.3.100.11.1.5";
    /**
     * 100.11.11 holds security settings: encryption, WEP keys, network key, authentication and
     * association.
     */
    static final String brpsWLanEncryptMode            =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.1";
    static final String brpsWLanWepKeyDefaultIndex     =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.101.1";
    /**
     * WEP keys form a table at 101.11 whose entry columns 1 to 4 hold index, size, type and key;
     * the default index above is a scalar beside it.
     */
    static final String brpsWLanWepKeyIndex            =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.1";
    static final String brpsWLanWepKeySize             =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.2";
    static final String brpsWLanWepKeyType             =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.3";
    static final String brpsWLanWepKey                 =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.4";
    static final String brpsWLanNetworkKey             =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.102.1";
    static final String brpsWLanAuthMode               =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.11";
    static final String brpsWLanAuthEAP                =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.12";
    static final String brpsWLanAuthUserID             =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.13";
    static final String brpsWLanAuthUserPass           =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.14";
    static final String brpsWLanAssociate              =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.21";
    static final String brpsWLanAssociateTestResult    =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.22";
    static final String brpsWLanAssociateResult        =  "1.3.6.1.4.1.2435.2.4.3.100.11.11.23";
    static final String brpsAvailableWLanScan          =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.2";

    // 検出された無線LANの一覧
    static final String brpsAvailableWLanCount         =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.10";
    static final String brpsAvailableWLanIndex         =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.1";
    static final String brpsAvailableWLanName          =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2";
    static final String brpsAvailableWLanMode          =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.3";
    static final String brpsAvailableWLanCommMode      =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.4";
    static final String brpsAvailableWLanChannel       =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.5";
    static final String brpsAvailableWLanPowerLevel    =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.6";
    static final String brpsAvailableWLanAuthMode      =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.7";
    static final String brpsAvailableWLanEncryptMode   =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.8";

    // マルチIF MIB
    static final String brMultiIFTCPIPAddress            =  "1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.1";
    /**
     * These are columns 1 to 4 of entry .1 of a table at 1240.5.2.1, so each needs a row index
     * appended; Update is a scalar at 1240.5.2.12.
     */
    static final String brMultiIFTCPIPSubnetMask         =  "1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.2";
    static final String brMultiIFTCPIPGateway            =  "1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.3";
    static final String brMultiIFTCPIPMethod             =  "1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.4";
    static final String brMultiIFTCPIPUpdate             =  "1.3.6.1.4.1.2435.2.4.4.1240.5.2.12";
    /**
     * Interface type is column 2 of the table at 1240.1.5, with no row index.
     */
    static final String brMultiIFType                    =  "1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.2";
    static final String brMultiIFSupported               =  "1.3.6.1.4.1.2435.2.4.4.1240.1.1";
    static final String brMultiIFCount                   =  "1.3.6.1.4.1.2435.2.4.4.1240.1.4";

    /**
     * These two are column 9 of that same table, with row index 1 and 2 already appended.
     */
    static final String brMultiIFInterfaceEnable_Wired      = "1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.9.1";
    static final String brMultiIFInterfaceEnable_Wireless   = "1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.9.2";

    /**
     * Scan wait time sits in the scanning branch 100.1.11, next to brpsAvailableWLanScan at .2.
     */
    static final String brpsAvailableWLanScanWaitTime            =  "1.3.6.1.4.1.2435.2.4.3.100.1.11.3";

    // 無線LAN Capability
    static final String brpsWLanCapabilityEncryptModeCount  =   "1.3.6.1.4.1.2435.2.4.3.100.1.1.3";
    /**
     * Each capability pairs a count scalar with a table whose entry column 4 is the Supported
     * object: encryption at 3 and 4, authentication at 5 and 6, EAP at 7 and 8.
     */
    static final String brpsWLanCapabilityEncryptModeSupported = "1.3.6.1.4.1.2435.2.4.3.100.1.1.4.1.4";
    static final String brpsWLanCapabilityAuthModeCount     =   "1.3.6.1.4.1.2435.2.4.3.100.1.1.5";
    static final String brpsWLanCapabilityAuthModeSupported =   "1.3.6.1.4.1.2435.2.4.3.100.1.1.6.1.4";
    static final String brpsWLanCapabilityAuthEAPCount      =   "1.3.6.1.4.1.2435.2.4.3.100.1.1.7";
    static final String brpsWLanCapabilityAuthEAPSupported  =   "1.3.6.1.4.1.2435.2.4.3.100.1.1.8.1.4";
}
