package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.ui.widgets.CheckBoxField;

/**
 * A section that shows whether the bound scope is protected, as a check box; the constructor's
 * flag gives the section a titled border.
 */
public final class FlagSection
{
    private final JPanel panel = new JPanel(new BorderLayout());
    private final CheckBoxField flagField = new CheckBoxField(LocalizedText.protected_.join(new String[0]), (Character) null);

    public FlagSection(boolean titled)
    {
        if (titled)
            panel.setBorder(BorderFactory.createTitledBorder(LocalizedText.protectionUpper.join(new String[0])));
        panel.add(flagField.getComponent(), BorderLayout.WEST);
    }

    public final void bind(Scope scope)
    {
        flagField.bind(SlotProtectionManager.createProtectedSource(scope));
    }

    public final JComponent getComponent()
    {
        return panel;
    }
}
