/*
 * Wraps a list cell renderer so that entries judged invalid by two optional value-source
 * validators are drawn in the look-and-feel's "Error" colour. The list's foreground colours are
 * switched only for the length of one render call and are always restored afterwards.
 */
package portal.config.ethernet.ce;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import portal.publishers.ValueSource2;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ValidityFilter;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renders list entries, showing invalid ones in the error colour.
 */
/*package*/
final class ErrorHighlightRenderer implements ListCellRenderer {
    /**
     * True only when a renderer was supplied; without one, Pair entries are unwrapped before
     * rendering.
     */
    private final boolean hasDelegate;
    private final ListCellRenderer delegate;
    private final ValueSource2 stringValidator;
    private final ValueSource2 objectValidator;

    private ErrorHighlightRenderer(final Gev3PortSelector selector, final ValueSource2 validParts, final ValueSource2 validChecker, final ListCellRenderer delegateRenderer, final byte dummy) {
        this.stringValidator = validParts;
        this.objectValidator = validChecker;
        this.delegate = delegateRenderer == null ? new DefaultListCellRenderer() : delegateRenderer;
        this.hasDelegate = delegateRenderer != null;
    }

    /* (non-Javadoc)
     * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
     */
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        final Color selectionForeground = list.getSelectionForeground();
        final Color foreground = list.getForeground();
        // Without a delegate, a Pair renders its first element and any other value renders as
        // null.
        Object renderedObject = hasDelegate ? value : (value instanceof Pair ? ((Pair) value).first : null);
        try {
            boolean valid = true;
            // Validation runs only when both sources currently hold values; otherwise every entry
            // counts as valid.
            if (stringValidator != null && stringValidator.hasValue() && objectValidator.hasValue()) {
                // A String that the string filter accepts is invalid outright; anything else is
                // decided by the validity filter.
                valid = value instanceof String && ((ObjectFilter) stringValidator.getValue()).applies((String) value) ? false : ((ValidityFilter) objectValidator.getValue()).isValid(value);
            }
            if (!valid) {
                // colorize
                list.setSelectionForeground(PortalLookAndFeel.getColor("Error"));
                list.setForeground(PortalLookAndFeel.getColor("Error"));
                final Component component = delegate.getListCellRendererComponent(list, renderedObject, index, isSelected, cellHasFocus);
                JPanel panel = new JPanel(new BorderLayout());
                panel.add(component);
                return panel;
            }
            return delegate.getListCellRendererComponent(list, renderedObject, index, isSelected, cellHasFocus);
        } finally {
            // Restoring in finally keeps the error colour from leaking into later cells, even if
            // the delegate throws.
            list.setSelectionForeground(selectionForeground);
            list.setForeground(foreground);
        }
    }

    /**
     * A null renderer selects DefaultListCellRenderer together with Pair unwrapping.
     */
    ErrorHighlightRenderer(final Gev3PortSelector paramSelector/*not used*/,  final ValueSource2 stringValidator, final ValueSource2 objectValidator,
            final ListCellRenderer renderer) {
        this(paramSelector, stringValidator, objectValidator, renderer, (byte) 0);
    }

}
