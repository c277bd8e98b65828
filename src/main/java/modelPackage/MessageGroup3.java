package modelPackage;

/**
 * MessageGroup3
 * 
 * Message of type 1 for the timeline
 * 
 */
public class MessageGroup3 extends NodeEventsMessaging{
	
	/**
	 * Document Id
	 */
	private int idDocument;

	/**
	 * Constructor
	 */
	public MessageGroup3(){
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
	 */
	public MessageGroup3(int pIdNode,
					   double pInstantOffset,
					   Layer pLayer,
					   int pMessageType,
					   Description pDescription,
					   int pIdDocument) {
		// The base part holds node, instant, layer, type and description; this class only adds the
		// document.
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription);
		this.idDocument = pIdDocument;
	}
	
	/**
	 * Getter
	 */
	public int getIdDocument() {
		return idDocument;
	}

	/**
	 * Setter
	 * @param idDocument
	 */
	public void setIdDocument(int idDocument) {
		this.idDocument = idDocument;
	}

	
	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		// Output tail looks like " - idDocument: 5"; MessageGroup4 and MessageGroup5 append their
		// own parts after it.
		return super.toString() + " - idDocument: " + this.idDocument;
	}
}
