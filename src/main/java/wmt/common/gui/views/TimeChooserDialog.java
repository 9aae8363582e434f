/*
 * Builds a dialog for picking a duration in seconds: a one-minute test (60), an hours, minutes and
 * seconds choice, or always on (-1), with a check box that decides whether the choice is reused
 * without asking. In fixed-duration mode only the spinners appear, preset to 24 hours, and nothing
 * is written to preferences. chooseTime returns the stored preference number when auto-select is
 * on and the stored setting is valid and nonzero, and otherwise calls promptForTime. promptForTime
 * shows the dialog, reads the controls once show returns, throws ViewException if the cancelled
 * flag was set, and in normal mode stores the result and the check box state in AppPreferences.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import unnamed.EscapeCloseDialog;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.MainFrame;
import unnamed.Messages;
import unnamed.SpacerPanel;
import unnamed.ValidatingSpinner;
import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;

/**
 * A dialog used to choose a time quantity in seconds, and to change the
 * default setting of whether to prompt for this.
 */

public final class TimeChooserDialog {
  private final JPanel contentPanel = new JPanel();
  final JButton okButton = new JButton(LocalizedText.ok.join());
  private final JButton cancelButton = new JButton(Messages.cancel.join());
  private final JButton advancedButton = new JButton(Messages.advanced.join());

  final JRadioButton alwaysOnRadio = new JRadioButton(Messages.alwaysOn.join());
  final JRadioButton testRadio =
      new JRadioButton(LocalizedText.testForOneMinute.join());
  private final JRadioButton timeSelectRadio =
      new JRadioButton(Messages.selectTime.join());

  private final ButtonGroup radioGroup = new ButtonGroup();
  final EscapeCloseDialog dialog;
  /**
   * Cleared by promptForTime before each showing and set by markCancelled or cancel; read once
   * show returns.
   */
  boolean cancelled;
  /**
   * Hours range from 0 to 999 in both modes.
   */
  final ValidatingSpinner hoursSpinner =
      new ValidatingSpinner(new SpinnerNumberModel(0, 0, 999, 1));
  /**
   * Assigned in the constructor: 0 to 59 starting at 0 in fixed mode, otherwise 0 to 999 starting
   * at 5.
   */
  final ValidatingSpinner minutesSpinner;
  /**
   * Not final because fixed mode replaces this 0 to 999 spinner with a 0 to 59 one.
   */
  ValidatingSpinner secondsSpinner =
      new ValidatingSpinner(new SpinnerNumberModel(0, 0, 999, 1));
  private final JPanel timePanel = new JPanel();
  private final JPanel testPanel = new JPanel();
  private final JPanel alwaysOnPanel = new JPanel();
  /**
   * Enabled and disabled together with the spinners by updateEnabledState.
   */
  private JLabel hoursLabel = new JLabel("hour(s)");
  private JLabel minutesLabel = new JLabel("minute(s)");
  private JLabel secondsLabel = new JLabel("second(s)");
  private JCheckBox saveDefaultCheck =
      new JCheckBox(Messages.saveAsDefault.join());
  /**
   * When true, chooseTime always prompts, and promptForTime neither reads the radio buttons nor
   * saves preferences.
   */
  private boolean fixedDuration = false;
  /**
   * Tracks whether alwaysOnPanel is shown; updated by setAdvancedVisible.
   */
  boolean advancedShown = false;

  /**
   * Constructs an instance of this dialog, for arbitrary duration.
   */

  public TimeChooserDialog() { this(false); }

  /**
   * Constructs an instance of this dialog.
   *
   * @param fixedDuration whether this is for a fixed duration (24 hours)
   */

  public TimeChooserDialog(final boolean fixedDuration) {
    this(fixedDuration, true);
  }

  /**
   * Constructs an instance of this dialog.
   *
   * @param fixedDuration whether this is for a fixed duration (24 hours)
   * @param showSaveDefault whether or not to show the option to save
   *   whatever choice the user makes.
   */

  public TimeChooserDialog(final boolean fixedDuration,
                           final boolean showSaveDefault) {
    this.fixedDuration = fixedDuration;

    if (fixedDuration) {
      minutesSpinner = new ValidatingSpinner(
          new SpinnerNumberModel(0, 0, 59, 1));
      secondsSpinner = new ValidatingSpinner(
          new SpinnerNumberModel(0, 0, 59, 1));
    } else {
      minutesSpinner = new ValidatingSpinner(
          new SpinnerNumberModel(5, 0, 999, 1));
    }

    JFrame frame = MainFrame.getFrame();
    dialog = new SettingsDialog(this, frame,
            Messages.timeChooserTitle.join(), true);
    dialog.setName("DiagnosticControlTimeChooser");
    dialog.addWindowListener(new CloseListener(this));
    dialog.setResizable(false);

    testRadio.setName("testRadio");
    timeSelectRadio.setName("timeSelectRadio");
    alwaysOnRadio.setName("alwaysOnRadio");
    hoursSpinner.setName("hoursSpinner");
    minutesSpinner.setName("minutesSpinner");
    secondsSpinner.setName("secondsSpinner");
    okButton.setName("okButton");
    cancelButton.setName("cancelButton");
    advancedButton.setName("advancedButton");
    saveDefaultCheck.setToolTipText(LocalizedText.defaultChangeableLater.join());
    saveDefaultCheck.setName("saveDefaultCheck");
    saveDefaultCheck.setMnemonic('D');

    // The group makes the three radios mutually exclusive, so exactly one duration mode is chosen
    // at a time.
    radioGroup.add(testRadio);
    radioGroup.add(timeSelectRadio);
    radioGroup.add(alwaysOnRadio);
    testRadio.setMnemonic('T');
    timeSelectRadio.setMnemonic('O');
    alwaysOnRadio.setMnemonic('w');
    advancedButton.setMnemonic('A');
    DelegatingActionListener2 actionListener =
        new DelegatingActionListener2(this);
    // The time-select radio always gets the action listener; the other two get it only in normal
    // mode, the only mode that adds their panels.
    timeSelectRadio.addActionListener(actionListener);
    ColorStateChangeListener changeListener =
        new ColorStateChangeListener(this);

    if (!fixedDuration) {
      testRadio.addActionListener(actionListener);
      alwaysOnRadio.addActionListener(actionListener);
      // Test is the starting choice in normal mode; the preference checks at the end of the
      // constructor may replace it.
      testRadio.setSelected(true);

      alwaysOnPanel.setLayout(new FormLayout());
      alwaysOnPanel.add(alwaysOnRadio, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                  new Insets(0, 0, 0, 0), 0, 0));

      alwaysOnPanel.add(new SpacerPanel(),
                       new GridLayoutConstraints(9, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 0),
                                                 0, 0));

      testPanel.setLayout(new FormLayout());

      testPanel.add(testRadio, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                  new Insets(0, 0, 0, 0), 0, 0));

      testPanel.add(new SpacerPanel(),
                       new GridLayoutConstraints(9, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 0),
                                                 0, 0));

      alwaysOnRadio.addChangeListener(changeListener);
      testRadio.addChangeListener(changeListener);
    } else {
      // Fixed mode has no other visible radio, so time selection is preselected.
      timeSelectRadio.setSelected(true);
    }

    timeSelectRadio.addChangeListener(changeListener);
    // Two-column text fields keep the spinners narrow.
    hoursSpinner.getTextField2().setColumns(2);
    hoursSpinner.addChangeListener(changeListener);
    minutesSpinner.getTextField2().setColumns(2);
    minutesSpinner.addChangeListener(changeListener);
    secondsSpinner.getTextField2().setColumns(2);
    secondsSpinner.addChangeListener(changeListener);

    timePanel.setLayout(new FormLayout());

    // One row: the radio, then hours, minutes and seconds with their labels in columns 1 to 6,
    // then a weighted spacer in column 9 that takes the remaining width.
    timePanel.add(timeSelectRadio, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 6), 0, 0));

    timePanel.add(hoursSpinner, new GridLayoutConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 6), 0, 0));

    timePanel.add(hoursLabel, new GridLayoutConstraints(2, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 6), 0, 0));

    timePanel.add(minutesSpinner,
                     new GridLayoutConstraints(3, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
                                             new Insets(0, 0, 0, 6),
                                             0, 0));

    timePanel.add(minutesLabel, new GridLayoutConstraints(4, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 6), 0, 0));

    timePanel.add(secondsSpinner,
                     new GridLayoutConstraints(5, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE,
                                             new Insets(0, 0, 0, 6),
                                             0, 0));

    timePanel.add(secondsLabel, new GridLayoutConstraints(6, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
                 new Insets(0, 0, 0, 6), 0, 0));

    timePanel.add(new SpacerPanel(),
                     new GridLayoutConstraints(9, 0, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                             new Insets(0, 0, 0, 0),
                                             0, 0));

    cancelButton.addActionListener(new ApplyHideActionListener(this));

    okButton.addActionListener(new HideActionListener(this));

    // Layup Control Panel

    contentPanel.setLayout(new FormLayout());
    // Content rows: test panel 0, time panel 2, always-on panel 3, spacer 4, save-default check 7
    // and buttons 10; fixed mode adds only rows 2 and 10.
    contentPanel.add(timePanel,
                     new GridLayoutConstraints(0, 2, 4, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                             new Insets(0, 0, 0, 0),
                                             0, 0));

    if (!fixedDuration) {
      advancedButton.addActionListener(new ToggleActionListener(this));
      advancedButton.setHorizontalTextPosition(SwingConstants.LEFT);

      advancedButton.setIcon(Icons.COLLAPSED.getIcon(this, false));

      contentPanel.add(testPanel,
                       new GridLayoutConstraints(0, 0, 4, 1,
        1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
      contentPanel.add(alwaysOnPanel,
                       new GridLayoutConstraints(0, 3, 4, 1,
        1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 0), 0, 0));

      // This spacer carries the vertical weight and a 400-pixel internal width pad, which widens
      // the dialog, and leaves 18 pixels below itself.
      contentPanel.add(new SpacerPanel(),
                       new GridLayoutConstraints(0, 4, 4, 1,
        1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(0, 0, 18, 0), 400, 0));

      // Shown only in normal mode when requested; when hidden it still holds the loaded
      // preference, which promptForTime writes back unchanged.
      if (showSaveDefault) {
        contentPanel.add(saveDefaultCheck,
                       new GridLayoutConstraints(0, 7, 4, 1,
        0.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(0, 0, 12, 0), 0, 0));
      }

      contentPanel.add(advancedButton,
                       new GridLayoutConstraints(0, 10, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                               new Insets(0, 0, 0, 0),
                                               0, 0));
    }

    // The weighted spacer in column 1 pushes OK and Cancel to the right end of row 10.
    contentPanel.add(new SpacerPanel(),
                     new GridLayoutConstraints(1, 10, 1, 1, 1.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                             new Insets(0, 0, 0, 0), 0, 0));

    contentPanel.add(okButton,
                     new GridLayoutConstraints(2, 10, 1, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                             new Insets(0, 0, 0, 6),
                                             0, 0));
    contentPanel.add(cancelButton,
                     new GridLayoutConstraints(3, 10, 1, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                             new Insets(0, 0, 0, 0),
                                             0, 0));

    contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

    // Layup Dialog Stuff

    dialog.getContentPane().setLayout(new BorderLayout());
    dialog.getContentPane().add(contentPanel, BorderLayout.CENTER);

    // Set Initial State

    if (!fixedDuration && !AppPreferences.isPortSetValid()) {
      setAdvancedVisible(false);
    } else if (fixedDuration) {
      int totalSeconds = 24 * 60 * 60;

      // Fixed mode presets exactly 24 hours, 0 minutes and 0 seconds.
      secondsSpinner.setValue(new Integer(0));
      minutesSpinner.setValue(new Integer(0));
      hoursSpinner.setValue(new Integer(24));

      alwaysOnRadio.setVisible(false);
      testRadio.setVisible(false);
      timeSelectRadio.setSelected(true);
    } else {
      // Decodes the stored number: -1 is always on, 60 is the test, and any other positive value
      // is split across the spinners.
      int totalSeconds = AppPreferences.getPortSetNumber();

      // Zero and negative values other than -1 match no branch, leaving the test radio selected
      // and setAdvancedVisible uncalled.
      if (totalSeconds == -1) {
        setAdvancedVisible(true);
        // Always on lives in the advanced section, so the section is expanded before it is
        // selected.
        alwaysOnRadio.setSelected(true);
      } else if (totalSeconds == 1 * 60) {
        setAdvancedVisible(false);
        testRadio.setSelected(true);
      } else if (totalSeconds > 0) {
        setAdvancedVisible(false);
        timeSelectRadio.setSelected(true);

        // For example 3725 gives 3725 % 60 = 5 seconds, 3725 / 60 % 60 = 2 minutes and 3725 / 3600
        // = 1 hour.
        secondsSpinner.setValue(new Integer(totalSeconds % 60));
        minutesSpinner.setValue(new Integer(totalSeconds / 60 % 60));
        hoursSpinner.setValue(new Integer(totalSeconds / (60 * 60)));
      }
    }

    // The check box starts from the stored auto-select flag in every mode.
    saveDefaultCheck.setSelected(
        AppPreferences.isSettingOn(PreferenceKey.CONTROL_TIMER_AUTO_SELECT));

    // Runs after the initial selection so the spinners are enabled only if time selection was
    // chosen.
    updateEnabledState();

    // Set default button
    dialog.getRootPane().setDefaultButton(okButton);

    WindowUtils.configureWindow((Window) dialog);
    // Packed last so the size reflects the final visibility of all panels.
    dialog.pack();
  }

  /**
   * Chooses an amount of time, in seconds.
   *
   * @return the chosen number of seconds
   * @throws ViewException if the user cancels the dialog
   */

  public int chooseTime() throws ViewException {
    // Prompts in fixed mode, when auto-select is off, or when the stored setting is invalid;
    // otherwise the stored number is reused.
    if (fixedDuration ||
        !AppPreferences.isSettingOn(PreferenceKey.CONTROL_TIMER_AUTO_SELECT) ||
        !AppPreferences.isPortSetValid()) {
      return promptForTime();
    } else {
      int totalSeconds = AppPreferences.getPortSetNumber();

      // A stored 0 is not used and the dialog is shown instead; -1 and 60 are returned as they
      // are.
      return totalSeconds != 0 ? totalSeconds : promptForTime();
    }
  }

  /**
   * Chooses an amount of time, in seconds.
   *
   * @return the chosen number of seconds
   * @throws ViewException if the user cancels the dialog
   */

  public int promptForTime() throws ViewException {
    int totalSeconds = 0;

    // Show Dialog

    cancelled = false;
    // cancelled was cleared just above, so a cancel from an earlier showing does not carry over;
    // the code relies on show returning only after the dialog closes.
    dialog.show();

    if (cancelled) {
      throw new ViewException(this);
    }

    // Fixed mode returns the spinner total directly, e.g. 24 hours as 86400, and skips the
    // preference writes.
    if (fixedDuration) {
      totalSeconds = totalSeconds();
    } else {
      // If none of the three radios is selected the result stays 0.
      if (testRadio.isSelected()) {
        totalSeconds = 1 * 60;
      } else if (timeSelectRadio.isSelected()) {
        totalSeconds = totalSeconds();
      } else if (alwaysOnRadio.isSelected()) {
        totalSeconds = -1;
      }

      // The number is stored even when the check box is off; the flag only decides whether
      // chooseTime reuses it next time.
      AppPreferences.setPortSetNumber(totalSeconds);
      AppPreferences.setSettingFlag(PreferenceKey.CONTROL_TIMER_AUTO_SELECT,
                                    saveDefaultCheck.isSelected());
    }

    return totalSeconds;
  }

  /**
   * Computes the total number of seconds from the spinner boxes.
   *
   * @return the total seconds
   */

  private int totalSeconds() {
    // The casts hold because every spinner model was built from int values; the largest total is
    // 999 * 3600 + 999 * 60 + 999 = 3657339, well inside int range.
    return ((Integer) hoursSpinner.getValue()).intValue() * 3600 +
          ((Integer) minutesSpinner.getValue()).intValue() * 60 +
          ((Integer) secondsSpinner.getValue()).intValue();
  }

  /**
   * Sets whether the advanced radio buttons are visible.
   *
   * @param visible <code>true</code> if they should be visible
   */

  final void setAdvancedVisible(boolean visible) {
    // The icon shows expanded or collapsed to match the new state.
    advancedButton.setIcon(visible
        ? Icons.EXPANDED.getIcon(this, false)
        : Icons.COLLAPSED.getIcon(this, false));

    alwaysOnPanel.setVisible(visible);

    // Hiding the section while always on is selected moves the choice to time selection, so a
    // hidden option cannot become the result, and re-enables the spinners.
    if (!visible && alwaysOnRadio.isSelected()) {
      timeSelectRadio.setSelected(true);
      updateEnabledState();
    }

    advancedShown = visible;

    // Repacks so the dialog grows or shrinks with the section.
    dialog.pack();
  }

  /**
   * Updates the enabled state of the spinners with changes in radion
   * button status.
   */

  final void updateEnabledState() {
    // Spinners and unit labels are editable only while time selection is chosen.
    boolean state = timeSelectRadio.isSelected();

    hoursLabel.setEnabled(state);
    hoursSpinner.setEnabled(state);
    minutesLabel.setEnabled(state);
    minutesSpinner.setEnabled(state);
    secondsLabel.setEnabled(state);
    secondsSpinner.setEnabled(state);
  }

  /**
   * Frees all resources associated with this object.
   */

  public void dispose() {
    // Removes the dialog's components before releasing its window resources.
    dialog.removeAll();
    dialog.dispose();
  }

  /**
   * Marks the dialog as cancelled.
   *
   * @param chooser the dialog to mark
   * @param flag not used; the dialog is always marked
   * @return always <code>true</code>
   */

  static boolean markCancelled(TimeChooserDialog chooser, boolean flag) {
    // flag is ignored; the result is always true.
    chooser.cancelled = true;
    return true;
  }

  /**
   * Marks the dialog as cancelled.
   *
   * @param chooser the dialog to mark
   */

  static void cancel(TimeChooserDialog chooser) {
    // Same effect as markCancelled without a return value; promptForTime then throws ViewException
    // once show returns.
    chooser.cancelled = true;
  }

}
