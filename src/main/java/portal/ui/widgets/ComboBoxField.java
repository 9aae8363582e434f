/*
 * A labelled combo box whose items and selected value follow value publishers. The constructors
 * build a FilteredComboBox and, when given text, a JLabel in a FormLayout panel. Both start
 * disabled. Every binding method ends in applyState, which reads an OptionSet keyed by this
 * field's ValueHolder instances: firstKey holds the item list, secondKey the selected value,
 * converterKey a condition, and enabledFlag a Boolean. applyState registers ShowingBinder updaters
 * on those sources, while refresh, reloadItems and syncSelection copy the current list and
 * selection into the combo. reloadItems rebuilds the items with the item listener removed, and
 * syncSelection raises updateDepth while trimming them.
 */
package portal.ui.widgets;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListCellRenderer;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedSource;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.Observable;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.AllTrueAggregator;
import unnamed.CalendarFormatter;
import unnamed.ConditionSpec;
import unnamed.Dispatcher;
import unnamed.FormLayout;
import unnamed.LogicalAnd;
import unnamed.OptionSet;
import unnamed.StringComposer;
import unnamed.TreeDialog;
import unnamed.ValueHolder;
import unnamed.ValueHolder3;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class ComboBoxField
    implements ComponentProvider
{

    private final ValueHolder secondKey;
    private final ValueHolder firstKey;
    private ValueHolder converterKey;
    /**
     * sorter and enabledFlag are public keys, so a caller can extend an OptionSet from buildState
     * with them before calling applyState; buildState itself puts only firstKey and secondKey.
     */
    public final ValueHolder sorter;
    public final ValueHolder enabledFlag;
    private final ManagedPanel panel;
    final JComboBox combo;
    private final JLabel label;
    ValueHolder3 itemsSource;
    ValueHolder3 selectedSource;
    ValueHolder3 enabledSource;
    ValueSource2 listSource;
    /**
     * Count of trims in progress in syncSelection; it returns to its former value after each trim,
     * even if a removal throws.
     */
    int updateDepth;
    final ItemListener itemListener;
    private final ShowingBinder labelBinder;
    private final ShowingBinder enabledBinder;
    private final ShowingBinder listBinder;
    /**
     * A FalsePublisher whose value is set through matches by the constructor and by applyEnabled;
     * it is one input of the combined condition built in applyState.
     */
    private ValueSource2 fallbackSource;
    private final ShowingBinder sizeBinder;
    private final ShowingBinder labelVisibility;
    private final ShowingBinder selectionBinder;

    /**
     * Starts a fresh OptionSet with the item source under firstKey and the selected-value source
     * under secondKey, and nothing else.
     */
    public final OptionSet buildState(ValueSource2 valuesource2, ValueSource2 valuesource2_1)
    {
        OptionSet state;
        return (state = new OptionSet()).with(firstKey, valuesource2).with(secondKey, valuesource2_1);
    }

    public ComboBoxField()
    {
        this((String)null);
    }

    public ComboBoxField(StringComposer stringcomposer)
    {
        // A composer's text gets a trailing colon for the label, so a composer joining to "Name"
        // labels the field "Name:"; a null composer gives no label.
        this(stringcomposer == null ? null : new StringBuffer().append(stringcomposer.join(new String[0])).append(":").toString());
    }

    public ComboBoxField(String s)
    {
        secondKey = new ValueHolder(null);
        firstKey = new ValueHolder(null);
        converterKey = new ValueHolder(ConditionSpec.EMPTY);
        sorter = new ValueHolder(new ConstantValue(new HashMap(), (byte)0));
        enabledFlag = new ValueHolder(CalendarFormatter.toBoolean(false));
        panel = new ManagedPanel();
        combo = new FilteredComboBox(this);
        itemsSource = new ValueHolder3(null);
        selectedSource = new ValueHolder3(null);
        enabledSource = new ValueHolder3(CalendarFormatter.toBoolean(true));
        itemListener = new ModeChangeListener(this);
        enabledBinder = new ShowingBinder();
        fallbackSource = new FalsePublisher(this);
        sizeBinder = new ShowingBinder();
        labelVisibility = new ShowingBinder();
        selectionBinder = new ShowingBinder();
        // The fallback starts at true, so it does not hold back the combined condition in
        // applyState until applyEnabled or setDisabled passes false.
        fallbackSource.matches(CalendarFormatter.toBoolean(true));
        combo.setFont(PortalLookAndFeel.getDefaultFont());
        ListCellRenderer listcellrenderer = combo.getRenderer();
        // The original renderer is wrapped, not replaced, and the wrapper reads the same holders
        // that applyState fills.
        combo.setRenderer(new ComboRenderer(listcellrenderer, itemsSource, enabledSource, selectedSource));
        panel.setLayout(new FormLayout());
        // Without text no label is made, and every label accessor then returns null.
        if(s == null)
            label = null;
        else
        {
            label = new JLabel(s);
            label.setLabelFor(combo);
            label.setFont(PortalLookAndFeel.getDefaultFont());
            panel.add(label, (new GridConstraints(0, 0, (byte)0)).alignLabel().insets(0, 0, 0, 6).build());
            label.setEnabled(false);
        }
        panel.add(combo, (new GridConstraints(1, 0, (byte)0)).fillHorizontal().expand().build());
        labelBinder = new ShowingBinder();
        listBinder = new ShowingBinder();
        combo.addFocusListener(new FocusRefreshListener(this));
        combo.setEnabled(false);
    }

    public ComboBoxField(String s, IndexedSource indexedsource, ValueSource2 valuesource2)
    {
        this(s);
        // The IndexedSource is adapted into an item-list source through ListScalarAdaptor, as
        // setIndexedSource also does.
        setSource(new ListScalarAdaptor(indexedsource), valuesource2);
    }

    public ComboBoxField(String s, ValueSource2 valuesource2, ValueSource2 valuesource2_1)
    {
        this(s);
        setSource(valuesource2, valuesource2_1);
    }

    /** the selected value first, then the items, as ComboBoxField(String, IndexedSource, ValueSource2). */
    public ComboBoxField(String s, ValueSource2 valuesource2, IndexedSource indexedsource)
    {
        this(s, indexedsource, valuesource2);
    }

    /** binds the item list and the selected value, as setSource. */
    public final void bind(ValueSource2 valuesource2, ValueSource2 valuesource2_1)
    {
        setSource(valuesource2, valuesource2_1);
    }

    /** binds the item list and the selected value, enabled while the Boolean flag is true. */
    public final void bind(ValueSource2 valuesource2, ValueSource2 valuesource2_1, ValueSource2 flag)
    {
        setSourceWithFlag(valuesource2, valuesource2_1, flag);
    }

    /** binds the item list and the selected value, as setSource. */
    public final void bindItems(ValueSource2 valuesource2, ValueSource2 valuesource2_1)
    {
        setSource(valuesource2, valuesource2_1);
    }

    public final void setIndexedSource(IndexedSource indexedsource, ValueSource2 valuesource2)
    {
        setSource(new ListScalarAdaptor(indexedsource), valuesource2);
    }

    public final void setSource(ValueSource2 valuesource2, ValueSource2 valuesource2_1)
    {
        setSourceWithFlag(valuesource2, valuesource2_1, ConstantValue.TRUE);
    }

    public final void setSourceWithFlag(ValueSource2 valuesource2, ValueSource2 valuesource2_1, ValueSource2 valuesource2_2)
    {
        // The condition is passed through ConditionSpec.trimValue and the Boolean under
        // enabledFlag is false; setLiteral differs only in keeping the condition as given and
        // putting true.
        applyState(buildState(valuesource2, valuesource2_1).with(converterKey, ConditionSpec.trimValue(valuesource2_2)).with(enabledFlag, CalendarFormatter.toBoolean(false)));
    }

    public final void setLiteral(ValueSource2 valuesource2, ValueSource2 valuesource2_1, ValueSource2 valuesource2_2)
    {
        applyState(buildState(valuesource2, valuesource2_1).with(converterKey, valuesource2_2).with(enabledFlag, CalendarFormatter.toBoolean(true)));
    }

    public final void applyState(OptionSet state)
    {
        // Each entry is cast straight to ValueSource2 or Boolean, so the OptionSet must hold those
        // types under these keys; buildState plus setSourceWithFlag or setLiteral supply firstKey,
        // secondKey, converterKey and enabledFlag.
        ValueSource2 valuesource2 = (ValueSource2)state.get(firstKey);
        ValueSource2 valuesource2_1 = (ValueSource2)state.get(secondKey);
        ValueSource2 valuesource2_2 = (ValueSource2)state.get(converterKey);
        ValueSource2 valuesource2_3 = (ValueSource2)state.get(sorter);
        boolean flag = ((Boolean)state.get(enabledFlag)).booleanValue();
        itemsSource.setValue(valuesource2);
        listSource = valuesource2_1;
        // selectedSource receives the sorter entry, not the selected value; the selected value is
        // kept in listSource, which syncSelection and commitText read.
        selectedSource.setValue(valuesource2_3);
        // Three binders each watch one source: the sorter entry with a NoOpUpdater, the item list
        // with a RefreshUpdater and the selected value with a ResetUpdater.
        enabledBinder.bind((Observable)selectedSource.getValue(), combo, new NoOpUpdater(this));
        labelBinder.bind((Observable)itemsSource.getValue(), combo, new RefreshUpdater(this));
        listBinder.bind(valuesource2_1, combo, new ResetUpdater(this));
        // The combined condition is a LogicalAnd over three inputs: the fallback flag, an
        // AllTrueAggregator over the item list and the selected value, and the negated converter
        // condition.
        FunctionPublisher functionpublisher = new FunctionPublisher(new LogicalAnd(), fallbackSource, new FunctionPublisher(new AllTrueAggregator(), (PublishedValue2)itemsSource.getValue(), listSource), ConditionSpec.negateValue(valuesource2_2));
        selectionBinder.bind(functionpublisher, combo, new ValueUpdater(this, functionpublisher));
        // The Boolean from the OptionSet and the length of the converter condition go to bindPair
        // for the combo and, when a label exists, for the label too.
        ShowingBinder.bindPair(sizeBinder, functionpublisher, panel, combo, flag, ConditionSpec.lengthOf(valuesource2_2));
        if(label != null)
        {
            ShowingBinder.bindPair(labelVisibility, functionpublisher, panel, label, flag, ConditionSpec.lengthOf(valuesource2_2));
            TreeDialog.bind(label, (PublishedValue2)itemsSource.getValue());
        }
        TreeDialog.bind(combo, listSource, valuesource2);
    }

    /**
     * Handles three cases. With no selected value, the selection is cleared. With a value inside
     * the item list, that value is selected and trailing combo items missing from the list are
     * removed. Otherwise the value is added to the combo if it is absent and then selected, so a
     * value outside the list still shows.
     */
    final void syncSelection()
    {
        if(listSource == null || !listSource.hasValue())
        {
            combo.setSelectedItem(null);
            return;
        }
        Object obj = listSource.getValue();
        if(itemsSource.getValue() != null && ((ValueSource2)itemsSource.getValue()).hasValue() && ((List)((ValueSource2)itemsSource.getValue()).getValue()).contains(obj))
        {
            combo.setSelectedItem(obj);
            List list = (List)((ValueSource2)itemsSource.getValue()).getValue();
            try
            {
                this.updateDepth++;
                // The trim walks from the end and stops at the first item that is in the list.
                // Example: list [A, B] and combo [A, B, X, Y] removes Y and then X; combo [A, X,
                // B] removes nothing because B is last.
                for(int i = combo.getItemCount() - 1; i >= 0 && !list.contains(combo.getItemAt(i)); i--)
                    combo.removeItemAt(i);

            }
            finally
            {
                // Lowered in finally, so updateDepth returns to its former value even when a
                // removal throws.
                this.updateDepth--;
            }
            return;
        }
        boolean flag = false;
        // The equality scan keeps an outside value from being added twice when syncSelection runs
        // again for the same value.
        for(int j = 0; j < combo.getItemCount(); j++)
            if(!obj.equals(combo.getItemAt(j)))
                continue;
            else
            {
                flag = true;
                break;
            }

        if(!flag)
            combo.addItem(obj);
        combo.setSelectedItem(obj);
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    /** the combo alone, for layouts that place the label and the combo apart. */
    public final JComboBox getComboBox()
    {
        return combo;
    }

    /**
     * getEditor, getField, getWidget and getFieldComponent all return the combo itself, not
     * combo.getEditor(); getComponent and getPanel return the panel that includes the label.
     */
    public final JComponent getEditor()
    {
        return combo;
    }

    public final JComponent getField()
    {
        return combo;
    }

    public final JComponent getWidget()
    {
        return combo;
    }

    public final JComponent getFieldComponent()
    {
        return combo;
    }

    public final JLabel getLabelComponent()
    {
        return label;
    }

    public final JLabel getTitleLabel()
    {
        return label;
    }

    public final JComponent getPanel()
    {
        return panel;
    }

    /** shows or hides the label and the combo together. */
    public final void setVisible(boolean flag)
    {
        setShown(flag);
    }

    /** reloads the items when they differ from the item list, then shows the selected value. */
    final void refresh()
    {
        // Without an item source there is nothing to load, so this returns before reloadItems,
        // which casts and queries that source.
        if(itemsSource.getValue() == null)
            return;
        reloadItems(this);
        syncSelection();
    }

    /** pushes the typed text of an editable combo to the selected value source. */
    static void commitText(ComboBoxField comboboxfield)
    {
        // Nothing is pushed for a non-editable combo, before a selected-value source is bound, or
        // when the editor holds null.
        if(!comboboxfield.combo.isEditable() || comboboxfield.listSource == null)
            return;
        Object obj = comboboxfield.combo.getEditor().getItem();
        if(obj != null)
            comboboxfield.listSource.matches(obj);
    }

    public final void addSelectionListener(ActionListener actionlistener)
    {
        combo.addActionListener(actionlistener);
    }

    public final JComboBox getCombo()
    {
        return combo;
    }

    public final JLabel getLabel()
    {
        return label;
    }

    public final void setShown(boolean flag)
    {
        if(label != null)
            label.setVisible(flag);
        combo.setVisible(flag);
    }

    public final void setCellRenderer(ListCellRenderer listcellrenderer)
    {
        combo.setRenderer(listcellrenderer);
    }

    public final void applyEnabled(boolean flag)
    {
        // Changes only the fallback input of the combined condition; the enabled state of the
        // combo itself is left to setDisabled.
        fallbackSource.matches(CalendarFormatter.toBoolean(flag));
    }

    /**
     * The flag is inverted once for the panel, the combo and the fallback input, so
     * setDisabled(true) disables both components and sets the fallback to false.
     */
    public final void setDisabled(boolean flag)
    {
        panel.setEnabled(!flag);
        combo.setEnabled(!flag);
        applyEnabled(!flag);
    }

    /** the partner is chosen on the other side, so the combo is disabled while this side is primary. */
    public final void setPrimary(boolean flag)
    {
        setDisabled(flag);
    }

    public final void setMnemonic(char c)
    {
        // Without a label the mnemonic is dropped, because nothing else receives it.
        if(label != null)
            label.setDisplayedMnemonic(c);
    }

    /**
     * The width becomes the pixel width of i copies of "w" in the combo's font, and the current
     * preferred height is kept; setColumns(3) measures "www".
     */
    public final void setColumns(int i)
    {
        int j = (combo.getPreferredSize()).height;
        StringBuffer stringbuffer = new StringBuffer();
        for(int k = 0; k < i; k++)
            stringbuffer.append("w");

        Rectangle2D rectangle2d = combo.getFontMetrics(combo.getFont()).getStringBounds(stringbuffer.toString(), combo.getGraphics());
        combo.setPreferredSize(new Dimension(rectangle2d.getBounds().width, j));
    }

    static void scheduleReload(ComboBoxField comboboxfield)
    {
        // Runs nothing now; a SelectionPusher for this field is handed to Dispatcher.dispatch.
        Dispatcher.dispatch(new SelectionPusher(comboboxfield));
    }

    // reloads the combo items when they differ from the current item list
    static void reloadItems(ComboBoxField comboboxfield)
    {
        // The item source must already be set, because it is cast and queried without a null
        // check; refresh makes that check before calling.
        if(((ValueSource2)comboboxfield.itemsSource.getValue()).hasValue())
        {
            boolean flag;
            // The items count as changed when the sizes differ or when any position differs,
            // compared null-safely; list [A, B] against combo items [A, C] differs at index 1.
            if(((List)((ValueSource2)comboboxfield.itemsSource.getValue()).getValue()).size() == comboboxfield.combo.getItemCount())
            {
                List list = (List)((ValueSource2)comboboxfield.itemsSource.getValue()).getValue();
                flag = false;
                for(int i = 0; i < list.size(); i++)
                    if(comboboxfield.combo.getItemAt(i) == null ? list.get(i) != null : !comboboxfield.combo.getItemAt(i).equals(list.get(i)))
                    {
                        flag = true;
                        break;
                    }

            } else
            {
                flag = true;
            }
            // A selected value that changed while the items stayed is shown by the same reload.
            Object selected = comboboxfield.listSource == null ? null : comboboxfield.listSource.getValue();
            if(flag || (selected == null ? comboboxfield.combo.getSelectedItem() != null : !selected.equals(comboboxfield.combo.getSelectedItem())))
            {
                // The item listener is removed while the combo is emptied and refilled and is
                // added back only after syncSelection, so none of these intermediate changes reach
                // it.
                comboboxfield.combo.removeItemListener(comboboxfield.itemListener);
                comboboxfield.combo.removeAllItems();
                List list1 = (List)((ValueSource2)comboboxfield.itemsSource.getValue()).getValue();
                for(Iterator iterator = list1.iterator(); iterator.hasNext();)
                    comboboxfield.combo.addItem(iterator.next());

                comboboxfield.syncSelection();
                comboboxfield.combo.addItemListener(comboboxfield.itemListener);
            }
        }
    }
}
