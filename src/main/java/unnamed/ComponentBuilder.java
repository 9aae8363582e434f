package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.UnitType;

/**
 * Holds an index, a flag and an optional component, as a grid lays a panel out. Made for a scope
 * with the labels of its modules, it builds the physical components of a terminal's slots instead,
 * and names the one at a context.
 */
public final class ComponentBuilder {
	/**
	 * The flag starts false and the component starts null until set.
	 */
	public ComponentBuilder(final int index) {
		this.index = index;
	}
	
	/**
	 * A builder of physical components; the labels name them, and nothing is built until init.
	 */
	public ComponentBuilder(final StatusTextProvider labels, final Scope scope) {
		this(0);
		ContextValidator.requireNonNull(labels, scope);
		this.labels = labels;
	}
	
	public final ComponentBuilder enableFlag() {
		this.flag = true;
		return this;
	}
	
	public final ComponentBuilder withComponent(final Component component) {
		this.component = component;
		return this;
	}
	
	/**
	 * Drops what was built before and starts over for the given terminal type.
	 */
	public final void init(final TerminalType type) {
		ContextValidator.requireNonNull(type);
		this.built.clear();
	}
	
	/**
	 * Builds the component of the given unit type in the slot; an empty slot adds nothing.
	 */
	public final void add(final TerminalType type, final UnitType unit, final ContextId slot) {
		find(type, unit, slot);
	}
	
	/**
	 * Builds the component of the given unit type in the slot and returns what was built for it:
	 * nothing for an empty or unknown unit, and for a radio card its ODU too.
	 */
	public final PhysicalComponent[] find(final TerminalType type, final UnitType unit, final ContextId slot) {
		if (unit == null || unit == UnitType.NONE || unit == UnitType.INVALID) {
			return new PhysicalComponent[0];
		}
		final BuiltComponent made = new BuiltComponent(unit, type.findSlotByKey(slot));
		this.built.add(made);
		if (unit.isRac() && Arrays.asList(type.getSlots()).contains(made.getPhysicalLocation().getPartner())) {
			// A radio card's one child, its ODU, stands at the slot's ODU location, where the
			// terminal has one.
			final BuiltComponent child = new BuiltComponent(UnitType.ODU, made.getPhysicalLocation().getPartner());
			this.built.add(child);
			return new PhysicalComponent[] { made, child };
		}
		return new PhysicalComponent[] { made };
	}
	
	/**
	 * Everything built since init, in the order it was built.
	 */
	public final PhysicalComponent[] getAll() {
		return (PhysicalComponent[]) this.built.toArray(new PhysicalComponent[this.built.size()]);
	}
	
	/**
	 * The name under which the context is shown, with the context as its value: the label of the
	 * component built there, or the context itself when nothing was built there.
	 */
	public final ContextEntry entryFor(final ContextId context) {
		for (final Iterator i = this.built.iterator(); i.hasNext();) {
			final BuiltComponent made = (BuiltComponent) i.next();
			if (ContextId.from(made.getPhysicalLocation()).equals(context)) {
				return new ContextEntry(this.labels.getModuleLabel(made.getType(), context), context);
			}
		}
		return new ContextEntry(String.valueOf(context), context);
	}
	
	final int index;
	
	boolean flag;
	
	Component component;
	
	private StatusTextProvider labels;
	
	private final List built = new ArrayList();
	
	/**
	 * A unit of a given type at a physical location; units sort by location.
	 */
	private static final class BuiltComponent implements PhysicalComponent {
		private final UnitType type;
		private final PhysicalLocation location;
		
		BuiltComponent(final UnitType type, final PhysicalLocation location) {
			this.type = type;
			this.location = location;
		}
		
		public final UnitType getType() {
			return this.type;
		}
		
		public final PhysicalLocation getPhysicalLocation() {
			return this.location;
		}
		
		/**
		 * Plug-in modules take software loads; fixed parts do not.
		 */
		public final boolean isLoadable() {
			return this.type.isModular();
		}
		
		public final int compareTo(final Object other) {
			return this.location.compareTo(((PhysicalComponent) other).getPhysicalLocation());
		}
		
		public final boolean equals(final Object other) {
			return other instanceof BuiltComponent && ((BuiltComponent) other).type == this.type
					&& ((BuiltComponent) other).location.equals(this.location);
		}
		
		public final int hashCode() {
			return this.location.hashCode() * 31 + this.type.hashCode();
		}
		
		public final String toString() {
			return this.type + "@" + this.location;
		}
	}
}
