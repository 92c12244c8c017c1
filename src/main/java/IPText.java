import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.Document;

/**
    Panel of four text fields for entering an IP address.
*/
public class IPText extends JPanel {
	static int DefaultWidth=40;
	static int DefaultHeight=24;
	AddressField[] field;

	/**
	    Constructor.
	*/
	public IPText() {
		// The layout is null, so the four fields are placed by hand at equal widths.
		super.setLayout(null);
		super.setSize(DefaultWidth*4,DefaultHeight);
		field=new AddressField[4];
		for(int i=0;i<4;i++) {
			field[i]=new AddressField(this);
			field[i].setSize(DefaultWidth,DefaultHeight);
			field[i].setLocation(i*DefaultWidth,0);
			field[i].setVisible(true);
			add(field[i]);
		}
	}

	/**
	    Set the documents of the four fields.
	    @param d The documents, one per field.
	*/
	public void setDocument(Document[] d) {
		for(int i=0;i<4;i++) field[i].setDocument(d[i]);
	}

	/**
	    Set the size and lay out the four fields.
	    @param d The new size.
	*/
	public void setSize(Dimension d) {
		// The width is split into quarters. For example, 163 gives 40 per field, and the 3
		// leftover pixels stay on the right.
		int w=d.width/4;
		for(int i=0;i<4;i++) {
			field[i].setSize(w,d.height);
			field[i].setLocation(i*w,0);
		}
		super.setSize(d);
	}

	/**
	    Set the size and lay out the four fields.
	    @param width The width of the screen.
	    @param height The height of the screen.
	*/
	public void setSize(int width, int height) {
		int w=width/4;
		for(int i=0;i<4;i++) {
			field[i].setSize(w,height);
			field[i].setLocation(i*w,0);
		}
		super.setSize(width, height);
	}

	/**
	    Whether it is enabled.
	    @param enabled 'enabled' means whether it is enabled. 
	*/
	public void setEnabled(boolean enabled) {
		for(int i=0;i<4;i++) field[i].setEnabled(enabled);
	}

	/**
	    Method of font of text setting.
	    @param f The word type.
	*/
	public void setTextFont(Font f) {  for(int i=0;i<4;i++) field[i].setFont(f); }

	/**
	    Clear the content of the text field.
	*/
	public void clear() {
		for(int i=0;i<4;i++) field[i].setText("");
	}

	/**
	    Set the content of the text field.
	    @param str The text of the subject.
	*/
	public void setText(String str) {
		// Fills the fields from the dotted parts. With fewer than four parts, the remaining fields
		// stay empty, because clear() runs first and the exception is ignored.
		StringTokenizer st = new StringTokenizer(str,".");
		clear();
		try { 
			for(int i=0;i<4;i++) {
				String term = st.nextToken();
				field[i].setText(term);
			}
		} catch (Exception e) {}
	}

	/**
	    Return to the length of the string of the text field.
	 */
	public int[] getLength() {
		int l[] = new int[4];
		for(int i=0;i<4;i++) l[i]=field[i].getText().length();	
		return l;
	}

	/**
	    Acquire the text of the text field.
	*/
	public String getText() {
		String ret="";
		String[] t = new String[4];
		for(int i=0;i<4;i++) {
			t[i]=field[i].getText();
			if(t[i].length()==0) t[i]="0";
			ret=ret+t[i];
			if(i<3) ret=ret+".";
		}
		return ret;
	}

    private static class AddressField extends JTextField {
		int len;
		private final IPText ipText;

		public AddressField(IPText ipText) { 
			super();
			this.ipText = ipText;
			len = 0;
			enableEvents(AWTEvent.KEY_EVENT_MASK);
		}
		
		/**
		 * Accepts only digits, tab and the arrow keys. Backspace and delete are ignored while the
		 * field is empty. '.' after a digit moves the focus to the next field.
		 */
		protected void processKeyEvent(KeyEvent e) {
			String validchar = "0123456789";
			boolean charkey = false;
			char c = e.getKeyChar();
			switch (c){
			case KeyEvent.VK_BACK_SPACE:
			case KeyEvent.VK_DELETE:
				if (len<=0) return;
				break;
			case KeyEvent.VK_TAB:
				charkey = true;
				break;
			case KeyEvent.CHAR_UNDEFINED:	// arrow keys
				int k = e.getKeyCode();
				if (k != KeyEvent.VK_LEFT && k != KeyEvent.VK_RIGHT && k != KeyEvent.VK_KP_LEFT && k != KeyEvent.VK_KP_RIGHT) return;
				break;
			case '.':
				// only after a digit: a field that filled up has already moved on
				if (e.getID() == KeyEvent.KEY_TYPED && getText().length() > 0) transferFocus();
				return;
			default:
				if (validchar.indexOf(c)== -1) return;
				charkey = true;
			}
			
			super.processKeyEvent(e);
			
			len = getText().length();
			// After three characters, a value over 255 becomes "255" and all zeros such as "000"
			// becomes "0", then focus moves to the next field.
			if (charkey && len>=3) {
				if(Integer.parseInt(getText())>255) setText("255");
				if(Integer.parseInt(getText())==0) setText("0");
				transferFocus();
			}
		}
	}
}
