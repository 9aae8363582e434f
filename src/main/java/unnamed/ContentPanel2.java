/*
 * Panel that shows a loading label above a managed container and fills the container with a view
 * that its ItemProvider2 creates for the current selection. setSelection records the selection and
 * starts loading through the superclass, and getFetchRequests supplies the model's items as the
 * requests. showView and clearView build or drop the view, and modelChanged passes model events to
 * it.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JLabel;

public final class ContentPanel2 extends AsyncContentPanel {
    private final ItemProvider2 model;
    private ItemRepository selection;
    private ItemView view;
    private wmt.common.gui.views.ManagedPanel container = new wmt.common.gui.views.ManagedPanel(new BorderLayout());
    private JLabel placeholder = new JLabel(LocalizedText.loadingDataPleaseWait.join(new String[0]));

    public ContentPanel2(ItemProvider2 model) {
        this.model = model;
        setLayout(new BorderLayout());
        add(placeholder, BorderLayout.NORTH);
        add(container, BorderLayout.CENTER);
    }

    protected final FetchRequest[] getFetchRequests() {
        return model.getItems();
    }

    public final void setSelection(ItemRepository selection) {
        this.selection = selection;
        startLoading(selection);
    }

    protected final void showView() {
        container.removeAll();
        // A new view replaces any earlier one each time, built from the selection stored by
        // setSelection.
        view = model.createItem(selection);
        view.update(null);
        container.add(view.getComponent(), BorderLayout.CENTER);
        container.validate();
    }

    protected final void clearView() {
        container.removeAll();
        view = null;
    }

    public final void modelChanged(wmt.common.framework.ModelChangeNotifier source, wmt.common.framework.ModelEvent message) {
        // Events arriving while no view exists, before showView or after clearView, are dropped.
        if (view != null) {
            view.update(message);
        }
    }

    protected final void setContentVisible(boolean visible) {
        container.setVisible(visible);
        // Keeps the placeholder and the container in opposite visibility states.
        placeholder.setVisible(!visible);
    }
}
