/*
 * Each test builds the wizard window through the Wizard helpers, which set static SetupWiz and
 * SetupWizard fields first, then presses buttons found by action command and checks the index in
 * currentpage. Exit statuses are read from a child JVM, where the wizard may end the process.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The wizard's pages: where it starts, NEXT, BACK and CANCEL, and the end of the program.
 */
public class SequenceTest {

	SetupWiz w;

	@After
	public void close() {
		if (w != null) {
			w.currentpage = -1;	// a title page's timer does nothing
			w.dispose();
		}
	}

	@Test
	public void startsOnTheTitleOrTheFirstPageOfItsRoute() {
		// Wizard.open points SetupWiz at the ini file and resets the dummy flags and exitstatus to
		// StatusError before the constructor runs, so each window starts from the same static
		// state.
		w = Wizard.open("wdsw.ini");
		assertEquals(Panel.WelcomePage, w.currentpage);
		close();
		w = Wizard.open("wdsw.ini", "-NOTITLE");
		assertEquals(Panel.ChangeSetting1Page, w.currentpage);
		close();
		w = Wizard.open("wdsw.ini", "-NOTITLE", "-WIRED");
		assertEquals(Panel.ConnectEthPage, w.currentpage);
	}

	@Test
	public void titlePageMovesOnToTheDeviceSearchByItself() throws Exception {
		// A short title delay; the static field is not reset here, so it stays for later tests in
		// the same JVM.
		SetupWiz.SplashTimer = 100;
		w = Wizard.open(Wizard.checkIni(), "-MANUAL");
		// The title timer moves the page off the test thread, so this polls every 20 ms and fails
		// after 20 seconds.
		Wizard.waitFor(() -> w.currentpage == Panel.DevlistAPPage && w.contents[1].devListModel.getRowCount() == 1);
	}

	@Test
	public void checkModeListsTheSimulatedPrinterAndItsNetworks() throws Exception {
		w = Wizard.networkList();
		assertEquals(Panel.NetworkListPage, w.currentpage);
		assertEquals("BRN_7A1B2C", w.currentDevice.getValue("1.3.6.1.2.1.1.5.0").toString());
		assertEquals("10.0.0.20", w.contents[1].devListModel.getValueAt(0, 1));
		assertEquals("00809277A1B2", w.contents[1].devListModel.getValueAt(0, 2));
		assertEquals(5, w.contents[4].netListModel.getRowCount());
		assertEquals("2PlayRoom", w.contents[4].netListModel.getValueAt(3, 0));
		assertTrue(w.contents[4].p07jButton1.isEnabled());
	}

	@Test
	public void nextAndBackFollowTheWirelessRoute() throws Exception {
		w = Wizard.open(Wizard.checkIni(), "-NOTITLE", "-MANUAL");
		// click runs the action through invokeAndWait, so the page it leads to can be asserted as
		// soon as it returns.
		Wizard.click(w, "NEXT");
		assertEquals(Panel.ChangeSetting2Page, w.currentpage);
		Wizard.click(w, "NEXT");
		assertEquals("NEXT waits for the box", Panel.ChangeSetting2Page, w.currentpage);
		Wizard.click(w, "CONFIRMED");
		Wizard.click(w, "NEXT");
		assertEquals(Panel.DevlistAPPage, w.currentpage);
		Wizard.click(w, "NEXT");
		assertEquals(Panel.NetworkListPage, w.currentpage);
		Wizard.click(w, "NEXT");
		assertEquals(Panel.AssociationPage, w.currentpage);
		Wizard.click(w, "BACK");
		assertEquals(Panel.NetworkListPage, w.currentpage);
		assertEquals("no new search", 5, w.contents[4].netListModel.getRowCount());
		Wizard.click(w, "BACK");
		Wizard.click(w, "BACK");
		Wizard.click(w, "BACK");
		assertEquals(Panel.ChangeSetting1Page, w.currentpage);
	}

	@Test
	public void wiredRouteSkipsAListOfOneDevice() throws Exception {
		w = Wizard.open(Wizard.checkIni(), "-NOTITLE", "-WIRED");
		Wizard.click(w, "NEXT");
		assertEquals(Panel.NetworkListPage, w.currentpage);
		Wizard.click(w, "BACK");
		assertEquals(Panel.ConnectEthPage, w.currentpage);
	}

	@Test
	public void closeButtonAndCancelAskBeforeQuitting() throws Exception {
		w = Wizard.open("wdsw.ini", "-NOTITLE");
		// Sent with invokeLater because the interrupt dialog it opens is modal and would hold an
		// invokeAndWait caller until it closed.
		SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
		Wizard.waitFor(() -> w.interruptdlg.isVisible());
		Wizard.close(w.interruptdlg, "INTRRESUME");
		Wizard.clickTo(w, "CANCEL", w.interruptdlg);
		Wizard.close(w.interruptdlg, "INTRRESUME");
		assertEquals(Panel.ChangeSetting1Page, w.currentpage);
		assertFalse(w.interruptdlg.isVisible());
	}

	@Test
	public void testButtonShowsEachErrorDialog() throws Exception {
		// checkIni first uncomments DebugMode=CHECK, then its regex swaps that whole line for
		// DebugMode=YES, so debug mode is on without check mode; without -NOTITLE, ERRDLG is
		// sought on the start page.
		w = Wizard.open(Wizard.checkIni("DebugMode=YES"));
		javax.swing.JDialog[] dialogs = {w.conferrdlg, w.invlclerrdlg, w.commerrdlg, w.addrerrdlg, w.keyascerrdlg,
			w.keyhexerrdlg, w.retypeerrdlg, w.TKIPerrdlg, w.LEAPIDerrdlg, w.LEAPPWerrdlg, w.retypeerrpassdlg};
		String[] ok = {"ERROK", "ERROK", "ERROK", "ADDRERROK", "ASCERROK", "HEXERROK", "ERROK", "TKIPERROK", "LEAPIDERROK",
			"LEAPPWERROK", "ERROK"};
		Wizard.clickTo(w, "ERRDLG", dialogs[0]);
		for (int i = 0; i < dialogs.length; i++) {
			Wizard.waitFor(dialogs[i]::isVisible);
			Wizard.close(dialogs[i], ok[i]);
		}
	}

	@Test
	public void exitStatusTellsHowTheWizardEnded() throws Exception {
		String[] notitle = {"-NOTITLE"};
		// run starts a child JVM whose main clicks the commands one second apart and exits with 99
		// if the wizard has not ended the process within 20 seconds.
		assertEquals(SetupWizard.StatusCancel, Wizard.run("wdsw.ini", notitle, "CANCEL", "DIALOG:INTREXIT"));
		assertEquals(SetupWizard.StatusBack, Wizard.run("wdsw.ini", notitle, "BACK"));
		assertEquals("0 after a title page", 0, Wizard.run("wdsw.ini", new String[0], "CANCEL", "DIALOG:INTREXIT"));
	}
}
