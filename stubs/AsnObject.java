import java.io.IOException;
import java.io.OutputStream;

import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BERInputStream;

/**
 * Stand-in for the SNMP library's base class of ASN.1 values: only the members this program calls.
 * The BER coding is done by org.snmp4j.asn1.BER.
 */
public abstract class AsnObject {

	abstract void write(OutputStream out) throws IOException;

	/**
	 * Reads the next value from the stream: a sequence (a PDU is one) reads its contents too.
	 */
	static AsnObject read(BERInputStream in) throws IOException {
		BER.MutableByte type = new BER.MutableByte();
		in.mark(1);
		int tag = in.read();
		in.reset();
		switch (tag) {
		case BER.INTEGER:
			return new AsnInteger(BER.decodeInteger(in, type));
		case BER.OCTETSTRING:
			return new AsnOctets(BER.decodeString(in, type));
		case BER.NULL:
			BER.decodeNull(in, type);
			return new AsnNull();
		case BER.OID:
			return new AsnObjectId(BER.decodeOID(in, type));
		}
		if ((tag & BER.ASN_CONSTRUCTOR) == 0)
			throw new IOException("Unknown ASN.1 type " + tag);
		int len = BER.decodeHeader(in, type);
		AsnSequence seq = (tag == BER.SEQUENCE) ? new AsnSequence() : new AsnPduSequence(type.getValue());
		long end = in.getPosition() + len;
		while (in.getPosition() < end)
			seq.add(read(in));
		return seq;
	}
}
