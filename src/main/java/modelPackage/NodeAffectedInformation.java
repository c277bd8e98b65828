/*
 * Pairs a node id with a document id as a plain value holder; equals looks only at the node id,
 * while toString prints both fields.
 */
package modelPackage;

/**
 * NodeAffectedInformation
 * 
 * Pair of node affected id and document id
 * 
 */
public class NodeAffectedInformation {
	
	private int idNodeAffected;
	private int idDocument;
	
	/**
	 * Both ids start at zero when no values are given.
	 */
	public NodeAffectedInformation() {
		this.idNodeAffected = 0;
		this.idDocument = 0;
	}
	
	public NodeAffectedInformation(int pIdNodeAffected,
								   int pIdDocument) {
		this.idNodeAffected = pIdNodeAffected;
		this.idDocument = pIdDocument;
	}

	/**
	 * Getter
	 * 
	 * @return
	 */
	public int getIdDocument() {
		return idDocument;
	}

	/**
	 * Setter
	 * 
	 * @param idDocument
	 */
	public void setIdDocument(int idDocument) {
		this.idDocument = idDocument;
	}
	
	public int getIdNodeAffected() {
		return idNodeAffected;
	}

	public void setIdNodeAffected(int idNodeAffected) {
		this.idNodeAffected = idNodeAffected;
	}
	
	@Override
	public boolean equals(Object object) {
		// Only the node id is compared, so node 4 with document 7 equals node 4 with document 9.
		return ((NodeAffectedInformation)object).idNodeAffected == this.idNodeAffected;
	}

	/**
	 * Utilities.
	 */
	@Override
	public String toString() {
		return " Node: " + this.idNodeAffected + " - Doc: " + this.idDocument;
	}
	
}
