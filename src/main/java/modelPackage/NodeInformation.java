package modelPackage;

import java.util.Iterator;
import java.util.Vector;

import javax.vecmath.Vector3f;

public class NodeInformation {
    
    // Atributos
    private String name;
    private int idNode;
    private Vector3f initialPosition;
    private NodeTransformationBranch nodeTransformationBranch;
    private Vector<NodeStatisticsTimed> nodeStatisticsTimedVector;
    private Vector<MessageGroup11> cacheMessagesVector;
    private Vector<MessageGroup16> redirectionMessagesVector;
    private MessageGroup9 lastForwardRelatedToIt;
    private double warmingEndInstant;
    private Vector<NodesAffectedInformation> nodesAffectedVector;
 

    
    // Constructor
    public NodeInformation(){
        
    }
    
    public NodeInformation(String pName, int pIdNode, Vector3f pInitialPosition){
        name=pName;
        idNode=pIdNode;
        initialPosition=pInitialPosition;
        // No transformation branch until one is set, so callers of getNodeTransformationBranch
        // must handle null.
        nodeTransformationBranch=null;
        nodeStatisticsTimedVector= new Vector<NodeStatisticsTimed>();
        cacheMessagesVector = new Vector<MessageGroup11>(); 
        redirectionMessagesVector = new Vector<MessageGroup16>(); 
        lastForwardRelatedToIt=null;
        // Starts at -1.0 until setWarmingEndInstant is called.
        this.warmingEndInstant=-1.0;
        this.nodesAffectedVector=new Vector<NodesAffectedInformation>();
    }
    
    public NodeInformation(String pName, int pIdNode, Vector3f pInitialPosition, NodeTransformationBranch pNodeTransformationBranch){
        name=pName;
        idNode=pIdNode;
        initialPosition=pInitialPosition;
        nodeTransformationBranch=pNodeTransformationBranch;
        nodeStatisticsTimedVector= new Vector<NodeStatisticsTimed>();
        cacheMessagesVector = new Vector<MessageGroup11>(); 
        redirectionMessagesVector = new Vector<MessageGroup16>(); 
        lastForwardRelatedToIt=null;
        this.warmingEndInstant=-1.0;
        this.nodesAffectedVector=new Vector<NodesAffectedInformation>();
    }
    
    public NodeInformation(String pNameNode, int pIdNode, float pX, float pY, float pZ, NodeTransformationBranch pNodeTransformationBranch) {
        this.name=pNameNode;
        this.idNode=pIdNode;
        // Copies the coordinates into a new Vector3f, so later per-axis edits never touch a
        // caller's object.
        this.initialPosition=new Vector3f(pX,pY,pZ);
        this.nodeTransformationBranch=pNodeTransformationBranch;
        nodeStatisticsTimedVector= new Vector<NodeStatisticsTimed>();
        cacheMessagesVector = new Vector<MessageGroup11>(); 
        redirectionMessagesVector = new Vector<MessageGroup16>(); 
        lastForwardRelatedToIt=null;
        this.warmingEndInstant=-1;
        this.nodesAffectedVector=new Vector<NodesAffectedInformation>();
        
    }

    /**
     * @return the idNode
     */
    public int getIdNode() {
        return idNode;
    }

    /**
     * @param idNode the idNode to set
     */
    public void setIdNode(int idNode) {
        this.idNode = idNode;
    }

    /**
     * @return the initialPosition
     */
    public Vector3f getInitialPosition() {
        return initialPosition;
    }

    /**
     * @param initialPosition the initialPosition to set
     */
    public void setInitialPosition(Vector3f initialPosition) {
        this.initialPosition = initialPosition;
    }
    
    public void setInitialPosition(float pX, float pY, float pZ){
        // Builds a new vector, so a previously shared Vector3f is no longer affected by the
        // per-axis setters.
        this.initialPosition=new Vector3f(pX,pY,pZ);
    }
    
    public void setInitialPositionX(float pX){
        // These setters change the stored Vector3f in place. setInitialPosition(Vector3f) keeps
        // the caller's reference, so a vector passed in that way is changed too. After the
        // no-argument constructor, initialPosition is null and these calls throw
        // NullPointerException.
        this.initialPosition.x=pX;
    }
    
    public void setInitialPositionY(float pY){
        this.initialPosition.y=pY;
    }
    
    public void setInitialPositionZ(float pZ){
        this.initialPosition.z=pZ;
    }
    
    public float getInitialPositionX(){
        return this.initialPosition.x;
    }
    
    public float getInitialPositionY(){
        return this.initialPosition.y;
    }
    
    public float getInitialPositionZ(){
        return this.initialPosition.z;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setNameNode(String name) {
        this.name = name;
    }

    /**
     * @return the nodeTransformationBranch
     */
    public NodeTransformationBranch getNodeTransformationBranch() {
        return nodeTransformationBranch;
    }

    /**
     * @param nodeTransformationBranch the nodeTransformationBranch to set
     */
    public void setNodeTransformationBranch(NodeTransformationBranch nodeTransformationBranch) {
        this.nodeTransformationBranch = nodeTransformationBranch;
    }

    /**
     * @return the nodeStatisticsTimedVector
     */
    public Vector<NodeStatisticsTimed> getNodeStatisticsTimedVector() {
        // Returns the stored vector itself, not a copy. Changes made through it are seen by this
        // node directly.
        return nodeStatisticsTimedVector;
    }

    /**
     * @param nodeStatisticsTimedVector the nodeStatisticsTimedVector to set
     */
    public void setNodeStatisticsTimedVector(Vector<NodeStatisticsTimed> nodeStatisticsTimedVector) {
        this.nodeStatisticsTimedVector = nodeStatisticsTimedVector;
    }

    /**
     * @return the lastForwardRelatedToIt
     */
    public MessageGroup9 getLastForwardRelatedToIt() {
        return lastForwardRelatedToIt;
    }

    /**
     * @param lastForwardRelatedToIt the lastForwardRelatedToIt to set
     */
    public void setLastForwardRelatedToIt(MessageGroup9 lastForwardRelatedToIt) {
        this.lastForwardRelatedToIt = lastForwardRelatedToIt;
    }

    /**
     * @return the warmingEndInstant
     */
    public double getWarmingEndInstant() {
        return warmingEndInstant;
    }

    /**
     * @param warmingEndInstant the warmingEndInstant to set
     */
    public void setWarmingEndInstant(double warmingEndInstant) {
        this.warmingEndInstant = warmingEndInstant;
    }

    /**
     * @return the nodesAffectedVector
     */
    public Vector<NodesAffectedInformation> getNodesAffectedVector() {
        return nodesAffectedVector;
    }

    /**
     * @param nodesAffectedVector the nodesAffectedVector to set
     */
    public void setNodesAffectedVector(Vector<NodesAffectedInformation> nodesAffectedVector) {
        this.nodesAffectedVector = nodesAffectedVector;
    }
    
    /**
     * A partir de los mensajes de cache de este nodo, se genera una estructura
     * de cache valida para ese instante. Los mensajes se recorren en orden y
     * se deja de leer al encontrar uno posterior al instante.
     * @param instant  incluye todos los mensajes de cache hasta este instante.
     * @return La cache del nodo hasta el instante dado
     */
    public CacheInformationTimed getCacheToInstant(double instant){
        // Replays the stored cache messages up to the instant. If no message qualifies, the result
        // is an empty cache with this node's id and the requested instant.
        CacheInformation cacheInfo=null;
        MessageGroup11 messageTmp=null;
        CacheInformationTimed cacheInformationTimed=new CacheInformationTimed();
        cacheInformationTimed.setIdNode(this.idNode);
        cacheInformationTimed.setInstantOffset(instant);
        
        Iterator it = this.cacheMessagesVector.iterator();
        while(it.hasNext()){
            messageTmp=(MessageGroup11) it.next();
            // Si se supera el instante se sale del bucle
            if(messageTmp.getInstantOffset()>instant){
                break;
            }
            // Si no hay información almacenada, se hace el primer insert
            if(cacheInformationTimed.getCache()==null || cacheInformationTimed.getCache().size()==0){
                cacheInformationTimed= new CacheInformationTimed();
                cacheInformationTimed.setIdNode(messageTmp.getIdNode());
                cacheInformationTimed.setInstantOffset(messageTmp.getInstantOffset());
                switch(messageTmp.getMessageType()){
                    case 22: //Insert
                        // A type 22 message must be a MessageGroup12, otherwise the cast throws
                        // ClassCastException. The same holds for type 23 with MessageGroup13.
                        cacheInfo= new CacheInformation(((MessageGroup12)messageTmp).getCachePosition(), ((MessageGroup12)messageTmp).getIdDocument(), ((MessageGroup12)messageTmp).getSizeDocument(), ((MessageGroup12)messageTmp).getnTimesRequested(), ((MessageGroup12)messageTmp).getReplacementPolicyEvaluation(), ((MessageGroup12)messageTmp).getExpirationInstant());
                        cacheInformationTimed.getCache().add(cacheInfo);
                        break;
                    // A move or delete on an empty cache has no entry to act on, so it is passed
                    // over without any message.
                    case 23: //Move
                        // Este no debería ocurrir
                        break;
                    case 24: //Delete
                        // Este no debería ocurrir
                        break;
                }
            // Si se tiene ya información almacenada
            }else{
                switch(messageTmp.getMessageType()){
                    case 22: //Insert
                        cacheInfo= new CacheInformation(((MessageGroup12)messageTmp).getCachePosition(), ((MessageGroup12)messageTmp).getIdDocument(), ((MessageGroup12)messageTmp).getSizeDocument(), ((MessageGroup12)messageTmp).getnTimesRequested(), ((MessageGroup12)messageTmp).getReplacementPolicyEvaluation(), ((MessageGroup12)messageTmp).getExpirationInstant());
                        cacheInformationTimed.insertDocInCache(cacheInfo);
                        break;
                    case 23: //Move
                        // The probe has only position and document id set, so the lookup can only
                        // match an entry on those two fields, here using the old position.
                        cacheInfo=new CacheInformation();
                        cacheInfo.setCachePosition(((MessageGroup13)messageTmp).getOldPosition());
                        cacheInfo.setIdDocument(((MessageGroup13)messageTmp).getIdDocument());
                        
                        // Se debe eliminar el documento para luego insertarlo en el sitio correcto
                        // Se comprueba que se ha implementado correctamente
                        if(cacheInformationTimed.getCache().contains(cacheInfo)){
                            // The entry is removed from its old position before the full record is
                            // inserted at the new one. If the document is missing, the error is
                            // printed and the insert below still runs.
                            cacheInformationTimed.removeDocFromCache(cacheInfo);
                        }else{
                            System.out.println("ERROR! NO SE PUEDE MOVER UN DOC QUE NO ESTA EN LA MEMORIA");
                        }
                        
                        cacheInfo=new CacheInformation(((MessageGroup13)messageTmp).getCachePosition(), ((MessageGroup13)messageTmp).getIdDocument(), ((MessageGroup13)messageTmp).getSizeDocument(), ((MessageGroup13)messageTmp).getnTimesRequested(), ((MessageGroup13)messageTmp).getReplacementPolicyEvaluation(), ((MessageGroup13)messageTmp).getExpirationInstant());
                        cacheInformationTimed.insertDocInCache(cacheInfo);
                        break;
                    case 24: //Delete
                        cacheInfo=new CacheInformation();
                        // Delete probes use the position and id carried by the base message type,
                        // so no cast is needed here.
                        cacheInfo.setCachePosition(messageTmp.getCachePosition());
                        cacheInfo.setIdDocument(messageTmp.getIdDocument());
                        
                        // Se debe comprobar si al eliminar se encuentra en la memoria sino es un error notificar
                        if(cacheInformationTimed.getCache().contains(cacheInfo)){
                            cacheInformationTimed.removeDocFromCache(cacheInfo);
                        }
                        else{
                            System.out.println(" ERROR! NO SE PUEDE ELIMINAR UN DOC QUE NO ESTA EN LA MEMORIA");
                        }
                        break;
                }
            }
        }
        
        return cacheInformationTimed;
    }
    
    /**
     * Replays redirection messages up to the instant in the same way as getCacheToInstant. It
     * relies on redirectionMessagesVector being ordered by instant, and it stops at the first
     * later message.
     */
    public CacheRedirectionsInformationTimed getCacheRedirectionsToInstant(double instant){
        RedirectionsInformationForCacheEntry infoGET=null, infoRESP=null;
        CacheRedirectionsInformation cacheRedirectionsInfo=null;
        MessageGroup16 messageTmp=null;
        CacheRedirectionsInformationTimed cacheRedirectionsInformationTimed=new CacheRedirectionsInformationTimed();
        cacheRedirectionsInformationTimed.setIdNode(this.idNode);
        cacheRedirectionsInformationTimed.setInstantOffset(instant);
        
        Iterator it = this.redirectionMessagesVector.iterator();
        while(it.hasNext()){
            messageTmp=(MessageGroup16) it.next();
            // Both registers are cleared on every message, so a new entry only ever carries the
            // register named by the current message.
            infoGET=null; infoRESP=null;
            // Si se supera el instante se sale del bucle
            if(messageTmp.getInstantOffset()>instant){
                break;
            }
            
            // Si no hay información almacenada, se hace el primer insert
            if(cacheRedirectionsInformationTimed.getCacheRedirections()==null || cacheRedirectionsInformationTimed.getCacheRedirections().size()==0){
                // El resto de tipos se ignoran porque no hay entrada sobre la que actuar
                if(messageTmp.getMessageType()==25 || messageTmp.getMessageType()==26){
                    if(messageTmp.getMessageType()==25){//GET
                        infoGET=new RedirectionsInformationForCacheEntry(((MessageGroup18)messageTmp).getIdSourceRequest(), ((MessageGroup18)messageTmp).getnHops(), ((MessageGroup18)messageTmp).getExpirationInstant());
                    }
                    if(messageTmp.getMessageType()==26){//Resp
                        infoRESP=new RedirectionsInformationForCacheEntry(((MessageGroup18)messageTmp).getIdSourceRequest(), ((MessageGroup18)messageTmp).getnHops(), ((MessageGroup18)messageTmp).getExpirationInstant());
                    }
                    cacheRedirectionsInfo=new CacheRedirectionsInformation(((MessageGroup18)messageTmp).getIdDocument(), infoGET, infoRESP);
                    cacheRedirectionsInformationTimed.getCacheRedirections().add(cacheRedirectionsInfo);
                }
            // Si se tiene ya información almacenada
            }else{
                switch(messageTmp.getMessageType()){
                    case 25: //Insert GET
                    case 26: //Insert RESP
                        // Se comprueba si el documento ya esta en el caché y sino ya presenta una entrada en el caché
                        if(cacheRedirectionsInformationTimed.getCacheRedirections().contains(new CacheRedirectionsInformation(((MessageGroup18)messageTmp).getIdDocument(), null, null))){
                            // floor with an id-only probe returns the stored entry itself once
                            // contains has matched. The set* calls below therefore change that
                            // entry in place, and the other register is kept.
                            cacheRedirectionsInfo=cacheRedirectionsInformationTimed.getCacheRedirections().floor(new CacheRedirectionsInformation(((MessageGroup18)messageTmp).getIdDocument(), null, null));
                            //Si es GET se actualiza la información correspondiente
                            if(messageTmp.getMessageType()==25){
                                infoGET=new RedirectionsInformationForCacheEntry(((MessageGroup18)messageTmp).getIdSourceRequest(), ((MessageGroup18)messageTmp).getnHops(), ((MessageGroup18)messageTmp).getExpirationInstant());
                                cacheRedirectionsInfo.setGETRegister(infoGET);
                            }
                            //Si es RESP se actualiza la información correspondiente
                            if(messageTmp.getMessageType()==26){
                                infoRESP=new RedirectionsInformationForCacheEntry(((MessageGroup18)messageTmp).getIdSourceRequest(), ((MessageGroup18)messageTmp).getnHops(), ((MessageGroup18)messageTmp).getExpirationInstant());
                                cacheRedirectionsInfo.setRESPRegister(infoRESP);
                            }
                            //En cualquier caso hay que hacer la operacion de insert
                            cacheRedirectionsInformationTimed.insertDocInCache(cacheRedirectionsInfo);
                        }
                        // Si no esta en el caché
                        else{
                            //GET
                            if(messageTmp.getMessageType()==25){
                                // The document is new here, so only the register for this message
                                // type is filled and the other stays null.
                                infoGET=new RedirectionsInformationForCacheEntry(((MessageGroup18)messageTmp).getIdSourceRequest(), ((MessageGroup18)messageTmp).getnHops(), ((MessageGroup18)messageTmp).getExpirationInstant());
                                infoRESP=null;
                            }
                            //RESP
                            if(messageTmp.getMessageType()==26){
                                infoRESP=new RedirectionsInformationForCacheEntry(((MessageGroup18)messageTmp).getIdSourceRequest(), ((MessageGroup18)messageTmp).getnHops(), ((MessageGroup18)messageTmp).getExpirationInstant());
                                infoGET=null;
                            }
                            cacheRedirectionsInfo=new CacheRedirectionsInformation(((MessageGroup18)messageTmp).getIdDocument(), infoGET, infoRESP);
                            cacheRedirectionsInformationTimed.insertDocInCache(cacheRedirectionsInfo);
                        }
                        break;
                    // Only the GET register's expiration moves. An entry with no GET register, or
                    // no entry at all, is left unchanged.
                    case 27: //Update
                        // Se actualiza el campo expiracion del registro GET si el documento ya tiene entrada en la cache
                        if(cacheRedirectionsInformationTimed.getCacheRedirections().contains(new CacheRedirectionsInformation(((MessageGroup17)messageTmp).getIdDocument(), null, null))){
                            cacheRedirectionsInfo=cacheRedirectionsInformationTimed.getCacheRedirections().floor(new CacheRedirectionsInformation(((MessageGroup17)messageTmp).getIdDocument(), null, null));
                            // Si contiene entrada para GET se actualiza directamente
                            if(cacheRedirectionsInfo.getGETRegister()!=null){
                                cacheRedirectionsInfo.getGETRegister().setExpirationInstant(((MessageGroup17)messageTmp).getExpirationInstant());
                            }
                        }
                        break;
                    case 28: //Delete GET
                    case 29: //Delete RESP
                    case 30: //Delete both
                        // Solo se borra si se encuentra la entrada
                        cacheRedirectionsInfo= new CacheRedirectionsInformation();
                        cacheRedirectionsInfo.setIdDocument(messageTmp.getIdDocument());
                        if(cacheRedirectionsInformationTimed.getCacheRedirections().contains(cacheRedirectionsInfo)){
                            if(messageTmp.getMessageType()==28){
                                //Acción de borrar GET
                                cacheRedirectionsInformationTimed.removeDocFromCache(cacheRedirectionsInfo, true, false);
                            }else{
                                if(messageTmp.getMessageType()==29){
                                    //Acción de borrar RESP
                                    cacheRedirectionsInformationTimed.removeDocFromCache(cacheRedirectionsInfo, false, true);
                                }else{
                                    if(messageTmp.getMessageType()==30){
                                        //Acción de borrar GET y RESP
                                        cacheRedirectionsInformationTimed.removeDocFromCache(cacheRedirectionsInfo, true, true);
                                    }
                                }
                            }  
                        }
                        break;
                }
            }
        }
        
        return cacheRedirectionsInformationTimed;
    }

    /**
     * @return the cacheMessagesVector
     */
    public Vector<MessageGroup11> getCacheMessagesVector() {
        // Returns the live vector. Anything appended must keep instant order, because
        // getCacheToInstant stops at the first message later than the instant.
        return cacheMessagesVector;
    }

    /**
     * @param cacheMessagesVector the cacheMessagesVector to set
     */
    public void setCacheMessagesVector(Vector<MessageGroup11> cacheMessagesVector) {
        this.cacheMessagesVector = cacheMessagesVector;
    }

    /**
     * @return the redirectionMessagesVector
     */
    public Vector<MessageGroup16> getRedirectionMessagesVector() {
        // Returns the live vector. getCacheRedirectionsToInstant relies on it staying in instant
        // order.
        return redirectionMessagesVector;
    }

    /**
     * @param redirectionMessagesVector the redirectionMessagesVector to set
     */
    public void setRedirectionMessagesVector(Vector<MessageGroup16> redirectionMessagesVector) {
        this.redirectionMessagesVector = redirectionMessagesVector;
    }

    
    @Override
    public String toString(){
        // The name is used as the display text. It is null after the no-argument constructor.
        return this.name;
    }

}
