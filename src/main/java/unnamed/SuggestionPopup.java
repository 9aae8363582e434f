package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * A text field's list of suggested entries: Enter in the field shows the list below it, any
 * other key hides it, and picking an entry puts it into the field.
 */
public final class SuggestionPopup {
    final JTextField field;
    boolean enterPressed;
    final Suggestions suggestions = new Suggestions(this);

    public SuggestionPopup(JTextField field, String[] entries) {
        this.field = field;
        for (int i = 0; i < entries.length; i++) {
            suggestions.add(entries[i]);
        }
        field.addKeyListener(new KeyReleaseHandler(this));
    }

    /** The popup list of entries. */
    static final class Suggestions implements ActionListener {
        private final SuggestionPopup owner;
        private final JPopupMenu menu = new JPopupMenu();

        Suggestions(SuggestionPopup owner) {
            this.owner = owner;
            menu.setFocusable(false);
        }

        final void add(String entry) {
            JMenuItem item = new JMenuItem(entry);
            item.addActionListener(this);
            menu.add(item);
        }

        /** Shows the list under the field, when there is anything to show. */
        final void show() {
            if (menu.getComponentCount() > 0 && owner.field.isShowing()) {
                menu.show(owner.field, 0, owner.field.getHeight());
            }
        }

        final void hide() {
            menu.setVisible(false);
        }

        public final void actionPerformed(ActionEvent event) {
            owner.field.setText(event.getActionCommand());
            hide();
        }
    }
}
