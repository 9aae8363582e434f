package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;

import portal.publishers.ValueSource2;

/**
 * Panel around one text field: confirming the field runs the panel's actions while its edit state
 * allows editing, focus on the panel moves to the field, and moving or resizing it lays it out
 * again. The selection is the field's text as last taken by refreshModel.
 */
class OwnerPanel extends JPanel {
    final JTextField field = new JTextField();
    final ValueSource2 editState;
    final Actions actions = new Actions();
    Object selection;

    OwnerPanel(ValueSource2 editState) {
        this.editState = editState;
        add(field);
        field.addActionListener(new ConfirmListener(this));
        addFocusListener(new FocusRequester(this));
        final ComponentRefreshListener3 refresher = new ComponentRefreshListener3(this);
        addComponentListener(refresher);
        addFocusListener(refresher);
        refreshModel();
    }

    /** Adds an action that a confirmed field runs. */
    final void addAction(Refreshable3 action) {
        actions.items.add(action);
    }

    /** Takes the field's text as the selection and lets the field be edited while the state allows. */
    void refreshModel() {
        selection = field.getText();
        field.setEditable(editState.isEditable());
    }

    static void refreshLayout(OwnerPanel panel) {
        panel.revalidate();
        panel.repaint();
    }

    /** The panel's actions: accepting a consumer hands it every action in the order added. */
    static final class Actions implements Consumer {
        final List items = new ArrayList();

        public final void accept(Object consumer) {
            for (Iterator it = new ArrayList(items).iterator(); it.hasNext();)
                ((Consumer)consumer).accept(it.next());
        }
    }
}
