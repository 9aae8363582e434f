package unnamed;

import java.awt.Component;

/** Holds an index, a flag and an optional component. */
public final class ComponentBuilder {
	/**
	 * The flag starts false and the component starts null until set.
	 */
	public ComponentBuilder(final int index) {
		this.index = index;
	}
	
	public final ComponentBuilder enableFlag() {
		this.flag = true;
		return this;
	}
	
	public final ComponentBuilder withComponent(final Component component) {
		this.component = component;
		return this;
	}
	
	final int index;
	
	boolean flag;
	
	Component component;
}
