/*
 * Enumeration-style type with four constants, each built as a different subclass that supplies its
 * own paintScope. The static block gives them names and ordinals 0 to 3, in declaration order, and
 * registers them with EnumBase.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

abstract class ScopeType extends EnumBase
{
	public static final ScopeType both;
	public static final ScopeType none;
	public static final ScopeType self;
	public static final ScopeType other;
	private static final ScopeType[] $VALUES;

	public abstract void paintScope(Graphics g, Rectangle bounds, boolean flag, int i, int j);

	private static Class componentClass;

	ScopeType(String s, int ordinal)
	{
		super(s, ordinal);
	}

	static 
	{
		both = new TitlePainter("both", 0);
		none = new BlankPainter("none", 1);
		self = new HeaderPainter("self", 2);
		other = new FooterPainter("other", 3);
		// $VALUES keeps the declared order, and a clone of it is passed to register. The element
		// class is obtained as the component type of a ScopeType array and cached in
		// componentClass.
		ScopeType types[] = ($VALUES = new ScopeType[] {
			both, none, self, other
		}).clone();
		Class class1 = 
			ScopeType.componentClass;
		if (class1 == null)
		{
			class1 = new ScopeType[0].getClass().getComponentType();
			componentClass = class1;
		}
		register(types, class1);
	}
}
