/*
 * A Swing date and time picker in which a month box, a year box and a day table edit the date, and
 * a time spinner and the dateSelector chooser edit the time and zone, all writing into one shared
 * Calendar. updateCalendar is the single place that rebuilds every control from a calendar. It
 * detaches all listeners first and reattaches them at the end, so setting control values does not
 * feed back into the calendar. The static yearSelected, monthSelected, timeZoneSelected and
 * timeEdited methods each take the panel and apply one control's current value to its calendar.
 * updateWindowListener keeps a window listener and the timer tied to the window that currently
 * contains the panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class CalendarPanel
    extends JPanel
{
    /**
     * Current date and time, replaced by updateCalendar and changed in place by the static
     * methods; getCalendar returns this same object, not a copy.
     */
    Calendar calendar;
    final JComboBox monthBox = new JComboBox();
    final JComboBox yearBox = new JComboBox();
    final JTable dayTable = new JTable();
    /**
     * Registered on both the row and the column selection models, because moving to another cell
     * in the same row changes only the column selection.
     */
    private SelectionListener tableSelectionListener = new SelectionListener(this);
    private ActionListener monthActionListener;
    private ActionListener yearActionListener;
    private ItemListener dateItemListener;
    private ChangeListener spinnerChangeListener;
    private final CancelOnKeyListener cancelKeyListener = new CancelOnKeyListener(this);
    /**
     * Rebuilt from the calendar on every updateCalendar call; the static methods call refresh on
     * it after changing the calendar in place.
     */
    CalendarTableModel tableModel;
    final JSpinner timeSpinner = new JSpinner(new SpinnerDateModel());
    /**
     * One editor instance reused for every update; updateCalendar installs a new formatter factory
     * on its text field and sets it on the spinner again each time.
     */
    private final JSpinner.DateEditor timeEditor = new JSpinner.DateEditor(timeSpinner);
    /**
     * Cancelled by updateWindowListener when the panel leaves its window, and by timeEdited.
     */
    Timer timer;
    private WindowAdapter windowListener;
    /**
     * The window the listener is currently attached to; updateWindowListener compares the current
     * ancestor with it to decide whether anything must move.
     */
    private Window window;
    /**
     * Set inactive by yearSelected and monthSelected after a year or month is picked.
     */
    IdleTimerTask updater;
    final TimeZoneChooser dateSelector;

    /**
     * Builds the controls and lays out a date group (month and year boxes over the day table and
     * its header) and a time group (time spinner beside the chooser). It then loads the current
     * date and time and hooks up window tracking. The ancestor listener is registered last, after
     * the timer, window and window listener exist.
     */
    public CalendarPanel(Frame frame)
    {
        super(new BorderLayout());
        JPanel toolPanel = null;
        JPanel textPanel = null;
        dateSelector = new TimeZoneChooser(frame);
        yearActionListener = new ReloadActionListener(this);
        monthActionListener = new ApplyActionListener2(this);
        dateItemListener = new ItemChangeListener(this);
        spinnerChangeListener = new StateChangeListener(this);
        updater = new IdleTimerTask(this);
        yearBox.setName(LocalizedText.year.join(new String[0]));
        monthBox.setName(Messages.month.join(new String[0]));
        toolPanel = new JPanel(new BorderLayout(6, 6));
        textPanel = new JPanel(new GridLayout(1, 2, 6, 6));
        dayTable.setShowGrid(false);
        dayTable.setName(Messages.days.join(new String[0]));
        TableCellRenderer renderer = dayTable.getDefaultRenderer(Integer.class);
        // The existing Integer renderer is read first and handed to CenteredCellRenderer, so it
        // must be fetched before setDefaultRenderer replaces it.
        dayTable.setDefaultRenderer(Integer.class, new CenteredCellRenderer(this, renderer));
        dayTable.setColumnSelectionAllowed(true);
        dayTable.setRowSelectionAllowed(true);
        dayTable.getTableHeader().setReorderingAllowed(false);
        dayTable.getTableHeader().setResizingAllowed(false);
        dayTable.getTableHeader().setVisible(true);
        // With row and column selection both allowed,
        // this makes the selection one cell, one day.
        dayTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        textPanel.add(monthBox, "Center");
        textPanel.add(yearBox, "East");
        toolPanel.add(dayTable, "Center");
        toolPanel.add(textPanel, "North");
        timeSpinner.setName(LocalizedText.time.join(new String[0]));
        monthBox.setFont(PortalLookAndFeel.getDefaultFont());
        yearBox.setFont(PortalLookAndFeel.getDefaultFont());
        dayTable.setPreferredSize(new Dimension(300, 100));
        dayTable.getTableHeader().setPreferredSize(new Dimension(300, 20));
        // textPanel is reassigned to a new FormLayout panel, and adding the boxes, header and
        // table to it takes them out of the earlier panels, because a Swing component has only one
        // parent.
        textPanel = new JPanel(new FormLayout());
        textPanel.add(monthBox, new GridConstraints(0, 0, (byte)0).size(1, 1).withInsets(new Insets(0, 0, 0, 6)).fillHorizontal().build());
        textPanel.add(yearBox, new GridConstraints(1, 0, (byte)0).size(1, 1).withInsets(new Insets(0, 48, 0, 0)).fillHorizontal().build());
        // The header is added by hand because the table is not inside a scroll pane, which is
        // where a JTable normally places its header.
        textPanel.add(dayTable.getTableHeader(), new GridConstraints(0, 1, (byte)0).size(2, 1).withInsets(new Insets(12, 0, 0, 0)).fillHorizontal().build());
        textPanel.add(dayTable, new GridConstraints(0, 2, (byte)0).size(2, 1).withInsets(new Insets(0, 0, 0, 0)).fillHorizontal().build());
        textPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Messages.dateGroup.join(new String[0])), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        timeSpinner.setPreferredSize(new Dimension(100, 22));
        timeSpinner.setFont(PortalLookAndFeel.getDefaultFont());
        JPanel namePanel = new JPanel(new FormLayout());
        namePanel.add(dateSelector, (new GridConstraints(2, 0, (byte)0)).build());
        namePanel.add(timeSpinner, (new GridConstraints(1, 0, (byte)0)).fillBoth().build());
        namePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Messages.timeGroup.join(new String[0])), BorderFactory.createEmptyBorder(6, 12, 12, 24)));
        setLayout(new FormLayout());
        add(textPanel, (new GridConstraints(0, 0, (byte)0)).fillHorizontal().build());
        add(namePanel, (new GridConstraints(0, 1, (byte)0)).size(1, 1).withInsets(new Insets(24, 0, 0, 0)).fillHorizontal().build());
        add(new SpacerPanel(), (new GridConstraints(9, 9, (byte)0)).expand().build());
        // Loads the current time through updateCalendar directly, so no clone is made, and this
        // call attaches the listeners for the first time.
        updateCalendar(Calendar.getInstance());
        timer = new Timer();
        // In the constructor the panel has no parent yet, so this is null and the
        // updateWindowListener call below returns at once.
        window = SwingUtilities.getWindowAncestor(this);
        windowListener = new TimerWindowListener(this);
        updateWindowListener();
        addAncestorListener(new AncestorHandler(this));
    }

    /**
     * Works on a clone, so later changes the panel makes do not reach the caller's object; a null
     * argument throws NullPointerException here, while updateCalendar accepts null.
     */
    public final void setCalendar(Calendar calendar)
    {
        updateCalendar((Calendar)calendar.clone());
    }

    /**
     * Takes the calendar without copying it; with null the field is cleared and the method returns
     * with the controls and listeners left untouched.
     */
    final void updateCalendar(Calendar calendar)
    {
        Calendar previous = this.calendar;
        this.calendar = calendar;
        if(calendar == null)
            return;
        // listeners stay detached while the controls are brought in line with the new calendar
        dayTable.getSelectionModel().removeListSelectionListener(tableSelectionListener);
        dayTable.getColumnModel().getSelectionModel().removeListSelectionListener(tableSelectionListener);
        monthBox.removeActionListener(monthActionListener);
        yearBox.removeActionListener(yearActionListener);
        timeSpinner.removeChangeListener(spinnerChangeListener);
        timeEditor.getTextField().removeKeyListener(cancelKeyListener);
        dateSelector.removeTimeZoneListener(dateItemListener);
        // A new model is built on every call, but only highlightSelectedDay installs it in the
        // table, and that runs only inside the branch below.
        tableModel = new CalendarTableModel(this.calendar, getLocale());
        // The year box, month list and day table are
        // refreshed only on the first call or when the date changes. For example, moving from
        // 10:00 to 14:00 on the same day skips this branch and leaves the date controls as they
        // were.
        if(previous == null || calendar.get(Calendar.DAY_OF_YEAR) != previous.get(Calendar.DAY_OF_YEAR) || previous.get(Calendar.YEAR) != calendar.get(Calendar.YEAR))
        {
            int year = this.calendar.get(Calendar.YEAR);
            if(yearBox.getItemCount() == 0)
            {
                // The year list is filled once, with 1970 through 2100. A year outside that range
                // is not in the list, and the non-editable combo box then keeps its previous
                // selection.
                for(int j = 1970; j <= 2100; j++)
                    yearBox.addItem(new Integer(j));

            }
            yearBox.setSelectedItem(new Integer(year));
            populateMonths(calendar);
            highlightSelectedDay();
        }
        JFormattedTextField textField;
        // The caret and selection of the time field are saved here because replacing the formatter
        // factory and the value resets them; they are restored after the spinner is updated.
        int caretPosition = (textField = timeEditor.getTextField()).getCaretPosition();
        int selectionStart = textField.getSelectionStart();
        int selectionEnd = textField.getSelectionEnd();
        Locale locale = getLocale();
        TimeZone timezone = this.calendar.getTimeZone();
        // The DateFormat styles SHORT, MEDIUM, LONG and FULL for the panel locale,
        // followed by two fixed 24-hour patterns. TimeFormatSet receives all of them, plus an
        // HH:mm:ss pattern and the calendar's zone.
        DateFormat formats[] = {
            DateFormat.getTimeInstance(DateFormat.SHORT, locale), DateFormat.getTimeInstance(DateFormat.MEDIUM, locale), DateFormat.getTimeInstance(DateFormat.LONG, locale), DateFormat.getTimeInstance(DateFormat.FULL, locale), new SimpleDateFormat("HH:mm:ss"), new SimpleDateFormat("HH:mm")
        };
        TimeFormatSet set = new TimeFormatSet(formats, new SimpleDateFormat("HH:mm:ss"), timezone);
        timeEditor.getTextField().setFormatterFactory(new DefaultFormatterFactory(new DateFormatter(set)));
        timeSpinner.setValue(this.calendar.getTime());
        timeSpinner.setLocale(getLocale());
        timeEditor.setLocale(getLocale());
        timeSpinner.setEditor(timeEditor);
        // Setting the editor's format to the calendar's zone after setEditor makes the spinner
        // show the calendar's time of day, not the default zone's.
        timeEditor.getFormat().setTimeZone(this.calendar.getTimeZone());
        // setCaretPosition throws IllegalArgumentException when the new text is shorter than the
        // saved position; any such failure is ignored and the caret stays where the update left
        // it.
        try
        {
            textField.setCaretPosition(caretPosition);
            if(selectionStart != selectionEnd)
            {
                textField.setSelectionStart(selectionStart);
                textField.setSelectionEnd(selectionEnd);
            }
        }
        catch(Throwable throwable) { }
        dateSelector.setCalendar(calendar);
        dayTable.getSelectionModel().addListSelectionListener(tableSelectionListener);
        dayTable.getColumnModel().getSelectionModel().addListSelectionListener(tableSelectionListener);
        monthBox.addActionListener(monthActionListener);
        yearBox.addActionListener(yearActionListener);
        timeSpinner.addChangeListener(spinnerChangeListener);
        timeEditor.getTextField().addKeyListener(cancelKeyListener);
        dateSelector.addTimeZoneListener(dateItemListener);
    }

    /**
     * Lists the months from this.calendar's actual minimum to its maximum, using the full-name
     * pattern MMMM in the panel locale. The selection is found by formatting the argument's date
     * the same way, so it is matched by name, not by index.
     */
    private void populateMonths(Calendar calendar)
    {
        int minMonth = this.calendar.getActualMinimum(Calendar.MONTH);
        int maxMonth = this.calendar.getActualMaximum(Calendar.MONTH);
        Calendar monthCalendar = (Calendar)this.calendar.clone();
        Vector vector = new Vector();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("MMMM", getLocale());
        for(int month = minMonth; month <= maxMonth; month++)
        {
            monthCalendar.set(Calendar.MONTH, month);
            String s = simpledateformat.format(monthCalendar.getTime());
            vector.add(s);
        }

        DefaultComboBoxModel defaultcomboboxmodel;
        (defaultcomboboxmodel = new DefaultComboBoxModel(vector)).setSelectedItem(simpledateformat.format(calendar.getTime()));
        monthBox.setModel(defaultcomboboxmodel);
    }

    /**
     * Installs the current tableModel, then scans the cells row by row for the one that holds the
     * calendar's day of month and selects the first match. The adjusting flags bracket
     * changeSelection so that selection listeners see the row and column change as one finished
     * change.
     */
    final void highlightSelectedDay()
    {
        dayTable.setModel(tableModel);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        for(int j = 0; j < dayTable.getRowCount(); j++)
        {
            for(int k = 0; k < dayTable.getColumnCount(); k++)
            {
                Object obj;
                // Blank cells hold null and are skipped; equals compares Integer values, not
                // identity.
                if((obj = dayTable.getValueAt(j, k)) == null || !new Integer(day).equals(obj))
                    continue;
                dayTable.getSelectionModel().setValueIsAdjusting(true);
                dayTable.getColumnModel().getSelectionModel().setValueIsAdjusting(true);
                dayTable.changeSelection(j, k, false, false);
                dayTable.getSelectionModel().setValueIsAdjusting(false);
                dayTable.getColumnModel().getSelectionModel().setValueIsAdjusting(false);
                return;
            }

        }

    }

    /**
     * Moves the window listener to the panel's current window ancestor and does nothing when the
     * ancestor is unchanged. Leaving a window cancels the timer and detaches the listener.
     * Entering a window that is already visible calls windowOpened(null) at once, because that
     * event has already passed and would not be delivered again.
     */
    final void updateWindowListener()
    {
        Window ancestor;
        if((ancestor = SwingUtilities.getWindowAncestor(this)) == window)
            return;
        if(window != null)
        {
            timer.cancel();
            window.removeWindowListener(windowListener);
        }
        if(ancestor != null)
        {
            if(ancestor.isVisible())
                windowListener.windowOpened(null);
            ancestor.addWindowListener(windowListener);
        }
        window = ancestor;
    }

    public final Calendar getCalendar()
    {
        return calendar;
    }

    /**
     * Sets one Calendar field of the first argument from the same field of source; the target
     * comes first.
     */
    static void copyField(Calendar calendar, Calendar source, int field)
    {
        calendar.set(field, source.get(field));
    }

    /**
     * Clamps the month and day of the live calendar against a probe clone set to day 1 of the
     * chosen year, and only then sets the year, so the lenient Calendar cannot roll the date into
     * the next month. Example: for 29 February 2024 with 2023 chosen, the probe is 1 February 2023
     * with 28 days, so the day becomes 28, giving 28 February 2023.
     */
    static void yearSelected(CalendarPanel panel)
    {
        Integer year = (Integer)panel.yearBox.getSelectedItem();
        Calendar calendar;
        (calendar = (Calendar)panel.calendar.clone()).set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year.intValue());
        // keep month and day inside the range of the chosen year
        if(calendar.getActualMaximum(Calendar.MONTH) < panel.calendar.get(Calendar.MONTH))
            panel.calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH));
        if(calendar.getActualMaximum(Calendar.DAY_OF_MONTH) < panel.calendar.get(Calendar.DAY_OF_MONTH))
            panel.calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        panel.calendar.set(Calendar.YEAR, year.intValue());
        panel.tableModel.refresh();
        panel.updater.setActive(false);
        panel.highlightSelectedDay();
    }

    /**
     * The month box index is used as the month value; this works because populateMonths lists
     * months from the calendar's minimum, which is 0 for January in a Gregorian calendar. Example:
     * for 31 March with April (index 3) chosen, the probe 1 April has 30 days, so the day becomes
     * 30 first, giving 30 April rather than 1 May.
     */
    static void monthSelected(CalendarPanel panel)
    {
        Calendar calendar = (Calendar)panel.calendar.clone();
        int month = panel.monthBox.getSelectedIndex();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        // keep the day inside the range of the chosen month
        if(calendar.getActualMaximum(Calendar.DAY_OF_MONTH) < panel.calendar.get(Calendar.DAY_OF_MONTH))
            panel.calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        panel.calendar.set(Calendar.MONTH, month);
        panel.tableModel.refresh();
        panel.highlightSelectedDay();
        panel.updater.setActive(false);
    }

    /**
     * Goes through setCalendar, so the result of withTimeZone is cloned and the whole panel is
     * rebuilt by updateCalendar, unlike the other static methods, which change the calendar in
     * place.
     */
    static void timeZoneSelected(CalendarPanel panel)
    {
        panel.setCalendar(TimeZoneChooser.convertCalendar(panel.dateSelector.getTimeZone(), panel.calendar));
    }

    /**
     * Reads the spinner's Date into a clone, then copies the hour of day, minute,
     * second and millisecond into the live calendar. The spinner's year, month and day are not used,
     * so the date picked in the table stays.
     */
    static void timeEdited(CalendarPanel panel)
    {
        Calendar calendar = (Calendar)panel.calendar.clone();
        calendar.setTime((Date)panel.timeSpinner.getValue());
        // only the time of day is taken from the spinner
        copyField(panel.calendar, calendar, Calendar.HOUR_OF_DAY);
        copyField(panel.calendar, calendar, Calendar.MINUTE);
        copyField(panel.calendar, calendar, Calendar.SECOND);
        copyField(panel.calendar, calendar, Calendar.MILLISECOND);
        panel.timer.cancel();
    }

    /**
     * Returns the Integer in the selected cell, or 0 when that cell is blank.
     */
    static int getSelectedDay(CalendarPanel panel)
    {
        int row = panel.dayTable.getSelectedRow();
        int column = panel.dayTable.getSelectedColumn();
        Object value;
        if((value = panel.dayTable.getValueAt(row, column)) != null)
            return ((Integer)value).intValue();
        return 0;
    }
}
