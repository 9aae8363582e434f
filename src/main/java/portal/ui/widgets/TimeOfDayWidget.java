package portal.ui.widgets;

import java.awt.Insets;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;

import unnamed.DateSpinner;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.ZonedDateSpinnerModel;

import wmt.common.framework.ZonedDate;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

/** this provides a view for choosing a time of day -- an hour plus minute combination. it uses a JSpinner. */
public final class TimeOfDayWidget implements ComponentProvider
{
    /** sets up the time spinner. */
    public TimeOfDayWidget(String title, String tooltip)
    {
        // create the UI objects.
        label = new JLabel(title);
        panel = new ManagedPanel();
        panel.setToolTipText(tooltip);
        panel.setLayout(new FormLayout());

        panel.add(label, new GridConstraints(0, 0, (byte) 0).withInsets(new Insets(0, 0, 0, 6)).filled().build());
        // The label, spinner and hint sit in columns 0 to 2 of one row, each with 6 pixels of
        // right inset.
        panel.add(spinner, new GridConstraints(1, 0, (byte) 0).withInsets(new Insets(0, 0, 0, 6)).filled().build());
        panel.add(hintLabel, new GridConstraints(2, 0, (byte) 0).withInsets(new Insets(0, 0, 0, 6)).filled().build());
        
        // Four columns fit the "HH:mm" text of the editor.
        spinnerEditor.getTextField().setColumns(4);
        spinner.setName("timeOfDaySpinner");
        spinner.setEditor(spinnerEditor);
        spinner.addRefreshListener(new RefreshTrigger(this));
    }

    /** get the panel. */
    public final JComponent getComponent() { return(panel); }

    /** bind the widget to the start and end times. */
    public final void bind(ValueSource2 startValue, ValueSource2 endValue)
    {
        this.startValue = startValue;
        this.endValue = endValue;
        // Both start and end are observed and bound to the panel, so updates run only while the
        // panel is showing.
        binder.bindAll(new Observable[] { this.startValue, this.endValue }, panel, new TimeZoneUpdater2(this));
    }

    /** writes the spinner's time into the start value, keeping the start value's time zone. */
    final void applySpinnerTime()
    {
        // A model with no set time starts at epoch 0 in the default zone.
        ZonedDate time = timeModel.getDateHolder();
        try
        {
            // Nothing is written when unbound or when the start value is not ready; only the date
            // part of the spinner value is used.
            if(startValue != null && startValue.isEditable())
            {
                // The start value's time zone is kept, so editing the time never changes the zone.
                startValue.setValue(new ZonedDate(time.getDate(), ((ZonedDate)startValue.getValue()).getTimeZone()));
            }
        }
        catch(IllegalArgumentException e) { assert false; }
    }

    /** a change of the spinner is written to the start value, as applySpinnerTime. */
    final void refresh()
    {
        applySpinnerTime();
    }

    /** start values in ZonedDates. */
    ValueSource2 startValue, endValue;

    /** the container panel. */
    ManagedPanel panel;

    /** binds the UI state. */
    private final ShowingBinder binder = new ShowingBinder();

    /** the model that drives the time spinner. */
    ZonedDateSpinnerModel timeModel = new ZonedDateSpinnerModel(new ZonedDate(new Date(0), TimeZone.getDefault()));

    /** the time spinner. */
    private DateSpinner spinner = new DateSpinner(timeModel);

    /** an editor for the spinner. */
    JSpinner.DateEditor spinnerEditor = new JSpinner.DateEditor(spinner, "HH:mm");

    /** the title label and a hint label. */
    private JLabel label, hintLabel = new JLabel(LocalizedText.radioTime24Hr.join(new String[0]));
}
