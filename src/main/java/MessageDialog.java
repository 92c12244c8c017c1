/*
 * Shows one message in a modal, fixed-size dialog with a single Abort button; the constructor
 * builds and shows it, and pressing the button hides it and ends the process.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MessageDialog extends JDialog implements ActionListener {
  MessageDialog(String message) {
    // set dialog
    setModal(true);
    setResizable(false);
    setSize(400, 200);
    // With no layout manager, the setLocation and setSize calls below fix each position; a null
    // location centers the dialog on screen.
    getContentPane().setLayout(null);
    setLocationRelativeTo(null);

    // Message label
    JLabel lbl = new JLabel();
    lbl.setLocation(40, 50);
    lbl.setSize(320, 30);
    lbl.setHorizontalTextPosition(SwingConstants.LEADING);
    lbl.setHorizontalAlignment(SwingConstants.CENTER); // LEFT,CENTER,RIGHT
    lbl.setText(message);
    lbl.setVisible(true);

    // button
    JButton btn = new JButton();
    btn.setLocation(150, 120);
    btn.setSize(100, 30);
    btn.setText("Abort");
    btn.setVisible(true);
    btn.addActionListener(this);

    // add message label and button into dialog
    getContentPane().add(lbl);
    getContentPane().add(btn);
    show();
 }
  public void actionPerformed(ActionEvent e) {
    hide();
    // Exits with status 0 whatever the message was.
    System.exit(0);
  }
}
