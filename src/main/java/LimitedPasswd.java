/*
 * Password field that keeps an input mode code and a length cap; the constructor turns on key
 * events, and setLimitLength applies a new cap and refreshes the cached length len.
 */
import java.awt.AWTEvent;

import javax.swing.JPasswordField;

public class LimitedPasswd extends JPasswordField { 

  static final int AlphabetMode = 1;
  static final int NumericMode = 2;
  static final int AlphaNumericMode = 3;
  static final int AlphaNumUnderMode = 4;
  static final int AsciiMode = 5;

  int mode;

  int limitlen;
  /**
   * Cached text length, reset from getText each time setLimitLength runs.
   */
  int len;

  public LimitedPasswd(int limitMode, int limitLen) {
     super();

     mode = limitMode;
     limitlen = limitLen;
     len = 0;
     enableEvents(AWTEvent.KEY_EVENT_MASK); // key events
  }

   /**
    * Truncates the existing text when the new limit is shorter.
    */
   public void setLimitLength(int limitlen) {
      this.limitlen = limitlen;
      len = getText().length();
      if( len > limitlen ) {
         setText( getText().substring(0, limitlen) );
         len = getText().length();
      }
   }

}
