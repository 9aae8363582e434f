package unnamed;

import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Combo box editor for ranges; its text field holds the range as the user types it, for the
 * RangeEditorValidator to parse.
 */
public final class RangeComboEditor extends BasicComboBoxEditor
{
  final JTextField textField;

  public RangeComboEditor()
  {
    textField = editor;
  }
}
