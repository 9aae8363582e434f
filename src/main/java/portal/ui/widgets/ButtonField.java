/*
 * Builds a panel that holds a JButton above a hidden MessageIndicator and ties the button to value
 * publishers. bindSource stores the source that a press goes to. It joins the given condition with
 * the current publisher through LogicalAnd.and2 and hands the result to a ShowingBinder with a
 * ButtonFieldEnabledListener. Clicks go to a ButtonFieldActionListener. isButtonEnabled needs both
 * the joined condition and the enabledFlag publisher, which starts true and is changed by
 * setEnabledState. buildGroup is a standalone helper that turns up to two tables into
 * order-numbered rows.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;

import portal.publishers.Column;
import portal.publishers.PublishedTable3;
import portal.publishers.PublishedValue;
import portal.publishers.RowChangeSet;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.CalendarFormatter;
import unnamed.DottedValue;
import unnamed.FormLayout;
import unnamed.GuiManager;
import unnamed.LogicalAnd;
import unnamed.MessageIndicator;
import unnamed.Messages;
import unnamed.MnemonicManager;
import unnamed.Pair;
import unnamed.TreeDialog;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

public class ButtonField
    implements ComponentProvider
{

    private ManagedPanel panel;
    JButton button;
    ValueSource2 source;
    MessageIndicator messagePanel;
    PublishedValue enabledFlag;
    ValueSource2 visibleSource;
    private ShowingBinder binder;

    /**
     * Builds nothing, so every field stays null; only the String constructors produce a usable
     * field.
     */
    public ButtonField()
    {
    }

    public ButtonField(String s)
    {
        this(s, "");
    }

    public ButtonField(String text, String toolTip)
    {
        panel = new ManagedPanel(new FormLayout());
        button = new JButton();
        enabledFlag = new PublishedValue(CalendarFormatter.toBoolean(true));
        binder = new ShowingBinder();
        button.setText(text);
        button.setToolTipText(toolTip);
        button.setName(Messages.BUTTON_NAME.join(new String[0]));
        button.addActionListener(new ButtonFieldActionListener(this));
        messagePanel = new MessageIndicator();
        // The indicator starts hidden, so until something shows it the panel displays only the
        // button.
        messagePanel.getComponent().setVisible(false);
        panel.add(button, (new GridConstraints(0, 0, (byte)0)).alignButton().build());
        panel.add(messagePanel.getComponent(), (new GridConstraints(1, 0, (byte)0)).insets(3, 3, 0, 0).build());
    }

    public final void attachTo(MnemonicManager mnemonicmanager)
    {
        mnemonicmanager.bindButton(button, -1);
    }

    public final void bindSource(ValueSource2 valuesource2, ValueSource2 valuesource2_1)
    {
        source = valuesource2;
        // visibleSource stays null until this runs, which keeps isSourceVisible and
        // isButtonEnabled false before any binding.
        visibleSource = LogicalAnd.and2(valuesource2_1, GuiManager.getCurrentPublisher());
        binder.bind(visibleSource, button, new ButtonFieldEnabledListener(this));
        TreeDialog.bindWidget(this, valuesource2);
    }

    public final void bindSourceDefault(ValueSource2 valuesource2)
    {
        // The current publisher is passed as the condition, so bindSource joins it with itself.
        bindSource(valuesource2, GuiManager.getCurrentPublisher());
    }

    /** binds the source that a press writes to, enabled by the given condition. */
    public final void bind(ValueSource2 valuesource2, ValueSource2 condition)
    {
        bindSource(valuesource2, condition);
    }

    /** binds the source that a press writes to, enabled by the current publisher. */
    public final void bind(ValueSource2 valuesource2)
    {
        bindSourceDefault(valuesource2);
    }

    /** true while the bound condition holds and no press is waiting to be dismissed. */
    public final boolean isButtonEnabled()
    {
        return isSourceVisible(this) && Boolean.TRUE.equals(enabledFlag.getValue());
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    /**
     * Returns the whole panel, like getComponent, not the bare button.
     */
    public final JComponent getFieldComponent()
    {
        return panel;
    }

    public final void setEnabledState(boolean flag)
    {
        enabledFlag.update(CalendarFormatter.toBoolean(flag));
    }

    public final JButton getButton()
    {
        return button;
    }

    /**
     * Returns false when nothing is bound or the joined condition has no value; otherwise the
     * value must be a Boolean and is returned as it is.
     */
    static boolean isSourceVisible(ButtonField buttonfield)
    {
        return buttonfield.visibleSource != null && buttonfield.visibleSource.hasValue() && ((Boolean)buttonfield.visibleSource.getValue()).booleanValue();
    }

    /**
     * Each non-null table, taken in the order table then table1, becomes a RowMap. Its order
     * column is replaced by a four-part DottedValue {position, first part of the old order value,
     * 0, 0}, and the given column holds a one-element list of that table. Position is 1 for table
     * and 2 for table1 even when table is null, because i also advances for skipped entries.
     * Example: table null and table1 with an order value starting at 5 give one row ordered {2, 5,
     * 0, 0}. The rows are returned paired with RowChangeSet.GOOD.
     */
    public static Pair buildGroup(Column column, ValueTable table, ValueTable table1)
    {
        List list = new ArrayList();
        int i = 1;
        ValueTable tables[];
        int length = (tables = new ValueTable[] {
            table, table1
        }).length;
        for(int j = 0; j < length; j++)
        {
            ValueTable current;
            if((current = tables[j]) != null)
            {
                RowMap rowmap;
                DottedValue dottedvalue = (DottedValue)(rowmap = new RowMap(current)).get(PublishedTable3.ORDER_COLUMN);
                Column column1 = PublishedTable3.ORDER_COLUMN;
                int ai[] = new int[4];
                ai[0] = i;
                ai[1] = dottedvalue.getIntPart(0);
                ai[2] = 0;
                ai[3] = 0;
                list.add(rowmap.set(column1, new DottedValue(ai)).set(column, Arrays.asList(new ValueTable[] {
                    current
                })));
            }
            i++;
        }

        return Pair.create(list, RowChangeSet.GOOD);
    }
}
