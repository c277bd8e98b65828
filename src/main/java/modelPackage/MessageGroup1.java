/*
 * An event message that adds a source peer id, a destination peer id and a document id to the
 * fields NodeEventsMessaging holds. MessageGroup10 and MessageGroup14 build on it, each adding one
 * more field.
 */
package modelPackage;

/*
 * MESSAGE GROUP 1 
 * 
 * Only source peer and destination peer identifiers and document id.
 */

public class MessageGroup1 extends NodeEventsMessaging
{
	private int sourcePeerId;
	private int DestinationPeerId;
	private int idDocument;
	
	
	public MessageGroup1()
	{
		
	}

	
	/**
	 * The first five arguments go unchanged to the NodeEventsMessaging constructor, and the last
	 * three fill this class's own fields.
	 */
	public MessageGroup1(int pIdNode,double pInstantOffset, Layer pLayer, int pMessageType, Description pDescription,int pSourcePeerId, int pDestinationPeerId, int pIdDocument)
	{
		super(pIdNode,pInstantOffset,pLayer,pMessageType, pDescription);
		this.sourcePeerId = pSourcePeerId;
		this.DestinationPeerId = pDestinationPeerId;
		this.idDocument = pIdDocument;
	}

	public int getDestinationPeerId() {
		return DestinationPeerId;
	}


	public void setDestinationPeerId(int DestinationPeerId) {
		this.DestinationPeerId = DestinationPeerId;
	}


	public int getIdDocument() {
		return idDocument;
	}


	public void setIdDocument(int idDocument) {
		this.idDocument = idDocument;
	}


	public int getSourcePeerId() {
		return sourcePeerId;
	}


	public void setSourcePeerId(int sourcePeerId) {
		this.sourcePeerId = sourcePeerId;
	}
	
	
	/**
	 * Prints the peers as source:destination. For example, peers 3 and 8 with document 12 append "
	 * - 3:8 - idDocument: 12" after the base text.
	 */
	public String toString()
	{
		return super.toString() + " - " + this.sourcePeerId + ":" + this.DestinationPeerId + " - idDocument: " + this.idDocument;
	}
	
	
	

}
