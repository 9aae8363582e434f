/*
 * For a ValueRange, parses the editor text and stores the result before accepting; any other value
 * is accepted only if the connection is enabled.
 */
package unnamed;

import javax.swing.ComboBoxEditor;

/** Parses a range typed into a combo box editor. */
public final class RangeEditorValidator implements EditorFilter
{
  public final boolean accept(ComboBoxEditor editor, Object value, EditLocation connection)
  {
    try {
      if(!(value instanceof ValueRange)) {
        return connection.isEnabled();
      }
      ValueRange targetRow = (ValueRange)value;
      if (targetRow != null)
      {
        connection.setValue(targetRow.parseRange(((RangeComboEditor)editor).textField.getText()));
      }
      return connection.isEnabled();
    }
    catch (NumberFormatException nfe) {}
    catch (IllegalArgumentException iae) {}
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
    // Any exception, including a parse failure or an editor that is not a RangeComboEditor,
    // refreshes the connection and accepts the edit. Only exceptions other than the two format
    // types print a stack trace.
    connection.refresh();
    return true;
  }
}
