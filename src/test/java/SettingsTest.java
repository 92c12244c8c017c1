/*
 * Tests walk the check-mode wizard through the pages for network name, security, IP address and
 * summary, type into fields through their documents or key events, and check what each page shows
 * and what currentDevice holds. The helper summary reaches the summary page with a key typed, and
 * address fills the three address fields in one event-thread task.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The network name page, the add-network dialog, the IP address page, the summary and the end.
 */
public class SettingsTest {

	SetupWiz w;

	@After
	public void close() {
		if (w != null) w.dispose();
	}

	/**
	 * Reads, as text, what the wizard stored on the device object under the OID; used to check
	 * what each route leaves behind.
	 */
	String value(String oid) {
		return w.currentDevice.getValue(oid).toString();
	}

	@Test
	public void typedNetworkReachesTheSecurityPageAndTheSummary() throws Exception {
		// a printer that sees only its own setup network skips to the name page
		w = Wizard.open(Wizard.checkIni("DummyNetworkCount=1", "Ini_brpsAvailableWLanName1=SETUP"), "-NOTITLE");
		Wizard.click(w, "NEXT");
		Wizard.click(w, "CONFIRMED");
		Wizard.click(w, "NEXT");
		assertEquals(Panel.NetworkNamePage, w.currentpage);
		Panel p = w.contents[3];
		assertEquals(11, p.p06jComboBox1.getItemCount());
		assertFalse(p.p06jComboBox1.isEnabled());
		Wizard.type(p.p06jTextField1.getDocument(), "MyNet");
		Wizard.click(w, "ADHOC");
		assertTrue(p.p06jComboBox1.isEnabled());
		SwingUtilities.invokeAndWait(() -> p.p06jComboBox1.setSelectedItem("5"));
		Wizard.click(w, "NEXT");
		assertEquals(Panel.AssociationPage, w.currentpage);
		assertEquals("MyNet", w.contents[5].p08jLabel7.getText());
		SwingUtilities.invokeAndWait(() -> w.contents[5].p08jComboBox2.setSelectedItem("None"));
		Wizard.click(w, "NEXT");
		Panel s = w.contents[9];
		assertEquals("MyNet", s.p09jLabel6.getText());
		assertEquals("Ad-hoc", s.p09jLabel2.getText());
		assertEquals("5", s.p09jLabel5.getText());
		assertEquals("2", value("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0"));
		// a paste stops at 32 characters
		SwingUtilities.invokeAndWait(() -> p.p06jTextField1.setText("n".repeat(40)));
		assertEquals(32, p.p06jTextField1.getText().length());
	}

	@Test
	public void addedNetworkIsSearchedAndSelected() throws Exception {
		w = Wizard.networkList();
		Panel d = w.netaddpanel;
		// The add dialog is modal, so clickTo presses ADD with invokeLater and waits only until
		// the dialog shows.
		Wizard.clickTo(w, "ADD", w.netadddlg);
		assertEquals(11, d.p103jComboBox1.getItemCount());
		Wizard.type(d.p103jTextField1.getDocument(), "PlayRoom");
		SwingUtilities.invokeAndWait(() -> d.p103jCheckBox1.doClick());
		assertTrue(d.p103jComboBox1.isEnabled());
		Wizard.close(w.netadddlg, "DLGOK");
		// After DLGOK the test waits for netfinddlg to hide and for row 3 of the network table to
		// be selected.
		Wizard.waitFor(() -> !w.netfinddlg.isVisible() && w.contents[4].p07jTable1.getSelectedRow() == 3);
		assertEquals("PlayRoom", w.net.netAddName);
		assertTrue(w.net.netAddAdhoc);
		assertEquals(1, w.net.netAddCh);
	}

	// page 9 of the check-mode printer, with a WPA key
	void summary(String... args) throws Exception {
		w = Wizard.open(Wizard.checkIni(), args);
		Wizard.click(w, "NEXT");
		// Only a route that stops on the confirm page needs CONFIRMED before NEXT; with -WIRED the
		// first NEXT already reaches the network list.
		if (w.currentpage == Panel.ChangeSetting2Page) {
			Wizard.click(w, "CONFIRMED");
			Wizard.click(w, "NEXT");
		}
		Wizard.click(w, "NEXT");
		Wizard.key(w, "secret-key");
	}

	void address(String addr, String mask, String gw) throws Exception {
		Panel p = w.contents[2];
		SwingUtilities.invokeAndWait(() -> {
			p.IPText1.setText(addr);
			p.IPText2.setText(mask);
			p.IPText3.setText(gw);
		});
	}

	// a key typed (or pressed, without a character) in an address field
	static void key(JTextField f, int id, int code, char c) throws Exception {
		// KeyEvent rejects a KEY_TYPED event whose key code is not VK_UNDEFINED or whose char is
		// CHAR_UNDEFINED, so typed chars come with VK_UNDEFINED and pressed keys with
		// CHAR_UNDEFINED.
		SwingUtilities.invokeAndWait(() -> f.dispatchEvent(new KeyEvent(f, id, 0, 0, code, c)));
	}

	@Test
	public void staticAddressIsCheckedAndShownOnTheSummary() throws Exception {
		summary("-NOTITLE");
		assertEquals("Access point", w.contents[9].p09jLabel2.getText());
		// On the access point route no channel is shown and the device value is 0.
		assertEquals("", w.contents[9].p09jLabel5.getText());
		assertEquals("0", value("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"));
		Wizard.click(w, "SETIP");
		assertEquals(Panel.IpAddressPage, w.currentpage);
		Panel p = w.contents[2];
		Wizard.click(w, "STATIC");
		assertTrue(p.IPText1.isEnabled());
		// '.' goes to the next field; the arrow keys move the caret, '%' is no arrow key
		JTextField f = (JTextField)p.IPText1.getComponent(0);
		key(f, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '1');
		key(f, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '.');
		key(f, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '%');
		key(f, KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		// '1' is kept, '.' adds nothing to this field and '%' is refused, so the text is 1 and
		// LEFT moves the caret from 1 to 0.
		assertEquals("1", f.getText());
		assertEquals(0, f.getCaretPosition());
		address("10.0.0.30", "255.255.255.0", "10.0.1.1");
		Wizard.clickTo(w, "NEXT", w.addrerrdlg);
		Wizard.close(w.addrerrdlg, "ADDRERROK");
		address("169.254.0.30", "255.255.0.0", "");
		Wizard.clickTo(w, "NEXT", w.addrerrdlg);
		Wizard.close(w.addrerrdlg, "ADDRERROK");
		assertEquals(Panel.IpAddressPage, w.currentpage);
		address("10.0.0.30", "255.255.255.0", "10.0.0.1");
		Wizard.click(w, "NEXT");
		assertEquals(Panel.SubmitSettingPage, w.currentpage);
		assertEquals("10.0.0.30", w.contents[9].p09jLabel3.getText());
		assertEquals("10.0.0.1", w.contents[9].p09jLabel4.getText());
		assertEquals("1", value("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"));
		Wizard.click(w, "BACK");
		assertEquals("back to the security page", Panel.AssociationPage, w.currentpage);
	}

	@Test
	public void addressChecksRefuseBrokenForms() {
		for (String bad : new String[] {"1..2.3", "1.2.3.4x", "1.2.3."}) {
			assertFalse(bad, MyUtility.isIPAddress(bad));
			assertFalse(bad, Config.isIPAddress(bad));
			assertFalse(bad, Config.isAPIPA(bad));
		}
		// a leading zero is decimal
		assertTrue(MyUtility.isIPAddress("10.0.0.09"));
		assertTrue(Config.isAPIPA("169.254.0.09"));
	}

	@Test
	public void sendingLeadsToTheComputersNewSettings() throws Exception {
		summary("-NOTITLE");
		// Ticking the summary's check box, then NEXT, leads to ChangeSetting3Page, which shows the
		// chosen name, security, encryption, key and channel with its button off.
		SwingUtilities.invokeAndWait(() -> w.contents[9].p09jCheckBox1.doClick());
		Wizard.click(w, "NEXT");
		assertEquals(Panel.ChangeSetting3Page, w.currentpage);
		assertEquals("0", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.21.0"));
		Panel p = w.contents[14];
		assertEquals("HomeNet", p.p29jLabel6.getText());
		assertEquals("WPA-PSK", p.p29jLabel7.getText());
		assertEquals("TKIP", p.p29jLabel8.getText());
		assertEquals("secret-key", p.p29jLabel9.getText());
		assertEquals("6", p.p29jLabel5.getText());
		assertFalse(p.p29jButton1.isEnabled());
		Wizard.click(w, "CONFIRMED");
		Wizard.click(w, "NEXT");
		assertEquals(Panel.CompletePage, w.currentpage);
		close();
		summary("-NOTITLE", "-WIRED");
		Wizard.click(w, "NEXT");
		// On the wired route NEXT from the summary, with the box unticked, leads to
		// DisconnEthPage.
		assertEquals(Panel.DisconnEthPage, w.currentpage);
	}

	@Test
	public void completePageEndsWithStatusNormal() throws Exception {
		// an open network, so that no key is typed
		String ini = Wizard.checkIni("Ini_brpsAvailableWLanAuthMode1=1", "Ini_brpsAvailableWLanEncryptMode1=1");
		String[] wired = {"-NOTITLE", "-WIRED"};
		// In the child JVM, DIALOG:SECATTOK presses that button on the first visible window other
		// than the wizard, here a dialog after the second NEXT.
		assertEquals(SetupWizard.StatusNormal, Wizard.run(ini, wired,
			"NEXT", "NEXT", "DIALOG:SECATTOK", "NEXT", "NEXT", "NEXT", "CONFIRMED", "NEXT"));
		String[] setupOnly = {"-NOTITLE", "-WIRED", "SetupOnly=YES"};
		// SetupOnly=YES, passed as an argument, reaches StatusNormal two clicks sooner, without
		// CONFIRMED and the last NEXT.
		assertEquals(SetupWizard.StatusNormal, Wizard.run(ini, setupOnly,
			"NEXT", "NEXT", "DIALOG:SECATTOK", "NEXT", "NEXT", "NEXT"));
	}
}
