/*
 * A combo-like control made of a read-only display field and a button, with a popup that holds a
 * filter field, a list and a count label. Keys sent to handleKey do one of two things. While the
 * popup is closed, they open it with a fresh filter. While it is open, they edit the filter, move
 * the selection, accept it or close the popup. The items, the selection and the filtering all live
 * in the SelectableListModel passed to setModel. It must be set before any filtering or
 * acceptance, because setFilterText and acceptSelection use it. popup and popupShown together
 * track whether the popup is on screen.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.ScrollPaneConstants;

import wmt.common.gui.utilities.GridConstraints;

public final class FilterComboBox extends JComponent
{

    public FilterComboBox()
    {
        dropButton = new JButton(">");
        popupShown = false;
        filterField = new JTextField();
        countLabel = new JLabel();
        list = new JList();
        filter = new PriorityBucketMap();
        addFocusListener(new ComboFocusListener(this));
        displayField.addFocusListener(new FocusLeaveHandler(this));
        displayField.setColumns(18);
        // Not editable, so keystrokes never change the shown value; the text changes only through
        // setDisplayValue.
        displayField.setEditable(false);
        displayField.addKeyListener(new DisplayFieldKeyListener(this));
        displayField.addMouseListener(new DisplayFieldMouseListener(this));
        displayField.addFocusListener(new FocusHighlightListener(this));
        dropButton.setMargin(new Insets(0, 2, 0, 2));
        // Not focusable, so pressing it leaves keyboard focus where it was.
        dropButton.setFocusable(false);
        dropButton.addActionListener(new DropButtonListener(this));
        setLayout(new BorderLayout());
        add(displayField, "Center");
        add(dropButton, "East");
        // Also read-only: its text changes only through setFilterText, which is driven by key
        // events.
        filterField.setEditable(false);
        filterField.addFocusListener(new FocusLeaveHandler(this));
        filterField.addKeyListener(new FilterFieldKeyListener(this));
        JPanel jpanel;
        (jpanel = new JPanel(new FormLayout())).add(new JLabel(LocalizedText.searchColon.join(new String[0])), (new GridConstraints(0, 0, (byte)0)).labelCell().build());
        jpanel.add(filterField, ((new GridConstraints(1, 0, (byte)0)).insets(new Insets(0, 2, 1, 0))).fillCell().build());
        popupPanel = new JPanel(new BorderLayout());
        popupPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY), BorderFactory.createEmptyBorder(2, 2, 1, 1)));
        popupPanel.add(jpanel, "North");
        list.addFocusListener(new FocusLeaveHandler(this));
        list.addMouseListener(new FilterListMouseListener(this));
        list.addKeyListener(new FilterListKeyListener(this));
        JScrollPane jscrollpane;
        (jscrollpane = new JScrollPane(list)).setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        popupPanel.add(jscrollpane, "Center");
        popupPanel.add(countLabel, "South");
    }

    public final void setModel(SelectableListModel selectablelistmodel)
    {
        // A null model trips the assertion when assertions are enabled; otherwise it is ignored
        // and the previous model stays.
        if(selectablelistmodel == null)
        {
            assert false;
            return;
        }
        else
        {
            model = selectablelistmodel;
            // The JList shares the model's list and selection models, so filtering and selectNext
            // or selectPrevious show directly in the list.
            list.setModel(model.getListModel());
            list.setSelectionModel(model.getSelectionModel());
            model.addListener(new ObjectEventForwarder(this));
            // Shows the model's current selection; a null selection leaves the previous display
            // text.
            setDisplayValue(model.getSelectedValue());
            return;
        }
    }

    private void setDisplayValue(Object obj)
    {
        if(obj != null)
        {
            displayField.setText(obj.toString());
            // Moves the caret to position 0 so a long value shows its beginning.
            displayField.setCaretPosition(0);
        }
    }

    final void scrollToSelected()
    {
        // With no selection the index is -1, getCellBounds yields null and ensureIndexIsVisible
        // does not scroll.
        list.ensureIndexIsVisible(list.getSelectedIndex());
    }

    final void acceptSelection()
    {
        // Order matters: the model refreshes first, then hiding the popup returns focus to the
        // display field, and only then is an AcceptSelectionTask handed to filter.
        model.refresh();
        hidePopup();
        filter.remove2(new AcceptSelectionTask(this));
    }

    final void showPopup()
    {
        // getLocationOnScreen throws IllegalComponentStateException unless the box is showing on
        // screen.
        Point point = getLocationOnScreen();
        // The popup is as wide as the box and a fixed 180 pixels tall, placed 1 pixel below the
        // box's bottom edge.
        popupPanel.setPreferredSize(new Dimension(getWidth(), 180));
        popup = PopupFactory.getSharedInstance().getPopup(this, popupPanel, point.x, point.y + getHeight() + 1);
        popupShown = true;
        popup.show();
        int i;
        Rectangle cellBounds = list.getCellBounds(i = list.getSelectedIndex(), i);
        if(cellBounds != null)
            list.scrollRectToVisible(cellBounds);
        // Focus moves to the filter field so its key listener receives typing while the popup is
        // open.
        filterField.requestFocusInWindow();
    }

    final void hidePopup()
    {
        // Does nothing when no popup is showing, so repeated calls are harmless.
        if(popup == null)
        {
            return;
        }
        else
        {
            popup.hide();
            // Nulling popup is how the check above later knows the popup is closed.
            popup = null;
            popupShown = false;
            displayField.requestFocus();
            return;
        }
    }

    private void appendChar(char c)
    {
        // Only characters accepted by isFilterChar may be appended; e.g. '-' would trip the
        // assertion.
        assert isFilterChar(c) : c;
        setFilterText((new StringBuffer()).append(filterField.getText()).append(String.valueOf(c)).toString());
    }

    static boolean isFilterChar(char c)
    {
        // Letters, digits, Unicode space characters and '_' count; '.', '-' and other punctuation
        // do not.
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || c == '_';
    }

    private void setFilterText(String s)
    {
        filterField.setText(s);
        // Sends the filter to the model, then counts the filtered list; e.g. 12 matching items
        // gives "12" followed by the localized suffix.
        model.setSearchText(filterField.getText());
        countLabel.setText((new StringBuffer()).append(model.getListModel().getSize()).append(Messages.itemCountSuffix.join(new String[0])).toString());
    }

    // Navigates and filters while the popup is open; otherwise opens it on an ordinary key
    static void handleKey(FilterComboBox box, KeyEvent event, Object source)
    {
        // Alt and Ctrl combinations pass through unconsumed, so other bindings still receive them.
        if(event.isAltDown() || event.isControlDown())
            return;
        if(box.popupShown)
        {
            // Every key is consumed while the popup is open, even keys that match no branch below.
            event.consume();
            int keyCode = event.getKeyCode();
            // Backspace on an empty filter falls through to the last branch; its key char fails
            // isFilterChar, so nothing happens.
            if(keyCode == KeyEvent.VK_BACK_SPACE && box.filterField.getText().length() > 0)
                box.setFilterText(box.filterField.getText().substring(0, box.filterField.getText().length() - 1));
            else if(keyCode == KeyEvent.VK_ESCAPE)
                box.hidePopup();
            else if(keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT)
            {
                // Right and Left behave the same as Down and Up.
                box.model.selectNext();
                box.scrollToSelected();
            }
            else if(keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_LEFT)
            {
                box.model.selectPrevious();
                box.scrollToSelected();
            }
            else if(keyCode == KeyEvent.VK_ENTER)
                box.acceptSelection();
            else if(isFilterChar(event.getKeyChar()))
                box.appendChar(event.getKeyChar());
        }
        else
        {
            int keyCode = event.getKeyCode();
            // Tab, space, modifiers and Escape leave the popup closed and unconsumed, so focus
            // traversal and other handlers keep them.
            if(keyCode != KeyEvent.VK_TAB && keyCode != KeyEvent.VK_SPACE && keyCode != KeyEvent.VK_ALT
                && keyCode != KeyEvent.VK_CONTROL && keyCode != KeyEvent.VK_ESCAPE && keyCode != KeyEvent.VK_SHIFT)
            {
                event.consume();
                // The filter is reset on every opening, so an arrow key, for instance, opens the
                // full list.
                box.setFilterText("");
                // This uses isLetterOrDigit, which is narrower than isFilterChar, so '_' opens the
                // popup without seeding the filter.
                if(Character.isLetterOrDigit(event.getKeyChar()))
                    box.appendChar(event.getKeyChar());
                box.showPopup();
            }
        }
    }

    static void togglePopup(FilterComboBox box)
    {
        if(box.popupShown)
        {
            box.hidePopup();
            return;
        }
        // Opening always starts from an empty filter, and closing keeps the model's current
        // selection.
        box.setFilterText("");
        box.showPopup();
    }

    static void showValue(FilterComboBox box, Object obj)
    {
        box.setDisplayValue(obj);
    }

    final JTextField displayField = new JTextField();
    private final JButton dropButton;
    final JTextField filterField;
    private final JLabel countLabel;
    SelectableListModel model;
    private final PriorityBucketMap filter;
    private Popup popup;
    /**
     * True from showPopup until hidePopup; handleKey and togglePopup branch on it.
     */
    boolean popupShown;
    final JPanel popupPanel;
    final JList list;
}
