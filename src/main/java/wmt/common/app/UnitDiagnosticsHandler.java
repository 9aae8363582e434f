package wmt.common.app;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;
import wmt.common.gui.views.DiagnosticsPanel;

/**
 * Creates the diagnostics of a unit in the unit's own scope: its transmit and receive controls,
 * online states and locks, and its tributaries' loopbacks, scrolled where the screen is shorter.
 * <p>
 * @see DiagnosticsPanel
 */
final class UnitDiagnosticsHandler
implements ViewFactory7
{
    /**
     * The screen factory argument is not kept; every call returns a new panel.
     */
    UnitDiagnosticsHandler(final ScreenFactory screenFactory)
    {
        super();
    }

    public final PanelProvider createPanel(final Scope resolver, final ModelNode node)
    {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(new DiagnosticsPanel(resolver)), BorderLayout.CENTER);
        return new ControlActionsHandler.ActionsPanel(panel);
    }
}
