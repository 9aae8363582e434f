/*
 * Builds a six-row settings form. populate creates publishers for the needed object ids through
 * the capability match, binds them to the widget fields, and records an enabled condition in the
 * supplied map. layout adds each widget's label and field to the container under criteria keyed to
 * that same condition. Every field is also bound to one shared converted device-state publisher,
 * and the widgets are instance fields, so layout places the same components that populate bound.
 */
package unnamed;

import java.awt.Container;
import java.awt.Insets;
import java.util.Map;

final class ControlPanel2 implements portal.ui.widgets.ComponentFactory {
    /**
     * ButtonField that populate binds to the interval publisher; it is the only widget added
     * without a label component.
     */
    private final portal.ui.widgets.ButtonField comboBox = new portal.ui.widgets.ButtonField(
            Messages.intervalButtonLabel.format(new String[0]), LocalizedText.pressThisButtonToInitiateKeyChange.format(new String[0]));
    /**
     * The label is left empty here; layout sets the real label and mnemonic.
     */
    private final portal.ui.widgets.CheckBoxField textBox = new portal.ui.widgets.CheckBoxField(
            "", CharUtils.toMnemonic('\0'));
    private final portal.ui.widgets.ComboBoxField radioGroup = new portal.ui.widgets.ComboBoxField(Messages.ipAddressLabel);
    private final portal.ui.widgets.LabeledField2 spinner = new portal.ui.widgets.LabeledField2(syviza.definition.ObjectIds.hostName, Messages.hostNameLabel);
    private final portal.ui.widgets.SpinnerFieldWidget slider = new portal.ui.widgets.SpinnerFieldWidget(Messages.timeoutLabel, CharUtils.toMnemonic('\0'), 0);
    private final portal.ui.widgets.ReadOnlyValueField checkBox = new portal.ui.widgets.ReadOnlyValueField(Messages.enabledLabel, LocalizedText.timeRemainingKeyChange);
    private portal.publishers.ValueSource2 deviceStatePublisher;
    private portal.publishers.ValueSource2 ipAddressPublisher;
    private portal.publishers.ValueSource2 hostNamePublisher;
    private portal.publishers.ValueSource2 timeoutPublisher;
    private portal.publishers.ValueSource2 enabledPublisher;
    private portal.publishers.FunctionPublisher limitPublisher;
    private portal.publishers.ValueSource2 intervalPublisher;

    private ControlPanel2(byte b) {
        new portal.ui.widgets.HierarchyWatcher();
    }

    public final void populate(Scope scope, CapabilityMatch match, Map map) {
        // Each getPublisher call pairs an object id with a value of the expected type: false here,
        // and below a token made from -1, an empty string, or an IntHolder of -1.
        portal.publishers.ValueSource2 guardCondition = match.getPublisher(scope, syviza.definition.ObjectIds.guardCondition, BooleanBox.valueOf(false));
        // Write permission is read once, when populate runs, and then wrapped as a constant.
        portal.publishers.ConstantValue permission = new portal.publishers.ConstantValue(BooleanBox.valueOf(wmt.common.app.UserInfo.getInstance().hasWritePermission()), (byte) 0);
        // The form is enabled only while the guard condition holds and the user may write; layout
        // keys its criteria to this map entry.
        map.put(SectionKeys.enabledCondition, LogicalAnd.and(guardCondition, permission));
        syviza.definition.BooleanToken deviceState = (syviza.definition.BooleanToken) syviza.definition.BooleanToken.TYPE.fromValue(-1);
        deviceStatePublisher = match.getPublisher(scope, syviza.definition.ObjectIds.deviceState, deviceState);
        syviza.definition.PayloadEncryptionScheme ipAddress = (syviza.definition.PayloadEncryptionScheme) syviza.definition.PayloadEncryptionScheme.payloadEncryptionScheme.fromValue(-1);
        ipAddressPublisher = match.getPublisher(scope, syviza.definition.ObjectIds.ipAddress, ipAddress);
        hostNamePublisher = match.getPublisher(scope, syviza.definition.ObjectIds.hostName, "");
        timeoutPublisher = match.getPublisher(scope, syviza.definition.ObjectIds.timeout, new IntHolder(-1.0));
        enabledPublisher = scope.withWrapper().getValueSource(syviza.definition.ObjectIds.enabled);
        // Feeds the timeout and the constant 0x15180 (86400) through IntDivideFunction, so a
        // timeout of 172800 yields 2.
        limitPublisher = new portal.publishers.FunctionPublisher(new portal.publishers.ValueSource2[]{timeoutPublisher, new portal.publishers.ConstantValue(0x15180)},
                                               new portal.publishers.IntDivideFunction(), new ScaledIntWriter(this));
        // Unlike the other values, the interval comes from getLivePublisher.
        intervalPublisher = match.getLivePublisher(scope, syviza.definition.ObjectIds.interval, new IntHolder(-1.0));
        // This converted state is the last binding argument of every widget below, so all of them
        // follow the device state together.
        portal.publishers.ConvertedValue convertedDeviceState = new portal.publishers.ConvertedValue(deviceStatePublisher, new BooleanTokenMapper(this));
        // True whenever the connection state is anything other than CONNECTED.
        portal.publishers.ValueSource2 notConnected = BooleanInverter.inverted(EqualityFunction.combinePair(wmt.common.framework.ConnectionState.CONNECTED,
                                                                                                           SlotProtectionManager.createChildSource(scope)));
        portal.publishers.PublishedTableScalar exchangeState = new portal.publishers.PublishedTableScalar(new ReportTableModel(match, scope)
                                                                    .getControlState(), syviza.definition.ObjectIds.exchangeState);
        portal.publishers.ValueSource2 connectionDisabled = new PublisherBuilder(scope).publisherFor(syviza.definition.FeatureLicense.PAYLOAD_ENCRYPTION);
        // exchangeState, connectionDisabled and notConnected go both to the formatter and in as
        // inputs, so the text is recomputed when any of them changes.
        portal.publishers.FunctionPublisher statusText = new portal.publishers.FunctionPublisher(new StatusMessageFormatter(this, connectionDisabled, exchangeState, notConnected), exchangeState, connectionDisabled, notConnected);
        textBox.bindAll(convertedDeviceState, LogicalAnd.and2(exchangeState, connectionDisabled), statusText, true);
        // Offers every encryption scheme except the value made from -1 above.
        portal.publishers.ListRows filteredDevices = (new portal.publishers.ListRows(syviza.definition.PayloadEncryptionScheme.payloadEncryptionScheme)).without(ipAddress);
        radioGroup.bind(new portal.publishers.ListScalarAdaptor(filteredDevices), ipAddressPublisher, convertedDeviceState);
        // Host name field: 8 columns wide, at most 100 characters.
        spinner.setColumns(8);
        spinner.setMaxLength(100);
        spinner.setHint(Messages.hostNameHint.format(new String[0]));
        spinner.bind(hostNamePublisher, convertedDeviceState);
        // The constants 1, 0x16d (365) and 1, together with the limit publisher, set up the
        // spinner; an empty constant fills the last slot.
        slider.bind(new portal.publishers.ConstantValue(1), new portal.publishers.ConstantValue(0x16d), new portal.publishers.ConstantValue(1),
                    limitPublisher, convertedDeviceState, portal.publishers.ConstantValue.EMPTY);
        slider.setColumns(3);
        checkBox.bind(new portal.publishers.ConvertedValue(enabledPublisher, new DurationFormatter2(this)), convertedDeviceState);
        comboBox.bind(intervalPublisher, convertedDeviceState);
        // Sets the button's left and right margins to 6 and keeps the existing top and bottom
        // margins.
        Insets margin = comboBox.getButton().getMargin();
        comboBox.getButton().setMargin(new Insets(margin.top, 6, margin.bottom, 6));
    }

    public final void layout(Container container, RequestCriteria criteria) {
        // Every component is placed with criteria derived from this one, which ties it to the
        // enabled condition that populate put in the map.
        RequestCriteria sectionCriteria = criteria.withKey(SectionKeys.enabledCondition);
        textBox.setLabel(Messages.stateLabel.format(new String[0]), CharUtils.toMnemonic('y'));
        // For rows 0 to 4, the label goes at type n and the field at row n; row 5 holds only the
        // button.
        container.add(textBox.getLabelComponent(), sectionCriteria.withType(0));
        container.add(textBox.getFieldComponent(), sectionCriteria.withRow(0));
        container.add(radioGroup.getLabelComponent(), sectionCriteria.withType(1));
        container.add(radioGroup.getFieldComponent(), sectionCriteria.withRow(1));
        container.add(spinner.getLabelComponent(), sectionCriteria.withType(2));
        // The host name field and the read-only value field use inverted criteria, unlike the
        // others.
        container.add(spinner.getFieldComponent(), sectionCriteria.withRow(2).asInverted());
        container.add(slider.getLabelComponent(), sectionCriteria.withType(3));
        container.add(slider.getFieldComponent(), sectionCriteria.withRow(3));
        container.add(checkBox.getLabelComponent(), sectionCriteria.withType(4));
        container.add(checkBox.getFieldComponent(), sectionCriteria.withRow(4).asInverted());
        container.add(comboBox.getFieldComponent(), sectionCriteria.withRow(5));
    }

    ControlPanel2() {
        this((byte) 0);
    }
}
