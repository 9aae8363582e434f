/*
 * Monitors a unit's primary, secondary and protection components together with its report
 * contract, and exposes a single view whose kind depends on whether the unit is configurable and
 * standalone. Each component is shown through its own named content delegate. Changes to the
 * monitored contract or protection component make the chosen view update itself.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.DataSource;
import wmt.common.framework.ModelNode;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.MonitoringService;
import wmt.common.framework.UnitType;

public final class ViewContext extends MonitoringService implements TitledComponent {
    static final String thisUnitLabel = LocalizedText.thisUnit.join(new String[0]);
    static final String partnerUnitLabel = LocalizedText.partnerUnit.join(new String[0]);
    private BaseView view;
    final ContentPanel protectionDelegate = new ContentPanel();
    final ContentPanel primaryDelegate = new ContentPanel();
    final ContentPanel secondaryDelegate = new ContentPanel();
    final ReportViewContract contract;
    final TitledComponent primaryComponent;
    final TitledComponent secondaryComponent;
    final TitledComponent protectionComponent;
    final ModelNode node;
    /** The suffixes that mark a value as this unit's or the partner unit's. */
    static final String NAME_SUFFIX = thisUnitLabel;
    static final String VALUE_SUFFIX = partnerUnitLabel;
    /** The delegates under the names the views give them. */
    final ContentPanel component = primaryDelegate;
    final ContentPanel generalPanel = protectionDelegate;
    final ContentPanel linePanel = primaryDelegate;
    final ContentPanel tributaryPanel = secondaryDelegate;
    /** The components and the contract under the names the views give them. */
    final TitledComponent firstView;
    final TitledComponent secondView;
    final TitledComponent titleSource;
    final TitledComponent secondaryModel;
    final ReportViewContract primaryModel;

    /**
     * Delegates are filled before the view is chosen, so they already hold their content when the
     * view receives this context. A configurable standalone unit gets the tabbed configuration
     * panel and must have no secondary component. A configurable unit of any other type gets the
     * disabled panel. A non-configurable unit gets the protection panel when a secondary component
     * exists, and the disabled panel otherwise.
     */
    public ViewContext(DataSource dataSource, TitledComponent primaryComponent,
            TitledComponent secondaryComponent, TitledComponent protectionComponent,
            PublisherSource publisherSource, ReportViewContract contract, ModelNode modelNode) {
        super(dataSource);
        this.primaryComponent = primaryComponent;
        this.secondaryComponent = secondaryComponent;
        this.protectionComponent = protectionComponent;
        this.node = modelNode;
        this.firstView = primaryComponent;
        this.secondView = secondaryComponent;
        this.titleSource = primaryComponent;
        this.secondaryModel = primaryComponent;
        this.primaryModel = contract;
        setAlwaysAvailable();
        addServiceDependencies(primaryComponent, false, false);
        // Only the secondary component is registered with true as the third argument; the other
        // dependencies pass false for both flags.
        addServiceDependencies(secondaryComponent, false, true);
        addServiceDependencies(protectionComponent, false, false);
        addServiceDependencies(contract, false, false);
        this.contract = contract;
        // Only the contract and the protection component are monitored, so changes to the primary
        // or secondary component alone do not trigger onMonitoredModelChange.
        addMonitoredModel(this.contract);
        addMonitoredModel(protectionComponent);
        this.primaryDelegate.setName("primaryDelegate");
        this.secondaryDelegate.setName("secondaryDelegate");
        this.protectionDelegate.setName("protectionDelegate");
        this.bindDelegate(this.primaryDelegate, primaryComponent);
        this.bindDelegate(this.secondaryDelegate, secondaryComponent);
        this.bindDelegate(this.protectionDelegate, protectionComponent);
        if (contract.isConfigurable()) {
            if (this.node.getType() == UnitType.STANDALONE) {
                assert secondaryComponent == null;
                this.view = new TabbedConfigPanel2(this, publisherSource, contract);
            } else {
                this.view = new DisabledPanel(this);
            }
        } else if (secondaryComponent != null) {
            this.view = new ProtectionPanel(this);
        } else {
            this.view = new DisabledPanel(this);
        }
    }

    public final void onPrepareService() {
        super.onPrepareService();
    }

    /**
     * A missing component leaves the delegate without content and only refreshes it.
     */
    private void bindDelegate(ContentPanel delegate, TitledComponent component) {
        if (component == null) {
            delegate.refresh();
        } else {
            delegate.setContent(component.getComponent());
        }
    }

    protected final void onMonitoredModelChange(ModelEvent monitor) {
        this.view.update();
    }

    public final JComponent getComponent() {
        return this.view;
    }

    /**
     * The title is the model node's ID, not a localized label.
     */
    public final String getTitle() {
        return this.node.getID();
    }
}
