package wmt.common.framework;

import javax.swing.Icon;

/**
 * A button of a unit's front panel as the web emulator shows it: its icon and the tooltip that
 * says what it stands for. Two buttons are equal when both are.
 */
public final class WebEmulatorButton
{
    private final Icon icon;

    private final String toolTipText;

    public WebEmulatorButton(Icon icon, String toolTipText)
    {
        this.icon = icon;
        this.toolTipText = toolTipText;
    }

    public final Icon getIcon()
    {
        return icon;
    }

    public final String getToolTipText()
    {
        return toolTipText;
    }

    public final boolean equals(Object o)
    {
        if (!(o instanceof WebEmulatorButton))
            return false;
        WebEmulatorButton other = (WebEmulatorButton) o;
        return (icon == null ? other.icon == null : icon.equals(other.icon))
            && (toolTipText == null ? other.toolTipText == null : toolTipText.equals(other.toolTipText));
    }

    public final int hashCode()
    {
        return (icon == null ? 0 : icon.hashCode()) * 31 + (toolTipText == null ? 0 : toolTipText.hashCode());
    }
}
