package wmt.common.framework;

import javax.swing.Icon;

public interface DisplayableNote extends Displayable
{

    public abstract boolean displayText();

    public abstract String getNote();

    public abstract Icon getIcon();
}
