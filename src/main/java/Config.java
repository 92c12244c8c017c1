/*
 * Keeps the program's settings as string pairs in one Properties map and answers typed questions
 * about them, plus a set of helpers for dotted IPv4 strings. The map is filled from three places:
 * command-line arguments, a sectioned Property source, and single key/value calls. Getters treat a
 * missing key as empty, -1 or a fixed boolean, and most flags compare case-insensitively against
 * one word. set(Property) reads back DebugMode and FileMode right after storing them to decide
 * which extra keys to copy. For keys that both set overloads write, such as Title and ManualMode,
 * whichever call runs later wins.
 */
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

public class Config {
	
  /**
   * Single store for every setting. All values are strings, so numeric settings are parsed by the
   * getters that need them.
   */
  Properties list;
  
	/**
	 * Starts empty, so every getter returns its default until one of the set overloads has run.
	 */
	public Config(){
		list = new Properties();
	}

  /**
   * 設定保存変数に引数の値をセット　
   * @param key String １：文字列変数名
   * @param val String ２：文字列変数セットの値
   */
  public void set(String key, String val) {
    // An empty key is silently skipped. A null val makes Properties.setProperty throw
    // NullPointerException, because Properties is a Hashtable.
    if (key.length() > 0)
    	list.setProperty(key, val);
  }

  /**
   * 解析されたコマンドラインをパラメータをオプションを
   * @param args String [] １：コマンド引数
   */
  public void set(String[] args){
  	String key, val;
  	// Set by a bare "-MODEL" so that the next argument is consumed as the model list, whatever it
  	// looks like. For example, "-MODEL -WIRED" stores model0="-WIRED" and does not switch to wired
  	// mode. A trailing "-MODEL" with nothing after it has no effect.
  	boolean modelopt = false;

    // Options are matched case-insensitively in the order below. A later argument overwrites an
    // earlier one that writes the same key.
    for (int i = 0; i < args.length; i++) {
      if (modelopt == true) {
        // The index restarts at 0 for each list, so a second list overwrites model0 upward but
        // leaves higher keys in place. For example, "A;B;C" then "D" leaves model0=D, model1=B,
        // model2=C.
        StringTokenizer st = new StringTokenizer(args[i].trim(), ";");
        int index = 0;
        while (st.hasMoreTokens()) {
          key = ("model" + String.valueOf(index++));
          val = st.nextToken();
          list.setProperty(key, val);
        }
        modelopt = false;
      }
      else if (args[i].equalsIgnoreCase("-ADHOC")) {
      	// FALSE is the value isADHOC tests for; isAP and isWired then return false.
      	list.setProperty("isWLanAPSetupMode", "FALSE");
        modelopt = false;
      }
      else if (args[i].equalsIgnoreCase("-WIRED")) {
      	// Makes isWired true and both isAP and isADHOC false.
      	list.setProperty("isWLanAPSetupMode", "WIRED");
        modelopt = false;
      }
      else if (args[i].equalsIgnoreCase("-NOTITLE")) {
      	// isTitle returns false only for the value NO.
      	list.setProperty("Title", "NO");
        modelopt = false;
      }
      else if (args[i].equalsIgnoreCase("-MANUAL")) {
      	list.setProperty("ManualMode", "YES");
        modelopt = false;
      }
      else if ((args[i].length() >= 6) && (args[i].substring(0, 6).equalsIgnoreCase("-MODEL"))) {
        if (args[i].length() == 6) {
          modelopt = true;
        }
        else {
          // Inline form, e.g. "-MODELA;B" gives model0=A and model1=B. If the rest trims to blank,
          // no key is written.
          StringTokenizer st = new StringTokenizer(args[i].substring(6).trim(), ";");
          int index = 0;
          while (st.hasMoreTokens()) {
            key = ("model" + String.valueOf(index++));
            val = st.nextToken();
            list.setProperty(key, val);
          }
        }
      }
      else {
        // Anything not matched above is read as key=value, for example "-X=100" stores key "-X",
        // which getInitialX reads. An argument without a value is ignored. Because leading
        // delimiters are skipped, "=5" yields key "5" with no value and is also ignored. An empty
        // or all-blank argument makes nextToken throw NoSuchElementException.
        StringTokenizer st = new StringTokenizer(args[i].trim(), "=");
        key = st.nextToken();
        if (st.hasMoreTokens()) {
          val = st.nextToken();
          if (key.length() > 0)
          	list.setProperty(key, val);
        }
        modelopt = false;
      }
    }
  }
  
  /**
   * ＵＩで指定しているシステム設定の設定の値をシステム設定から取得して保持する。
   * @param prop Property １：システム設定のプロパティ
   */
  public void set(Property prop){

  	list.setProperty("Language", prop.get("WDSW_SYSTEM", "Language"));
  	
  	list.setProperty("RunningOS", prop.get("WDSW_SYSTEM", "RunningOS"));
  	// DebugMode must be in the map before the isDummy check below, which reads it back from list
  	// rather than from prop.
  	list.setProperty("DebugMode", prop.get("WDSW_SYSTEM", "DebugMode"));
  	list.setProperty("Title", prop.get("WDSW_SYSTEM", "Title"));
  	list.setProperty("SetupOnly", prop.get("WDSW_SYSTEM", "SetupOnly"));
  	// FileMode must likewise be stored before the isFileMode check further down reads it.
  	list.setProperty("FileMode", prop.get("WDSW_SYSTEM", "FileMode"));
  	
    // This overwrites any ManualMode or Title that set(String[]) stored earlier. Command-line
    // -MANUAL and -NOTITLE therefore survive only if set(String[]) is called after this method.
    list.setProperty("ManualMode", prop.get("WDSW_SYSTEM", "ManualMode"));

    // Dummy data is copied when DebugMode is CHECK or YES.
    if (isDummy() == true) {
    	this.getDummyDevice(prop);
    	this.getDummyNetwork(prop);
    	this.getDummyInterface(prop);
    }
    
    list.setProperty("IndicationTime", prop.get("WDSW_SYSTEM", "IndicationTime"));
    list.setProperty("SNMPResponseTimeOut", prop.get("WDSW_SYSTEM", "SNMPResponseTimeOut"));
    list.setProperty("SNMPRetryCount", prop.get("WDSW_SYSTEM", "SNMPRetryCount"));
    list.setProperty("SNMPDestination", prop.get("WDSW_SYSTEM", "SNMPDestination"));
    list.setProperty("WaitSetupConnect", prop.get("WDSW_SYSTEM", "WaitSetupConnect"));
    list.setProperty("SNMPWaitTime", prop.get("WDSW_SYSTEM", "SNMPWaitTime"));
    list.setProperty("SNMPWaitConnectMax", prop.get("WDSW_SYSTEM", "SNMPWaitConnectMax"));
    list.setProperty("AssumptiveWLanNetworkCount", prop.get("WDSW_SYSTEM", "AssumptiveWLanNetworkCount"));
    list.setProperty("HelpFile", prop.get("WDSW_SYSTEM", "HelpFile"));

    // view
    list.setProperty("HugeFont", prop.get("WDSW_SYSTEM", "HugeFont"));
    list.setProperty("HugeFontStyle", prop.get("WDSW_SYSTEM", "HugeFontStyle"));
    list.setProperty("HugeFontSize", prop.get("WDSW_SYSTEM", "HugeFontSize"));
    list.setProperty("LargeFont", prop.get("WDSW_SYSTEM", "LargeFont"));
    list.setProperty("LargeFontSize", prop.get("WDSW_SYSTEM", "LargeFontSize"));
    list.setProperty("MiddleFont", prop.get("WDSW_SYSTEM", "MiddleFont"));
    list.setProperty("MiddleFontSize", prop.get("WDSW_SYSTEM", "MiddleFontSize"));
    list.setProperty("SmallFont", prop.get("WDSW_SYSTEM", "SmallFont"));
    list.setProperty("SmallFontSize", prop.get("WDSW_SYSTEM", "SmallFontSize"));

    // brps Deviceingからの情報
    if (isFileMode() == true) {
      list.setProperty("isWLanAPSetupMode", prop.get("WDSW_DEVICE", "isWLanAPSetupMode"));
      list.setProperty("WLanNetSearchSupported", prop.get("WDSW_DEVICE", "WLanNetSearchSupported"));
      list.setProperty("isSecuredWLan", prop.get("WDSW_DEVICE", "isSecuredWLan"));
      list.setProperty("isSecuredMode", prop.get("WDSW_DEVICE", "isSecuredMode"));
      list.setProperty("isOnlydot11bModel", prop.get("WDSW_DEVICE", "isOnlydot11bModel"));
    }

    // Ad-hoc
    list.setProperty("ADHOpenSystemNone", prop.get("Ad-hoc", "OpenSystemNone"));
    list.setProperty("ADHOpenSystemWEP", prop.get("Ad-hoc", "OpenSystemWEP"));
    list.setProperty("ADHSharedKeyNone", prop.get("Ad-hoc", "SharedKeyNone"));
    list.setProperty("ADHSharedKeyWEP", prop.get("Ad-hoc", "SharedKeyWEP"));
    list.setProperty("ADHWPANoneTKIP", prop.get("Ad-hoc", "WPANoneTKIP"));
    list.setProperty("ADHWPANoneAES", prop.get("Ad-hoc", "WPANoneAES"));

    // Infrastructure
    list.setProperty("INFOpenSystemNone", prop.get("Infrastructure", "OpenSystemNone"));
    list.setProperty("INFOpenSystemWEP", prop.get("Infrastructure", "OpenSystemWEP"));
    list.setProperty("INFSharedKeyNone", prop.get("Infrastructure", "SharedKeyNone"));
    list.setProperty("INFSharedKeyWEP", prop.get("Infrastructure", "SharedKeyWEP"));
    list.setProperty("INFWPAPSKTKIP", prop.get("Infrastructure", "WPAPSKTKIP"));
    list.setProperty("INFWPAPSKAES", prop.get("Infrastructure", "WPAPSKAES"));
    list.setProperty("INFLEAPCKIP", prop.get("Infrastructure", "LEAPCKIP"));
    
    // Authentication / Encryption
    list.setProperty("WS99020100", prop.get("Authentication", "WS99020100"));
    list.setProperty("WS99020110", prop.get("Authentication", "WS99020110"));
    list.setProperty("WS99020120", prop.get("Authentication", "WS99020120"));
    list.setProperty("WS99020130", prop.get("Authentication", "WS99020130"));
    list.setProperty("WS99020140", prop.get("Authentication", "WS99020140"));
    list.setProperty("WS99020150", prop.get("Authentication", "WS99020150"));
    list.setProperty("WS99020160", prop.get("Authentication", "WS99020160"));
    list.setProperty("WS99020200", prop.get("Encryption", "WS99020200"));
    list.setProperty("WS99020210", prop.get("Encryption", "WS99020210"));
    list.setProperty("WS99020220", prop.get("Encryption", "WS99020220"));
    list.setProperty("WS99020230", prop.get("Encryption", "WS99020230"));
    list.setProperty("WS99020240", prop.get("Encryption", "WS99020240"));

    // EAP
    list.setProperty("WS99020300", prop.get("EAP", "WS99020300"));
    list.setProperty("WS99020310", prop.get("EAP", "WS99020310"));
    list.setProperty("WS99020320", prop.get("EAP", "WS99020320"));
    list.setProperty("WS99020330", prop.get("EAP", "WS99020330"));
    list.setProperty("WS99020340", prop.get("EAP", "WS99020340"));
    list.setProperty("WS99020350", prop.get("EAP", "WS99020350"));
    
    // 画面ごとのヘルプファイル
    list.setProperty("WS02010HelpFile", prop.get("WDSW_SYSTEM", "WS02010HelpFile"));
    list.setProperty("WS03020HelpFile", prop.get("WDSW_SYSTEM", "WS03020HelpFile"));
    list.setProperty("WS04000HelpFile", prop.get("WDSW_SYSTEM", "WS04000HelpFile"));
    list.setProperty("WS05020HelpFile", prop.get("WDSW_SYSTEM", "WS05020HelpFile"));
    list.setProperty("WS05040HelpFile", prop.get("WDSW_SYSTEM", "WS05040HelpFile"));
    list.setProperty("WS05060HelpFile", prop.get("WDSW_SYSTEM", "WS05060HelpFile"));
    list.setProperty("WS06000HelpFile", prop.get("WDSW_SYSTEM", "WS06000HelpFile"));
    list.setProperty("WS07000HelpFile", prop.get("WDSW_SYSTEM", "WS07000HelpFile"));
    list.setProperty("WS08020HelpFile", prop.get("WDSW_SYSTEM", "WS08020HelpFile"));
    list.setProperty("WS16000HelpFile", prop.get("WDSW_SYSTEM", "WS16000HelpFile"));
    list.setProperty("WS20000HelpFile", prop.get("WDSW_SYSTEM", "WS20000HelpFile"));
    list.setProperty("WS21000HelpFile", prop.get("WDSW_SYSTEM", "WS21000HelpFile"));
    list.setProperty("WS25000HelpFile", prop.get("WDSW_SYSTEM", "WS25000HelpFile"));
    list.setProperty("WS26000HelpFile", prop.get("WDSW_SYSTEM", "WS26000HelpFile"));
    list.setProperty("WS09000HelpFile", prop.get("WDSW_SYSTEM", "WS09000HelpFile"));
    list.setProperty("WS98010HelpFile", prop.get("WDSW_SYSTEM", "WS98010HelpFile"));
    list.setProperty("WS98020HelpFile", prop.get("WDSW_SYSTEM", "WS98020HelpFile"));
    list.setProperty("WS98030HelpFile", prop.get("WDSW_SYSTEM", "WS98030HelpFile"));
    list.setProperty("WS98040HelpFile", prop.get("WDSW_SYSTEM", "WS98040HelpFile"));
    list.setProperty("WS98050HelpFile", prop.get("WDSW_SYSTEM", "WS98050HelpFile"));
    list.setProperty("WS98060HelpFile", prop.get("WDSW_SYSTEM", "WS98060HelpFile"));
    list.setProperty("WS98070HelpFile", prop.get("WDSW_SYSTEM", "WS98070HelpFile"));
    list.setProperty("WS98080HelpFile", prop.get("WDSW_SYSTEM", "WS98080HelpFile"));
    list.setProperty("WS98140HelpFile", prop.get("WDSW_SYSTEM", "WS98140HelpFile"));

  }
  
  /**
   * ＵＩで指定しているシステム設定の設定の値をＤＵＭＭＹ設定から取得して保持する。
   * "WDSW_SYSTEM"の"DummyDeviceCount"が設定されていないときは"DummyDeviceCount"に0を設定する。
   * @param prop Property １：システム設定のプロパティ
   */
  public void getDummyDevice(Property prop){
    // The count must be a decimal integer, or NumberFormatException propagates. For a count of
    // "2", eleven keys each are copied with suffix 1 and 2, such as Ini_sysName1 and Ini_sysName2.
    // A count of zero or less copies only the count itself.
    String str = prop.get("WDSW_SYSTEM", "DummyDeviceCount");
    if (str != ""){
    	int num = Integer.parseInt(str);
    	list.setProperty("DummyDeviceCount", prop.get("WDSW_SYSTEM", "DummyDeviceCount"));		
    	
    	for(int i=0; i<num; i++) {
      	String n = String.valueOf(i+1);
      	
      	list.setProperty("Ini_brAdminCapability" + n, prop.get("WDSW_SYSTEM", "Ini_brAdminCapability" + n));
      	list.setProperty("Ini_sysName" + n, prop.get("WDSW_SYSTEM", "Ini_sysName" + n));
      	list.setProperty("Ini_ifPhysAddress" + n, prop.get("WDSW_SYSTEM", "Ini_ifPhysAddress" + n));
      	list.setProperty("Ini_brpsTCPIPAddress" + n, prop.get("WDSW_SYSTEM", "Ini_brpsTCPIPAddress" + n));
      	list.setProperty("Ini_brpsTCPIPSubnetMask" + n, prop.get("WDSW_SYSTEM", "Ini_brpsTCPIPSubnetMask" + n));
      	list.setProperty("Ini_hrDeviceDescr" + n, prop.get("WDSW_SYSTEM", "Ini_hrDeviceDescr" + n));
      	list.setProperty("Ini_sysLocation" + n, prop.get("WDSW_SYSTEM", "Ini_sysLocation" + n));
      	list.setProperty("Ini_brpsWLanAPSetupMode" + n, prop.get("WDSW_SYSTEM", "Ini_brpsWLanAPSetupMode" + n));
      	list.setProperty("Ini_brpsWLanNetSearchSupported" + n, prop.get("WDSW_SYSTEM", "Ini_brpsWLanNetSearchSupported" + n));
      	list.setProperty("Ini_brpsWLanDot11Supported" + n, prop.get("WDSW_SYSTEM", "Ini_brpsWLanDot11Supported" + n));
      	list.setProperty("Ini_brpsWLanAvailableChannel" + n, prop.get("WDSW_SYSTEM", "Ini_brpsWLanAvailableChannel" + n));
      }
    } else {
    	// Storing "0" gives readers of DummyDeviceCount a parseable number when the source has
    	// none.
    	list.setProperty("DummyDeviceCount", "0");
    }
  }

  /**
   * ＵＩで指定しているシステム設定の設定の値をＤＵＭＭＹ設定から取得して保持する。
   * "WDSW_SYSTEM"の"DummyNetworkCount"が設定されていないときは"DummyNetworkCount"に0を設定する。
   * @param prop Property １：システム設定のプロパティ
   */
  public void getDummyNetwork(Property prop){
    String str = prop.get("WDSW_SYSTEM", "DummyNetworkCount");
    if (str != ""){
    	// Works like getDummyDevice: seven Ini_brpsAvailableWLan keys per network, with suffixes 1
    	// through the count. A non-numeric count throws NumberFormatException.
    	int num = Integer.parseInt(str);
    	list.setProperty("DummyNetworkCount", prop.get("WDSW_SYSTEM", "DummyNetworkCount"));
    	
    	for(int i=0; i<num; i++){
      	String n = String.valueOf(i+1);
      	list.setProperty("Ini_brpsAvailableWLanName" + n, prop.get("WDSW_SYSTEM", "Ini_brpsAvailableWLanName" + n));
      	list.setProperty("Ini_brpsAvailableWLanMode" + n, prop.get("WDSW_SYSTEM", "Ini_brpsAvailableWLanMode" + n));
      	list.setProperty("Ini_brpsAvailableWLanCommMode" + n, prop.get("WDSW_SYSTEM", "Ini_brpsAvailableWLanCommMode" + n));
      	list.setProperty("Ini_brpsAvailableWLanChannel" + n, prop.get("WDSW_SYSTEM", "Ini_brpsAvailableWLanChannel" + n));
      	list.setProperty("Ini_brpsAvailableWLanPowerLevel" + n, prop.get("WDSW_SYSTEM", "Ini_brpsAvailableWLanPowerLevel" + n));
      	list.setProperty("Ini_brpsAvailableWLanAuthMode" + n, prop.get("WDSW_SYSTEM", "Ini_brpsAvailableWLanAuthMode" + n));
      	list.setProperty("Ini_brpsAvailableWLanEncryptMode" + n, prop.get("WDSW_SYSTEM", "Ini_brpsAvailableWLanEncryptMode" + n));
    	}  	      
      
    }else{
      list.setProperty("DummyNetworkCount", "0");
    }
  }

  /**
   * ＵＩで指定しているシステム設定の設定の値をＤＵＭＭＹ設定から取得して保持する。
   * @param prop Property １：システム設定のプロパティ
   */
  public void getDummyInterface(Property prop){
  	
  	// Copied as a fixed set with no count, unlike the device and network lists.
  	list.setProperty("DummyMultiIF", prop.get("WDSW_SYSTEM", "DummyMultiIF"));
  	list.setProperty("MultiIFSupported", prop.get("WDSW_SYSTEM", "MultiIFSupported"));
  	list.setProperty("MultiIFCount", prop.get("WDSW_SYSTEM", "MultiIFCount"));
  	list.setProperty("MultiIFWLanIndex", prop.get("WDSW_SYSTEM", "MultiIFWLanIndex"));
  	list.setProperty("MultiIFWLanMAC", prop.get("WDSW_SYSTEM", "MultiIFWLanMAC"));
  	
  }

  /**
   * 引数のコンフィグレーションを返す。
   * @param str String １：コンフィグレーションの種類
   * @return String コンフィグレーションの値
   */
  public String get(String str) {

  	if (list == null)
  		return new String("");
  	
  	// A missing key and an empty value both come back as "". Use hasConfig to tell whether a
  	// setting is actually present.
  	String val = list.getProperty(str);

  	if (val == null){
  		return new String("");  		
  	}
  	
  	return val;
  }
  
  /**
   * コンフィグレーションが設定されているかどうかを返す。
   * @param key String １：コンフィグレーションの種類
   * @return boolean コンフィグレーションの有無
   */
  public boolean hasConfig(String key) {
  	// Returns true only for a present, non-empty value.
  	String val = list.getProperty(key);  	
  	if (val == null)
  		return false;
  	else if (val.length() <= 0)
  		return false;
  	else
  		return true;
  }
  
  /**
   * 座標Xの初期値を返す。
   * @return int 座標Xの初期値（未設定のときは-1）
   */
  public int getInitialX() {
  	// Reads the key that set(String[]) stores from "-X=100", giving 100. It returns -1 when the
  	// key is absent, which an explicit "-X=-1" also yields. A non-integer value throws
  	// NumberFormatException.
  	String val = list.getProperty("-X");

  	if (val == null){
  		return -1;
  	}
  	
  	return Integer.valueOf(val);
  }
  
  /**
   * 座標Yの初期値を返す。
   * @return int 座標Yの初期値（未設定のときは-1）
   */
  public int getInitialY() {
  	// Same as getInitialX, for the "-Y=" argument.
  	String val = list.getProperty("-Y");

  	if (val == null){
  		return -1;
  	}

  	return Integer.valueOf(val);
  }
  
  /**
   * システムがデバッグモードかを返す。
   * @return ture:デバックモード   false:リリースモード
   */
  public boolean isDebug(){
  	// Only YES counts. CHECK is seen by isDummy but not here.
  	String val = list.getProperty("DebugMode");

  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("YES") == true)
  		return true;
		else
			return false;
  }

  /**
   * システムがダミーモードかを返す。
   * @return ture:ダミーモード   false:ダミー以外
   */
  public boolean isDummy(){
  	// Both CHECK and YES return true, so debug mode always also loads dummy data in set(Property).
  	String val = list.getProperty("DebugMode");

  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("CHECK") == true)
  		return true;
  	else if (val.equalsIgnoreCase("YES") == true)
  		return true;
		else
			return false;
  }

  /**
   * システムが手動調整モードかを返す。
   * @return ture:手動モード   false:自動モード
   */
  public boolean isManualMode(){
  	String val = list.getProperty("ManualMode");

  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("YES") == true)
  		return true;
  	else
  		return false;
  }

  /**
   * 構成ファイルを利用して設定を行う処理かを返す。
   * @return ture:ファイル処理   false:実行処理
   */
  public boolean isFileMode(){
  	
  	String val = list.getProperty("FileMode");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("YES") == true)
  		return true;
  	else
  		return false;
  }

  /**
   * タイトル表示が必要な処理かを返す。
   * @return ture:ＯＫ   false:表示なし
   */
  public boolean isTitle(){
  	
  	// A missing key gives false, but any present value other than NO gives true, including an
  	// empty string.
  	String val = list.getProperty("Title");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("NO") == true)
  		return false;
  	else
  		return true;
  }

  /**
   * Device設定しか行わない処理かを返す。
   * @return ture:設定のみ   false:全て行う
   */
  public boolean isSetupOnly(){
  	
  	String val = list.getProperty("SetupOnly");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("YES") == true)
  		return true;
  	else
  		return false;
  }

  /**
   * デバイスのAD-hocモードを返す。
   * @return ture:ps   false:ADHOC
   */
  public boolean isAP(){
  	
  	// A missing key defaults to true. Among present values only TRUE gives true. Any value other
  	// than TRUE, FALSE or WIRED makes isAP, isADHOC and isWired all return false.
  	String val = list.getProperty("isWLanAPSetupMode");
  	if (val == null){
  		return true;
  	}
  	
  	if (val.equalsIgnoreCase("TRUE") == true)
  		return true;
  	else
  		return false;
  }

  /**
   * デバイスのAD-hocモードを返す。
   * @return ture:ADHOC   false:ps
   */
  public boolean isADHOC(){
  	
  	String val = list.getProperty("isWLanAPSetupMode");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("FALSE") == true)
  		return true;
  	else
  		return false;
  }

  
  /**
   * 有線モードを返す。
   * @return ture:有線   false:無線
   */
  public boolean isWired(){
  	
  	String val = list.getProperty("isWLanAPSetupMode");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("WIRED") == true)
  		return true;
  	else
  		return false;
  }

  /**
   * デバイスがネットワーク検索をサポートしているかを返す。
   * @return ture:サポートあり   false:サポートなし
   */
  public boolean isSupportNetSearch(){
  	
  	String val = list.getProperty("WLanNetSearchSupported");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("YES") == true)
  		return true;
  	else
  		return false;
  }

  /**
   * 11bモデルかどうかを返す。
   * @return ture:11bモデル   false:11ag11j
   */
  public boolean isOnlyDot11b(){
  	
  	String val = list.getProperty("isOnlydot11bModel");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("TRUE") == true)
  		return true;
  	else
  		return false;
  }

  /**
   * セキュリティaモデルかを返す
   * @return ture:セキュリティaモデル   false:非セキュリティaモデル
   */
  public boolean isSecured(){
  	
  	// A missing key gives false, but any present value except FALSE gives true, including an empty
  	// string.
  	String val = list.getProperty("isSecuredWLan");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("FALSE") == true)
  		return false;
  	else
  		return true;
  }
  
  /**
   * セキュリティレベルが高いかを返す
   * @return ture:セキュリティレベル高   false:セキュリティレベル低
   */
  public boolean isSecuredModeHigh(){
  	
  	String val = list.getProperty("isSecuredMode");
  	if (val == null){
  		return false;
  	}
  	
  	if (val.equalsIgnoreCase("HIGH") == true)
  		return true;
  	else
  		return false;
  }
  
  /**
   * ネットワーク上に利用可能なチャンネルの値の配列を返す。
   * @return String[] ： 利用可能なチャンネルを分解し配列にしたチャンネル値のリストを返す
   */
  public String[] getAvChannel(){
  	// Goes through get, so a missing key becomes "" and the result is an empty array.
  	String src = get("brpsWLanAvailableChannel");
  	return getAvChannel(src);
  }
  
  /**
   * ネットワーク上に利用可能なチャンネルの値の配列を返す。
   * @return String[] ： 利用可能なチャンネルを分解し配列にしたチャンネル値のリストを返す
   */
  public String[] getAvChannel(String src){
  	// This local list shadows the settings field of the same name.
  	ArrayList list = new ArrayList();

  	// 1,2,6;10-12や、1;2;3や、1-3のようなチャンネルリストを分解する
  	StringTokenizer st = new StringTokenizer(src, ";,");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
    	if (token.indexOf('-') > 0) {
    		// Ranges are inclusive and are re-rendered through parseInt: "10-12" adds 10, 11 and
    		// 12, and "01-02" adds "1" and "2". "12-10" adds nothing, and "10-" throws
    		// NoSuchElementException. Because indexOf must be above 0, "-5" is kept as a plain
    		// token. Plain tokens are not validated, and duplicates are kept.
    		StringTokenizer st1 = new StringTokenizer(token, "-");
    		String start = st1.nextToken();
    		String end = st1.nextToken();
    		
    		for (int ch = Integer.parseInt(start); ch <= Integer.parseInt(end); ch++){
    			list.add(String.valueOf(ch));
    		}
      	
    	}else{
    		list.add(token);
    	}
		}

		String[] ret = new String[list.size()];
		
		for(int i=0; i<list.size(); i++) {
			ret[i] = (String)list.get(i);
		}

  	return ret;
  }

  /**
   * 文字列が16進数かどうかを判断する
   * @return boolean ： ture  16進数の文字    false　16進数以外の文字
   */
  public boolean isHexString(String text){

    // An empty string returns true because the loop never runs.
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if ((c >= '0') && (c <= '9') || (c >= 'a') && (c <= 'f') || (c >= 'A') && (c <= 'F'))
        continue;
      return false;
    }
    return true;
    
	}
  
  /** 自分のＰＣアドレスの妥当性チェックを行う
   * @param　addr String :本ホストコンピュータのIPアドレス
   * @return boolean :
   */
  public boolean isValidMyAddress(String addr){

  	do{
  		
      if (addr.equals("0.0.0.0"))
      	return false;
      
      if (addr.equals("127.0.0.1"))
      	return false;  // ループバックアドレス
      
  		break;
  	} while(true);
  	
  	return true;
  }
  
  /** ネットワークセグメントが等しい（ネットマスクまで）かを判定する。
   * @param addrA String 1:ＩＰアドレス
   * @param addrB String 1:ＩＰアドレス
   * @return boolean ：　ture　両方のアドレスのセグメントが等しい。　false：アドレスのセグメントが等しくない。
   */
  public boolean isEqualSegment(String addrA, String addrB){

    byte[] aAddr = getAddress(addrA);
    byte[] bAddr = getAddress(addrB);
    
    if (addrA.indexOf('/') >= 0){

    	byte[] aSubnet = getSubnetAddr(aAddr, getSubnetMask(addrA));
    	byte[] bSubnet = getSubnetAddr(bAddr, getSubnetMask(addrB));
    	
      if (aSubnet[0] != bSubnet[0])
      	return false;
      if (aSubnet[1] != bSubnet[1])
      	return false;
      if (aSubnet[2] != bSubnet[2])
      	return false;
      if (aSubnet[3] != bSubnet[3])
      	return false;
      
      return true;

    }
    
    // byteは符号付きなので 0x80-0xBF は負の値として比較する
    if ((aAddr[0] >= 0x00) && (aAddr[0] <= 0x7F)){
      if (aAddr[0] != bAddr[0])
      	return false;
    }
    else if ((aAddr[0] >= (byte)0x80) && (aAddr[0] <= (byte)0xBF)){
      if (aAddr[0] != bAddr[0])
      	return false;
      if (aAddr[1] != bAddr[1])
      	return false;

    }else{
      if (aAddr[0] != bAddr[0])
      	return false;
      if (aAddr[1] != bAddr[1])
      	return false;
      if (aAddr[2] != bAddr[2])
      	return false;
    }

    return true;
  }

  
  /** スレージアドレスのサブネットアドレスを取得する
   * @param addr byte :ＩＰアドレスの２進数
   * @param mask byte :ネットマスクの２進数
   * @return byte[] :サブネットアドレスの２進数
   */
  public byte[] getSubnetAddr(byte[] addr, byte[] mask){

  	// Both arrays need at least four elements; only the first four are combined.
  	byte[] subnet = new byte[4];
  	
    for (int i = 0; i < 4; i++) {
    	subnet[i] = (byte)(addr[i] & mask[i]);
    }
    
    return subnet;
    
  }

  /** スレージアドレスのサブネットマスクを取得する
   * @param addr String :ＩＰアドレス
   * @return byte[] :ネットマスクの２進数
   */
  public byte[] getSubnetMask(String addr){
  	byte[] subchar = new byte[4];

  	// The mask is the text after the first '/'. A string without '/' makes the second nextToken
  	// throw NoSuchElementException.
  	StringTokenizer st = new StringTokenizer(addr, "/");
  	st.nextToken();
  	String substr =st.nextToken();

  	for(int i=0; i<4; i++){
  		subchar[i] = (byte)0;
  	}

    if (substr.indexOf('.') < 0){
    		
      // Whole bytes become 0xFF while more than 8 bits remain. For example, /20 gives FF, FF, then
      // 4 bits left: 255.255.240.0.
      int len = Integer.parseInt(substr);
      for (int i = 0; i < 4; i++) {
      	if (len <= 8){
      		// An exact 8 fills the byte and stops, so /24 and /32 return without reaching the
      		// partial-byte formula. A prefix above 32 leaves all four bytes at 0xFF.
      		if (len == 8){
      			subchar[i] = (byte)0xFF;
      			return subchar;
      		}

      		// Keeps the top len bits: len 4 gives ~(16-1), which is 0xF0. len 0 gives 0, so /0 is
      		// all zeros.
      		subchar[i] = (byte)~((1 << (8 - len)) - 1);
      		return subchar;
      	}
      		
      	subchar[i] = (byte)0xFF;
      		
      	len -= 8;

      }

      return subchar;
    }

    subchar = getAddress(substr);
    return subchar;
  }
  
  /** ドット表記のアドレスを２進数に変換する
   * @param String str :ＩＰアドレス
   * @return byte[] :ＩＰアドレスの２進数
   */
  public byte[] getAddress(String str){

    // Positions that are not parsed stay zero.
    byte[] addr = new byte[4];
    for (int i = 0; i < 4; i++) {
      addr[i] = (byte)0x00;
    }

    StringTokenizer st = new StringTokenizer(str, "./");
    
    for(int i = 0; i<4;){
    	
    	try {
    		addr[i] = (byte)Integer.parseInt(st.nextToken());
    	}catch(Exception e) {
    		break;
    	}
    	
    	i++;
    }
 
    return addr;
  }
  
  /** <BR>
   * 引数で与えられたドット表記のアドレスが設定済みのIPアドレスかを返す。
   * 
   * @param	address	String	1:ＧＷ宛先アドレス
   * @return		     	true:設定済みＩＰアドレス、　false:設定済みＩＰアドレスではない
   *
   */
    public static boolean isConfiguredIP(String address) {

      // 1. デフォルトIPなら設定IPではない。
      // 2. APIPAアドレスなら設定IPではない。  
      
      if(isIPAddress(address)) {
        if(isDefaultIP(address)) {
          // 設定IPアドレスではない
          return false;
        }
        else if(isAPIPA(address)) {
        	  // IPAアドレスなので設定IPアドレスではない
            return false;
        }
        else {
        // 設定IPアドレスです。
          return true;
        }
      }
      else {
        //そもそもIPアドレスではない
        return false;
      }
    }
    
    /** <BR>
     * 本機が指定アドレスをデバイス設定できるか
     * 
     * @param	address	String	1:ＧＷ宛先アドレス
     * @return		     	true:できる　false:不可能
     *
     */
       public static boolean canControl(String address) {

         // 0. デフォルトIPなら設定可能
         // 1. APIPAアドレスどうし　なら設定出来ない
         // 2. それいがいなら設定出来る。

         boolean ret = false;
         // These checks call MyUtility, not the static methods in this class. The result is false
         // only when the target is not accepted by MyUtility.isDefaultIP, is accepted by
         // MyUtility.isAPIPA, and this host's address is accepted by it too. Every other path
         // returns true.
         if(MyUtility.isDefaultIP(address)) {
           // デフォルトIPアドレスなら設定可能
           ret = true;
         }
         else if(MyUtility.isAPIPA(address)) {
             // 接続IPアドレスがIPAアドレスなら
             // 自分がIPAアドレスかどうかで出来る出来ないが決まる。
             String myAddress = null;
             try {
                // On failure myAddress stays null and does not count as APIPA.
                myAddress = java.net.InetAddress.getLocalHost().getHostAddress();
             } catch (Exception e) {
               // After a lookup failure the trace is printed and control falls through to ret =
               // true.
               e.printStackTrace();
             }
             if(myAddress != null && MyUtility.isAPIPA(myAddress)) {
               // 本機と通信相手が自動ＩＰ設定状態なので不能
               ret = false;
             }
             else {
               // 本機自動IP設定ではないのでＯＫ
               ret = true;
             }
           }
         else {
           // 該当しなければＯＫ
             ret = true;
         }
         return ret;
       }
    
  /** <BR>
   * 引数で与えられたドット表記のアドレスが適用なIPアドレスかを返す。
   * 
   * @param	address	String	1:ＧＷ宛先アドレス
   * @return		     	true:ＩＰアドレス、　false:ＩＰアドレスではない
   *
   */
  public static boolean isIPAddress(String address){

    // Once ret becomes false, the loop keeps going but cannot set it back to true.
    boolean ret = true;
    if(isDotIP(address)){
      // isDotIP guarantees four non-empty digit strings before splitting. A digit run too long for
      // an int, such as "1.2.3.99999999999", makes parseInt throw NumberFormatException.
      String addressArray[] = addressSplitter(address);
      for(int i=0; i<4;i++){
        // decimal, also with a leading zero ("010" is 10)
        int temp = Integer.parseInt(addressArray[i]);
        if(0 <= temp && temp <= 255){
          //OK
        }else{
          ret = false;
        }
      }
    }else{
      ret = false;
    }
    return ret;
  }
  
  /** <BR>
   * 引数で与えられたドット表記のアドレスがデフォルトのIPアドレスかを返す。
   * 
   * @param	address	String	1:ＧＷ宛先アドレス
   * @return		     	true:デフォルトＩＰアドレス、　false:デフォルトＩＰアドレスではない
   *
   */
  public static boolean isDefaultIP(String address) {
    if(address.equals("192.0.0.192")) {
      return true;
    }else {
      return false;
    }      
   }

  /** <BR>
   * 引数で与えられたドット表記のアドレスがAPIPAアドレスかを返す。
   * 
   * @param	address	String	1:ＧＷ宛先アドレス
   * @return		     	true:ＡＰＩＰＡアドレス、　false:ＡＰＩＰアドレスではない
   *
   */
  public static boolean isAPIPA(String address) {
    boolean ret = false;
    // Dotted-form checking comes first so that addressSplitter always gets four segments.
    if(!isDotIP(address)){
    	ret = false;
    }else{
	    String addressArray[] = addressSplitter(address);
	    int intArray[] = new int[4];
	    
	    for(int i=0; i<4; i++) {
	      intArray[i] = Integer.parseInt(addressArray[i]);
	    }
	  // 169.254.0.1-169.254.255.254のアドレスがAPIPAアドレス
	    if(intArray[0] == 169) {
	        if(intArray[1] == 254) {
	            if(0 <= intArray[2] && intArray[2] <= 255) {
	              if(1 <= intArray[3] && intArray[3] <= 254) {
	                ret = true;
	              }else {
	              	ret = false;
	              }
	            }else {
	            	ret = false;
	            }
	        }else {
	        	ret = false;
	        }
	    }else {
	    	ret = false;
	    }
    }
    return ret;
  } 

  /** <BR>
   * 引数で与えられたドット表記のアドレスががドット表記のIPアドレスかを返す。
   * 
   * @param	address	String	1:ドット表記の文字列
   * @return		     	true:ドット区切り、　false:ドット表記ではない
   *
   */
  static boolean isDotIP(String address) {
    // The test runs on the bytes of the string. '/' < b < ':' is exactly '0' through '9', so any
    // other character, including non-ASCII bytes, gives false.
    byte[] b = address.getBytes();
    int period=0;
    boolean ret = false;
    for(int i=0; i<b.length; i++){
      if(b[i] == '.'){
        if(i == 0 || i == b.length - 1 || b[i - 1] == '.') return false;  // 空の部分
        period++;
      }else if( '/' < b[i] && b[i] < ':'){
      }else{
        return false;
      }
    }
    if(period == 3) {
      ret = true;
    }else {
    	ret =false;
    }
    return ret;
  }

  /** <BR>
   * ドットで区切られたアドレスを４つのＩＰアドレスに分割する
   * 
   * @param	address	String	1:ドット表記
   * @return		String[]	2:分解したＩＰアドレス。
   *
   */
  public static String[] addressSplitter(String address) {
    // Expects at least four dot-separated parts, as isDotIP ensures. Shorter input such as "1.2"
    // runs past the array and throws ArrayIndexOutOfBoundsException, while parts beyond the fourth
    // are ignored.
    String ret[] = new String[4];
    byte b[] = address.getBytes();
    int pos =0;
    
    for(int i=0; i<4; i++){
      int tokenLen = 0;
      // Counts bytes up to the next dot. The end-of-array test lets the last segment, which has no
      // trailing dot, finish.
      while(b[pos+tokenLen] != '.'){
        tokenLen++;
        if(pos + tokenLen == b.length) {
          break;
        }
      }
      byte[] part = new byte[tokenLen];
      for(int j = 0; j<tokenLen; j++){
        part[j] = b[pos++];
      }
      ret[i] = new String(part);
      // Steps over the dot that ended this segment.
      pos++;
    }
    return ret;
  }

  String convertToString(InetAddress addr) {
    
    String ret = "";
    // Only the first four bytes are read, so for a 16-byte IPv6 address the result is its first
    // four bytes in dotted form.
    byte b[] = addr.getAddress();
    
    for(int i=0; i<4; i++) {
      int ival = 0;
      // Rebuilds the unsigned value from two nibbles. The byte 0xC0 (-64) gives (-64>>4)&0xF = 12,
      // times 16 = 192, plus 0, which prints as 192.
      ival = ((b[i]>> 4) & 0xF)*16;
      ival += (b[i] & 0xF);
      ret += String.valueOf(ival);
      if(i<3) ret += ".";
    }
    return ret;
  }
}
