/*
 * Collects the local host's addresses and probes the network for a responding device. The
 * constructor resolves the local host name to each of its addresses and stores them in list.
 * getValidInterface broadcasts a three-value get request through the inherited send and receive,
 * retrying until a reply reports 255 or the retries run out. reflesh copies list into the table
 * model given earlier by setTable.
 */
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;

import javax.swing.JProgressBar;
import javax.swing.JTable;

public class NetIF extends AbstractCommunication {

	/**
	 * Static, so SetResTimeout and SetRetryCount on any instance change the timing for all of
	 * them; the timeout is in milliseconds, measured against currentTimeMillis, and the defaults
	 * allow up to 3 rounds of about 2000 ms.
	 */
	static int ResTimeout= 2000;
	static int ResRetry = 3;

	ArrayList list = new ArrayList();
	NetIFListModel model;
	JTable table;

	NetIF() {
		try {
			InetAddress in = InetAddress.getLocalHost();

			InetAddress[] all = InetAddress.getAllByName(in.getHostName()); 
			for(int i=0;i<all.length;i++){

				// Display name and name stay empty, so getName returns an empty string for these
				// entries.
				AnInterface nif = new AnInterface("","",all[i]);
				list.add(nif);
			}
		} catch(OutOfMemoryError e) {
			if( SetupWizard.debugLevel > 0 ) System.err.println(e);
			new MessageDialog("Out of memory NetIF:NetIF()");
		} catch(Exception e) {
			// A failure leaves list empty or partly filled, silently unless debugLevel is
			// positive.
			if( SetupWizard.debugLevel > 0 ) System.err.println(e);
		}
	}

	public void SetResTimeout(int timeout) {
		ResTimeout = timeout;
	}

	public void SetRetryCount(int count) {
		ResRetry = count;
	}

	// Broadcasts a status request; returns the first local address once a device answers with code 255.
	InetAddress getValidInterface(JProgressBar bar) {

		InetAddress addr = null;

		int ind = 0;
		boolean found = false;

		varbind[] req = new varbind[3];

		DatagramSocket socket = null;

		// list must hold an entry: this read runs before the try, so an empty list throws to the
		// caller; the address returned on success is always entry 0, whichever device answers.
		addr = ((AnInterface)list.get(0)).getAddress();

		Printer reqDev = new Printer();
		reqDev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1.99.1.0"));
		reqDev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"));
		reqDev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.1.1.1.0"));
		byte[] encodePacket = encGetPacket(reqDev.getVarbinds());

		destination = broadcast;
		try {
			socket = new DatagramSocket();

			varbind[] response = null;

			if (SetupWizard.dummyConnect) {

				// Dummy mode sends nothing and counts as found without checking the canned reply.
				response = dummyRecv( socket );
				found = true;

			} else {
				setTimeout( ResTimeout );

				for ( int j = 0; j < ResRetry && !found; j++ ) {

					send(socket, destination, encodePacket);	

					long nowTime = System.currentTimeMillis();
					long endTime = nowTime + ResTimeout;

					while (nowTime<endTime && !found) {
						response = receive(socket);
						if (response != null) {
							if (getWhatErr() > 0) {
								continue;
							} else {

								Printer resDev = DecodeToPrinter( response );
								// A reply whose first value is NULL is no printer.
								if (resDev == null) continue;

								// Integer.decode also accepts hex or octal text; a missing or
								// non-numeric value throws into the outer catch, which ends the
								// whole search with null.
								int code = Integer.decode(resDev.getValue("1.3.6.1.4.1.2435.2.4.3.1.99.1.0").toString()).intValue();
								if (code == 255) {
									found = true;
									break;
								}
							}
						}
						nowTime = System.currentTimeMillis();
					}
				}
			}
		}

		catch(OutOfMemoryError e) {
			if( SetupWizard.debugLevel > 0 ) System.err.println(e);
			new MessageDialog("Out of memory NetIF:getValidInterface()");
		}

		catch(Exception e) {
			if( SetupWizard.debugLevel > 0 ) System.err.println(e);
		}

		finally {
			if (socket!=null) socket.close();
		}

		if (found) {
			return addr;
		}
		else {
			return null;
		}
	}

	/**
	 * Only the first varbind decides: if its value prints as AsnNull the reply is rejected with
	 * null, otherwise every varbind is stored; an empty array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Printer DecodeToPrinter(varbind[] vbs) {
		Printer dev = null;

		String s = vbs[0].getValue().toString();

		if (!s.equals("AsnNull") ) {
			dev = new Printer();
			dev.set( vbs );
		}

		return dev;
	}

	public void setTable(NetIFListModel model, JTable table){
		this.model = model;
		this.table = table;
	}

	/**
	 * Does nothing until setTable has supplied both model and table; otherwise rebuilds the rows
	 * from list as name and address pairs, skipping any entry that throws.
	 */
	public void reflesh(){
		if (model==null) return;
		if (table==null) return;

		model.removeAll();
		for(int i=0;i<list.size();i++){
			try{
				String[] data = new String[2];
				data[0] = getName(i);
				data[1] = getAddrString(i);
				model.addRow(data);
			}
			catch(Exception e){
			}
		}

		// Selects row 0 when any row was added.
		if (model.getRowCount() > 0) table.setRowSelectionInterval(0,0);
	}

	public int size(){
		return list.size();
	}

	public String getDisplayName(int index){
		return ((AnInterface)list.get(index)).getDisp();
	}

	public String getName(int index){
		return ((AnInterface)list.get(index)).getName();
	}

	public InetAddress getAddress(int index){
		return ((AnInterface)list.get(index)).getAddress();
	}

	public String getAddrString(int index){
		// InetAddress.toString gives the host name and the literal address separated by a slash.
		return ((AnInterface)list.get(index)).getAddress().toString();
	}

	private class AnInterface {
		String disp;
		String name;
		InetAddress addr;

		AnInterface(String disp, String name, InetAddress addr) {
			this.disp = disp;
			this.name = name;
			this.addr = addr;
		}

		String getDisp(){return disp;}
		String getName(){return name;}
		InetAddress getAddress(){return addr;}
	}

	/**
	 * security manager
	 */
	private static class MySecurity extends SecurityManager {
		public void checkListen(int i) {}
		public void checkMulticast(InetAddress i) {}
		public void checkConnect(String s, int i) {}

	}

// Canned response used when SetupWizard.dummyConnect is set.
private varbind[] dummyRecv(DatagramSocket s) {
  varbind[] ret = new varbind[3];

  int i = 0;

  // DecodeToPrinter tests slot 0, so it carries a non-null value.
  ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.1.99.1.0",new AsnInteger(255));
  ret[i++] = new varbind("1.3.6.1.2.1.1.5.0",new AsnOctets("BRN_567890"));
  ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.1.1.1.0",new AsnInteger( 1 ));

  return ret;
}

}
