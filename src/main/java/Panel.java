/*
 * Builds each wizard page and each small dialog screen onto this one Swing panel at fixed pixel
 * positions. The constructor loads shared images and derives four fonts from the owner's
 * configuration. LoadPanel picks one builder by page number; the builder makes components through
 * the factory helpers at the bottom, gives buttons action commands, registers the owner's sinario
 * as their listener and adds them. Components needed after a build, such as tables, models,
 * inputs, value labels and progress bars, are kept in fields. The nested PlainDocument subclasses
 * replace field documents and switch a NEXT or OK button as text is typed or removed.
 */
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Layout is absolute: every component gets fixed coordinates from the constants below or from
 * literals in the builders, so moving one component usually means shifting its neighbours by hand
 * as well.
 */
public class Panel extends JPanel {
	// set layout parameter
	static final int MaxPage = 16;	// number of normal pages
	// Normal page number  ----------------
	static final int WelcomePage        =  0;
	/**
	 * Each normal page number matches one case in LoadPanel; they run one apart from 0 to 15,
	 * which is why MaxPage, the count of normal pages, is 16.
	 */
	static final int DevlistAPPage      =  1;
	static final int IpAddressPage      =  2;
	static final int NetworkNamePage    =  3;
	static final int NetworkListPage    =  4;
	static final int AssociationPage    =  5;
	static final int AdhocAssPage       =  6;
	static final int AssociationWEPPage =  7;
	static final int EAPAuthPage        =  8;
	static final int SubmitSettingPage  =  9;
	static final int ConnectEthPage     = 10;
	static final int DisconnEthPage     = 11;
	static final int ChangeSetting1Page = 12;
	static final int ChangeSetting2Page = 13;
	static final int ChangeSetting3Page = 14;
	static final int CompletePage       = 15;
	// Dialog page number  ----------------
	static final int DevFindPage        =100;
	/**
	 * Dialog screens are numbered from 100, well clear of the normal range 0 to MaxPage - 1, so
	 * one int passed to LoadPanel can name either kind without clashing.
	 */
	static final int NetFindPage        =101;
	static final int SubmitPage         =102;
	static final int NetAddPage         =103;
	static final int InterruptPage		=104;
	static final int NetAttentionPage	=105;
	static final int ConfigErrorPage	=106;
	static final int InvLocalErrorPage	=107;
	static final int CommErrorPage		=108;
	static final int InvAddrErrorPage	=109;
	static final int KeyAscErrorPage	=110;
	static final int KeyHexErrorPage	=111;
	static final int RetypeErrorPage	=112;
	static final int TKIPErrorPage		=113;
	static final int LEAPIDErrorPage	=114;
	static final int LEAPPWErrorPage	=115;
	static final int RetypeErrorPassPage =116;
	// common parameter
	static final int l0pos = 15;
	/**
	 * l0pos and l0width span the full-width text rows from x 15 to 580. l3pos/l3width and
	 * l4pos/l4width give the form pages' caption column (from x 55, 190 wide) and input column
	 * (from x 285, 185 wide). Builders often add small literal offsets to these.
	 */
	static final int l0width = 565;
	/**
	 * Titles use l0w by t0h at (l0pos, t0pos), so a title covers x 15 to 375 and y 10 to 58, over
	 * the white header block.
	 */
	static final int l0w = 360;
	static final int tblwidth = 540;
	static final int l1pos = 30;
	static final int l1width = 545;
	static final int l2pos = 30;
	static final int l2width = 440;
	static final int l3pos = 55;
	static final int l3width = 190;
	static final int l4pos = 285;
	static final int l4width = 185;
	static final int t0pos = 10;
	static final int t0h = 48;
	/**
	 * First content row. The thin border under the title goes at t1pos + t0h - 3 = 65 + 48 - 3 =
	 * 110 on plain pages, and 25 lower, at 135, on the association, ad-hoc, WEP and EAP pages.
	 */
	static final int t1pos = 65;
	// button position constant
	static final int b0xpos = 25;
	/**
	 * Bottom-row slots on the normal pages: b0xpos holds HELP, b1xpos BACK, b2xpos NEXT and b3xpos
	 * CANCEL. With b0width 125, BACK spans 200 to 325, NEXT 330 to 455 and CANCEL 460 to 585,
	 * leaving 5-pixel gaps.
	 */
	static final int b1xpos = 200;
	static final int b2xpos = 330;
	static final int b3xpos = 460;
	/**
	 * The bottom row sits at y 340. The welcome page's test button uses b0ypos - b0height = 310,
	 * and the association page's ADVANCED button a literal 310, so each stacks directly above
	 * HELP.
	 */
	static final int b0ypos = 340;
	static final int b0width  = 125;	// button1 width
	
	static final int b0height = 30;	// button height
	/**
	 * The border strip starts at x 15 and is 570 wide, so it ends at 585 like the CANCEL button.
	 * It is only 2 pixels tall, and each page chooses its y.
	 */
	static final int BoaderLeft = 15;
	static final int BoarderWidth = 570;
	static final int BoarderHeight = 2;
	// bitmap position constant
	static final int ImgTop = 0;
	/**
	 * The white block and the header image abut: WhiteLeft + WhiteWidth = 0 + 370 = ImgLeft. Both
	 * are 59 tall, so together they form one band 600 pixels wide across the top.
	 */
	static final int ImgLeft = 370;
	static final int ImgWidth = 230;
	static final int ImgHeight = 59;
	static final int WhiteTop = 0;
	static final int WhiteLeft = 0;
	static final int WhiteWidth = 370;
	static final int WhiteHeight = 59;
	// bitmap file name
	static final String BmpName = "header.gif";
	/**
	 * Names are passed straight to ImageIcon(String), so they are read as file paths relative to
	 * the working directory. A missing file does not throw; the label simply shows no picture.
	 */
	static final String WhiteName = "white.gif";
	static final String NoticeName = "notice.gif";
	static final String ExclamName = "07attention.gif";
	static final String ConnectImg = "17pc_device_cable.gif";
	static final String DisconImg = "18pc_device_wireless.gif";
	static final String KeyMarkImg = "37key.gif";
	static final String NotePCImg = "31laptop_accesspoint.gif";
	static final String BoarderImg = "boarder.gif";
	// font configure
	final String FontName = "Times New Roman";
	// dialog box layout parameter
	static final int dlgTitleLen = 380;		// label: title
	/**
	 * Dialog titles run from x 65 for 380 pixels and message blocks from x 50 for 430. The error
	 * dialogs compute their button x values as literals: 260 - 55 = 205 for OK and 260 - 210 = 50
	 * for HELP.
	 */
	static final int dlgTitlePos = 65;		// label: title
	static final int dlgLabelLen = 430;		// label:messages
	static final int dlgLabelPos = 50;		// label:messages
	static final int dlgBtnPos	= 205;		// button: push OK
	static final int dlgBtnWidth = 110;		// button: push OK
	static final int dlg2BtnPos0 = 120;		// button: push CANCEL
	static final int dlg2BtnPos1 = 290;		// button: push CANCEL

	// local icon
	Icon icon;		// bitmap images
	/**
	 * Each Icon is loaded once in the constructor and shared by the builders. bitmap() wraps it in
	 * a new JLabel each time, so one Icon can back labels on many pages.
	 */
	Icon white;
	Icon notice;
	Icon exclam;
	Icon keymark;
	Icon notepc;
	Icon boarder;
	
	/**
	 * The builders use three things from the owner: conf for settings such as help-file names and
	 * fonts, message for most visible strings by message key, and sinario as the ActionListener
	 * for buttons and several combo boxes and checkboxes.
	 */
	SetupWiz parent;// for reference for classes
	/**
	 * Built once in the constructor; the builders pass one of these four to their components, and
	 * IconTextRenderer reads smallfont through its panel.
	 */
	Font hugefont;
	Font largefont;
	Font middlefont;
	Font smallfont;

	/**
	 * Each bar is set only by its own progress dialog builder and stays null until that dialog has
	 * been built. The field lets whoever runs the long task move the bar.
	 */
	JProgressBar devbar;	// progress bar components
	JProgressBar netbar;
	JProgressBar subbar;

	/**
	 * devListModel and netListModel are replaced by a fresh model each time their page is built,
	 * so rows from an earlier build are not carried over.
	 */
	NetIFListModel nifListModel;
	DeviceListModel devListModel;
	NetworkListModel netListModel;

	/**
	 * Reset to an empty Vector whenever the network list page is built.
	 */
	Vector netListIndList;

	// Wireless device list components
	MultiLineLabel p03jLabel1;
	JTable p03jTable1;
	JButton p03jButton1;
	MultiLineLabel p03jLabel3;	// instruction mesage3

	// IP address components
	IPText IPText1;
	IPText IPText2;
	IPText IPText3;
	/**
	 * p05jRadioButton1 carries the DHCP command; every IPTextListener checks its selection before
	 * it tracks field lengths.
	 */
	JRadioButton p05jRadioButton1;
	JRadioButton p05jRadioButton2;
	/**
	 * NEXT of the address page; IPTextListener switches it on and off while the STATIC choice is
	 * selected.
	 */
	JButton p05jButton1;
	
	// Network Name components
	LimitedText p06jTextField1;
	JComboBox p06jComboBox1;
	JCheckBox p06jCheckBox1;
	JButton p06jButton1;

	// Ad-hoc association components
	LimitedPasswd p16jTextField1;
	LimitedPasswd p16jTextField2;
	LimitedText p16jTextField3;		// Network name
	JComboBox p16jComboBox1;
	JComboBox p16jComboBox2;
	JComboBox p16jComboBox3;		// channel
	JButton p16jButton1;
	KeyTextListener p16listener1;
	KeyTextListener p16listener2;

	// Netowork list components
	JButton p07jButton1;
	JTable p07jTable1;
	
	// Association components
	JButton p08jButton1;
	/**
	 * Built with empty text and kept as a field so its text can be set after the builder returns.
	 * The same holds for p20jLabel1, p21jLabel1, the p09jLabel value labels and p105jLabel3.
	 */
	JLabel p08jLabel7;
	JComboBox p08jComboBox1;
	JComboBox p08jComboBox2;
	LimitedPasswd p08jTextField1;	// PSK
	LimitedPasswd p08jTextField2;	// PSK(confirm)
	KeyTextListener p08listener1;
	KeyTextListener p08listener2;

	// Association WEP components
	
	JLabel p20jLabel1;
	JComboBox p20jComboBox1;
	JComboBox p20jComboBox2;
	LimitedPasswd p20jTextField1;	// WEP1
	LimitedPasswd p20jTextField2;	// WEP2
	LimitedPasswd p20jTextField3;	// WEP3
	LimitedPasswd p20jTextField4;	// WEP4
	LimitedPasswd p20jTextField5;	// Passphrase
	JLabel p20jLabel5;
	
	JButton p20jButton1;
	JRadioButton p20jRadioButton1;	// WEP1
	JRadioButton p20jRadioButton2;	// WEP2
	JRadioButton p20jRadioButton3;	// WEP3
	JRadioButton p20jRadioButton4;	// WEP4

	KeyTextListener p20listener1;	// Text events listener(WEP1)
	KeyTextListener p20listener2;	// Text events listener(WEP2)
	KeyTextListener p20listener3;	// Text events listener(WEP3)
	KeyTextListener p20listener4;	// Text events listener(WEP4)
	KeyTextListener p20listener5;	// Text events listener(passphrase)

	// EAP components
	JLabel p21jLabel1;
	JButton p21jButton1;
	LimitedText p21jTextField1;		// Identity
	LimitedPasswd p21jTextField2;	// Password
	LimitedPasswd p21jTextField3;	// Confirm Password
	KeyTextListener p21listener1;
	KeyTextListener p21listener2;
	KeyTextListener p21listener3;

	// Available parameter list components
	JLabel p09TjLabel4b;	// auth mode
	JLabel p09TjLabel4c;	// encrypt alorithm
	JLabel p09TjLabel5;		// IP Address
	JLabel p09TjLabel6;		// default gateway
	JLabel p09TjLabel7;		// channel
	JLabel p09TjLabel8;		// network name
	JLabel p09jLabel1;
	JLabel p09jLabel2;
	JLabel p09jLabel2b;
	JLabel p09jLabel2c;
	JLabel p09jLabel3;
	JLabel p09jLabel4;
	JLabel p09jLabel5;
	JLabel p09jLabel6;
	JCheckBox p09jCheckBox1;
	JButton p09jButton1;

	// Re-setting message components
	JCheckBox p09jCheckBox2;

	// Connect Ethernet cable components
	JCheckBox p25jCheckBox1;

	// Cannot confirmed... components
	JLabel p28jLabel4;
	JLabel p28jLabel5;
	JLabel p28jLabel6;
	JLabel p28jLabel7;
	JLabel p28jLabel8;
	JButton p28jButton1;
	JCheckBox p28jCheckBox1;
	
	// Cannot confirmed... components(PSK)
	JLabel p29jLabel4;	// mode
	JLabel p29jLabel5;	// channel
	JLabel p29jLabel6;	// SSID
	JLabel p29jLabel7;	// auth mode
	JLabel p29jLabel8;	// enc. mode
	JLabel p29jLabel9;	// enc. key
	JButton p29jButton1;
	JCheckBox p29jCheckBox1;

	// Add network dialog components
	LimitedText p103jTextField1;
	JCheckBox p103jCheckBox1;
	JComboBox p103jComboBox1;
	JButton p103jButton1;

	JLabel p105jLabel3;	// network name

	// panel constructor
	Panel(SetupWiz par, int w, int h) {
		// Must be set before the font code, which reads every size, face and style through
		// parent.conf.
		parent = par;
		// read images
		icon = new ImageIcon(BmpName);	// header image
		white = new ImageIcon(WhiteName);// white square
		notice = new ImageIcon(NoticeName);// notice mark
		exclam = new ImageIcon(ExclamName);
		keymark = new ImageIcon(KeyMarkImg);
		notepc = new ImageIcon(NotePCImg);
		boarder = new ImageIcon(BoarderImg);
		// Read font size configure parameter
		float sizerate = 1.25f;
		// Each size is the configured number times 1.25, truncated by the cast: 16 gives 20, and
		// 11 gives 13.75, which becomes 13. A setting that Float.parseFloat cannot read throws
		// here, and the panel is never built.
		int hugesize    = (int)(sizerate * Float.parseFloat(parent.conf.get("HugeFontSize")));
		int largesize   = (int)(sizerate * Float.parseFloat(parent.conf.get("LargeFontSize")));
		int middlesize  = (int)(sizerate * Float.parseFloat(parent.conf.get("MiddleFontSize")));
		int smallsize   = (int)(sizerate * Float.parseFloat(parent.conf.get("SmallFontSize")));
		// make fonts
		if (parent.conf.get("HugeFontStyle").equalsIgnoreCase("BOLD"))
			hugefont = new Font(parent.conf.get("HugeFont"), Font.BOLD, hugesize);
		else 
			hugefont = new Font(parent.conf.get("HugeFont"), Font.PLAIN, hugesize);
		// Only the huge font honours a style setting; the large, middle and small fonts are always
		// plain.
		largefont  = new Font(parent.conf.get("LargeFont"), Font.PLAIN, largesize);
		middlefont = new Font(parent.conf.get("MiddleFont"), Font.PLAIN, middlesize);
		smallfont  = new Font(parent.conf.get("SmallFont"), Font.PLAIN, smallsize);

		// With no layout manager, components keep exactly the bounds the factory helpers set, and
		// nothing repositions them when the panel is resized.
		setLayout(null);
		setSize(w, h);
	}

	// procedure for load each panel
	public void LoadPanel(int page)
	{		
		// An exception from a builder is swallowed, and printed only when debugLevel is above 0.
		// Components the builder added before the throw stay on the panel, so a failure part way
		// leaves a half-built page. A page number with no case adds nothing, and no builder
		// removes what is already on the panel.
		try {
			switch(page) {
			case WelcomePage:        panelWelcome();        break;
			case DevlistAPPage:      panelDevlistAP();      break;
			case IpAddressPage:      panelIpAddress();      break;
			case NetworkNamePage:    panelNetworkName();    break;
			case NetworkListPage:    panelNetworkList();    break;
			case AssociationPage:    panelAssociation();    break;
			case AdhocAssPage:       panelAdhocAssociation();break;
			case AssociationWEPPage: panelAssociationWEP(); break;
			case EAPAuthPage:        panelEAPAuth();        break;
			case SubmitSettingPage:  panelSubmitSetting();  break;
			case ConnectEthPage:     panelConnectEth();     break;
			case DisconnEthPage:     panelDisconnEth();     break;
			case ChangeSetting1Page: panelChangeSetting1(); break;
			case ChangeSetting2Page: panelChangeSetting2(); break;
			case ChangeSetting3Page: panelChangeSetting3(); break;
			case CompletePage:       panelComplete();       break;
			case DevFindPage:        panelDevFind();        break;
			case NetFindPage:        panelNetFind();        break;
			case SubmitPage:         panelSubmit();         break;
			case NetAddPage:         panelNetAdd();         break;
			case InterruptPage:      panelInterrupt();      break;
			case NetAttentionPage:   panelNetSecAtt();      break;
			case ConfigErrorPage:    panelConfigError();    break;
			case InvLocalErrorPage:  panelInvalLocal();     break;
			case CommErrorPage:      panelCommError();      break;
			case InvAddrErrorPage:   panelInvAddr();        break;
			case KeyAscErrorPage:    panelKeyAscError();    break;
			case KeyHexErrorPage:    panelKeyHexError();    break;
			case RetypeErrorPage:    panelRetypeError();    break;
			case TKIPErrorPage:      panelTKIPError();      break;
			case LEAPIDErrorPage:    panelLEAPIDError();    break;
			case LEAPPWErrorPage:    panelLEAPPWError();    break;
			case RetypeErrorPassPage: panelRetypeErrorPass(); break;
			}
		} catch (Exception e) {
			// Only the exception's toString goes to stderr, without a stack trace.
			if (SetupWizard.debugLevel >0)
				System.err.println(e);
		}
	}

	/**
	 * Builds the opening page: title, an OS line picked from the RunningOS setting, five text rows
	 * and the bottom buttons, plus BACK and an ERRDLG button that appear only under test settings.
	 */
	private void panelWelcome() {
		String ver = parent.conf.get("RunningOS");
		String verstr;
		// WINDOWS matches ignoring case; otherwise only the first three characters are compared,
		// so "MacOS" matches MAC. A value shorter than three characters that isn't WINDOWS makes
		// substring throw; nothing has been added yet, so LoadPanel leaves the page empty. A null
		// value throws at the first test.
		if (ver.equalsIgnoreCase("WINDOWS"))
			verstr = parent.message.getMessage("WS01000020");
		else if (ver.substring(0,3).equalsIgnoreCase("MAC"))
			verstr = parent.message.getMessage("WS01000030");
		else
			verstr = "Unknown OS";
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS02010010"));
		// The OS string follows the message after a line break, so this 40-pixel label holds two
		// lines.
		MultiLineLabel jLabel2 = multiline(l1pos, t1pos, l1width, 40, middlefont, parent.message.getMessage("WS02010020") + "\n" + verstr);

		MultiLineLabel jLabel3 = multiline(l1pos, 120, l1width, 50, middlefont, parent.message.getMessage("WS02010030"));
		// The text rows start at y 170 and step by 32 (170, 202, 234, 266). Each is 32 tall and
		// the full l1width wide, so they touch without overlapping, and the 50-tall row above ends
		// exactly at 170.
		MultiLineLabel jLabel4 = multiline(l1pos, 170, l1width, 32, middlefont, parent.message.getMessage("WS02010040"));
		MultiLineLabel jLabel5 = multiline(l1pos, 202, l1width, 32, middlefont, parent.message.getMessage("WS02010050"));
		MultiLineLabel jLabel6 = multiline(l1pos, 234, l1width, 32, middlefont, parent.message.getMessage("WS02010060"));
		MultiLineLabel jLabel7 = multiline(l1pos, 266, l1width, 32, middlefont, parent.message.getMessage("WS02010070"));

		JButton jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));
		// Stacked at y 310, one button height above HELP; it is placed only when dummySequence is
		// set.
		JButton jButton5 = button(b0xpos, b0ypos - b0height , b0width, b0height, middlefont, "Dialog");

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h - 3, BoarderWidth, BoarderHeight, boarder);
		// ActionCommand setting
		jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("HELP");
		jButton5.setActionCommand("ERRDLG");
		
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// add componets to the panel
		add(jLabel1);
		add(jLabel2);
		add(jLabel3);
		add(jLabel4);
		add(jLabel5);
		add(jLabel6);
		add(jLabel7);
		// BACK is only placed when debugLevel is above 1; otherwise the opening page offers no way
		// back.
		if (SetupWizard.debugLevel > 1)
			add(jButton2);	// for test only
		add(jButton1);
		add(jButton3);
		if (SetupWizard.dummySequence)
		    add(jButton5);	// for test only
		// HELP is placed only when this page's help-file entry in conf is non-empty; a null entry
		// would throw at length(). The same test, with each page's own key, guards HELP on the
		// other pages.
		if (parent.conf.get("WS02010HelpFile").length() > 0)
			add(jButton4);
		// Bitmaps go in last on purpose. Swing paints a null-layout panel's children with the
		// first-added on top, so the header images and border lie beneath the title and text that
		// overlap them.
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	/**
	 * Builds the device list page: a single-selection table of devices in a scroll pane, a REFRESH
	 * button, a notice row and the bottom buttons. The model is rebuilt empty on each build, with
	 * five column titles from messages.
	 */
	private void panelDevlistAP() {
		String[] title = {parent.message.getMessage("WS03020040"),parent.message.getMessage("WS03020050"),parent.message.getMessage("WS03020060"),parent.message.getMessage("WS03020070"),parent.message.getMessage("WS03020080")};
		devListModel = new DeviceListModel(title);	// top row of the table

		p03jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS03020010"));
		p03jLabel3 = multiline(l0pos, t1pos, l0width, 37, middlefont, parent.message.getMessage("WS03020020") + "\n" + parent.message.getMessage("WS03020030"));
		// Once the table sits in the scroll pane, its own bounds no longer matter. The scroll pane
		// gets the same x 30, y 105, 540 by 115, and it is what gets added.
		p03jTable1 = table(l1pos, t1pos + 40, tblwidth, 115, smallfont, devListModel);

		JButton jButton4 = button(b0xpos, 220, b0width, b0height, middlefont, parent.message.getMessage("WS99010070"));	// Re-scan button

		// The notice icon at x 25 and its caption at x 75 form one row at y 257 to 260, with the
		// explanation below it from x 100.
		JLabel notIcon = bitmap(b0xpos, 257, 26, 26, notice);
		JLabel jLabel4 = label(b0xpos + 50, 260, l1width, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS03020090"));
		MultiLineLabel jLabel2 = multiline(100, 280, l1pos + 450, 50, middlefont, parent.message.getMessage("WS03020100"));

		// NEXT is kept in a field, unlike BACK and CANCEL, so it can be switched from outside this
		// method; it starts enabled here.
		p03jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);

		JScrollPane scroll = new JScrollPane(p03jTable1);
		scroll.setLocation(l1pos, t1pos + 40);
		scroll.setSize(tblwidth, 115);
		scroll.setOpaque(false);
		// The header is a separate component. The font that table() sets on the table does not
		// reach it, so it is set here.
		JTableHeader header = p03jTable1.getTableHeader();
		header.setFont(smallfont);
		p03jTable1.setColumnSelectionAllowed(false);
		// At most one row can be selected, and only as a whole row, never single cells or columns.
		p03jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// ActionCommand setting
		p03jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("REFRESH");
		jButton5.setActionCommand("HELP");
		// Button event listener setting
		p03jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		//  add components to the panel
		add(p03jLabel1);
		add(jLabel2);
		add(p03jLabel3);
		add(jButton2);
		add(notIcon);
		add(jLabel4);
		add(p03jButton1);
		add(jButton3);
		add(jButton4);
		if (parent.conf.get("WS03020HelpFile").length() > 0)
			add(jButton5);
		add(bmp);
		add(lbmp);
		add(scroll);
	}

	/**
	 * Builds the address page: DHCP and STATIC radio buttons, three IPText fields that start
	 * disabled, and the bottom buttons. The first two fields get IPTextListener documents so NEXT
	 * follows what is typed; the third has none.
	 */
	private void panelIpAddress() {
		// component initialize
		ButtonGroup bg = new ButtonGroup();
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS04000010"));
		MultiLineLabel jLabel2 = multiline(l0pos, t1pos, l0width, 37, largefont, parent.message.getMessage("WS04000020"));
		// The choices sit at y 120 and 156, 36 apart. The three field rows then follow at 192, 222
		// and 252, 30 apart, with captions at x 110 and fields at x 265.
		p05jRadioButton1 = radio(b0xpos + 30, 120, 475, 30, middlefont, parent.message.getMessage("WS04000030"));
		p05jRadioButton2 = radio(b0xpos + 30, 120 + 36, 475, 30, middlefont, parent.message.getMessage("WS04000050"));
		JLabel jLabel3 = label(l3pos + 55, 120 + 72, l3width - 40, 20, middlefont, SwingConstants.LEFT, parent .message.getMessage("WS04000060"));
		IPText1 = iptext(l4pos - 20, 120 + 72, l4width - 5, 20, middlefont);
		JLabel jLabel4 = label(l3pos + 55, 222, l3width - 40, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS04000070"));
		IPText2 = iptext(l4pos - 20, 222, l4width - 5, 20, middlefont);
		JLabel jLabel5 = label(l3pos + 55, 252, l3width - 40, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS04000080"));
		IPText3 = iptext(l4pos - 20, 252, l4width - 5, 20, middlefont);

		p05jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));		

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h - 3, BoarderWidth, BoarderHeight, boarder);

		// The address fields get listeners 0-3 and the subnet fields get listeners 4-7. These
		// numbers are the IPAddrlen slots, empty on a new page.
		IPAddrlen = new int[8];
		IPTextListener[] ipaddrlsn = new IPTextListener[4];
		for (int i = 0; i < 4; i++) {
			ipaddrlsn[i] = new IPTextListener(this, i);
		}
		IPText1.setDocument(ipaddrlsn);
		IPTextListener[] subnetlsn = new IPTextListener[4];
		for (int i = 0; i < 4; i++) {
			subnetlsn[i] = new IPTextListener(this, i + 4);
		}
		IPText2.setDocument(subnetlsn);
		// setting for compornets
		p05jRadioButton1.setSelected(true);
		IPText1.setEnabled(false);
		IPText2.setEnabled(false);
		IPText3.setEnabled(false);
		// ActionCommand setting
		p05jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton5.setActionCommand("HELP");
		// The radio commands go to sinario like the buttons' commands; nothing in this class
		// enables the fields when STATIC is picked.
		p05jRadioButton1.setActionCommand("DHCP");
		p05jRadioButton2.setActionCommand("STATIC");
		// Button event listener setting
		p05jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		p05jRadioButton1.addActionListener(parent.sinario);
		p05jRadioButton2.addActionListener(parent.sinario);
		// for button group(radio buttons for address mode)
		bg.add(p05jRadioButton1);
		bg.add(p05jRadioButton2);

		//  add components to the panel
		add(jButton2);
		add(p05jButton1);
		add(jButton3);
		if (parent.conf.get("WS04000HelpFile").length() > 0)
			add(jButton5);
		add(jLabel1);
		add(jLabel2);
		add(p05jRadioButton1);
		add(p05jRadioButton2);
		add(jLabel3);
		add(jLabel4);
		add(jLabel5);
		add(IPText1);
		add(IPText2);
		add(IPText3);
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	// Network name panel
	private void panelNetworkName() {
		// A single empty entry gives the channel combo box one blank item; this method adds no
		// real channels.
		String[] channels = {""};	// for initialize only
		// Network name components
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS05020010"));
		MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, largefont, parent.message.getMessage("WS05020020"));

		JLabel jLabel3 = label(l3pos, 140, l3width + 20, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS05020030"));
		// Name field of up to 32 characters. Its document is replaced below, so the length rule
		// that applies while typing is the listener's.
		p06jTextField1 = limittext(l4pos, 140, l4width, 20, 32, middlefont);
		// The checkbox has empty text. Its caption is the separate multi-line label beside it at x
		// 80, which can wrap.
		p06jCheckBox1 = check(b0xpos + 30, 185, 20, 20, middlefont, "");
		MultiLineLabel jTextPane2 = multiline(b0xpos + 55, 190, l1pos + 450, 50, middlefont, parent.message.getMessage("WS05020040"));

		JLabel jLabel5 = label(l3pos, 240, l3width + 20, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS05020060"));
		p06jComboBox1 = combo(l4pos, 240, l4width, 24, middlefont, channels);

		p06jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);

		p06jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton5.setActionCommand("HELP");
		p06jCheckBox1.setActionCommand("ADHOC");
		p06jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		p06jCheckBox1.addActionListener(parent.sinario);

		// The channel list starts disabled. The ADHOC checkbox reports to sinario, and nothing in
		// this class enables the list.
		p06jComboBox1.setEnabled(false);
		// for confirmation of letters
		NetNameTextListener listener = new NetNameTextListener(this, p06jButton1);
		listener.setLength(32);
		p06jTextField1.setDocument(listener);
		// NEXT starts disabled unless dummySequence is set, and the first typed character turns it
		// on.
		if (!SetupWizard.dummySequence) 
			p06jButton1.setEnabled(false);

		// add components(objects) to panel
		add(jLabel1);
		add(jLabel3);
		add(jButton2);
		add(p06jButton1);
		add(jButton3);
		if (parent.conf.get("WS05020HelpFile").length() > 0)
			add(jButton5);
		add(jTextPane1);
		add(p06jTextField1);
		add(p06jCheckBox1);
		add(jTextPane2);
		add(jLabel5);
		add(p06jComboBox1);
		add(bmp);
		add(lbmp);
	}

	/**
	 * Builds the network list page: a table whose first column shows a type icon beside each name,
	 * a legend pairing the two icons with captions, REFRESH and ADD buttons, and the bottom
	 * buttons.
	 */
	private void panelNetworkList() {
		String[] title = {parent.message.getMessage("WS05040040"),parent.message.getMessage("WS05040050"), parent.message.getMessage("WS05040060"), parent.message.getMessage("WS05040070")};

		// A fresh model and index list on every build, so rows and indexes from an earlier scan do
		// not carry over.
		netListModel = new NetworkListModel(title);	// top row of the table
		netListIndList = new Vector();

		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS05040010"));
		MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, largefont, parent.message.getMessage("WS05040020"));
		p07jTable1 = table(l1pos, t1pos + 40, tblwidth, 115, smallfont, netListModel);
		JButton jButton4 = button(b0xpos, 220, b0width, b0height, middlefont, parent.message.getMessage("WS99010070"));	// Re-scan button
		// Legend icons at x 270 and 420, each 36 by 40, use the same image files that
		// IconTextRenderer draws in the table.
		JLabel icon1 = bitmap(270, 210, 36, 40, new ImageIcon(Network.APiconFile));
		MultiLineLabel jLabel2 = multiline(315, 225, 100, 40, middlefont, parent.message.getMessage("WS05040080"));

		JLabel icon2 = bitmap(420, 210, 36, 40, new ImageIcon(Network.ADHOCiconFile));
		MultiLineLabel jLabel3 = multiline(465, 225, 100, 40, middlefont, parent.message.getMessage("WS05040090"));
		JButton jButton5 = button(b0xpos, 270, b0width, b0height, middlefont, parent.message.getMessage("WS99010080"));
		MultiLineLabel jTextPane2 = multiline(160, 275, 420, 60, middlefont, parent.message.getMessage("WS05040100"));
		
		p07jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton6 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);

		JScrollPane scroll = new JScrollPane(p07jTable1);
		scroll.setLocation(l1pos, t1pos + 40);
		scroll.setSize(tblwidth, 115);
		scroll.setOpaque(false);
		JTableHeader header = p07jTable1.getTableHeader();
		header.setFont(smallfont);
		// Rows are 16 pixels, matching the 16-pixel name label in IconTextRenderer; the 13-pixel
		// icon label fits inside.
		p07jTable1.setRowHeight(16);
		p07jTable1.setColumnSelectionAllowed(false);
		p07jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// set icon column rendering
		p07jTable1.getColumnModel().getColumn(0).setCellRenderer(new IconTextRenderer(this));
		// Preferred widths total 160 + 60 + 165 + 45 = 430 against a 540-pixel scroll pane.
		// JTable's default resize mode stretches the columns to fill the width, so these act as
		// relative sizes.
		p07jTable1.getColumnModel().getColumn(0).setPreferredWidth(160);
		p07jTable1.getColumnModel().getColumn(1).setPreferredWidth(60);
		p07jTable1.getColumnModel().getColumn(2).setPreferredWidth(165);
		p07jTable1.getColumnModel().getColumn(3).setPreferredWidth(45);
		// ActionCommand setting
		p07jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("REFRESH");
		jButton5.setActionCommand("ADD");
		jButton6.setActionCommand("HELP");
		// Button event listener setting
		p07jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		jButton6.addActionListener(parent.sinario);
		//  add components to the panel
		add(jLabel1);
		add(jLabel2);
		add(jLabel3);
		add(icon1);
		add(icon2);
		add(jTextPane1);
		add(jButton2);
		add(p07jButton1);
		add(jButton3);
		add(jButton4);
		add(jTextPane2);
		add(jButton5);
		if (parent.conf.get("WS05040HelpFile").length() > 0)
			add(jButton6);
		add(bmp);
		add(lbmp);
		add(scroll);
	}

	/**
	 * Builds the key settings page: an empty value label, AUTH and SUB combo boxes that start with
	 * no items, two masked 26-character key fields that start disabled, an ADVANCED button and the
	 * bottom buttons.
	 */
	private void panelAssociation() {
		// Authentication string(dummy)
		String[] mode = {};
		String[] eap = {};

		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS06000010"));
		MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, largefont, parent.message.getMessage("WS06000020"));

		JLabel jLabel6 = label(l3pos, 168 - 65, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS06000070"));
		p08jLabel7 = label(l4pos, 168 - 65, l4width, 20, middlefont, SwingConstants.LEFT, "");
		JLabel jLabel3 = label(l3pos, 220 - 60, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS06000030"));
		// Each input sits 2 or 3 pixels above its 20-pixel caption because the input is taller:
		// the AUTH caption is at 220 - 60 = 160 and its 30-pixel combo at 217 - 60 = 157.
		p08jComboBox1 = combo(l4pos, 217 - 60, l4width, 30, middlefont, mode);
		JLabel jLabel2 = label(l3pos, 252 - 60, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS06000040"));
		p08jComboBox2 = combo(l4pos, 249 - 60, l4width, 30, middlefont, eap);

		JLabel jLabel5 = label(l3pos, 289 - 60, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS06000050"));
		p08jTextField1 = limitpass(l4pos, 287 - 60, l4width, 24, 26, middlefont);
		JLabel jLabel4 = label(l3pos, 324 - 60, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS06000060"));
		p08jTextField2 = limitpass(l4pos, 322 - 60, l4width, 24, 26, middlefont);

		JButton jButton5 = button(b0xpos, 310, b0width, b0height, middlefont, parent.message.getMessage("WS99010100"));		// advance setting button
		p08jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h + 22, BoarderWidth, BoarderHeight, boarder);

		// Reset to 0 on each build, as the ad-hoc, WEP and EAP pages also do, so a mode left from
		// an earlier visit does not carry over.
		parent.curWLanMode = 0;	// for initial mode
		// ActionCommand setting
		p08jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("HELP");
		jButton5.setActionCommand("ADVANCED");
		// JComboBox fires an ActionEvent with its action command when its selection changes, so
		// sinario hears AUTH or SUB as soon as an entry is picked.
		p08jComboBox1.setActionCommand("AUTH");
		p08jComboBox2.setActionCommand("SUB");
		// add Action listener
		p08jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		p08jComboBox1.addActionListener(parent.sinario);
		p08jComboBox2.addActionListener(parent.sinario);
		// TextEdit listener setting
		p08jTextField1.setEnabled(false);
		p08jTextField2.setEnabled(false);
		// Each key field gets its own KeyTextListener document. Each is built with both fields and
		// NEXT and limited to 26 characters, the same length the fields were made with.
		p08listener1 = new KeyTextListener(parent, p08jTextField1, p08jTextField2, p08jButton1);
		p08listener1.setLength(26);
		p08jTextField1.setDocument(p08listener1);
		p08listener2 = new KeyTextListener(parent, p08jTextField1, p08jTextField2, p08jButton1);
		p08listener2.setLength(26);
		p08jTextField2.setDocument(p08listener2);
		// add components(objects) to panel
		add(jLabel1);
		add(jTextPane1);
		add(jLabel6);
		add(p08jLabel7);
		add(jButton2);
		add(p08jButton1);
		add(jButton3);
		if (parent.conf.get("WS06000HelpFile").length() > 0)
			add(jButton4);
		add(jLabel3);
		add(p08jTextField1);
		add(jLabel5);
		add(p08jComboBox1);
		add(p08jComboBox2);
		add(jButton5);
		add(jLabel2);
		add(jLabel4);
		add(p08jTextField2);
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	// Ad-hoc association panel
	private void panelAdhocAssociation() {
		// Authentication/Algorithm string(dummy)
		String[] mode = {};
		String[] eap = {};
		// Fifteen fixed channel choices, "1" to "15". Their combo box gets no action command or
		// listener, so a choice is only known by reading its selection.
		String[] channels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};

		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS16000010"));
		MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, largefont, parent.message.getMessage("WS16000020"));

		JLabel jLabel6 = label(l3pos, 168 - 65, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS16000030"));
		// The name field is 24 tall and sits at y 101, 2 pixels above its caption at 103.
		p16jTextField3 = limittext(l4pos, 168 - 67, l4width, 24, 32, middlefont);
		JLabel jLabel7 = label(l3pos, 220 - 64, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS16000110"));
		p16jComboBox3 = combo(l4pos, 217 - 64, l4width, 24, middlefont, channels);
		JLabel jLabel3 = label(l3pos, 252 - 60, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS16000040"));
		p16jComboBox1 = combo(l4pos, 249 - 60, l4width, 30, middlefont, mode);
		JLabel jLabel2 = label(l3pos, 288 - 60, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS16000060"));
		p16jComboBox2 = combo(l4pos, 286 - 60, l4width, 30, middlefont, eap);

		JLabel jLabel5 = label(l3pos, 324 - 60, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS16000080"));
		p16jTextField1 = limitpass(l4pos, 322 - 60, l4width, 24, 26, middlefont);
		JLabel jLabel4 = label(l3pos, 360 - 60, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS16000100"));
		p16jTextField2 = limitpass(l4pos, 358 - 60, l4width, 24, 26, middlefont);

		p16jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h + 22, BoarderWidth, BoarderHeight, boarder);

		parent.curWLanMode = 0;	// for initial mode
		// ActionCommand setting
		p16jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("HELP");
		p16jComboBox1.setActionCommand("AUTH");
		p16jComboBox2.setActionCommand("SUB");
		// add Action listener
		p16jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		p16jComboBox1.addActionListener(parent.sinario);
		p16jComboBox2.addActionListener(parent.sinario);
		// TextEdit listener setting
		p16jTextField1.setEnabled(false);
		p16jTextField2.setEnabled(false);
		p16listener1 = new KeyTextListener(parent, p16jTextField1, p16jTextField2, p16jButton1);
		p16listener1.setLength(26);
		p16jTextField1.setDocument(p16listener1);
		p16listener2 = new KeyTextListener(parent, p16jTextField1, p16jTextField2, p16jButton1);
		p16listener2.setLength(26);
		p16jTextField2.setDocument(p16listener2);
        // SSID(Network Name) text box for ad-hoc
        NetNameTextListener listener = new NetNameTextListener(this, p16jButton1);
        listener.setLength(32);
        p16jTextField3.setDocument(listener);
        // NEXT starts disabled unless dummySequence is set.
        if (!SetupWizard.dummySequence)
            p16jButton1.setEnabled(false);

		// add components(objects) to panel
		add(jLabel1);
		add(jButton2);
		add(p16jButton1);
		add(jButton3);
		if (parent.conf.get("WS16000HelpFile").length() > 0)
			add(jButton4);
		add(jTextPane1);
		add(jLabel7);
		add(p16jComboBox3);
		add(jLabel3);
		add(p16jTextField1);
		add(jLabel5);
		add(p16jComboBox1);
		add(p16jComboBox2);
		add(jLabel2);
		add(jLabel4);
		add(jLabel6);
		add(p16jTextField2);
		add(p16jTextField3);
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	// WEP key panel
	private void panelAssociationWEP() {
		// Authentication/Algorithm string(dummy)
		String[] mode = {};
		String[] eap = {};
		// Groups the four key-slot radios so that exactly one is marked.
		ButtonGroup bg = new ButtonGroup();	// for button group(radio buttons for WEP key)
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS20000010"));
		MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, largefont, parent.message.getMessage("WS20000020"));

		JLabel jLabel4 = label(l3pos, 168 - 65, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS20000030"));
		p20jLabel1 = label(l4pos, 168 - 65, l4width, 20, middlefont, SwingConstants.LEFT, "");
		JLabel jLabel3 = label(l3pos, 186 - 41, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS20000040"));
		p20jComboBox1 = combo(l4pos, 183 - 43, l4width, 30, middlefont, mode);
		JLabel jLabel2 = label(l3pos, 214 - 42, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS20000050"));
		p20jComboBox2 = combo(l4pos, 211 - 44, l4width, 30, middlefont, eap);
		// Radio rows step by 27 from 241 - 44 = 197 to 278, with each key field one pixel lower
		// than its radio. The passphrase row follows at 306 to 307.
		p20jRadioButton1 = radio(l3pos, 241 - 44, 200, 30, middlefont, parent.message.getMessage("WS20000060"));
		p20jTextField1 = limitpass(l4pos, 242 - 44, l4width, 24, 26, middlefont);
		p20jRadioButton2 = radio(l3pos, 268 - 44, 200, 30, middlefont, parent.message.getMessage("WS20000070"));
		p20jTextField2 = limitpass(l4pos, 269 - 44, l4width, 24, 26, middlefont);
		p20jRadioButton3 = radio(l3pos, 295 - 44, 200, 30, middlefont, parent.message.getMessage("WS20000080"));
		p20jTextField3 = limitpass(l4pos, 296 - 44, l4width, 24, 26, middlefont);
		p20jRadioButton4 = radio(l3pos, 322 - 44, 200, 30, middlefont, parent.message.getMessage("WS20000090"));
		p20jTextField4 = limitpass(l4pos, 323 - 44, l4width, 24, 26, middlefont);
		p20jLabel5 = label(l3pos, 352 - 45, l3width + 25, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS20000100"));
		p20jTextField5 = limitpass(l4pos, 351 - 45, l4width, 24, 26, middlefont);

		p20jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h + 22, BoarderWidth, BoarderHeight, boarder);

		parent.curWLanMode = 0;	// for initial mode
		// ActionCommand setting
		p20jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("HELP");
		p20jComboBox1.setActionCommand("AUTH");
		p20jComboBox2.setActionCommand("SUB");
		// All four radios share the SELECT command, so a handler must tell them apart by event
		// source or by which one is selected.
		p20jRadioButton1.setActionCommand("SELECT");
		p20jRadioButton2.setActionCommand("SELECT");
		p20jRadioButton3.setActionCommand("SELECT");
		p20jRadioButton4.setActionCommand("SELECT");
		// add Action listener
		p20jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		p20jComboBox1.addActionListener(parent.sinario);
		p20jComboBox2.addActionListener(parent.sinario);
		p20jRadioButton1.addActionListener(parent.sinario);
		p20jRadioButton2.addActionListener(parent.sinario);
		p20jRadioButton3.addActionListener(parent.sinario);
		p20jRadioButton4.addActionListener(parent.sinario);
		// TextEdit listener setting
		p20jTextField1.setEnabled(false);
		p20jTextField2.setEnabled(false);
		p20jTextField3.setEnabled(false);
		p20jTextField4.setEnabled(false);
		p20jTextField5.setEnabled(false);
		p20jRadioButton1.setEnabled(false);
		p20jRadioButton2.setEnabled(false);
		p20jRadioButton3.setEnabled(false);
		p20jRadioButton4.setEnabled(false);
		// Each of the four key listeners is handed all four fields, all four radios and NEXT, with
		// a limit of 26, so an edit in any slot can be checked against the others.
		p20listener1 = new KeyTextListener(parent, p20jTextField1, p20jTextField2, p20jTextField3, p20jTextField4, p20jRadioButton1, p20jRadioButton2, p20jRadioButton3, p20jRadioButton4, p20jButton1);
		p20listener1.setLength(26);
		p20jTextField1.setDocument(p20listener1);
		p20listener2 = new KeyTextListener(parent, p20jTextField1, p20jTextField2, p20jTextField3, p20jTextField4, p20jRadioButton1, p20jRadioButton2, p20jRadioButton3, p20jRadioButton4, p20jButton1);
		p20listener2.setLength(26);
		p20jTextField2.setDocument(p20listener2);
		p20listener3 = new KeyTextListener(parent, p20jTextField1, p20jTextField2, p20jTextField3, p20jTextField4, p20jRadioButton1, p20jRadioButton2, p20jRadioButton3, p20jRadioButton4, p20jButton1);
		p20listener3.setLength(26);
		p20jTextField3.setDocument(p20listener3);
		p20listener4 = new KeyTextListener(parent, p20jTextField1, p20jTextField2, p20jTextField3, p20jTextField4, p20jRadioButton1, p20jRadioButton2, p20jRadioButton3, p20jRadioButton4, p20jButton1);
		p20listener4.setLength(26);
		p20jTextField4.setDocument(p20listener4);
		// The passphrase listener is built with its own field, null in the second field's place,
		// and NEXT, and it allows 64 characters.
		p20listener5 = new KeyTextListener(parent, p20jTextField5, null, p20jButton1);
		p20listener5.setLength(64);
		p20jTextField5.setDocument(p20listener5);

		bg.add(p20jRadioButton1);
		bg.add(p20jRadioButton2);
		bg.add(p20jRadioButton3);
		bg.add(p20jRadioButton4);
		// Selected once all four radios are in the group, so the first key slot is marked from the
		// start even though every radio is disabled.
		p20jRadioButton1.setSelected(true);
		// add components(objects) to panel
		add(jLabel1);
		add(jButton2);
		add(jLabel4);
		add(p20jLabel1);
		add(p20jButton1);
		add(jButton3);
		if (parent.conf.get("WS20000HelpFile").length() > 0)
			add(jButton4);
		add(jTextPane1);
		add(jLabel3);
		add(p20jComboBox1);
		add(p20jComboBox2);
		add(jLabel2);
		add(p20jRadioButton1);
		add(p20jTextField1);
		add(p20jRadioButton2);
		add(p20jTextField2);
		add(p20jRadioButton3);
		add(p20jTextField3);
		add(p20jRadioButton4);
		add(p20jTextField4);
		add(p20jLabel5);
		add(p20jTextField5);
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	// EAP switch panel
	private void panelEAPAuth() {
		// Authentication string(dummy)
		String[] eap = {};

		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS21000010"));
		MultiLineLabel jTextPane1 = multiline(l0pos, t1pos, l0width, 37, largefont, parent.message.getMessage("WS21000020"));

		// The caption column here is 5 pixels wider than on the other key pages (l3width + 30),
		// and the inputs move 20 to the right, to x 305.
		JLabel jLabel6 = label(l3pos, 168 - 65, l3width + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS21000030"));
		p21jLabel1 = label(l4pos, 168 - 65, l4width, 20, middlefont, SwingConstants.LEFT, "");
		JLabel jLabel3 = label(l3pos, 220 - 64, l3width + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS21000040"));
		JLabel jLabel2 = label(l3pos, 252 - 60, l3width + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS21000050"));
		p21jTextField1 = limittext(l4pos + 20, 249 - 59, l4width, 24, 32, middlefont);
		JLabel jLabel5 = label(l3pos, 288 - 60, l3width + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS21000060"));
		p21jTextField2 = limitpass(l4pos + 20, 286 - 60, l4width, 24, 26, middlefont);
		JLabel jLabel4 = label(l3pos, 324 - 60, l3width + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS21000070"));
		p21jTextField3 = limitpass(l4pos + 20, 322 - 60, l4width, 24, 26, middlefont);

		p21jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h + 22, BoarderWidth, BoarderHeight, boarder);

		parent.curWLanMode = 0;	// for initial mode
		// ActionCommand setting
		p21jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("HELP");
		// add Action listener
		p21jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		// NEXT starts enabled only when the dummyConnect test flag is set.
		if (SetupWizard.dummyConnect)	// for test only
			p21jButton1.setEnabled(true);
		else
			p21jButton1.setEnabled(false);
		// TextEdit listener setting
		p21listener1 = new KeyTextListener(parent, p21jTextField1, p21jTextField2, p21jTextField3, p21jButton1);
		p21listener1.setLength(64);
		p21jTextField1.setDocument(p21listener1);
		p21listener2 = new KeyTextListener(parent, p21jTextField1, p21jTextField2, p21jTextField3, p21jButton1);
		p21listener2.setLength(32);
		p21jTextField2.setDocument(p21listener2);
		p21listener3 = new KeyTextListener(parent, p21jTextField1, p21jTextField2, p21jTextField3, p21jButton1);
		p21listener3.setLength(32);
		p21jTextField3.setDocument(p21listener3);

		// add components(objects) to panel
		add(jLabel1);
		add(jButton2);
		add(p21jButton1);
		add(jButton3);
		if (parent.conf.get("WS21000HelpFile").length() > 0)
			add(jButton4);
		add(jTextPane1);
		add(jLabel3);
		add(jLabel2);
		add(p21jTextField1);
		add(jLabel5);
		add(p21jTextField2);
		add(jLabel4);
		add(p21jTextField3);
		add(jLabel6);
		add(p21jLabel1);
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	/**
	 * Builds the summary page: eight captions on the left, eight empty value labels beside them, a
	 * SETIP button by the second row, a checkbox that starts ticked, and the bottom buttons.
	 */
	private void panelSubmitSetting() {
		// component initialize
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS07000010"));
		MultiLineLabel jLabel2 = multiline(l0pos, t1pos, l0width, 40, largefont, parent.message.getMessage("WS07000020"));

		// Captions start at t1pos + 39 = 104, then jump to 146 for the second row and step by 20
		// down to 266. Each value label below shares its caption's y.
		JLabel jLabel3 = label(b0xpos + 20, t1pos + 39, 200, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS07000040"));
		JLabel jLabel4 = label(b0xpos + 20, t1pos + 81, 200, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS07000190"));
		p09TjLabel4b = label(b0xpos + 20, t1pos + 101, 200, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS07000200"));
		p09TjLabel4c = label(b0xpos + 20, t1pos + 121, 200, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS07000210"));
		p09TjLabel5 = label(b0xpos + 20, t1pos + 141, 200, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS07000060"));
		p09TjLabel6 = label(b0xpos + 20, t1pos + 161, 200, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS07000090"));
		p09TjLabel7 = label(b0xpos + 20, t1pos + 181, 200, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS07000230"));
		p09TjLabel8 = label(b0xpos + 20, t1pos + 201, 200, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS07000240"));

		// The value column's x is b0xpos + l0pos + 210 = 25 + 15 + 210 = 250, just past the
		// 200-pixel captions that start at 45.
		p09jLabel1 = label(b0xpos + l0pos + 210, t1pos + 39, l4width, 20, middlefont, SwingConstants.LEFT, "");
		p09jLabel2 = label(b0xpos + l0pos + 210, t1pos + 81, l4width, 20, middlefont, SwingConstants.LEFT, "");
		// SETIP sits at x 440, y 140, 150 wide, beside the second row.
		JButton jButton6 = button(b0xpos + l0pos + 400, t1pos + 75, b0width + 25, b0height, middlefont, parent.message.getMessage("WS07000270"));
		p09jLabel2b = label(b0xpos + l0pos + 210, t1pos + 101, l4width, 20, middlefont, SwingConstants.LEFT, "");
		p09jLabel2c = label(b0xpos + l0pos + 210, t1pos + 121, l4width, 20, middlefont, SwingConstants.LEFT, "");
		p09jLabel3 = label(b0xpos + l0pos + 210, t1pos + 141, l4width, 20, middlefont, SwingConstants.LEFT, "");
		p09jLabel4 = label(b0xpos + l0pos + 210, t1pos + 161, l4width, 20, middlefont, SwingConstants.LEFT, "");
		p09jLabel5 = label(b0xpos + l0pos + 210, t1pos + 181, l4width, 20, middlefont, SwingConstants.LEFT, "");
		p09jLabel6 = label(b0xpos + l0pos + 210, t1pos + 201, l4width, 20, middlefont, SwingConstants.LEFT, "");

		// The checkbox has no action command or listener, so its state has to be read with
		// isSelected.
		p09jCheckBox1 = check(b0xpos + 30, t1pos + 230, 20, 20, middlefont, "");

		MultiLineLabel jTextPane2 = multiline(b0xpos + 55, t1pos + 235, l1pos + 450, 40, middlefont, parent.message.getMessage("WS07000030"));

		JButton jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h + 17, BoarderWidth, BoarderHeight, boarder);

		p09jCheckBox1.setSelected(true);

		// ActionCommand setting
		jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton5.setActionCommand("HELP");
		jButton6.setActionCommand("SETIP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		jButton6.addActionListener(parent.sinario);
		// add components(objects) to panel
		add(jLabel1);
		add(jTextPane2);
		add(jLabel2);
		add(jLabel3);
		add(jLabel4);
		add(p09TjLabel4b);
		add(p09TjLabel4c);
		add(p09TjLabel5);
		add(p09TjLabel6);
		add(p09TjLabel7);
		add(p09TjLabel8);
		add(p09jLabel1);
		add(p09jLabel2);
		add(p09jLabel2b);
		add(p09jLabel2c);
		add(p09jLabel3);
		add(p09jLabel4);
		add(p09jLabel5);
		add(p09jLabel6);
		add(p09jCheckBox1);
		add(jButton1);
		add(jButton2);
		add(jButton3);
		if (parent.conf.get("WS07000HelpFile").length() > 0)
			add(jButton5);
		add(jButton6);
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	/**
	 * Builds the cable connection page: instructions, a picture, a checkbox with no listener whose
	 * state has to be read, and the bottom buttons.
	 */
	private void panelConnectEth() {

		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS25000030"));
		MultiLineLabel jLabel2 = multiline(l0pos, t1pos, 545, 37, middlefont, parent.message.getMessage("WS25000010"));
		p25jCheckBox1 = check(b0xpos + 45, 120, 545, 20, middlefont, parent.message.getMessage("WS25000020"));
		// The picture spans x 15 to 580 and y 120 to 340, reaching down to the top of the button
		// row.
		JLabel jImage1 = bitmap(l0pos, 120, l3width + 375, 220, new ImageIcon(ConnectImg));

		JButton jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h - 3, BoarderWidth, BoarderHeight, boarder);
		// ActionCommand setting
		jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("HELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		// add components to panel
		add(jLabel1);
		add(jLabel2);
		add(jImage1);
		add(p25jCheckBox1);
		add(jButton1);
		add(jButton2);
		add(jButton3);
		if (parent.conf.get("WS25000HelpFile").length() > 0)
			add(jButton4);
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	/**
	 * Builds the disconnect page: instructions and a picture. This page shows no BACK or CANCEL,
	 * only NEXT and the optional HELP.
	 */
	private void panelDisconnEth() {

		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS26000020"));
		MultiLineLabel jLabel2 = multiline(l0pos, t1pos, l0width, 40, middlefont, parent.message.getMessage("WS26000010"));
		MultiLineLabel jLabel3 = multiline(b0xpos + 35, 120, 520, 30, middlefont, parent.message.getMessage("WS26000030"));
		JLabel jImage1 = bitmap(l0pos, 120, l3width + 375, 220, new ImageIcon(DisconImg));

		JButton jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton4 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel bdr = bitmap(BoaderLeft, t1pos + t0h - 3, BoarderWidth, BoarderHeight, boarder);
		// Setup-only wizard setting
		if (parent.conf.isSetupOnly()) {
			jButton1.setText(parent.message.getMessage("WS99010030"));
			jLabel2 = multiline(l0pos, t1pos, l0width, 40, middlefont, parent.message.getMessage("WS26000040"));
		}
		// ActionCommand setting
		jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton4.setActionCommand("HELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton4.addActionListener(parent.sinario);
		// add components to panel
		add(jLabel1);
		add(jLabel2);
		add(jLabel3);
		add(jImage1);
		add(jButton1);
		if (parent.conf.get("WS26000HelpFile").length() > 0)
			add(jButton4);
		add(bmp);
		add(lbmp);
		add(bdr);
	}

	/**
	 * Builds the final page: a summary message, six detail lines, a CONFIRMED checkbox and a NEXT
	 * that starts disabled. Setup-only mode changes NEXT's text and one message.
	 */
	private void panelComplete() {
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS09000010"));
		// This 380-tall block is added second, so it is painted above the later lines it overlaps.
		// It is non-opaque, so they show through it.
		MultiLineLabel jTextPane2 = multiline(b0xpos + 5, t1pos + 25, l0width - 90, 380, largefont, parent.message.getMessage("WS09000020"));
		MultiLineLabel jLabel3 = multiline(b0xpos + 30, t1pos + 70, l1width, 35, middlefont, parent.message.getMessage("WS09000030"));

		JLabel jLabel4 = label(b0xpos + 40, t1pos + 95, l0w + 80, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS09000040"));
		JLabel jLabel5 = label(b0xpos + 40, t1pos + 115, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS09000050"));
		JLabel jLabel6 = label(b0xpos + 40, t1pos + 135, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS09000060"));
		JLabel jLabel7 = label(b0xpos + 40, t1pos + 155, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS09000070"));
		JLabel jLabel8 = label(b0xpos + 40, t1pos + 175, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS09000080"));
		JLabel jLabel9 = label(b0xpos + 40, t1pos + 195, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS09000090"));

		MultiLineLabel jLabel10 = multiline(b0xpos + 30, t1pos + 225, l1width, 35, middlefont, parent.message.getMessage("WS09000100"));

		// The checkbox starts unticked; its caption is the separate multi-line label at x 55.
		p09jCheckBox2 = check(b0xpos + 5, t1pos + 250, 25, 35, middlefont, "");

		MultiLineLabel jTextPane3 = multiline(b0xpos + 30, t1pos + 263, l1width - 25, 35, middlefont, parent.message.getMessage("WS09000110"));

		p09jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));


		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		// Setup-only wizard setting
		if (parent.conf.isSetupOnly()) {
			p09jButton1.setText(parent.message.getMessage("WS99010030"));
			jLabel10 = multiline(b0xpos + 30, t1pos + 225, l1width, 35, middlefont, parent.message.getMessage("WS09000120"));
		}

		p09jCheckBox2.setSelected(false);
		// ActionCommand setting
		p09jButton1.setActionCommand("NEXT");
		jButton5.setActionCommand("HELP");
		p09jCheckBox2.setActionCommand("CONFIRMED");
		// add Action listener
		p09jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		p09jCheckBox2.addActionListener(parent.sinario);
		// Nothing in this class enables NEXT; the CONFIRMED checkbox event goes to sinario
		// instead.
		p09jButton1.setEnabled(false);
		// add components(objects) to panel
		add(jLabel1);
		add(jTextPane2);
		add(jLabel3);
		add(jLabel4);
		add(jLabel5);
		add(jLabel6);
		add(jLabel7);
		add(jLabel8);
		add(jLabel9);
		add(jLabel10);
		add(p09jCheckBox2);
		add(jTextPane3);
		add(p09jButton1);
		if (parent.conf.get("WS09000HelpFile").length() > 0)
			add(jButton5);
		add(bmp);
		add(lbmp);
	}

	/**
	 * Builds an information page: title, two text blocks, a list of seven lines, closing text and
	 * a key picture at x 450, y 160, with the bottom buttons.
	 */
	private void panelChangeSetting1() {
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS27000010"));
		MultiLineLabel jTextPane2 = multiline(l1pos, t1pos, 545, 35, largefont, parent.message.getMessage("WS27000020"));
		MultiLineLabel jLabel3 = multiline(l1pos, 100, 545, 35, middlefont, parent.message.getMessage("WS27000030"));

		JLabel jLabel4 = label(l1pos, 135, l0w + 70, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS27000040"));
		JLabel jLabel5 = label(b0xpos + 20, 160, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS27000050"));
		JLabel jLabel6 = label(b0xpos + 20, 180, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS27000060"));
		JLabel jLabel7 = label(b0xpos + 20, 200, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS27000070"));
		JLabel jLabel8 = label(b0xpos + 20, 220, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS27000080"));
		JLabel jLabel9 = label(b0xpos + 20, 240, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS27000090"));
		JLabel jLabel10 = label(b0xpos + 20, 260, l0w + 30, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS27000100"));

		MultiLineLabel jTextPane11 = multiline(l1pos, 285, 545, 30, largefont, parent.message.getMessage("WS27000110"));

		JLabel jLabel12 = label(l1pos, 315, 545, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS27000120"));

		JButton jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));


		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel img1 = bitmap(l0pos + 435, t1pos + 95, 116, 95, keymark);
		// ActionCommand setting
		jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton5.setActionCommand("HELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// add components(objects) to panel
		add(jLabel1);
		add(jTextPane2);
		add(jLabel3);
		add(jLabel4);
		add(jLabel5);
		add(jLabel6);
		add(jLabel7);
		add(jLabel8);
		add(jLabel9);
		add(jLabel10);
		add(jTextPane11);
		add(jLabel12);
		add(jButton1);
		add(jButton2);
		add(jButton3);
		if (parent.conf.get("WS27000HelpFile").length() > 0)
			add(jButton5);
		add(bmp);
		add(lbmp);
		add(img1);
	}

	/**
	 * Builds a confirmation page listing values beside right-aligned captions, with two pictures,
	 * a CONFIRMED checkbox and a NEXT that starts disabled.
	 */
	private void panelChangeSetting2() {
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS28000010"));
		MultiLineLabel jTextPane2 = multiline(l1pos, t1pos, 545, 45, largefont, parent.message.getMessage("WS28000020"));

		JLabel jLabel4 = label(b0xpos + 20, t1pos + 55, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS28000030"));
		JLabel jLabel5 = label(b0xpos + 20, t1pos + 75, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS28000040"));
		JLabel jLabel6 = label(b0xpos + 20, t1pos + 95, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS28000050"));
		JLabel jLabel7 = label(b0xpos + 20, t1pos + 115, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS28000060"));
		JLabel jLabel8 = label(b0xpos + 20, t1pos + 140, 340, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS28000070"));

		// The value column starts at x 253. On the second row a 20-wide label at 253 is followed
		// directly by a second label at 273.
		p28jLabel4 = label(b0xpos + l0pos + 213, t1pos + 55, 150, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS28000100"));
		p28jLabel5 = label(b0xpos + l0pos + 213, t1pos + 75, 20, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS28000110"));
		p28jLabel6 = label(b0xpos + l0pos + 233, t1pos + 75, 130, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS28000140"));
		p28jLabel7 = label(b0xpos + l0pos + 213, t1pos + 95, 150, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS28000120"));
		p28jLabel8 = label(b0xpos + l0pos + 213, t1pos + 115, 150, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS28000130"));

		MultiLineLabel jTextPane11 = multiline(l1pos, t1pos + 165, 370, 80, largefont, parent.message.getMessage("WS28000080"));
		MultiLineLabel jTextPane12 = multiline(l1pos, t1pos + 215, 370, 30, largefont, parent.message.getMessage("WS28000090"));
		p28jCheckBox1 = check(b0xpos + 5, t1pos + 250, 25, 35, middlefont, "");

		MultiLineLabel jTextPane3 = multiline(b0xpos + 30, t1pos + 263, l1width - 25, 35, middlefont, parent.message.getMessage("WS28000150"));

		p28jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));


		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel img1 = bitmap(l0pos + 395, t1pos + 45, 116, 95, keymark);
		JLabel img2 = bitmap(l0pos + 395, t1pos + 155, 164, 56, notepc);
		// Check box
		p28jCheckBox1.setSelected(false);
		// ActionCommand setting
		p28jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton5.setActionCommand("HELP");
		p28jCheckBox1.setActionCommand("CONFIRMED");
		// add Action listener
		p28jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		p28jCheckBox1.addActionListener(parent.sinario);

		p28jButton1.setEnabled(false);
		// add components(objects) to panel
		add(jLabel1);
		add(jTextPane2);
		add(jLabel4);
		add(jLabel5);
		add(jLabel6);
		add(jLabel7);
		add(jLabel8);
		add(p28jLabel4);
		add(p28jLabel5);
		add(p28jLabel6);
		add(p28jLabel7);
		add(p28jLabel8);
		add(jTextPane11);
		add(jTextPane12);
		add(p28jCheckBox1);
		add(jTextPane3);
		add(p28jButton1);
		add(jButton2);
		add(jButton3);
		if (parent.conf.get("WS28000HelpFile").length() > 0)
			add(jButton5);
		add(bmp);
		add(lbmp);
		add(img1);
		add(img2);
	}

	/**
	 * Builds a second confirmation page with six value rows. NEXT starts disabled, and the
	 * CONFIRMED checkbox reports to sinario.
	 */
	private void panelChangeSetting3() {
		MultiLineLabel jLabel1 = multiline(l0pos, t0pos, l0w, t0h, hugefont, parent.message.getMessage("WS29000010"));
		MultiLineLabel jTextPane2 = multiline(l1pos, t1pos, 545, 37, largefont, parent.message.getMessage("WS29000020"));
		MultiLineLabel jLabel3 = multiline(l1pos, t1pos + 28, 370, 37, middlefont, parent.message.getMessage("WS29000030"));

		JLabel jLabel4 = label(b0xpos + 20, t1pos + 65, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS29000040"));
		JLabel jLabel5 = label(b0xpos + 20, t1pos + 85, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS29000050"));
		JLabel jLabel6 = label(b0xpos + 20, t1pos + 105, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS29000060"));
		JLabel jLabel7 = label(b0xpos + 20, t1pos + 125, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS29000070"));
		JLabel jLabel8 = label(b0xpos + 20, t1pos + 145, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS29000080"));
		JLabel jLabel9 = label(b0xpos + 20, t1pos + 165, 200, 20, middlefont, SwingConstants.RIGHT, parent.message.getMessage("WS29000090"));
		JLabel jLabel10 = label(b0xpos + 20, t1pos + 185, 330, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS29000100"));

		// These value labels start with fixed English placeholder text, not message strings; they
		// are fields so the text can be replaced after the build.
		p29jLabel4 = label(b0xpos + l0pos + 213, t1pos + 65, 150, 20, middlefont, SwingConstants.LEFT, "mode string");
		p29jLabel5 = label(b0xpos + l0pos + 213, t1pos + 85, 150, 20, middlefont, SwingConstants.LEFT, "channel value");
		p29jLabel6 = label(b0xpos + l0pos + 213, t1pos + 105, 150, 20, middlefont, SwingConstants.LEFT, "SSID name string");
		p29jLabel7 = label(b0xpos + l0pos + 213, t1pos + 125, 150, 20, middlefont, SwingConstants.LEFT, "auth. mode string");
		p29jLabel8 = label(b0xpos + l0pos + 213, t1pos + 145, 150, 20, middlefont, SwingConstants.LEFT, "enc. mode string");
		p29jLabel9 = label(b0xpos + l0pos + 213, t1pos + 165, 150, 20, middlefont, SwingConstants.LEFT, "WEP key string");

		MultiLineLabel jTextPane11 = multiline(l1pos, t1pos + 205, 545, 55, largefont, parent.message.getMessage("WS29000110"));
		MultiLineLabel jTextPane12 = multiline(l1pos, t1pos + 235, 545, 25, largefont, parent.message.getMessage("WS29000120"));
		p29jCheckBox1 = check(b0xpos + 5, t1pos + 250, 25, 35, middlefont, "");

		MultiLineLabel jTextPane3 = multiline(b0xpos + 30, t1pos + 263, l1width - 25, 35, middlefont, parent.message.getMessage("WS29000200"));

		p29jButton1 = button(b2xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010050"));
		JButton jButton2 = button(b1xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010040"));
		JButton jButton3 = button(b3xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b0xpos, b0ypos, b0width, b0height, middlefont, parent.message.getMessage("WS99010060"));

		JLabel bmp = bitmap(ImgLeft, ImgTop, ImgWidth, ImgHeight, icon);
		JLabel lbmp = bitmap(WhiteLeft, WhiteTop, WhiteWidth, WhiteHeight, white);
		JLabel img1 = bitmap(l0pos + 395, t1pos + 35, 116, 95, keymark);
		JLabel img2 = bitmap(l0pos + 395, t1pos + 145, 164, 56, notepc);
		// Setup-only wizard settings
		if (parent.conf.isSetupOnly()) {
			p29jButton1.setText(parent.message.getMessage("WS99010030"));
			jTextPane11 = multiline(l1pos, t1pos + 205, 545, 55, largefont, parent.message.getMessage("WS29000210"));
			jTextPane12 = multiline(l1pos, t1pos + 235, 545, 25, largefont, parent.message.getMessage("WS29000220"));
		}
		// ActionCommand setting
		p29jButton1.setActionCommand("NEXT");
		jButton2.setActionCommand("BACK");
		jButton3.setActionCommand("CANCEL");
		jButton5.setActionCommand("HELP");
		p29jCheckBox1.setActionCommand("CONFIRMED");
		// add Action listener
		p29jButton1.addActionListener(parent.sinario);
		jButton2.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		p29jCheckBox1.addActionListener(parent.sinario);

		p29jButton1.setEnabled(false);
		// add components(objects) to panel
		add(jLabel1);
		add(jTextPane2);
		add(jLabel3);
		add(jLabel4);
		add(jLabel5);
		add(jLabel6);
		add(jLabel7);
		add(jLabel8);
		add(jLabel9);
		add(jLabel10);
		add(p29jLabel4);
		add(p29jLabel5);
		add(p29jLabel6);
		add(p29jLabel7);
		add(p29jLabel8);
		add(p29jLabel9);
		add(jTextPane11);
		add(jTextPane12);
		add(p29jCheckBox1);
		add(jTextPane3);
		add(p29jButton1);
		if (parent.conf.get("WS29000HelpFile").length() > 0)
			add(jButton5);
		add(bmp);
		add(lbmp);
		add(img1);
		add(img2);
	}

	// dialog panel
	private void panelDevFind() {
		// The progress dialogs share one shape: a centred title and a 400-pixel bar at (65, 140).
		// The bar goes into devbar, netbar or subbar so whoever runs the task can move it.
		JLabel jLabel1 = label(b0xpos +20, 60, l0w + 80, 30, largefont, SwingConstants.CENTER, parent.message.getMessage("WS03010010"));
		devbar = progress(65, 140, 400, 20);
		setLayout(null);
		add(jLabel1);
		add(devbar);
	}

	private void panelNetFind() {
		JLabel jLabel1 = label(b0xpos +20, 60, l0w + 80, 30, largefont, SwingConstants.CENTER, parent.message.getMessage("WS05030010"));
		netbar = progress(65, 140, 400, 20);
		setLayout(null);
		add(jLabel1);
		add(netbar);
	}

	private void panelSubmit() {
		JLabel jLabel1 = label(b0xpos +20, 60, l0w + 80, 30, largefont, SwingConstants.CENTER, parent.message.getMessage("WS08010010"));
		subbar = progress(65, 140, 400, 20);
		setLayout(null);
		add(jLabel1);
		add(subbar);
	}

	// Add network dialog
	private void panelNetAdd() {
		// Builds the add-network dialog: a name field, a checkbox with command DLGCHECK, a
		// disabled channel list, and OK, CANCEL and HELP.
		String[] channels = {""};	// dummy

		MultiLineLabel jTextPane1 = multiline(b0xpos + 20, 20, dlgLabelLen + 5, 60, largefont, parent.message.getMessage("WS05050010"));
		JLabel jLabel3 = label(b0xpos + 20, 80, 100, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS05050020"));
		p103jTextField1 = limittext(b0xpos + 155, 80, 260, 20, 32, middlefont);

		p103jCheckBox1 = check(b0xpos + 15, 120, 20, 20, middlefont, "");
		MultiLineLabel jTextPane2 = multiline(64, 124, 420, 60, middlefont, parent.message.getMessage("WS05050030"));

		JLabel jLabel2 = label(b0xpos + 65, 140, 360, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS05050040"));
		JLabel jLabel5 = label(b0xpos + 55, 160, 100, 20, middlefont, SwingConstants.LEFT, parent.message.getMessage("WS05050050"));
		p103jComboBox1 = combo(b0xpos + 155, 160, 67, 24, middlefont, channels);

		// OK and HELP share x 120, with HELP one button height above at y 200; CANCEL is at x 290.
		p103jButton1 = button(b1xpos - 80, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));	// OK
		JButton jButton3 = button(b2xpos - 40, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b1xpos - 80, 200, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		p103jButton1.setActionCommand("DLGOK");
		jButton3.setActionCommand("DLGCANCEL");
		jButton5.setActionCommand("DLGHELP");
		p103jCheckBox1.setActionCommand("DLGCHECK");
		// add Action listener
		p103jButton1.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		p103jCheckBox1.addActionListener(parent.sinario);
		p103jComboBox1.setEnabled(false);
		// for confirmation of letters
		NetNameDlgTextListener listener = new NetNameDlgTextListener(this);
		listener.setLength(32);
		p103jTextField1.setDocument(listener);
		p103jButton1.setEnabled(false);
		// add components(objects) to dialog
		add(jLabel3);
		add(p103jTextField1);
		add(p103jCheckBox1);
		add(jTextPane2);
		add(jLabel2);
		add(jLabel5);
		add(p103jComboBox1);
		add(p103jButton1);
		add(jButton3);
		if (parent.conf.get("WS05050HelpFile").length() > 0)
			add(jButton5);
		add(jTextPane1);
	}

	/**
	 * Builds the interrupt dialog. Its buttons send INTRRESUME, INTREXIT and INTRHELP rather than
	 * the page commands.
	 */
	private void panelInterrupt() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98070010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, t1pos - 5, 430, 60, largefont, parent.message.getMessage("WS98070020") + "\n" + parent.message.getMessage("WS98070050"));
		MultiLineLabel jTextPane3 = multiline(dlgLabelPos, 120, 430, 80, largefont, parent.message.getMessage("WS98070030") + "\n" + parent.message.getMessage("WS98070040"));

		JButton jButton1 = button(b0xpos + 95, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010090"));	// Resume
		JButton jButton3 = button(b2xpos - 40, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010030"));	// Exit
		JButton jButton5 = button(b0xpos + 95, 200, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));
		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("INTRRESUME");
		jButton3.setActionCommand("INTREXIT");
		jButton5.setActionCommand("INTRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jButton1);
		add(jButton3);
		if (parent.conf.get("WS98070HelpFile").length() > 0)
			add(jButton5);
		add(jTextPane3);
	}

	/**
	 * Builds the attention dialog: an exclamation icon, an empty name label kept in p105jLabel3
	 * for later text, and OK, CANCEL and HELP sending SECATTOK, SECATTCAN and SECATTHELP.
	 */
	private void panelNetSecAtt() {
		JLabel jLabel1 = label(dlgTitlePos, t0pos + 24, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS05060010"));
		JLabel excicon = bitmap(b0xpos + 105, t0pos + 10, 54, 54, exclam);
		JLabel jLabel3 = label(dlgLabelPos, 90, 150, 20, largefont, SwingConstants.LEFT, parent.message.getMessage("WS05060040"));
		p105jLabel3 = label(dlgLabelPos + 150, 90, 300, 20, largefont, SwingConstants.LEFT, "");
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 120, 430, 40, largefont, parent.message.getMessage("WS05060020"));
		MultiLineLabel jLabel2 = multiline(dlgLabelPos, 160, 430, 40, largefont, parent.message.getMessage("WS05060030"));
		
		JButton jButton1 = button(b0xpos + 95, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));	// OK
		JButton jButton3 = button(b2xpos - 40, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010020"));
		JButton jButton5 = button(b0xpos + 95, 200, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));
		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("SECATTOK");
		jButton3.setActionCommand("SECATTCAN");
		jButton5.setActionCommand("SECATTHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton3.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(excicon);
		add(jLabel1);
		add(jLabel3);
		add(p105jLabel3);
		add(jTextPane1);
		add(jLabel2);
		add(jButton1);
		add(jButton3);
		if (parent.conf.get("WS05060HelpFile").length() > 0)
			add(jButton5);
	}

	/**
	 * The error dialogs share one layout: a title, one or two message blocks, OK at x 205 and HELP
	 * at x 50, both at y 230. Several of them send ERROK, so for those the command alone does not
	 * say which error was shown.
	 */
	private void panelConfigError() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98010010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98010020"));
		MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, 430, 60, largefont, parent.message.getMessage("WS98010030"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("ERROK");
		jButton5.setActionCommand("CONFIGERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jTextPane2);
		add(jButton1);
		if (parent.conf.get("WS98010HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelInvalLocal() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98020010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98020020"));
		MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, 430, 80, largefont, parent.message.getMessage("WS98020030"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("ERROK");
		jButton5.setActionCommand("INVLOCALERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jTextPane2);
		add(jButton1);
		if (parent.conf.get("WS98020HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelCommError() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98030010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98030020"));
		MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, 430, 60, largefont, parent.message.getMessage("WS98030030"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("ERROK");
		jButton5.setActionCommand("ERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jTextPane2);
		add(jButton1);
		if (parent.conf.get("WS98030HelpFile").length() > 0)
			add(jButton5);
	}

	/**
	 * Same layout, but OK sends ADDRERROK, so its handler can tell this error from the ones that
	 * send ERROK.
	 */
	private void panelInvAddr() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98040010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98040020"));
		MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, 430, 70, largefont, parent.message.getMessage("WS98040030"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));
		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("ADDRERROK");
		jButton5.setActionCommand("ADDRERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jTextPane2);
		add(jButton1);
		if (parent.conf.get("WS98040HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelKeyAscError() {
		JLabel jLabel1 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98050010"));
		JLabel jLabel2 = label(dlgTitlePos, t0pos + 30, dlgTitleLen, 20, middlefont, SwingConstants.CENTER, parent.message.getMessage("WS98050020"));
		MultiLineLabel jLabel5 = multiline(dlgLabelPos, 80, 430, 50, largefont, parent.message.getMessage("WS98050030") + "\n" + parent.message.getMessage("WS98050060"));
		MultiLineLabel jLabel3 = multiline(dlgLabelPos, 130, 430, 50, largefont, parent.message.getMessage("WS98050040") + "\n" + parent.message.getMessage("WS98050050"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));
		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("ASCERROK");
		jButton5.setActionCommand("ASCERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel1);
		add(jLabel2);
		add(jLabel3);
		add(jLabel5);
		add(jButton1);
		if (parent.conf.get("WS98050HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelKeyHexError() {
		JLabel jLabel1 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98060010"));
		JLabel jLabel2 = label(dlgTitlePos, t0pos + 30, dlgTitleLen, 20, middlefont, SwingConstants.CENTER, parent.message.getMessage("WS98060020"));
		MultiLineLabel jLabel3 = multiline(dlgLabelPos, 80, 430, 50, largefont, parent.message.getMessage("WS98060030") + "\n" + parent.message.getMessage("WS98060040"));
		MultiLineLabel jLabel5 = multiline(dlgLabelPos, 130, 430, 50, largefont, parent.message.getMessage("WS98060050") + "\n" + parent.message.getMessage("WS98060060"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));
		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("HEXERROK");
		jButton5.setActionCommand("HEXERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel1);
		add(jLabel2);
		add(jLabel3);
		add(jLabel5);
		add(jButton1);
		if (parent.conf.get("WS98060HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelRetypeError() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98080010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98080020"));
		MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, 430, 60, largefont, parent.message.getMessage("WS98080030"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("ERROK");
		jButton5.setActionCommand("ERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jTextPane2);
		add(jButton1);
		if (parent.conf.get("WS98080HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelTKIPError() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98100010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98100020"));
		MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, 430, 60, largefont, parent.message.getMessage("WS98100030"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("TKIPERROK");
		jButton5.setActionCommand("ERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jTextPane2);
		add(jButton1);
		if (parent.conf.get("WS98100HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelLEAPIDError() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98110010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98110020"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("LEAPIDERROK");
		jButton5.setActionCommand("ERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jButton1);
		if (parent.conf.get("WS98110HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelLEAPPWError() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98120010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98120020"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("LEAPPWERROK");
		jButton5.setActionCommand("ERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jButton1);
		if (parent.conf.get("WS98120HelpFile").length() > 0)
			add(jButton5);
	}

	private void panelRetypeErrorPass() {
		JLabel jLabel3 = label(dlgTitlePos, t0pos, dlgTitleLen, 30, hugefont, SwingConstants.CENTER, parent.message.getMessage("WS98140010"));
		MultiLineLabel jTextPane1 = multiline(dlgLabelPos, 60, 430, 50, largefont, parent.message.getMessage("WS98140020"));
		MultiLineLabel jTextPane2 = multiline(dlgLabelPos, 110, 430, 60, largefont, parent.message.getMessage("WS98140030"));

		JButton jButton1 = button(260 - 55, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010010"));
		JButton jButton5 = button(260 - 210, 230, dlgBtnWidth, b0height, middlefont, parent.message.getMessage("WS99010060"));

		setLayout(null);
		// ActionCommand setting
		jButton1.setActionCommand("ERROK");
		jButton5.setActionCommand("ERRHELP");
		// add Action listener
		jButton1.addActionListener(parent.sinario);
		jButton5.addActionListener(parent.sinario);
		// componet settings
		add(jLabel3);
		add(jTextPane1);
		add(jTextPane2);
		add(jButton1);
		if (parent.conf.get("WS98140HelpFile").length() > 0)
			add(jButton5);
	}

	/**
	 * Builds a JLabel at fixed bounds. The text position setting only matters for a label with an
	 * icon, and labels from here have none.
	 */
	private JLabel label(int x, int y, int w, int h, Font f, int align, String text) {
		JLabel l = new JLabel();
		l.setLocation(x, y);
		l.setSize(w, h);
		l.setFont(f);
		l.setHorizontalTextPosition(SwingConstants.LEADING);
		l.setHorizontalAlignment(align);
		l.setText(text);
		l.setVisible(true);
		return l;
	}

	private JTextPane textpane(int x, int y, int w, int h, Font f, String text) {
		JTextPane tp = new JTextPane();
		tp.setLocation(x, y);
		tp.setSize(w, h);
		tp.setFont(f);
		tp.setText(text);
		tp.setOpaque(false);
		tp.setEditable(false);
		tp.setVisible(true);
		return tp;
	}
	
	/**
	 * MultiLineLabel is given the Language setting when it is constructed, before its text and
	 * font are set.
	 */
	private MultiLineLabel multiline(int x, int y, int w, int h, Font f, String text) {
		MultiLineLabel tp = new MultiLineLabel(parent.conf.get("Language"));
		tp.setLocation(x, y);
		tp.setSize(w, h);
		tp.setFont(f);
		tp.setText(text);
		tp.setOpaque(false);
		tp.setVisible(true);
		return tp;
	}

	/**
	 * The icon is centred in the label's box, so a box larger than the image leaves an even margin
	 * around it.
	 */
	private JLabel bitmap(int x, int y, int w, int h, Icon image) {
		JLabel bmp = new JLabel(image, SwingConstants.CENTER);
		bmp.setSize(w, h);
		bmp.setLocation(x, y);
		bmp.setVisible(true);
		return bmp;
	}

	private JButton button(int x, int y, int w, int h, Font f, String text) {
		JButton btn = new JButton();
		btn.setLocation(x, y);
		btn.setSize(w, h);
		btn.setFont(f);
		btn.setText(text);
		btn.setVisible(true);
		return btn;
	}

	private JRadioButton radio(int x, int y, int w, int h, Font f, String text) {
		JRadioButton rb = new JRadioButton();
		rb.setLocation(x, y);
		rb.setSize(w, h);
		rb.setFont(f);
		rb.setText(text);
		rb.setOpaque(false);
		rb.setVisible(true);
		return rb;
	}

	private JCheckBox check(int x, int y, int w, int h, Font f, String text) {
		JCheckBox cb = new JCheckBox();
		cb.setLocation(x, y);
		cb.setSize(w, h);
		cb.setFont(f);
		cb.setText(text);
		cb.setOpaque(false);
		cb.setVisible(true);
		return cb;
	}

	private JTextField text(int x, int y, int w, int h, Font f) {
		JTextField tf = new JTextField();
		tf.setLocation(x, y);
		tf.setSize(w, h);
		tf.setFont(f);
		tf.setVisible(true);
		return tf;
	}

	/**
	 * Builds a field in LimitedText.AlphaNumUnderMode with len as its length. Several builders
	 * later replace its document with one of the listeners below.
	 */
	private LimitedText limittext(int x, int y, int w, int h, int len, Font f) {
		LimitedText tf = new LimitedText(LimitedText.AlphaNumUnderMode, len);
		tf.setLocation(x, y);
		tf.setSize(w, h);
		tf.setFont(f);
		tf.setVisible(true);
		return tf;
	}

	/**
	 * Builds a masked field in LimitedPasswd.AsciiMode with len as its length; builders then
	 * replace its document with a KeyTextListener.
	 */
	private LimitedPasswd limitpass(int x, int y, int w, int h, int len, Font f) {
		LimitedPasswd tf = new LimitedPasswd(LimitedPasswd.AsciiMode, len);
		tf.setLocation(x, y);
		tf.setSize(w, h);
		tf.setFont(f);
		tf.setVisible(true);
		return tf;
	}

	/**
	 * IPText takes its font through setTextFont, not setFont.
	 */
	private IPText iptext(int x, int y, int w, int h, Font f) {
		IPText ip = new IPText();
		ip.setLocation(x, y);
		ip.setSize(w, h);
		ip.setTextFont(f);
		ip.setVisible(true);
		return ip;
	}

	/**
	 * The model is the caller's, so rows later added to devListModel or netListModel show in this
	 * table.
	 */
	private JTable table(int x, int y, int w, int h, Font f, DefaultTableModel model) {
		JTable tb = new JTable(model);
		tb.setLocation(x, y);
		tb.setSize(w, h);
		tb.setFont(f);
		tb.setVisible(true);
		return tb;
	}

	/**
	 * An empty array gives a box with no items and no selection.
	 */
	private JComboBox combo(int x, int y, int w, int h, Font f, String[] list) {
		JComboBox cb = new JComboBox(list);
		cb.setLocation(x, y);
		cb.setSize(w, h);
		cb.setFont(f);
		cb.setOpaque(false);
		cb.setVisible(true);
		return cb;
	}

	/**
	 * A JProgressBar made this way runs from 0 to 100 and starts at 0.
	 */
	private JProgressBar progress(int x, int y, int w, int h) {
		JProgressBar pr = new JProgressBar();
		pr.setLocation(x, y);
		pr.setSize(w, h);
		pr.setVisible(true);
		return pr;
	}

	/**
	 * Renders column 0 of the network list as a type icon followed by the name, both decoded from
	 * one string such as "1Office".
	 */
	private static class IconTextRenderer extends DefaultTableCellRenderer {
		private IconTextRenderer(Panel panel) {
			this.panel = panel;
		}

		private final Panel panel;

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// A null value returns null instead of a component.
			if (value == null) return null;
			// A fresh JPanel with two labels is made for every cell paint. A JPanel is opaque by
			// default, so the background set below shows.
			JPanel cell = new JPanel();
			cell.setLayout(null);
			// first character is the network type, the rest is the name
			int type = Integer.parseInt(((String)value).substring(0,1));
			Icon ic = null;
			switch (type) {
			case 1:ic = new ImageIcon(Network.APiconFile);break;
			case 2:case 3:ic = new ImageIcon(Network.ADHOCiconFile);break;
			}
			JLabel l1 = new JLabel(ic);
			l1.setSize(36, 13);
			l1.setLocation(4, 0);
			JLabel l2 = new JLabel(((String) value).substring(1));
			l2.setSize(500, 16);
			l2.setLocation(40, 0); // x, y
			l2.setFont(panel.smallfont);
			cell.add(l1);
			cell.add(l2);
			// The selected row takes the table's selection background; the other rows take its
			// normal background.
			if (isSelected)
				cell.setBackground(table.getSelectionBackground());
			else
				cell.setBackground(table.getBackground());
			return cell;
		}
	}

	/**
	 * Document for a network-name field. It caps the field's length and keeps one button enabled
	 * exactly while the field holds text.
	 */
	private static class NetNameTextListener extends PlainDocument {
		int limit;
		private final Panel panel;
		JButton button;

		NetNameTextListener(Panel panel, JButton bt) {
			this.panel = panel;
			// 256 until setLength is called; every builder here sets 32.
			limit = 256;
			button = bt;
		}

		public void insertString(int offset, String text, AttributeSet attr) {
			// The limit is checked against the length before the insert. Once the length reaches
			// the limit nothing more is accepted, and a paste is cut to the room that is left.
			if (getLength() >= limit) return;
			if (text.length() > 0) {
				char c = text.charAt(0);
				// Only the first character of each insert is checked: a yen sign there becomes a
				// backslash, and later ones are kept as typed.
				if (c == 0xa5) c = '\\';// map yen sign to backslash
				text = c + text.substring(1);
				// A paste is cut to the room left: with limit 32 and 30 characters present,
				// inserting "abcde" keeps "ab".
				if (text.length() > limit - getLength()) text = text.substring(0, limit - getLength());
			}
			try {
				// A bad offset is swallowed, and the button is still updated from the length after
				// the attempt.
				super.insertString(offset, text, attr);
			} catch(BadLocationException e) {}
			if (getLength() > 0)
				button.setEnabled(true);
			else
				button.setEnabled(false);
		}

		/**
		 * Removing the last character disables the button.
		 */
		public void remove(int offset, int len) {
			try {
				super.remove(offset, len);
			} catch(BadLocationException e) {}
			if (getLength() > 0)
				button.setEnabled(true);
			else
				button.setEnabled(false);
		}

		/**
		 * Only later inserts see the new limit; text already longer than it stays.
		 */
		public void setLength(int len) {
			limit = len;
		}
	}

	/**
	 * Document for the add-network dialog's name field. It switches the dialog's OK through the
	 * panel's p103jButton1, so panelNetAdd must have set that field first.
	 */
	private static class NetNameDlgTextListener extends PlainDocument {
		int limit;
		private final Panel panel;

		private NetNameDlgTextListener(Panel panel) {
			this.panel = panel;
			limit = 256;
		}

		public void insertString(int offset, String text, AttributeSet attr) {
			// Inserts of more than one character are rejected whole, so pasting, or setText with a
			// longer string, adds nothing.
			if(text.length() > 1) return;
			if (getLength() >= limit) return;
			if (text.length() > 0) {
				char c = text.charAt(0);
				// Characters from 0x80 up are rejected.
				if (c >= 0x80) return;// ASCII characters only
				if (c == 0xa5) c = '\\';// map yen sign to backslash
			}
			try {
				super.insertString(offset, text, attr);
			} catch(BadLocationException e) {}
			if (getLength() > 0)
				panel.p103jButton1.setEnabled(true);
			else
				panel.p103jButton1.setEnabled(false);
		}

		public void remove(int offset, int len) {
			try {
				super.remove(offset, len);
			} catch(BadLocationException e) {}
			if (getLength() > 0)
				panel.p103jButton1.setEnabled(true);
			else
				panel.p103jButton1.setEnabled(false);
		}

		public void setLength(int len) {
			limit = len;
		}
	}

	/**
	 * Shared by every Panel and IPTextListener because it is static; the IP address page clears it
	 * when it is built. Slots 0-3 hold the field lengths of IPText1 and slots 4-7
	 * those of IPText2. IPText3 has no slot and never affects the NEXT button.
	 */
	static int[] IPAddrlen = new int[8];
	
	/**
	 * Document for one part of an IP field. It records its length in IPAddrlen at its index and
	 * enables NEXT only when all eight slots are non-zero.
	 */
	private static class IPTextListener extends PlainDocument {
		int index;
		private final Panel panel;

		IPTextListener(Panel panel, int index) {
			this.panel = panel;
			this.index = index;
		}

		public void insertString(int offset, String text, AttributeSet attr) {
			try {
				super.insertString(offset, text, attr);
			} catch(BadLocationException e) {}
			// While DHCP is selected, nothing is recorded and NEXT is left as it is.
			if(panel.p05jRadioButton1.isSelected() == false) {
				// Any character counts. Once every part of both fields holds at least one
				// character, all eight slots are above 0 and NEXT turns on; emptying any one part
				// sets its slot to 0 and NEXT turns off.
				IPAddrlen[index] = getLength();
				if(IPAddrlen[0] > 0 &&
				   IPAddrlen[1] > 0 &&
				   IPAddrlen[2] > 0 &&
				   IPAddrlen[3] > 0 &&
				   IPAddrlen[4] > 0 &&
				   IPAddrlen[5] > 0 &&
				   IPAddrlen[6] > 0 &&
				   IPAddrlen[7] > 0)
					panel.p05jButton1.setEnabled(true);
				else
					panel.p05jButton1.setEnabled(false);
			}
		}

		/**
		 * Mirrors insertString, so deletions keep the slot lengths and NEXT's state current as
		 * well.
		 */
		public void remove(int offset, int len) {
			try {
				super.remove(offset, len);
			} catch(BadLocationException e) {}
			if(panel.p05jRadioButton1.isSelected() == false) {
				IPAddrlen[index] = getLength();
				if(IPAddrlen[0] > 0 &&
				   IPAddrlen[1] > 0 &&
				   IPAddrlen[2] > 0 &&
				   IPAddrlen[3] > 0 &&
				   IPAddrlen[4] > 0 &&
				   IPAddrlen[5] > 0 &&
				   IPAddrlen[6] > 0 &&
				   IPAddrlen[7] > 0)
					panel.p05jButton1.setEnabled(true);
				else
					panel.p05jButton1.setEnabled(false);
			}
		}
	}
}
