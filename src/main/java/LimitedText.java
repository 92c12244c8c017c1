/*
 * Text field that stores an input mode code and a length cap, with key events enabled at
 * construction; setLimitLength applies a new cap and keeps len in step with the text.
 */
import java.awt.AWTEvent;

import javax.swing.JTextField;

public class LimitedText extends JTextField { 

  /**
   * Mode codes passed as limitMode and stored unchanged in mode.
   */
  static final int AlphabetMode = 1;
  static final int NumericMode = 2;
  static final int AlphaNumericMode = 3;
  static final int AlphaNumUnderMode = 4;

  int mode;

  int limitlen;
  int len;

  public LimitedText(int limitMode, int limitLen) {
     super();

     mode = limitMode;
     limitlen = limitLen;
     len = 0;
     enableEvents(AWTEvent.KEY_EVENT_MASK); // key events
  }

   /**
    * Truncates the text when it is longer than the new limit.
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
