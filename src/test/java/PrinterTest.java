import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The real SNMP path against the stand-in printers on 127.0.0.1: search, network scan, submit.
 * The host name resolves to two other loopback addresses here, as the wizard refuses 127.0.0.1.
 */
public class PrinterTest {

	static {
		try {
			// The host name is the output of the hostname command, trimmed of its line end.
			String host = new String(new ProcessBuilder("hostname").start().getInputStream().readAllBytes()).trim();
			File hosts = File.createTempFile("hosts", "");
			hosts.deleteOnExit();
			try (FileWriter w = new FileWriter(hosts)) {
				w.write("127.0.0.2 " + host + "\n127.0.0.3 " + host + "\n127.0.0.1 localhost\n");
			}
			System.setProperty("jdk.net.hosts.file", hosts.getPath());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	StandInPrinters printers;
	Thread server;
	SetupWiz w;

	@Before
	public void start() throws Exception {
		// A fresh server is started for each test, reading its printers from stubs/printers.txt.
		printers = new StandInPrinters("127.0.0.1", "stubs/printers.txt");
		(server = new Thread(printers)).start();
	}

	@After
	public void stop() throws Exception {
		printers.stop();
		// the port is let go only when the thread has left its receive
		server.join();
		if (w != null) w.dispose();
	}

	// the device list of a search through the stand-in
	void search(String... args) throws Exception {
		// The five fixed options go first and the test's own follow, so search("-MODEL", "Model
		// B200") passes seven arguments. The timeout and retry count limit how long an unanswered
		// search waits.
		String[] all = new String[args.length + 5];
		System.arraycopy(new String[] {"-NOTITLE", "-MANUAL", "SNMPDestination=127.0.0.1", "SNMPResponseTimeOut=300", "SNMPRetryCount=2"}, 0, all, 0, 5);
		System.arraycopy(args, 0, all, 5, args.length);
		w = Wizard.open("wdsw.ini", all);
		// NEXT, CONFIRMED, NEXT walks from the welcome page to the device list, which the tests
		// then read.
		Wizard.click(w, "NEXT");
		Wizard.click(w, "CONFIRMED");
		Wizard.click(w, "NEXT");
	}

	void choose(int row) throws Exception {
		// The selection is made through invokeAndWait so that the table changes on the event
		// thread before the next click.
		SwingUtilities.invokeAndWait(() -> w.contents[w.currentpage].p07jTable1.setRowSelectionInterval(row, row));
	}

	@Test
	public void searchListsThePrintersThatAnswer() throws Exception {
		search();
		DeviceListModel list = w.contents[1].devListModel;
		// Both printers answer; the second has no address set, which is shown as (not set).
		assertEquals(2, list.getRowCount());
		assertEquals("BRN_7A1B2C", list.getValueAt(0, 0));
		assertEquals("10.0.0.20", list.getValueAt(0, 1));
		assertEquals("00809277A1B2", list.getValueAt(0, 2));
		assertEquals("(not set)", list.getValueAt(1, 1));
		assertEquals("a second local address is tried", InetAddress.getByName("127.0.0.2"), w.bindaddr);
		w.dispose();
		// The -MODEL option keeps only the printer of that model.
		search("-MODEL", "Model B200");
		assertEquals(1, w.contents[1].devListModel.getRowCount());
		assertEquals("BRN_7A3D4E", w.contents[1].devListModel.getValueAt(0, 0));
	}

	@Test
	public void networkSearchAsksTheChosenPrinter() throws Exception {
		search();
		// Row 1 is the second printer.
		SwingUtilities.invokeAndWait(() -> w.contents[1].p03jTable1.setRowSelectionInterval(1, 1));
		Wizard.click(w, "NEXT");
		assertEquals(Panel.NetworkListPage, w.currentpage);
		NetworkListModel list = w.contents[4].netListModel;
		assertEquals(2, list.getRowCount());
		assertEquals("2PlayRoom", list.getValueAt(0, 0));
		assertEquals("wireless interface is the second", 1, w.currentDevice.multiIFIndex);
		// A capability value fetched during the scan is kept in the device.
		assertEquals("1", w.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.6.1.4.2").toString());
		choose(1);
		Wizard.click(w, "NEXT");
		// Network row 1 leads to the security page, whose authentication combo lists Shared Key
		// second.
		assertEquals("Shared Key", w.contents[5].p08jComboBox1.getItemAt(1));
	}

	@Test
	public void repliesWithNullValuesAreSkipped() throws Exception {
		search();
		// the first printer now answers NULL for every value it holds
		((Hashtable)printers.printers.get(0)).replaceAll((oid, value) -> new AsnNull());
		assertEquals(Device.DevStatusNoErr, w.doDevFind(w.contents[1].devListModel, w.contents[1].p03jTable1));
		assertEquals(1, w.dev.prnlist.size());
		assertEquals(InetAddress.getByName("127.0.0.2"), w.bindaddr);
		w.currentDevice = (Printer)w.dev.prnlist.get(0);
		assertEquals(Network.NetStatusNoErr, w.doNetFind(w.contents[4].netListModel, w.contents[4].netListIndList, w.contents[4].p07jTable1));
		assertEquals(2, w.contents[4].netListModel.getRowCount());
		assertEquals(1, w.currentDevice.multiIFIndex);
	}

	@Test
	public void networksStayListedWhenALaterRetryIsNotAnswered() throws Exception {
		// The server started by start is stopped first so that its port is free for the subclass.
		stop();
		// printers that answer only the first question for the number of networks found
		printers = new StandInPrinters("127.0.0.1", "stubs/printers.txt") {
			AsnSequence first;
			byte[] answer(Hashtable printer, AsnSequence msg) throws Exception {
				AsnSequence list = ((AsnPduSequence)msg.getObj(2)).getVarBind();
				String oid = new varbind((AsnSequence)list.getObj(list.getObjCount() - 1)).getOid().toString();
				if (oid.equals("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0")) {
					// Only the first message that asks for this OID is answered; any other
					// message, such as a retry, gets no reply (null).
					if (first != null && first != msg) return null;
					first = msg;
				}
				return super.answer(printer, msg);
			}
		};
		(server = new Thread(printers)).start();
		search();
		Wizard.click(w, "NEXT");
		// The networks from the first answer stay listed even though the retries get no answer.
		assertEquals(3, w.contents[4].netListModel.getRowCount());
	}

	@Test
	public void submitSetsThePrinter() throws Exception {
		// Goes through the network list, the security page with a WPA key and a static address on
		// the IP page; the last two NEXT clicks return to the summary and then submit.
		search();
		Wizard.click(w, "NEXT");
		Wizard.click(w, "NEXT");
		Wizard.key(w, "my-wpa-key");
		Wizard.click(w, "SETIP");
		Wizard.click(w, "STATIC");
		SwingUtilities.invokeAndWait(() -> {
			w.contents[2].IPText1.setText("10.0.0.30");
			w.contents[2].IPText2.setText("255.255.255.0");
		});
		Wizard.click(w, "NEXT");
		Wizard.click(w, "NEXT");
		assertEquals(Panel.ChangeSetting3Page, w.currentpage);
		// The written values land in the first printer's table, while the second printer keeps its
		// own value.
		Hashtable printer = (Hashtable)printers.printers.get(0);
		String base = "1.3.6.1.4.1.2435.2.4.3.";
		assertEquals("HomeNet", printer.get(base + "100.11.1.3.0").toString());
		assertEquals("3", printer.get(base + "100.11.11.11.0").toString());
		assertEquals("4", printer.get(base + "100.11.11.1.0").toString());
		assertEquals("my-wpa-key", printer.get(base + "100.11.11.102.1.0").toString());
		assertEquals("1", printer.get(base + "1240.5.2.6.0").toString());
		assertEquals("10.0.0.30", printer.get(base + "1240.5.2.3.0").toString());
		assertEquals("0.0.0.0", printer.get(base + "1240.5.2.5.0").toString());
		assertEquals("the other printer is not set", "SETUP",
			((Hashtable)printers.printers.get(1)).get(base + "100.11.1.3.0").toString());
	}

	@Test
	public void noAnswerIsACommunicationError() throws Exception {
		search();
		// With the server stopped, the network search gets no answer and the communication error
		// dialog opens.
		printers.stop();
		Wizard.clickTo(w, "NEXT", w.commerrdlg);
		Wizard.close(w.commerrdlg, "ERROK");
		assertEquals(Network.NetStatusCommErr, w.net.getStatus());
		// A few settings are put into the device by hand so that doSubmit has something to send;
		// with no server it returns SubStatusCommErr.
		w.currentDevice.setVarbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0", new AsnInteger(1));
		w.currentDevice.setVarbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0", new AsnInteger(1));
		w.currentDevice.setVarbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0", new AsnInteger(1));
		w.currentDevice.setVarbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0", new AsnInteger(0));
		assertEquals(Submit.SubStatusCommErr, w.doSubmit());
	}

	@Test
	public void shortListIsAConfigurationError() throws Exception {
		search();
		// A copy of the first printer's values without one entry makes Submit fail its
		// configuration check; assertNull checks that the printer's table gained no such entry.
		w.currentDevice = new Printer();
		w.currentDevice.set(((Printer)w.dev.prnlist.get(0)).getVarbinds());
		w.currentDevice.removeVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.1.0");
		assertEquals(Submit.SubStatusConfigErr, w.doSubmit());
		assertNull("nothing is sent", ((Hashtable)printers.printers.get(0)).get("1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.9.1"));
	}
}
