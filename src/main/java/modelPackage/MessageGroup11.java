/*
 * An event message that adds a cache position and a document id to the NodeEventsMessaging fields.
 * MessageGroup12 builds on it.
 */
package modelPackage;

/*
 * MESSAGE GROUP 11 
 * 
 * Only cache position and document id.
 */

public class MessageGroup11 extends NodeEventsMessaging
{
	private int cachePosition;
	private int idDocument;
	
	
	public MessageGroup11()
	{
		
	}

	
	/**
	 * The first five arguments go to NodeEventsMessaging, and the last two fill this class's
	 * fields.
	 */
	public MessageGroup11(int pIdNode,double pInstantOffset, Layer pLayer, int pMessageType, Description pDescription,int pCachePosition, int pIdDocument)
	{
		super(pIdNode,pInstantOffset,pLayer,pMessageType, pDescription);
		this.cachePosition = pCachePosition;
		this.idDocument = pIdDocument;
	}

	
	public int getCachePosition() {
		return cachePosition;
	}


	public void setCachePosition(int cachePosition) {
		this.cachePosition = cachePosition;
	}


	public int getIdDocument() {
		return idDocument;
	}


	public void setIdDocument(int idDocument) {
		this.idDocument = idDocument;
	}

	
	/**
	 * Prints the position after "#". For example, position 4 with document 17 appends " #4 -
	 * idDocument: 17".
	 */
	public String toString()
	{
		return super.toString() + " #" + this.cachePosition + " - idDocument: " + this.idDocument;
	}

}
