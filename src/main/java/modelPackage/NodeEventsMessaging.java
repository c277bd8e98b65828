/*
 * Holds one timeline event: the node it came from, its instant offset, the layer, a numeric
 * message type and a Description label. The MessageGroup classes build on it by chaining their
 * constructors to the five-argument one and appending their own fields to the text from toString.
 * The nested Layer and Description enums each carry a readable label, read through getDescription,
 * which toString uses for the event text.
 */
package modelPackage;

/**
 * NodeEventsMessaging
 * 
 * Description of all the type of data exchanged in a documents request
 * 
 */
public class NodeEventsMessaging {
	
	/**
	 * Instant
	 */
	private double instantOffset;
	
	/**
	 * Event Source Node
	 */
	private int idNode;
	
	/**
	 * Event Layer
	 */
	private Layer layer;

	/**
	 * type of message
	 */
	private int messageType;
	
	/**
	 * Event Description
	 */
	private Description description;

	/**
	 * -------------------------------------------------- Enumerations --------------------------------------------------
	 */
	
	/**
	 * Layers
	 */
	public enum Layer{
		/**
		 * Each layer label matches its constant name except CACHEREDIRECTION, whose label has a
		 * space.
		 */
		RP("RP"),
		CNA("CNA"),
		CACHE("CACHE"),
		CACHEREDIRECTION("CACHE REDIRECTION");
		
		private final String description;
		
		Layer(String pDescription) {
			this.description = pDescription;
		}
		
		public String getDescription() { 
			return this.description; 
		}
	}
	
	/**
	 * Description
	 */
	public enum Description{
		/**
		 * CNA Events
		 */
		CNA_LOCALHIT("CNA - Local HIT"),
		CNA_SENDGET("CNA - send GET"),
		CNA_TIMEOUT("CNA - Timeout"),
		CNA_RECVSERVER("CNA - recv SERVER"),
		CNA_SENDSERVER("CNA - send SERVER"),
		CNA_RECVSERVERERRORGETFORWARDED("CNA - recv SERVER ERROR_GET FORWARDED"),
		CNA_RECVRESPONSE("CNA - recv RESP"),
		CNA_RECVCLIENTNOTREQUESTED("CNA - recv CLIENT NOT REQUESTED"),
		CNA_RECVCLIENTRPINTERCEPTIONHIT("CNA - recv CLIENT RP INTERCEPTION HIT"),
		CNA_RECVCLIENTINTERCEPTIONHIT("CNA - recv CLIENT INTERCEPTION HIT"),
		CNA_SENDCLIENT("CNA - send CLIENT"),
		CNA_RECVCLIENTREDIRECTIONHIT("CNA - recv CLIENT REDIRECTION HIT"),
		CNA_RECVCLIENTREDIRECTIONERROR("CNA - recv CLIENT REDIRECTION ERROR"),
		CNA_RECVCLIENTERRORGETRECEIVED("CNA - recv CLIENT ERROR_GET RECEIVED"),
		CNA_RECVCLIENTERRORGETFORWARDED("CNA - recv CLIENT ERROR_GET FORWARDED"),
		CNA_RESETSTATISTICS("CNA - Reset Statistics"),
		
		/**
		 * RP Events
		 */
		RP_RECV("RP - recv"),
		RP_REDIRECTIONONLYWITHROUTE("RP - Redirection Only With Route"),
		RP_BUFFERTIMEOUTREPLY("RP - BUFFER TIMEOUT Reply"),
		RP_BUFFERTIMEOUTREQUEST("RP - BUFFER TIMEOUT Request"),
		RP_SENDFORWARD("RP - FORWARD"),
		RP_INTERCEPTION("RP - Interception"),
		
		/**
		 * Cache Events
		 */
		CACHE_INSERT("CACHE - Insert"),
		CACHE_MOVE("CACHE - Move"),
		CACHE_DELETE("CACHE - Delete"),

		/**
		 * Cache-Redirection events. These events are about the passive role of a cache, storing peerResident documents,
		 * NOT the public cache itself!
		 */
		CACHEREDIRECTION_INSERTGET("CACHE Redirections - Insert GET"),
		CACHEREDIRECTION_INSERTRESP("CACHE Redirections - Insert RESP"),
		CACHEREDIRECTION_MODIFYGET("CACHE Redirections - Modify GET"),
		CACHEREDIRECTION_DELETEGET("CACHE Redirections - Delete GET"),
		CACHEREDIRECTION_DELETERESP("CACHE Redirections - Delete RESP"),
		CACHEREDIRECTION_DELETEALL("CACHE Redirections - Delete ALL");
		
		/**
		 * Every constant's label begins with the layer text it belongs to, such as "CNA - " or "RP
		 * - ", so timeline text shows the layer even though toString does not print the layer
		 * field.
		 */
		private final String description;
		
		Description(String pDescription) {
			this.description = pDescription;
		}
		
		public String getDescription() { 
			return this.description; 
		}
	}
	
	/**
	 * -------------------------------------------------- Methods --------------------------------------------------
	 */
	
	public NodeEventsMessaging(){

	}

	/**
	 * Values are stored as given with no checks, and messageType is not checked against the
	 * Description constant.
	 */
	public NodeEventsMessaging(int pIdNode,
						   double pInstantOffset,
						   Layer pLayer,
						   int pMessageType,
						   Description pDescription){
		// The argument order differs from the field order: idNode comes first here and
		// instantOffset second.
		this.idNode = pIdNode;
		this.instantOffset = pInstantOffset;
		this.layer = pLayer;
		this.messageType = pMessageType;
		this.description = pDescription;
	}

	/**
	 * Getters and Setters
	 */
	public int getIdNode() {
		return idNode;
	}

	public void setIdNode(int idNode) {
		this.idNode = idNode;
	}

	public double getInstantOffset() {
		return instantOffset;
	}

	public void setInstantOffset(double instantOffset) {
		this.instantOffset = instantOffset;
	}

	public Layer getLayer() {
		return layer;
	}

	public void setLayer(Layer layer) {
		this.layer = layer;
	}
	
	public int getMessageType() {
		return messageType;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	/**
	 * Returns the enum constant; the printable label comes from its getDescription.
	 */
	public Description getDescription() {
		return description;
	}

	public void setDescription(Description description) {
		this.description = description;
	}
	
	/**
	 * Utilities.
	 */
	@Override
	public String toString() {
		
		// Starts with blank lines and a middle dot so that events printed one after another show
		// as separate bullets. It reads description.getDescription(), so an object from the
		// no-argument constructor needs setDescription before printing. Layer and messageType are
		// left out of the text.
		return " \n\n \u00b7 <" 
						+ this.instantOffset
						+ "> NODE: "
						+ this.idNode
						+ " - description: "
						+ this.description.getDescription();
	}
}
