/*
 * Static helpers for dotted IPv4 strings and node names, plus resource-bundle lookups. The address
 * checks are layered: isDotIP vets the shape, addressSplitter then cuts exactly four parts, and
 * isIPAddress, isAPIPA, isConfiguredIP and ipCompare parse those parts as decimals. The bundle is
 * loaded once into myResources, and its locale decides whether getEncodedBytes and
 * getDecodedString use SJIS.
 */
import java.net.InetAddress;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MyUtility{

  static int debug = 0;

  public static void printDebug(String s){
    if ( debug > 0 ) {
      System.out.println( s );
    }
  }

  /******************************************************
   * IP Address
   ******************************************************/

    /**
     * Checks a node name: it must be shorter than 32 bytes and contain no dot.
     * @param s node name
     * @throws MyUtility.MyException if the name is not allowed
     */
    public static void isNodeOK( String s ) throws MyUtility.MyException {
        boolean ret = true;
        // The limit counts bytes in the platform default charset, so a multi-byte name can fail it
        // with fewer than 32 characters; a null name throws NullPointerException.
        byte[] b = s.getBytes();
        int size = b.length;
        if (0<=size && size<32) {

            // check dot(".")
            for(int i=0;i<b.length;i++){
                if (b[i] == '.') {
                    ret = false;
                }
            }
        }
        else{
            ret = false;
        }

        if (!ret) {
            throw new MyUtility.MyException("Illegal address!");
        }
    }

    /**
     * True only for a valid address that is neither the fixed default address nor in the isAPIPA
     * range.
     */
    public static boolean isConfiguredIP(String address)
   {
	if (isIPAddress(address)) {
		if (isDefaultIP(address)) {
			return false;
		} else if (isAPIPA(address)) {
			return false;
		}
		return true;
	}
	return false;
    }


    /**
     * False only when the target is in the isAPIPA range and this host's own address is too; the
     * default address and any other string, valid or not, give true.
     */
    public static boolean canControl(String address)
    {
	boolean ret = false;
	if (isDefaultIP(address)) {
		ret = true;
	} else if (isAPIPA(address)) {
		String myAddress = null;
		// If the local address cannot be read, myAddress stays null and does not count as APIPA.
		try {
			myAddress = InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (myAddress != null && isAPIPA(myAddress)) {
			ret = false;
		} else {
			ret = true;
		}
	} else {
		ret = true;
	}
	return ret;
    }


    public static int ipCompare(String ip1, String ip2)
    {
        int ret = 0;
        if (isIPAddress(ip1) && isIPAddress(ip2)) {
            String[] ipStr1 = addressSplitter(ip1);
            String[] ipStr2 = addressSplitter(ip2);
        
            for (int i = 0; i < 4; i++) {
                if (Integer.parseInt(ipStr1[i]) > Integer.parseInt(ipStr2[i])) { 
                    ret = 1;
                    break;
                }
                else if (Integer.parseInt(ipStr1[i]) < Integer.parseInt(ipStr2[i])) {
                    ret = -1;
                    break;
                }
                else if (Integer.parseInt(ipStr1[i]) == Integer.parseInt(ipStr2[i])) {
                    ret = 0;
                }
            }
        } else {
            if ( isIPAddress(ip1)) {
                ret = 1;
            } else if ( isIPAddress(ip2)) {
                ret = -1;
            } else {
                int x = ip1.compareTo(ip2);
                if ( x < 0 ) {
                    ret = -1;
                } else if ( x > 0 ) {
                    ret = 1;
                } else {
                    ret = 0;
                }
            }
        }
        return ret;
    }

    public static boolean isDefaultIP(String address)
    {
        if (address.equals("192.0.0.192")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAPIPA(String address)
    {
        boolean ret = false;
        if (!isDotIP(address)) {
            ret = false;
        } else {
            String[] addressArray = addressSplitter(address);
            int[] intArray = new int[4];
            for (int i = 0; i < 4; i++) {
                // decimal, also with a leading zero ("010" is 10)
                intArray[i] = Integer.parseInt(addressArray[i]);
            }
        
            // Is APIPA?
            if (intArray[0] == 169 && intArray[1] == 254 && 0 <= intArray[2] &&
                    intArray[2] <= 255 && 0 <= intArray[3] && intArray[3] <= 255) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    public static String[] addressSplitter(String s)
    {
        String[] ret = new String[4];

        byte[] b = s.getBytes();
        int p = 0;
        for(int i=0;i<4;i++){
            int k = 0;
            while(b[(p+k)]!='.'){
                k++;
                if(p+k==b.length)break;
            }
            byte[] b2 = new byte[k];
            for(int j=0;j<k;j++){
                b2[j] = b[p++];
            }
            ret[i] = new String(b2);
            p++;
        }

        return ret;

    }

    /**
     * Each octet must be a decimal number of 0..255.
     */
    public static boolean isIPAddress(String address)
    {
        boolean ret = true;

        if (!isDotIP(address)) {
            ret = false;
        } else {
            String[] addressArray = addressSplitter(address);
            for (int i = 0; i < 4; i++) {
                // isDotIP admits only digits, so parsing fails only for a part too long for an
                // int, and that NumberFormatException leaves this method.
                int temp = Integer.parseInt(addressArray[i]);
                if (0 > temp || temp > 255) {
                    ret = false;
                }
            }
        }
        return ret;
    }

    /**
     * A bad address throws MyException instead of returning false, so a normal return is always
     * true.
     */
    public static boolean isIP(String address)throws MyUtility.MyException {

        boolean ret = isIPAddress(address);

        if (!ret) {
            throw new MyUtility.MyException("Illegal address!");
        }

        return ret;
    }

	// Digits in four parts between three dots.
	static boolean isDotIP(String address) {
		// Only the digit bytes '0' to '9' (48 to 57) and dots pass; an empty string has no dots
		// and fails the count of three.
		byte[] b = address.getBytes();
		int period = 0;
		boolean ret = false;


		for(int i=0;i<b.length;i++){

			if (b[i] == '.') {
				if (i == 0 || i == b.length - 1 || b[i - 1] == '.') return false;	// an empty part
				period++;
			} 
			else if ( 47 < b[i] && b[i] < 58 ) {
			} else {
				return false;
			}
		}

		if (period == 3) {
			ret = true;
		} else {
			ret = false;
		}

		return ret;
	}

    static class MyException extends Exception{

        public MyException(String message){
            super(message);
        }

    }

    /**
     * A missing key, or a bundle that cannot be found, raises MissingResourceException inside the
     * try, and the method returns placeholder text naming the key instead of null.
     */
    static public String getString(String key) {
        String value = null;
        try {
            value = getResourceBundle().getString(key);
        } catch (MissingResourceException e) {
            System.out.println("java.util.MissingResourceException: " +
                    "Couldn't find value for: " + key);
        }
        if(value == null) {
            value = "Could not find resource: " + key + "  ";
        }
        return value;
    }

    static ResourceBundle myResources = null; 

    public static ResourceBundle getResourceBundle() {
        if (myResources == null) {
            myResources = ResourceBundle.getBundle("MyResources");
        }
        return myResources; 
    }
    
    /**
     * A missing key yields the placeholder's first letter, 'C'; an empty value throws
     * StringIndexOutOfBoundsException.
     */
    public static char getMnemonic(String key) {
        return getString(key).charAt(0);
    }

    public static byte[] getEncodedBytes(String s) {
        // Locale.equals needs an exact match, so only a bundle whose locale is plain "ja", without
        // country or variant, selects SJIS; if SJIS fails the default charset is used.
        Locale currentLocale = getResourceBundle().getLocale();
        Locale jpLocale = new Locale("ja");
        byte[] bt;

        if (currentLocale.equals(jpLocale)) {
            try {
                bt = s.getBytes("SJIS");
            } catch (Exception e) {
                bt = s.getBytes();
            }
        } else {
            bt = s.getBytes();
        }
        return bt;
    }


    /**
     * Mirrors getEncodedBytes: under the same "ja" locale the raw octets are decoded as SJIS, with
     * getValue() as the fallback on failure and in every other locale.
     */
    public static String getDecodedString(AsnOctets obj) {
        Locale currentLocale = getResourceBundle().getLocale();
        Locale jpLocale = new Locale("ja");
        String st;

        if (currentLocale.equals(jpLocale)) {
            try {
                byte[] bt = obj.getBytes();
                st = new String(bt, "SJIS");
            } catch (Exception e) {
                st = obj.getValue();
            }
        } else {
            st = obj.getValue();
        }
        return st;
    }
}
