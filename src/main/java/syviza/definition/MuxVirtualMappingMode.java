/*
 * Defines the two mux virtual mapping modes, ITU-T with encoding 0 and KLM with encoding 1, and
 * builds their EnumTable with a MuxVirtualMappingModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class MuxVirtualMappingMode extends EnumBase {
	public static final MuxVirtualMappingMode ITU_T = new MuxVirtualMappingMode("ITU-T", 0, new AttributeMapUtil[0]);
	public static final MuxVirtualMappingMode KLM = new MuxVirtualMappingMode("KLM", 1, new AttributeMapUtil[0]);
	/**
	 * Placed after both constants, so both values are constructed before the table.
	 */
	public static final EnumTable TYPE = new EnumTable("MuxVirtualMappingMode", MuxVirtualMappingMode.class, new MuxVirtualMappingModeFactory());

	MuxVirtualMappingMode(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
