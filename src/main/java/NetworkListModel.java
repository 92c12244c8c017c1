import javax.swing.table.DefaultTableModel;

/**
 * Table of the wireless networks a printer found (type and name, channel, mode, signal).
 */
public class NetworkListModel extends DefaultTableModel {

	NetworkListModel(String[] title) {
		super(title, 0);
	}

	public void removeAll() {
		setRowCount(0);
	}

	/**
	 * Every cell is read-only, whatever row or column is asked.
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
