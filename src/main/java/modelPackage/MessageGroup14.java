/*
 * Extends the peer-to-peer document message with the id of one more node, which toString reports
 * as the node affected.
 */
package modelPackage;

/*
 * MESSAGE GROUP 14
 *  
 */

public class MessageGroup14 extends MessageGroup1 
{

	private int idNodeAffected;
	
	public MessageGroup14()
	{
		
	}

	
	/**
	 * All arguments except the last pass straight to MessageGroup1, and the last becomes
	 * idNodeAffected.
	 */
	public MessageGroup14(int pIdNode,double pInstantOffset, Layer pLayer, int pMessageType,
			Description pDescription,int pSourcePeerId, int pDestinationPeerId, int pIdDocument, int pIdNodeAffected)
	{
		super(pIdNode,pInstantOffset,pLayer,pMessageType, pDescription,pSourcePeerId,pDestinationPeerId,pIdDocument);
		this.idNodeAffected = pIdNodeAffected;
	}


	public int getIdNodeAffected() 
	{
		return idNodeAffected;
	}


	public void setIdNodeAffected(int idNodeAffected) 
	{
		this.idNodeAffected = idNodeAffected;
	}
	
	
	public String toString()
	{
		return super.toString() + " - Node Affected: " + this.idNodeAffected;
	}
}
