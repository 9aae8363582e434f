/*
 * Supplies tooltip text for a checked and an unchecked state, given an int and a boolean.
 */
package unnamed;

public interface ToolTipProvider2
{

    public abstract String getCheckedToolTip(int i, boolean flag);

    public abstract String getUncheckedToolTip(int i, boolean flag);
    
}
