package modelPackage;

/**
 * MessageGroup15
 * 
 * message of type 5 extended with a source peer and with the Destination peer id
 * 
 */
public class MessageGroup15 extends MessageGroup5{
	
	/**
	 * Peer the message is addressed to; kept beside the destination node held by MessageGroup5,
	 * not in place of it.
	 */
	private int DestinationPeerId;
	
	private int sourcePeerId;
	
	public MessageGroup15(){
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param pIdNode
	 * @param pInstantOffset
	 * @param pLayer
	 * @param pMessageType
	 * @param pDescription
	 * @param pIdDocument
	 * @param pDestNodeId
	 * @param pSourcePeerId
	 * @param pDestinationPeer
	 */
	public MessageGroup15(int pIdNode,
							   double pInstantOffset,
							   Layer pLayer,
							   int pMessageType,
							   Description pDescription,
							   int pIdDocument,
							   int pDestNodeId,
							   int pSourcePeerId,
							   int pDestinationPeer) 
	{
		// pDestNodeId goes to MessageGroup5 as the destination node; pDestinationPeer is stored
		// here.
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pIdDocument,
			  pDestNodeId);
		
		this.sourcePeerId= pSourcePeerId;
		this.DestinationPeerId = pDestinationPeer;
	}

	/**
	 * Getter
	 * @return
	 */
	public int getSourcePeerId() {
		return sourcePeerId;
	}

	/**
	 * Setter
	 * @param idNodeAffected
	 */
	public void setIdNodeAffected(int idNodeAffected) {
		// Writes sourcePeerId, the value getSourcePeerId returns.
		this.sourcePeerId = idNodeAffected;
	}

	/**
	 * Getter
	 * @return
	 */
	public int getDestinationPeerId() {
		return DestinationPeerId;
	}

	/**
	 * Setter
	 * @param destinationPeerId
	 */
	public void setDestinationPeerId(int destinationPeerId) {
		this.DestinationPeerId = destinationPeerId;
	}

	/**
	 * Utilities
	 */
	@Override
	public String toString() {
		// Appends source and destination peer as " - 3:7" for source 3 and destination 7.
		return super.toString() + " - " + this.sourcePeerId+":"+this.DestinationPeerId;	
	}
	
}
