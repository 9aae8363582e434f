/*
 * Service component that holds a setting value, a selection and a manual flag, backed by a
 * ProbeView store. Setting the value or the selection fires an update only when it actually
 * changes, but setValue always writes the value to the store. setPair sets the value, the manual
 * flag and the selection in that order, taking the value from the store when the one given is
 * empty.
 */
package unnamed;

import wmt.common.framework.ManagedComponent;
import wmt.common.framework.ServiceComponent;
import wmt.common.framework.DataSource;

public final class SettingsComponent
    extends ServiceComponent
    implements PairAccessor, Provider, ManagedComponent {

    public Value getFirst() {
        return this.currentValue;
    }

    public void setValue(final Value newValue, final boolean force) {
        // A null current value counts as a change, and force is passed on to fireUpdate.
        if (this.currentValue == null ||
            !this.currentValue.equals(newValue)) {
            this.currentValue = newValue;
            this.fireUpdate(force);
        }
        // The store is written even when the value did not change.
        this.settingsStore.setPanel(newValue);
    }

    public Selection getSecond() {
        return this.currentSelection;
    }


    public void setManual(final boolean manual, final boolean force) {
        this.manual = manual;
        // Switching to automatic resets the value to the shared default. In setPair, an automatic
        // value is therefore followed at once by this reset.
        if (!this.manual) {
            this.setValue(SettingsComponent.defaultValue, force);
        };
    }

    public boolean isManual() {
        return this.manual;
    }

    public void setSelection(Selection newSelection, boolean force) {
        if (this.currentSelection == null ||
            !this.currentSelection.equals(newSelection)) {
            this.currentSelection = newSelection;
            this.fireUpdate(force);
        }
    }


    // an empty value is replaced by the one held in the store
    public void setPair(Value value, Selection sel) {
        if (new Value().equals(value)) {
            value = this.settingsStore.getPanel();
        }
        this.setValue(value,false);
        this.setManual(!value.isAutomatic(),false);
        this.setSelection(sel, false);
    }

    public SettingsComponent(final DataSource s, final ProbeView broker){
        super(s);
        this.settingsStore = broker;
        // The store is registered as a service dependency of this component.
        this.addServiceDependencies(broker);
    }

    /** Sets the task that reads and writes the setting on the terminal. */
    public final void setHandler(InstanceCountRequest handler) {
        this.handler = handler;
        setTask(handler);
    }

    private final ProbeView settingsStore;

    /** The task that reads and writes the setting on the terminal. */
    private InstanceCountRequest handler;

    private boolean manual = false;
    private Selection currentSelection;
    private Value currentValue;

    /**
     * One shared instance is passed on every reset to automatic.
     */
    private final static Value defaultValue = new Value();
}
