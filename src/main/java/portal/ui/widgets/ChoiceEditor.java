/*
 * Edits one choice from a list of options through a ChoiceField, backed by a ConfigurableValue2
 * selector that holds the chosen value and an integer bound. The field's reset and apply callbacks
 * lead to reset and choose. Both run a TimeChooserDialog through applyChoice to set the bound, and
 * choose then stores the value. The selector's refresh callback leads to refreshUi, which paints
 * the selected and default texts back onto the field. setSelector must be called before choose or
 * reset, because they use the selector without a null check.
 */
package portal.ui.widgets;

import java.util.Arrays;

import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

import unnamed.CacheTimeout;
import unnamed.CalendarFormatter;
import portal.ui.widgets.ChoiceField;
import unnamed.ConfigurableValue2;
import unnamed.IntHolder;

import wmt.common.app.AppPreferences;
import wmt.common.framework.ControlTimerState;
import wmt.common.gui.views.TimeChooserDialog;
import wmt.common.gui.views.ViewException;

public final class ChoiceEditor implements ComponentProvider {
    /**
     * The visible field; its reset and apply callbacks point back at this editor, so the editor
     * and the field reference each other.
     */
    private final ChoiceField binding;
    /**
     * Set only by setSelector; until then the private getters return null.
     */
    ConfigurableValue2 selector;
    /**
     * Compared by reference, not with equals, in choose, applyChoice and refreshUi to tell the
     * initial choice apart from every other value.
     */
    private final Object initialValue;
    private boolean strict;

    /**
     * Wraps the array in a constant list source and builds a non-strict editor.
     */
    public ChoiceEditor(Object[] entries, Object initialValue) {
        this(new ConstantValue(Arrays.asList(entries), (byte) 0),
                           initialValue, false);
    }

    /**
     * Builds a strict editor over the array, wrapped as a constant list source.
     */
    public ChoiceEditor(Object[] entries, Object initialValue,
                        boolean auto) {
        this(new ConstantValue(Arrays.asList(entries), (byte) 0),
                           initialValue, true);
    }

    /**
     * Creates the field with the options, the initial value and the strictness as a Boolean, then
     * installs reset and apply callbacks that route back into this editor.
     */
    private ChoiceEditor(ValueSource2 options, Object initialValue,
                         boolean strict) {
        this.strict = false;
        this.strict = strict;
        this.initialValue = initialValue;
        this.binding = new ChoiceField(options, initialValue,
                                      CalendarFormatter.toBoolean(strict));
        this.binding.setResetAction(new EditorResetAction(this));
        this.binding.setApplyAction(new EditorApplyAction(this));
    }

    public ChoiceEditor(ValueSource2 entries, Object initialValue) {
        this(entries, initialValue, false);
    }

    /**
     * Reruns the dialog without forcing a prompt. A ViewException is swallowed, so the field is
     * refreshed whether or not a new bound was stored.
     */
    public void reset() {
        try {
            this.applyChoice(false);
        } catch (ViewException e) {
        }

        this.refreshUi();
    }

    /**
     * A value other than the initial one first gets a bound through applyChoice with force; if
     * that throws ViewException, only the UI is refreshed and the value is not stored. Choosing
     * the initial value while another value is selected resets the bound to zero without a dialog.
     * Choosing the initial value when it is already selected only refreshes.
     */
    public void choose(Object selection) {
        if (selection != this.initialValue) {
            try {
                this.applyChoice(true);
            } catch (ViewException e) {
                this.refreshUi();
                return;
            }

            this.selector.setValue(selection);
        } else if (this.getSelectedValue() != this.initialValue) {
            this.selector.setBound(IntHolder.ZERO);
            this.selector.setValue(selection);
        }

        this.refreshUi();
    }

    private Object getSelectedValue() {
        return this.selector == null ? null : this.selector.getValue();
    }

    final Object getBoundValue() {
        return this.binding == null ? null : this.binding.getValue();
    }

    private IntHolder getSelectedIndex() {
        return this.selector == null ? null : this.selector.getSelectedIndex();
    }

    private IntHolder getDefaultIndex() {
        return this.selector == null ? null : this.selector.getDefaultIndex();
    }

    /**
     * Gets an index from a TimeChooserDialog and stores it as the selector's bound. The dialog is
     * disposed in finally even when it throws. Non-strict with force uses promptForTime; every
     * other case uses chooseTime.
     */
    private void applyChoice(boolean force) throws ViewException {
        TimeChooserDialog viewer = new TimeChooserDialog(this.strict);
        try {
            int currentPortSetIndex;

            if (!this.strict && force) {
                currentPortSetIndex = viewer.promptForTime();
            } else {
                currentPortSetIndex = viewer.chooseTime();
            }

            // In non-strict mode, when the selected and bound values are both still the initial
            // value and the selected index differs from the preference default, the dialog result
            // is dropped in favour of the current index, so the bound keeps its value.
            if (!this.strict && this.getSelectedIndex().intValue() != AppPreferences
                    .getPortSetDefault() && this.getSelectedValue() == this.initialValue
                    && this.getBoundValue() == this.initialValue) {
                currentPortSetIndex = this.getSelectedIndex().intValue();
            }

            this.selector.setBound(new IntHolder(currentPortSetIndex));
        } finally {
            viewer.dispose();
        }
    }

    public JComponent getComponent() {
        return this.binding;
    }

    public void setSelector(ConfigurableValue2 selector) {
        this.selector = selector;
        this.binding.bind(this.selector,
                                   new EditorRefreshAction(this));
    }

    /**
     * If the field is not ready, it is cleared and the default is hidden. Otherwise nothing
     * happens when there is no selected index. The field selects the current value only when the
     * selector has a default or a nonzero index and the default index is nonzero; in every other
     * case the selection is cleared.
     */
    final void refreshUi() {
        if (!this.binding.isReady()) {
            this.binding.clear();
            this.binding.hideDefault();
        } else {
            IntHolder index;

            if ((index = this.getSelectedIndex()) == null) {
                return;
            }

            if (this.selector.hasDefault() || index.intValue() != 0) {
                if (this.getDefaultIndex().intValue() != 0) {
                    this.binding.select(this
                        .getSelectedValue());
                } else {
                    this.binding.clearSelection();
                }
            } else {
                this.binding.clearSelection();
            }

            // Index 0 is shown as unset. Any other index is shown with the selected value
            // formatted both ways and is flagged when it is -1.
            if (index.intValue() == 0) {
                this.binding.showUnset();
            }

            Object selectedValue = this.getSelectedValue();

            if (index.intValue() != 0) {
                this.binding.showSelected(isUndefined(index),
                                           ControlTimerState.formatValue(selectedValue,
                                                                          index
                                                                              .intValue(),
                                                                          false),
                                           ControlTimerState.formatValue(selectedValue,
                                                                          index
                                                                              .intValue(),
                                                                          true));
            }

            if (this.selector.hasDefault()) {
                IntHolder defaultIndex = this.getDefaultIndex();

                // The indices are compared by reference to the CacheTimeout constants. When the
                // selected index is not IMMEDIATE, the default index is DAILY and neither the
                // selector value nor the bound value is the initial one, the selected index is
                // shown as the default.
                if (this.getSelectedIndex() != CacheTimeout.IMMEDIATE
                        && this.selector.getDefaultIndex() == CacheTimeout.DAILY
                        && this.selector.getValue() != this.initialValue
                        && this.getBoundValue() != this.initialValue) {
                    defaultIndex = this.getSelectedIndex();
                }

                this.binding.showDefault(isUndefined(defaultIndex),
                                           ControlTimerState.formatValue(selectedValue,
                                                                          defaultIndex
                                                                              .intValue(),
                                                                          false),
                                           ControlTimerState.formatValue(selectedValue,
                                                                          defaultIndex
                                                                              .intValue(),
                                                                          true));
            } else {
                this.binding.hideDefault();
            }
        }
    }

    /**
     * Casts to Number, so a non-Number argument throws ClassCastException and null throws
     * NullPointerException; the result is true only for -1.
     */
    public static boolean isUndefined(Object index) {
        return ((Number) index).intValue() == -1;
    }

    public Object getInitialValue() {
        return this.initialValue;
    }

    /** Same as isUndefined: the index -1. */
    public static boolean isNone(Object index) {
        return isUndefined(index);
    }

    /** The following bind the editor to its selector, as setSelector. */
    public void setModel(ConfigurableValue2 selector) {
        this.setSelector(selector);
    }

    public void setBinding(ConfigurableValue2 selector) {
        this.setSelector(selector);
    }

    public void bind(ConfigurableValue2 selector) {
        this.setSelector(selector);
    }

    public void setValue(ConfigurableValue2 selector) {
        this.setSelector(selector);
    }
}
