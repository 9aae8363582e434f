/*
 * Keeps a ModelHolder's ProtectionMode in line with what a ReportViewContract resolves it to, and
 * answers which protection modes a topology node may take. When the holder or the preferences
 * change, the mode is replaced by its resolved form if the two differ. The PortTableFactory is
 * refreshed if the preferences report a change, and listeners are notified. The selection rules
 * combine the ModeSettings filter, the ResourceState run state and the preferences.
 */
package wmt.common.components;

import unnamed.ConfigProvider;
import unnamed.ContextValidator;
import unnamed.HierarchyNode;
import unnamed.ModeSettings;
import unnamed.ModelHolder;
import unnamed.PortTableFactory;
import wmt.common.framework.ProtectionMode;
import unnamed.PublisherSource;
import unnamed.ReportViewContract;
import unnamed.ResourceState;
import unnamed.RunState;

import wmt.common.framework.TopologyNode;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;
import wmt.common.framework.ServiceModel;

public final class StatusComponent extends ServiceModel implements SelectionSource {

    protected void onMonitoredModelChange(ModelChangeEvent evt) {
        ProtectionMode ph = model.reportFailure();
        ProtectionMode nh = preferences.resolve(ph);
        if (nh != ph) {
            model.setModel(nh);
        }
        if (preferences.hasChanged()) {
            monitor.refresh();
        }
        notifyModelChangeListeners();
    }

    public PortTableFactory getModel() {
        return monitor;
    }

    public boolean isSelectable(TopologyNode node) {
        if (filter.accepts(ProtectionMode.STANDARD, node) || filter.accepts(ProtectionMode.EXTENDED, node)) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order. Extended modes depend only on the filter. In the RESTRICTED state only
     * restricted modes pass; otherwise restricted modes fail. In the UNRESTRICTED state a mode
     * passes only if the preferences resolve it to itself, and in any other state every mode but
     * RESERVED and BLOCKED passes.
     */
    public boolean canSelect(ProtectionMode ph, TopologyNode node) {
        if (ph.isExtended()) {
            return filter.accepts(ProtectionMode.EXTENDED, node);
        }
        if (settings.getState() == RunState.RESTRICTED) {
            return ph.isRestricted();
        }
        if (ph.isRestricted()) {
            return false;
        }
        if (settings.getState() == RunState.UNRESTRICTED) {
            return preferences.resolve(ph) == ph;
        }
        if (ph == ProtectionMode.RESERVED || ph == ProtectionMode.BLOCKED) {
            return false;
        }
        return true;
    }

    /**
     * True in the UNRESTRICTED run state, or while the filter reports a pending state.
     */
    public boolean isEmpty() {
        return settings.getState() == RunState.UNRESTRICTED || filter.getPending();
    }

    /**
     * Failure detection is supported while its settings are available and name a mode.
     */
    public boolean isFailureDetectionSupported() {
        return filter.isServiceAvailable() && filter.getMode() != null;
    }

    public ProtectionMode getRoot() {
        return model.reportFailure();
    }

    public void setRoot(ProtectionMode ph) {
        model.setModel(ph);
    }

    /**
     * acf, aaa and rlandlord are not in the null check. Only the holder and the preferences are
     * monitored, so a change of the filter or the run state alone does not trigger
     * onMonitoredModelChange.
     */
    public StatusComponent(DataSource env, ResourceState srs, ModelHolder srh, ModeSettings acf, ReportViewContract p, ConfigProvider fci, HierarchyNode aaa, PublisherSource rlandlord) {
        super(env);
        this.model = srh;
        ContextValidator.requireNonNullElements(new Object[] { srh, srs, p, fci });
        this.preferences = p;
        this.settings = srs;
        monitor = PortTableFactory.create(aaa, rlandlord);
        filter = acf;
        addServiceDependencies(srh);
        addServiceDependencies(filter);
        addServiceDependencies(preferences);
        addMonitoredModel(srh);
        addMonitoredModel(preferences);
    }

    final private ModelHolder model;

    final private ModeSettings filter;

    final private PortTableFactory monitor;

    final private ReportViewContract preferences;

    final private ResourceState settings;

}
