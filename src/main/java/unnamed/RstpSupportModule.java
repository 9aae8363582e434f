/*
 * Holds a single RstpCapable boolean setting tied to the RSTP-capable MIB definition, marks it
 * read-only and adds it to a binding set built on this module's model handle; isRstpCapable reads
 * the setting and getPropertyGroup hands out the set.
 */
package unnamed;

import wmt.common.framework.BaseModule;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModelHandle;
import syviza.definition.MibDefinitions;

public final class RstpSupportModule extends BaseModule implements LinkMonitor {
    private BindingSet propertyGroup = new BindingSet(new ModelHandle(this));
    private BooleanSetting rstpCapable;

    public RstpSupportModule(ContextId environment) {
        super(environment);
        this.rstpCapable = new BooleanSetting("RstpCapable", MibDefinitions.rstpCapableDefinition, new DottedValue(0), false, false, true);
        this.rstpCapable.setReadOnly(true);
        this.propertyGroup.add(this.rstpCapable);
    }

    public final boolean isRstpCapable() {
        return this.rstpCapable.isEnabled();
    }

    public final BindingSet getPropertyGroup() {
        return this.propertyGroup;
    }
}
