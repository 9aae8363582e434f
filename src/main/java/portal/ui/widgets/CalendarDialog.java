/*
 * Shows a modal date picker that edits a ZonedDate held in a ValueSource2. showDialog loads the
 * current value into the CalendarPanel, centres the dialog and shows it. selectToday moves the
 * panel to the current date. acceptSelection writes the panel's calendar back as a ZonedDate and then
 * closes the dialog through hideDialog. The button and escape-key listeners created in the
 * constructor each hold this dialog.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Window;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import unnamed.ButtonPanel;
import unnamed.CalendarPanel;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.Messages;

import wmt.common.framework.ZonedDate;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;

final class CalendarDialog
{
  public CalendarDialog(portal.publishers.ValueSource2 selection, Frame frame)
  {
    this.selection = selection;
    calendarPanel = new CalendarPanel(frame);
    
    // The third argument makes the dialog modal, so setVisible(true) in showDialog blocks until
    // the dialog is hidden.
    dialog = new JDialog(frame, Messages.CALENDAR_TITLE.format(new String[0]), true);
    
    ButtonPanel buttonPanel = new ButtonPanel(dialog);
    JButton todayButton = buttonPanel.addButton(LocalizedText.TODAY.format(new String[0]), new ToggleActionListener(this), false);
    
    todayButton.setToolTipText(LocalizedText.TODAY_TOOLTIP.format(new String[0]));
    buttonPanel.addSpacer();
    
    JButton resetButton = buttonPanel.addButton(LocalizedText.RESET.format(new String[0]), new ResetActionListener(this), true);
    
    buttonPanel.addButton(Messages.CLOSE.format(new String[0]), new InvokeActionListener(this), false);
    
    resetButton.setName(LocalizedText.RESET.format(new String[0]));
    
    JPanel container = new JPanel(new FormLayout());
    PortalLookAndFeel.applyTo(container);
    
    container.add(calendarPanel, new GridConstraints(0, 0, (byte)0).build());
    // The button row sits below the calendar with an 18-pixel top inset and fills its cell.
    container.add(buttonPanel.getPanel(), new GridConstraints(0, 1, (byte)0).insets(new Insets(18, 0, 0, 0)).fill().build());
    
    this.dialog.getContentPane().setLayout(new BorderLayout());
    this.dialog.getContentPane().add(container);
    
    WindowUtils.bindKey(this.calendarPanel, java.awt.event.KeyEvent.VK_ESCAPE, new ExecuteActionListener(this));
  }
  
  public final void showDialog()
  {
    // Precondition: the selection must hold a ZonedDate. The assert checks this only when
    // assertions are enabled.
    assert (this.selection.hasValue());
    ZonedDate date = (ZonedDate)this.selection.getValue();
    calendarPanel.setCalendar(date.toCalendar());
    
    WindowUtils.center((Window)this.dialog);
    
    dialog.setVisible(true);
  }
  
  final void hideDialog()
  {
    dialog.setVisible(false);
    // Hiding first releases the blocked setVisible call in showDialog; dispose then frees the
    // window's native resources.
    dialog.removeAll();
    dialog.dispose();
  }
  
  static void selectToday(CalendarDialog owner)
  {
    // Calendar.getInstance() uses the default time zone and locale.
    owner.calendarPanel.setCalendar(Calendar.getInstance());
  }
  
  static void acceptSelection(CalendarDialog owner)
  {
    Calendar calendar = owner.calendarPanel.getCalendar();
    // The value is written before the dialog is hidden, so the selection is already updated when
    // showDialog returns.
    owner.selection.matches(new ZonedDate(calendar));
    owner.hideDialog();
  }
  
  final CalendarPanel calendarPanel;
  final portal.publishers.ValueSource2 selection;
  private final JDialog dialog;
}
