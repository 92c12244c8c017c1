/*
 * Drives the wizard by dispatching each action command in actionPerformed: the command either
 * moves between pages of SetupWiz, opens or closes a dialog, or refreshes the security and IP
 * controls of the page on screen. Forward moves go through go, which pushes the page being left
 * onto history so back can pop it. The summary is reached through toSummary instead, which records
 * the security page in SetupWizard.securityRoute. Each choice the user confirms is written as a
 * varbind into app.currentDevice, mostly as the .0 instance through set, and the summary and later
 * pages read those values back. setupAuthCombo must run before the security page's AUTH, SUB or
 * SELECT events or its NEXT, because it stores the combos, key fields and mode those use.
 */
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Scenario of the wizard: the listener of every button, check box and combo box of the pages and
 * dialogs. It moves between the pages of SetupWiz, and keeps the chosen settings in the current
 * device, where Submit reads them.
 */
public class Sequence implements ActionListener {

	// Security modes: [Infrastructure] / [Ad-hoc] key, authentication text, encryption text
	static final String[][] Modes = {
		{"OpenSystemNone", Message.MesOpenSystem, Message.MesNone},
		{"OpenSystemWEP",  Message.MesOpenSystem, Message.MesWEP},
		{"SharedKeyNone",  Message.MesSharedKey,  Message.MesNone},
		{"SharedKeyWEP",   Message.MesSharedKey,  Message.MesWEP},
		{"WPAPSKTKIP",     Message.MesWPAPSK,     Message.MesTKIP},
		{"WPAPSKAES",      Message.MesWPAPSK,     Message.MesAES},
		{"WPANoneTKIP",    Message.MesWPAPSK,     Message.MesTKIP},
		{"WPANoneAES",     Message.MesWPAPSK,     Message.MesAES},
		{"LEAPCKIP",       Message.MesLEAP,       Message.MesCKIP},
	};

	// Help file entries of the pages (by page number) and of the dialogs
	static final String[] PageHelp = {"WS02010", "WS03020", "WS04000", "WS05020", "WS05040", "WS06000", "WS16000", "WS20000",
		"WS21000", "WS07000", "WS25000", "WS26000", "WS27000", "WS28000", "WS29000", "WS09000"};
	/**
	 * Parallel to the dlg array built in help: entry i is the help key of dialog i, so both must
	 * keep the same order and the same length of 14.
	 */
	static final String[] DialogHelp = {"WS05050", "WS98070", "WS05060", "WS98010", "WS98020", "WS98030", "WS98040",
		"WS98050", "WS98060", "WS98080", "WS98100", "WS98110", "WS98120", "WS98140"};

	SetupWiz app;
	// pages that led to the current one
	Vector history = new Vector();
	// answer of the security attention dialog
	boolean secAttOk;
	// combo boxes are being filled: their events are not the user's
	boolean busy;

	// components of the security page on screen (setupAuthCombo)
	JComboBox authCombo;
	JComboBox encCombo;
	/**
	 * Five fields in setupAuthCombo's argument order: mode 0 uses only indexes 0 and 1, while mode
	 * 1 uses 0 to 3 as the WEP keys and 4 as the passphrase.
	 */
	JTextField[] keys;
	JButton nextButton;
	/**
	 * 0 or 1 as passed to setupAuthCombo; it decides which entries of keys setupKeyFields and
	 * nextSecurity read.
	 */
	int keyMode;
	/**
	 * Prefix "INF" or "ADH", put before a Modes key to look up whether the configuration allows
	 * that mode.
	 */
	String section;
	/**
	 * Authentication text keys in the order of authCombo's items, so a combo index maps back to
	 * its key; encKeys does the same for encCombo.
	 */
	Vector authKeys = new Vector();
	Vector encKeys = new Vector();

	Sequence(SetupWiz app) {
		this.app = app;
	}

	/**
	 * The order of the branches matters. SECATTOK and DLGOK must be tested before the
	 * endsWith("OK") catch-all. The busy test comes after the commands that must work while combos
	 * are being refilled, so only AUTH, SUB, SELECT and ERRDLG are dropped while busy is set.
	 */
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		// The window holding the source component: the dialog branches hide it, and help compares
		// it with the main frame to choose a help key.
		Window win = SwingUtilities.getWindowAncestor((Component)e.getSource());

		if (cmd.equals("NEXT")) next();
		else if (cmd.equals("BACK")) back();
		else if (cmd.equals("CANCEL")) app.doInterrupt();
		else if (cmd.equals("INTREXIT")) {
			win.setVisible(false);
			// The exit button of the interrupt dialog hides that dialog and then ends the wizard
			// with StatusCancel.
			end(SetupWizard.StatusCancel);
		}
		else if (cmd.equals("SECATTOK")) {
			// checkSecurity reads this after doSecureAttention returns.
			secAttOk = true;
			win.setVisible(false);
		}
		else if (cmd.equals("DLGOK")) {
			win.setVisible(false);
			// The add-network dialog is hidden before addNetwork starts a new network search with
			// its values.
			addNetwork();
		}
		// every other button of a dialog closes it
		else if (cmd.endsWith("OK") || cmd.equals("INTRRESUME") || cmd.equals("SECATTCAN") || cmd.equals("DLGCANCEL"))
			win.setVisible(false);
		else if (cmd.endsWith("HELP")) help(win);
		else if (cmd.equals("REFRESH")) app.changePage(false);
		else if (cmd.equals("ADD")) {
			// The channel combo is refilled through refleshCombo so that its own events are
			// ignored; its items come from conf.getAvChannel applied to the printer's
			// brpsWLanAvailableChannel value.
			refleshCombo(app.netaddpanel.p103jComboBox1, app.conf.getAvChannel(text(app.currentDevice, MyOID.brpsWLanAvailableChannel + ".0")));
			app.doNetAdd();
		}
		else if (cmd.equals("DLGCHECK")) app.netaddpanel.p103jComboBox1.setEnabled(app.netaddpanel.p103jCheckBox1.isSelected());
		else if (cmd.equals("ADHOC")) app.contents[Panel.NetworkNamePage].p06jComboBox1.setEnabled(app.contents[Panel.NetworkNamePage].p06jCheckBox1.isSelected());
		else if (cmd.equals("CONFIRMED")) confirmed((AbstractButton)e.getSource());
		else if (cmd.equals("ADVANCED")) go(Panel.AssociationWEPPage);
		else if (cmd.equals("SETIP")) go(Panel.IpAddressPage);
		else if (cmd.equals("DHCP") || cmd.equals("STATIC")) ipMethod();
		else if (busy) return;
		else if (cmd.equals("AUTH")) {
			// A new authentication changes which encryptions are allowed, so the encryption combo
			// is refilled before the key fields are enabled to match it.
			fillEncCombo();
			setupKeyFields();
		}
		else if (cmd.equals("SUB") || cmd.equals("SELECT")) setupKeyFields();
		else if (cmd.equals("ERRDLG")) errorDialogs();
	}

	// ページ遷移 ///////////////////////////////////////////////////////////////////////////////////

	void go(int page) {
		// The page being left is pushed so that back can return to it.
		history.add(new Integer(app.currentpage));
		app.currentpage = page;
		app.changePage(false);
	}

	void back() {
		// toSummary does not push onto history, so back from the summary goes to the recorded
		// security page and not to the history entry.
		if (app.currentpage == Panel.SubmitSettingPage) {
			// the security page that led to the summary
			app.currentpage = SetupWizard.securityRoute;
			app.changePage(true);
		} else if (!history.isEmpty()) {
			// Pops the last page that go pushed; like every backward move here, it passes true to
			// changePage.
			app.currentpage = ((Integer)history.remove(history.size() - 1)).intValue();
			app.changePage(true);
		} else if (app.currentpage != Panel.WelcomePage && (SetupWizard.dummySequence || app.conf.isTitle())) {
			// reached from the title page by its timer
			app.currentpage = Panel.WelcomePage;
			app.changePage(true);
		} else {
			// From the welcome page there is nothing to go back to, so the wizard ends with
			// StatusBack.
			end(SetupWizard.StatusBack);
		}
	}

	// the summary, from the security page that records itself
	void toSummary() {
		// Stores the security page that led here (the association, ad-hoc, WEP or EAP page) so
		// that back from the summary can return to it; history is left as it was.
		SetupWizard.securityRoute = app.currentpage;
		app.currentpage = Panel.SubmitSettingPage;
		app.changePage(false);
	}

	void end(int status) {
		// The status is kept in a static field of SetupWizard, and then the page is set to
		// Panel.MaxPage.
		SetupWizard.exitstatus = status;
		app.currentpage = Panel.MaxPage;
		app.changePage(false);
	}

	/**
	 * Each case reads the page's inputs, stores them in the current device where needed, and moves
	 * on. A case that returns early or shows an error dialog leaves the page unchanged.
	 */
	void next() {
		switch (app.currentpage) {
		case Panel.WelcomePage:
			// A wired setup starts with the Ethernet connection page and any other with the first
			// change-setting page; both paths lead to the device list.
			go(app.conf.isWired() ? Panel.ConnectEthPage : Panel.ChangeSetting1Page);
			break;
		case Panel.ChangeSetting1Page:
			go(Panel.ChangeSetting2Page);
			break;
		case Panel.ConnectEthPage:
		case Panel.ChangeSetting2Page:
			go(Panel.DevlistAPPage);
			break;
		case Panel.DevlistAPPage:
			{
				// The table row is used directly as an index into app.dev.prnlist, so the table
				// must list the printers in prnlist order. With no row selected, NEXT does
				// nothing.
				int row = app.contents[Panel.DevlistAPPage].p03jTable1.getSelectedRow();
				if (row < 0) return;
				app.currentDevice = (Printer)app.dev.prnlist.get(row);
				app.currentDevIndex = row;
				go(Panel.NetworkListPage);
			}
			break;
		case Panel.NetworkListPage:
			{
				int row = app.contents[Panel.NetworkListPage].p07jTable1.getSelectedRow();
				if (row < 0) return;
				// The table row is mapped through netListIndList to the scan index, which
				// updateNetworkList and checkSecurity turn into the 1-based row suffix.
				app.netListIndex = ((Integer)app.contents[Panel.NetworkListPage].netListIndList.get(row)).intValue();
				// The network is copied into the device settings before the security check, so an
				// open network that is then declined still leaves its values there.
				updateNetworkList(app.netListIndex);
				if (checkSecurity(app.netListIndex))
					go(Panel.AssociationPage);
			}
			break;
		case Panel.NetworkNamePage:
			{
				// 入力したネットワーク
				Panel p = app.contents[Panel.NetworkNamePage];
				// Comm mode 2 marks ad-hoc and 1 infrastructure, matching isAdhoc's test of 2 or
				// more; the channel is set only for ad-hoc, and only when a channel is chosen.
				boolean adhoc = p.p06jCheckBox1.isSelected();
				set(MyOID.brpsWLanName, octets(p.p06jTextField1.getText()));
				set(MyOID.brpsWLanCommMode, new AsnInteger(adhoc ? 2 : 1));
				if (adhoc && p.p06jComboBox1.getSelectedItem() != null)
					set(MyOID.brpsWLanChannel, new AsnInteger(Integer.parseInt((String)p.p06jComboBox1.getSelectedItem())));
				// -1 marks a network typed in by hand rather than one taken from the scan list.
				app.netListIndex = -1;
				go(Panel.AssociationPage);
			}
			break;
		case Panel.AssociationPage:
		case Panel.AdhocAssPage:
		case Panel.AssociationWEPPage:
			nextSecurity();
			break;
		case Panel.EAPAuthPage:
			nextLEAPUser();
			break;
		case Panel.IpAddressPage:
			nextIpAddress();
			break;
		case Panel.SubmitSettingPage:
			{
				set(MyOID.brpsWLanAssociate, new AsnInteger(app.contents[Panel.SubmitSettingPage].p09jCheckBox1.isSelected() ? 1 : 0));
				// On a configuration or communication error the matching dialog is shown and the
				// summary page stays; any other status moves on.
				int status = app.doSubmit();
				if (status == Submit.SubStatusConfigErr)
					app.doConfigError();
				else if (status == Submit.SubStatusCommErr)
					app.doCommError();
				else
					go(app.conf.isWired() ? Panel.DisconnEthPage : Panel.ChangeSetting3Page);
			}
			break;
		case Panel.DisconnEthPage:
		case Panel.ChangeSetting3Page:
			// the relabelled button ends a setup-only wizard here
			if (app.conf.isSetupOnly())
				end(SetupWizard.StatusNormal);
			else
				go(Panel.CompletePage);
			break;
		case Panel.CompletePage:
			end(SetupWizard.StatusNormal);
			break;
		}
	}

	// 確認チェックでそのページの NEXT を有効にする
	void confirmed(AbstractButton box) {
		Panel p = app.contents[app.currentpage];
		JButton next;
		if (app.currentpage == Panel.ChangeSetting2Page)
			next = p.p28jButton1;
		else if (app.currentpage == Panel.ChangeSetting3Page)
			next = p.p29jButton1;
		else
			next = p.p09jButton1;
		// Example: on ChangeSetting2Page, checking the box enables p28jButton1 and unchecking it
		// disables the button again.
		next.setEnabled(box.isSelected());
	}

	// ヘルプファイルを開く
	void help(Window win) {
		String key = "";
		if (win == app) {
			// For the main window PageHelp is indexed by page number, so it needs an entry for
			// each page that can show help; a dialog is found by identity in dlg.
			key = PageHelp[app.currentpage];
		} else {
			JDialog[] dlg = {app.netadddlg, app.interruptdlg, app.secattentdlg, app.conferrdlg, app.invlclerrdlg, app.commerrdlg,
				app.addrerrdlg, app.keyascerrdlg, app.keyhexerrdlg, app.retypeerrdlg, app.TKIPerrdlg, app.LEAPIDerrdlg,
				app.LEAPPWerrdlg, app.retypeerrpassdlg};
			for (int i = 0; i < dlg.length; i++) {
				if (dlg[i] == win) key = DialogHelp[i];
			}
		}
		try {
			// The help key plus "HelpFile" names the configuration entry that holds the file path,
			// which is opened with the desktop's default application. Any failure, including a
			// platform without Desktop support, is only printed, and only when debugLevel is above
			// 0.
			Desktop.getDesktop().open(new File(app.conf.get(key + "HelpFile")));
		} catch (Exception e) {
			if (SetupWizard.debugLevel > 0) System.err.println(e);
		}
	}

	// 確認用に各エラーダイヤログを順に表示する
	void errorDialogs() {
		// Runs only through the ERRDLG command, so it is skipped while busy is set.
		app.doConfigError();
		app.doInvalLocalAddrError();
		app.doCommError();
		app.doInvalAddrError();
		app.doInvalKeyASCError();
		app.doInvalKeyHexError();
		app.doRetypeMissError();
		app.doTKIPKeyError();
		app.doLEAPIDError();
		app.doLEAPPWError();
		app.doRetypeMissPassError();
	}

	// ネットワーク ////////////////////////////////////////////////////////////////////////////////

	// ネットワークの追加: その名前で検索し直す
	void addNetwork() {
		Panel d = app.netaddpanel;
		boolean adhoc = d.p103jCheckBox1.isSelected();
		// The channel stays -1 unless ad-hoc is checked and a channel is chosen; the combo holds
		// channel numbers as strings.
		int ch = -1;
		if (adhoc && d.p103jComboBox1.getSelectedItem() != null)
			ch = Integer.parseInt((String)d.p103jComboBox1.getSelectedItem());
		// The name and the ad-hoc choice are handed to app.net as search options; doNetFind then
		// refills the model, index list and table of the network list page.
		app.net.setOption(true, d.p103jTextField1.getText(), adhoc, ch);
		Panel p = app.contents[Panel.NetworkListPage];
		// Any result above zero is treated as a communication error.
		if (app.doNetFind(p.netListModel, p.netListIndList, p.p07jTable1) > 0)
			app.doCommError();
	}

	/**
	 * The scan row index+1 that Network stored in the current device becomes the network that
	 * Submit sends.
	 */
	public void updateNetworkList(int index) {
		Printer dev = app.currentDevice;
		// index is the 0-based scan index and the table suffix is 1-based: for index 2, the .3 row
		// of each available-network column is read and written to the .0 setting.
		String n = "." + (index + 1);
		dev.setVarbind(MyOID.brpsWLanName + ".0", dev.getValue(MyOID.brpsAvailableWLanName + n));
		dev.setVarbind(MyOID.brpsWLanMode + ".0", dev.getValue(MyOID.brpsAvailableWLanMode + n));
		dev.setVarbind(MyOID.brpsWLanCommMode + ".0", dev.getValue(MyOID.brpsAvailableWLanCommMode + n));
		dev.setVarbind(MyOID.brpsWLanChannel + ".0", dev.getValue(MyOID.brpsAvailableWLanChannel + n));
		dev.setVarbind(MyOID.brpsWLanAuthMode + ".0", dev.getValue(MyOID.brpsAvailableWLanAuthMode + n));
		dev.setVarbind(MyOID.brpsWLanEncryptMode + ".0", dev.getValue(MyOID.brpsAvailableWLanEncryptMode + n));
	}

	/**
	 * An encrypted network passes. For an open one the user is warned, and it passes only when the
	 * warning is accepted.
	 */
	public boolean checkSecurity(int index) {
		String n = "." + (index + 1);
		// conf.get(Message.MesNone) gives the configured number of "no encryption" as text, so the
		// scan row's value is compared as a number string.
		if (!text(app.currentDevice, MyOID.brpsAvailableWLanEncryptMode + n).equals(app.conf.get(Message.MesNone)))
			return true;
		// Cleared first so that an earlier acceptance does not carry over to this network; only
		// the SECATTOK button sets it to true.
		secAttOk = false;
		app.doSecureAttention(text(app.currentDevice, MyOID.brpsAvailableWLanName + n));
		return secAttOk;
	}

	public void refleshCombo(JComboBox combo, String[] items) {
		// Adding the first item to an empty JComboBox selects it and fires an action event, so
		// busy makes actionPerformed drop the events fired while filling; it is cleared at the
		// end.
		busy = true;
		combo.removeAllItems();
		for (int i = 0; i < items.length; i++)
			combo.addItem(items[i]);
		busy = false;
	}

	// セキュリティ ////////////////////////////////////////////////////////////////////////////////

	/**
	 * Fills the authentication combo with the modes the printer supports and the [Infrastructure]
	 * or [Ad-hoc] section allows, then the encryption combo, and enables the key fields the choice
	 * needs: mode 0, the key and its confirmation (t1, t2); mode 1, the four WEP keys (t1 to t4)
	 * and the passphrase (t5).
	 */
	public void setupAuthCombo(JComboBox auth, JComboBox enc, JTextField t1, JTextField t2, JTextField t3, JTextField t4,
			JTextField t5, JButton next, int mode) {
		// The components are kept in fields because the later AUTH, SUB and SELECT events and
		// nextSecurity work on them without arguments.
		authCombo = auth;
		encCombo = enc;
		keys = new JTextField[] {t1, t2, t3, t4, t5};
		nextButton = next;
		keyMode = mode;
		// The ad-hoc page, or a device whose comm mode is ad-hoc, uses the ADH keys; everything
		// else uses INF.
		section = (app.currentpage == Panel.AdhocAssPage || isAdhoc()) ? "ADH" : "INF";

		authKeys = new Vector();
		// Each authentication text is added once: the four WPA rows share one text, so WPA-PSK
		// appears once if any of those rows is allowed.
		for (int i = 0; i < Modes.length; i++) {
			if (allowed(Modes[i]) && !authKeys.contains(Modes[i][1]))
				authKeys.add(Modes[i][1]);
		}
		// Preselects the authentication the device already holds, whether it was copied from the
		// scan or set earlier.
		fill(authCombo, authKeys, getAuthMode(app, app.currentDevice));
		fillEncCombo();
		setupKeyFields();
	}

	boolean allowed(String[] mode) {
		// A mode is offered only if the section's configuration entry is YES (case ignored) and
		// the printer's capability tables mark both its authentication and its encryption as
		// supported. Example: in section INF, OpenSystemWEP needs INFOpenSystemWEP=YES and a 1 in
		// both tables at the numbers configured for Open System and WEP.
		return app.conf.get(section + mode[0]).equalsIgnoreCase("YES")
			&& supports(MyOID.brpsWLanCapabilityAuthModeSupported, mode[1])
			&& supports(MyOID.brpsWLanCapabilityEncryptModeSupported, mode[2]);
	}

	// プリンタの Capability 表で、そのモードの番号の行が 1 か
	boolean supports(String oid, String key) {
		// The configured number of the mode's text key is used as the row suffix; a missing row
		// reads as "" and counts as unsupported.
		return text(app.currentDevice, oid + "." + app.conf.get(key)).equals("1");
	}

	void fillEncCombo() {
		encKeys = new Vector();
		// With no authentication selected, the encryption list is empty. Otherwise it keeps, in
		// Modes order, the encryption of each allowed row that has that authentication text.
		if (authCombo.getSelectedIndex() >= 0) {
			Object auth = authKeys.get(authCombo.getSelectedIndex());
			for (int i = 0; i < Modes.length; i++) {
				if (Modes[i][1].equals(auth) && allowed(Modes[i]))
					encKeys.add(Modes[i][2]);
			}
		}
		fill(encCombo, encKeys, getEncMode(app, app.currentDevice));
	}

	// combo の項目をキーのメッセージにして、番号 number のキーを選ぶ
	void fill(JComboBox combo, Vector keylist, int number) {
		// The items are the texts the user sees, while keylist keeps the keys at the same indexes.
		String[] items = new String[keylist.size()];
		for (int i = 0; i < items.length; i++)
			items[i] = app.message.getMessage((String)keylist.get(i));
		refleshCombo(combo, items);
		// busy is set again because refleshCombo cleared it, and setSelectedIndex also fires an
		// action event.
		busy = true;
		for (int i = 0; i < items.length; i++) {
			// If no key's number equals number, the selection that filling left, the first item,
			// stays.
			if (number((String)keylist.get(i)) == number) combo.setSelectedIndex(i);
		}
		busy = false;
	}

	void setupKeyFields() {
		// selected gives -1 when no encryption is chosen, which matches neither WEP nor TKIP/AES,
		// so the page counts as ready.
		int enc = selected(encCombo, encKeys);
		boolean wep = (enc == number(Message.MesWEP));
		boolean psk = (enc == number(Message.MesTKIP) || enc == number(Message.MesAES));
		boolean ready = !(wep || psk);
		// Mode 0: the key and its retype must both be non-empty; whether they are equal is checked
		// only on NEXT.
		if (keyMode == 0) {
			keys[0].setEnabled(wep || psk);
			keys[1].setEnabled(wep || psk);
			if (wep || psk) ready = filled(keys[0]) && filled(keys[1]);
		} else {
			// Mode 1: WEP is ready as soon as the key under a selected radio button is filled, for
			// example with radio 2 selected and field 2 filled. The radios are always those of the
			// WEP page.
			JRadioButton[] radio = radios();
			for (int i = 0; i < 4; i++) {
				keys[i].setEnabled(wep);
				radio[i].setEnabled(wep);
				if (wep && radio[i].isSelected() && filled(keys[i])) ready = true;
			}
			keys[4].setEnabled(psk);
			if (psk) ready = filled(keys[4]);
		}
		// The ad-hoc page also needs its network name before NEXT is enabled.
		if (app.currentpage == Panel.AdhocAssPage)
			ready = ready && filled(app.contents[Panel.AdhocAssPage].p16jTextField3);
		nextButton.setEnabled(ready);
	}

	// NEXT on pages 5, 6 and 7: check the key, then keep the settings for Submit
	void nextSecurity() {
		Printer dev = app.currentDevice;
		int auth = selected(authCombo, authKeys);
		int enc = selected(encCombo, encKeys);
		boolean wep = (enc == number(Message.MesWEP));
		boolean psk = (enc == number(Message.MesTKIP) || enc == number(Message.MesAES));
		// Defaults to key 1; in mode 1 it becomes the number of the selected radio button.
		int wepind = 1;

		// A failed check shows its dialog through doRetypeMissError or checkKey and returns before
		// anything is stored.
		if (keyMode == 0 && (wep || psk)) {
			if (!keys[0].getText().equals(keys[1].getText())) {
				app.doRetypeMissError();
				return;
			}
			if (!checkKey(wep, keys[0].getText())) return;
		} else if (keyMode == 1 && wep) {
			JRadioButton[] radio = radios();
			for (int i = 0; i < 4; i++) {
				// Empty WEP fields are skipped, and each filled one must pass checkKey.
				if (filled(keys[i]) && !checkKey(true, keys[i].getText())) return;
				if (radio[i].isSelected()) wepind = i + 1;
			}
		} else if (keyMode == 1 && psk) {
			if (!checkKey(false, keys[4].getText())) return;
		}

		set(MyOID.brpsWLanAuthMode, new AsnInteger(auth));
		set(MyOID.brpsWLanEncryptMode, new AsnInteger(enc));
		if (wep) {
			// 使用する鍵番号と、入力された鍵
			set(MyOID.brpsWLanWepKeyIndex, new AsnInteger(wepind));
			// Mode 0 has a single WEP key, written as key 1; mode 1 writes each filled key of the
			// four under its own .n suffix.
			for (int i = 0; i < ((keyMode == 0) ? 1 : 4); i++) {
				String key = keys[i].getText();
				if (key.length() == 0) continue;
				String n = "." + (i + 1);
				// Example: "abcde" gives size 1 and type 2 (ASCII), and a 26-digit hex key gives
				// size 2 and type 1. checkKey has already limited the lengths to 5, 10, 13 or 26.
				boolean hex = (key.length() == 10 || key.length() == 26);
				// size 1: 64 bit, 2: 128 bit / type 1: hex, 2: ASCII
				dev.setVarbind(MyOID.brpsWLanWepKeySize + n, new AsnInteger((key.length() <= 10) ? 1 : 2));
				dev.setVarbind(MyOID.brpsWLanWepKeyType + n, new AsnInteger(hex ? 1 : 2));
				dev.setVarbind(MyOID.brpsWLanWepKey + n, octets(key));
				// Kept in plain form for setupChangingSettingPage, which shows the key in use.
				dev.WEPKey[i] = key;
			}
		} else if (psk) {
			// The passphrase comes from the first field in mode 0 and the fifth in mode 1; NetKey
			// keeps it for the change-setting page.
			dev.NetKey = keys[(keyMode == 0) ? 0 : 4].getText();
			set(MyOID.brpsWLanNetworkKey, octets(dev.NetKey));
		}
		if (app.currentpage == Panel.AdhocAssPage) {
			// AdHoc: 入力したネットワーク名とチャンネル
			Panel p = app.contents[Panel.AdhocAssPage];
			set(MyOID.brpsWLanName, octets(p.p16jTextField3.getText()));
			set(MyOID.brpsWLanCommMode, new AsnInteger(2));
			set(MyOID.brpsWLanChannel, new AsnInteger(Integer.parseInt((String)p.p16jComboBox3.getSelectedItem())));
		}
		// LEAP needs a user name and password on the EAP page, which go reaches with this page
		// pushed; every other mode goes straight to the summary.
		if (auth == number(Message.MesLEAP)) {
			set(MyOID.brpsWLanAuthEAP, new AsnInteger(number(Message.MesEAPLEAP)));
			go(Panel.EAPAuthPage);
		} else {
			toSummary();
		}
	}

	/**
	 * A WEP key is 5 or 13 characters, or 10 or 26 hex digits; a TKIP or AES key is 8 to 63
	 * characters. Otherwise the error is shown.
	 */
	boolean checkKey(boolean wep, String key) {
		// Lengths 10 and 26 are treated as hex before the ASCII lengths are tried. Example:
		// "abcdefghij" has 10 characters but is not hex, so it gets the hex error, while "abcdefg"
		// (7 characters) gets the ASCII error.
		int len = key.length();
		if (!wep) {
			// A TKIP or AES key only has its length checked, from 8 to 63.
			if (len >= 8 && len <= 63) return true;
			app.doTKIPKeyError();
		} else if (len == 10 || len == 26) {
			if (app.conf.isHexString(key)) return true;
			app.doInvalKeyHexError();
		} else {
			if (len == 5 || len == 13) return true;
			app.doInvalKeyASCError();
		}
		return false;
	}

	// NEXT on page 8: LEAP user ID and password
	void nextLEAPUser() {
		Panel p = app.contents[Panel.EAPAuthPage];
		String id = p.p21jTextField1.getText();
		String pw = p.p21jTextField2.getText();
		// The checks run in the order ID, password, retype; each shows its own dialog and stops
		// there. An empty ID or password passes isAscii.
		if (!isAscii(id)) {
			app.doLEAPIDError();
		} else if (!isAscii(pw)) {
			app.doLEAPPWError();
		} else if (!pw.equals(p.p21jTextField3.getText())) {
			app.doRetypeMissPassError();
		} else {
			app.currentDevice.EapID = id;
			app.currentDevice.EapPW = pw;
			set(MyOID.brpsWLanAuthUserID, octets(id));
			set(MyOID.brpsWLanAuthUserPass, octets(pw));
			toSummary();
		}
	}

	static boolean isAscii(String s) {
		for (int i = 0; i < s.length(); i++) {
			// Only printable ASCII from 0x20 (space) to 0x7e passes; control characters and
			// anything above, such as accented letters, fail.
			if (s.charAt(i) < 0x20 || s.charAt(i) > 0x7e) return false;
		}
		return true;
	}

	// IP アドレス //////////////////////////////////////////////////////////////////////////////////

	void ipMethod() {
		Panel p = app.contents[Panel.IpAddressPage];
		// The second radio button means a static address, and only then are the address, mask and
		// gateway fields enabled.
		boolean fixed = p.p05jRadioButton2.isSelected();
		p.IPText1.setEnabled(fixed);
		p.IPText2.setEnabled(fixed);
		p.IPText3.setEnabled(fixed);
		boolean ready = true;
		// For a static address, NEXT stays disabled while any of the first eight entries of
		// Panel.IPAddrlen is 0; DHCP is always ready.
		for (int i = 0; i < 8; i++) {
			if (fixed && Panel.IPAddrlen[i] == 0) ready = false;
		}
		p.p05jButton1.setEnabled(ready);
	}

	// NEXT on page 2: check the address, then return to the summary
	void nextIpAddress() {
		Panel p = app.contents[Panel.IpAddressPage];
		// Method 0 is the first radio button (DHCP) and 1 a static address; only a static address
		// is checked and stored.
		int method = p.p05jRadioButton1.isSelected() ? 0 : 1;
		if (method != 0) {
			String addr = p.IPText1.getText();
			String mask = p.IPText2.getText();
			String gw = p.IPText3.getText();
			try {
				MyUtility.isIP(addr);
				MyUtility.isIP(mask);
				MyUtility.isIP(gw);
				// ゲートウェイは同じセグメントにあること
				if (!MyUtility.isConfiguredIP(addr)
						|| (!gw.equals("0.0.0.0") && !app.conf.isEqualSegment(addr + "/" + mask, gw + "/" + mask)))
					throw new MyUtility.MyException("Illegal address!");
			} catch (Exception e) {
				app.doInvalAddrError();
				return;
			}
			set(MyOID.brpsTCPIPAddress, new AsnOctets(addr));
			set(MyOID.brpsTCPIPSubnetMask, new AsnOctets(mask));
			set(MyOID.brpsTCPIPGateway, new AsnOctets(gw));
		}
		set(MyOID.brpsTCPIPMethod, new AsnInteger(method));
		app.currentIpMethod = method;
		// back pops the page that opened the IP page from history and returns to it.
		back();
	}

	// 設定一覧 /////////////////////////////////////////////////////////////////////////////////////

	public void setupSettingPage() {
		Printer dev = app.currentDevice;
		Panel p = app.contents[Panel.SubmitSettingPage];
		// IP アドレスを設定しなければ自動
		if (dev.getValue(MyOID.brpsTCPIPMethod + ".0") == null)
			set(MyOID.brpsTCPIPMethod, new AsnInteger(0));
		// Each label shows the device's stored value as text, or "" when it is missing; the
		// channel is shown only for ad-hoc.
		p.p09jLabel1.setText(text(dev, MyOID.sysName + ".0"));
		p.p09jLabel2.setText(commModeText());
		p.p09jLabel2b.setText(modeText(1, getAuthMode(app, dev)));
		p.p09jLabel2c.setText(modeText(2, getEncMode(app, dev)));
		p.p09jLabel3.setText(text(dev, MyOID.brpsTCPIPAddress + ".0"));
		p.p09jLabel4.setText(text(dev, MyOID.brpsTCPIPGateway + ".0"));
		p.p09jLabel5.setText(isAdhoc() ? text(dev, MyOID.brpsWLanChannel + ".0") : "");
		p.p09jLabel6.setText(text(dev, MyOID.brpsWLanName + ".0"));
	}

	// what the PC must use after the printer has changed its settings
	public void setupChangingSettingPage() {
		Printer dev = app.currentDevice;
		Panel p = app.contents[Panel.ChangeSetting3Page];
		int enc = getEncMode(app, dev);
		String key = "";
		// The key shown is the one in use: for WEP the stored index picks from WEPKey (index 2
		// shows WEPKey[1]), for TKIP or AES it is the passphrase, and otherwise it is empty.
		if (enc == number(Message.MesWEP))
			key = dev.WEPKey[number(dev, MyOID.brpsWLanWepKeyIndex + ".0") - 1];
		else if (enc == number(Message.MesTKIP) || enc == number(Message.MesAES))
			key = dev.NetKey;
		p.p29jLabel4.setText(commModeText());
		p.p29jLabel5.setText(text(dev, MyOID.brpsWLanChannel + ".0"));
		p.p29jLabel6.setText(text(dev, MyOID.brpsWLanName + ".0"));
		p.p29jLabel7.setText(modeText(1, getAuthMode(app, dev)));
		p.p29jLabel8.setText(modeText(2, enc));
		p.p29jLabel9.setText(key);
	}

	String commModeText() {
		return app.message.getMessage(isAdhoc() ? "WS05040090" : "WS05040080");
	}

	// the text of authentication (column 1) or encryption (column 2) number
	String modeText(int column, int number) {
		// Returns the text of the first Modes row whose column maps to that number, or "" if none
		// does. Example: the number of TKIP finds WPAPSKTKIP and gives the TKIP text.
		for (int i = 0; i < Modes.length; i++) {
			if (number(Modes[i][column]) == number) return app.message.getMessage(Modes[i][column]);
		}
		return "";
	}

	// 共通 /////////////////////////////////////////////////////////////////////////////////////////

	public static int getAuthMode(SetupWiz app, Printer dev) {
		return number(dev, MyOID.brpsWLanAuthMode + ".0");
	}

	public static int getEncMode(SetupWiz app, Printer dev) {
		return number(dev, MyOID.brpsWLanEncryptMode + ".0");
	}

	public static int getEapMode(SetupWiz app, Printer dev) {
		return number(dev, MyOID.brpsWLanAuthEAP + ".0");
	}

	static int number(Printer dev, String oid) {
		AsnObject val = dev.getValue(oid);
		// A missing value reads as 0; Integer.decode also accepts 0x-prefixed hex and octal text
		// with a leading zero.
		if (val == null) return 0;
		return Integer.decode(val.toString()).intValue();
	}

	// MIB number of a mode's text key ([Authentication], [Encryption], [EAP])
	int number(String key) {
		try {
			// A configuration value that is not a number gives -1.
			return Integer.parseInt(app.conf.get(key));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	int selected(JComboBox combo, Vector keylist) {
		int i = combo.getSelectedIndex();
		// -1 when nothing is selected; otherwise the configured number of the key at that index.
		return (i < 0) ? -1 : number((String)keylist.get(i));
	}

	boolean isAdhoc() {
		// A missing comm mode reads as 0 and so counts as infrastructure.
		return number(app.currentDevice, MyOID.brpsWLanCommMode + ".0") >= 2;
	}

	JRadioButton[] radios() {
		Panel p = app.contents[Panel.AssociationWEPPage];
		return new JRadioButton[] {p.p20jRadioButton1, p.p20jRadioButton2, p.p20jRadioButton3, p.p20jRadioButton4};
	}

	static boolean filled(JTextField t) {
		return t.getText().length() > 0;
	}

	// a value of the device as text ("" when it has none)
	static String text(Printer dev, String oid) {
		AsnObject val = dev.getValue(oid);
		if (val == null) return "";
		// Octet strings go through MyUtility.getDecodedString; other values through toString.
		if (val instanceof AsnOctets) return MyUtility.getDecodedString((AsnOctets)val);
		return val.toString();
	}

	// 入力文字列はそのままの符号化でプリンタへ
	static AsnOctets octets(String s) {
		return new AsnOctets(MyUtility.getEncodedBytes(s));
	}

	// a scalar setting of the current device (".0" instance)
	void set(String oid, AsnObject val) {
		app.currentDevice.setVarbind(oid + ".0", val);
	}
}
