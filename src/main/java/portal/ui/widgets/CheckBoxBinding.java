/*
 * Refresh callback that copies a boolean selected source and a boolean enabled source into a
 * CheckBoxField's check box and label. It also sets tooltips from the field's optional
 * extraPublisher. With highlight on, a selected box whose enabled value is false is still shown
 * enabled and drawn in the look-and-feel highlight colour. In every other case, enabling follows
 * the enabled value combined with the field's interactive flag.
 */
package portal.ui.widgets;

import unnamed.Refreshable3;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class CheckBoxBinding
  implements Refreshable3
{
  public final void getSources()
  {
    panel.checkBoxBinder.setValid(this.selectedSource.isValid());
    // Colours are reset to the default first, so a highlight from an earlier refresh does not
    // linger after the state changes.
    if (highlight)
    {
      panel.checkBox.setForeground(panel.defaultForeground);
      panel.label.setForeground(panel.defaultForeground);
    }
    String toolTipString;
    if ((panel.extraPublisher != null) && (panel.extraPublisher.hasValue()))
    {
      toolTipString = (String)panel.extraPublisher.getValue();
      // Blank or whitespace-only text becomes null, which removes the tooltip instead of showing
      // an empty one.
      if ((toolTipString == null) || (toolTipString.trim().length() == 0)) {
        toolTipString = null;
      }
      panel.label.setToolTipText(toolTipString);
      panel.checkBox.setToolTipText(toolTipString);
    }
    // Unless both values are present, the controls are disabled and the previous selection is left
    // as it was.
    if ((!this.selectedSource.hasValue()) || (!this.enabledSource.hasValue()))
    {
      panel.checkBoxBinder.setEnabled(false);
      panel.label.setEnabled(false);
    }
    else
    {
      try
      {
        panel.checkBox.setSelected(((Boolean)this.selectedSource.getValue()).booleanValue());
        if ((!((Boolean)this.enabledSource.getValue()).booleanValue()) && (highlight) && (((Boolean)this.selectedSource.getValue()).booleanValue()))
        {
          panel.checkBoxBinder.setEnabled(true);
          panel.label.setEnabled(true);
          panel.checkBox.setForeground(PortalLookAndFeel.highlight);
          panel.label.setForeground(PortalLookAndFeel.highlight);
        }
        else
        {
          // Example: enabled true with interactive false gives b false, which disables both the
          // label and the box.
          boolean b = (((Boolean)this.enabledSource.getValue()).booleanValue()) && (panel.interactive);
          panel.label.setEnabled(b);
          panel.checkBoxBinder.setEnabled(b);
        }
      }
      catch (ClassCastException e)
      {
        // A value of the wrong type clears the selection and leaves the enabling from earlier
        // refreshes unchanged.
        panel.checkBox.setSelected(false);
      }
    }
  }
  
  CheckBoxBinding(CheckBoxField field, portal.publishers.ValueSource2 selected, boolean highlight, portal.publishers.ValueSource2 enabled)
  {
    this.panel = field;
    this.selectedSource = selected;
    this.highlight = highlight;
    this.enabledSource = enabled;
  }
  
  private CheckBoxField panel;
  private boolean highlight;
  private portal.publishers.ValueSource2 selectedSource;
  private portal.publishers.ValueSource2 enabledSource;
}
