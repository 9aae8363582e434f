/*
 * Enum-style type with two constants, HORIZONTAL at ordinal 0 and VERTICAL at ordinal 1. The
 * static block builds both and registers them with EnumBase together with their class.
 */
package wmt.common.gui.views;

import unnamed.EnumBase;

public final class Orientation extends EnumBase {
  public static final Orientation HORIZONTAL;

  private static Orientation VERTICAL;
  private static Class enumClass;

  static {
    HORIZONTAL = new Orientation("HORIZONTAL", 0);
    VERTICAL = new Orientation("VERTICAL", 1);

    final Orientation values[] = { HORIZONTAL, VERTICAL };
    final Class enum_class = null == enumClass ? (enumClass = values.getClass().getComponentType()) : enumClass;
    // hand the constants over to the enum support base class
    EnumBase.registerValues(values, enum_class);
  }

  private Orientation(final String name, final int ordinal) {
    super(name, ordinal);
  }
}
