import javax.swing.table.DefaultTableModel;

/**
 * Table of the local network interfaces (name, address).
 */
public class NetIFListModel extends DefaultTableModel {

	NetIFListModel(String[] title) {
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
