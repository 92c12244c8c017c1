/**
 * Stand-in for the SNMP library's utilities: only toHex is called.
 */
public class SnmpUtilities {

	/**
	 * Two upper-case hex digits of the byte.
	 */
	public static String toHex(byte b) {
		String s = Integer.toHexString(b & 0xff).toUpperCase();
		return (s.length() < 2) ? "0" + s : s;
	}
}
