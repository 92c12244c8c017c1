import javax.swing.table.DefaultTableModel;

/**
 * Table of the devices found on the LAN (name, address, MAC, model, location).
 */
public class DeviceListModel extends DefaultTableModel {

	DeviceListModel(String[] title) {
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
