/*
 * Wraps a ValidatingSpinner over a TimeSpinnerModel inside a ManagedPanel and pushes the edited
 * integer into a bound ValueSource2. bind clears the ready flag, drops the old bindings and binds,
 * through ShowingBinder, to both the value source and a readiness source via SpinnerSyncCallback.
 * markReady sets ready. writeValue writes the spinner value only when the source has a value,
 * the widget is ready and no write is already running.
 */
package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

import unnamed.ByteLimitedDocument3;
import unnamed.CharacterCache;
import unnamed.FormLayout;
import unnamed.IntHolder;
import unnamed.ValidatingSpinner;
import unnamed.ValueHolder3;

import wmt.common.gui.utilities.GridConstraints;

public final class SpinnerWidget
  implements ComponentProvider
{
  public SpinnerWidget()
  {
    this.spinnerModel = new TimeSpinnerModel(this);
    this.spinner = new ValidatingSpinner(this.spinnerModel);
    
    JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor)this.spinner.getEditor();
    editor.getTextField().setEditable(true);
    // The editor's document is a ByteLimitedDocument3 given the characters '0' to '9' and ':',
    // together with a ValueHolder3 holding 5.
    editor.getTextField().setDocument(new ByteLimitedDocument3(new ValueHolder3(ValueHolder3.boxInt(5)), CharacterCache.valueOf('0'), CharacterCache.valueOf('1'), CharacterCache.valueOf('2'), CharacterCache.valueOf('3'), CharacterCache.valueOf('4'), CharacterCache.valueOf('5'), CharacterCache.valueOf('6'), CharacterCache.valueOf('7'), CharacterCache.valueOf('8'), CharacterCache.valueOf('9'), CharacterCache.valueOf(':')));
    
    editor.getTextField().setFormatterFactory(new ProxyFormatterFactory(this));
    
    this.spinner.addValueListener(new OwnerChangeListener(this));
    
    this.panel.add(this.spinner, new GridConstraints(0, 0, 1.0D, 1.0D).build());
  }
  
  public final void bind(portal.publishers.ValueSource2 source, portal.publishers.ValueSource2 readySource)
  {
    this.source = source;
    // Writes stay blocked until ready is set again through markReady.
    this.ready = false;
    // Unbinds the earlier pair first, so the old source no longer drives this widget once the new
    // pair is bound.
    this.helper.unbind();
    this.helper.bindAll(new portal.publishers.Observable[] { this.source, readySource }, this.panel, new SpinnerSyncCallback(this, readySource));
  }
  
  public final JComponent getComponent()
  {
    return this.panel;
  }
  
  // Pushes the spinner value to the source, guarded against re-entrant updates.
  static void writeValue(SpinnerWidget widget)
  {
    if ((widget.source.hasValue()) && (!widget.busy) && (widget.ready))
    {
      // busy stops a write from re-entering itself if matches causes the spinner to fire another
      // edit.
      widget.busy = true;
      try
      {
        // The value is cast to Integer, so the model must supply Integer values.
        int intValue = ((Integer)widget.spinner.getValue()).intValue();
        widget.source.matches(new IntHolder(intValue));
      }
      finally
      {
        // Cleared in finally, so an exception from matches cannot leave the widget blocked for
        // good.
        widget.busy = false;
      }
    }
  }
  
  static boolean markReady(SpinnerWidget widget, boolean value)
  {
    widget.ready = true;
    return true;
  }
  
  private wmt.common.gui.views.ManagedPanel panel = new wmt.common.gui.views.ManagedPanel(new FormLayout());
  ValidatingSpinner spinner;
  SpinnerModel spinnerModel;
  portal.publishers.ValueSource2 source;
  boolean ready = false;
  boolean busy = false;
  ShowingBinder helper = new ShowingBinder();
}
