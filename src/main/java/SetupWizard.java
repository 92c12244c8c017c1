/*
 * Starts the setup wizard with only one instance at a time: a lock file guards against a second
 * launch, the system look and feel is applied, and control passes to SetupWiz with the
 * command-line arguments.
 */
import java.io.File;
import java.io.IOException;

import javax.swing.UIManager;

public class SetupWizard {

	final static String version_id =
		"@(#)$Id: SetupWizard,v 2.03 2005/09/08\n" +
			"Copyright(C) 2004,2005 Example Devices Co.";
	static boolean dummyConnect = false;
	static boolean dummySequence = false;
	static int debugLevel = 0;

	final static String lockfilename = "/tmp/SetupWiz.lock";

	final static int StatusError = 0;
	final static int StatusNormal = 1;
	final static int StatusCancel = 2;
	final static int StatusBack = 3;
	final static int StatusManual = 4;

	static int exitstatus = StatusError;
	static int securityRoute = 0;

	public static void main(String args[]) {
		
		if ( debugLevel > 0 ) {
			System.err.println("Java version :"+System.getProperty("java.version"));
			System.err.println("OS and version :"+System.getProperty("os.name")+" "+System.getProperty("os.version"));
	}

	try {
		File lockfile = new File(lockfilename);

		// A second launch finds the file and exits with exitstatus, which is still StatusError (0)
		// here; the first launch's file is removed when its JVM exits normally.
		if(lockfile.exists()) {  
			System.exit(exitstatus);
		}
		else {
			lockfile.createNewFile(); 
			lockfile.deleteOnExit();
		}
	} catch( IOException e ) {
		if ( debugLevel > 0 ) System.err.println(e);
	}
		
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e) {
			if ( debugLevel > 0 ) System.err.println("UIManager.setLookAndFeel() error");
		}
	        new SetupWiz(args);
	}
}
