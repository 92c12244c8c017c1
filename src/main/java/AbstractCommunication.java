import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 *  This class is abstract class, and is concerned with
 *  a transmission/reception and an encode/decode of SNMP.
 */
abstract class AbstractCommunication {

	// The address requests go to: the SNMPDestination setting, else the broadcast address
	static String broadcast = "255.255.255.255";
	// A destination address
	String  destination = broadcast;
	// A user community
	String  community   = "public";
	// SNMP MessageType
	byte    type        = -96;
	/**
	 * req_id is sent as the request ID of every packet built here. It is never changed in this
	 * class, so it stays 0 unless something outside sets it.
	 */
	int        req_id      = 0;
	
	// Receive timeout (ms)
	private int     timeOut     = 2000;
	// Error information
	private int     whatErr     = -1;
	private int     whereErr    = -1;
	
	// IP Address that the response express
	private InetAddress fromIP  = null;
	
	// Constructor
	AbstractCommunication(){
	}
	
	// Method to return IP Address that it decoded
	InetAddress getFromIP(){
		// Holds the sender of the last datagram received. It is set before decoding, so it changes
		// even when decoding fails.
		return fromIP;
	}
	
	// Method to return the error
	int getWhatErr(){
		// Returns -1 until a response has been decoded.
		return whatErr;
	}
	
	// Method to set a timeout
	void setTimeout( int i_timeout){
		timeOut = i_timeout;
	}
	
	// Synchronized method to send packet.
	synchronized void send( DatagramSocket socket, String destination, byte []encodedPacket){
		
		try {
		
			if ( MyUtility.debug == 2){ // Debug mode 2
	    		System.out.println("Send Data(byte):");
	    		for ( int j = 0; j < encodedPacket.length; j++){
	    	   		System.out.print( SnmpUtilities.toHex(encodedPacket[j]) + " " );
	    		}
	    		System.out.println("End Send Data(byte)");
			}
			InetAddress address = InetAddress.getByName(destination);
			DatagramPacket packet = new DatagramPacket( encodedPacket, encodedPacket.length, address, 161 );
			socket.send(packet);
		} catch(Exception e){
			if (SetupWizard.debugLevel > 0)
				e.printStackTrace();
		}
	}
	
	// Synchronized method to receive packet.
	synchronized varbind[] receive( DatagramSocket socket){
		
		varbind[] dummy = null;
		varbind[] respVarbinds = null;
		byte [] buff = new byte[1024];
		try{
			socket.setSoTimeout( timeOut );
			DatagramPacket packet = new DatagramPacket(buff, buff.length);
			socket.receive(packet);
			
			fromIP = packet.getAddress();
			byte []resByte = packet.getData();
			ByteArrayInputStream bs = new ByteArrayInputStream(resByte);	// The response packet is decoded.
			dummy = decResPacket(bs);
			
			if( MyUtility.debug == 2){
			   	System.out.println( "Response Data(byte):");
				for(int j = 0; j < resByte.length; j++){
					System.out.print( SnmpUtilities.toHex(resByte[j]) + " " );
		        }
		      	System.out.println( "End Response Data(byte)");
			}
			if(dummy != null){
				if(MyUtility.debug == 1){
					System.out.println( "Response Data:" );
					for(int j = 0; j < dummy.length; j++){
						System.out.println( dummy[j].toString() );
					}
					System.out.println( "End Response Data" );
				}
				respVarbinds = dummy;
			}
			socket.setSoTimeout(0);
		}
		catch ( Exception e){
			if ( MyUtility.debug == 1)
				e.printStackTrace();
		}
		
		return respVarbinds;
	}

	/**
	 * Also stores type and community in the fields, because decResPacket decodes replies with the
	 * community of the last encoded request.
	 */
	byte[] encGetPacket(varbind[] vbs) {
	    type = -96;
	    community = "public";
	    BrMessage brMess = new BrMessage();
	    brMess.setAllParam(type, req_id, community);
	    brMess.addVarbind(vbs);
	    return brMess.makePacket();
	}

	/**
	 * Same as encGetPacket, but with type -93 and community "internal".
	 */
	byte[] encSetPacket(varbind[] vbs) {
	    type = -93;
	    community = "internal";
	    BrMessage brMess = new BrMessage();
	    brMess.setAllParam(type, req_id, community);
	    brMess.addVarbind(vbs);
	    return brMess.makePacket();
	}
	
	/**
	 * Varbinds are built only when both the error status and the error index are 0. They keep the
	 * order of the response.
	 */
	varbind[] decResPacket( ByteArrayInputStream in){
		
		varbind[] respVarbinds = null;
		
		// The response packet is decoded.
		try{
			// For result receipt
			AsnDecoder rpdu = new AsnDecoder();
			AsnPduSequence rpduSeq = rpdu.DecodeSNMP(in, community);
			// Get the error result (whatError is the error information,whereError is location of error information)
			whatErr  = rpduSeq.getWhatError();
			whereErr = rpduSeq.getWhereError();
			if ( whatErr == 0 && whereErr == 0){
				AsnSequence varBind = rpduSeq.getVarBind();
				int size = varBind.getObjCount();
				respVarbinds  = new varbind[size];
				for ( int n = 0; n < size; n++ ){
					AsnSequence varSeq = (AsnSequence)varBind.getObj(n);
					varbind vb = new varbind(varSeq);
					respVarbinds[n] = vb;
				}
			}
			else if ( SetupWizard.debugLevel > 0){
				System.out.println( "whatError  " + whatErr );
				System.out.println( "whereError " + whereErr );
			}
		} catch( Exception e){
			if(MyUtility.debug == 1){
				e.printStackTrace();
			}
		}
		return respVarbinds;
	}
}
