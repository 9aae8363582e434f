package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ProtectionType;

/**
 * A group of unit views stacked under the protection kind of its unit, placed in one column of a
 * column layout (0 for the left, else the right) and facing the side it is told; with its colour
 * and protection helpers for the views around it.
 */
public final class ColorUtil {
    /** The protection kind of the group's unit; the group is refreshed only while it is ready. */
    final ValueSource2 tracker;
    private final HierarchyNode node;
    private final ViewContainer[] views;
    private final LayoutOptions options;
    private final JPanel panel = new JPanel(new FormLayout());
    private final int columnSide;

    public ColorUtil(HierarchyNode node, Scope scope, ViewContainer[] views, LayoutOptions options, int columnSide) {
        this.node = node;
        this.views = views;
        this.options = options;
        this.columnSide = columnSide;
        this.tracker = SensorStreams.forContext(scope).getSource();
        panel.setOpaque(false);
        for (int i = 0; i < views.length; i++) {
            JComponent cell = views[i] != null ? views[i].getComponent() : new SpacerPanel();
            panel.add(cell, new GridLayoutConstraints(0, i, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(i != 0 ? options.getSpacing() : 0, 0, 0, 0), 0, 0));
        }
        if (options.isGrouped())
            panel.setBorder(BorderFactory.createTitledBorder(node.getLabel()));
    }

    public final JComponent getComponent() {
        return panel;
    }

    /** The column of a column layout the group goes in: 0 for the left, any other for the right. */
    public final int getColumnSide() {
        return columnSide;
    }

    /** Turns the group's views to face the side, as the column layout places it. */
    public final void setSide(Side side) {
        for (int i = 0; i < views.length; i++)
            if (views[i] != null)
                views[i].addSetListener(side);
    }

    /**
     * Shows the protection kind in the group's title and one view for each slot the kind allows;
     * the other views are hidden.
     */
    static void refreshEntries(ColorUtil group, ProtectionType type, List slots) {
        if (group.options.isGrouped())
            group.panel.setBorder(BorderFactory.createTitledBorder(group.node.getLabel() + " - " + type.getDisplayName()));
        for (int i = 0; i < group.views.length; i++)
            if (group.views[i] != null)
                group.views[i].getComponent().setVisible(i < slots.size());
        group.panel.revalidate();
    }

    /** Whether a unit stands for itself: it is enabled and not a member of a protected pair. */
    public static boolean matches(ProtectionType plan, boolean enabled) {
        return enabled && !plan.isProtected();
    }

    /** The colour over the base with the given opacity out of 255. */
    public static Color blend(Color base, Color over, int alpha) {
        int rest = 255 - alpha;
        return new Color((base.getRed() * rest + over.getRed() * alpha) / 255,
                (base.getGreen() * rest + over.getGreen() * alpha) / 255,
                (base.getBlue() * rest + over.getBlue() * alpha) / 255);
    }

    /** The name of the protection kind of the scope's unit, as its status shows it. */
    public static ValueSource2 sourceFor(Scope scope) {
        ValueSource2 kind = SensorStreams.forContext(scope).getSource();
        return new FunctionPublisher(kind, new ProtectionNameFunction(kind));
    }

    /** The display name of a protection kind source's value. */
    private static final class ProtectionNameFunction implements portal.publishers.Evaluator2 {
        private final ValueSource2 kind;

        ProtectionNameFunction(ValueSource2 kind) {
            this.kind = kind;
        }

        public final Object evaluate(ValueSource2[] values) {
            return ((ProtectionType) kind.getValue()).getDisplayName();
        }
    }
}
