import java.io.IOException;
import java.io.OutputStream;

import org.snmp4j.asn1.BER;

/**
 * Stand-in for the SNMP library's NULL value: the value of a request's varbind.
 */
public class AsnNull extends AsnObject {

	void write(OutputStream out) throws IOException {
		BER.encodeHeader(out, BER.NULL, 0);
	}

	public String toString() {
		return "AsnNull";
	}
}
