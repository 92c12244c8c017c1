/*
 * Keeps child values in order and writes them after one BER header.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import org.snmp4j.asn1.BER;

/**
 * Stand-in for the SNMP library's SEQUENCE: the message, a varbind list or one varbind.
 */
public class AsnSequence extends AsnObject {

	byte type = BER.SEQUENCE;
	Vector objs = new Vector();

	public AsnSequence() {
	}

	public AsnObject add(AsnObject obj) {
		objs.addElement(obj);
		return obj;
	}

	public int getObjCount() {
		return objs.size();
	}

	public AsnObject getObj(int i) {
		return (AsnObject)objs.elementAt(i);
	}

	public void write(OutputStream out) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int i = 0; i < objs.size(); i++)
			getObj(i).write(body);
		BER.encodeHeader(out, type, body.size());
		body.writeTo(out);
	}
}
