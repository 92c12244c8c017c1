import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.Vector;

import org.snmp4j.asn1.BERInputStream;

/**
 * Stand-in for the printers on the LAN, for runs and tests of the wizard; it is not a printer.
 * It answers SNMPv1 requests on UDP port 161 of a loopback address, once for each printer of its
 * data file, as a broadcast would be answered: a GET with that printer's values (noSuchName for
 * an OID it does not hold); a SET (community "internal") only from the printer whose MAC address
 * is the brpsVerifyPhysAddress value, which stores and prints every value (badValue for a NULL).
 *
 * java -cp "target/classes:target/dependency/*" StandInPrinters 127.0.0.1 [stubs/printers.txt]
 */
public class StandInPrinters implements Runnable {

	static final String MacOid = "1.3.6.1.2.1.2.2.1.6.1";
	static final String VerifyOid = "1.3.6.1.4.1.2435.2.4.3.1.101.1.0";

	// one table of OID and value a printer
	Vector printers = new Vector();
	DatagramSocket socket;

	/**
	 * The data file: a line "[printer]" starts a printer, then one value a line, "oid=i:number",
	 * "oid=s:text" or "oid=x:hex bytes"; "#" starts a comment.
	 */
	StandInPrinters(String address, String file) throws Exception {
		BufferedReader in = new BufferedReader(new FileReader(file));
		String line;
		Hashtable printer = null;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) continue;
			if (line.equals("[printer]")) {
				printer = new Hashtable();
				printers.add(printer);
				continue;
			}
			int eq = line.indexOf('=');
			String val = line.substring(eq + 3);
			AsnObject obj;
			if (line.charAt(eq + 1) == 'i') {
				obj = new AsnInteger(Integer.parseInt(val));
			} else if (line.charAt(eq + 1) == 'x') {
				byte[] b = new byte[val.length() / 2];
				for (int i = 0; i < b.length; i++)
					b[i] = (byte)Integer.parseInt(val.substring(2 * i, 2 * i + 2), 16);
				obj = new AsnOctets(b);
			} else {
				obj = new AsnOctets(val);
			}
			printer.put(line.substring(0, eq), obj);
		}
		in.close();
		socket = new DatagramSocket(161, InetAddress.getByName(address));
	}

	public static void main(String[] args) throws Exception {
		new StandInPrinters(args[0], (args.length > 1) ? args[1] : "stubs/printers.txt").run();
	}

	public void run() {
		byte[] buf = new byte[1500];
		while (!socket.isClosed()) {
			try {
				DatagramPacket p = new DatagramPacket(buf, buf.length);
				socket.receive(p);
				AsnSequence msg = (AsnSequence)AsnObject.read(new BERInputStream(ByteBuffer.wrap(p.getData(), 0, p.getLength())));
				for (int i = 0; i < printers.size(); i++) {
					byte[] reply = answer((Hashtable)printers.get(i), msg);
					if (reply != null)
						socket.send(new DatagramPacket(reply, reply.length, p.getAddress(), p.getPort()));
				}
			} catch (Exception e) {
				if (!socket.isClosed()) e.printStackTrace();
			}
		}
	}

	void stop() {
		socket.close();
	}

	// the printer's reply to the message, or null when it does not answer
	byte[] answer(Hashtable printer, AsnSequence msg) throws Exception {
		String community = msg.getObj(1).toString();
		AsnPduSequence pdu = (AsnPduSequence)msg.getObj(2);
		AsnSequence list = pdu.getVarBind();
		boolean set = (pdu.type == -93);
		boolean mine = !set;
		Vector vbs = new Vector();
		int err = 0;
		int index = 0;
		for (int i = 0; i < list.getObjCount(); i++) {
			varbind vb = new varbind((AsnSequence)list.getObj(i));
			String oid = vb.getOid().toString();
			AsnObject val = set ? vb.getValue() : (AsnObject)printer.get(oid);
			if (set && oid.equals(VerifyOid))
				mine = val.toString().equals(printer.get(MacOid).toString());
			if (err == 0 && (val == null || (set && val instanceof AsnNull))) {
				err = set ? 3 : 2;	// badValue, noSuchName
				index = i + 1;
			}
			// On a GET that names an unknown OID, the reply still carries the values it found,
			// unlike an SNMPv1 agent, which then answers with the request's bindings unchanged.
			vbs.add((val == null) ? vb : new varbind(oid, val));
		}
		if (!mine || (set && !community.equals("internal"))) return null;
		if (set && err == 0) {
			for (int i = 0; i < vbs.size(); i++) {
				varbind vb = (varbind)vbs.get(i);
				printer.put(vb.getOid().toString(), vb.getValue());
				System.out.println(printer.get("1.3.6.1.2.1.1.5.0") + " set " + vb);
			}
		}
		AsnSequence reply = new AsnSequence();
		reply.add(new AsnInteger(0));
		reply.add(new AsnOctets(community));
		reply.add(new AsnEncoder().EncodePdu((byte)-94, pdu.getReqId(), err, index, vbs.elements()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		reply.write(out);
		return out.toByteArray();
	}
}
