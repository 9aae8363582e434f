/*
 * Defines seven egress tagging actions numbered 0 to 6, UNTAGGED through POP_OUTER_TAG, none kept
 * in a field, then builds the TYPE table with an EgressTaggingFactory, whose createValue makes
 * further EgressTagging values with no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class EgressTagging extends EnumBase
{
	public static final EnumTable TYPE;
	private static Class componentClass;

	static {
		new EgressTagging("UNTAGGED", 0, new AttributeMapUtil[0]);
		new EgressTagging("TAG0", 1, new AttributeMapUtil[0]);
		new EgressTagging("TAG1", 2, new AttributeMapUtil[0]);
		new EgressTagging("TAG0_TAG1", 3, new AttributeMapUtil[0]);
		new EgressTagging("TAG1_TAG0", 4, new AttributeMapUtil[0]);
		new EgressTagging("PUSH_TAG0", 5, new AttributeMapUtil[0]);
		new EgressTagging("POP_OUTER_TAG", 6, new AttributeMapUtil[0]);

		Class type;
		// componentClass is null on first load, so EgressTagging's Class is cached and passed to
		// the table.
		if ((type = componentClass) == null) {
			componentClass = type = (new EgressTagging[0]).getClass().getComponentType();
		}
		TYPE = new EnumTable("EgressTagging", type, new EgressTaggingFactory());
	}

	private EgressTagging(String name, int num, AttributeMapUtil[] attributes, byte b){
		super(name, num);
		setAttributes(AttributeMapUtil.merge(attributes));
	}

	EgressTagging(String name, int num, final AttributeMapUtil[] attributes){
		this(name, num, attributes, (byte) 0);
	}
}
