/*
 * Runs a printer search on a background thread. StartSearch sizes the progress bar and starts run.
 * Unless in dummy mode, run first checks the local address and picks a network interface, then
 * calls GetBroadcast, which sends one SNMP GET built from a Printer's varbinds to the broadcast
 * address and gathers the replies over ResRetry rounds into prnlist, one entry per MAC address.
 * Afterwards RefleshDevice copies prnlist into the table model, the first printer becomes
 * app.currentDevice and the dialog is hidden. findthread doubles as the cancel flag, and status
 * reports the outcome.
 */
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTable;

/**
    class of Device.java

    A communication process by UDP and the subject to acquisition by the MIB are defined.
 */
public class Device extends AbstractCommunication implements Runnable{

	/**
	 * Search outcomes returned by getStatus; the 10 and 11 codes below are set by run when the
	 * local interface check fails.
	 */
	static final int DevStatusNoErr = 0;
	static final int DevStatusCommErr = 1;
	static final int DevStatusCancel = 2;

	static final int NifInvalLocalErr = 10;
	static final int NifAddrErr = 11;

	/**
	 * These timing settings are static, so the setters below change them for every Device, not
	 * only this one.
	 */
	static int     ResTimeout      = 2000;
	static int     SCTimeout       = 80000;
	static int		IPAddrTimeout = 1000;
	static int     ResRetry        = 3;
	/**
	 * Cumulative progress-bar thresholds in units of 100 ms, filled by StartSearch.
	 */
	static int []BarStep = {0,0,0,0};

	int         status;
	SetupWiz app;
	JDialog parent;
	JProgressBar bar;
	DeviceListModel model;
	JTable table;
	/**
	 * Volatile because StopSearch and run clear it on other threads; the GetBroadcast retry loop
	 * reads it before each round.
	 */
	volatile Thread findthread;
	ArrayList prnlist = new ArrayList();
	int dumcnt;

	Device( SetupWiz app, JDialog parent, JProgressBar bar){
		super();
		this.app = app;
		this.parent = parent;
		this.bar = bar;
	}

	public void SetResTimeout(int timeout) {ResTimeout=timeout;}
	public void SetRetryCount(int count) {ResRetry=count;}
	/**
	 * Takes seconds and stores milliseconds.
	 */
	public void SetSCTimeout(int timeout) { SCTimeout=timeout*1000; }

	public int getStatus(){ return status; }

	public void StartSearch(DeviceListModel list, JTable table) {
		bar.setMinimum(0);
		// With the defaults the steps are 80000/100=800, 800+1000/100=810, 810+2000*3/100=870 and
		// 870+60=930, so the bar runs from 0 to 930.
		BarStep[0]=SCTimeout/100;
		BarStep[1]=BarStep[0]+IPAddrTimeout/100;
		BarStep[2]=BarStep[1]+ResTimeout*ResRetry/100;
		BarStep[3]=BarStep[2]+ResTimeout*ResRetry/100;
		bar.setMaximum(BarStep[3]);
		bar.setValue(0);
	    status=DevStatusNoErr;
		model = list;
		this.table = table;
		findthread = new Thread(this);
		findthread.start();
	}

	/**
	 * A search that has started ends after the round of requests it is in.
	 */
	public void StopSearch() { findthread=null; }

	public void run() {
		boolean niferr = false;

		// If StopSearch ran before this thread started, the search is skipped, but the table is
		// still refreshed and the dialog hidden.
		if(findthread!=null) {
			BarLevel b = new BarLevel();
			//毎秒1%程度、バーを増やす。
			b.startProgress(bar);
			// Drops the results of any earlier search.
			while(prnlist.size()>0) {
				prnlist.remove(0);
			}
			if(SetupWizard.dummyConnect==false) {
				bar.setValue(BarStep[0]);
				String myaddr;
				try {
					myaddr=app.conf.convertToString(InetAddress.getLocalHost());
				} catch (UnknownHostException e) { myaddr = "0.0.0.0"; }
				app.conf.set("MyAddress",myaddr);
				app.nif=new NetIF();
				app.nif.SetResTimeout(Integer.parseInt(app.conf.get("SNMPResponseTimeOut")));
				app.nif.SetRetryCount(Integer.parseInt(app.conf.get("SNMPRetryCount")));
				// An invalid local address sets NifInvalLocalErr, and niferr then skips the
				// broadcast.
				if(!app.conf.isValidMyAddress(app.conf.get("MyAddress"))) {
					status=NifInvalLocalErr;
					niferr=true;
				} else if (app.nif.size()>1) {
					app.bindaddr=app.nif.getValidInterface(bar);
					if(app.bindaddr==null) {
						status=NifAddrErr;
						niferr=true;
					}
				}
			}
			bar.setValue(BarStep[1]);
			if(!niferr) {
				GetBroadcast();
			}
			// Jumps to the last step whatever value the BarLevel thread has reached.
			bar.setValue(BarStep[3]);
			b.stopProgress();
		}
		findthread=null;
		bar.setValue(0);
		try { Thread.sleep(50); } catch (Exception e) { if (SetupWizard.debugLevel > 0) System.err.println(e); }
		RefleshDevice();
		if(prnlist.size()>0) {
			// The first printer found becomes the current device.
			app.currentDevice=(Printer)prnlist.get(0);
		}
		parent.hide();
	}

	public void RefleshDevice() {
		int i=0;
		try {
			model.removeAll();
			for(i=0;i<prnlist.size();i++) {
				Printer prn = (Printer)prnlist.get(i);
				model.addRow(getSetForTable(i, prn));
			}
		} catch(OutOfMemoryError e) {
			if (SetupWizard.debugLevel > 0) System.err.println(e);
			new MessageDialog("Out of memory Device:RefleshDevice() at "+String.valueOf(i));
		} catch (Exception e) {
			if (SetupWizard.debugLevel > 0) System.err.println(e);
		}
		// The next button is enabled only when at least one row exists, and in that case the first
		// row is selected.
		if(model.getRowCount()<=0) {
			app.contents[Panel.DevlistAPPage].p03jButton1.setEnabled(false);
		} else {
		    table.setRowSelectionInterval(0,0);
			app.contents[Panel.DevlistAPPage].p03jButton1.setEnabled(true);
		}
	}

	String[] getSetForTable(int row, Printer dv) {
		String str[]=new String[5];
		int index=0;
		// Builds the five columns: name, IP address, MAC address, device description and location.
		str[index]=dv.getValue("1.3.6.1.2.1.1.5.0").toString();	//sysName
		index++;
		String tempString=dv.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0").toString();
		String addrstr = tempString+'/'+dv.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0").toString();
		if(isSet(addrstr)) {
			str[index]=tempString;	//IP Address
		} else {
			str[index]=app.message.getMessage("WS03020130");	//IP Address
		}
		index++;
		str[index]=dv.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();	//MACAddress
		// Strips a "0x" prefix, so "0x001122334455" is shown as "001122334455".
		if((str[index]).substring(0,2).equals("0x")) {
			str[index]=str[index].substring(2,str[index].length());
		}
		index++;
		tempString=dv.getValue("1.3.6.1.2.1.25.3.2.1.3.1").toString();	//device
		// A value that prints as "AsnNull" is shown as an empty cell.
		if(tempString.equals("AsnNull")) str[index]="";
		else str[index]=tempString;
		index++;
		tempString=dv.getValue("1.3.6.1.2.1.1.6.0").toString();	//sysLocation
		if(tempString.equals("AsnNull")) str[index]="";
		else str[index]=tempString;
		index++;

		return str;
	}

	private boolean isSet(String address) {
		String addr;
		String subnet;
		int ind;
		// Splits at the first '/'; without one, or with '/' at index 0, the whole string is the
		// address and the mask is empty.
		if ((ind=address.indexOf('/'))>0) {
			addr = address.substring(0,ind);
			subnet = address.substring(ind+1);
		} else {
			addr = address;
			subnet = "";
		}
		if(addr.equals("192.0.0.192") && subnet.equals("0.0.0.0")) return false;
		else if(Config.isAPIPA(addr) && subnet.equals("255.255.0.0")) {
			if(!Config.isAPIPA(app.conf.get("MyAddress"))) return false;
		}
		return true;
	}

	/**
	    GetBroadcast to broadcast the GET request of the object defined by mib.
	 */
	public void GetBroadcast(){

		Printer reqDev;
		DatagramSocket socket = null;

		boolean found = false;
		// Restarts dummyRecv at device 1.
		dumcnt=0;

	    try {

	    	reqDev = new Printer();
	    	reqDev.set();

	    	// Encode the GET request.
	    	byte []encodePacket = encGetPacket( reqDev.getVarbinds() );

	    	socket = new DatagramSocket();
			destination = broadcast;
			setTimeout( ResTimeout );

			varbind[] response;
			Printer resDev = null;
			if(SetupWizard.dummyConnect == true) {
				// one device for each of DummyDeviceCount
				while((response =dummyRecv(socket)) != null) {
					resDev = DecodeToPrinter( response );
					prnlist.add(resDev);
				}
			} else {
				// Each round re-sends the same packet and listens for ResTimeout ms; StopSearch
				// ends the search before the next round.
				for(int j=0; j<ResRetry && findthread!=null; j++) {
					long nowTime = System.currentTimeMillis();
					long endTime = nowTime + ResTimeout;
					// Broadcast the request, then collect responses until the timeout.
	    			send( socket, destination, encodePacket);
					// receive can block up to timeOut, so a round may run slightly past endTime.
					while(nowTime<endTime) {
						response = receive(socket);
						if(response != null){
							resDev = DecodeToPrinter( response );
							// A reply whose first value is NULL is no printer.
							if(resDev == null) continue;
							if(SetupWizard.debugLevel > 1) {
								resDev.printVars();
							}
							//LocalHostを排除するチェックは行っていない。
							AsnObject val;
							// Replies without this value are ignored.
							if((val=resDev.getValue("1.3.6.1.4.1.2435.2.4.3.1.99.1.0"))==null) continue;
							// Integer.decode accepts decimal or "0x" hex, so both "255" and "0xff"
							// pass the check.
							int code = Integer.decode(val.toString()).intValue();
							if (code == 0xff) {
								String model = app.conf.get("model0");
								String Mac1 = resDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
								// With an empty model0 any printer is accepted; otherwise
								// hrDeviceDescr must equal one of model0, model1, ... up to the
								// first empty key.
								if(model.length()==0) {
									int ci;
									for(ci=0;ci<prnlist.size();ci++) {
										Printer tmpDev = (Printer)prnlist.get(ci);
										String Mac2 = tmpDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
										if(Mac1.compareTo(Mac2)==0) break;
									}
									// ci reaches the list size only when no earlier entry has the
									// same MAC, so replies repeated across rounds are added once.
									if(ci==prnlist.size()) {
										prnlist.add(resDev);
										found=true;
									}
								} else {
									String name = resDev.getValue("1.3.6.1.2.1.25.3.2.1.3.1").toString();
									for(int mi=0;;mi++) {
										String m = app.conf.get("model"+String.valueOf(mi));
										if(m.length()==0) break;
										if (!name.equals(m)) continue;
										int ci;
										for(ci=0;ci<prnlist.size();ci++) {
											Printer tmpDev = (Printer)prnlist.get(ci);
											String Mac2 = tmpDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
											if (Mac1.compareTo(Mac2)==0) break;
										}
										if(ci==prnlist.size()) {
											prnlist.add(resDev);
											found=true;
											// Stops the model scan once the printer has been
											// added.
											break;
										}
									}
								}
							}
						}
						nowTime = System.currentTimeMillis();
					}
				}
			}
		}
	    catch(SocketException e) {
	    	// Status becomes DevStatusCommErr only if no device was found before the failure.
	    	if(!found) status=DevStatusCommErr;
			if (SetupWizard.debugLevel > 0) System.err.println(e);
	    }
	    catch(OutOfMemoryError e) {
			if (SetupWizard.debugLevel > 0) System.err.println(e);
			new MessageDialog("Out of memory Device:GetBroadcast()");
	    }
	    catch(Exception e) {
	    	if(!found) status=DevStatusCommErr;
			if (SetupWizard.debugLevel > 0) System.err.println(e);
	    }
	    finally {
	    	// The socket is closed on every path, including errors.
	    	if (socket != null) socket.close();
	    }
	}

	/**
	Decoding of Printer
		@param vbs varbinds
	 */
	public Printer DecodeToPrinter( varbind []vbs ){

		Printer dev = null;
		//機種かの判断
		String s=vbs[0].getValue().toString();
		// A reply whose first value prints as "AsnNull" yields null instead of a Printer.
		if(!(s.equals("AsnNull"))) {
			dev = new Printer();
			dev.set(vbs);
		}
		return dev;
	}

    private varbind[] dummyRecv(DatagramSocket sock) {
    	// Returns one fake reply per call until DummyDeviceCount replies have been made, then
    	// null, which ends the caller's loop.
    	int cnt = Integer.parseInt(app.conf.get("DummyDeviceCount"));
    	if(dumcnt>=cnt) return null;
    	dumcnt++;
    	// The eleven values are read from config keys ending in the 1-based device number n and
    	// use the OIDs that GetBroadcast and getSetForTable read.
    	varbind[] ret = new varbind[11];
    	int i=0;
		String n=String.valueOf(dumcnt);
		ret[i++]=new varbind("1.3.6.1.4.1.2435.2.4.3.1.99.1.0",
			new AsnInteger(Integer.decode(app.conf.get("Ini_brAdminCapability"+n)).intValue()));
		ret[i++]=new varbind("1.3.6.1.2.1.1.5.0",
			new AsnOctets(app.conf.get("Ini_sysName"+n)));
		ret[i++]=new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0",
			new AsnOctets(app.conf.get("Ini_brpsTCPIPAddress"+n)));
		ret[i++]=new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0",
			new AsnOctets(app.conf.get("Ini_brpsTCPIPSubnetMask"+n)));
		ret[i++]=new varbind("1.3.6.1.2.1.2.2.1.6.1",
			new AsnOctets(app.conf.get("Ini_ifPhysAddress"+n)));
		ret[i++]=new varbind("1.3.6.1.2.1.25.3.2.1.3.1",
			new AsnOctets(app.conf.get("Ini_hrDeviceDescr"+n)));
		ret[i++]=new varbind("1.3.6.1.2.1.1.6.0",
			new AsnOctets(app.conf.get("Ini_sysLocation"+n)));
		ret[i++]=new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.1.0",
			new AsnInteger(Integer.decode(app.conf.get("Ini_brpsWLanAPSetupMode"+n)).intValue()));
		ret[i++]=new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.1.0",
			new AsnInteger(Integer.decode(app.conf.get("Ini_brpsWLanNetSearchSupported"+n)).intValue()));
		ret[i++]=new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.1.0",
			new AsnInteger(Integer.decode(app.conf.get("Ini_brpsWLanDot11Supported"+n)).intValue()));
		ret[i++]=new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.2.0",
			new AsnOctets(app.conf.get("Ini_brpsWLanAvailableChannel"+n)));

		return ret;
    }

    /**
     * Advances the bar by one unit every 100 ms until stopProgress; this matches the 100 ms units
     * of BarStep.
     */
    private class BarLevel implements Runnable {
        JProgressBar b;
        Thread t;
        /**
         * Volatile so that the value stopProgress sets from the search thread is seen by this
         * loop.
         */
        volatile boolean f;

        public void startProgress(JProgressBar bar) {
            b=bar;
            f=true;
            t=new Thread(this);
			t.start();
        }

        public void stopProgress() {
            f=false;
        }

        public void run() {
        	while(f) {
				b.setValue(b.getValue()+1);
        		try { Thread.sleep(100); } catch (Exception e) {}
        	}
      }
    }

}
