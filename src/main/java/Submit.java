/*
 * Sends a wireless and wired network configuration as one SNMP-style set request broadcast over
 * UDP, on a background thread, while a progress bar advances. StartSubmit resets the status, sizes
 * the bar and starts a thread whose run method calls SendConfig, then resets the bar and hides the
 * parent dialog. SendConfig reads each value from the Printer passed to StartSubmit, picks which
 * entries to include from its authentication, encryption and interface settings, and records the
 * outcome in status for getStatus to report. The static timeout and retry values also set the
 * bar's length.
 */
import java.net.DatagramSocket;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class Submit extends AbstractCommunication implements Runnable {


    /**
     * Possible values of status: no error, configuration could not be built, no valid reply or a
     * send failure, and cancelled by StopSubmit.
     */
    static final int SubStatusNoErr    = 0;
    static final int SubStatusConfigErr  = 1;
    static final int SubStatusCommErr   = 2;
    static final int SubStatusCancel   = 3;

    /**
     * These are static, so the instance setters below change them for every Submit object.
     */
    static int ResTimeout = 2000;
    static int ResRetry = 3;
    /**
     * Holds the number of 100 ms progress ticks that fill the bar. It is a one-element array so
     * the value computed in StartSubmit can be read from run.
     */
    static int[] BarStep = { 0 };

    Printer dev;

    SetupWiz app;
    JDialog parent;
    JProgressBar bar;
    Thread submitthread;

    int	status;		/* Submitスレッドのステータス */


    /**
     * コンストラクタ
     *
     * ＜引数＞
     *
     * par  親ダイアログ
     * b    進捗バー
     */
    Submit(JDialog par, JProgressBar b) {
        this.parent = par;
        this.bar = b;
    }



    /**
     * 応答タイムアウトの設定
     *
     * ＜引数＞
     *
     * timeout タイムアウト時間(msec)
     */
    public void SetResTimeout(int timeout) {

        this.ResTimeout = timeout;
    }



    /**
     * 再送回数の設定
     *
     * ＜引数＞
     *
     * r 再送回数
     */
    public void SetResRetry(int r) {

        this.ResRetry = r;

    }




    /**
     * 設定送信の開始
     */
    public void StartSubmit(SetupWiz a, Printer b) {

        this.app = a;
        this.dev = b;

        status = SubStatusNoErr;

        // With the defaults, 2000 * 3 / 100 gives 60 ticks. At one tick per 100 ms in BarLevel,
        // that fills the bar in about 6 seconds, matching timeout times retries in milliseconds.
        BarStep[0] = ResTimeout * ResRetry / 100;
        bar.setMinimum(0);
        bar.setMaximum(BarStep[0]);
        bar.setValue(0);

        submitthread = new Thread( this );

        submitthread.start();

    }




    /**
     * 設定送信の強制終了
     */

    public void StopSubmit() {

        // Cancellation is seen only by the null check in run before SendConfig starts. A later
        // error inside SendConfig can still replace this status.
        status = SubStatusCancel;

        submitthread = null;
    }


    /**
     * Submitステータス状態取得
     */

    public int getStatus() {
        return this.status;
    }


    /**
     * The ticker thread advances the bar while the send blocks. Afterwards the bar is shown full
     * for 500 ms, then reset to zero, and the dialog is hidden.
     */
    public void run(){

        // 処理経過表示ダイアログ
        BarLevel b = new BarLevel();
        b.startProgress(bar);

        // 設定実行
        if (submitthread != null) {
            SendConfig();

            try {
                Thread.sleep(500);
            } catch(Exception e) {}

            bar.setValue(BarStep[0]);
        }

        // 経過ダイアログ停止
        b.stopProgress();

        submitthread = null;

        bar.setValue(0);

        try {
            Thread.sleep(50);
        } catch(Exception e) {}

        parent.hide();
    }




    /**
     * 構成情報送信
     */

    public void SendConfig() {
        // Builds the request in a fixed order, sends it once to the broadcast address, and waits
        // up to ResTimeout for a reply with no error. Status changes only on failure, so success
        // leaves the value set by StartSubmit.
        varbind[] req;


        DatagramSocket socket = null;
        ArrayList vars = new ArrayList();

        try {
            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.9.1", new AsnInteger(0)));
            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.4.1240.1.5.1.9.2", new AsnInteger(1)));

            // マルチインターフェースの場合はテーブルのインデックス
            String mindex;
            // A negative multiIFIndex means a single interface, so scalar ".0" instances are used.
            // Otherwise the zero-based index becomes a one-based table row; for example, index 0
            // gives ".1".
            if( dev.multiIFIndex < 0 ){
                mindex = ".0";
            } else {
                mindex = "." + Integer.toString(dev.multiIFIndex + 1);
            }

            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.1.101.1.0", dev.getValue("1.3.6.1.2.1.2.2.1.6.1")));

            int dot11bit = ((AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.1.1.1.0"))).getValue();

            // The mask 0xa tests two bits, those worth 2 and 8. A value of 2 includes the entry,
            // while 5 (binary 0101) does not.
            if((dot11bit & 0xa) != 0) {
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.2.0",(AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.2.0"))));
            }/* endif */
            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0",(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.3.0"))));
            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0",(AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0"))));

            if (((AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.4.0"))).getValue() >= 2){
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.1.5.0",(AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.1.5.0"))));
            }/* endif */

            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0",(AsnInteger)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.11.0")));
            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0",(AsnInteger)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.1.0")));

            int auth = Sequence.getAuthMode(app, dev);
            int enc  = Sequence.getEncMode(app, dev);
            int eap  = Sequence.getEapMode(app, dev);

            // The three branches are exclusive, so the auth >= 7 entries are added only when
            // neither the WEP nor the enc 3/4 condition holds.
            if ((auth == 2 && enc == 1) || enc == 2) {
                // WEP: 使用する鍵番号とその鍵情報
                int wepind = (((AsnInteger)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.1.0")).getValue());
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.1.0", new AsnInteger(wepind)));

                String wepindstr = String.valueOf(wepind);

                // The per-key entries use the selected key number as their instance suffix. For
                // example, key number 3 reads and sends the ".3" instance of each of the three
                // columns.
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.2." + wepindstr,(AsnInteger)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.2." + wepindstr)));
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.3." + wepindstr,(AsnInteger)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.3." + wepindstr)));
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.4." + wepindstr,(AsnOctets)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.101.11.1.4." + wepindstr)));
            } else if ((enc == 3) || (enc == 4)) {
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.102.1.0",(AsnOctets)dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.102.1.0")));
            } else if(auth >= 7){
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.13.0",(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.13.0"))));
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.14.0",(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.14.0"))));
            }/* endif */

            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.21.0",(AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.100.11.11.21.0"))));

            if( dev.multiIFIndex < 0 ){
                // 有線ＬＡＮ参加モード
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0",(AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"))));
                // 有線ＬＡＮ参加モードが0以外ならアドレス設定も送る
                if(((AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"))).getValue() != 0){
                    vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0",(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0"))));
                    vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0",(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0"))));
                    vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.5.0",(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.5.0"))));
                }/* endif */

            }else{
                // 有線ＬＡＮ参加モード
                vars.add(new varbind("1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.4" + mindex,(AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"))));
                if(((AsnInteger)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.6.0"))).getValue() != 0){
                    vars.add(new varbind("1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.1" + mindex,(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.3.0"))));
                    vars.add(new varbind("1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.2" + mindex,(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.4.0"))));
                    vars.add(new varbind("1.3.6.1.4.1.2435.2.4.4.1240.5.2.1.1.3" + mindex,(AsnOctets)(dev.getValue("1.3.6.1.4.1.2435.2.4.3.1240.5.2.5.0"))));
                }/* endif */
            }

            vars.add(new varbind("1.3.6.1.4.1.2435.2.4.3.1240.5.2.12.0",dev.getValue("1.3.6.1.2.1.2.2.1.6.1")));

        } catch( Exception e) {
            // If any lookup or cast fails, the list keeps only the entries added before the
            // failure. It is not sent, and the status is a configuration error.
            status = SubStatusConfigErr;
            return;
        }

        // Copies into a typed array because encSetPacket takes varbind[] and the list is untyped.
        req = new varbind[vars.size()];

        for(int i=0; i<vars.size();i++)
            req[i] = (varbind)vars.get(i);

        // コンフィグメッセージ
        if (SetupWizard.debugLevel > 0) {
            System.err.println("Submit settings");
            for( int i=0; i < req.length; i ++ ){
                String oid = req[i].getOid().toString();
                AsnObject val = req[i].getValue();
                String valstr;
                if (val == null) {
                    valstr = "(null)";
                } else {
                    valstr = val.toString();
                } /* endif */

                System.err.println( oid + " : " + valstr);

            }
        }

        // ブロードキャストで送信
        destination = broadcast;
        boolean findok = false;
        try {
            byte[] BufSend = encSetPacket(req);
            socket = new DatagramSocket();
            varbind[] response = null;

            if (!SetupWizard.dummyConnect) {
                // Sets the receive timeout for each wait. The loop's endTime bounds the total wait
                // when several replies that do not qualify arrive.
                setTimeout(ResTimeout);

                long nowTime = System.currentTimeMillis();
                long endTime = nowTime + ResTimeout;

                send(socket, destination, BufSend);
                // This loop runs only until the reply deadline. If no valid reply arrives, the
                // status becomes a communication error.
                while((nowTime < endTime) && (findok != true)) {
                    response = receive(socket);
                    if ( (response != null) && (getWhatErr() == 0)) {
                        findok = true;

                        break;
                    }

                    nowTime = System.currentTimeMillis();
                }
                if (!findok) {
                    status = SubStatusCommErr;
                }
            } else {
                // In dummy mode nothing is sent, and a fixed one-entry reply stands in, so the
                // status stays no error.
                response = dummyRecv(socket);
            }
        } catch( Exception e) {
            // Any encode, socket, send or receive exception leaves a communication error unless a
            // valid reply had already been seen.
            if (!findok) {
                status = SubStatusCommErr;
            }
            if (MyUtility.debug == 1) {
                e.printStackTrace();
            }
        } finally {
            if (socket != null) {
                socket.close();
            }
        }

        if(getWhatErr() > 0 ) {
        }


    }

    /**
     * Returns null when the first value's text is "AsnNull". Otherwise it builds a Printer from
     * all entries. An empty array fails at index 0. The local dev shadows the field.
     */
    public Printer DecodeToPrinter(varbind resvar[]) {
        Printer dev = null;
        String s = resvar[0].getValue().toString();
        if (!s.equals("AsnNull") ) {
            dev = new Printer();
            dev.set(resvar);
        }/* endif */

        return dev;
    }

    /**
     * The socket is not used; the reply is the same single entry on every call.
     */
    private varbind[] dummyRecv(DatagramSocket s) {
        varbind[] ret = new varbind[1];
        int i = 0;
        ret[i++] = new varbind("1.3.6.1.4.1.2435.2.4.3.100.11.11.23.0", new AsnInteger(1));
        return ret;
    }

    private class BarLevel implements Runnable {

        JProgressBar b;
        Thread t;
        /**
         * Declared volatile so that stopProgress, called from the submit thread, is seen by the
         * ticker loop.
         */
        volatile boolean f;

        public void startProgress(JProgressBar bar) {
            b = bar;
            f = true;
            t = new Thread(this);
            t.start();
        }

        public void stopProgress() {
            f = false;
        }

        public void run() {
            // The 100 ms step sets the scale used for BarStep.
            while (f) {
                // The ticker keeps counting up by one each tick until it is stopped, whatever the
                // bar's maximum is.
                b.setValue(b.getValue() + 1);
                try {
                    Thread.sleep(100);
                } catch (Exception e) {}
            }
        }
    }
}
