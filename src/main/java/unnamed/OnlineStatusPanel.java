/*
 * Builds a Swing form of protection fault status values, each with a manual-override choice
 * editor, and rebuilds it whenever the product-family setting changes. The constructor registers a
 * SettingsChangeListener built with this panel and both sources, then builds once. rebuild reads
 * the family: TX_ONLY gets three Tx labels (online, alarm, fault) and three editors, and any other
 * family gets a Tx/Rx online pair and two editors. Each layout puts a ListPanel in the header that
 * picks a diagram pattern from the combination of its status values. A settings source with no
 * value leaves the panel empty.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.NumberConverter;
import portal.ui.widgets.ChoiceEditor;
import portal.ui.widgets.ListPanel;
import portal.ui.widgets.StatusLabelPanel;
import wmt.common.framework.ContextId;
import wmt.common.framework.ProductFamily;
import syviza.definition.ParameterIds;

public final class OnlineStatusPanel implements PanelProvider {
    /**
     * The four status requests share context prot0 and the third argument 5000, and differ only in
     * the parameter id.
     */
    private final static ResourceRequest txOnlineKey = ResourceRequest.ofContextPriority(ContextId.prot0,
            ParameterIds.protFaultTxOnline, 5000);
    private final static ResourceRequest txAlarmKey = ResourceRequest.ofContextPriority(ContextId.prot0,
            ParameterIds.protFaultTxAlarm, 5000);
    private final static ResourceRequest txFaultKey = ResourceRequest.ofContextPriority(ContextId.prot0,
            ParameterIds.protFaultTxFault, 5000);
    private final static ResourceRequest rxOnlineKey = ResourceRequest.ofContextPriority(ContextId.prot0,
            ParameterIds.protFaultRxOnline, 5000);
    /**
     * Each ConnectionKey2 pairs a manual parameter with its manual-path parameter, and
     * createIndicator binds one editor to each key.
     */
    private final static ConnectionKey2 txLabelModel = new ConnectionKey2(ContextId.prot0,
            ParameterIds.protFaultManualTxOnline, ParameterIds.protFaultManualPathTxOnline);
    private final static ConnectionKey2 protectionLabelModel = new ConnectionKey2(ContextId.prot0,
            ParameterIds.protFaultManualTxAlarm, ParameterIds.protFaultManualPathTxAlarm);
    private final static ConnectionKey2 modeLabelModel = new ConnectionKey2(ContextId.prot0,
            ParameterIds.protFaultManualTxFault, ParameterIds.protFaultManualPathTxFault);
    private final static ConnectionKey2 rxLabelModel = new ConnectionKey2(ContextId.prot0,
            ParameterIds.protFaultManualRxOnline, ParameterIds.protFaultManualPathRxOnline);
    /**
     * The editors offer only SINGLE and DOUBLE. The default NONE is not among these choices.
     */
    private final static EnumBase[] operandTypes = new EnumBase[] { OperationKind.SINGLE, OperationKind.DOUBLE };
    private final static OperationKind defaultOperand = OperationKind.NONE;
    /**
     * The panel is created once and reused, and rebuild only swaps its children.
     */
    private final SectionedFormPanel panel;

    public OnlineStatusPanel(PublisherSource source, portal.publishers.ValueSource2 protocolSettingsModel) {
        this.panel = new SectionedFormPanel();
        // The listener is registered before the first build, so both the initial state and later
        // setting changes go through rebuild.
        protocolSettingsModel.addValueListener(new SettingsChangeListener(this, source, protocolSettingsModel));
        rebuild(source, protocolSettingsModel);
    }

    void rebuild(PublisherSource source, portal.publishers.ValueSource2 protocolSettingsModel) {
        if (protocolSettingsModel.hasValue()) {
            // The setting value must be a ProductFamily, or the cast throws ClassCastException.
            final ProductFamily family = (ProductFamily) protocolSettingsModel.getValue();
            // The Tx online value, label and editor are built before the branch because both
            // layouts use them.
            final portal.publishers.ConvertedValue txOnlineText = new portal.publishers.ConvertedValue(
                    source.resolveQuery(txOnlineKey), new NumberConverter(OperationKind.typeKey));
            final ChoiceEditor txIndicator = createIndicator(source, txLabelModel);
            StatusLabelPanel txOnline = new StatusLabelPanel("Tx Online");
            txOnline.bind(txOnlineText);
            // Old children are removed before new rows are added, so repeated rebuilds replace the
            // form instead of stacking rows.
            panel.removeAll();
            if (family == ProductFamily.TX_ONLY) {
                final portal.publishers.ConvertedValue txAlarmText = new portal.publishers.ConvertedValue(
                        source.resolveQuery(txAlarmKey), new NumberConverter(OperationKind.typeKey));
                final portal.publishers.ConvertedValue txFaultText = new portal.publishers.ConvertedValue(
                        source.resolveQuery(txFaultKey), new NumberConverter(OperationKind.typeKey));
                StatusLabelPanel txAlarm = new StatusLabelPanel(Messages.txAlarmLabel.join(new String[0]));
                txAlarm.bind(txAlarmText);
                StatusLabelPanel txFault = new StatusLabelPanel(Messages.txFaultLabel.join(new String[0]));
                txFault.bind(txFaultText);
                final ChoiceEditor protectionIndicator = createIndicator(source, protectionLabelModel);
                final ChoiceEditor modeIndicator = createIndicator(source, modeLabelModel);
                final ListPanel statusOverlay = new ListPanel(OduIduDiagram.idlePattern);
                // Each tuple lists values in the same order as the array given to setItems: Tx
                // online, Tx alarm, Tx fault. For example, SINGLE, DOUBLE, DOUBLE selects
                // bothEdgesPattern.
                statusOverlay.register(new Object[] { OperationKind.SINGLE, OperationKind.SINGLE, OperationKind.SINGLE },
                        OduIduDiagram.topBothPattern);
                statusOverlay.register(new Object[] { OperationKind.SINGLE, OperationKind.SINGLE, OperationKind.DOUBLE },
                        OduIduDiagram.topSelfPattern);
                statusOverlay.register(new Object[] { OperationKind.SINGLE, OperationKind.DOUBLE, OperationKind.SINGLE },
                        OduIduDiagram.topOtherPattern);
                statusOverlay.register(new Object[] { OperationKind.SINGLE, OperationKind.DOUBLE, OperationKind.DOUBLE },
                        OduIduDiagram.bothEdgesPattern);
                statusOverlay.register(new Object[] { OperationKind.DOUBLE, OperationKind.SINGLE, OperationKind.SINGLE },
                        OduIduDiagram.middleBothPattern);
                statusOverlay.register(new Object[] { OperationKind.DOUBLE, OperationKind.SINGLE, OperationKind.DOUBLE },
                        OduIduDiagram.middleSelfPattern);
                statusOverlay.register(new Object[] { OperationKind.DOUBLE, OperationKind.DOUBLE, OperationKind.SINGLE },
                        OduIduDiagram.bottomBothPattern);
                statusOverlay.register(new Object[] { OperationKind.DOUBLE, OperationKind.DOUBLE, OperationKind.DOUBLE },
                        OduIduDiagram.middleOtherPattern);
                // The order of this array must match the positions in the registered tuples, or
                // the wrong patterns would be selected.
                statusOverlay.setItems(new portal.publishers.ConvertedValue[] {txOnlineText, txAlarmText, txFaultText });
                panel.addHeader(statusOverlay.getComponent());
                // In this layout protectionTitle heads the left row, and setTitle is not called.
                panel.addLeftRow(Messages.protectionTitle.join(new String[0]),
                        "Tx Online", txOnline.getComponent(), txIndicator.getComponent());
                panel.addRightRow(Messages.txAlarmHeader.join(new String[0]),
                        Messages.manualHeader.join(new String[0]), txAlarm.getComponent(), protectionIndicator.getComponent());
                panel.addRightRow(Messages.txFaultHeader.join(new String[0]),
                        Messages.manualHeader.join(new String[0]), txFault.getComponent(), modeIndicator.getComponent());
            } else {
                final portal.publishers.ConvertedValue rxOnlineText = new portal.publishers.ConvertedValue(
                        source.resolveQuery(rxOnlineKey), new NumberConverter(OperationKind.typeKey));
                StatusLabelPanel rxOnline = new StatusLabelPanel("Rx Online");
                rxOnline.bind(rxOnlineText);
                final ChoiceEditor rxIndicator = createIndicator(source, rxLabelModel);
                // In the two-value layout the tuples are (Tx online, Rx online). For example,
                // DOUBLE, SINGLE selects middleSelfOnlyPattern.
                final ListPanel statusOverlay = new ListPanel(OduIduDiagram.emptyPattern);
                statusOverlay.register(new Object[] { OperationKind.SINGLE, OperationKind.SINGLE },
                        OduIduDiagram.topSelfOnlyPattern);
                statusOverlay.register(new Object[] { OperationKind.SINGLE, OperationKind.DOUBLE },
                        OduIduDiagram.sideSelfPattern);
                statusOverlay.register(new Object[] { OperationKind.DOUBLE, OperationKind.SINGLE },
                        OduIduDiagram.middleSelfOnlyPattern);
                statusOverlay.register(new Object[] { OperationKind.DOUBLE, OperationKind.DOUBLE },
                        OduIduDiagram.bottomSelfPattern);
                statusOverlay.setItems(new portal.publishers.ConvertedValue[] {txOnlineText, rxOnlineText });
                panel.addHeader(statusOverlay.getComponent());
                // The rows get null headings because this layout shows protectionTitle through
                // setTitle instead.
                panel.addLeftRow(null, "Tx Online", txOnline.getComponent(), txIndicator.getComponent());
                panel.addRightRow(null, "Rx Online", rxOnline.getComponent(), rxIndicator.getComponent());
                panel.setTitle(Messages.protectionTitle.join(new String[0]));
            }

            // Children were changed, so validate lays them out again and repaint redraws the
            // result.
            panel.validate();
            panel.repaint();
        } else {
            // With no family known, the panel is emptied and redrawn so no stale rows remain.
            panel.removeAll();
            panel.validate();
            panel.repaint();
        }

    }

    /**
     * Binds a new ChoiceEditor offering SINGLE and DOUBLE, with NONE as default, to a ValueBinding
     * over the given manual and manual-path key. Every call builds a separate editor and binding.
     */
    private static ChoiceEditor createIndicator(PublisherSource source, ConnectionKey2 key) {
        final ValueBinding binding = new ValueBinding(key, source);
        final ChoiceEditor editor = new ChoiceEditor(operandTypes, defaultOperand);
        editor.bind(binding);
        return editor;
    }

    /**
     * The same SectionedFormPanel instance is returned for the object's lifetime, so a caller
     * holding it sees every rebuild.
     */
    public final JPanel getPanel() {
        return panel;
    }
}
