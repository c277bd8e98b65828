package modelPackage;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * This class represents all the cache information of a SFC node and its offset instant.<br>
 * <hr>
 */
public class CacheInformationTimed {

    // instante del timer en el que se adaptan las dimensiones de la cache de los SFC
    private double instantOffset;

    // cache del SFC
    private TreeSet<CacheInformation> cache;

    // id del nodo al que pertenece esta cache
    private int idNode;

    public CacheInformationTimed() {
        instantOffset = 0.0;
        // An empty set, kept in ascending cachePosition order through CacheInformation.compareTo.
        cache = new TreeSet<CacheInformation>();
        idNode = 0;
    }

    public CacheInformationTimed(double pInstantOffset, TreeSet<CacheInformation> pCache, int pIdNode) {
        this.instantOffset = pInstantOffset;
        // The given set is stored as is, so later changes made by the caller show up in this
        // cache.
        this.cache = pCache;
        this.idNode = pIdNode;
    }

    //----------------------------------------------------------------
    //----------------------------------------------------------------
    // get and set methods
    //----------------------------------------------------------------
    //----------------------------------------------------------------

    /**
     * @return the cache
     */
    public TreeSet<CacheInformation> getCache() {
        return cache;
    }

    /**
     * @param cache
     *            the cache to set
     */
    public void setCache(TreeSet<CacheInformation> cache) {
        this.cache = cache;
    }

    /**
     * @return the instantOffset
     */
    public double getInstantOffset() {
        return instantOffset;
    }

    /**
     * @param instantOffset
     *            the instantOffset to set
     */
    public void setInstantOffset(double instantOffset) {
        this.instantOffset = instantOffset;
    }

    /**
     * @return the idNode
     */
    public int getIdNode() {
        return idNode;
    }

    /**
     * @param idNode
     *            the idNode to set
     */
    public void setIdNode(int idNode) {
        this.idNode = idNode;
    }

    //----------------------------------------------------------------
    //----------------------------------------------------------------
    // other methods
    //----------------------------------------------------------------
    //----------------------------------------------------------------

    /**
     * Compares two CacheInformationTimed objects by their instant.<br>
     * Implements method <i>equals(Object)</i> of class Object.<br>
     * 
     * <hr>
     * 
     * @param pCacheInformationTimed
     *            another CacheInformationTimed to compare to this one
     * @return a boolean, <i>true</i> if the instant of this object is equal to the other one,
     *         otherwise <i>false</i>
     */
    public boolean equals(Object pCacheInformationTimed) {
        boolean result = false;

        if (pCacheInformationTimed instanceof CacheInformationTimed) {
            if (this.instantOffset == ((CacheInformationTimed)pCacheInformationTimed).instantOffset) {
                result = true;
            }// end-if
        }// end-if

        return result;
    }

    /**
     * Agrees with equals: caches at the same instant have the same hash code.
     */
    public int hashCode() {
        return Double.valueOf(instantOffset).hashCode();
    }

    /**
     * This method returns a copy of the TreeSet containing the cache of this node.
     * 
     * <hr>
     * 
     * @param instant
     *            double, not used
     * @return a new TreeSet containing copies of the documents in the cache
     */
    public TreeSet<CacheInformation> getCacheCopy(double instant) {
        // The instant argument is ignored. Each entry is rebuilt field by field, so changing the
        // copies leaves this cache untouched. Positions are kept, so the copy has the same order
        // and size.
        TreeSet<CacheInformation> cacheTmp = new TreeSet<CacheInformation>();
        CacheInformation info = null;

        for (Iterator<CacheInformation> it = cache.iterator(); it.hasNext();) {
            info = it.next();

            //copia de la informacion para que no se modifique el original
            cacheTmp.add(new CacheInformation(info.getCachePosition(),
                                              info.getIdDocument(),
                                              info.getSizeDocument(),
                                              info.getnTimesRequested(),
                                              info.getReplacementPolicyEvaluation(),info.getExpirationInstant()));
        }

        return cacheTmp;
    }

    /**
     * Method that inserts a document in its correspondent position in the cache of this node.
     * 
     * <hr>
     * 
     * @param newDocument
     *            document that will be inserted in this cache
     */
    public void insertDocInCache(CacheInformation newDocument) {

        // se avanza hasta encontrar el documento con la misma posicion en cache siempre que
        // la cache no esta vacia, sino se inserta directamente
        TreeSet<CacheInformation> cacheTmp = new TreeSet<CacheInformation>();
        // Every entry is copied into a new set that then replaces the cache. Sets obtained earlier
        // from getCache keep the old entries.
        CacheInformation info = null;
        boolean done = false;
        int position = 0;

        // The TreeSet treats equal positions as duplicates, so entries are rebuilt with new
        // positions instead of being edited. The new document takes its requested position, and
        // entries from there on move up by one until a free position absorbs the shift. Positions
        // 0, 1, 2 with an insert at 1 give 0, new 1, 2, 3. Positions 0, 1, 3 also give 0, new 1,
        // 2, 3, with the old 3 unchanged.
        for (Iterator<CacheInformation> it = cache.iterator(); it.hasNext();) {
            info = it.next();

            if (newDocument.getCachePosition() > info.getCachePosition()) {

                //posicion en cache MENOR, copia de la informacion para que no se modifique el original
                cacheTmp.add(new CacheInformation(info.getCachePosition(),
                                                  info.getIdDocument(),
                                                  info.getSizeDocument(),
                                                  info.getnTimesRequested(),
                                                  info.getReplacementPolicyEvaluation(),info.getExpirationInstant()));

            } else if (!done && newDocument.getCachePosition() == info.getCachePosition()) {

                //se ha encontrado el doc en esa posicion debemos insertarlo justo antes del doc de esa posicion
                cacheTmp.add(new CacheInformation(newDocument.getCachePosition(),
                                                  newDocument.getIdDocument(),
                                                  newDocument.getSizeDocument(),
                                                  newDocument.getnTimesRequested(),
                                                  newDocument.getReplacementPolicyEvaluation(),newDocument.getExpirationInstant()));

                cacheTmp.add(new CacheInformation(info.getCachePosition()+1,
                                                  info.getIdDocument(),
                                                  info.getSizeDocument(),
                                                  info.getnTimesRequested(),
                                                  info.getReplacementPolicyEvaluation(),info.getExpirationInstant()));

                done = true;
                // The first position the next entry may occupy. A later entry below it would
                // collide with the shifted one, so it is moved up.
                position = info.getCachePosition() + 2;

            } else if (!done && newDocument.getCachePosition() < info.getCachePosition()) {

                //en este punto ya hemos pasado la posicion que queremos insertar
                cacheTmp.add(new CacheInformation(newDocument.getCachePosition(),
                                                  newDocument.getIdDocument(),
                                                  newDocument.getSizeDocument(),
                                                  newDocument.getnTimesRequested(),
                                                  newDocument.getReplacementPolicyEvaluation(),newDocument.getExpirationInstant()));

                cacheTmp.add(new CacheInformation(info.getCachePosition(),
                                                  info.getIdDocument(),
                                                  info.getSizeDocument(),
                                                  info.getnTimesRequested(),
                                                  info.getReplacementPolicyEvaluation(),info.getExpirationInstant()));

                done = true;
                // The first larger entry keeps its place. No later entry can be below position, so
                // none are shifted.
                position = info.getCachePosition() + 1;

            } else if (done) {

                //si ya lo hemos metido, debemos incrementar la posicion
                if (info.getCachePosition() < position) {

                    //copia de la informacion+1
                    cacheTmp.add(new CacheInformation(info.getCachePosition()+1,
                                                      info.getIdDocument(),
                                                      info.getSizeDocument(),
                                                      info.getnTimesRequested(),
                                                      info.getReplacementPolicyEvaluation(),info.getExpirationInstant()));

                    // Each shifted entry moves the collision point one further along.
                    position++;

                } else {
                    //copia de la informacion
                    cacheTmp.add(new CacheInformation(info.getCachePosition(),
                                                      info.getIdDocument(),
                                                      info.getSizeDocument(),
                                                      info.getnTimesRequested(),
                                                      info.getReplacementPolicyEvaluation(),info.getExpirationInstant()));
                }

            }

        }

        // Also covers an empty cache, or a position above every entry. The document keeps its
        // requested position, leaving any gap as it is.
        if (!done) {//sino se ha metido se mete al final
            //copia de la informacion para que no se modifique el original
            cacheTmp.add(new CacheInformation(newDocument.getCachePosition(),
                                              newDocument.getIdDocument(),
                                              newDocument.getSizeDocument(),
                                              newDocument.getnTimesRequested(),
                                              newDocument.getReplacementPolicyEvaluation(),newDocument.getExpirationInstant()));
        }

        //actualizamos la cache con las modificaciones
        setCache(cacheTmp);

    }

    /**
     * Method that eliminates a document from the cache.<br>
     * Traverses the TreeSet trying to locate the requested document by its cache position.
     * 
     * <hr>
     * 
     * @param document
     *            document that will be removed from this cache
     */
    public void removeDocFromCache(CacheInformation document) {

        //se avanza hasta encontrar el documento con la misma posicion en cache siempre que
        //la cache no esta vacia
        TreeSet<CacheInformation> cacheTmp = new TreeSet<CacheInformation>();
        CacheInformation info = null;
        boolean done = false;

        // An entry matches only when both its cache position and its document id agree. After the
        // match, every later entry moves down by one, gaps included: positions 0, 1, 3 with 1
        // removed give 0, 2. Without a match every entry is kept as it was.
        for (Iterator<CacheInformation> it = cache.iterator(); it.hasNext();) {
            info = it.next();

            // Every entry before the match, or every entry when the document is not at its
            // position, is copied unchanged so that the original is not modified.
            if (!done && (document.getCachePosition() != info.getCachePosition() || document.getIdDocument() != info.getIdDocument())) {
                cacheTmp.add(new CacheInformation(info.getCachePosition(),
                                                  info.getIdDocument(),
                                                  info.getSizeDocument(),
                                                  info.getnTimesRequested(),
                                                  info.getReplacementPolicyEvaluation(),info.getExpirationInstant()));

            } else if (!done && document.getCachePosition() == info.getCachePosition() && document.getIdDocument() == info.getIdDocument()) {
                //se ha eliminado el documento de esa posicion
                done = true;

            } else if (done && document.getCachePosition() < info.getCachePosition()) {
                //terminada la eliminacion del documento. Reorganizamos la cache.
                //copia de la informacion - 1
                cacheTmp.add(new CacheInformation(info.getCachePosition()-1,
                                                  info.getIdDocument(),
                                                  info.getSizeDocument(),
                                                  info.getnTimesRequested(),
                                                  info.getReplacementPolicyEvaluation(),info.getExpirationInstant()));
            }

        }

        //actualizamos la cache con las modificaciones
        setCache(cacheTmp);

        // A miss is only printed to standard output; no exception reaches the caller.
        if (!done) {//si no se ha encontrado el documento
            System.out.println("NO SE HA ENCONTRADO EL DOC A ELIMINAR Y POR TANTO NO SE HA ELIMINADO");
        }

    }

    /**
     * This method returns a <i>String</i> that contains all the attributes of this CacheInformationTimed object
     */
    public String toString() {
        String string = new String();
        CacheInformation info = null;

        for (Iterator<CacheInformation> it = cache.iterator(); it.hasNext();) {
            info = it.next();
            string = string + "\t" + info.toString() + "\n";
        }

        // A header line with the instant and node id, followed by one tab-indented line per entry
        // in position order.
        return " \u00b7 <" + instantOffset + "> NODE: " + idNode + " - CACHE - \n" + string;
    }

}
