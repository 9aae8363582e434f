/*
 * Shows a label with text and the default icon, hidden until a bound source supplies text.
 * bindFields, bindSingle and bind all end in bindMany. bindMany gives the data sources to a
 * ShowingBinder with a Refresher that wraps the chosen TextSupplier. showText is what sets the
 * text and the visibility.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import unnamed.Pair;
import unnamed.StartupGate;
import unnamed.TextSupplier;

/**
 * A simple text display widget capable of binding one or more String values
 * to a label.
 */
public final class TextLabelWidget implements ComponentProvider {
    private final wmt.common.gui.views.ManagedPanel panel = new wmt.common.gui.views.ManagedPanel(
            new BorderLayout());
    final JLabel label;
    private final ShowingBinder updater = new ShowingBinder();
    final String text;

    public TextLabelWidget(String text) {
        this.text = text;
        label = new JLabel(text, wmt.common.gui.utilities.Icons.DEFAULT.getIcon(), SwingConstants.LEFT);
        // Hidden from the start, even though it already has the constructor text. Only showText
        // makes it visible.
        label.setVisible(false);
        panel.add(label);
    }

    public final JComponent getComponent() {
        return panel;
    }

    /**
     * Add one or more bound fields to the label.
     */
    public final void bindFields(Pair... fields) {
        // Collects each pair's _x into the observed array. The whole pairs array goes to
        // FirstEnabledLabel, which supplies the text.
        List list = new ArrayList();
        int length = fields.length;
        for (int i = 0; i < length; i++)
            list.add(fields[i]._x);
        // Copying into an Observable array throws ArrayStoreException if any _x is not an
        // Observable.
        bindMany((portal.publishers.Observable[]) list.toArray(new portal.publishers.Observable[0]),
                new FirstEnabledLabel(this, fields));
    }

    /**
     * Bind this label
     */
    public final void bindSingle(portal.publishers.Observable dataSource, StartupGate startupListener) {

        // A single source is wrapped in a one-element array. A NameSupplier, built with the
        // startup gate, supplies the text.
        bindMany(new portal.publishers.Observable[]{dataSource}, new NameSupplier(this, startupListener));
    }

    /** Same as bindSingle. */
    public final void bind(portal.publishers.Observable dataSource, StartupGate startupListener) {
        bindSingle(dataSource, startupListener);
    }

    public final void bindMany(portal.publishers.Observable[] dataSources, TextSupplier refresher) {

        updater.bindAll(dataSources, panel, new Refresher(this, refresher));
    }

    /** Same as showText. */
    void setLabel(TextSupplier source) {
        showText(source);
    }

    // Shows the label only while the source supplies text
    void showText(TextSupplier source) {
        String newText;
        // When getText returns null, the old text stays in the label but the label is hidden. For
        // example, after "Ready" then null, the label is hidden and still holds "Ready".
        if ((newText = source.getText()) != null) {
            label.setText(newText);
        }
        label.setVisible(newText != null);
    }

}
