/*
 * Shows the port grouping state as a label inside a panel. bind builds two value sources from the
 * scope's port status table: group membership and the protection-trunk rows. It then makes the
 * selector and label watch both. describeGroups turns lists of port entries into the display text.
 */
package portal.config.ethernet.ce;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import unnamed.LocalizedText;
import unnamed.PortEntry;
import unnamed.Scope;
import unnamed.TreeDialog;

public final class EthernetSelectorPanel implements portal.ui.widgets.ComponentProvider {
    private final JPanel panel = new JPanel(new BorderLayout());
    final JLabel label = new JLabel();
    final portal.ui.widgets.ShowingBinder selector = new portal.ui.widgets.ShowingBinder();
    private portal.publishers.Table model;
    portal.publishers.ValueSource2 firstValue, secondValue;
    public EthernetSelectorPanel() {
        label.setVerticalTextPosition(SwingConstants.TOP);
        panel.add(label);
    }

    /**
     * The table and both value sources stay null until this runs, so it must be called before they
     * are used.
     */
    public final void bind(Scope scope) {
        model = PortConfigFactory2.getPortStatusSource(scope);
        firstValue = PortGroupOperand.create(model, syviza.definition.ProtocolColumns.groupColumn);
        secondValue = BufferProfileEditor.buildRowSource(model,
            PortConfigFactory.createMemberSource(scope), syviza.definition.TrunkType.protection);
        selector.bindAll(new portal.publishers.Observable[] {secondValue, firstValue}, panel, new ButtonUpdater(this));
        TreeDialog.bind(label, firstValue, secondValue);
    }

    public final JComponent getComponent() {
        return panel;
    }

    /**
     * Empty groups are dropped first. If no group is left, the localized "none" text is returned.
     */
    public static String describeGroups(List ports) {
        StringBuffer result = new StringBuffer();
        List filtered = new ArrayList();
        for (Iterator iter = ports.iterator(); iter.hasNext();) {
            List port = (List)iter.next();
            if (port.size() > 0) filtered.add(port);
        }
        // Brackets appear only when more than one group remains: [[A,B],[C]] gives "(A,B) (C)",
        // while [[A,B]] gives "A,B".
        boolean bracketedSet = filtered.size() > 1;
        if (filtered.isEmpty()) return LocalizedText.none.join(new String[0]);
        for (Iterator iter = filtered.iterator(); iter.hasNext();) {
            List port = (List)iter.next();
            if (bracketedSet) result.append("(");
            for (Iterator iter2 = port.iterator(); iter2.hasNext();) {
                PortEntry element = (PortEntry)iter2.next();
                result.append(element.getTitle());
                result.append(",");
            }
            // Trims the trailing comma after the last title of the group.
            result.setLength(result.length() - 1);
            if (bracketedSet) result.append(")");
            result.append(" ");
        }
        // Trims the trailing space after the last group.
        result.setLength(Math.max(0, result.length() - 1));
        return result.toString();
    }
}
