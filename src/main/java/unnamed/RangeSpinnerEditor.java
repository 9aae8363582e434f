/*
 * Edits a JSpinner whose value is a ValueRange, showing it in a formatted text field whose width
 * follows the range's largest value. Spinner changes arrive through stateChanged, which resizes the
 * field, shows the range and builds an HTML tooltip listing the valid ranges and the maximum
 * size. Typed text goes back through commitText, which hands the raw string to the spinner. Unless
 * the config is free-form, rangeHolder is shared with the field's document and carries the current
 * length limit, so updateColumns must run before input is checked against it.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.util.Iterator;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.text.DefaultFormatterFactory;

public final class RangeSpinnerEditor extends JSpinner.DefaultEditor {
   private ValueHolder3 rangeHolder;
   private RangeSpinnerModel settings;

   private RangeSpinnerEditor(RangeSpinnerModel config, JSpinner spinner, byte unused) {
      super(spinner);
      // Starts at 10 until the first updateColumns call sets it from an actual range.
      this.rangeHolder = new ValueHolder3(ValueHolder3.boxInt(10));
      this.settings = config;
      JFormattedTextField textField = this.getTextField();
      RangeSpinnerModel.configureTextField(spinner, textField);
      if(!config.isFreeForm()) {
         // the document limits the input length to the value held by rangeHolder
         textField.setDocument(new ByteLimitedDocument3(this.rangeHolder, RangeSpinnerModel.INPUT_FILTER));
      }

      textField.setEditable(true);
      RangeFormatter formatter = new RangeFormatter(config);
      // One RangeFormatter instance serves as the default, display, edit and null formatter.
      textField.setFormatterFactory(new DefaultFormatterFactory(formatter, formatter, formatter, formatter));
      // This runs after setDocument, so the listener goes on the document that was just installed
      // and not on the field's original one.
      textField.getDocument().addDocumentListener(new DocumentChangeListener(this, config));
   }

   public final void stateChanged(ChangeEvent event) {
      JSpinner source = (JSpinner)event.getSource();
      ValueRange range = (ValueRange)source.getValue();
      String toolTip = null;
      this.updateColumns(range);
      this.getTextField().setValue(range);
      String text;
      // An invalid range leaves toolTip null, so the call below clears any tooltip set for an
      // earlier valid range.
      if(range.isValid()) {
         StringBuffer buffer;
         (buffer = new StringBuffer()).append("<html>");
         text = LocalizedText.validPortsColon.format(new String[0]);
         buffer.append(text + " ");
         // The cast means ranges appear in the sorted set's order, each followed by a comma.
         Iterator iterator = range.getVaildRanges().iterator();

         while(iterator.hasNext()) {
            text = ((ValueSet)iterator.next()).getDisplayString();
            buffer.append(text);
            buffer.append(",");
         }

         text = Messages.maxSizeLabel.format(new String[0]);
         buffer.append(text + " " + range.getMaxSize());
         buffer.append("<html>");
         toolTip = buffer.toString();
      }

      source.setToolTipText(toolTip);
   }

   private void updateColumns(ValueRange range) {
      if(!this.settings.isFreeForm()) {
         // The widest text is the largest value written as a range with itself: a maximum of 4094
         // gives "4094-4094", 9 characters, which becomes both the column count and the document's
         // length limit.
         String widest = "" + range.getMaxRange() + "-" + range.getMaxRange();
         int length = widest.length();
         this.rangeHolder.setValue(ValueHolder3.boxInt(length));
         this.getTextField().setColumns(length);
      }

   }

   public final void propertyChange(PropertyChangeEvent event) {
   }

   /**
    * Returns early when the editor has no spinner attached.
    */
   public final void commitText() {
      JSpinner spinner;
      if((spinner = this.getSpinner()) == null) {
         return;
      }

      // Refreshes the length limit from the current value before the new text is committed.
      this.updateColumns((ValueRange)spinner.getValue());

      try {
         // Passes the raw String rather than a ValueRange, so any conversion happens in the
         // spinner's model.
         spinner.setValue(this.getTextField().getText());
      } catch (Exception e) {
         // invalid text leaves the spinner value unchanged
      }
   }

   /**
    * The byte argument only selects the private constructor signature.
    */
   RangeSpinnerEditor(RangeSpinnerModel config, JSpinner spinner) {
      this(config, spinner, (byte)0);
   }
}
