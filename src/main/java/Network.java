/*
 * Runs a wireless-network search on one device over UDP broadcast and fills a Swing table with the
 * networks that device reports. StartSearch sizes the progress bar and starts a worker thread.
 * That thread's run calls GetNetwork, which in turn queries interface info, queries supported auth
 * methods, sends a find command, waits, and then fetches the result count and one entry per
 * network into the shared Printer dev. Each query sends an encoded request, retries up to ResRetry
 * times for ResTimeout ms each, and in the get methods accepts only a reply whose MAC value
 * matches dev's. RefleshNetwork then rebuilds the list model from the stored values, with failures
 * recorded in status rather than thrown.
 */
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTable;

/**
 * encGetPacket, encSetPacket, send, receive, setTimeout, destination, broadcast and getWhatErr are
 * inherited rather than declared here. Runnable lets each instance serve as its own search worker
 * thread.
 */
public class Network extends AbstractCommunication implements Runnable{

    final static String APiconFile = "accesspoint.gif";
    final static String ADHOCiconFile = "adhoc.gif";
    /**
     * Indexed by the reported signal level after RefleshNetwork clamps it to at most 3, so these
     * four files cover levels 0 to 3.
     */
    final static String[] LevelIcon = {"wavepower01.gif","wavepower02.gif","wavepower03.gif","wavepower04.gif"};
    /**
     * Values for status. StartSearch resets it to NoErr, a failed exchange sets CommErr, and
     * StopSearch (or run, after a stop) sets Cancel.
     */
    final static int NetStatusNoErr = 0;
    final static int NetStatusCommErr = 1;
    final static int NetStatusCancel = 2;


    /**
     * These timing values are static, so the Set* methods change them for every instance.
     * ResTimeout is milliseconds per attempt, ResRetry is attempts per request, and SearchWait is
     * milliseconds the device is given to scan.
     */
    static int ResTimeout = 2000;
    static int ResRetry = 3;
    static int SearchWait = 5000;
    /**
     * In this class these two counts only feed the progress-bar sizing in StartSearch.
     */
    static int WaitCount = 1;
    static int DefLanCount = 1;
    //1:ResTimeout*ResRetry,
    //2:ResTimeout*ResRetry*2,
    //3:SearchWait,
    //4:ResTimeout*ResRetry,
    //5:ResTimeout,
    //6:ResTimeout*ResRetry*WaitCount,
    //7:ResTimeout*ResRetry*DefLanCount
    static int[] BarStep = {0,0,0,0,0,0,0};
    
    static final int DummyDeviceOld = 0;

    /**
     * Outcome of the last search, one of the NetStatus* values. It is written by the worker thread
     * and read through getStatus.
     */
    int status;
    /**
     * app supplies messages, conf values, the current device index and the wizard panels; parent
     * is the dialog that run hides when the search ends.
     */
    SetupWiz app;
    JDialog parent;
    JProgressBar bar;
    /**
     * model and indlist are filled side by side, so row r of model corresponds to element r of
     * indlist, which holds the zero-based entry index on the device.
     */
    NetworkListModel model;
    Vector indlist;
    JTable table;
    /**
     * Volatile so the worker sees StopSearch's null. The worker treats null as "stop" and checks
     * it between steps.
     */
    volatile Thread findthread;
    /**
     * Device whose values are queried and into which every matching reply's varbinds are stored,
     * so later steps and RefleshNetwork read from it.
     */
    Printer dev;

    /**
     * Set by setOption. A non-null netAddName switches SendFindCommand to the named form, and
     * netAddMode makes RefleshNetwork preselect the row with that name.
     */
    boolean netAddMode = false;
    String netAddName = null;
    boolean netAddAdhoc = false;
    int netAddCh = -1;

    /**
     * numNet counts listed networks and numNetWoSetup those not named SETUP. Both are reset by
     * StartSearch and increased by RefleshNetwork.
     */
    int numNet;
    int numNetWoSetup;

    //Constructor
    Network(SetupWiz app,JDialog par,JProgressBar b){
        // bar is shared by the worker, which sets milestone values, and by the BarLevel ticker,
        // which adds one unit every 100 ms.
        this.app = app;
        this.parent = par;
        this.bar = b;
    }   
    
    /**
     * These setters write static fields, so a new value applies to every instance and to the bar
     * sizing of the next StartSearch.
     */
    public void SetResTimeout(int timeout){
        ResTimeout = timeout;
    }
    public void SetResRetry(int n){
        ResRetry = n;
    }
    public void SetSearchWait(int timeout){
        SearchWait = timeout;
    }
    public void SetWaitConnectMax(int count){
        WaitCount = count;
    }
    public void SetDefLanCount(int count){
        DefLanCount = count;
    }
    
    /**
     * Meaningful after run has finished; while the worker runs the value can still change.
     */
    public int getStatus(){
        return status;
    }
    
    /**
     * Call before StartSearch; SendFindCommand reads these values when the worker builds the find
     * command.
     */
    public void setOption(boolean mode,String name,boolean adhoc,int ch){
        this.netAddMode = mode;
        this.netAddName = name;
        this.netAddAdhoc = adhoc;
        this.netAddCh = ch;
    }

    //Interface
    public void StartSearch(Printer d,NetworkListModel list,Vector ind,JTable table){

        // Stores the target and table references for the worker and clears the counters that
        // RefleshNetwork increments.
        dev = d;
        this.model=list;
        this.indlist = ind;
        this.table = table;
        status = NetStatusNoErr;
        numNet = 0;
        numNetWoSetup = 0;
        
        bar.setMinimum(0);
        // Each step adds its expected duration divided by 100, so one bar unit is 100 ms, the same
        // rate at which BarLevel ticks. With defaults 2000, 3, 5000, 1 and 1 the steps are 60,
        // 180, 230, 290, 310, 370 and 430.
        BarStep[0] = ResTimeout*ResRetry/100;               //1
        BarStep[1] = BarStep[0] + ResTimeout*ResRetry*2/100;  //2
        BarStep[2] = BarStep[1] + SearchWait/100;           //3
        BarStep[3] = BarStep[2] + ResTimeout*ResRetry/100;  //4
        BarStep[4] = BarStep[3] + ResTimeout/100;           //5
        BarStep[5] = BarStep[4] + WaitCount*ResTimeout*ResRetry/100;    //6
        BarStep[6] = BarStep[5] + ResTimeout*ResRetry*DefLanCount/100;    //7

        // The maximum is the last cumulative step; 430 with the default values.
        bar.setMaximum(BarStep[6]);
        bar.setValue(0);
        // A new thread is created per search. findthread non-null marks it as running until
        // StopSearch or run clears it.
        findthread = new Thread(this);
        findthread.start();
    }
    /**
     * Only flags the stop and does not interrupt the thread. The worker notices between steps, so
     * a broadcast wait already in progress runs to its timeout first.
     */
    public void StopSearch(){
        status = NetStatusCancel;
        findthread = null;
    }

    public void run(){
        // Starts the independent ticker so the bar moves during long waits between GetNetwork's
        // milestone values.
        BarLevel b = new BarLevel();
        b.startProgress(bar);
        
        // If StopSearch ran before the worker got here, the whole network exchange is skipped.
        if(findthread!=null){
            GetNetwork();
        }
        // A stopped search ends as cancelled, whatever its last step set.
        if(findthread==null){
            status = NetStatusCancel;
        }
        
        // Stops the ticker, clears the thread marker and zeroes the bar before the table is
        // rebuilt.
        b.stopProgress();
        findthread = null;
        bar.setValue(0);
        try{
            Thread.sleep(50);
        }catch(Exception e){}
        // The table is rebuilt from whatever dev holds, even after a cancel or a communication
        // error, and then the waiting dialog is hidden.
        RefleshNetwork();
        parent.hide();
    }

    /**
     * Rebuilds the table from the values stored in dev. If the network count is absent, count
     * stays 0, so no rows are added and the "Use This" button is disabled.
     */
    public void RefleshNetwork(){
        int count = 0;
        
        model.removeAll();
        if (SetupWizard.debugLevel > 1) {dev.printVars();}
        
        // This is the stored number of found networks. GetFindResult forces it to 0 on a failed
        // reply, and GetFindNetEntry sets it to the requested count.
        AsnObject obj = dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0");
        if(obj!=null){
            String scnt = dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0").toString();
            // Integer.decode also accepts hex with 0x and octal with a leading 0. A non-numeric
            // value throws out of this method.
            count = Integer.decode(scnt).intValue();
        }

        // Old row mapping is dropped so it stays aligned with the model cleared above.
        if(!indlist.isEmpty()){
            indlist.removeAllElements();
        }
        
        for(int i=0;i<count;i++){
            try{
                boolean good = true;
                Object[] entry = new Object[4];
                int type;
                String ssidstr,indstr;
    
                // Device table entries are 1-based, so i=0 reads the suffix ".1".
                indstr = ".".concat(String.valueOf(i+1));
                // A missing name gives a null value here, and toString on it throws into the
                // per-entry catch, which skips the entry.
                String targName = dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2"+indstr).toString();   //brpsAvailableWLanName
                
                //Skip names already listed
                for(int k=0;k<i;k++){
                    String kindstr = ".".concat(String.valueOf(k+1));
                    String namestr = ((AsnOctets)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2"+kindstr)).toString();
                    // Compares against every earlier entry, skipped ones included, so the first
                    // occurrence of a name wins. For names A, B, A, rows are made for i=0 and 1
                    // only, and indlist is [0, 1].
                    if(targName.equals(namestr)){
                        good = false;
                        break;
                    }
                }
                
                // Only entries with a new name reach this block and count toward numNet.
                if(good){
                    type = Integer.decode(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.4"+indstr).toString()).intValue();    //brpsAvailableWLanCommMode
                    ssidstr = ((AsnOctets)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2"+indstr)).toString();  //brpsAvailableWLanName
                    
                    // Column 0 joins the comm-mode number and the name, for example 1 and "Home"
                    // give "1Home". The name match in the selection step strips exactly one
                    // leading character.
                    entry[0] = new StringBuffer().append(String.valueOf(type)).append(ssidstr).toString();
                    numNet++;
                    
                    // An entry named SETUP is listed and counted in numNet but not in
                    // numNetWoSetup.
                    if(!ssidstr.equals("SETUP")){
                        numNetWoSetup++;
                    }
    
                    // The channel is shown as the device sent it, without parsing.
                    entry[1] = dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.5"+indstr).toString();  //brpsAvailableWLanChannel
    
                    // type is reused here for the mode value. Modes 1 to 3 map to message texts
                    // and any other value shows "Unknown".
                    type = Integer.decode(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.3"+indstr).toString()).intValue(); //brpsAvailableWLanMode
                    switch(type){
                    case 1:
                        entry[2] = app.message.getMessage("WS05040110");
                        break;
                    case 2:
                        entry[2] = app.message.getMessage("WS05040120");
                        break;
                    case 3:
                        entry[2] = app.message.getMessage("WS05040130");
                        break;
                    default:
                        entry[2] = "Unknown";
                        break;
                    }


                    // A level above 3 is clamped to 3. A negative level makes the LevelIcon lookup
                    // throw, and the catch below then drops that entry.
                    int level = Integer.decode(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.6"+indstr).toString()).intValue();
                    if(level>3){
                        level=3;
                    }
                    entry[3] = new ImageIcon(LevelIcon[level]);
    
                    // The index is added just before the row, so a row that fails earlier in the
                    // block leaves neither list changed.
                    indlist.add(new Integer(i));
                    model.addRow(entry);
                }
            }catch(Exception e){
                // Any failure is confined to one entry: the loop moves on to the next index and
                // only logs at debug level above 0.
                if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            }
        }
        // The first row is selected by default. In add mode the row whose name, after the
        // one-character type prefix, equals netAddName is selected if one is present.
        if(model.getRowCount() > 0){
            boolean found=false;
            
            if(this.netAddMode){
                for(int i=0;i<model.getRowCount();i++){
                    // netAddName must be non-null when netAddMode is true, or this comparison
                    // throws.
                    if(this.netAddName.equals(((String)model.getValueAt(i,0)).substring(1))){    //column 0 is the type and the name
                        table.setRowSelectionInterval(i,i);
                        found=true;
                        break;
                    }
                }
                if(!found){
                    table.setRowSelectionInterval(0, 0);    //When there is no SSID you want to connect,Select the begining.
                }
            }
            else{
                table.setRowSelectionInterval(0, 0);    //Select the begining
            }
            // The "Use This" button on the network list page is enabled only when at least one row
            // exists.
            app.contents[Panel.NetworkListPage].p07jButton1.setEnabled(true);//Use This
        }
        else{
            app.contents[Panel.NetworkListPage].p07jButton1.setEnabled(false);
        }
    }    
    
    /**
     * Runs the exchange steps in order. Each step stores its reply in dev for the next step, and a
     * stop is checked before the find command and again before fetching results.
     */
    public void GetNetwork(){
        
        try{
            // Besides returning the interface index, GetMultiInterface updates SearchWait from the
            // device's reply, and the wait below uses that value.
            dev.multiIFIndex = GetMultiInterface(dev);
            // The auth list request is sized from the three counts that GetSupportAuthMethod
            // stores in dev, so it is sent only after that query returns 1.
            if(GetSupportAuthMethod(dev) >= 0){
                GetSupportAuthList(dev);
            }

            // SendFindCommand returns true whenever it returns, so in practice only a stop ends
            // the search here. Its errors show up in status instead.
            if(findthread==null || !SendFindCommand(dev)){
                return;
            }
            
            //Wait while the device searches for networks.
            bar.setValue(BarStep[1]);
            // Gives the device SearchWait ms to scan before its results are requested; in dummy
            // mode there is no wait.
            if(!SetupWizard.dummyConnect) {Thread.sleep(SearchWait);}
            bar.setValue(BarStep[2]);
            
            // GetFindResult's only return gives true, so again only a stop ends the search at this
            // point.
            if(findthread==null || !GetFindResult(dev)){
                return;
            }
            // Jumps the bar to its maximum once results are fetched.
            bar.setValue(BarStep[6]);
            
        }catch(InterruptedException e){
            // Both catches only log, so status keeps whatever the step that failed had set.
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
        }catch(Exception e){
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
        }
                
    }
    
    //====================================================================
    private boolean GetFindResult(Printer devs){
        // Asks the device how many networks it found. The first varbind carries dev's MAC value
        // and the second names the count. A matching reply leads to GetFindNetEntry fetching the
        // entries.
        int ind = 0;
        varbind[] req = new varbind[2];

        DatagramSocket socket = null;
        
        // A request array of exactly two varbinds is encoded; ind counts the slots filled.
        req[ind++] = new varbind("1.3.6.1.2.1.2.2.1.6.1",dev.getValue("1.3.6.1.2.1.2.2.1.6.1"));
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0");
        
        // destination is inherited state that every request method sets again before sending.
        destination = broadcast;

        boolean findok = false;
        
        try{
            byte[] encodePacket = encGetPacket(req);
            String myMac = dev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
            
            socket = new DatagramSocket();
            varbind[] response = null;
            
            // Dummy mode decodes a canned reply built from conf values and proceeds as if the
            // device had answered.
            if(SetupWizard.dummyConnect) {
                response = dummyRecvForGet(socket);
                Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null

                String scnt = resDev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0").toString();
                int lanCount = Integer.parseInt(scnt);
                
                GetFindNetEntry(devs,lanCount);
                findok = true;
            }
            else{
                // Bounds each receive so the inner loop can recheck its deadline.
                setTimeout(ResTimeout);
                
                // Up to ResRetry sends, each followed by up to ResTimeout ms of receiving. With
                // defaults the worst case is 3 × 2000 = 6000 ms, which matches the first bar step.
                for(int i=0;i<ResRetry && !findok;i++){
                    send(socket,destination,encodePacket);
                    long nowTime = System.currentTimeMillis();
                    long endTime = nowTime + ResTimeout;
                    
                    while(nowTime<endTime){
                        response = receive(socket);
                        if(response!=null){
                            Printer resDev;
                            resDev = DecodeToPrinter(response);    //if no result,resDev is null
                            if(resDev==null) continue;    //a reply whose first value is NULL is no printer
                            String targMac = resDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                            // Replies to a broadcast can come from several devices, so only the
                            // one whose MAC value equals dev's is used.
                            if(targMac.equals(myMac)){
                                String scnt = resDev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0").toString();
                                int lanCount = Integer.parseInt(scnt);
            
                                GetFindNetEntry(devs,lanCount);
                                findok = true;
                                break;
                            }
                        }
                        nowTime = System.currentTimeMillis();
                    }

                }
            }

            // If the last receive returned nothing, the stored count is forced to 0 so
            // RefleshNetwork lists no rows, and status becomes CommErr unless a match was found.
            if(response == null){
                if(!findok){
                    status = NetStatusCommErr;
                }
                devs.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0", new AsnInteger(0)));
            }

        }catch(Exception e){
            if (MyUtility.debug == 1) e.printStackTrace();
        }
        finally{
            socket.close();
        }
        // getWhatErr reports an error from the last exchange. It counts as a failure only if no
        // matching reply was seen.
        if(getWhatErr() > 0 && !findok){
            status = NetStatusCommErr;
        }
        // The caller relies on status, not on this return value, to learn the outcome.
        return true;
    }
    
    private boolean GetFindNetEntry(Printer devs,int lanCount){
        // Sends one request per network index from 1 to lanCount, each asking for the MAC value
        // plus the seven columns .2 to .8 of that entry. Every matching reply is stored in devs.
        int ind = 0;
        varbind[] req = new varbind[8];

        DatagramSocket socket = null;
        
        destination = broadcast;
        
        // total_findok stays true once any entry has matched, so a later failed entry does not set
        // CommErr after an earlier success.
        boolean total_findok = false;
        for(int cnt=0;cnt < lanCount;cnt++)
        {
            // A 1-based decimal index; for lanCount 2 the requests use suffixes "1" and "2".
            String index = Integer.toString(cnt+1,10);
            
            ind = 0;
            // The OID prefixes end with a dot, so concatenating "1" gives for example
            // ...11.11.1.2.1.
            req[ind++] = new varbind("1.3.6.1.2.1.2.2.1.6.1");
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2.".concat(index));
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.3.".concat(index));
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.4.".concat(index));
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.5.".concat(index));
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.6.".concat(index));
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.7.".concat(index));
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.8.".concat(index));
            
            boolean findok = false;

            try{
                byte[] encodePacket = encGetPacket(req);
                socket = new DatagramSocket();
                varbind[] response = null;
                String myMac = dev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                    
                if(SetupWizard.dummyConnect) {
                    response = dummyRecvForGetEntry(socket);
                    Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                    // The canned reply already holds every entry, so it is stored once per loop
                    // pass under the same OIDs.
                    devs.set(resDev.getVarbinds());
                    total_findok = true;
                    findok = true;
                }
                else{
                    setTimeout(ResTimeout);
                    // Same retry pattern as the other queries, but the inner loop also ends as
                    // soon as findok is set.
                    for(int i=0;i<ResRetry && !findok;i++){
                        long nowTime = System.currentTimeMillis();
                        long endTime = nowTime + ResTimeout;
                        
                        send(socket,destination,encodePacket);
                        while(nowTime<endTime && !findok){
                            response = receive(socket);
                            if(response!=null){
                                Printer resDev;
                                resDev = DecodeToPrinter(response);    //if no result,resDev is null
                                if(resDev==null) continue;    //a reply whose first value is NULL is no printer
                                String targMac = resDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                                if(targMac.equals(myMac)){
                                    devs.set(resDev.getVarbinds());
                                    total_findok = true;
                                    findok = true;
                                    break;
                                }
                            }
                            nowTime = System.currentTimeMillis();
                        }
    
                    }
                }
                
                // Status is marked as a comm error only while no entry has matched yet.
                if(!total_findok){
                    status = NetStatusCommErr;
                }

            }catch(OutOfMemoryError e){
                if (SetupWizard.debugLevel > 0) {System.err.println(e);}
                // Out of memory is reported in a dialog and the loop continues with the next
                // index.
                new MessageDialog("Out of memory Network:GetFindNetEntry()");
            }catch(Exception e){
                if(!total_findok){
                    status = NetStatusCommErr;
                }
                if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            }
            finally{
                socket.close();
            }
            
        }
        // Stores the requested count even if some entries failed. RefleshNetwork then iterates
        // that many indices and drops any entry whose values are missing.
        devs.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0", new AsnInteger(lanCount)));
                
        // Bar milestone reached once every entry request has finished.
        bar.setValue(BarStep[5]);
        return true;
    }
    
    /**
     * Asks whether the device supports multiple interfaces and stores a matching reply in dev. It
     * returns 1 on a match and -1 otherwise; in dummy mode the canned reply is stored but stat
     * stays -1.
     */
    public int GetMultiIFSupported(Printer dev){
        varbind[] req = new varbind[2];
        DatagramSocket socket = null;
        int ind = 0;

        req[ind++] = new varbind("1.3.6.1.2.1.2.2.1.6.1",dev.getValue("1.3.6.1.2.1.2.2.1.6.1"));
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.1.0");
                
        destination = broadcast;

        boolean findok = false;
        int stat = -1;

        try{
            byte[] encodePacket = encGetPacket(req);

            socket = new DatagramSocket();
            varbind[] response = null;
            String myMac = dev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                        
            setTimeout(ResTimeout);
            // The timeout is set before the mode branch, unlike in the other query methods.
            if(SetupWizard.dummyConnect) {
                response = dummyMultiIFSupported(socket);
                Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                dev.set(resDev.getVarbinds());
            }
            else{
                for(int i=0;i<ResRetry && !findok;i++){
                    long nowTime = System.currentTimeMillis();
                    long endTime = nowTime + ResTimeout;
                    
                    send(socket,destination,encodePacket);
                    while(nowTime<endTime && !findok){
                        response = receive(socket);
                        if(response!=null){
                            Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                            if(resDev==null) continue;    //a reply whose first value is NULL is no printer
                            String targMac = resDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                            if(targMac.equals(myMac)){
                                dev.set(resDev.getVarbinds());
                                // stat is set only here, so every exception path returns -1.
                                stat=1;
                                findok = true;
                                break;    
                            }
                        }
                        nowTime = System.currentTimeMillis();
                    }

                }
            }
            
        }catch(SocketException e){
            if(!findok){
                stat = -1;
            }
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            // Each failure path logs and returns, while finally still closes the socket.
            return stat;
        }catch(OutOfMemoryError e){
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            new MessageDialog("Out of memory Device:GetBroadcast()");
            return stat;
        }catch(Exception e){
            if(!findok){
                stat = -1;
            }
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            return stat;
        }
        finally{
            socket.close();
        }
                    
        return stat;
    }    
    /**
     * Requests the value at .5.1.2.k for k = 1..count on the caller's socket. It returns the
     * zero-based position of the first entry whose value is 2, or -1. For values 0, 2, 0 it
     * returns 1.
     */
    public int GetMultiIFDesc(DatagramSocket socket,Printer dev,int count){
        int ind = 0;
        varbind[] dreq = new varbind[count+1];
        // The first varbind carries dev's MAC value, matching the other requests.
        dreq[ind++] = new varbind("1.3.6.1.2.1.2.2.1.6.1",dev.getValue("1.3.6.1.2.1.2.2.1.6.1"));
        for(int k=0;k<count;k++){
            String index = Integer.toString(k+1);
            dreq[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.2.".concat(index));
        }
        String MyMac = dev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
        byte[] dPacket = encGetPacket(dreq);
        
        varbind[] dres = null;
        boolean findok = false;
        setTimeout(ResTimeout);
        // Dummy mode reads the canned entries built by dummyMultiIFinfo, with the same
        // first-2-wins rule.
        if(SetupWizard.dummyConnect) {
            dres = dummyMultiIFinfo(socket,count);
            Printer dresDev = DecodeToPrinter(dres);    //if no result,resDev is null
            
            for(int k=0;k<count;k++){
                String iindex = Integer.toString(k+1);
                AsnObject mval = dresDev.getValue("1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.2.".concat(iindex));
                int type = Integer.parseInt(mval.toString());
                if(type==2){
                    return k;
                }
            }
        }
        else{
            for(int l=0;l<ResRetry && !findok;l++){
                long nowTime = System.currentTimeMillis();
                long endTime = nowTime + ResTimeout;
                
                send(socket,destination,dPacket);
                while(nowTime<endTime && !findok){
                    dres = receive(socket);
                    if(dres!=null){
                        Printer dresDev = DecodeToPrinter(dres);    //if no result,resDev is null
                        if(dresDev==null) continue;    //a reply whose first value is NULL is no printer
                        String targMac = dresDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                        if(targMac.equals(MyMac)){
                            // Once a matching reply arrives the loops stop, even if no entry is 2,
                            // and the method then returns -1. A missing entry is skipped.
                            findok = true;
                            for(int k=0;k<count;k++){
                                String iindex = Integer.toString(k+1);
                                AsnObject mval = dresDev.getValue("1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.2.".concat(iindex));
                                if(mval!=null){
                                    int type = Integer.parseInt(mval.toString());
                                    if(type==2){
                                        return k;
                                    }
                                }
                            }
                        }
                    }
                    nowTime = System.currentTimeMillis();
                }
            }
        }
        // The socket belongs to the caller, which closes it; destination is whatever the caller
        // set.
        return -1;
    }

    /**
     * Asks for multi-interface support, the interface count and the device's scan-wait seconds.
     * The wait updates SearchWait, and with support it returns GetMultiIFDesc's index, otherwise
     * -1. The result goes to dev.multiIFIndex.
     */
    public int GetMultiInterface(Printer dev){
        // In dummy mode without the DummyMultiIF option, nothing is sent and -1 is returned.
        if(SetupWizard.dummyConnect && !app.conf.get("DummyMultiIF").equalsIgnoreCase("YES")) return -1;
        varbind[] req = new varbind[4];
        DatagramSocket socket = null;
        int ind = 0;
        int ifindex = -1;

        req[ind++] = new varbind("1.3.6.1.2.1.2.2.1.6.1",dev.getValue("1.3.6.1.2.1.2.2.1.6.1"));
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.1.0");
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.4.0");
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.3.0");
                
        destination = broadcast;

        boolean findok = false;

        try{
            byte[] encodePacket = encGetPacket(req);

            socket = new DatagramSocket();
            varbind[] response = null;
            String myMac = dev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                        
            if(SetupWizard.dummyConnect) {
                response = dummyMultiIFCount(socket);
                Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                findok = true;
                
                int sec = Integer.parseInt(resDev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.3.0").toString());
                // In dummy mode only the wait value is taken from the canned reply; ifindex is not
                // changed there.
                SetSearchWait(sec*1000);    //convert second to milli-second

            }
            else{
                setTimeout(ResTimeout);
                for(int i=0;i<ResRetry && !findok;i++){
                    long nowTime = System.currentTimeMillis();
                    long endTime = nowTime + ResTimeout;
                    
                    send(socket,destination,encodePacket);
                    while(nowTime<endTime && !findok){
                        response = receive(socket);
                        if(response!=null){
                            Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                            if(resDev==null) continue;    //a reply whose first value is NULL is no printer
                            String targMac = resDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                            // Replies from other devices are skipped, and the same send window
                            // keeps receiving.
                            if(!targMac.equals(myMac)){
                                continue;
                            }
                            findok = true;
                            // Seconds from the device become milliseconds, for example 10 becomes
                            // 10000, and GetNetwork then sleeps that long.
                            int sec = Integer.parseInt(resDev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.3.0").toString());
                            SetSearchWait(sec*1000);    //convert milisecond
                            
                            AsnObject val = resDev.getValue("1.3.6.1.4.1.2435.2.4.4.1240.1.1.0");
                            // A missing or zero support value means single interface, giving -1,
                            // and the break ends the wait.
                            if(val==null){
                                ifindex = -1;
                                break;
                            }
                            int code = Integer.decode(val.toString()).intValue();
                            if(code==0){
                                ifindex = -1;
                                break;
                            }
                            // findok is already true, so this continue also ends both loops,
                            // leaving ifindex at -1.
                            AsnObject dval = resDev.getValue("1.3.6.1.4.1.2435.2.4.4.1240.1.4.0");
                            if(dval==null){
                                continue;
                            }
                            int cnt = Integer.parseInt(dval.toString());
                            // Reuses this open socket, and the finally below closes it afterwards.
                            ifindex = GetMultiIFDesc(socket,dev,cnt);
                        }
                        nowTime = System.currentTimeMillis();
                    }
                }
            }
            
        }catch(SocketException e){
            // A socket error marks a comm error only if no matching reply was seen, and returns
            // the index found so far.
            if(!findok){
                status = NetStatusCommErr;
            }
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            return ifindex;
        }catch(OutOfMemoryError e){
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            new MessageDialog("Out of memory Device:GetBroadcast()");
            return ifindex;
        }catch(Exception e){
            if(!findok){
                status = NetStatusCommErr;
            }
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            return ifindex;
            
        }
        finally{
            socket.close();
        }
                    
        return ifindex;
    }    
    
    /**
     * Fetches the three supported-method counts into dev. It returns 1 when a matching reply is
     * stored and -1 when none arrives or an exception occurs.
     */
    public int GetSupportAuthMethod(Printer dev){
        varbind[] req = new varbind[4];

        DatagramSocket socket = null;
        int ind = 0;

        req[ind++] = new varbind("1.3.6.1.2.1.2.2.1.6.1",dev.getValue("1.3.6.1.2.1.2.2.1.6.1"));
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.3.0");
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.5.0");
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.7.0");
        
        destination = broadcast;
        boolean findok = false;
        int stat = -1;

        try{
            byte[] encodePacket = encGetPacket(req);

            socket = new DatagramSocket();
            varbind[] response = null;

            String myMac = dev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                        
            if(SetupWizard.dummyConnect) {
                response = dummySupportAuthMethod(socket);
                Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                // The canned counts are stored by OID, so their order in the canned array does not
                // matter.
                dev.set(resDev.getVarbinds());
                stat=1;
            }
            else{
                setTimeout(ResTimeout);
                for(int i=0;i<ResRetry && !findok;i++){
                    long nowTime = System.currentTimeMillis();
                    long endTime = nowTime + ResTimeout;
                    
                    send(socket,destination,encodePacket);
                    while(nowTime<endTime && !findok){
                        response = receive(socket);
                        if(response!=null){
                            Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                            if(resDev==null) continue;    //a reply whose first value is NULL is no printer
                            String targMac = resDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                            // Storing the reply is what GetSupportAuthList depends on, because it
                            // reads the three counts from dev.
                            if(targMac.equals(myMac)){
                                dev.set(resDev.getVarbinds());
                                stat=1;
                                findok = true;
                                break;    
                            }
                        }
                        nowTime = System.currentTimeMillis();
                    }

                }
            }
            
        }catch(SocketException e){
            if(!findok){
                stat = -1;
            }
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            return stat;
        }catch(OutOfMemoryError e){
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            new MessageDialog("Out of memory Device:GetBroadcast()");
            return stat;
        }catch(Exception e){
            if(!findok){
                stat = -1;
            }
            
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            return stat;
            
        }
        finally{
            socket.close();
        }
                    
        return stat;
    }    
    
    /**
     * Requests one value per supported method, across encryption, auth and EAP tables, and stores
     * a matching reply in dev. The counts are parsed outside the try, so a missing or non-numeric
     * count throws to GetNetwork, which logs it.
     */
    public void GetSupportAuthList(Printer dev){
        int enccnt = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.3.0").toString());
        int authcnt = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.5.0").toString());
        int eapcnt = Integer.parseInt(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.7.0").toString());
        
        // One slot for the MAC value plus one per table row. With counts 5, 8 and 5 the request
        // has 19 varbinds.
        varbind[] req = new varbind[enccnt+authcnt+eapcnt+1];

        DatagramSocket socket = null;
        int ind = 0;

        req[ind++] = new varbind("1.3.6.1.2.1.2.2.1.6.1",dev.getValue("1.3.6.1.2.1.2.2.1.6.1"));
        
        String indstr;        
        // Rows are 1-based in each table, and all three tables use the same index scheme.
        for(int i=0;i<enccnt;i++){
            indstr = Integer.toString(i+1,10);
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.4.1.4.".concat(indstr));
        }
        
        for(int i=0;i<authcnt;i++){
            indstr = Integer.toString(i+1,10);
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.6.1.4.".concat(indstr));
        }
        
        for(int i=0;i<eapcnt;i++){
            indstr = Integer.toString(i+1,10);
            req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.8.1.4.".concat(indstr));
        }

        destination = broadcast;
        boolean findok = false;

        try{
            byte[] encodePacket = encGetPacket(req);

            socket = new DatagramSocket();
            varbind[] response = null;
            
            String myMac = dev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                        
            // The dummy builder takes the counts in auth, enc, eap order, matching this call.
            if(SetupWizard.dummyConnect) {
                response = dummySupportAuthList(socket,authcnt,enccnt,eapcnt);
                Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                dev.set(resDev.getVarbinds());
            }
            else{
                setTimeout(ResTimeout);
                for(int i=0;i<ResRetry && !findok;i++){
                    long nowTime = System.currentTimeMillis();
                    long endTime = nowTime + ResTimeout;
                    
                    send(socket,destination,encodePacket);
                    while(nowTime<endTime && !findok){
                        response = receive(socket);
                        if(response!=null){
                            Printer resDev = DecodeToPrinter(response);    //if no result,resDev is null
                            if(resDev==null) continue;    //a reply whose first value is NULL is no printer
                            String targMac = resDev.getValue("1.3.6.1.2.1.2.2.1.6.1").toString();
                            if(targMac.equals(myMac)){
                                dev.set(resDev.getVarbinds());
                                findok = true;
                                break;    
                            }
                        }
                        nowTime = System.currentTimeMillis();
                    }
    
                }
            }
            
        }catch(SocketException e){
            if(!findok){
                status = NetStatusCommErr;
            }
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            return;
        }catch(OutOfMemoryError e){
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            new MessageDialog("Out of memory Device:GetBroadcast()");
            return;
        }catch(Exception e){
            // findok is set first, so any exception here marks status as a comm error.
            findok = true;
            if(findok == true){
                status = NetStatusCommErr;
            }
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            return;
            
        }
        finally{
            socket.close();
        }
                    
        return;
    }    
    
    //+++++++++++++++++ Sub routines from here. +++++++++++++++++++++++++++

    private void addOffset(Printer resdev,String index){
        // Renumbers the seven columns of entry index in resdev to index plus the count stored in
        // dev. With count 3 and index "2", the values move from .2 to .5. If dev has no count,
        // nothing changes.
        int count = 0;
        int indval = Integer.parseInt(index);

        // The count is read from dev, not resdev, so the offset reflects networks already held.
        AsnObject obj = dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0");
        if(obj!=null){
            String scnt = dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0").toString();
            count = Integer.decode(scnt).intValue();

            // Each column is read, removed under the old suffix and stored under the new one; the
            // same three steps repeat for columns .3 to .8.
            AsnObject lanname = resdev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2".concat(".").concat(index));   //Name
            resdev.removeVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2".concat(".").concat(index));   //Name
            resdev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2".concat(".").concat(Integer.toString(indval+count)),lanname));

            AsnObject lanmmode = resdev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.3".concat(".").concat(index));   //Mode
            resdev.removeVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.3".concat(".").concat(index));
            resdev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.3".concat(".").concat(Integer.toString(indval+count)),lanmmode));

            AsnObject commmode = resdev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.4".concat(".").concat(index));   //CommMode
            resdev.removeVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.4".concat(".").concat(index));   
            resdev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.4".concat(".").concat(Integer.toString(indval+count)),commmode));

            AsnObject lanchannel = resdev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.5".concat(".").concat(index));   //Channel
            resdev.removeVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.5".concat(".").concat(index));
            resdev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.5".concat(".").concat(Integer.toString(indval+count)),lanchannel));

            AsnObject powerlevel = resdev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.6".concat(".").concat(index));   //PowerLevel
            resdev.removeVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.6".concat(".").concat(index));   
            resdev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.6".concat(".").concat(Integer.toString(indval+count)),powerlevel));
    
            AsnObject authmode = resdev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.7".concat(".").concat(index));   //Auth
            resdev.removeVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.7".concat(".").concat(index));
            resdev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.7".concat(".").concat(Integer.toString(indval+count)),authmode));

            AsnObject encmode = resdev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.8".concat(".").concat(index));   //Enc
            resdev.removeVarbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.8".concat(".").concat(index));
            resdev.set(new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.8".concat(".").concat(Integer.toString(indval+count)),encmode));
            
            if (SetupWizard.debugLevel > 2) {resdev.printVars();}
        }
    }
    
    //============================================================================
    private boolean SendFindCommand(Printer dev){
        // Builds and sends the command that starts the device's network scan. The command is sent
        // as a set request, and any reply without an error counts as accepted.
        int ind = 0;
        varbind[] req = new varbind[2];

        DatagramSocket socket = null;
        
        int comlen = 0;
        // Fixed 39-byte buffer. With a name, the command takes 2 + name length + up to 4 bytes, so
        // a name over 33 bytes overflows it and throws to GetNetwork.
        byte[] cmd = new byte[39];
        // Without a name the command is just "1:". With a name it is "2:" followed by the name
        // bytes and the mode parameters.
        if(netAddName == null){
            cmd[comlen++] = '1';
            cmd[comlen++] = ':';
        }
        else{
            cmd[comlen++] = '2';
            cmd[comlen++] = ':';
            // getBytes uses the platform default charset, so a non-ASCII name may take more than
            // one byte per character.
            byte[] namebyte = netAddName.getBytes();
            for(int i=0;i<namebyte.length;i++){
                cmd[comlen++] = namebyte[i];    
            }
            // The separators are ASCII but the mode values are raw bytes: 2 for ad hoc and 1
            // otherwise. For "Net" in infrastructure mode the bytes are '2', ':', 'N', 'e', 't',
            // ';', 1.
            if(netAddAdhoc){
                cmd[comlen++] = ';';
                cmd[comlen++] = 2;
                if(netAddCh >= 0){
                    cmd[comlen++] = ';';
                    // The channel is appended only when non-negative and is truncated to one byte;
                    // channel 6 adds ';' and 6.
                    cmd[comlen++] = (byte)netAddCh;
                }
            }
            else{
                cmd[comlen++] = ';';
                cmd[comlen++] = 1;
            }
        }
        
        // Copies just the used bytes so the octet string has no trailing zeros.
        byte[] newcmd = new byte[comlen];
        for(int i=0;i<comlen;i++){
            newcmd[i] = cmd[i];
        }

        // The first varbind carries dev's MAC value under a different OID from the get requests.
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.1.101.1.0",dev.getValue("1.3.6.1.2.1.2.2.1.6.1"));
        // The command bytes go as an octet string in the second varbind.
        req[ind++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.2.0",new AsnOctets(newcmd));
        
        destination = broadcast;
        boolean findok = false;

        try{
            byte[] encodePacket = encSetPacket(req);

            socket = new DatagramSocket();
            varbind[] response = null;

            if(SetupWizard.dummyConnect) {
                response = dummyRecvForSet(socket);
                findok = true;
            }
            else{
                setTimeout(ResTimeout);
                for(int i=0;i<ResRetry && !findok;i++){
                    long nowTime = System.currentTimeMillis();
                    long endTime = nowTime + ResTimeout;
                    
                    send(socket,destination,encodePacket);
                    while(nowTime<endTime && !findok){
                        response = receive(socket);
                        if(response!=null){
                            // Unlike the get methods, there is no MAC check here: any reply with
                            // no error accepts the command.
                            if(getWhatErr() == 0)
                            {    
                                findok = true;
                                break;    
                            }
                        }
                        nowTime = System.currentTimeMillis();
                    }
                    // Success also resets status to NoErr and stops further retries.
                    if(findok == true)
                    {
                        status = NetStatusNoErr;
                        break;
                    }
                }
            }
            
            if(!findok){
                status = NetStatusCommErr;
            }
            
        }catch(Exception e){
            if(!findok){
                status = NetStatusCommErr;
            }
            if (SetupWizard.debugLevel > 0) {System.err.println(e);}
            // Returns true even after an exception, so callers learn of the failure from status.
            return true;
        }
        finally{
            socket.close();
        }
                    
        return true;
    }
    
    //Returns null when the first value is AsnNull.
    public Printer DecodeToPrinter(varbind[] vbs){
        // Compares the text of the first value to "AsnNull", so the array must have at least one
        // element. Otherwise a new Printer is created holding all the varbinds.
        Printer dev = null;
        String s = vbs[0].getValue().toString();

        if(!s.equals("AsnNull")){
            dev = new Printer();
            dev.set(vbs);
        }
        return dev;
    }
    
    //==========================================================================
    private varbind[] dummyRecvForSet(DatagramSocket s){
        // Canned set reply with one value; SendFindCommand's dummy path does not inspect it.
        varbind[] ret = new varbind[1];
        int i = 0;

        ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.1.99.1.0", new AsnInteger(255));
        return ret;
    }

    //==========================================================================
    private varbind[] dummyRecvForGet(DatagramSocket s){
        // Canned get reply: the device's MAC value from conf and the network count from
        // DummyNetworkCount.
        varbind[] ret = new varbind[2];
        int i = 0;

        int cnt = Integer.parseInt(app.conf.get("DummyNetworkCount"));
        
        // The conf key is 1-based by device, so currentDevIndex 0 reads "Ini_ifPhysAddress1".
        String ind = String.valueOf(app.currentDevIndex + 1);
        String val = app.conf.get("Ini_ifPhysAddress".concat(ind));
        
        ret[i++] = new varbind("1.3.6.1.2.1.2.2.1.6.1", new AsnOctets(val));
        ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.10.0", new AsnInteger(cnt));
        
        return ret;
    }

    //==========================================================================
    private varbind[] dummyRecvForGetEntry(DatagramSocket sock){
        // Canned entries, eight varbinds per network, read from conf keys ending in the network
        // number. DummyNetworkCount 2 gives 16 varbinds.
        int cnt = Integer.parseInt(app.conf.get("DummyNetworkCount"));

        // Slots fill in the order of the numbered comments below, so i reaches 8 × cnt exactly.
        varbind[] ret = new varbind[8*cnt];
        int i = 0;
        String s,d,n;

        for(int net=0;net<cnt;net++){
            s = ".".concat(String.valueOf(net+1));
            n = String.valueOf(net+1);
            d = String.valueOf(app.currentDevIndex+1);

            //0:MAC address
            ret[i++] = new varbind("1.3.6.1.2.1.2.2.1.6".concat(s),new AsnOctets(app.conf.get("Ini_ifPhysAddress".concat(d))));

            //1:SSID
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.2".concat(s),new AsnOctets(app.conf.get("Ini_brpsAvailableWLanName".concat(n))));

            //2:Mode
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.3".concat(s),new AsnInteger(Integer.parseInt(app.conf.get("Ini_brpsAvailableWLanMode".concat(n)))));
            
            //3:Comm Mode
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.4".concat(s),new AsnInteger(Integer.parseInt(app.conf.get("Ini_brpsAvailableWLanCommMode".concat(n)))));

            //4:Channel
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.5".concat(s),new AsnInteger(Integer.parseInt(app.conf.get("Ini_brpsAvailableWLanChannel".concat(n)))));

            //5:Power Level
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.6".concat(s),new AsnInteger(Integer.parseInt(app.conf.get("Ini_brpsAvailableWLanPowerLevel".concat(n)))));

            //6:Auth Mode
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.7".concat(s),new AsnInteger(Integer.parseInt(app.conf.get("Ini_brpsAvailableWLanAuthMode".concat(n)))));
    
            //7:Encryption Mode
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.11.1.8".concat(s),new AsnInteger(Integer.parseInt(app.conf.get("Ini_brpsAvailableWLanEncryptMode".concat(n)))));
        }

        return ret;
    }

    //===============================================================================
    
    private varbind[] dummyMultiIFCount(DatagramSocket sock){
        // Returns null unless DummyMultiIF is YES; GetMultiInterface returns -1 before calling it
        // in that case.
        if(app.conf.get("DummyMultiIF").equalsIgnoreCase("YES")){
            varbind[] ret = new varbind[3];
            
            String ind = String.valueOf(app.currentDevIndex + 1);
            String val = app.conf.get("Ini_ifPhysAddress".concat(ind));
            
            ret[0] = new varbind("1.3.6.1.2.1.2.2.1.6.1", new AsnOctets(val));
            ret[1] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.1.0", new AsnInteger(1));
            ret[2] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.4.0", new AsnInteger(Integer.parseInt(app.conf.get("MultiIFCount"))));
            
            return ret;
        }
        else{
            return null;
        }
    }

    /**
     * Canned reply that reports multi-interface support with value 1.
     */
    private varbind[] dummyMultiIFSupported(DatagramSocket sock){
            varbind[] ret = new varbind[2];
            
            String ind = String.valueOf(app.currentDevIndex + 1);
            String val = app.conf.get("Ini_ifPhysAddress".concat(ind));
            
            ret[0] = new varbind("1.3.6.1.2.1.2.2.1.6.1", new AsnOctets(val));
            ret[1] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.1.0", new AsnInteger(1));
            
            return ret;
    }
    
    /**
     * Canned interface table: the MAC value, then per interface a type value, an address and a
     * mask, giving 1 + 3n varbinds.
     */
    private varbind[] dummyMultiIFinfo(DatagramSocket sock,int n){
        varbind[] ret = new varbind[1+3*n];
        int i = 0;
        
        String ind = String.valueOf(app.currentDevIndex + 1);
        String val = app.conf.get("Ini_ifPhysAddress".concat(ind));
        
        ret[i++] = new varbind("1.3.6.1.2.1.2.2.1.6.1", new AsnOctets(val));
        
        for(int j=0;j<n;j++){
            String index = Integer.toString(j+1);
            // Only the interface whose ".k" matches MultiIFWLanIndex gets type 2. With ".2" the
            // second gets 2, so GetMultiIFDesc returns 1.
            if(app.conf.get("MultiIFWLanIndex").equals(new StringBuffer().append(".").append(index).toString())){
                ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.2.".concat(index),new AsnInteger(2));
            }
            else{
                ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.2.".concat(index),new AsnInteger(0));
            }
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.1.".concat(index),new AsnOctets(app.conf.get("Ini_brpsTCPIPAddress1")));
            ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.2.".concat(index),new AsnOctets(app.conf.get("Ini_brpsTCPIPSubnetMask1")));
        }
        
        return ret;
    }
    
    /**
     * Canned method counts of 8, 5 and 5 under their own OIDs, in a different order from the
     * request.
     */
    private varbind[] dummySupportAuthMethod(DatagramSocket sock){
        varbind[] ret = new varbind[4];
        int i = 0;
        
        String ind = String.valueOf(app.currentDevIndex + 1);
        String val = app.conf.get("Ini_ifPhysAddress".concat(ind));
        
        ret[i++] = new varbind("1.3.6.1.2.1.2.2.1.6.1", new AsnOctets(val));
        ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.5.0", new AsnInteger(8));
        ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.3.0", new AsnInteger(5));
        ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.7.0", new AsnInteger(5));
        
        return ret;
    }    
    
    /**
     * Canned support flags for the auth and encryption tables. Slots after those two tables are
     * left unset.
     */
    private varbind[] dummySupportAuthList(DatagramSocket sock,int authcnt,int enccnt,int eapcnt){
        varbind[] ret = new varbind[authcnt+enccnt+eapcnt+1];

        String ind,devind;
        
        int i = 0;
        devind = String.valueOf(app.currentDevIndex + 1);
        String val = app.conf.get("Ini_ifPhysAddress".concat(devind));
        
        ret[i++] = new varbind("1.3.6.1.2.1.2.2.1.6.1", new AsnOctets(val));
        
        for(int j=0;j<authcnt;j++){
            ind = String.valueOf(j+1);
            // j is zero-based, so rows 1 to 3 and 8 get 1 and the rest 0.
            if((j>=0 && j<=2) || j==7){    //index1-3,8  OK,else NG
                ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.6.1.4.".concat(ind),new AsnInteger(1));
            }
            else{
                ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.6.1.4.".concat(ind),new AsnInteger(0));
            }
        }

        for(int j=0;j<enccnt;j++){
            ind = String.valueOf(j+1);
            if(j>=0 && j<=4){    //index1-5  OK,else NG
                ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.4.1.4.".concat(ind),new AsnInteger(1));
            }
            else{
                ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.1.4.1.4.".concat(ind),new AsnInteger(0));
            }
        }

        return ret;
    }

    /**
     * Canned reply giving a 10-second scan wait together with the MAC value.
     */
    private varbind[] dummyNetSearchWait(DatagramSocket sock){
        varbind[] ret = new varbind[2];
        
        String ind = String.valueOf(app.currentDevIndex + 1);
        String val = app.conf.get("Ini_ifPhysAddress".concat(ind));
        ret[0] = new varbind("1.3.6.1.2.1.2.2.1.6.1", new AsnOctets(val));
        ret[1] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.1.11.3.0", new AsnInteger(10));

        return ret;
    }    
    
    /**
     * Ticker that advances the bar by one unit every 100 ms while f is true, matching the 100 ms
     * unit used by the BarStep values.
     */
    private class BarLevel implements Runnable{
        JProgressBar b;
        Thread t;
        volatile boolean f;
        
        /**
         * Starts a new ticker thread on each call, bound to the given bar.
         */
        public void startProgress(JProgressBar bar){
            b = bar;
            f = true;
            t = new Thread(this);
            t.start();
        }        
        /**
         * Only clears the flag. The thread ends after its current sleep, so one more tick can
         * follow the call.
         */
        public void stopProgress(){
            f = false;
            
        }
        
        public void run(){
            
            // Volatile f lets this loop see stopProgress from the worker thread. Interrupts are
            // ignored and the loop keeps going.
            while(f){
                b.setValue(b.getValue()+1);
                try{
                    Thread.sleep(100);
                }catch(Exception e){
                    
                }
            }
            
        }
        
    }
    
}
