package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import org.junit.Test;

import syviza.definition.MibDefinitions;

/** A shared secret's cell editor keeps the secret unless the edit is a valid (not blank) one. */
public class SecretColumnTest {

    @Test
    public void blankSecretKeepsTheOldOne() throws Throwable {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    edit();
                }
            });
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    static void edit() {
        TableCellEditor editor = new SecretColumn("Secret", MibDefinitions.sharedSecret, true).createEditor();
        PasswordInput field = (PasswordInput) editor.getTableCellEditorComponent(new JTable(), "old", true, 0, 0);
        assertEquals("old", new String(field.getPassword()));

        field.setText("");
        editor.stopCellEditing();
        assertEquals("old", editor.getCellEditorValue());

        editor.getTableCellEditorComponent(new JTable(), "old", true, 0, 0);
        field.setText("new");
        editor.stopCellEditing();
        assertEquals("new", editor.getCellEditorValue());
    }
}
