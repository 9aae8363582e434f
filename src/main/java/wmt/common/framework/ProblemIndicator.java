package wmt.common.framework;

/**
 * A short text shown in the problem indicator bar, with a tool tip that explains it.
 */
public final class ProblemIndicator
{
    private final String text;
    private final String toolTip;

    public ProblemIndicator(String text, String toolTip)
    {
        this.text = text;
        this.toolTip = toolTip;
    }

    public final String getText()
    {
        return text;
    }

    public final String getToolTip()
    {
        return toolTip;
    }

    public final boolean equals(Object other)
    {
        if(!(other instanceof ProblemIndicator))
            return false;
        ProblemIndicator indicator = (ProblemIndicator)other;
        return text.equals(indicator.text) && (toolTip == null ? indicator.toolTip == null : toolTip.equals(indicator.toolTip));
    }

    public final int hashCode()
    {
        return text.hashCode();
    }
}
