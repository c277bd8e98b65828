package modelPackage;

import controllerPackage.FileController;
import controllerPackage.NodeStatisticsController;
import controllerPackage.ScenarioController;
import controllerPackage.VisualizationController;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.Timer;
import javax.vecmath.Vector3f;

import viewPackage.ApplicationWindow;

/**
 * This class represents all the information needed for running correctly the simulator.<br>
 * 
 * <hr>
 */
public class ApplicationInformation {

    private FileController fileController;
    private ApplicationWindow window;
    private Scenario scenario;
    private ScenarioController scenarioController;
    private VisualizationController visualizationController;
    private NodeStatisticsController statisticsController;
    private Timer timer;

    private int numNodes;

    private Vector<NodeInformation> nodesList;
    private Vector<Double> nodesWarmingEndVector; // valor de NodeWarmingPeriod para cada nodo

    private Vector<NodeEventsPositioning> nodeEventsPositioningList;
    private Vector<NodeEventsMessaging> nodeEventsMessagingList;

    /**
     * Holds NodeEventsPositioning and NodeEventsMessaging objects together in one time-ordered
     * sequence, so readers must check each element's type. It stays null until
     * createNodeEventsArray runs.
     */
    private Object[] nodeEventsArray;

    private boolean filePositioningRead;
    private boolean fileSimulationRead;

    private boolean firstPlay;
    private boolean paused;

    private float ratioSpeed;

    private double currentInstant;
    private double lastPauseInstant;
    private double nextPauseInstant;
    private int eventsArrayCounter;

    private long timeWhenPaused;
    private long timeWhenStarted;
    private long timeDuringPause;

    private float sphereRadius;
    private float coverageRadius;

    private boolean clearInfo;

    private int scenarioWidth;
    private int scenarioHeight;
    private int simulationDuration;

    private boolean movement;

    /**
     * Scratch references shared by listNodesCreation and createNodeEventsArray. After either call
     * they keep pointing at the last node or event processed, until the next call or a reset.
     */
    private NodeInformation nodeInfoTmp;
    private NodeEventsMessaging nodeEventsMessagingTmp;
    private NodeEventsPositioning nodeEventsPositioningTmp;

    private int firstIndex;

    /**
     * Leaves every field at its Java default: references are null, paused is false, and ratioSpeed
     * and both radii are 0. initAllVariables cannot run on such an instance, because it calls
     * fileController, which is still null here.
     */
    public ApplicationInformation() {

    }

    /**
     * Constructor.<br>
     * Creates all variables and objects.<br>
     * 
     * <hr>
     * 
     * @param pWindow
     *            reference to the main view of the application
     */
    public ApplicationInformation(ApplicationWindow pWindow) {
        // The controllers receive this object before the lists, flags and radii below are set.
        // While they are being constructed, those fields are still null, false or zero.
        this.window = pWindow;
        fileController = new FileController(this);
        scenario = new Scenario(this);
        scenarioController = new ScenarioController(this);
        visualizationController = new VisualizationController(this);
        statisticsController = new NodeStatisticsController(this);

        timer = null;

        numNodes = 0;

        nodesList = new Vector<NodeInformation>();
        nodesWarmingEndVector = new Vector<Double>();
        nodeEventsPositioningList = new Vector<NodeEventsPositioning>();
        nodeEventsMessagingList = new Vector<NodeEventsMessaging>();

        //vector de objetos, lo necesitamos para en cada
        //instante poder ver si toca un moment o un position
        nodeEventsArray = null;

        nodeInfoTmp = null;

        filePositioningRead = false;
        fileSimulationRead = false;

        firstPlay = false;
        // Playback starts paused at instant 0 with a speed ratio of 1.0.
        paused = true;
        ratioSpeed = 1.0f;

        currentInstant = 0.0;
        lastPauseInstant = 0.0;
        nextPauseInstant = 0.0;
        eventsArrayCounter = 0;

        timeWhenPaused = 0;
        timeWhenStarted = 0;
        timeDuringPause = 0;

        // radio de la esfera del nodo
        sphereRadius = 10;

        // radio de cobertura de los nodos
        coverageRadius = 250;

        clearInfo = false;

        //variables scenario
        scenarioHeight = 0;
        scenarioWidth = 0;
        simulationDuration = 0;

        firstIndex = 0;

        //por defecto no hay movimiento
        movement = false;
    }

    /**
     * Create a simple list of nodes with numbers
     * 
     * <hr>
     *
     *  @param pNumNodes
     *            number of nodes in the list
     */
    public Vector<NodeInformation> listNodesCreation(int pNumNodes) {
        // Builds a new list only; nodesList and numNodes are left untouched. Tags and ids follow
        // the loop index, so 3 gives "Node 0", "Node 1" and "Node 2" with ids 0 to 2, all at the
        // origin. Zero or a negative count gives an empty list.
        Vector<NodeInformation> listNodesTmp;

        listNodesTmp = new Vector<NodeInformation>();

        // put the number of the node as its tag
        for (int i = 0; i < pNumNodes; i++) {
            nodeInfoTmp = new NodeInformation(("Node " + i), i, new Vector3f(0, 0, 0));
            listNodesTmp.add(nodeInfoTmp);

        }// end-for

        return listNodesTmp;
    }

    /**
     * Initialize all variables of the class
     * 
     * <hr>
     * 
     */
    public void initAllVariables() {
        // Unlike the constructor, this keeps the current window and fileController, and leaves
        // clearInfo as it was. fileController must already be set.
        scenario = new Scenario(this);
        scenarioController = new ScenarioController(this);
        visualizationController = new VisualizationController(this);
        statisticsController = new NodeStatisticsController(this);

        timer = null;

        numNodes = 0;

        nodesList = new Vector<NodeInformation>();
        nodesWarmingEndVector = new Vector<Double>();
        nodeEventsPositioningList = new Vector<NodeEventsPositioning>();
        nodeEventsMessagingList = new Vector<NodeEventsMessaging>();

        //vector de objetos, lo necesitamos para en cada
        //instante poder ver si toca un moment o un position
        nodeEventsArray = null;

        nodeInfoTmp = null;

        filePositioningRead = false;
        fileSimulationRead = false;

        firstPlay = false;
        paused = true;
        ratioSpeed = 1.0f;

        currentInstant = 0.0;
        lastPauseInstant = 0.0;
        nextPauseInstant = 0.0;
        eventsArrayCounter = 0;

        timeWhenPaused = 0;
        timeWhenStarted = 0;
        timeDuringPause = 0;

        // radio de la esfera del nodo
        sphereRadius = 10;

        // radio de cobertura de los nodos
        coverageRadius = 250;

        // The same FileController is reused rather than recreated: it is rebound to this object
        // and its variables are cleared.
        fileController.setAppInfo(this);
        fileController.clearVariables();

        //variables scenario
        scenarioHeight = 0;
        scenarioWidth = 0;
        simulationDuration = 0;

        firstIndex = 0;

        //por defecto no hay movimiento
        movement = false;
    }

    /**
     * This function creates an ordered array of all the events generated during the simulation.<br>
     * 
     * <hr>
     * 
     */
    public void createNodeEventsArray() {

        // quitamos los eventos que no se leeran porque ocurran mas tarde que el tiempo de simulacion
        for (int k = nodeEventsMessagingList.size() - 1; k >= 0
                && nodeEventsMessagingList.get(k).getInstantOffset() >= simulationDuration; k--) {
            // Trimming walks back from the tail and stops at the first event before
            // simulationDuration, so both lists must already be sorted by instant offset. With a
            // duration of 100, offsets 10, 50, 100 and 120 become 10 and 50. The lists are
            // shortened in place.
            nodeEventsMessagingList.remove(k);
        }
        // Same tail trim for positioning events. An event exactly at simulationDuration is removed
        // as well.
        for (int k = nodeEventsPositioningList.size() - 1; k >= 0
                && nodeEventsPositioningList.get(k).getInstantOffset() >= simulationDuration; k--) {
            nodeEventsPositioningList.remove(k);
        }

        // vector de objetos donde introducimos cada evento
        setNodeEventsArray(new Object[nodeEventsPositioningList.size() + nodeEventsMessagingList.size()]);

        //contador para nodeEventsArray
        int i = 0;
        // Marks whether the current positioning event has already been placed in the array.
        boolean done = false;
        // Index of the first message not yet placed. Each inner scan resumes here, so no message
        // is placed twice.
        int lastEventMessagingAdded = 0;

        // Two-way merge by instant offset, one array slot per event. Example: positioning events
        // at 1 and 3 with messages at 0, 3 and 4 give message 0, positioning 1, positioning 3,
        // message 3, message 4.
        for (Iterator it = nodeEventsPositioningList.iterator(); it.hasNext();) {
            nodeEventsPositioningTmp = (NodeEventsPositioning)it.next();

            if (nodeEventsPositioningTmp.getInstantOffset() <= simulationDuration) {

                // done indica si ya se ha metido el evento position
                done = false;
                for (int j = lastEventMessagingAdded; done == false && j < nodeEventsMessagingList.size(); j++) {

                    nodeEventsMessagingTmp = nodeEventsMessagingList.get(j);
                    // Earlier messages go in first, and the scan moves on to the next message.
                    if (nodeEventsMessagingTmp.getInstantOffset() < nodeEventsPositioningTmp.getInstantOffset()) {

                        //si es mensaje y ocurre antes ....
                        nodeEventsArray[i] = nodeEventsMessagingTmp;
                        // Statistics are fed once per message, in merged order. Calling this
                        // method again feeds every kept message to the statistics controller
                        // again.
                        statisticsController.calculateStatisticsForMessage(nodeEventsMessagingTmp);
                        i++;
                        lastEventMessagingAdded++;
                    }else if (nodeEventsMessagingTmp.getInstantOffset() == nodeEventsPositioningTmp.getInstantOffset()) {

                        // On equal offsets the positioning event goes before the message, and only
                        // that one message is consumed with it. A second message at the same
                        // offset is placed on the next scan, after it.
                        nodeEventsArray[i] = nodeEventsPositioningTmp;
                        i++;
                        nodeEventsArray[i] = nodeEventsMessagingTmp;
                        statisticsController.calculateStatisticsForMessage(nodeEventsMessagingTmp);
                        i++;
                        done = true;
                        lastEventMessagingAdded++;
                    }else {
                        //sino ....
                        nodeEventsArray[i] = nodeEventsPositioningTmp;
                        // A later message is left unconsumed and stays at lastEventMessagingAdded
                        // for the next positioning event.
                        done = true;
                        i++;
                    }

                }// end-for -- app de cada mensajito

                // Reached when the messages ran out before a later one was found, including when
                // there are no messages at all.
                if (!done) {

                    nodeEventsArray[i] = nodeEventsPositioningTmp;
                    i++;
                }

            }

        }// end-for

        // todos los mensajitos restantes a mayores
        for (int j = lastEventMessagingAdded; j < nodeEventsMessagingList.size(); j++) {

            // Places messages later than the last positioning event, or all of them when there are
            // no positioning events.
            nodeEventsMessagingTmp = nodeEventsMessagingList.get(j);

            nodeEventsArray[i] = nodeEventsMessagingTmp;
            statisticsController.calculateStatisticsForMessage(nodeEventsMessagingTmp);
            i++;

        }

        // Only a request for a garbage collection; the JVM may ignore it.
        System.gc();
    }

    //----------------------------------------------------------------
    //----------------------------------------------------------------
    // get and set methods
    //----------------------------------------------------------------
    //----------------------------------------------------------------

    /**
     * @return the currentInstant
     */
    public double getCurrentInstant() {
        return currentInstant;
    }

    /**
     * @param currentInstant
     *            the currentInstant to set
     */
    public void setCurrentInstant(double currentInstant) {
        this.currentInstant = currentInstant;
    }

    /**
     * @return the eventsArrayCounter
     */
    public int getEventsArrayCounter() {
        return eventsArrayCounter;
    }

    /**
     * @param eventsArrayCounter
     *            the eventsArrayCounter to set
     */
    public void setEventsArrayCounter(int eventsArrayCounter) {
        this.eventsArrayCounter = eventsArrayCounter;
    }

    /**
     * @return the fileController
     */
    public FileController getFileController() {
        return fileController;
    }

    /**
     * @param fileController
     *            the fileController to set
     */
    public void setFileController(FileController fileController) {
        this.fileController = fileController;
    }

    /**
     * @return the filePositioningRead
     */
    public boolean isFilePositioningRead() {
        return filePositioningRead;
    }

    /**
     * @param filePositioningRead
     *            the filePositioningRead to set
     */
    public void setFilePositioningRead(boolean filePositioningRead) {
        this.filePositioningRead = filePositioningRead;
    }

    /**
     * @return the fileSimulationRead
     */
    public boolean isFileSimulationRead() {
        return fileSimulationRead;
    }

    /**
     * @param fileSimulationRead
     *            the fileSimulationRead to set
     */
    public void setFileSimulationRead(boolean fileSimulationRead) {
        this.fileSimulationRead = fileSimulationRead;
    }

    /**
     * @return the firstPlay
     */
    public boolean isFirstPlay() {
        return firstPlay;
    }

    /**
     * @param firstPlay
     *            the firstPlay to set
     */
    public void setFirstPlay(boolean firstPlay) {
        this.firstPlay = firstPlay;
    }

    /**
     * @return the paused
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * @param paused
     *            the paused to set
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * @return the lastPauseInstant
     */
    public double getLastPauseInstant() {
        return lastPauseInstant;
    }

    /**
     * @param lastPauseInstant
     *            the lastPauseInstant to set
     */
    public void setLastPauseInstant(double lastPauseInstant) {
        this.lastPauseInstant = lastPauseInstant;
    }

    /**
     * @return the nextPauseInstant
     */
    public double getNextPauseInstant() {
        return nextPauseInstant;
    }

    /**
     * @param nextPauseInstant
     *            the nextPauseInstant to set
     */
    public void setNextPauseInstant(double nextPauseInstant) {
        this.nextPauseInstant = nextPauseInstant;
    }

    /**
     * @return the nodeEventsArray
     */
    public Object[] getNodeEventsArray() {
        // Returns the internal array itself, so the caller shares it with this object.
        return nodeEventsArray;
    }

    /**
     * @param nodeEventsArray
     *            the nodeEventsArray to set
     */
    public void setNodeEventsArray(Object[] nodeEventsArray) {
        this.nodeEventsArray = nodeEventsArray;
    }

    /**
     * @return the nodeEventsPositioningList
     */
    public Vector<NodeEventsPositioning> getNodeEventsPositioningList() {
        // The returned list is the same one that createNodeEventsArray trims in place.
        return nodeEventsPositioningList;
    }

    /**
     * @param nodeEventsPositioningList
     *            the nodeEventsPositioningList to set
     */
    public void setNodeEventsPositioningList(Vector<NodeEventsPositioning> nodeEventsPositioningList) {
        this.nodeEventsPositioningList = nodeEventsPositioningList;
    }

    /**
     * @return the nodeEventsMessagingList
     */
    public Vector<NodeEventsMessaging> getNodeEventsMessagingList() {
        return nodeEventsMessagingList;
    }

    /**
     * @param nodeEventsMessagingList
     *            the nodeEventsMessagingList to set
     */
    public void setNodeEventsMessagingList(Vector<NodeEventsMessaging> nodeEventsMessagingList) {
        // Replacing a list does not rebuild nodeEventsArray; only createNodeEventsArray does that.
        this.nodeEventsMessagingList = nodeEventsMessagingList;
    }

    /**
     * @return the nodesList
     */
    public Vector<NodeInformation> getNodesList() {
        return nodesList;
    }

    /**
     * @param nodesList
     *            the nodesList to set
     */
    public void setNodesList(Vector<NodeInformation> nodesList) {
        this.nodesList = nodesList;
    }

    /**
     * @return the numNodes
     */
    public int getNumNodes() {
        return numNodes;
    }

    /**
     * @param numNodes
     *            the numNodes to set
     */
    public void setNumNodes(int numNodes) {
        this.numNodes = numNodes;
    }

    /**
     * @return the ratioSpeed
     */
    public float getRatioSpeed() {
        return ratioSpeed;
    }

    /**
     * @param ratioSpeed
     *            the ratioSpeed to set
     */
    public void setRatioSpeed(float ratioSpeed) {
        this.ratioSpeed = ratioSpeed;
    }

    /**
     * @return the scenario
     */
    public Scenario getScenario() {
        return scenario;
    }

    /**
     * @param scenario
     *            the scenario to set
     */
    public void setScenario(Scenario scenario) {
        this.scenario = scenario;
    }

    /**
     * @return the sphereRadius
     */
    public float getSphereRadius() {
        return sphereRadius;
    }

    /**
     * @param sphereRadius
     *            the sphereRadius to set
     */
    public void setSphereRadius(float sphereRadius) {
        this.sphereRadius = sphereRadius;
    }

    /**
     * @return the coverageRadius
     */
    public float getCoverageRadius() {
        return coverageRadius;
    }

    /**
     * @param coverageRadius
     *            the coverageRadius to set
     */
    public void setCoverageRadius(float coverageRadius) {
        this.coverageRadius = coverageRadius;
    }

    /**
     * @return the timeDuringPause
     */
    public long getTimeDuringPause() {
        return timeDuringPause;
    }

    /**
     * @param timeDuringPause
     *            the timeDuringPause to set
     */
    public void setTimeDuringPause(long timeDuringPause) {
        this.timeDuringPause = timeDuringPause;
    }

    /**
     * @return the timeWhenPaused
     */
    public long getTimeWhenPaused() {
        return timeWhenPaused;
    }

    /**
     * @param timeWhenPaused
     *            the timeWhenPaused to set
     */
    public void setTimeWhenPaused(long timeWhenPaused) {
        this.timeWhenPaused = timeWhenPaused;
    }

    /**
     * @return the timeWhenStarted
     */
    public long getTimeWhenStarted() {
        return timeWhenStarted;
    }

    /**
     * @param timeWhenStarted
     *            the timeWhenStarted to set
     */
    public void setTimeWhenStarted(long timeWhenStarted) {
        this.timeWhenStarted = timeWhenStarted;
    }

    /**
     * @return the timer
     */
    public Timer getTimer() {
        return timer;
    }

    /**
     * @param timer
     *            the timer to set
     */
    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    /**
     * @return the window
     */
    public ApplicationWindow getWindow() {
        return window;
    }

    /**
     * @param window
     *            the window to set
     */
    public void setWindow(ApplicationWindow window) {
        this.window = window;
    }

    /**
     * @return the scenarioController
     */
    public ScenarioController getScenarioController() {
        return scenarioController;
    }

    /**
     * @param scenarioController
     *            the scenarioController to set
     */
    public void setScenarioController(ScenarioController scenarioController) {
        this.scenarioController = scenarioController;
    }

    /**
     * @return the clearInfo
     */
    public boolean isClearInfo() {
        return clearInfo;
    }

    /**
     * @param clearInfo
     *            the clearInfo to set
     */
    public void setClearInfo(boolean clearInfo) {
        this.clearInfo = clearInfo;
    }

    /**
     * @return the scenarioHeight
     */
    public int getScenarioHeight() {
        return scenarioHeight;
    }

    /**
     * @param scenarioHeight
     *            the scenarioHeight to set
     */
    public void setScenarioHeight(int scenarioHeight) {
        this.scenarioHeight = scenarioHeight;
    }

    /**
     * @return the scenarioWidth
     */
    public int getScenarioWidth() {
        return scenarioWidth;
    }

    /**
     * @param scenarioWidth
     *            the scenarioWidth to set
     */
    public void setScenarioWidth(int scenarioWidth) {
        this.scenarioWidth = scenarioWidth;
    }

    /**
     * @return the simulationDuration
     */
    public int getSimulationDuration() {
        return simulationDuration;
    }

    /**
     * @param simulationDuration
     *            the simulationDuration to set
     */
    public void setSimulationDuration(int simulationDuration) {
        this.simulationDuration = simulationDuration;
    }

    /**
     * @return the visualizationController
     */
    public VisualizationController getVisualizationController() {
        return visualizationController;
    }

    /**
     * @param visualizationController
     *            the visualizationController to set
     */
    public void setVisualizationController(VisualizationController visualizationController) {
        this.visualizationController = visualizationController;
    }

    /**
     * @return the firstIndex
     */
    public int getFirstIndex() {
        return firstIndex;
    }

    /**
     * @param firstIndex
     *            the firstIndex to set
     */
    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    /**
     * @return the statisticsController
     */
    public NodeStatisticsController getStatisticsController() {
        return statisticsController;
    }

    /**
     * @param statisticsController
     *            the statisticsController to set
     */
    public void setStatisticsController(NodeStatisticsController statisticsController) {
        this.statisticsController = statisticsController;
    }

    /**
     * @return the nodesWarmingEndVector
     */
    public Vector<Double> getNodesWarmingEndVector() {
        return nodesWarmingEndVector;
    }

    /**
     * @param nodesWarmingEndVector
     *            the nodesWarmingEndVector to set
     */
    public void setNodesWarmingEndVector(Vector<Double> nodesWarmingEndVector) {
        this.nodesWarmingEndVector = nodesWarmingEndVector;
    }

    public boolean isMovement() {
        return movement;
    }

    public void setMovement(boolean movement) {
        this.movement = movement;
    }

}// end-class
