package modelPackage;

/**
 * MessageGroup5
 * 
 * message of type 3 for the timeline extended with Destination Node
 * 
 */
public class MessageGroup5 extends MessageGroup3{
	
	/**
	 * Destination Node Id
	 */
	private int DestinationNodeId;
	
	/**
	 * Constructor
	 */
	public MessageGroup5(){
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
	 */
	public MessageGroup5(int pIdNode,
							   double pInstantOffset,
							   Layer pLayer,
							   int pMessageType,
							   Description pDescription,
							   int pIdDocument,
							   int pDestNodeId) {
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pIdDocument);
		
		// Destination node only; MessageGroup15 adds a destination peer beside it.
		this.DestinationNodeId = pDestNodeId;

	}

	/**
	 * Getter
	 * @return
	 */
	public int getDestinationNodeId() {
		return DestinationNodeId;
	}

	/**
	 * Setter
	 * @param destNodeId
	 */
	public void setDestinationNodeId(int destNodeId) {
		this.DestinationNodeId = destNodeId;
	}
	
	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		// MessageGroup15 appends its peers after this, so the order is document, destination node,
		// then peers.
		return super.toString() + " - Destination Node: " + this.DestinationNodeId;
	}
}
