/*
 * Keeps a group of radio buttons in step with a list of options and a selected value. bind wraps
 * the option list in a holder and bindSelection adds an enabled source for one chosen option; each
 * registers with its own showing binder. The static helpers rebuild the buttons when the list's
 * names change, enable them, and select the one named by the current value, while a button press
 * writes the matching option back to the value source. Buttons and options are matched by name
 * through the buttons map.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import portal.publishers.IndexedSource;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;

import unnamed.FormLayout;
import unnamed.EnumBase;
import unnamed.ValueHolder3;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

/**
 * A group of radio buttons, one for each option of a list source.
 * 
 */
public final class OptionGroupPanel implements ActionListener, ComponentProvider {

    public OptionGroupPanel() {
    }

    public OptionGroupPanel(final IndexedSource input,
            final ValueSource2 context) {
        this.bind(input, context);
    }

    /**
     * Stores the context as both valueSource and primarySource, and puts a list adaptor over the
     * input into the selector, which the binder observes together with the value.
     */
    public final void bind(final IndexedSource input, final ValueSource2 context) {
        this.valueSource = context;
        this.primarySource = context;

        this.selector.setValue(new ListScalarAdaptor(input));

        this.sourceBinder.bindAll(new Observable[] { this.valueSource,
                (Observable) this.selector.getValue() }, this.panel, new BooleanBox(this));
    }

    /**
     * The binder here also observes valueSource and the selector's adaptor, which bind sets; the
     * chosen option is the only one whose enabled state follows this context.
     */
    public final void bindSelection(final ValueSource2 context,
            final EnumBase selection, final String tip) {
        this.enabledSource = context;
        this.secondarySource = context;
        this.selectedOption = selection;
        this.disabledTip = tip;

        this.valueBinder.bindAll(new Observable[] { this.valueSource,
                (Observable) this.selector.getValue(), this.enabledSource }, this.panel,
                new ValueMetric(this));
    }

    /**
     * Looks up the chosen option's button by name and changes nothing when none exists; a disabled
     * button shows disabledTip and an enabled one has its tooltip removed.
     */
    public final void updateEnabled() {
        String key = this.selectedOption.getName();

        boolean enabled = (Boolean) this.enabledSource.getValue();
        JRadioButton target;

        if ((target = (JRadioButton) this.buttons.get(key)) != null) {
            target.setEnabled(enabled);

            if (!enabled) {
                target.setToolTipText(this.disabledTip);
            } else {
                target.setToolTipText(null);
            }
        }
    }

    public final JComponent getComponent() {
        return this.panel;
    }

    /**
     * True switches the layout to horizontal; false switches it to vertical.
     */
    public final void setHorizontal(final boolean b) {
        // Only buttons created by a later rebuild are affected; existing buttons keep their
        // positions.
        this.vertical = !b;
    }

    @Override
    public final void actionPerformed(final ActionEvent action) {
        // selection event: copy the option named by the command
        // into the underlying source

        String command = action.getActionCommand();

        // Scans the options in order and writes the first whose name equals the command; a command
        // matching no option writes nothing.
        List values = (List) ((ValueSource2) this.selector.getValue()).getValue();

        Iterator iterator;
        EnumBase value;

        for (iterator = values.iterator(); iterator.hasNext();) {
            value = (EnumBase) iterator.next();

            if (command.equals(value.getName())) {
                this.valueSource.setValue(value);

                return;
            }
        }
    }

    // recreates the buttons when the option list no longer matches them
    static void rebuildButtons(final OptionGroupPanel owner) {
        boolean changed;

        // A rebuild is needed when the list size differs from the button count or any option name
        // has no button. Example: buttons for A and B with options [A, C] match in size, but C is
        // missing, so changed becomes true. Repeated names share one map entry, so [A, A] against
        // one button fails the size check on every call.
        if (((List) ((ValueSource2) owner.selector.getValue()).getValue()).size() == owner.buttons.size()) {
            List values = (List) ((ValueSource2) owner.selector.getValue()).getValue();
            changed = false;

            for (int index = 0; index < values.size(); index++) {
                if (owner.buttons.get(((EnumBase) values.get(index)).getName()) == null) {
                    changed = true;
                    break;
                }
            }
        } else {
            changed = true;
        }

        if (changed) {
            // Everything is replaced: the map is cleared, a fresh ButtonGroup takes the new
            // buttons, and the panel is emptied before they are added.
            owner.buttons.clear();
            owner.group = new ButtonGroup();
            owner.panel.removeAll();

            List values = (List) ((ValueSource2) owner.selector.getValue()).getValue();
            int index = 0;

            for (EnumBase option : (List<EnumBase>) values) {
                JRadioButton button = new JRadioButton(option.getName());
                button.setActionCommand(option.getName());
                button.addActionListener(owner);
                // New buttons start disabled; updateButtons enables them once the value and the
                // list are available.
                button.setEnabled(false);
                owner.group.add(button);

                // With vertical set, the running index goes into the second grid argument,
                // otherwise into the first.
                if (owner.vertical) {
                    owner.panel.add(button, new GridConstraints(0, index, (byte) 0).build());
                } else {
                    owner.panel.add(button, new GridConstraints(index, 0, (byte) 0).build());
                }

                owner.buttons.put(option.getName(), button);
                index++;
            }

            // Revalidated so the layout picks up the replaced buttons.
            owner.panel.revalidate();
        }
    }

    static void selectCurrent(final OptionGroupPanel owner) {
        // Selecting within the ButtonGroup clears the previous choice; a value with no matching
        // button leaves the selection as it is.
        String key = ((EnumBase) owner.valueSource.getValue()).getName();
        JRadioButton button;

        if ((button = (JRadioButton) owner.buttons.get(key)) != null) {
            button.setSelected(true);
        }
    }

    static void updateButtons(final OptionGroupPanel owner) {
        // Does nothing until both the value source and the option list are present and available,
        // so the panel becomes visible only then.
        if (owner.valueSource != null && owner.valueSource.isAvailable() && owner.selector != null
                && ((ValueSource2) owner.selector.getValue()).isAvailable()) {
            List values = (List) ((ValueSource2) owner.selector.getValue()).getValue();

            for (int index = 0; index < values.size(); index++) {
                JRadioButton button;

                if ((button = (JRadioButton) owner.buttons.get(((EnumBase) values.get(index)).getName())) != null) {
                    if (owner.selectedOption != null
                            && ((EnumBase) values.get(index)).getName().equals(owner.selectedOption.getName())) {
                        // The chosen option's button is enabled when there is no enabled source,
                        // or when that source is available and true; every other matched button is
                        // enabled.
                        button.setEnabled(owner.enabledSource == null
                                || owner.enabledSource.isAvailable() && (Boolean) owner.enabledSource.getValue());
                    } else {
                        button.setEnabled(true);
                    }
                }
            }

            owner.panel.setVisible(true);
        }
    }

    final ManagedPanel panel = new ManagedPanel(new FormLayout());
    ButtonGroup group = new ButtonGroup();
    /**
     * Maps each option name to its radio button; cleared and refilled together with group by
     * rebuildButtons.
     */
    Map buttons = new HashMap();

    /**
     * Holds the ListScalarAdaptor over the option list; empty until bind.
     */
    ValueHolder3 selector = new ValueHolder3(null);
    private ShowingBinder sourceBinder = new ShowingBinder();
    private ShowingBinder valueBinder = new ShowingBinder();

    ValueSource2 valueSource;
    ValueSource2 enabledSource;
    EnumBase selectedOption;

    /** The holder of the options' list source, as selector. */
    final ValueHolder3 sourceHolder = selector;
    /** The selected value, as valueSource. */
    ValueSource2 primarySource;
    /** The enabled state of the selected option, as enabledSource. */
    ValueSource2 secondarySource;

    private String disabledTip = "";

    /**
     * True by default; set through setHorizontal and read only when buttons are rebuilt.
     */
    boolean vertical = true;

    /**
     * doRebuildButtons, doSelectCurrent and doUpdateButtons only delegate to the matching static
     * helpers.
     */
    static void doRebuildButtons(final OptionGroupPanel owner) {
        rebuildButtons(owner);
    }

    static void doSelectCurrent(final OptionGroupPanel owner) {
        selectCurrent(owner);
    }

    static void doUpdateButtons(final OptionGroupPanel owner) {
        updateButtons(owner);
    }

}
