package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.MutableTable;
import portal.publishers.PublishedValue;
import portal.publishers.ScalarListAdaptor;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.ComboBoxField;

/**
 * Modal dialog that connects a range of channels of the source connectable to the connectable
 * selected in the circuit panel: the user picks the source range, the first target channel, the
 * name the new circuits are given and the condition mapping rules; Connect adds the circuits
 * those rules give to the circuit table and closes the dialog.
 */
public final class PropertyDialog extends JDialog
{
    /** The selected target connectable, as a PortInfo. */
    ValueSource2 bindingAnchor;
    /** The source range chosen in the spinner, as a ValueSet. */
    final PublishedValue changeRelay = new PublishedValue(ValueSet.NONE);
    /** The first target channel, one-based. */
    final PublishedValue resultDescriptor = new PublishedValue(ValueHolder3.boxInt(1));
    /** The name the new circuits are numbered from. */
    final JTextField predefinedChooser = new JTextField(20);
    /** The source range spinner; its model's value is a ValueRange. */
    final JSpinner ruleTable = new JSpinner(new RangeSpinnerModel(true));
    /** The condition mapping rules the connections are made by. */
    final RuleSettings settingsStore = new RuleSettings();
    private final ComboBoxField offsetField = new ComboBoxField(LocalizedText.offset.join());
    private final JLabel header = new JLabel();

    public PropertyDialog(JFrame owner)
    {
        super(owner, "", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Builds the dialog for a source connectable and the connectable selected in the panel.
     *
     * @param title the text shown at the top and as the dialog's title
     * @param source the source connectable, as a PortInfo
     * @param target the selected target connectable, as a PortInfo
     * @param mode the terminal's circuit mode, a Mode
     * @param circuits the circuit table the new circuits are added to
     * @param usedChannels the channels in use, by connectable
     * @param maxSize the largest range the source connectable takes
     * @param freeChannels the channels still free, by connectable
     * @param settings the synch channel sizes the dialog was opened with; none of them is read here
     */
    public final void configure(String title, ValueSource2 source, ValueSource2 target, ValueSource2 mode, Table circuits, Map usedChannels, ValueSource2 maxSize, Map freeChannels, Map settings)
    {
        this.bindingAnchor = target;
        setTitle(title);
        header.setText(title);
        Map counts = countChannels(usedChannels, freeChannels);
        PortInfo from = (PortInfo) source.getValue();
        predefinedChooser.setText(from.getName());

        // The spinner starts on the first free channel of the source, within its channels.
        CircuitKey key = from.getConnectable();
        Integer count = (Integer) counts.get(key);
        int size = count == null ? 0 : count.intValue();
        Set free = freeChannels.containsKey(key) ? new TreeSet((Set) freeChannels.get(key)) : new TreeSet();
        Set used = usedChannels.containsKey(key) ? new HashSet((Set) usedChannels.get(key)) : new HashSet();
        Integer firstFree = free.isEmpty() ? null : (Integer) free.iterator().next();
        ValueSet first = firstFree == null ? ValueSet.NONE : new ValueSet(firstFree, firstFree);
        int limit = maxSize.getValue() instanceof Integer ? ((Integer) maxSize.getValue()).intValue() : size;
        ValueSet bounds = size > 0 ? new ValueSet(1, size) : ValueSet.NONE;
        ValueRange range = new ValueRange(first, bounds, limit, used, size, new PriorityBands());
        ruleTable.setEditor(new RangeSpinnerEditor((RangeSpinnerModel) ruleTable.getModel(), ruleTable));
        ruleTable.getModel().setValue(range);
        changeRelay.update(range.getRange());
        ruleTable.addChangeListener(new RangeChangeListener(this));

        offsetField.setSource(new ListScalarAdaptor(new ScalarListAdaptor(new FunctionPublisher(new ConnectionCountFunction(this, counts), target))), resultDescriptor);

        JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
        fields.add(new JLabel(LocalizedText.nameTitle.join()));
        fields.add(predefinedChooser);
        fields.add(new JLabel(LocalizedText.rangeLabel.join()));
        fields.add(ruleTable);
        fields.add(offsetField.getLabel());
        fields.add(offsetField.getCombo());

        JPanel center = new JPanel(new BorderLayout(6, 6));
        center.add(fields, BorderLayout.NORTH);
        center.add(settingsStore.panel.getComponent(), BorderLayout.CENTER);

        ActionButton connect = new ActionButton(Messages.connect, 'c');
        connect.bindCommandWithDefault(new CircuitConnector(this, source, freeChannels, (MutableTable) circuits, (Mode) mode.getValue()), ConstantValue.TRUE);
        JButton cancel = new JButton(Messages.cancel.join());
        cancel.addActionListener(new DisposeListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(connect.getComponent());
        buttons.add(cancel);

        JPanel content = new JPanel(new BorderLayout(6, 6));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        content.add(header, BorderLayout.NORTH);
        content.add(center, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        SwingUtilities.invokeLater(new PackAndCenter(this));
    }

    /**
     * The number of channels of each connectable: those in use and those free together.
     */
    static Map countChannels(Map usedChannels, Map freeChannels)
    {
        Map channels = new HashMap();
        Map[] sources = new Map[] { usedChannels, freeChannels };
        for (int i = 0; i < sources.length; i++)
        {
            for (Iterator it = sources[i].entrySet().iterator(); it.hasNext();)
            {
                Map.Entry entry = (Map.Entry) it.next();
                Set all = (Set) channels.get(entry.getKey());
                if (all == null)
                {
                    all = new HashSet();
                    channels.put(entry.getKey(), all);
                }
                all.addAll((Set) entry.getValue());
            }
        }
        Map counts = new HashMap();
        for (Iterator it = channels.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry) it.next();
            counts.put(entry.getKey(), ValueHolder3.boxInt(((Set) entry.getValue()).size()));
        }
        return counts;
    }

    /**
     * The condition mapping rules of the dialog, edited in a ConditionMappingPanel; the
     * publisher is the table of its rows.
     */
    static final class RuleSettings
    {
        final ConditionMappingPanel panel = new ConditionMappingPanel();

        final MutableTable getPublisher()
        {
            return panel.getModel();
        }
    }
}
