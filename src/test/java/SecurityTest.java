/*
 * Opens the wizard at the network list through Wizard.networkList, picks networks by name and
 * checks the security pages. The checks cover which authentication and encryption items are
 * offered, which key fields and NEXT buttons are enabled, and the error dialog each bad input
 * opens. They also cover the values and keys left in the current device for Submit, and whether
 * BACK returns to the page that led to the summary. Each test disposes its wizard afterwards.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The security pages (5 to 8): the modes offered, the key checks, and what Submit is given.
 */
public class SecurityTest {

	SetupWiz w;

	@After
	public void close() {
		if (w != null) w.dispose();
	}

	// chooses the network of that name on the list, and NEXT
	void choose(String name) throws Exception {
		for (int i = 0; i < w.contents[4].netListModel.getRowCount(); i++) {
			// Column 0 starts with one marker character before the name, so substring(1) is
			// compared; NEXT is clicked even if no row matches.
			if (((String)w.contents[4].netListModel.getValueAt(i, 0)).substring(1).equals(name)) {
				int row = i;
				SwingUtilities.invokeAndWait(() -> w.contents[4].p07jTable1.setRowSelectionInterval(row, row));
			}
		}
		Wizard.click(w, "NEXT");
	}

	String value(String oid) {
		// Reads the value as text, so the OID must be present in the current device.
		return w.currentDevice.getValue(oid).toString();
	}

	static String[] items(JComboBox combo) {
		String[] s = new String[combo.getItemCount()];
		for (int i = 0; i < s.length; i++) s[i] = (String)combo.getItemAt(i);
		return s;
	}

	@Test
	public void wpaKeyIsKeptForSubmit() throws Exception {
		w = Wizard.networkList();
		choose("HomeNet");
		Panel p = w.contents[5];
		assertEquals("HomeNet", p.p08jLabel7.getText());
		// HomeNet is preselected with its scanned WPA-PSK and TKIP, and NEXT stays disabled until
		// both key fields are typed.
		assertEquals("WPA-PSK", p.p08jComboBox1.getSelectedItem());
		assertEquals("TKIP", p.p08jComboBox2.getSelectedItem());
		assertFalse(p.p08jButton1.isEnabled());
		Wizard.type(p.p08jTextField1.getDocument(), "secret-key");
		Wizard.type(p.p08jTextField2.getDocument(), "secret-key");
		Wizard.click(w, "NEXT");
		assertEquals(Panel.SubmitSettingPage, w.currentpage);
		assertEquals("secret-key", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.102.1.0"));
		assertEquals("secret-key", w.currentDevice.NetKey);
		assertEquals(3, Sequence.getAuthMode(w, w.currentDevice));
		assertEquals(3, Sequence.getEncMode(w, w.currentDevice));
		assertEquals("HomeNet", value("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"));
		// BACK from the summary returns to the recorded security page.
		Wizard.click(w, "BACK");
		assertEquals(Panel.AssociationPage, w.currentpage);
		// a paste stops at 26 characters
		SwingUtilities.invokeAndWait(() -> p.p08jTextField1.setText("k".repeat(30)));
		assertEquals(26, p.p08jTextField1.getText().length());
	}

	@Test
	public void wepKeysOfTheAdvancedPageKeepTheChosenIndex() throws Exception {
		w = Wizard.networkList();
		choose("OfficeWEP");
		// ADVANCED leaves the association page for the WEP page with four keys.
		Wizard.click(w, "ADVANCED");
		Panel p = w.contents[7];
		assertEquals(Panel.AssociationWEPPage, w.currentpage);
		assertEquals("WEP", p.p20jComboBox2.getSelectedItem());
		assertTrue(p.p20jTextField2.isEnabled());
		assertFalse(p.p20jTextField5.isEnabled());
		Wizard.type(p.p20jTextField1.getDocument(), "abcde");
		// A 5-character ASCII key is typed as key 1 and a 26-digit hex key as key 2.
		Wizard.type(p.p20jTextField2.getDocument(), "0123456789ABCDEF0123456789");
		// SELECT makes setupKeyFields check the fields again after typing.
		Wizard.click(w, "SELECT");
		// The second radio button makes key 2 the one in use: it is stored as key index 2 with
		// size 2 and type 1 (hex), and key 1 gets size 1.
		SwingUtilities.invokeAndWait(() -> p.p20jRadioButton2.doClick());
		Wizard.click(w, "NEXT");
		assertEquals(Panel.SubmitSettingPage, w.currentpage);
		assertEquals("2", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.1.0"));
		assertEquals("2", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.2.2"));
		assertEquals("1", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.3.2"));
		assertEquals("0123456789ABCDEF0123456789", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.4.2"));
		assertEquals("1", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.2.1"));
		assertEquals("abcde", w.currentDevice.WEPKey[0]);
		Wizard.click(w, "BACK");
		assertEquals(Panel.AssociationWEPPage, w.currentpage);
	}

	@Test
	public void leapAsksForUserAndPassword() throws Exception {
		w = Wizard.networkList();
		choose("CorpLEAP");
		assertEquals("LEAP", w.contents[5].p08jComboBox1.getSelectedItem());
		// LEAP offers only CKIP and needs no key on this page, so NEXT goes on to the EAP page.
		assertArrayEquals(new String[] {"CKIP"}, items(w.contents[5].p08jComboBox2));
		assertFalse(w.contents[5].p08jTextField1.isEnabled());
		Wizard.click(w, "NEXT");
		Panel p = w.contents[8];
		assertEquals(Panel.EAPAuthPage, w.currentpage);
		assertEquals("CorpLEAP", p.p21jLabel1.getText());
		Wizard.type(p.p21jTextField1.getDocument(), "alice");
		// The password contains a space, which isAscii accepts.
		Wizard.type(p.p21jTextField2.getDocument(), "pass word");
		Wizard.type(p.p21jTextField3.getDocument(), "pass word");
		Wizard.click(w, "NEXT");
		assertEquals(Panel.SubmitSettingPage, w.currentpage);
		assertEquals("alice", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.13.0"));
		assertEquals("pass word", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.14.0"));
		assertEquals(8, Sequence.getAuthMode(w, w.currentDevice));
		assertEquals(5, Sequence.getEapMode(w, w.currentDevice));
		assertEquals("LEAP", w.contents[9].p09jLabel2b.getText());
		// BACK from the summary returns to the EAP page, the last security page.
		Wizard.click(w, "BACK");
		assertEquals(Panel.EAPAuthPage, w.currentpage);
	}

	@Test
	public void adhocNetworkOffersTheAdhocModes() throws Exception {
		w = Wizard.networkList();
		// An ad-hoc network uses the ADH section: Open System only, with None or WEP, and WEP is
		// preselected from the scan.
		choose("PlayRoom");
		Panel p = w.contents[5];
		assertArrayEquals(new String[] {"Open System"}, items(p.p08jComboBox1));
		assertArrayEquals(new String[] {"None", "WEP"}, items(p.p08jComboBox2));
		assertEquals("WEP", p.p08jComboBox2.getSelectedItem());
		// With None no key is needed, so NEXT is enabled at once.
		SwingUtilities.invokeAndWait(() -> p.p08jComboBox2.setSelectedItem("None"));
		assertFalse(p.p08jTextField1.isEnabled());
		assertTrue(p.p08jButton1.isEnabled());
		Wizard.click(w, "NEXT");
		assertEquals("1", value("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0"));
		// The summary shows the channel because the network is ad-hoc.
		assertEquals("3", w.contents[9].p09jLabel5.getText());
		assertEquals("Ad-hoc", w.contents[9].p09jLabel2.getText());
	}

	@Test
	public void modesNeedTheSectionAndThePrinter() throws Exception {
		// The two overrides turn off Shared Key with WEP and WPA-PSK with TKIP, so Shared Key is
		// not offered and WPA-PSK offers AES only.
		w = Wizard.networkList("SharedKeyWEP=NO", "WPAPSKTKIP=NO");
		choose("HomeNet");
		Panel p = w.contents[5];
		assertArrayEquals(new String[] {"Open System", "WPA-PSK", "LEAP"}, items(p.p08jComboBox1));
		assertArrayEquals(new String[] {"AES"}, items(p.p08jComboBox2));
		// the printer no longer supports WPA-PSK
		w.currentDevice.setVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.6.1.4.3", new AsnInteger(0));
		// Going back and choosing the network again rebuilds the combos from the changed
		// capability value, so WPA-PSK is no longer offered.
		Wizard.click(w, "BACK");
		choose("HomeNet");
		assertArrayEquals(new String[] {"Open System", "LEAP"}, items(p.p08jComboBox1));
		SwingUtilities.invokeAndWait(() -> p.p08jComboBox1.setSelectedItem("Open System"));
		assertArrayEquals(new String[] {"None", "WEP"}, items(p.p08jComboBox2));
	}

	@Test
	public void openNetworkNeedsTheWarningAccepted() throws Exception {
		w = Wizard.networkList();
		// Row 2 is an open network, so NEXT opens the security attention dialog first.
		SwingUtilities.invokeAndWait(() -> w.contents[4].p07jTable1.setRowSelectionInterval(2, 2));
		Wizard.clickTo(w, "NEXT", w.secattentdlg);
		assertEquals("OpenCafe", w.secattentpanel.p105jLabel3.getText());
		// Cancel leaves the wizard on the network list.
		Wizard.close(w.secattentdlg, "SECATTCAN");
		assertEquals(Panel.NetworkListPage, w.currentpage);
		Wizard.clickTo(w, "NEXT", w.secattentdlg);
		Wizard.close(w.secattentdlg, "SECATTOK");
		// The page changes only after the dialog closes, so the test waits for it.
		Wizard.waitFor(() -> w.currentpage == Panel.AssociationPage);
	}

	// types the key twice on page 5 and NEXT: the dialog that shows, closed
	void tryKey(String key, String again, java.awt.Window dialog, String ok) throws Exception {
		Panel p = w.contents[5];
		// Both fields are emptied on the event thread before typing, because each call reuses the
		// same page.
		SwingUtilities.invokeAndWait(() -> {
			p.p08jTextField1.setText("");
			p.p08jTextField2.setText("");
		});
		Wizard.type(p.p08jTextField1.getDocument(), key);
		Wizard.type(p.p08jTextField2.getDocument(), again);
		Wizard.clickTo(w, "NEXT", dialog);
		Wizard.close(dialog, ok);
		// After each error the wizard stays on the association page.
		assertEquals(Panel.AssociationPage, w.currentpage);
	}

	@Test
	public void badKeysShowTheirErrors() throws Exception {
		w = Wizard.networkList();
		choose("OfficeWEP");
		// A mismatch, a 7-character key, and 10 characters that are not hex give the retype, ASCII
		// and hex errors in turn; later a 5-character WPA key gives the TKIP error.
		tryKey("abcde", "abcdf", w.retypeerrdlg, "ERROK");
		tryKey("abcdefg", "abcdefg", w.keyascerrdlg, "ASCERROK");
		tryKey("abcdefghij", "abcdefghij", w.keyhexerrdlg, "HEXERROK");
		Wizard.click(w, "BACK");
		choose("HomeNet");
		tryKey("short", "short", w.TKIPerrdlg, "TKIPERROK");
	}

	@Test
	public void badLeapUserShowsItsErrors() throws Exception {
		w = Wizard.networkList();
		choose("CorpLEAP");
		Wizard.click(w, "NEXT");
		Panel p = w.contents[8];
		// The non-ASCII ID is rejected first, even though the passwords also differ.
		Wizard.type(p.p21jTextField1.getDocument(), "j\u00fcrgen");
		Wizard.type(p.p21jTextField2.getDocument(), "pw");
		Wizard.type(p.p21jTextField3.getDocument(), "px");
		Wizard.clickTo(w, "NEXT", w.LEAPIDerrdlg);
		Wizard.close(w.LEAPIDerrdlg, "LEAPIDERROK");
		SwingUtilities.invokeAndWait(() -> p.p21jTextField1.setText("jurgen"));
		// With the ID fixed, "pw" and "px" differ and give the retype error.
		Wizard.clickTo(w, "NEXT", w.retypeerrpassdlg);
		Wizard.close(w.retypeerrpassdlg, "ERROK");
		// Equal but non-ASCII passwords give the password error.
		SwingUtilities.invokeAndWait(() -> p.p21jTextField2.setText("p\u00e4"));
		SwingUtilities.invokeAndWait(() -> p.p21jTextField3.setText("p\u00e4"));
		Wizard.clickTo(w, "NEXT", w.LEAPPWerrdlg);
		Wizard.close(w.LEAPPWerrdlg, "LEAPPWERROK");
		assertEquals(Panel.EAPAuthPage, w.currentpage);
	}
}
