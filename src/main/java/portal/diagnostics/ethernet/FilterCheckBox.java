package portal.diagnostics.ethernet;

import javax.swing.JCheckBox;

import unnamed.Slot;

/**
 * Check box bound to one adapter filter option.
 */

final class FilterCheckBox extends JCheckBox
{
	/**
	 * The option this check box stands for.
	 */
    private Slot option;

    public FilterCheckBox(String label, Slot option)
    {
        super(label);
        this.option = option;
    }

    public final Slot getOption()
    {
        return option;
    }

    /**
     * Returns the same slot as getOption.
     */
    public final Slot getAlternateOption()
    {
        return option;
    }

    /**
     * Returns the same slot as getOption.
     */
    public final Slot getSlot()
    {
        return option;
    }

}
