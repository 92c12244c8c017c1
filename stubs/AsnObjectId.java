/*
 * Keeps an OID's arcs, from dotted text or an array, for BER writing.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;

import org.snmp4j.asn1.BER;

/**
 * Stand-in for the SNMP library's OBJECT IDENTIFIER value; toString gives the dotted form.
 */
public class AsnObjectId extends AsnObject {

	int[] value;

	AsnObjectId(String oid) {
		StringTokenizer st = new StringTokenizer(oid, ".");
		value = new int[st.countTokens()];
		for (int i = 0; i < value.length; i++)
			value[i] = Integer.parseInt(st.nextToken());
	}

	AsnObjectId(int[] oid) {
		value = oid;
	}

	void write(OutputStream out) throws IOException {
		BER.encodeOID(out, BER.OID, value);
	}

	public String toString() {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < value.length; i++) {
			if (i > 0) s.append('.');
			s.append(value[i]);
		}
		return s.toString();
	}
}
