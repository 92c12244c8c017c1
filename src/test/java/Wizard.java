import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

/**
 * Drives the wizard in tests: opens it as SetupWizard does, finds and clicks its buttons, and
 * runs it in a child process where it ends the program.
 */
public class Wizard {

	// wdsw.ini with its check mode on and one printer, and the lines given in place of those with
	// the same keys
	static String checkIni(String... lines) throws Exception {
		String ini = new String(Files.readAllBytes(new File("wdsw.ini").toPath()));
		// These are exact text replacements, so if wdsw.ini does not hold these lines, nothing
		// changes.
		ini = ini.replace("#DebugMode=CHECK", "DebugMode=CHECK").replace("DummyDeviceCount=2", "DummyDeviceCount=1");
		for (String line : lines)
			ini = ini.replaceAll("(?m)^" + line.substring(0, line.indexOf('=') + 1) + ".*$", line);
		File f = File.createTempFile("wdsw", ".ini");
		// The file is deleted when this JVM ends, after any child run has read it.
		f.deleteOnExit();
		try (FileWriter w = new FileWriter(f)) {
			w.write(ini);
		}
		return f.getPath();
	}

	static SetupWiz open(String ini, String... args) {
		SetupWiz.IniFileName = ini;
		// These fields are static and outlive a test, so each wizard starts from the same state.
		SetupWizard.dummyConnect = false;
		SetupWizard.dummySequence = false;
		SetupWizard.exitstatus = SetupWizard.StatusError;
		return new SetupWiz(args);
	}

	// the check-mode wizard on the network list, the first printer chosen
	static SetupWiz networkList(String... iniLines) throws Exception {
		SetupWiz w = open(checkIni(iniLines), "-NOTITLE", "-MANUAL");
		click(w, "NEXT");
		click(w, "CONFIRMED");
		click(w, "NEXT");
		click(w, "NEXT");
		return w;
	}

	// the network key typed twice on the security page, and NEXT
	static void key(SetupWiz w, String key) throws Exception {
		type(w.contents[5].p08jTextField1.getDocument(), key);
		type(w.contents[5].p08jTextField2.getDocument(), key);
		click(w, "NEXT");
	}

	static AbstractButton find(Container c, String cmd) {
		for (Component child : c.getComponents()) {
			// The search is depth first and the first match wins. It gives null when no button has
			// the command, and the click then throws.
			if (child instanceof AbstractButton && cmd.equals(((AbstractButton)child).getActionCommand()))
				return (AbstractButton)child;
			if (child instanceof Container) {
				AbstractButton b = find((Container)child, cmd);
				if (b != null) return b;
			}
		}
		return null;
	}

	// a click on the page on screen; it returns when the action is done
	static void click(SetupWiz w, String cmd) throws Exception {
		AbstractButton b = find(w.contents[w.currentpage], cmd);
		// invokeAndWait returns only after doClick, so a click that opens a modal dialog must use
		// clickTo.
		SwingUtilities.invokeAndWait(() -> b.doClick());
	}

	// a click that opens a modal dialog: it returns when the dialog shows
	static void clickTo(Container c, String cmd, Window dialog) throws Exception {
		AbstractButton b = find(c, cmd);
		SwingUtilities.invokeLater(() -> b.doClick());
		waitFor(() -> dialog.isVisible());
	}

	static void clickTo(SetupWiz w, String cmd, Window dialog) throws Exception {
		clickTo(w.contents[w.currentpage], cmd, dialog);
	}

	// the button of a dialog on screen; it returns when the dialog is closed
	static void close(Window dialog, String cmd) throws Exception {
		AbstractButton b = find(dialog, cmd);
		SwingUtilities.invokeLater(() -> b.doClick());
		waitFor(() -> !dialog.isVisible());
	}

	static void type(Document d, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				for (int i = 0; i < text.length(); i++)
					d.insertString(d.getLength(), text.substring(i, i + 1), null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/**
	 * Runs SetupWizard.main in a child JVM with the ini file and arguments given, clicks the
	 * commands on the pages (a command "DIALOG:cmd" on the modal dialog that is open), and returns
	 * the exit status.
	 */
	static int run(String ini, String[] args, String... clicks) throws Exception {
		new File(SetupWizard.lockfilename).delete();
		// The entries are java, -cp, the class path, Wizard, ini, clicks, then the arguments, so
		// two arguments give eight entries.
		String[] cmd = new String[args.length + 6];
		cmd[0] = System.getProperty("java.home") + "/bin/java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = "Wizard";
		cmd[4] = ini;
		// main splits this on commas, so no command may contain one.
		cmd[5] = String.join(",", clicks);
		System.arraycopy(args, 0, cmd, 6, args.length);
		Process p = new ProcessBuilder(cmd).inheritIO().start();
		return p.waitFor();
	}

	public static void main(String[] a) throws Exception {
		SetupWiz.IniFileName = a[0];
		String[] args = new String[a.length - 2];
		System.arraycopy(a, 2, args, 0, args.length);
		SetupWizard.main(args);
		SetupWiz w = null;
		for (Window win : Window.getWindows()) {
			if (win instanceof SetupWiz) w = (SetupWiz)win;
		}
		for (String cmd : a[1].split(",")) {
			if (cmd.startsWith("DIALOG:")) {
				Window dialog = null;
				// This spins until a window other than the wizard shows, with no time limit.
				while (dialog == null) {
					for (Window win : Window.getWindows()) {
						if (win != w && win.isVisible()) dialog = win;
					}
				}
				AbstractButton b = find(dialog, cmd.substring(7));
				SwingUtilities.invokeLater(() -> b.doClick());
			} else {
				AbstractButton b = find(w.contents[w.currentpage], cmd);
				SwingUtilities.invokeLater(() -> b.doClick());
			}
			// The pause leaves a second for the action and any page change before the next click.
			Thread.sleep(1000);
		}
		// A run that has not ended the program within 20 seconds exits with 99.
		Thread.sleep(20000);
		System.exit(99);
	}
}
