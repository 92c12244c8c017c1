/*
 * Acts as a length-capped text document that, after each insertion or removal, enables or disables
 * button1 by reading the watched text fields. The constructor used decides the rule: either every
 * given field must be non-empty, or, with four fields, at least one must be non-empty while its
 * paired radio button is selected. setLength changes the cap and clears the text when it no longer
 * fits.
 */
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class KeyTextListener extends PlainDocument { 
   /**
    * Cap on the document length in characters; setLength replaces it.
    */
   int limit = 256;
   SetupWiz app;
   JTextField text1;
   JTextField text2;
   JTextField text3;
   JTextField text4;
   JButton    button1;
   /**
    * Each pairs with the text field of the same number and is read only by the four-field rule, so
    * it stays null for the shorter constructors.
    */
   JRadioButton rbutton1, rbutton2, rbutton3, rbutton4;

   KeyTextListener(SetupWiz parent, JTextField tx1, JTextField tx2, JButton bt1) {
      app = parent;
      text1 = tx1;
      text2 = tx2;
      text3 = null;
      text4 = null;
      button1 = bt1;
   }
   KeyTextListener(SetupWiz parent, JTextField tx1, JTextField tx2, JTextField tx3, JButton bt1) {
      app = parent;
      text1 = tx1;
      text2 = tx2;
      text3 = tx3;
      text4 = null;
      button1 = bt1;
   }
   KeyTextListener(SetupWiz parent, JTextField tx1, JTextField tx2, JTextField tx3, JTextField tx4, JRadioButton rb1, JRadioButton rb2, JRadioButton rb3, JRadioButton rb4, JButton bt1) {
      app = parent;
      text1 = tx1;
      text2 = tx2;
      text3 = tx3;
      text4 = tx4;
      rbutton1 = rb1;
      rbutton2 = rb2;
      rbutton3 = rb3;
      rbutton4 = rb4;
      button1 = bt1;
   }

public void insertString(int offset, String str, AttributeSet attr) { 

   //このドキュメントが最大キー長に満たない場合だけ入力可能
   if( getLength() >= limit ) {
      return;
   } else if( str.length() > 0 ) {
      // Only the first inserted character is checked, so a 0xa5 further into a paste is kept.
      // Example for the cut below: limit 8, length 5, pasting "abcdef" leaves room for 3, so "abc"
      // goes in.
      char c = str.charAt(0);
      if( c == 0xa5 ) c = 0x5c;
      str = c + str.substring(1);
      // a paste is cut to the room that is left
      if( str.length() > limit - getLength() ) str = str.substring(0, limit - getLength());
   }

   // A bad offset is swallowed, and the button is still re-evaluated below.
   try {
      super.insertString(offset, str, attr); 
   } catch (BadLocationException e) {} 

   if( button1 != null ) {
     //各テキストフィールドのサイズを調べて、必要なサイズの場合だけ、登録有効化
     if( text2 == null ) {
        if( text1.getText().length() > 0 ) {
           button1.setEnabled(true);
        }
        else {
           button1.setEnabled(false);
        }
     }
     else if( text3 == null && text4 == null ) {
        if( text1.getText().length() > 0 && text2.getText().length() > 0 ) {
           button1.setEnabled(true);
        }
        else {
           button1.setEnabled(false);
        }
     }
     else if( text4 == null ) {
        if( text1.getText().length() > 0 && text2.getText().length() > 0 && text3.getText().length() > 0 ) {
           button1.setEnabled(true);
        }
        else {
           button1.setEnabled(false);
        }
     }
     else if( (text1.getText().length() > 0 && rbutton1.isSelected()) ||
              (text2.getText().length() > 0 && rbutton2.isSelected()) ||
              (text3.getText().length() > 0 && rbutton3.isSelected()) ||
              (text4.getText().length() > 0 && rbutton4.isSelected()) ) {
        button1.setEnabled(true);
     }
     else {
        button1.setEnabled(false);
     }
   }
} 

    /**
     * Runs the same button rule after each removal, including the full clear done by setLength.
     */
    public void remove(int offset, int len) {
        try {
            super.remove(offset, len);
        } catch (BadLocationException e) {
        }
   if( button1 != null ) {
     //各テキストフィールドのサイズを調べて、必要なサイズの場合だけ、登録有効化
     if( text2 == null ) {
        if( text1.getText().length() > 0 ) {
           button1.setEnabled(true);
        }
        else {
           button1.setEnabled(false);
        }
     }
     else if( text3 == null && text4 == null ) {
        if( text1.getText().length() > 0 && text2.getText().length() > 0 ) {
           button1.setEnabled(true);
        }
        else {
           button1.setEnabled(false);
        }
     }
     else if( text4 == null ) {
        if( text1.getText().length() > 0 && text2.getText().length() > 0 && text3.getText().length() > 0 ) {
           button1.setEnabled(true);
        }
        else {
           button1.setEnabled(false);
        }
     }
     else if( (text1.getText().length() > 0 && rbutton1.isSelected()) ||
              (text2.getText().length() > 0 && rbutton2.isSelected()) ||
              (text3.getText().length() > 0 && rbutton3.isSelected()) ||
              (text4.getText().length() > 0 && rbutton4.isSelected()) ) {
        button1.setEnabled(true);
     }
     else {
        button1.setEnabled(false);
     }
   }
    }

    /**
     * Raising the cap keeps the text; lowering it under the current length clears the whole
     * document instead of cutting it, e.g. length 10 and new cap 6 leaves it empty.
     */
    public void setLength(int len) {
       limit = len;
       if( getLength() > limit ) {
          try { remove(0, getLength()); } catch (Exception e) {}
       }
    }
}
