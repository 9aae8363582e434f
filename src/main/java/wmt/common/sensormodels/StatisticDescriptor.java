/*
 * Describes one 8-byte statistic: its type label, name, description and hidden flag, plus an
 * offset that a StatisticList assigns. The constructor keeps only the type, name, description and
 * hidden flag, so the size is always 8 and the offset comes from add order, not from the number
 * argument.
 */
package wmt.common.sensormodels;

import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.DisplayLabel;

public final class StatisticDescriptor {
	private final int size = 8;
	private final String name;
	private final DisplayLabel type;
	private final String description;
	private final boolean hidden;
	/**
	 * Integer.MIN_VALUE marks an offset that has not yet been assigned; StatisticList.add and
	 * addAll replace it.
	 */
	private int index = Integer.MIN_VALUE;
	/**
	 * Type labels shared by every descriptor; the number in each DisplayLabel does not follow
	 * declaration order (COUNTER 1, GAUGE 3, RATE 2).
	 */
	public static final DisplayLabel TYPE_COUNTER = new DisplayLabel(1, Messages.counterTypeName.join(new String[0]));
	public static final DisplayLabel TYPE_GAUGE = new DisplayLabel(3, LocalizedText.switchLabel.join(new String[0]));
	public static final DisplayLabel TYPE_RATE = new DisplayLabel(2, Messages.rateTypeName.join(new String[0]));
	public static final DisplayLabel TYPE_TOTAL = new DisplayLabel(4, Messages.totalTypeName.join(new String[0]));
	public static final DisplayLabel TYPE_SUMMARY = new DisplayLabel(5, Messages.summaryTypeName.join(new String[0]));
	public static final DisplayLabel TYPE_HISTOGRAM = new DisplayLabel(6, Messages.summaryTypeName.join(new String[0]));

	static {
		new DisplayLabel(7, Messages.auxiliaryTypeName.join(new String[0]));
	}

	public StatisticDescriptor(int number, int width, DisplayLabel type, String name, String description, boolean flag, boolean hidden) {
		this.name = name;
		this.type = type;
		this.description = description;
		this.hidden = hidden;
	}

	public final int getSize() {
		return this.size;
	}

	public final String getName() {
		return this.name;
	}

	public final String getDescription() {
		return this.description;
	}

	public final boolean isHidden() {
		return this.hidden;
	}

	/**
	 * Package-private; StatisticList sets it as descriptors are added.
	 */
	final void setIndex(int index) {
		this.index = index;
	}

	public final int getIndex() {
		// For an unassigned offset this throws AssertionError when assertions are enabled, and
		// otherwise returns Integer.MIN_VALUE.
		if (this.index == Integer.MIN_VALUE ) {
			if(!StatisticDescriptor.assertionsDisabled )
			throw new AssertionError();
		}
		return this.index;
	}

	public final DisplayLabel getType() {
		return this.type;
	}
	
	private static boolean assertionsDisabled;
	private static Class ownerClass;
	static {
		Class owner = ownerClass;
		if (owner == null) {
			owner = new StatisticDescriptor[0].getClass().getComponentType();
			ownerClass = owner;
		}

		// True when assertions are off for this class, so getIndex skips its check.
		assertionsDisabled = !owner.desiredAssertionStatus();
	}
}
