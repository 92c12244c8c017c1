/*
 * Renders text as a vertical stack of JLabels, one per wrapped line, fitted to the component's
 * current width. setText clears the old labels, then wraps per character when lang is "jpn" or
 * "chi" or the first word is too wide, and per word otherwise, with each newline starting a new
 * label.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class MultiLineLabel extends JComponent {
   String lang;

   MultiLineLabel() {
      super();
      lang = "";
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS) );
   }
   MultiLineLabel(String lang) {
      super();
      this.lang = lang;
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS) );
   }

   public void setText(String text) {
      StringTokenizer st;

      // Spaces and newlines come back as tokens, so line breaks can be seen and spacing within a
      // line is kept.
      st = new StringTokenizer(text, " \n", true);

      Font f = getFont();
      FontMetrics fm = getFontMetrics(f);
      // Width is read here at call time, so wrapping follows whatever size the component has when
      // setText runs.
      Dimension size = getSize();
      String line0;
      String nexttk;
      int fmwidth;

      if( getComponentCount() > 0 )
         removeAll();

      line0 = "";
      try {

         if( st.hasMoreTokens() ) {
            line0 = st.nextToken();
            if( fm.stringWidth( line0 ) > size.width || lang.equals("jpn") || lang.equals("chi") ) { // wrap per character
               int chrest = text.length();
               int ind = 0;
               line0 = "";
               do {
                  fmwidth = fm.stringWidth( line0 + text.charAt(ind) );
                  // Two pixels are kept spare; on overflow or a newline, the line so far becomes a
                  // label and the current character starts the next one.
                  if( (fmwidth > size.width-2) || (text.charAt(ind) == '\n') ) {      // width is not enough
                     JLabel l = new JLabel(line0);
                     l.setFont(f);
                     add(l);
                     line0 = "";
                  }
                  line0 = line0 + text.charAt(ind++);
               } while( --chrest > 0 );
               if( ind < chrest ) {
                     JLabel l = new JLabel(line0);
                     l.setFont(f);
                     add(l);
                     line0 = "";
               }
            }
            else {
               // Example: if "aa bb" fits but "aa bb cc" does not, "aa bb" becomes a label and
               // "cc" is left for the flush below. With one token only, the first nextToken
               // throws, and the catch leaves that token to the flush.
               do {
                  nexttk = st.nextToken();
                  fmwidth = fm.stringWidth( line0 + nexttk );
                  if( (fmwidth > size.width-2) || nexttk.equals("\n") ) {      // width is not enough
                     String line = line0.trim();
                     if( line.length() == 0 ) line = " ";
                     JLabel l = new JLabel(line);
                     l.setFont(f);
                     add(l);
                     if( nexttk.equals("\n") ) {
                        line0 = nexttk;   // \n
                        if( st.hasMoreTokens() == false ) {
                           break;
                        }
                     }
                     else {
                        line0 = nexttk;
                        if( st.hasMoreTokens() == false ) {
                           break;
                        }
                     }
                  } else {
                     line0 = line0 + nexttk;
                  }
               } while( st.hasMoreTokens() );
            }
         }
      }
      catch(Exception e)
      {
         if( SetupWizard.debugLevel > 0 ) System.err.println(e);
      }
      finally
      {
         if( line0.length() > 0 ) { // flush
            JLabel l = new JLabel(line0.trim());
            l.setFont(f);
            add(l);
         }
      }
      validate();
   }
}
