/*
 * Modal dialog that lists the items it is given in sorted order and lets the user pick one.
 * Select, Enter or a double-click confirms, Cancel clears the choice, and callers read
 * getSelectedValue after the dialog closes.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public final class ListSelectDialog extends EscapeCloseDialog implements ActionListener, ClickTarget {

  /**
   * Stays null unless Select confirms a non-null selection, and Cancel sets it back to null.
   */
  private Object selectedValue = null;
  private JPanel contentPanel = new JPanel();
  private FormLayout contentLayout = new FormLayout();
  private JButton selectButton = new JButton();
  private JScrollPane listScroll = new JScrollPane();
  private JList list = new JList();
  private JButton cancelButton = new JButton();
  private JPanel buttonPanel = new JPanel();
  private FlowLayout buttonLayout = new FlowLayout();

  public ListSelectDialog(Frame frame, String title) {
    super(frame, title, true);
    setSize(300, 380);
    setLocationRelativeTo(frame);
    this.contentPanel.setLayout(this.contentLayout);
    this.selectButton.setMnemonic('S');
    this.selectButton.setText(LocalizedText.select.join(new String[0]));
    this.selectButton.addActionListener(this);
    this.selectButton.setName("SelectButton");
    this.contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    this.cancelButton.setMnemonic('N');
    this.cancelButton.setText(Messages.cancelButtonText.join(new String[0]));
    this.cancelButton.addActionListener(this);
    this.cancelButton.setName("CancelButton");
    this.buttonPanel.setLayout(this.buttonLayout);
    // The buttons sit at the right edge.
    this.buttonLayout.setAlignment(FlowLayout.RIGHT);
    // Only one item can be chosen.
    this.list.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.list.setName("list");
    this.list.addMouseListener(new DoubleClickAdapter(this));
    // Pressing Enter activates Select, which runs confirmSelection.
    this.getRootPane().setDefaultButton(this.selectButton);
    this.getContentPane().add(this.contentPanel, "Center");
    this.contentPanel.add(this.listScroll, new GridLayoutConstraints(0, 0, 2, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 17, 0), 0, 0));
    this.contentPanel.add(this.buttonPanel, new GridLayoutConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    this.buttonPanel.add(this.selectButton, null);
    this.buttonPanel.add(this.cancelButton, null);
    this.listScroll.getViewport().add(this.list, null);
  }

  /**
   * Copies the items into a new list and sorts it by natural order, so they must be mutually
   * Comparable or the sort throws ClassCastException. An empty array leaves the list empty.
   */
  public final void setItems(Object items[], boolean option) {
    ArrayList itemList = new ArrayList();
    int i = 0;
    for (int count = items.length; i < count; i++) itemList.add(i, items[i]);
    List sortedList;
    Collections.sort(sortedList = Collections.synchronizedList(itemList));
    list.setListData(sortedList.toArray());
  }

  public final Object getSelectedValue() {
    return selectedValue;
  }

  public final void setSelectedValue(Object value) {
    list.setSelectedValue(value, true);
  }

  /**
   * Scrolls a preset selection into view before the dialog opens.
   */
  public final void show() {
    if (list.getSelectedIndex() != -1) {
      list.ensureIndexIsVisible(list.getSelectedIndex());
      repaint();
    }
    super.show();
  }

  public final void actionPerformed(ActionEvent event) {
    if (event.getSource() == selectButton) confirmSelection();
    else if (event.getSource() == cancelButton) {
      selectedValue = null;
      dismiss();
    }
  }

  /**
   * With no row selected, getSelectedValue gives null, so the dialog stays open.
   */
  final void confirmSelection() {
    selectedValue = list.getSelectedValue();
    if (selectedValue != null) dismiss();
  }

  /** A double click on a row selects it as the Select button does. */
  public final void activate() {
    confirmSelection();
  }
}
