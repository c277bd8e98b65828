package modelPackage;

/**
 * This class represents a document of the cache of a SFC node.<br>
 * 
 * <hr>
 */
public class CacheInformation implements Comparable {

    // posicion del documento en la cache
    private int cachePosition;

    // id del documento, por si queremos dibujar la imagen en la interfaz
    private int idDocument;

    // tamanho del documento
    private int sizeDocument;

    // numero de veces que se ha solicitado el documento
    private int nTimesRequested;

    // evaluacion de cada documeto para aplicar su politica de reemplazo
    private double replacementPolicyEvaluation;

    // instante en el que expira el documento
    private double expirationInstant;

    /**
     * Every field is zero, so a default instance sits at cache position 0 and collides with any
     * real entry at position 0 in a sorted set.
     */
    public CacheInformation() {
        cachePosition = 0;
        idDocument = 0;
        sizeDocument = 0;
        nTimesRequested = 0;
        replacementPolicyEvaluation = 0;
        expirationInstant = 0;
    }

    public CacheInformation(int pCachePosition, int pIdDocument, int pSizeDocument, int pNTimesRequested,
                            double pReplacementPolicy, double pExpirationInstant) {
        this.cachePosition = pCachePosition;
        this.idDocument = pIdDocument;
        this.sizeDocument = pSizeDocument;
        this.nTimesRequested = pNTimesRequested;
        this.replacementPolicyEvaluation = pReplacementPolicy;
        this.expirationInstant = pExpirationInstant;
    }

    //----------------------------------------------------------------
    //----------------------------------------------------------------
    // get and set methods
    //----------------------------------------------------------------
    //----------------------------------------------------------------

    /**
     * @return the cachePosition
     */
    public int getCachePosition() {
        return cachePosition;
    }

    /**
     * @param cachePosition
     *            the cachePosition to set
     */
    public void setCachePosition(int cachePosition) {
        this.cachePosition = cachePosition;
    }

    /**
     * @return the expirationInstant
     */
    public double getExpirationInstant() {
        return expirationInstant;
    }

    /**
     * @param expirationInstant
     *            the expirationInstant to set
     */
    public void setExpirationInstant(double expirationInstant) {
        this.expirationInstant = expirationInstant;
    }

    /**
     * @return the idDocument
     */
    public int getIdDocument() {
        return idDocument;
    }

    /**
     * @param idDocument
     *            the idDocument to set
     */
    public void setIdDocument(int idDocument) {
        this.idDocument = idDocument;
    }

    /**
     * @return the nTimesRequested
     */
    public int getnTimesRequested() {
        return nTimesRequested;
    }

    /**
     * @param nTimesRequested
     *            the nTimesRequested to set
     */
    public void setnTimesRequested(int nTimesRequested) {
        this.nTimesRequested = nTimesRequested;
    }

    /**
     * @return the replacementPolicyEvaluation
     */
    public double getReplacementPolicyEvaluation() {
        return replacementPolicyEvaluation;
    }

    /**
     * @param replacementPolicyEvaluation
     *            the replacementPolicyEvaluation to set
     */
    public void setReplacementPolicyEvaluation(double replacementPolicyEvaluation) {
        this.replacementPolicyEvaluation = replacementPolicyEvaluation;
    }

    /**
     * @return the sizeDocument
     */
    public int getSizeDocument() {
        return sizeDocument;
    }

    /**
     * @param sizeDocument
     *            the sizeDocument to set
     */
    public void setSizeDocument(int sizeDocument) {
        this.sizeDocument = sizeDocument;
    }

    
    //----------------------------------------------------------------
    //----------------------------------------------------------------
    // other methods
    //----------------------------------------------------------------
    //----------------------------------------------------------------
    
    /**
     * Compares two CacheInformation objects by their position in cache.<br>
     * Implements method <i>equals(Object)</i> of class Object.<br>
     * 
     * <hr>
     * 
     * @param pCacheInformation
     *            another CacheInformation to compare to this one
     * @return a boolean, <i>true</i> if positions in cache are equal
     */
    public boolean equals(Object pCacheInformation) {
        // Equality looks only at cachePosition. Two entries holding different documents at the
        // same position are equal, and the same document at two positions is not.
        boolean result = false;

        if (pCacheInformation instanceof CacheInformation) {
            if (this.cachePosition == ((CacheInformation)pCacheInformation).getCachePosition()) {
                result = true;
            }// end-if
        }// end-if

        return result;
    }

    /**
     * Agrees with equals: entries at the same cache position have the same hash code.
     */
    public int hashCode() {
        return cachePosition;
    }

    /**
     * This method returns a <i>String</i> that contains all the attributes of this CacheInformation object
     */
    public String toString() {
        // Produces one line per entry; CacheInformationTimed.toString prints these in position
        // order.
        return " # " + cachePosition +
                " -- ID.- " + idDocument +
                " -- SIZE.- " + sizeDocument +
                " -- ACCESED.- " + nTimesRequested +
                " -- POLICY EVAL.- " + replacementPolicyEvaluation +
                " -- EXPIRATION.- " + expirationInstant;
    }

    /**
     * Compares two CacheInformation objects by their position in cache.<br>
     * Implements method <i>compareTo(Object)</i> of interface Comparable.<br>
     * 
     * <hr>
     * 
     *  @param o
     *            another CacheInformation to compare to this one
     */
    public int compareTo(Object o) {
        // Ordering is by cachePosition alone, so a TreeSet treats a second entry with an existing
        // position as a duplicate and does not add it. Any object that is not a CacheInformation
        // compares as equal (0).
        if (o instanceof CacheInformation) {
            if (this.getCachePosition() > ((CacheInformation)o).getCachePosition()) {
                return 1;
            } else if (this.getCachePosition() < ((CacheInformation)o).getCachePosition()) {
                return -1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

}//end-class
