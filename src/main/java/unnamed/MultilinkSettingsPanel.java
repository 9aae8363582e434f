/*
 * Builds a settings form and binds its widgets to values of the Scope passed in. An upper titled
 * box holds the protocol combo, trunk checkbox, status-line field, read-only rate and MSDU values,
 * and a nested TDM box. A lower box wraps the PortConfigPanel component. contentPanel stacks the
 * two boxes and is what getPanel returns, while enableAllRows edits the port table shown in the
 * lower box.
 */
package unnamed;

import static syviza.definition.ProtocolKeys.MSDU;
import static syviza.definition.ProtocolKeys.PPP_MODE;
import static syviza.definition.ProtocolKeys.ROW_ENABLED;
import static syviza.definition.ProtocolKeys.ROW_VALUE;
import static syviza.definition.ProtocolKeys.STATUS_LINE_OPTION;
import static syviza.definition.ProtocolKeys.SUPPORTED_SPEEDS;
import static syviza.definition.ProtocolKeys.TDM_TRAFFIC_ENABLED;
import static syviza.definition.ProtocolKeys.TRANSMIT_FRAMING;
import static syviza.definition.ProtocolKeys.TRUNK_ENABLED;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.Table;
import portal.publishers.FunctionPublisher;
import portal.publishers.NumberConverter;
import portal.publishers.ValueSource2;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.TableIds;

public final class MultilinkSettingsPanel implements PanelProvider {
    private final JPanel contentPanel = PanelFactory.createBorderPanel();
    private JPanel bundlePanel= PanelFactory.createBorderPanel();
    private portal.ui.widgets.ComboBoxField modeField = new portal.ui.widgets.ComboBoxField(Messages.PROTOCOL);
    private JLabel rateLabel = new JLabel(Messages.RATE.format(new String[0]));
    private final portal.ui.widgets.LabelWidget rateField = new portal.ui.widgets.LabelWidget(new SuffixFormat2(this, " kbps"), Messages.RATE_TITLE.format(new String[0]), true);
    private final portal.ui.widgets.LabelWidget msduField = new portal.ui.widgets.LabelWidget(new SuffixFormat2(this, Messages.BYTES.format(new String[0])), "MSDU", true);
    private JLabel msduLabel = new JLabel();
    private portal.ui.widgets.ReadOnlyValueField bundleStatus = new portal.ui.widgets.ReadOnlyValueField(Messages.BUNDLES, null);
    private final JPanel settingsPanel;
    /**
     * Holds the table that enableAllRows edits; its component fills the lower box.
     */
    final PortConfigPanel portConfig;
    private final portal.ui.widgets.CheckBoxField tdmCheckBox = new portal.ui.widgets.CheckBoxField(Messages.TDM_TRAFFIC.format(new String[0]), Messages.TDM_TRAFFIC.format(new String[0]));
    private portal.ui.widgets.ComboBoxField framingField = new portal.ui.widgets.ComboBoxField();
    private final portal.ui.widgets.CheckBoxField statusCheckBox = new portal.ui.widgets.CheckBoxField(Messages.TRUNK.format(new String[0]), Messages.TRUNK.format(new String[0]));
    /**
     * The caption is the VID routing label, a space, the status-line message and a colon.
     */
    private final portal.ui.widgets.ReadOnlyValueField labeledField = new portal.ui.widgets.ReadOnlyValueField(new StringBuffer().append(RoutingType.VID_ROUTING.getLabel()).append(" ").append(Messages.STATUS_LINE.format(new String[0])).append(":").toString());


	public MultilinkSettingsPanel(Scope source) {
        portConfig = new PortConfigPanel(source);
        msduLabel.setText("MSDU:");
        JPanel multilinkPanel = PanelFactory.createBorderPanel();
        multilinkPanel.setLayout(new FormLayout());
		multilinkPanel.setBorder(BorderFactory.createTitledBorder(Messages.MULTILINK.format(new String[0])));
		msduField.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		msduField.setStyle(PortalLookAndFeel.getStyle("LiveDataValues"));
        multilinkPanel.add(modeField.getLabel(), new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 12, 6, 0), 0, 0));
        multilinkPanel.add(modeField.getComponent(), new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 3, 6, 12), 0, 0));
        multilinkPanel.add(statusCheckBox.getComponent(), new GridLayoutConstraints(0, 1, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 12, 6, 0), 0, 0));
        multilinkPanel.add(labeledField.getComponent(), new GridLayoutConstraints(0, 2, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 12, 6, 0), 0, 0));
        multilinkPanel.add(rateLabel, new GridLayoutConstraints(2, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 12, 6, 0), 0, 0));
        multilinkPanel.add(rateField.getComponent(), new GridLayoutConstraints(3, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 3, 6, 12), 0, 0));
        multilinkPanel.add(msduLabel, new GridLayoutConstraints(2, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 12, 6, 3), 0, 0));
        multilinkPanel.add(msduField.getComponent(), new GridLayoutConstraints(3, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 3, 6, 12), 0, 0));
        ManagedPanel tdmPanel = new ManagedPanel(new FormLayout());
		tdmPanel.setBorder(BorderFactory.createTitledBorder("TDM Traffic"));
		tdmPanel.add(new JLabel("Transmit Framing:"), new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 3, 3), 0, 0));
		tdmPanel.add(framingField.getComponent(), new GridLayoutConstraints(1, 0, 1, 1, 0.3D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 3, 3, 6), 0, 0));
		tdmPanel.add(tdmCheckBox.getComponent(), new GridLayoutConstraints(0, 1, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 6, 6), 0, 0));
		multilinkPanel.add(tdmPanel, new GridLayoutConstraints(4, 0, 3, 3, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 0, 12), 0, 0));
        // Only the spacer carries weights of 1.0 in this box, so spare room goes to it rather than
        // to the fields.
        multilinkPanel.add(new SpacerPanel(), new GridLayoutConstraints(6, 6, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
        settingsPanel = multilinkPanel;
		final JLabel bundleTableLabel = new JLabel();
		bundleTableLabel.setText("Multilink PPP Bundles:");
		bundleTableLabel.setDisplayedMnemonic('f');
		bundleTableLabel.setName("BundleTableLabel");
		JLabel spacerLabel = new JLabel();
		spacerLabel.setText("");
		JLabel bundleLabel = new JLabel();
		bundleLabel.setText("Multilink PPP Bundles:");
		bundleLabel.setLabelFor(bundleStatus.getComponent());
		JPanel paramsPanel = new JPanel();
		paramsPanel.setLayout(new FormLayout());
		paramsPanel.setBorder(BorderFactory.createEtchedBorder());
		paramsPanel.add(bundleTableLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 12, 6, 12), 0, 0));
		Component bundleTablePanel = portConfig.getComponent();
		// The port config component has weights of 1.0 and fills both ways, so it grows with its
		// box.
		paramsPanel.add(bundleTablePanel, new GridLayoutConstraints(0, 1, 4, 4, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 12, 12, 6), 0, 0));
        bundlePanel = paramsPanel;
        bundlePanel.setPreferredSize(new Dimension(475, 210));
        contentPanel.setLayout(new FormLayout());
        contentPanel.add(settingsPanel, new GridLayoutConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 6, 12), 0, 0));
        // The lower box has weights of 2.0 while the settings box has 0, so enlarging the content
        // enlarges the bundle table and not the form.
        contentPanel.add(bundlePanel, new GridLayoutConstraints(0, 1, 1, 1, 2.0D, 2.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 2, 12), 0, 0));
        bundlePanel.setVisible(true);
        // The protocol choices come from PublisherBuilder's labelled publisher for
        // FeatureLicense.VID_ROUTING, passed through ProtocolListFunction.
        ValueSource2 supportedSettingsTable = new PublisherBuilder(source).labelledPublisher(syviza.definition.FeatureLicense.VID_ROUTING);
        FunctionPublisher protocolFunction = new FunctionPublisher(new ProtocolListFunction(this), supportedSettingsTable);
        // The PPP_MODE setting is read through a NumberConverter given RoutingType.PPP_MODE. This
        // one value feeds the selected protocol, the trunk checkbox's enabled source and the
        // status-line field, so all three draw on the same mode.
        ConvertedValue pppMode = new ConvertedValue(source.getSetting(PPP_MODE), new NumberConverter(RoutingType.PPP_MODE));
        // SelectedItemBinding is evaluated over both the choice list and the mode value, and the
        // combo receives the list and this result as its two sources.
        FunctionPublisher portSettingsFunction = new FunctionPublisher(new SelectedItemBinding(this), protocolFunction, pppMode);
        modeField.setSource(protocolFunction, portSettingsFunction);
        ValueSource2 supportedSpeeds = source.getValue(SUPPORTED_SPEEDS);
        // The supported speeds pass through ScaleByThousandFunction before rateField shows them
        // with its kbps suffix.
        FunctionPublisher scaledRates = new FunctionPublisher(new ScaleByThousandFunction(this), supportedSpeeds);
        rateField.bind(scaledRates);
		rateField.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		rateField.setStyle(PortalLookAndFeel.getStyle("LiveDataValues"));
        msduField.bind(source.getValue(MSDU));
		ValueSource2 isTdmTrafficEnabled = source.getSetting(TDM_TRAFFIC_ENABLED);
		tdmCheckBox.bind(isTdmTrafficEnabled);
        // The combo offers these three framings as a ConstantValue list. The TRANSMIT_FRAMING
        // setting is converted with TransmitFraming.DEFAULT as the NumberConverter argument.
        TransmitFraming[] framingOptions = {TransmitFraming.FIRST, TransmitFraming.SECOND, TransmitFraming.THIRD};
        ConvertedValue defaultFraming = new ConvertedValue(source.getSetting(TRANSMIT_FRAMING), new NumberConverter(TransmitFraming.DEFAULT));
        framingField.setSource(new ConstantValue(Arrays.asList(framingOptions), (byte) 0), defaultFraming);
        ValueSource2 isTrunkEnabled = source.getSetting(TRUNK_ENABLED);
        FunctionPublisher isOptionB = new FunctionPublisher(new IsOptionBFunction(this), pppMode);
        // bindEnabled receives the TRUNK_ENABLED setting together with IsOptionBFunction's result
        // over the same PPP mode.
        statusCheckBox.bindEnabled(isTrunkEnabled, isOptionB);
        FunctionPublisher isOptionC = new FunctionPublisher(new IsOptionCFunction(this), pppMode);
        ValueSource2 statusLineOption = source.getSetting(STATUS_LINE_OPTION);
        // The status-line field shows STATUS_LINE_OPTION and takes IsOptionCFunction's result over
        // the PPP mode as its second source.
        labeledField.bind(statusLineOption, isOptionC);
    }

	public final JPanel getPanel() {
		return contentPanel;
	}

	// Enables every row of the port table that is not yet enabled and gives it a new value.
	static void enableAllRows(MultilinkSettingsPanel panel) {
		// The table is fetched on each call, so rows present at call time are the ones changed.
		Table table = panel.portConfig.getTable();
		for (int row = 0; row < table.getRowCount(); row++) {
			Boolean enabled = (Boolean) table.getValue(row, ROW_ENABLED);
			// Unboxing throws NullPointerException if a row's ROW_ENABLED cell is null.
			if (!enabled) {
				// ROW_ENABLED is set first, then the row gets a value from TableValues.create over
				// the table and ConstantValue.EMPTY. Rows already enabled keep their value.
				table.setValue(row, ROW_ENABLED, CalendarFormatter.toBoolean(true));
				table.setValue(row, ROW_VALUE, TableValues.create(table, ConstantValue.EMPTY, false));
			}
		}
	}
}
