package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.AppController;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.Scope;
import unnamed.SpacerPanel;
import unnamed.ValueEvaluator;

import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

/**
 * Edits the plug-ins of one context: for each of the given unit types whose plug-in is registered
 * with PluginConfigView, the plug-in's settings panel built for the context, one below the other.
 * A notice stands in their place when none of the types has a plug-in.
 */
public final class EditorView extends ManagedPanel {
    /** The context whose plug-ins are edited. */
    final ContextId model;
    /** The unit types whose plug-ins are shown. */
    final UnitType[] types;
    /** The plug-in panels, one a row. */
    final JPanel _P = new JPanel(new FormLayout());
    final JLabel _JLW = new JLabel(LocalizedText.noApplicableModules.join(),
                                   Icons.NOTICE.getIcon(), JLabel.LEADING);

    /**
     * Constructs a new view
     * @param model The context whose plug-ins are edited
     * @param types The unit types whose plug-ins are shown
     */
    public EditorView(ContextId model, UnitType[] types) {
        super(new BorderLayout());
        this.model = model;
        this.types = types;

        final Scope scope = new Scope(AppController.getInstance().getPublisherSource(), model);
        // An owner registered for several of the types gives one panel, not one for each type.
        final Set done = new HashSet();
        int row = 0;
        for (int i = 0; i < types.length; i++) {
            final ValueEvaluator eval = (ValueEvaluator) PluginConfigView._B.get(types[i]);
            if (eval != null && done.add(eval)) {
                _P.add((Component) eval.evaluate(scope),
                       new GridConstraints(0, row++, (byte) 0).fillRow().build());
            }
        }
        // The spacer takes the spare height, so the panels stay at the top.
        _P.add(new SpacerPanel(), new GridConstraints(0, row, (byte) 0).expand().build());
        _JLW.setVisible(row == 0);

      // layout view components
        setName("EditorView");
        // A 12 pixel empty border on all four sides, as the plug-in configuration view has.
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        add(_JLW, BorderLayout.NORTH);
        add(_P, BorderLayout.CENTER);
    }
}
