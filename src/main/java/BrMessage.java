import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
    This class is used for SNMP commands.
 */
public class BrMessage {

	// SNMP message type
	private byte  msg_type    = -96;
	// An ID request
	private int    req_id      = 0;
	/**
	 * No method here sets errstat or errind, so every packet carries 0 for both.
	 */
	private int    errstat     = 0;
	private int    errind      = 0;
	private String community   = "public";
	// A varbind list of a request
	private Vector reqVarbinds;
	
	/**
	    Constructor
	 */
	public BrMessage(){
		// Varbinds are encoded in the order they were added.
		reqVarbinds = new Vector();
	}

	/**
	    Method to set community and message type.
	    @param	type          A message type
	    @param	comm          A community
	 */
	public void setTypeAndComm( byte type, String comm){
		msg_type  = type;
		community = comm;
	}

	/**
	    Method to set message type, request ID and community.
	    @param	type          A message type
	    @param	id            An ID request
	    @param	comm          A community
	 */
	public void setAllParam( byte type, int id, String comm){
		msg_type  = type;
		req_id    = id;
		community = comm;
	}

	/**
	    Method to add varbind.
	    @param	OID           The OID that inquires for
	 */
	public void addVarbind(String OID){
		varbind element = new varbind ( OID );
		reqVarbinds.addElement( element );
	}

	/**
	    Method to add varbind.
	    @param	element       A varbind
	 */
	public void addVarbind(varbind element){
		reqVarbinds.addElement( element );
	}

	/**
	    Method to add varbind.
	    @param	elements      An array of varbinds
	 */
	public void addVarbind(varbind []elements){
		// A null array throws NullPointerException.
		for ( int i = 0; i < elements.length; i++ ){
			reqVarbinds.addElement( elements[i] );
		}
	}

	/**
	    MakePacket to return the inquiry packet. A return value is the byte train of the call message,
	    or null if encoding failed.
	 */
	public byte[] makePacket(){

		// The message is the sequence version 0, then community, then PDU. The receiver depends on
		// this order.
		Enumeration vbs;
		AsnSequence asnTopSeq;
		AsnObject asnPduObject;
		AsnEncoder enc;
		ByteArrayOutputStream bout;
		byte[] encodedPacket = null;
		
		try{
			vbs  = reqVarbinds.elements();
			asnTopSeq = new AsnSequence();
			
			// To add version and community into inquiry packet
			asnTopSeq.add( new AsnInteger( 0 ));
			asnTopSeq.add( new AsnOctets( community ));
			
			// To encode a varbind list
			enc = new AsnEncoder();
			asnPduObject = enc.EncodePdu( msg_type, req_id, errstat, errind, vbs );
			
			// The encoded inquiry packet is added into inquiry packet.
			asnTopSeq.add( asnPduObject );
			
			// The whole sequence is written out as bytes.
			bout = new ByteArrayOutputStream();
			asnTopSeq.write(bout);
		} catch (Exception e){
			e.printStackTrace();
			bout = null;
		}
		
		// The inquiry packet is turned into the byte train.
		if ( bout != null ){
			encodedPacket = bout.toByteArray();
		}
		
		return encodedPacket;
	}
}
