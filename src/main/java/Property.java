/*
 * Reads an INI-style file into one Properties object per [section]; get returns a value by section
 * and key, or an empty string when either is missing.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

public class Property{

	HashMap list = new HashMap();

	Property(String name){
		try {
			BufferedReader reader = new BufferedReader(new FileReader(name));

			String line;
			String section = "";
	
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() <= 0) continue;
				if (line.charAt(0)=='#') continue;

				if (line.trim().charAt(0)=='[') {
					String t = line.trim();
					// A header without ']' makes substring throw outside the inner try, which
					// aborts the rest of the file and shows the error dialog.
					String t2 = t.substring(1,t.lastIndexOf("]"));
					if (t2.length()>0) {
						Properties newsection = new Properties();
						list.put(t2,newsection);
						section = t2;
					}
				} else {

					try {
						// With '=' as delimiter only the first two tokens count: "a=b=c" stores b,
						// and "a=" has no second token and is dropped.
						StringTokenizer st = new StringTokenizer(line.trim(),"=");
						String key = st.nextToken();
						String val = st.nextToken();
						if (key.length() > 0) {
							Properties s = (Properties)list.get(section);
							s.setProperty(key,val);
						}
					}
					catch(Exception e) {
					}
				}
			}
			reader.close();
		}
		catch(Exception e) {
			new MessageDialog("Can not read INI file");
		}
   }

	public String get(String sect,String key) {
		Properties p = (Properties)list.get(sect);
		if (p==null) {
			return new String("");
		}
		if (p.getProperty(key)==null) {
			return new String("");
		}
		return p.getProperty(key);
	}

}
