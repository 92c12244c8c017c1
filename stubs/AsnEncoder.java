import java.util.Enumeration;

/**
 * Stand-in for the SNMP library's PDU encoder.
 */
public class AsnEncoder {

	/**
	 * Builds the PDU that follows version and community in a message. type is its tag, e.g. -96
	 * for GET, -93 for SET and -94 for a response.
	 */
	public AsnObject EncodePdu(byte type, int reqId, int errStatus, int errIndex, Enumeration vbs) {
		AsnPduSequence pdu = new AsnPduSequence(type);
		pdu.add(new AsnInteger(reqId));
		pdu.add(new AsnInteger(errStatus));
		pdu.add(new AsnInteger(errIndex));
		AsnSequence list = (AsnSequence)pdu.add(new AsnSequence());
		while (vbs.hasMoreElements()) {
			varbind vb = (varbind)vbs.nextElement();
			AsnSequence seq = (AsnSequence)list.add(new AsnSequence());
			seq.add(vb.getOid());
			seq.add(vb.getValue());
		}
		return pdu;
	}
}
