package modelPackage;

import com.sun.j3d.utils.geometry.Sphere;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransformGroup;

/**
 * Groups the Java 3D nodes that draw one node (two transform groups, body, coverage and halo
 * spheres, label shape, radiation branch) with its id, selection flags and motion.
 */
public class NodeTransformationBranch {
	private TransformGroup transformGroup1;
	private TransformGroup transformGroup2;
	private Sphere sphere;
	private Sphere sphereCoverage;
	private Sphere sphereHalo;
	private int idNode;
	private NodeTranslation nodeTranslation;
	private Shape3D textShape;
	private boolean selected;
	private boolean coverageSelected;
	private TransformGroup transformGroupText;
	private BranchGroup bgRadiation;

	
	/**
	 * Leaves every reference null, the id 0 and both flags false; callers must fill fields through
	 * the setters.
	 */
	public NodeTransformationBranch(){
		
	}
	public NodeTransformationBranch(TransformGroup pTransformGroup1,
						TransformGroup pTransformGroup2,
						Sphere pSphere,
						Sphere pSphereCoverage,
						Shape3D pTextShape,
						int pIdNode,
						Sphere pSphereHalo,
						BranchGroup pBgRadiation){
		this();		
		transformGroup1=pTransformGroup1;
		transformGroup2=pTransformGroup2;
		sphere=pSphere;
		sphereCoverage=pSphereCoverage;
		idNode=pIdNode;
		// A NodeTranslation built with its no-argument constructor has no transform group or
		// interpolator. A working one must be installed with setNodeTranslation before its update
		// methods are called.
		nodeTranslation=new NodeTranslation();
		textShape=pTextShape;
		selected=false;
		coverageSelected=false;
		// The text transform group is created here rather than passed in, so it belongs to no
		// scene graph until a caller adds it. pTextShape is stored separately and is not placed
		// under it.
		this.transformGroupText=new TransformGroup();
		sphereHalo=pSphereHalo;
		bgRadiation=pBgRadiation;
	}
	
	/**
	 * @return the sphere
	 */
	public Sphere getSphere() {
		return sphere;
	}
	/**
	 * @param sphere the sphere to set
	 */
	public void setSphere(Sphere sphere) {
		this.sphere = sphere;
	}
	/**
	 * @return the transformGroup1
	 */
	public TransformGroup getTransformGroup1() {
		return transformGroup1;
	}
	/**
	 * @param transformGroup1 the transformGroup1 to set
	 */
	public void setTransformGroup1(TransformGroup transformGroup1) {
		this.transformGroup1 = transformGroup1;
	}
	/**
	 * @return the transformGroup2
	 */
	public TransformGroup getTransformGroup2() {
		return transformGroup2;
	}
	/**
	 * @param pTransformGroup2 the transformGroup2 to set
	 */
	public void setTransformGroup2(TransformGroup pTransformGroup2) {
		this.transformGroup2 = pTransformGroup2;
	}
	/**
	 * @return the idNode
	 */
	public int getIdNode() {
		return idNode;
	}
	/**
	 * @param pIdNode the idNode to set
	 */
	public void setIdNode(int pIdNode) {
		this.idNode = pIdNode;
	}
	public NodeTranslation getNodeTranslation() {
		return nodeTranslation;
	}
	public void setNodeTranslation(NodeTranslation nodeTranslation) {
		this.nodeTranslation = nodeTranslation;
	}
	/**
	 * @return the textShape
	 */
	public Shape3D getTextShape() {
		return textShape;
	}
	/**
	 * @param textShape the textShape to set
	 */
	public void setTextShape(Shape3D textShape) {
		this.textShape = textShape;
	}
	/**
	 * @return the sphereCoverage
	 */
	public Sphere getSphereCoverage() {
		return sphereCoverage;
	}
	/**
	 * @param sphereCoverage the sphereCoverage to set
	 */
	public void setSphereCoverage(Sphere sphereCoverage) {
		this.sphereCoverage = sphereCoverage;
	}
	/**
	 * @return the selected
	 */
	public boolean isSelected() {
		return selected;
	}
	/**
	 * @param selected the selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	/**
	 * @return the coverageSelected
	 */
	public boolean isCoverageSelected() {
		return coverageSelected;
	}
	/**
	 * @param coverageSelected the coverageSelected to set
	 */
	public void setCoverageSelected(boolean coverageSelected) {
		this.coverageSelected = coverageSelected;
	}
	/**
	 * @return the transformGroupText
	 */
	public TransformGroup getTransformGroupText() {
		return transformGroupText;
	}
	/**
	 * @param transformGroupText the transformGroupText to set
	 */
	public void setTransformGroupText(TransformGroup transformGroupText) {
		this.transformGroupText = transformGroupText;
	}
	/**
	 * @return the sphereHalo
	 */
	public Sphere getSphereHalo() {
		return sphereHalo;
	}
	/**
	 * @param sphereHalo the sphereHalo to set
	 */
	public void setSphereHalo(Sphere sphereHalo) {
		this.sphereHalo = sphereHalo;
	}
	/**
	 * @return the bgRadiation
	 */
	public BranchGroup getBgRadiation() {
		return bgRadiation;
	}
	/**
	 * @param bgRadiation the bgRadiation to set
	 */
	public void setBgRadiation(BranchGroup bgRadiation) {
		this.bgRadiation = bgRadiation;
	}
	
}
