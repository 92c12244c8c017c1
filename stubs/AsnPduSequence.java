/**
 * Stand-in for the SNMP library's PDU: request id, error status, error index and the varbind list,
 * tagged with the PDU type.
 */
public class AsnPduSequence extends AsnSequence {

	AsnPduSequence(byte type) {
		this.type = type;
	}

	int getReqId() {
		return ((AsnInteger)getObj(0)).getValue();
	}

	public int getWhatError() {
		return ((AsnInteger)getObj(1)).getValue();
	}

	public int getWhereError() {
		return ((AsnInteger)getObj(2)).getValue();
	}

	public AsnSequence getVarBind() {
		return (AsnSequence)getObj(3);
	}
}
