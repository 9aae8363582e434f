package unnamed;

import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComboBoxField;

import syviza.definition.MibDefinitions;

import wmt.common.app.UserInfo;

/**
 * Switches the terminal's security mode between basic and secure, shown below the login security
 * settings; it is offered only in service mode, as the routing and encryption settings are.
 */
public final class ViewModeToggle {

    private final ComboBoxField modeField = new ComboBoxField(LocalizedText.securityMode);

    /** Whether the toggle is offered: only in service mode, where no login guards the terminal. */
    public static boolean isAvailable() {
        return UserInfo.get().isServiceMode();
    }

    /** Shows and writes the security mode of the scope's terminal. */
    public final void bind(Scope scope) {
        ValueSource2 mode = scope.queryWithRule(MibDefinitions.securityMode, Constants.TYPE);
        modeField.setSource(ConstantValue.of(new Constants[] { Constants.BASIC, Constants.SECURE }), mode);
    }

    public final JComponent getComponent() {
        return modeField.getComponent();
    }
}
