/*
 * Builds a hidden, titled form of three spinner widgets with titles and "Mbps" unit labels. bind
 * then wires each spinner to sources looked up from a PublisherSource for one hierarchy node. The
 * rate spinner reads the rateEntry lookup. The sample spinner reads column 0 of a table built by
 * EthernetSources. The limit spinner reads the speed and limit sources chained by IndexedLookup,
 * and its other arguments come from the speed passed through MicrosFunction. Two ShowingBinder
 * groups tie the unit labels to updaters driven by the speed, limit and sample sources.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.ProductReducer;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.diagnostics.ethernet.EthernetSources;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.ShowingBinder;
import portal.ui.widgets.SpinnerFieldWidget;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.MibDefinitions;

public final class RatePanel implements ComponentProvider
{

    public RatePanel()
    {
        panel = new ManagedPanel(new FormLayout());
        rateTitle = new BlinkLabel(Messages.rateTitle.join(new String[0]));
        limitTitle = new BlinkLabel(Messages.limitTitle.join(new String[0]));
        sampleTitle = new BlinkLabel(Messages.sampleTitle.join(new String[0]));
        new BlinkLabel("Mbps");
        unitLabel1 = new BlinkLabel("Mbps");
        unitLabel2 = new BlinkLabel("Mbps");
        panel.setBorder(BorderFactory.createTitledBorder(Messages.rateBorderTitle.join(new String[0])));
        rateField = new SpinnerFieldWidget();
        limitField = new SpinnerFieldWidget();
        sampleField = new SpinnerFieldWidget();
        rateField.setPreferredWidth(3);
        limitField.setPreferredWidth(3);
        sampleField.setPreferredWidth(1);
        // Grid layout: column 0 holds the titles, column 1 the spinners, and column 2 the unit
        // labels on rows 1 and 2.
        panel.add(rateTitle, GridConstraints.at(0, 0).defaultCell().build());
        panel.add(rateField.getComponent(), GridConstraints.at(1, 0).topCell().build());
        panel.add(limitTitle, GridConstraints.at(0, 1).defaultCell().build());
        panel.add(limitField.getComponent(), GridConstraints.at(1, 1).defaultCell().build());
        panel.add(unitLabel1, GridConstraints.at(2, 1).defaultCell().build());
        panel.add(sampleTitle, GridConstraints.at(0, 2).defaultCell().build());
        panel.add(sampleField.getComponent(), GridConstraints.at(1, 2).defaultCell().build());
        panel.add(unitLabel2, GridConstraints.at(2, 2).trailingCell().bottomCell().build());
        // The spacer at grid cell (4,3) fills the leftover space beyond the form's cells.
        panel.add(new SpacerPanel(), (new GridConstraints(4, 3, (byte)0)).fillCell().build());
        panel.setVisible(false);
        summaryGroup = new ShowingBinder();
        detailGroup = new ShowingBinder();
    }

    public final JComponent getComponent()
    {
        return panel;
    }

    public final void bind(PublisherSource publisherSource, HierarchyNode node)
    {
        // The Scope pairs the source with the node so EthernetSources can build the table source.
        Scope scope = new Scope(publisherSource, node);
        Table source = EthernetSources.buildSource(scope);
        PublishedTableScalar sampleSource = new PublishedTableScalar(source, 0, MibDefinitions.sampleEntry);
        ValueSource2 rateSource = publisherSource.resolveQuery(ResourceRequest.ofHolderDefault(node, MibDefinitions.rateEntry));
        // The speed source is created by ConditionGate and feeds the MicrosFunction publisher, the
        // chained lookup and both label updaters.
        ValueSource2 speedSource = ConditionGate.createForSpec(publisherSource, node);
        ValueSource2 limitSource = publisherSource.resolveQuery(ResourceRequest.ofHolderDefault(node, MibDefinitions.limitEntry));
        // This one publisher is used three times in limitField.bind, and its product with the
        // default constant, through ProductReducer, is used once more.
        FunctionPublisher functionpublisher = new FunctionPublisher(speedSource, new MicrosFunction());
        ValueSource2 chainedSource = IndexedLookup.chain(speedSource, limitSource);
        sampleField.bind(ConstantValue.defaultValue, defaultPublisher, null, sampleSource);
        // 2.55E+002D is 255.0, held in an IntHolder and passed as a constant publisher.
        rateField.bind(null, new ConstantValue(new IntHolder(2.55E+002D), (byte)0), null, rateSource);
        limitField.bind(functionpublisher, new FunctionPublisher(functionpublisher, ConstantValue.defaultValue, new ProductReducer()), functionpublisher, chainedSource);
        MbpsLabelUpdater mbpslabelupdater = new MbpsLabelUpdater(unitLabel1, speedSource, limitSource);
        summaryGroup.bindAll(mbpslabelupdater.getSources2(), unitLabel1, mbpslabelupdater);
        // The detail group watches speed, sample and limit together and updates unitLabel2 through
        // a SpeedLabelUpdater that is given this panel.
        detailGroup.bindAll(new Observable[] {
            speedSource, sampleSource, limitSource
        }, unitLabel2, new SpeedLabelUpdater(this, speedSource, limitSource, sampleSource));
    }

    private final ManagedPanel panel;
    private final BlinkLabel rateTitle;
    private final BlinkLabel limitTitle;
    private final BlinkLabel sampleTitle;
    private final BlinkLabel unitLabel1;
    final BlinkLabel unitLabel2;
    private SpinnerFieldWidget rateField;
    private SpinnerFieldWidget limitField;
    private SpinnerFieldWidget sampleField;
    /**
     * Shared constant 2 used as the second argument of sampleField.bind.
     */
    private static final ConstantValue defaultPublisher = new ConstantValue(2);
    private ShowingBinder summaryGroup;
    private ShowingBinder detailGroup;

}
