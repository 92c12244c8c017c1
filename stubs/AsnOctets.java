import java.io.IOException;
import java.io.OutputStream;

import org.snmp4j.asn1.BER;

/**
 * Stand-in for the SNMP library's OCTET STRING value.
 */
public class AsnOctets extends AsnObject {

	byte[] value;

	public AsnOctets(String s) {
		value = s.getBytes();
	}

	public AsnOctets(byte[] b) {
		value = b;
	}

	public String getValue() {
		return new String(value);
	}

	public byte[] getBytes() {
		return value;
	}

	void write(OutputStream out) throws IOException {
		BER.encodeString(out, BER.OCTETSTRING, value);
	}

	/**
	 * The text when every byte is printable ASCII, else "0x" and the hex digits (a MAC address).
	 */
	public String toString() {
		for (int i = 0; i < value.length; i++) {
			if (value[i] < 0x20 || value[i] > 0x7e) {
				StringBuffer hex = new StringBuffer("0x");
				for (int j = 0; j < value.length; j++)
					hex.append(SnmpUtilities.toHex(value[j]));
				return hex.toString();
			}
		}
		return getValue();
	}
}
