/*
 * Static helpers that build Swing panels sharing a 6-pixel spacing for layout gaps and padding.
 * Most make one JPanel with BorderLayout, FlowLayout or GridLayout and drop the given components
 * into it. Composite helpers reuse the simpler ones: the titled panel nests two border panels, and
 * the two-column panel puts two one-row grids into a border panel. The form helpers place
 * components with GridConstraints at a row the caller supplies, so the caller keeps count of rows.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import wmt.common.app.AppInfo;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

/**
 * Factory and utilities for obtaining GUI panels.
 */
public class PanelFactory {
    char mnemonic;
    String text;

    public PanelFactory(final char mnemonic, final String text) {
        this.mnemonic = mnemonic;
        this.text = text;
    }

    public PanelFactory() {
    }

    /**
     * Creates a BorderLayout panel with gaps of 6.
     *
     * @return a JPanel using BorderLayout with horizontal and vertical gaps
     *         set to 6
     */
    public static JPanel createBorderPanel() {
        return new JPanel(new BorderLayout(6, 6));
    }

    /**
     * Components are laid out left to right in the given order, aligned left, with 6-pixel gaps
     * around and between them, and wrap when the panel is too narrow.
     */
    public static JPanel createFlowPanel(final Component ... components) {
    	JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 6));

        for (Component components2 : components) {
            panel1.add(components2);
        }

        return panel1;
    }

    /**
     * The outer panel carries the titled border and the inner one adds 6 pixels of padding inside
     * it. Content belongs in the inner panel, while the outer panel is the one placed in a parent.
     */
    public static Pair createTitledPanel(final String title) {
        final JPanel outerPanel = createBorderPanel();
        final JPanel innerPanel = createBorderPanel();

        outerPanel.setBorder(BorderFactory.createTitledBorder(title));
        innerPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        outerPanel.add(innerPanel, BorderLayout.CENTER);
        return Pair.create(outerPanel, innerPanel);
    }

    /**
     * Creates a GridLayout panel with gaps of 6.
     *
     * @param rows the number of rows
     * @param cols the number of columns
     *
     * @return a JPanel using GridLayout with horizontal and vertical gaps
     *         set to 6, and the specified number of rows and columns
     */
    public static JPanel createGridPanel(final int rows, final int cols) {
        return new JPanel(new GridLayout(rows, cols, 6, 6));
    }

    /**
     * Each side becomes a one-row grid through createVerticalPanel. BorderLayout's center is left
     * empty, so both sides keep their preferred widths and any extra width stays unused between
     * them.
     */
    public static JPanel createTwoColumnPanel(final JComponent[] left,
                                              final JComponent[] right) {
        final JPanel leftPanel = createVerticalPanel(left);
        final JPanel rightPanel = createVerticalPanel(right);

        final JPanel outerPanel = PanelFactory.createBorderPanel();

        outerPanel.add(leftPanel, BorderLayout.WEST);
        outerPanel.add(rightPanel, BorderLayout.EAST);
        return outerPanel;
    }

    /**
     * The grid has one row and a column per component, so the components sit side by side at equal
     * widths. A null array gives a plain JPanel instead.
     */
    public static JPanel createVerticalPanel(final JComponent ... components) {
        if (components != null) {
            final JPanel innerPanel = createGridPanel(1, components.length);

            for (JComponent components1 : components) {
                innerPanel.add(components1);
            }

            return innerPanel;
        } else {
            return new JPanel();
        }
    }

    /**
     * The icon is chosen by value from the preference icon set. The tooltip puts the two localized
     * texts around the product name, with a space only after the first, so the second text is
     * appended directly.
     */
    public static JLabel createValueLabel(final Object value) {
        JLabel valueLabel = new JLabel(Icons.preferenceIcon.getIcon(value, false));
        valueLabel.setToolTipText(LocalizedText.thisSettingIsA.join(new String[0]) + " "
                + AppInfo.getProductName()
                + LocalizedText.preferenceNotSentOrStored.join(new String[0]));
        return valueLabel;
    }

    public static JPanel createPositionedPanel(
            final JComponent c, String position) {
        // position is a BorderLayout constraint such as BorderLayout.NORTH. An unknown string
        // makes BorderLayout reject the add with IllegalArgumentException.
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(c, position);
        return panel;
    }

    public static JPanel createCenteredPanel(
            final JComponent c, final int constant) {
        final JPanel panel = new JPanel(new BorderLayout(6, 6));
        panel.add(c, BorderLayout.CENTER);
        return panel;
    }

    public static JPanel createGridBagPanel() {
        return new JPanel(new FormLayout());
    }

    public static void addRow(JPanel panel,
                              JComponent component,
                              int row) {
        panel.add(component,
                new GridConstraints(0, row, (byte) 0)
                        .alignTop()
                        .fillHorizontal()
                        .span(0, 1)
                        .build());
    }

    public static void addLabeledRow(JPanel panel,
                                     JComponent label,
                                     JComponent field,
                                     int row) {
        // Without a field, the label is placed alone and spans two columns, covering the space a
        // field would take. Otherwise the label goes in column 0 and the field in column 1 of the
        // same row.
        if (field == null) {
            panel.add(label,
                    new GridConstraints(0, row, (byte) 0)
                            .gaps(false, false, true, true)
                            .alignTop()
                            .span(2, 1)
                            .build());
            return;
        }

        panel.add(label,
                new GridConstraints(0, row, (byte) 0)
                        .gaps(false, false, true, true)
                        .alignTop()
                        .build());

        panel.add(field,
                new GridConstraints(1, row, (byte) 0)
                        .gaps(false, false, true, true)
                        .span(1, 1)
                        .build());
    }

    public static JPanel createWestPanel(final Component component) {
        final JPanel panel = new JPanel(new BorderLayout());

        panel.add(component, BorderLayout.WEST);
        return panel;
    }

    public static JPanel createNorthCenterPanel(
            final Component north, final Component center) {
        final JPanel panel = new JPanel(new BorderLayout());

        panel.add(north, BorderLayout.NORTH);
        panel.add(center, BorderLayout.CENTER);
        return panel;
    }

    /**
     * In NORTH the component gets its preferred height and the full width, while the rest of the
     * panel stays empty.
     */
    public static JComponent createNorthPanel(final Component component) {
        final JPanel panel = new JPanel(new BorderLayout());

        panel.add(component, BorderLayout.NORTH);
        return panel;
    }

    /**
     * setOpaque(false) leaves the panel transparent, so the parent's background shows around the
     * centered component.
     */
    public static JPanel createOpaqueCenterPanel(final Component center) {
        final JPanel panel = new JPanel(new BorderLayout());

        panel.add(center, BorderLayout.CENTER);
        panel.setOpaque(false);
        return panel;
    }

    public static JComponent createRowPanel(final Component ... list) {
        // A GridLayout with one row and zero columns makes one column per added component, all of
        // equal size and 6 pixels apart.
        final JPanel panel = new JPanel(new GridLayout(1, 0, 6, 6));

        for (final Component component : list) {
            panel.add(component);
        }
        return panel;
    }

    public static Dimension getSize(final boolean preferredSize,
                                    final Component component) {
        // true picks the preferred size and false the minimum size, as the component reports them
        // at call time.
        return preferredSize ? component.getPreferredSize() : component.getMinimumSize();
    }

    public static Border createEmptyBorder() {
        return BorderFactory.createEmptyBorder(6, 6, 6, 6);
    }

    public static JComponent createStackedPanel(final JComponent... items) {
        final JPanel stack = new JPanel(new FormLayout());
        int row = 0;

        for (JComponent item : items) {
            stack.add(item, new GridConstraints(0, row++, (byte) 0)
                    .fillBoth()
                    .anchorWest()
                    .gaps(true, false, false, false)
                    .build());
            row++;
        }

        return stack;
    }

    public static JPanel createEastWestPanel(
            final JComponent west, final JComponent east) {
        final JPanel panel = createBorderPanel();

        // Added without a constraint, west goes into BorderLayout's CENTER, so it takes all the
        // width that east leaves free at its preferred width.
        panel.add(west);
        panel.add(east, BorderLayout.EAST);
        return panel;
    }

    /** A BorderLayout panel with gaps of 6, as createBorderPanel. */
    public static JPanel create() {
        return createBorderPanel();
    }

    /** A BorderLayout panel with gaps of 6, as createBorderPanel. */
    public static JPanel createPanel() {
        return createBorderPanel();
    }

    /** An empty panel laid out by GridConstraints, as createGridBagPanel. */
    public static JPanel createFormPanel() {
        return createGridBagPanel();
    }

    /** One row of the components in a grid with 6-pixel gaps, as createRowPanel. */
    public static JPanel createRow(final JComponent[] components) {
        // The cast holds because createRowPanel always builds a JPanel.
        return (JPanel) createRowPanel(components);
    }

    /** The panel held at the top of its own panel, so it keeps its preferred height. */
    public static JComponent wrap(final JPanel panel) {
        return createNorthPanel(panel);
    }

}
