import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.snmp4j.asn1.BERInputStream;

/**
 * Stand-in for the SNMP library's message decoder.
 */
public class AsnDecoder {

	/**
	 * Reads one SNMPv1 message (bytes after it are ignored) and returns its PDU. Throws when the
	 * version is not 1 (0 on the wire) or the community is not the one given.
	 */
	public AsnPduSequence DecodeSNMP(InputStream in, String community) throws IOException {
		BERInputStream ber = new BERInputStream(ByteBuffer.wrap(in.readAllBytes()));
		AsnSequence msg = (AsnSequence)AsnObject.read(ber);
		if (((AsnInteger)msg.getObj(0)).getValue() != 0)
			throw new IOException("Wrong SNMP version");
		if (!msg.getObj(1).toString().equals(community))
			throw new IOException("Wrong community");
		return (AsnPduSequence)msg.getObj(2);
	}
}
