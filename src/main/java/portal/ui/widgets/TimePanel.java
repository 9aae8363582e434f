/*
 * Time-of-day spinner bound both ways to a date source. showValue copies the source's date into
 * the spinner model and sets enablement. refreshFromModel writes the model's date back to the
 * source. The updating flag keeps either copy from running while the other is in progress.
 * showValue needs dateValue set, and only bindValue sets it.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;

import unnamed.StringComposer;
import unnamed.TimeSpinner;
import unnamed.ZonedDateSpinnerModel;

import wmt.common.framework.ZonedDate;
import wmt.common.gui.views.ManagedPanel;

public final class TimePanel implements ComponentProvider {

   ZonedDateSpinnerModel model;
   TimeSpinner modelAdapter;
   JSpinner.DateEditor editor;
   final JLabel label;
   private final ManagedPanel wrapper; 
   private final UserChangePanel container;
   final ShowingBinder binder;
   ValueSource2 enabledValue;
   ValueSource2 dateValue;
   boolean updating;

   public TimePanel(final StringComposer timeLabelTitle, final char mnemonic) {
      // Until bound, the model holds the epoch in the default time zone.
      model = new ZonedDateSpinnerModel(new ZonedDate(new Date(0L), TimeZone.getDefault()));
      modelAdapter = new TimeSpinner(model);
      // Hours and minutes in 24-hour form; six columns fit that text.
      editor = new JSpinner.DateEditor(modelAdapter, "HH:mm");
      label = new JLabel();
      wrapper = new ManagedPanel(new BorderLayout());
      container = new UserChangePanel(wrapper);
      binder = new ShowingBinder();
      enabledValue = ConstantValue.TRUE;
      updating = false;

      
      wrapper.add(modelAdapter, BorderLayout.CENTER);
      editor.getTextField().setColumns(6);

      label.setText(timeLabelTitle.join());
      label.setLabelFor(modelAdapter);
      // Uses the given mnemonic as the displayed mnemonic.
      label.setDisplayedMnemonic(mnemonic);
      modelAdapter.setEditor(editor);
      model.addChangeListener(new ChangeHandler(this));
      modelAdapter.addCommitListener(new NoOpListener(this));
   }

   public final JComponent getComponent() {
      return container.getComponent();
   }

   /**
    * binds this control to an observable date/time value.
    * @param dateSrc the date value.
    * @param enabledSrc if this control is enabled.
    */
   public final void bindValue(final ValueSource2 dateSrc, final ValueSource2 enabledSrc) {
      // The pending edit is committed and written out before dateValue is replaced, so it reaches
      // the previously bound source. On the first bind, dateValue is null and nothing is written.
      modelAdapter.commitValue();
      refreshFromModel();
      this.enabledValue = enabledSrc;
      this.dateValue = dateSrc;
      this.binder.bindAll(
         new Observable[]{dateValue, enabledValue},
         container.getComponent(),
         new ResetHandler(this));
   }

   public final JComponent getLabel() {
      return label;
   }

   /**
    * writes the model's date to the bound date value.
    */
   final void refreshFromModel() {
      final ZonedDate date = model.getDateHolder();

      // While showValue is setting the model, updating is true and this returns without writing
      // back.
      if (!this.updating && this.dateValue != null) {
         this.updating = true;
         
         try {
            if (this.dateValue.hasValue())
               this.dateValue.setValue(date);
         }
         finally {
            this.updating = false;
         }
      }
   }

   /**
    * shows the bound value and enabled state, as showValue.
    */
   final void acceptModel() {
      showValue(this);
   }

   static void showValue(final TimePanel panel) {
      // Enabled only while the binder reports showing and enabledValue holds true. enabledValue
      // must have a value at this point.
      final boolean isEnabled = 
         panel.binder.isShowing() && ((Boolean) panel.enabledValue.getValue()).booleanValue();

      panel.label.setEnabled(isEnabled);
      panel.modelAdapter.setEnabled(isEnabled);

      if (panel.dateValue.hasValue() && !panel.updating) {
         final ZonedDate date = (ZonedDate) panel.dateValue.getValue();
         panel.updating = true;
         
         try {
            // The zone is set before the date, so the editor formats the new date in that date's
            // zone.
            panel.editor.getFormat().setTimeZone(date.getTimeZone());
            panel.model.setDateHolder(date);
         }
         finally {
            panel.updating = false;
         }
      }
   }
}
