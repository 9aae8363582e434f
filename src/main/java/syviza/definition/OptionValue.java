package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

/**
 * The terminal's two-state option values, off and on; codes outside these are made by
 * OptionValueFactory.
 */
public final class OptionValue extends EnumBase {
    public static final OptionValue OFF;
    public static final OptionValue ON;
    public static final EnumTable descriptor;

    static {
        OFF = new OptionValue("Off", 0, new AttributeMapUtil[] {});
        ON = new OptionValue("On", 1, new AttributeMapUtil[] {});
        descriptor = new EnumTable("OptionValue", OptionValue.class, new OptionValueFactory());
    }

    OptionValue(String name, int code, AttributeMapUtil[] attributes) {
        super(name, code);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }
}
