/*
 * Runs a fixed-size wizard window that walks the user through finding a device, choosing a
 * wireless network, entering security settings and submitting them. Each step is a numbered Panel
 * page held in a CardLayout. The constructor merges the ini properties and the command-line
 * arguments into one Config, builds every page, builds one modal progress or error dialog per
 * task, and then shows the first page. changePage drives the wizard: it shows the card for
 * currentpage and runs that page's setup, such as a device search, a network search or filling the
 * security combos, and it calls itself after changing currentpage to skip pages. Searches and
 * submits go through Device, Network and Submit objects, and their status is read only after the
 * modal dialog is hidden. Closing the window, or quitting on Mac, opens the interrupt confirmation
 * instead of exiting.
 */
import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJQuitHandler;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.InetAddress;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.WindowConstants;

public class SetupWiz extends JDialog implements ActionListener {
	
	/**
	 * The main window and every page panel are 600 by 400 pixels; the constructor uses these sizes
	 * for each entry of contents and for the window itself.
	 */
	static int PanelWidth = 600;
	static int PanelHeight = 400;
	/**
	 * Size of the modal progress and error dialogs and of the panel inside each one;
	 * AddDialogWidth is used only for the network-add dialog and here equals DialogWidth.
	 */
	static int DialogWidth = 520;
	static int DialogHeight = 300;
	static int AddDialogWidth = 520;
	/**
	 * Delay in milliseconds before the welcome page advances on its own, so the splash stays up
	 * for two seconds.
	 */
	static int SplashTimer = 2000;

	/**
	 * Read through Property at construction; its values are merged into conf before the
	 * command-line arguments.
	 */
	static String IniFileName = "wdsw.ini";

	Config conf;
	CardLayout cl = new CardLayout();
	String title;
	/**
	 * One panel per wizard page, indexed by the Panel page constants from 0 to Panel.MaxPage minus
	 * one; the same index, as text, is the card name in the CardLayout.
	 */
	Panel[] contents;

	/**
	 * Index of the page on screen; changePage reads it, and any value at or past Panel.MaxPage
	 * ends the program.
	 */
	int currentpage;

	// 各ダイヤログ類
	JDialog devfinddlg;
	/**
	 * Every dialog here is a modal child of this window, built once in the constructor and shown
	 * again by the matching do method each time it is needed.
	 */
	JDialog netfinddlg;
	JDialog submitdlg;
	JDialog netadddlg;
	JDialog interruptdlg;
	JDialog secattentdlg;	// SC
	JDialog conferrdlg;			// Config Error
	JDialog invlclerrdlg;		// Invalid Local Address
	JDialog commerrdlg;			// Communication Error
	JDialog addrerrdlg;			// Invalid Address
	JDialog keyascerrdlg;		// Invalid Key (ASCII)
	JDialog keyhexerrdlg;		// Invalid Key (HEX)
	JDialog retypeerrdlg;		// Re-type miss
	JDialog TKIPerrdlg;			// TKIP key error
	JDialog LEAPIDerrdlg;		// LEAP ID (username) error
	JDialog LEAPPWerrdlg;		// LEAP Password key error
	JDialog retypeerrpassdlg;	// Re-type miss (Password)

	/**
	 * Panels holding each dialog's content; the device search, network search and submit panels
	 * also provide the progress bar handed to Device, Network and Submit.
	 */
	Panel devfindpanel;
	Panel netfindpanel;
	Panel submitpanel;
	Panel netaddpanel;
	Panel interruptpanel;
	Panel secattentpanel;	// SC
	Panel conferrpanel;
	Panel invlclerrpanel;	// Invalid Local Address
	Panel commerrpanel;
	Panel addrerrpanel;
	Panel keyascerrpanel;
	Panel keyhexerrpanel;
	Panel retypeerrpanel;
	Panel TKIPerrpanel;
	Panel LEAPIDerrpanel;
	Panel LEAPPWerrpanel;
	Panel retypeerrpasspanel;

	// ローカルネットワークインターフェース用ダイアログ
	NetIF nif;

	// バインドアドレス
	InetAddress bindaddr = null;

	// 検索インスタンス
	Device dev;
	/**
	 * Each worker object is created together with its progress dialog in the constructor and
	 * reused for every search or submit.
	 */
	Network net;
	Submit sub;

	// カレントデバイス
	Printer currentDevice;
	/**
	 * Set to 0 when the device list is skipped because exactly one device was found, so later
	 * steps can locate the chosen printer in dev.prnlist.
	 */
	int currentDevIndex;
	int currentDevIFIndex;

	// シナリオインスタンス
	Sequence sinario;

	// 各メッセージ類
	Message message;

	// ネットワーク（ＳＳＩＤ）選択の保存領域
	int netListIndex;		// ネットワーク選択の項
	int curWLanMode;		// ワイヤレス通信モード
	String currentSSID;		// カレントＳＳＩＤ
	int currentIpMethod;	// IPメソッド

	// for Mac OS (un)support
	MacOSQuitHandler quitHandler;


	/**
	 * Order matters: conf must be filled before the Mac check, the debug flags, Message and the
	 * dialogs, because all of them read it. Each Integer.parseInt on a conf value throws
	 * NumberFormatException if that key is missing or not a number.
	 */
	public SetupWiz(String[] args) {
		// Close動作の設定
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// The close box does nothing by itself, so WinHandler turns it into the interrupt
		// confirmation rather than an exit.
		addWindowListener(new WinHandler(this));

		// プロパティの読み込み
		Property prop = new Property(IniFileName);
		conf = new Config();
		// The ini properties are merged first and the command-line arguments second.
		conf.set(prop);
		conf.set(args);

		// Set Running OS
		if (conf.get("RunningOS").length() == 0) {
			// 上位ランチャが渡さなかった場合は自己判断する
			String os = System.getProperty("os.name");
			// Only the first three letters of os.name are compared, ignoring case, so any name
			// starting with Mac is stored as "Mac"; any other name is stored as reported.
			if (os.substring(0, 3).equalsIgnoreCase("MAC")) {
				os = "Mac";
			}
			// Stored so the Mac check below, and any other reader of conf, sees one value whether
			// or not the launcher supplied it.
			conf.set("RunningOS", os);
		}

		// 要求の宛先 (未設定ならブロードキャスト)
		if (conf.hasConfig("SNMPDestination"))
			AbstractCommunication.broadcast = conf.get("SNMPDestination");

		// Set Java Version
		conf.set("JavaVersion", System.getProperty("java.version"));

		// for Mac OS support
		if (conf.get("RunningOS").equalsIgnoreCase("MAC")) {
			// Cmd-Xコマンドによる終了を検出するためハンドラを登録
			// ただし、Mac OSでは終了はcmd-qに統一する
			quitHandler = new MacOSQuitHandler(this, this);
		} 

		// デバッグオプション
		if (conf.hasConfig("DebugMode")) {
			// Dummy mode only fakes connections. Debug mode also sets dummySequence, which forces
			// the welcome page and makes changePage take its branch without the skip logic.
			if (conf.isDummy())
				SetupWizard.dummyConnect = true;
			if (conf.isDebug()) {
				SetupWizard.dummySequence = true;
				SetupWizard.dummyConnect = true;
			}
		}

		// インスタンス
		sinario = new Sequence(this);

		// メッセージをロード
		message = new Message(conf.get("Language"));
		// The window title, loaded in the configured language, is reused as the title of every
		// dialog below.
		this.title = message.getMessage("WS01000010");

		// パネルのインスタンスを配列に
		contents = new Panel[Panel.MaxPage];
		// All page panels are created before any is loaded or added, so every entry of contents
		// exists when LoadPanel runs.
		for (int i=0; i<Panel.MaxPage; i++) {
			contents[i] = new Panel(this, PanelWidth, PanelHeight);
		}

		// パネル領域
		for (int i=0; i<Panel.MaxPage; i++) {
			contents[i].setSize(PanelWidth, PanelHeight);
			contents[i].setLocation(0, 0);
			// LoadPanel(i) fills the panel with the widgets for page i, such as p03jTable1 on the
			// device list page; changePage later reads those widgets through the same index.
			contents[i].LoadPanel(i);	// パネルごとの内容を描画
			// The card name is the page index as text, matching the String.valueOf(currentpage)
			// that changePage passes to cl.show.
			cl.addLayoutComponent(String.valueOf(i), contents[i]);
			getContentPane().add(contents[i]);
		}
		getContentPane().setLayout(cl);

		// メッセージダイヤログ
		this.devfinddlg = new JDialog(this, true);
		// Each dialog ignores its close box, so it goes away only when code hides it; with a null
		// layout the added panel keeps its own size and position.
		devfinddlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		devfinddlg.getContentPane().setLayout(null);
		devfinddlg.setSize(new Dimension(DialogWidth, DialogHeight));
		devfinddlg.setResizable(false);
		// Centered on the screen for now; each do method centers it on this window with
		// setDialogLocation just before showing it.
		devfinddlg.setLocationRelativeTo(null);
		devfinddlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.devfindpanel = new Panel(this, DialogWidth, DialogHeight);
		this.devfindpanel.LoadPanel(Panel.DevFindPage);
		devfinddlg.getContentPane().add(this.devfindpanel);
		// Device receives the dialog and its progress bar. The three setters pass the SNMP
		// response timeout, the retry count and the WaitSetupConnect wait from conf.
		this.dev = new Device(this, devfinddlg, this.devfindpanel.devbar);
		this.dev.SetResTimeout(Integer.parseInt(conf.get("SNMPResponseTimeOut")));
		this.dev.SetRetryCount(Integer.parseInt(conf.get("SNMPRetryCount")));
		this.dev.SetSCTimeout(Integer.parseInt(conf.get("WaitSetupConnect")));

		this.netfinddlg = new JDialog(this, true);
		netfinddlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		netfinddlg.getContentPane().setLayout(null);
		netfinddlg.setSize(new Dimension(DialogWidth, DialogHeight));
		netfinddlg.setResizable(false);
		netfinddlg.setLocationRelativeTo(null);
		netfinddlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.netfindpanel = new Panel(this, DialogWidth, DialogHeight);
		this.netfindpanel.LoadPanel(Panel.NetFindPage);
		netfinddlg.getContentPane().add(this.netfindpanel);
		// Network gets the same timeout and retry values as Device, plus the search wait, the
		// connect wait limit and the assumed wireless network count.
		this.net = new Network(this, netfinddlg, this.netfindpanel.netbar);
		this.net.SetResTimeout(Integer.parseInt(conf.get("SNMPResponseTimeOut")));
		this.net.SetResRetry(Integer.parseInt(conf.get("SNMPRetryCount")));
		this.net.SetSearchWait(Integer.parseInt(conf.get("SNMPWaitTime")));
		this.net.SetWaitConnectMax(Integer.parseInt(conf.get("SNMPWaitConnectMax")));
		this.net.SetDefLanCount(Integer.parseInt(conf.get("AssumptiveWLanNetworkCount")));

		this.submitdlg = new JDialog(this, true);
		submitdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		submitdlg.getContentPane().setLayout(null);
		submitdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		submitdlg.setResizable(false);
		submitdlg.setLocationRelativeTo(null);
		submitdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.submitpanel = new Panel(this, DialogWidth, DialogHeight);
		this.submitpanel.LoadPanel(Panel.SubmitPage);
		submitdlg.getContentPane().add(this.submitpanel);
		// Submit gets no reference to this window here; doSubmit passes it in with each
		// StartSubmit call.
		this.sub = new Submit(submitdlg, this.submitpanel.subbar);
		this.sub.SetResTimeout(Integer.parseInt(conf.get("SNMPResponseTimeOut")));
		this.sub.SetResRetry(Integer.parseInt(conf.get("SNMPRetryCount")));

		this.netadddlg = new JDialog(this, true);
		netadddlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		netadddlg.getContentPane().setLayout(null);
		netadddlg.setSize(new Dimension(AddDialogWidth, DialogHeight));
		netadddlg.setResizable(false);
		netadddlg.setLocationRelativeTo(null);
		netadddlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.netaddpanel = new Panel(this, AddDialogWidth, DialogHeight);
		this.netaddpanel.LoadPanel(Panel.NetAddPage);
		// No worker object is attached to this dialog; doNetAdd only centers and shows it.
		netadddlg.getContentPane().add(this.netaddpanel);

		this.interruptdlg = new JDialog(this, true);
		interruptdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		interruptdlg.getContentPane().setLayout(null);
		interruptdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		interruptdlg.setResizable(false);
		interruptdlg.setLocationRelativeTo(null);
		interruptdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.interruptpanel = new Panel(this, DialogWidth, DialogHeight);
		this.interruptpanel.LoadPanel(Panel.InterruptPage);
		interruptdlg.getContentPane().add(this.interruptpanel);

		this.secattentdlg = new JDialog(this, true);
		secattentdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		secattentdlg.getContentPane().setLayout(null);
		secattentdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		secattentdlg.setResizable(false);
		secattentdlg.setLocationRelativeTo(null);
		secattentdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.secattentpanel = new Panel(this, DialogWidth, DialogHeight);
		// This dialog shows a network name that doSecureAttention writes into p105jLabel3 before
		// each showing.
		this.secattentpanel.LoadPanel(Panel.NetAttentionPage);
		secattentdlg.getContentPane().add(this.secattentpanel);

		// エラーダイヤログ
		this.conferrdlg = new JDialog(this, true);
		conferrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		conferrdlg.getContentPane().setLayout(null);
		conferrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		conferrdlg.setResizable(false);
		conferrdlg.setLocationRelativeTo(null);
		conferrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.conferrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.conferrpanel.LoadPanel(Panel.ConfigErrorPage);
		conferrdlg.getContentPane().add(this.conferrpanel);

		this.invlclerrdlg = new JDialog(this, true);
		invlclerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		invlclerrdlg.getContentPane().setLayout(null);
		invlclerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		invlclerrdlg.setResizable(false);
		invlclerrdlg.setLocationRelativeTo(null);
		invlclerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.invlclerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.invlclerrpanel.LoadPanel(Panel.InvLocalErrorPage);
		invlclerrdlg.getContentPane().add(this.invlclerrpanel);

		this.commerrdlg = new JDialog(this, true);
		commerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		commerrdlg.getContentPane().setLayout(null);
		commerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		commerrdlg.setResizable(false);
		commerrdlg.setLocationRelativeTo(null);
		commerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.commerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.commerrpanel.LoadPanel(Panel.CommErrorPage);
		commerrdlg.getContentPane().add(this.commerrpanel);

		this.addrerrdlg = new JDialog(this, true);
		addrerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addrerrdlg.getContentPane().setLayout(null);
		addrerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		addrerrdlg.setResizable(false);
		addrerrdlg.setLocationRelativeTo(null);
		addrerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.addrerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.addrerrpanel.LoadPanel(Panel.InvAddrErrorPage);
		addrerrdlg.getContentPane().add(this.addrerrpanel);

		this.keyascerrdlg = new JDialog(this, true);
		keyascerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		keyascerrdlg.getContentPane().setLayout(null);
		keyascerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		keyascerrdlg.setResizable(false);
		keyascerrdlg.setLocationRelativeTo(null);
		keyascerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.keyascerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.keyascerrpanel.LoadPanel(Panel.KeyAscErrorPage);
		keyascerrdlg.getContentPane().add(this.keyascerrpanel);

		this.keyhexerrdlg = new JDialog(this, true);
		keyhexerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		keyhexerrdlg.getContentPane().setLayout(null);
		keyhexerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		keyhexerrdlg.setResizable(false);
		keyhexerrdlg.setLocationRelativeTo(null);
		keyhexerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.keyhexerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.keyhexerrpanel.LoadPanel(Panel.KeyHexErrorPage);
		keyhexerrdlg.getContentPane().add(this.keyhexerrpanel);

		this.retypeerrdlg = new JDialog(this, true);
		retypeerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		retypeerrdlg.getContentPane().setLayout(null);
		retypeerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		retypeerrdlg.setResizable(false);
		retypeerrdlg.setLocationRelativeTo(null);
		retypeerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.retypeerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.retypeerrpanel.LoadPanel(Panel.RetypeErrorPage);
		retypeerrdlg.getContentPane().add(this.retypeerrpanel);

		this.TKIPerrdlg = new JDialog(this, true);
		TKIPerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		TKIPerrdlg.getContentPane().setLayout(null);
		TKIPerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		TKIPerrdlg.setResizable(false);
		TKIPerrdlg.setLocationRelativeTo(null);
		TKIPerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.TKIPerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.TKIPerrpanel.LoadPanel(Panel.TKIPErrorPage);
		TKIPerrdlg.getContentPane().add(this.TKIPerrpanel);

		this.LEAPIDerrdlg = new JDialog(this, true);
		LEAPIDerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		LEAPIDerrdlg.getContentPane().setLayout(null);
		LEAPIDerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		LEAPIDerrdlg.setResizable(false);
		LEAPIDerrdlg.setLocationRelativeTo(null);
		LEAPIDerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.LEAPIDerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.LEAPIDerrpanel.LoadPanel(Panel.LEAPIDErrorPage);
		LEAPIDerrdlg.getContentPane().add(this.LEAPIDerrpanel);

		this.LEAPPWerrdlg = new JDialog(this, true);
		LEAPPWerrdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		LEAPPWerrdlg.getContentPane().setLayout(null);
		LEAPPWerrdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		LEAPPWerrdlg.setResizable(false);
		LEAPPWerrdlg.setLocationRelativeTo(null);
		LEAPPWerrdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.LEAPPWerrpanel = new Panel(this, DialogWidth, DialogHeight);
		this.LEAPPWerrpanel.LoadPanel(Panel.LEAPPWErrorPage);
		LEAPPWerrdlg.getContentPane().add(this.LEAPPWerrpanel);

		this.retypeerrpassdlg = new JDialog(this, true);
		retypeerrpassdlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		retypeerrpassdlg.getContentPane().setLayout(null);
		retypeerrpassdlg.setSize(new Dimension(DialogWidth, DialogHeight));
		retypeerrpassdlg.setResizable(false);
		retypeerrpassdlg.setLocationRelativeTo(null);
		retypeerrpassdlg.setTitle(this.title);
		// ダイヤログパネルを作成
		this.retypeerrpasspanel = new Panel(this, DialogWidth, DialogHeight);
		this.retypeerrpasspanel.LoadPanel(Panel.RetypeErrorPassPage);
		retypeerrpassdlg.getContentPane().add(this.retypeerrpasspanel);

		// タイトルページ表示
		this.currentpage = Panel.WelcomePage;

		// 初期画面のセットアップ
		if (!(SetupWizard.dummySequence || conf.isTitle())) {
			// タイトルページをスキップ
			if (conf.isWired())
				this.currentpage = Panel.ConnectEthPage;
			else
				this.currentpage = Panel.ChangeSetting1Page;
		}

		// Uses the full panel size, so each card fills the window.
		this.setSize(PanelWidth, PanelHeight);
		setResizable(false);

		// 初期位置の指定
		int x = conf.getInitialX();
		int y = conf.getInitialY();
		// The window is centered only when both coordinates are negative; otherwise a negative
		// coordinate is clamped to 0, so x = -5 and y = 30 place it at (0, 30).
		if ((x < 0) && (y < 0)) {
			setLocationRelativeTo(null);
		} else {
			if (x < 0) x = 0;
			if (y < 0) y = 0;
			setLocation(x, y);
		}

		this.setTitle(this.title);
		// Shown before the first changePage; this window was not created modal, so setVisible
		// returns and the constructor continues.
		this.setVisible(true);

		// タイトルページは SplashTimer 後に次へ
		if (this.currentpage == Panel.WelcomePage) {
			// One-shot timer: Tick runs on the Swing event thread after SplashTimer milliseconds
			// and moves to the device list only if the page has not changed in the meantime.
			javax.swing.Timer splash = new javax.swing.Timer(SplashTimer, new Tick());
			splash.setRepeats(false);
			splash.start();
		}

		// Shows the starting card and runs that page's setup.
		changePage(false);
	}

	public void actionPerformed(ActionEvent actionevent) {
	}

	/**
	 * back is true when arriving from a later page; the searches then do not run again, and the
	 * network list keeps the row already selected. Callers set currentpage first. Cases that skip
	 * a page set currentpage and call changePage again, so one call can pass through several
	 * pages, and the outer call resumes its own remaining lines after the inner call returns.
	 */
	public void changePage(boolean back) {
		// Moving past the last page ends the process, with exit status 0 when the title page is
		// enabled and SetupWizard.exitstatus otherwise.
		if (this.currentpage >= Panel.MaxPage) {
			// タイトル表示ありの場合は 0 で終了する
			if (conf.isTitle()) {
				System.exit(0);
			} else {
				System.exit(SetupWizard.exitstatus);
			}
		} else {
			// ページ表示
			cl.show(this.getContentPane(), String.valueOf(this.currentpage));
		}
		repaint();

		// The dummy sequence runs the same page setup as the normal branch below, but it never
		// skips a page and does not fill in the network name labels on the association pages.
		if (SetupWizard.dummySequence) {
			switch (currentpage) {
			case Panel.DevlistAPPage:
				// ローカルデバイス検索
				if (!back) {
					int status;
					// Blocks until the search dialog closes; each of the three failure codes opens
					// its own error dialog, and any other status opens none.
					status = this.doDevFind(contents[Panel.DevlistAPPage].devListModel, contents[Panel.DevlistAPPage].p03jTable1);
					if (status == Device.DevStatusCommErr)
						doCommError();
					else if (status == Device.NifInvalLocalErr)
						doInvalLocalAddrError();
					else if (status == Device.NifAddrErr)
						doInvalAddrError();
				}
				break;

			case Panel.NetworkNamePage:
				// The combo is refilled from conf.getAvChannel for the value the current device
				// holds under that OID, so currentDevice must be set before this page is reached.
				this.sinario.refleshCombo(this.contents[Panel.NetworkNamePage].p06jComboBox1, this.conf.getAvChannel(this.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.2.0").toString()));
				break;

			case Panel.NetworkListPage:
				// ネットワーク一覧
				if (!back) {
					net.setOption(false, null, false, -1);
					int error = this.doNetFind(contents[Panel.NetworkListPage].netListModel, contents[Panel.NetworkListPage].netListIndList, contents[Panel.NetworkListPage].p07jTable1);
					if (error > 0) doCommError();
					// -1 marks that no network has been chosen yet.
					netListIndex = -1;
				} else {
					// 無線設定から戻ってきたとき
					netListIndex = this.contents[Panel.NetworkListPage].p07jTable1.getSelectedRow();
				}
				break;

			case Panel.AssociationPage:
				// 無線設定
				sinario.setupAuthCombo(this.contents[Panel.AssociationPage].p08jComboBox1,
									this.contents[Panel.AssociationPage].p08jComboBox2,
									this.contents[Panel.AssociationPage].p08jTextField1,
									this.contents[Panel.AssociationPage].p08jTextField2,
									null, null, null,
									this.contents[Panel.AssociationPage].p08jButton1,
									0);
				break;

			case Panel.AdhocAssPage:
				// ADHOC 無線設定
				sinario.setupAuthCombo(this.contents[Panel.AdhocAssPage].p16jComboBox1,
									this.contents[Panel.AdhocAssPage].p16jComboBox2,
									this.contents[Panel.AdhocAssPage].p16jTextField1,
									this.contents[Panel.AdhocAssPage].p16jTextField2,
									null, null, null,
									this.contents[Panel.AdhocAssPage].p16jButton1,
									0);
				break;

			case Panel.AssociationWEPPage:
				// 無線設定
				sinario.setupAuthCombo(this.contents[Panel.AssociationWEPPage].p20jComboBox1,
									this.contents[Panel.AssociationWEPPage].p20jComboBox2,
									this.contents[Panel.AssociationWEPPage].p20jTextField1,
									this.contents[Panel.AssociationWEPPage].p20jTextField2,
									this.contents[Panel.AssociationWEPPage].p20jTextField3,
									this.contents[Panel.AssociationWEPPage].p20jTextField4,
									this.contents[Panel.AssociationWEPPage].p20jTextField5,
									this.contents[Panel.AssociationWEPPage].p20jButton1,
									1);
				break;

			case Panel.SubmitSettingPage:
				// 設定一覧
				sinario.setupSettingPage();
				break;

			case Panel.ChangeSetting3Page:
				sinario.setupChangingSettingPage();
				break;

			default:
				break;
			}

		} else {

			switch (currentpage) {
			// Same page setup as the dummy branch, plus two things: the device and network list
			// pages are skipped when there is only one choice, unless conf is in manual mode, and
			// the security pages show the network name.
			case Panel.DevlistAPPage:
				// ローカルデバイス検索
				if (!back) {
					int status;
					status = this.doDevFind(contents[Panel.DevlistAPPage].devListModel, contents[Panel.DevlistAPPage].p03jTable1);
					if (status == Device.DevStatusCommErr)
						doCommError();
					else if (status == Device.NifInvalLocalErr)
						doInvalLocalAddrError();
					else if (status == Device.NifAddrErr)
						doInvalAddrError();
					// manual index でない場合、デバイスが一つで且つコントロールがない場合は飛ばす
					if (!conf.isManualMode()) {
						// With exactly one row and manual mode off, the device list is skipped:
						// the first printer found becomes current and the wizard moves straight to
						// the network list, whose search runs inside the nested changePage.
						if (contents[Panel.DevlistAPPage].p03jTable1.getRowCount() == 1) {
							currentDevice = (Printer)dev.prnlist.get(0);
							currentDevIndex = 0;	// 後処理で必要になる
							currentpage = Panel.NetworkListPage;
							changePage(false);
						}
					}
				}
				break;

			case Panel.NetworkNamePage:
				this.sinario.refleshCombo(this.contents[Panel.NetworkNamePage].p06jComboBox1, this.conf.getAvChannel(this.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.2.0").toString()));
				break;

			case Panel.NetworkListPage:
				// ネットワーク一覧
				if (!back) {
					net.setOption(false, null, false, -1);
					int error = this.doNetFind(contents[Panel.NetworkListPage].netListModel, contents[Panel.NetworkListPage].netListIndList, contents[Panel.NetworkListPage].p07jTable1);
					// A positive search status opens the communication error dialog, but the flow
					// then continues with whatever the list now holds.
					if (error > 0) doCommError();
					// manual index でない場合、ネットワークが一つで且つコントロールがない場合通り過ぎる
					if (!conf.isManualMode()) {
						// If exactly one network is found, it becomes the selection. If the
						// device's configured name is SETUP, compared ignoring case, the list page
						// is skipped and the wizard goes to the ad hoc security page or the
						// network name page. Otherwise the list stays on screen with index 0
						// chosen.
						if (net.numNet == 1) {
							// カレントネットワーク情報取得
							netListIndex = 0;
							this.sinario.updateNetworkList(netListIndex);

							// ネットワーク名が "SETUP" だったら表示を飛ばす
							String tmpname = this.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0").toString();
							if (tmpname.equalsIgnoreCase("SETUP")) {
								// ADHOC モードか否かで 無線(電界強度) か 無線(ADHOC用) に飛ぶ
								if (conf.isADHOC()) {
									// Adhoc
									this.currentpage = Panel.AdhocAssPage;
									changePage(false);
								} else {
									// Infrastructure or 自動選択
									this.currentpage = Panel.NetworkNamePage;
									changePage(false);
								}
							}
						} else {
							// ネットワークが二つ以上の場合で、"SETUP" 以外がひとつだけの場合
							if (net.numNetWoSetup == 1) {
								// そのネットワークだけを得る
								int netindex = -1;
								// Network i is read under the OID suffix "." + (i + 1), so i = 0
								// reads ".1"; the loop keeps the last index whose name is not
								// exactly "SETUP".
								for (int i=0; i<net.numNet; i++) {
									String indstr = "." + String.valueOf(i + 1);
									String lanname = net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2" + indstr).toString();
									if (!lanname.equals("SETUP")) {
										netindex = i;
									}
								}
								// If every name read is SETUP, netindex stays -1 and netListIndex
								// keeps its earlier value.
								if (netindex >= 0) {
									// ネットワーク情報を一時保存
									this.sinario.updateNetworkList(netindex);
									netListIndex = netindex;
								}

								// When not wired, ad hoc mode jumps to the security page and any
								// other mode stays on the list with no selection. When wired, the
								// jump happens only if sinario.checkSecurity approves the chosen
								// index.
								if (!conf.isWired()) {
									if (conf.isADHOC()) {
										// ADHOCモードであれば無線セキュリティに飛ぶ
										this.currentpage = Panel.AssociationPage; // 無線セキュリティ
										changePage(false);
									} else {
										// 他のモードであれば何もしない
										netListIndex = -1;
									}
								} else {
									// セキュリティ確認の結果により無線セキュリティに飛ぶ
									if (this.sinario.checkSecurity(netListIndex)) {
										// Next Call
										this.currentpage = Panel.AssociationPage;	// 無線セキュリティ
										changePage(false);
									}
								}
							} else {
								// 二つ以上あるか使用可能なネットワークが無い
								netListIndex = -1;
							}
						}
					} else {
						// 手動設定の場合
						netListIndex = -1;
					}
				} else {
					// 無線設定から戻ってきたとき
					netListIndex = this.contents[Panel.NetworkListPage].p07jTable1.getSelectedRow();
				}
				break;

			case Panel.AssociationPage:
				// 無線設定
				{
					String name;
					// With a selected row, the name comes from the searched network at OID suffix
					// netListIndex + 1. With -1 it falls back to the current device's own setting
					// at suffix ".0".
					if (netListIndex >= 0) {
						String indstr = "." + String.valueOf(netListIndex + 1);
						name = this.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2" + indstr).toString();
					} else {
						String indstr = ".0";
						name = this.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3" + indstr).toString();
					}
					this.contents[Panel.AssociationPage].p08jLabel7.setText(name);
					// セキュリティセットアップ
					sinario.setupAuthCombo(this.contents[Panel.AssociationPage].p08jComboBox1,
										this.contents[Panel.AssociationPage].p08jComboBox2,
										this.contents[Panel.AssociationPage].p08jTextField1,
										this.contents[Panel.AssociationPage].p08jTextField2,
										null, null, null,
										this.contents[Panel.AssociationPage].p08jButton1,
										0);
				}
				break;

			case Panel.AdhocAssPage:
				// AdHOC 無線設定
				sinario.setupAuthCombo(this.contents[Panel.AdhocAssPage].p16jComboBox1,
									this.contents[Panel.AdhocAssPage].p16jComboBox2,
									this.contents[Panel.AdhocAssPage].p16jTextField1,
									this.contents[Panel.AdhocAssPage].p16jTextField2,
									null, null, null,
									this.contents[Panel.AdhocAssPage].p16jButton1,
									0);
				break;

			case Panel.AssociationWEPPage:
				// EAPセキュリティ無線設定
				{
					String name;
					if (netListIndex >= 0) {
						String indstr = "." + String.valueOf(netListIndex + 1);
						name = this.net.dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2" + indstr).toString();
					} else {
						String indstr = ".0";
						name = this.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3" + indstr).toString();
					}
					this.contents[Panel.AssociationWEPPage].p20jLabel1.setText(name);
					// セキュリティセットアップ
					sinario.setupAuthCombo(this.contents[Panel.AssociationWEPPage].p20jComboBox1,
										this.contents[Panel.AssociationWEPPage].p20jComboBox2,
										this.contents[Panel.AssociationWEPPage].p20jTextField1,
										this.contents[Panel.AssociationWEPPage].p20jTextField2,
										this.contents[Panel.AssociationWEPPage].p20jTextField3,
										this.contents[Panel.AssociationWEPPage].p20jTextField4,
										this.contents[Panel.AssociationWEPPage].p20jTextField5,
										this.contents[Panel.AssociationWEPPage].p20jButton1,
										1);
				}
				break;

			case Panel.EAPAuthPage:
				// カスタム(IP)設定
				{
					// Shows the current device's network name, read at the same ".0" OID the
					// association pages use when no row is selected.
					String name = this.currentDevice.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0").toString();
					this.contents[Panel.EAPAuthPage].p21jLabel1.setText(name);
				}
				break;

			case Panel.SubmitSettingPage:
				// 設定一覧
				sinario.setupSettingPage();
				break;

			case Panel.ChangeSetting3Page:
				sinario.setupChangingSettingPage();
				break;

			default:
				break;
			}
		}
	}


	/**
	 * Runs once from the splash timer; the check leaves the page alone if it has already moved
	 * past the welcome page.
	 */
	class Tick implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (currentpage == Panel.WelcomePage) {
				currentpage = Panel.DevlistAPPage;
				changePage(false);
			}
		}
	}

	// インタフェース関連
	// 接続ネットワークタイプに依存しないシンタックスのみを提供する

	// デバイス(Printer)関連インタフェース群 //////////////////////////////////////////////////////////////////
	public void doNetIFReflesh(NetIFListModel list, JTable table) {
		// The interface dialog is pointed at the given model and table before refreshing, so the
		// refresh fills that table.
		nif.setTable(list, table);
		nif.reflesh();
	}

	// デバイスリストの検索。
	// Thread で consltネットワークを検索する。
	// 返り値は検索から復帰時のエラーコード。
	public int doDevFind(DeviceListModel list, JTable table) {
		// The search is started before the modal dialog is shown, because show() blocks this
		// thread until the dialog is hidden; the status is read only after that.
		dev.StartSearch(list, table);
		setDialogLocation(this, devfinddlg);
		devfinddlg.show();
		try { 
			// Pauses 100 ms after the dialog closes; an interrupt only ends the pause early.
			Thread.sleep(100); 
		} catch (Exception ie) { 
			// 待機の中断は無視する
		}
		// changePage treats DevStatusCommErr as a communication error, NifInvalLocalErr as no
		// usable local address and NifAddrErr as an invalid address.
		return dev.getStatus();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	// ネットワークリスト(無線) 関連インタフェース群 ///////////////////////////////////////////////////////
	// 検索
	public int doNetFind(NetworkListModel list, Vector index, JTable table) {
		// Searches through currentDevice, so a device must already be chosen. The list, index
		// vector and table are filled by the search, and the status is read after the modal dialog
		// is hidden; changePage treats a positive value as an error.
		net.StartSearch(this.currentDevice, list, index, table);
		setDialogLocation(this, netfinddlg);
		netfinddlg.show();
		return net.getStatus();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	// 設定送信関連
	public int doSubmit() {
		// submit を行う
		sub.StartSubmit(this, this.currentDevice);
		setDialogLocation(this, submitdlg);
		submitdlg.show();
		return sub.getStatus();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 詳細設定
	// ネットワークの追加
	public void doNetAdd() {
		setDialogLocation(this, netadddlg);
		netadddlg.show();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 中断確認
	public void doInterrupt() {
		// Reached from the close box and from the Mac quit handler; the dialog is modal, so the
		// caller waits until it is hidden.
		setDialogLocation(this, interruptdlg);
		interruptdlg.show();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 使用可能なインタフェースが無い
	public void doInvalLocalAddrError() {
		setDialogLocation(this, invlclerrdlg);
		invlclerrdlg.show();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Security Attention
	public void doSecureAttention(String name) {
		// The name is written before the dialog is shown, so the dialog names the network it
		// refers to.
		secattentpanel.p105jLabel3.setText(name);
		setDialogLocation(this, secattentdlg);
		secattentdlg.show();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 再入力が正しくない
	public void doRetypeMissError() {
		setDialogLocation(this, retypeerrdlg);
		retypeerrdlg.show();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 無線設定が正しくない
	public void doConfigError() {
		setDialogLocation(this, conferrdlg);
		conferrdlg.show();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// 通信エラーが発生した
	public void doCommError() {
		// Opened by changePage after a failed device or network search.
		setDialogLocation(this, commerrdlg);
		commerrdlg.show();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// IPアドレス設定が正しくない
	public void doInvalAddrError() {
		setDialogLocation(this, addrerrdlg);
		addrerrdlg.show();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// KEYアドレス設定が正しくない(ASC)
	public void doInvalKeyASCError() {
		setDialogLocation(this, keyascerrdlg);
		keyascerrdlg.show();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// KEYアドレス設定が正しくない(HEX)
	public void doInvalKeyHexError() {
		setDialogLocation(this, keyhexerrdlg);
		keyhexerrdlg.show();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// TKIP設定が正しくない
	public void doTKIPKeyError() {
		setDialogLocation(this, TKIPerrdlg);
		TKIPerrdlg.show();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// LEAP IDが正しくない
	public void doLEAPIDError() {
		setDialogLocation(this, LEAPIDerrdlg);
		LEAPIDerrdlg.show();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// LEAP Passwordが正しくない
	public void doLEAPPWError() {
		setDialogLocation(this, LEAPPWerrdlg);
		LEAPPWerrdlg.show();
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// パスワードの再入力が正しくない
	public void doRetypeMissPassError() {
		setDialogLocation(this, retypeerrpassdlg);
		retypeerrpassdlg.show();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// ダイヤログの表示位置を設定
	public void setDialogLocation(JDialog parent, JDialog dlg) {
		// Centers dlg on parent: with the parent at (100, 50), sized 600 by 400, and a 520 by 300
		// dialog, it lands at (140, 100). Integer division drops fractions, and a dialog larger
		// than its parent is placed left of or above the parent's corner.
		Point p = parent.getLocation();
		Dimension pd = parent.getSize();
		Dimension d = dlg.getSize();
		dlg.setLocation(p.x + (pd.width - d.width) / 2, p.y + (pd.height - d.height) / 2);
	}


	//////////////////////////////////////////////////////////////////////////////////////////
	class WinHandler implements WindowListener {
		SetupWiz parent;

		WinHandler(SetupWiz parent) {
			this.parent = parent;
		}

		public void windowActivated(WindowEvent e) { }
		public void windowClosed(WindowEvent e) { }
		/**
		 * The window ignores its close box, so this is the only close behavior: the interrupt
		 * confirmation.
		 */
		public void windowClosing(WindowEvent e) {
			doInterrupt();
		}
		public void windowDeactivated(WindowEvent e) { }
		public void windowDeiconified(WindowEvent e) { }
		public void windowIconified(WindowEvent e) { }
		public void windowOpened(WindowEvent e) { }
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Mac OS 環境での終了(cmd-q)および About メニューのハンドラ。
	// 終了要求を受けた場合は中断確認ダイヤログを表示する。
	//
	// CAVEAT:  このクラスを実際に利用する場合はapple.jarがクラスパスに通っている必要がある。
	static class MacOSQuitHandler implements MRJQuitHandler, MRJAboutHandler {
		/**
		 * parent is the window the About dialog is centered on, and owner receives quit requests;
		 * the constructor call in SetupWiz passes the same window for both.
		 */
		SetupWiz parent;
		private final SetupWiz owner;

		MacOSQuitHandler(SetupWiz owner, SetupWiz parent) {
			this.owner = owner;
			this.parent = parent;
			// Both handlers are registered in the constructor, so creating the object is all the
			// setup needed.
			MRJApplicationUtils.registerQuitHandler(this);
			MRJApplicationUtils.registerAboutHandler(this);
		}

		public void handleQuit() {
			// Quit asks for confirmation instead of exiting.
			owner.doInterrupt();
		}

		public void handleAbout() {
			// The constructor shows the modal dialog itself, so no reference is kept.
			new AboutDialog(this, parent);
		}

		/**
		 * Modal About box with a fixed text label and an OK button that hides it.
		 */
		public static class AboutDialog extends JDialog implements ActionListener {
			private final MacOSQuitHandler handler;

			AboutDialog(MacOSQuitHandler handler, JDialog parent) {
				this.handler = handler;
				// Set modal before show(), so the show() at the end blocks the constructor, and
				// handleAbout, until OK hides the dialog.
				this.setModal(true);
				this.setResizable(false);
				this.setTitle("About SetupWizard");
				this.setSize(300, 200);
				this.getContentPane().setLayout(null);
				this.setLocationRelativeTo(null);

				MultiLineLabel lbl = new MultiLineLabel();
				lbl.setLocation(20, 50);
				lbl.setSize(260, 50);
				lbl.setFont(new Font("Times", Font.PLAIN, 14));
				// The label shows the literal with its first nine characters removed.
				lbl.setText("@(#)$Id: SetupWizard,v 2.03 2005/09/08\nCopyright(C) 2004,2005 Example Corp.".substring(9));
				lbl.setVisible(true);

				JButton btn = new JButton();
				btn.setLocation(100, 130);
				btn.setSize(100, 30);
				btn.setFont(new Font("Times", Font.PLAIN, 14));
				btn.setText("OK");
				btn.setVisible(true);
				btn.addActionListener(this);

				this.getContentPane().add(lbl);
				this.getContentPane().add(btn);
				// Centers the dialog on the parent after sizing, replacing the screen-centered
				// position set above.
				handler.owner.setDialogLocation(parent, this);
				this.show();
			}

			public void actionPerformed(ActionEvent e) {
				// Hiding the dialog releases the blocked show() call in the constructor.
				this.hide();
			}

		}
	}
}
