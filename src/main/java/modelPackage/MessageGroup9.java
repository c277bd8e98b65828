package modelPackage;

/**
 * MessageGroup9
 * 
 * message of type 1 extended with Node Affected of Redirection
 * 
 */
public class MessageGroup9 extends MessageGroup1{
	
	/**
	 * HTTP Method
	 */
	private Method method;

	/**
	 * Node affected Id
	 */
	private int idNodeAffected;
	
	/**
	 * HTTP Method Enumeration
	 */
	public enum Method {
		/**
		 * The text printed by toString comes from each constant's description, not from its name.
		 */
		ZERO("GET"),
		ONE("RESP"),
		TWO("REDIRECTION ERROR");
			
		private final String description;
		
		Method(String pDescription) {
			this.description = pDescription;
		}
			
		public String getDescription() { 
			return description; 
		}
	}
	
	/**
	 * Constructor
	 */
	public MessageGroup9(){
		super();
	}

	/**
	 * Constructor
	 * 
	 *
	 * @param pIdNode
	 * @param pInstantOffset
	 * @param pLayer
	 * @param pMessageType
	 * @param pDescription
	 * @param pSourcePeer
	 * @param pDestinationPeer
	 * @param pIdDocument
	 * @param pMethod
	 * @param pIdNodeAffected
	 */
	public MessageGroup9(int pIdNode,
							  double pInstantOffset,
							  Layer pLayer,
							  int pMessageType,
							  Description pDescription,
							  int pSourcePeer,
							  int pDestinationPeer,
							  int pIdDocument,
							  Method pMethod,
							  int pIdNodeAffected) {
		super(pIdNode,
			  pInstantOffset,
			  pLayer,
			  pMessageType,
			  pDescription,
			  pSourcePeer,
			  pDestinationPeer,
			  pIdDocument);
		// Stored without a null check; toString dereferences it, so a null method, including after
		// the no-argument constructor, makes toString throw NullPointerException.
		this.method = pMethod;
		this.idNodeAffected = pIdNodeAffected;
	}

	/**
	 * Getter
	 * @return
	 */
	public Method getMethod() {
		return method;
	}

	/**
	 * Setter
	 * @param method
	 */
	public void setMethod(Method method) {
		this.method = method;
	}

	/**
	 * Getter
	 * @return
	 */
	public int getIdNodeAffected() {
		return idNodeAffected;
	}

	/**
	 * Setter
	 * @param idNodeAffected
	 */
	public void setIdNodeAffected(int idNodeAffected) {
		this.idNodeAffected = idNodeAffected;
	}

	/**
	 * Utilities
	 */
	@Override
	public String toString(){
		// Prints the description, so Method.TWO shows as " - Method: REDIRECTION ERROR - Node
		// Affected: 4".
		return super.toString() + " - Method: " + this.method.getDescription() + " - Node Affected: " + this.idNodeAffected;
	}

}
