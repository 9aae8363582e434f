package wmt.common.components;

import unnamed.BG;
import unnamed.fw;

/**
 * A fixed set of item types, each built from a model type and a label.
 */
public final class ItemType {

	public static final ItemType TYPE_A;

	public static final ItemType TYPE_B;

	public static final ItemType TYPE_C;

	public static final ItemType TYPE_D;

	public static final ItemType TYPE_E;

	public static final ItemType TYPE_F;

	public static final ItemType TYPE_G;

	static {
		// The values without a name are created and then discarded. Construction keeps none of its
		// arguments, so these constants carry no state.
		new ItemType(ModelType.tertiaryType, fw.qn.a(new String[0]));
		TYPE_A = new ItemType(ModelType.tertiaryType, fw.qv.a(new String[0]));
		new ItemType(ModelType.tertiaryType, fw.qp.a(new String[0]));
		TYPE_B = new ItemType(ModelType.tertiaryType, fw.qq.a(new String[0]));
		TYPE_C = new ItemType(ModelType.tertiaryType, fw.qt.a(new String[0]));
		new ItemType(ModelType.tertiaryType, fw.qo.a(new String[0]));
		TYPE_D = new ItemType(ModelType.tertiaryType, fw.qa.a(new String[0]));
		TYPE_E = new ItemType(ModelType.primaryType, fw.nR.a(new String[0]));
		TYPE_F = new ItemType(ModelType.secondaryType, fw.hp.a(new String[0]));
		TYPE_G = new ItemType(ModelType.quaternaryType, BG.hf.a(new String[0]));
		new ItemType(ModelType.quinaryType, fw.cv.a(new String[0]));
	}

	/**
	 * Creates a new item type. The arguments are not retained.
	 * @param model The model type.
	 * @param byteValue The label.
	 */
	private ItemType(	final ModelType model, final String byteValue) {
		// The arguments are ignored, so the identity of each constant is its only meaning.
		super();
	}

} // End of ItemType.
