/**
 * Stand-in for the SNMP library's variable binding: an OID and its value. Without a value the
 * binding holds NULL, as a GET request does.
 */
public class varbind {

	AsnObjectId oid;
	AsnObject value;

	public varbind(String oid) {
		this(oid, null);
	}

	public varbind(String oid, AsnObject value) {
		this.oid = new AsnObjectId(oid);
		this.value = (value == null) ? new AsnNull() : value;
	}

	/**
	 * A binding decoded from a reply: the sequence of OID and value.
	 */
	public varbind(AsnSequence seq) {
		oid = (AsnObjectId)seq.getObj(0);
		value = seq.getObj(1);
	}

	public AsnObjectId getOid() {
		return oid;
	}

	public AsnObject getValue() {
		return value;
	}

	public String toString() {
		return oid + " : " + value;
	}
}
