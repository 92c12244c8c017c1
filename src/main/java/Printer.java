/*
 * Holds a device's variables as varbinds in a Hashtable keyed by OID string, so storing an OID
 * again replaces the earlier entry. Callers fill it from received varbinds or with entries built
 * from the OID alone, then read single values by OID or take all varbinds as an array for a
 * request.
 */
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Printer holds the varbinds of a device, keyed by OID.<br>
 */

public class Printer {

	Hashtable paramVarbinds = new Hashtable();

	boolean isSecuredWirelessNetwork = false;
	int multiIFIndex = -1;

	String[] WEPKey = new String[4];
	String NetKey;
	String EapID;
	String EapPW;

    /**
     * set
     *
     * @param vb one varbind data
     */
	void set(varbind vb) {
		try {
			// A null varbind or OID throws here; the exception is printed and nothing is stored.
			paramVarbinds.put( vb.getOid().toString(), vb );
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * set
     *
     * @param vbs varbind array
     */
	void set( varbind[] vbs ) {
		for(int i=0;i<vbs.length;i++) {
			set( vbs[i] );
		}
	}

    /**
     * set
     *
     * Registers the default set of OIDs with empty values.
     */
	void set() {

		addVarbind("1.3.6.1.4.1.2435.2.4.3.1.99.1.0");
		addVarbind("1.3.6.1.2.1.1.5.0");
		addVarbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0");
		addVarbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0");

		addVarbind("1.3.6.1.2.1.2.2.1.6.1");
		addVarbind("1.3.6.1.2.1.25.3.2.1.3.1");
		addVarbind("1.3.6.1.2.1.1.6.0");
		addVarbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.1.0");
		addVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.1.0");
		addVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.1.0");
		addVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.2.0");

	}

	void addVarbind(String Oid) {
		varbind element = new varbind(Oid);
		try {
			paramVarbinds.put( Oid, element );
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	void removeVarbind(String Oid) {
		if(paramVarbinds.containsKey(Oid)) {
			paramVarbinds.remove(Oid);
		}
	}

	/**
	 * An OID that was never stored gives null rather than an exception.
	 */
	AsnObject getValue(String Oid) {
		varbind element = (varbind)paramVarbinds.get(Oid);
		if( element != null ) {
			return element.getValue();
		}
		return null;
	}


	varbind getVarbind(String Oid) {
		return (varbind)paramVarbinds.get(Oid);
	}

	/**
	 * Order follows Hashtable enumeration, not insertion, so a request built from this array need
	 * not list OIDs in the order they were set.
	 */
	varbind[] getVarbinds()  {

		int i = 0;
		int size = paramVarbinds.size();
		varbind[] vars = new varbind[size];
		Enumeration e = paramVarbinds.elements();

		while(e.hasMoreElements()) {
			vars[i++] =(varbind)e.nextElement();
		}
		return vars;
	}

	void setVarbind(String Oid, AsnObject val) {
		varbind element = new varbind(Oid, val);
		paramVarbinds.remove( Oid );
		try {
			paramVarbinds.put( Oid, element );
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	int getSize() {
		return paramVarbinds.size();
	}

    // for debug
    /**
     * print
     *
     */
	public void printVars() {

		Enumeration e = paramVarbinds.elements();

		while(e.hasMoreElements()) {

			varbind v = (varbind)e.nextElement();
			System.err.println(v.toString());

		}
	}
}
