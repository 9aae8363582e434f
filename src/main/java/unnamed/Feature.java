package unnamed;

/**
 * A terminal feature as its options panel edits it: its label, whether the terminal's licence
 * covers it, whether it is enabled, and the matchers chosen for its two directions.
 */
public class Feature
{
    /** The wayside channel feature, which the line types name. */
    public static final Feature wayside = new Feature(LocalizedText.waysideLabel.join(new String[0]), false);

    private final String label;
    private final boolean licensed;
    private boolean enabled;
    private ValueMatcher firstValue = ValueMatcher.ALL;
    private ValueMatcher secondValue = ValueMatcher.ALL;

    public Feature(String label, boolean licensed)
    {
        this.label = label;
        this.licensed = licensed;
    }

    public final String getLabel()
    {
        return label;
    }

    public final boolean isLicensed()
    {
        return licensed;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public final ValueMatcher getFirstValue()
    {
        return firstValue;
    }

    public final ValueMatcher getSecondValue()
    {
        return secondValue;
    }

    public final void setPrimary(ValueMatcher matcher)
    {
        firstValue = matcher;
    }

    public final void setSecondary(ValueMatcher matcher)
    {
        secondValue = matcher;
    }
}
