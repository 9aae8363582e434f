/*
 * Wraps another list cell renderer and colours items that fail the checks held in three
 * ValueHolder3s. An item outside the valid list is drawn in the look-and-feel Error colour, unless
 * the enabled flag is present and false. An item marked in the error map with an invalid
 * ConditionSpec is drawn in that colour without selection highlighting and gets the spec's text as
 * its tooltip. The list's foreground colours change only for the delegate call and are restored in
 * finally.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.List;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import unnamed.ConditionSpec;
import unnamed.ValueHolder3;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ComboRenderer
  implements ListCellRenderer
{
  public ComboRenderer(ListCellRenderer delegate, ValueHolder3 validity, ValueHolder3 enabledFlag, ValueHolder3 errorMarks)
  {
    this.delegate = delegate;
    this.validity = validity;
    this.errorMarks = errorMarks;
    this.enabledFlag = enabledFlag;
  }
  
  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    // Saved so finally can restore them. The list object is shared by all cells, so colours set
    // here would otherwise carry over to later cells.
    Color origSelFg = list.getSelectionForeground();
    Color origFg = list.getForeground();
    
    Color errorColor = PortalLookAndFeel.getColor("Error");
    try
    {
      // A disabled flag counts as valid
      if (!(((this.enabledFlag.getValue() != null) && (!((Boolean)this.enabledFlag.getValue()).booleanValue())) || (isValid(value))))
      {
        list.setSelectionForeground(errorColor);
        list.setForeground(errorColor);
        Component c = this.delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(c);
        return panel;
      }
      if (isErrorItem(value))
      {
        list.setSelectionForeground(errorColor);
        list.setForeground(errorColor);
        
        Color origBackground = list.getSelectionBackground();
        // For the delegate call, the selection background is set to the normal background, so a
        // selected error item does not look selected; it is restored right after.
        list.setSelectionBackground(list.getBackground());
        
        Component c = this.delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        
        list.setSelectionBackground(origBackground);
        JPanel panel = new JPanel(new BorderLayout());
        // isErrorItem has already found a non-null spec for this value, so this lookup cannot
        // return null.
        panel.setToolTipText(((ConditionSpec)((Map)((portal.publishers.ValueSource2)this.errorMarks.getValue()).getValue()).get(value)).getText());
        
        panel.add(c);
        return panel;
      }
      return this.delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
    finally
    {
      list.setSelectionForeground(origSelFg);
      list.setForeground(origFg);
    }
  }
  
  private boolean isErrorItem(Object value)
  {
    ConditionSpec spec;
    // True only when the error-map source has a value, maps this item to a ConditionSpec, and that
    // spec reports itself invalid. Items missing from the map are never errors.
    return (this.errorMarks.getValue() != null) && (((portal.publishers.ValueSource2)this.errorMarks.getValue()).hasValue()) && ((spec = (ConditionSpec)((Map)((portal.publishers.ValueSource2)this.errorMarks.getValue()).getValue()).get(value)) != null) && (!spec.isValid());
  }
  
  private boolean isValid(Object value)
  {
    // With no validity source, every item counts as valid.
    if (this.validity.getValue() == null) {
      return true;
    }
    portal.publishers.ValueSource2 source = (portal.publishers.ValueSource2)this.validity.getValue();
    // Example: if the source's value is [A, B], then C is invalid. With no value, items are valid
    // unless the source's status is an error.
    return source.hasValue() ? ((List)source.getValue()).contains(value) : !source.getStatus().isError();
  }
  
  private final ListCellRenderer delegate;
  private final ValueHolder3 validity;
  private final ValueHolder3 errorMarks;
  private final ValueHolder3 enabledFlag;
}
