/*
 * Document listener for a FormattedCellEditor that runs on every text change. Text that the
 * BackgroundFormat accepts greys the field, resets the editor's current value to its original
 * value and is submitted with a TextMatchListener. All other text is parsed with the editor's
 * formatter and handed to commitParsed. Any exception, including a parse failure, goes to
 * doRevertText.
 */
package portal.ui.widgets;

import java.awt.Color;

import unnamed.DocumentChangeListener3;

final class TextParseTask
  extends DocumentChangeListener3
{
  public final void onChange()
  {
    try
    {
      String currentText = parent.textField.getText();
      if (validator.isValid(currentText))
      {
        parent.currentValue = parent.originalValue;
        parent.textField.setForeground(Color.GRAY);
        
        validator.submit(currentText, new TextMatchListener(this));
      }
      else
      {
        FormattedCellEditor.commitParsed(parent, parent.formatter.parseObject(currentText));
      }
    }
    catch (Throwable t)
    {
      FormattedCellEditor.doRevertText(parent);
    }
  }
  
  TextParseTask(FormattedCellEditor editor, BackgroundFormat validator)
  {
    this.parent = editor;
    this.validator = validator;
  }
  
  final FormattedCellEditor parent;
  private BackgroundFormat validator;
}
