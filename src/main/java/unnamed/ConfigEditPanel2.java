/*
 * Builds a single-row Swing form and later binds it to publishers taken from a Scope and the
 * LineConfigPanel model. The form holds a source combo, a tributaries combo, a link label, a value
 * label and an icon. The constructor only creates and lays out the components, so bindModel must
 * run afterwards to give them data. In bindModel, a licence-labelled publisher feeds the left
 * combo's sorter, and a SelectionOperator over a SignalSource and the primary planner source
 * becomes the left combo's value. The right combo reads the model's flag and selected sources, a
 * LookupFunction result drives the value label, and two HierarchyWatcher fields watch derived
 * publishers.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComboBoxField;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import syviza.definition.FeatureLicense;

final class ConfigEditPanel2 implements ComponentProvider {
    private final JPanel panel;
    private final JLabel iconLabel;
    private HierarchyWatcher leftPane;
    private HierarchyWatcher rightPane;
    private final ComboBoxField leftToolbar;
    private final ComboBoxField rightToolbar;
    private final LabelWidget actionBar;
    /**
     * Shared with bindModel, which reads uiSource, flagSource, selectedSource, tableSource and
     * publisherFactory from it.
     */
    final LineConfigPanel model;

    public ConfigEditPanel2(LineConfigPanel lineConfigPanel) {
        model = lineConfigPanel;
        panel = new JPanel(new FormLayout());
        iconLabel = new JLabel();
        leftPane = new HierarchyWatcher();
        rightPane = new HierarchyWatcher();
        leftToolbar = new ComboBoxField(LocalizedText.sourceLabel.join());
        rightToolbar = new ComboBoxField(LocalizedText.tributariesColon.join());
        actionBar = new LabelWidget();
        ShowingBinder showingBinder = new ShowingBinder();
        LinkLabelPanel fuilabel = new LinkLabelPanel(null, "ConfEditCircuits");
        rightToolbar.setCellRenderer(new PortListCellRenderer());
        fuilabel.setHighlightedText(LocalizedText.requiredBusTypeColon.join(),
            LocalizedText.requiredBusTypeColon.join());
        iconLabel.setIcon(Icons.defaultSource.iconFor(this, false));
        iconLabel.setToolTipText(LocalizedText.settingIncompatibleTerminalBus.join());
        // Every component sits in grid row 0, in columns 0 to 6 from left to right. The 20-pixel
        // left insets on columns 2 and 4 separate the tributaries group and the link label from
        // the combo before each of them.
        panel.add(leftToolbar.getLabel(), new GridConstraints(0, 0, (byte) 0).insets(5, 0, 0, 10).build());
        panel.add(leftToolbar.getCombo(), new GridConstraints(1, 0, (byte) 0).build());
        panel.add(rightToolbar.getLabel(), new GridConstraints(2, 0, (byte) 0).insets(5, 20, 0, 10).build());
        panel.add(rightToolbar.getCombo(), new GridConstraints(3, 0, (byte) 0).build());
        panel.add(fuilabel, new GridConstraints(4, 0, (byte) 0).insets(5, 20, 0, 10).build());
        panel.add(this.actionBar.getComponent(),
            new GridConstraints(5, 0, (byte) 0).insets(5, 0, 0, 10).build());
        panel.add(iconLabel, new GridConstraints(6, 0, (byte) 0).build());
    }

    public final void bindModel(Scope scope) {
        ValueSource2 featureSourceWalVar = (new PublisherBuilder(scope))
            .labelledPublisher(FeatureLicense.ETHERNET_OVER_TDM);
        FunctionPublisher mergedTablePubVar = new FunctionPublisher(
            new MapValueFunction(this, featureSourceWalVar), featureSourceWalVar);
        ValueSource2 uiSourceWalVar = OperationPlanner.buildPrimary(scope);
        SignalSource signalSourceWalVar = new SignalSource(scope);
        ValueSource2 optionalValueWalVar = OperationScalar
            .wrap(new SelectionOperator(this, signalSourceWalVar, uiSourceWalVar));
        // The left combo's state bundles the model's uiSource with the selection operator as its
        // value, the licence-based publisher as its sorter, and a constant true enabled flag.
        leftToolbar.applyState(leftToolbar.buildState(model.uiSource, optionalValueWalVar)
            .with(leftToolbar.sorter, mergedTablePubVar)
            .with(leftToolbar.enabledFlag, CalendarFormatter.toBoolean(true)));
        // The same SignalSource instance that feeds the selection operator also supplies the right
        // combo's items from model.flagSource, so both combos read one signal source.
        rightToolbar.setSource(signalSourceWalVar.keysFrom(model.flagSource), model.selectedSource);
        FunctionPublisher filteredItemFuncVar = new FunctionPublisher(
            new LookupFunction(this), model.selectedSource, model.flagSource,
            model.publisherFactory.asPublisher());
        actionBar.bindValue(filteredItemFuncVar);
        // The filtered-item publisher is passed both to the ContainsNotFunction and as an input
        // next to model.tableSource.
        FunctionPublisher subSomethingVar = new FunctionPublisher(
            new ContainsNotFunction(this, filteredItemFuncVar), model.tableSource, filteredItemFuncVar);
        leftPane.watchExcluding(subSomethingVar, panel, iconLabel);
        FunctionPublisher addBoxesVar = new FunctionPublisher(
            new MultiItemFunction(this), model.uiSource);
        rightPane.watchExcluding(addBoxesVar, panel, leftToolbar.getCombo(), leftToolbar.getLabel());
    }

    @Override
    public final JComponent getComponent() {
        return panel;
    }
}
