/*
 * Loads a UTF-8 file of key,value lines into two parallel lists and answers lookups by key,
 * falling back to the key itself. Values lose their '&' escapes as they are stored, and the Mes
 * constants are keys for these lookups. A read failure opens a modal dialog whose button ends the
 * program.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class Message{

  static final String MesOpenSystem = "WS99020100";
  static final String MesSharedKey = "WS99020110";
  static final String MesWPAPSK = "WS99020120";
  static final String MesWPA8021x = "WS99020130";
  static final String MesWPA80211i = "WS99020140";
  static final String MesWPA2 = "WS99020150";
  static final String MesLEAP = "WS99020160";
  static final String MesNone = "WS99020200";
  static final String MesWEP = "WS99020210";
  static final String MesTKIP = "WS99020220";
  static final String MesAES = "WS99020230";
  static final String MesCKIP = "WS99020240";
  static final String MesEAPMD5 = "WS99020300";
  static final String MesEAPTLS = "WS99020310";
  static final String MesEAPTTLS = "WS99020320";
  static final String MesEAPPEAP = "WS99020330";
  static final String MesEAPLEAP = "WS99020340";
  static final String MesEAPFAST = "WS99020350";

  /**
   * Index i of vallist holds the value for index i of keylist; a repeated key is stored twice, but
   * lookups find the first.
   */
  Vector keylist;
  Vector vallist;

  Message(String name) {
   
     BufferedReader br = null;
     String line;
     keylist = new Vector();
     vallist = new Vector();

     try {
        br = new BufferedReader(
               new InputStreamReader(
                 new FileInputStream(name), "UTF-8"));
        while( (line=br.readLine()) != null ) {
            if( line.length() > 0 ) {
               // Commas come back as tokens, so the second token is the separator and the last
               // call takes the rest of the line, commas included: "K1,Hello, world" gives key
               // "K1" and value "Hello, world".
               StringTokenizer st = new StringTokenizer(line, ",", true);
               String key;
               String val;
               try {
                  key = st.nextToken();
               } catch( Exception ee ) {
                  continue;   // keynameなし
               }
               try {
                  st.nextToken(); // comma
                  val = st.nextToken(""); // val & comma
               } catch( Exception ee ) {
                  // A line with no separator or nothing after it, e.g. "K2" or "K2,", is stored
                  // with an empty value.
                  val = "";   // valueなし
               }
               keylist.add(key);
               vallist.add( removeAmp(val) );      
               if( SetupWizard.debugLevel > 3 ) System.err.println(key + " : " + val);
            }
        }
        br.close();
     } catch(IOException e) {
       new MessageDialog("Can not read Message file");
     } catch(Exception e) {
     }
  }

  public String getMessage(String key){
     int index = keylist.indexOf(key);
     if( index >= 0 )
        return (String) vallist.elementAt(index);
     return key;
  }
  //
  // remove '&' from messages
  //
  public String removeAmp(String src) {
     String ret = "";
     boolean esc = false;
     for(int i=0;i<src.length(); i++) {
        char c = src.charAt(i);
        if( c == '&' && !esc ) esc = true;
        else {
           ret += c;
           esc = false;
        }
     }
     return ret;
  }
  
}
