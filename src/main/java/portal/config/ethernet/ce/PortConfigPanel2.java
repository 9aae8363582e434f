/*
 * Builds a panel with a read-only field and a value panel, laid out as two labeled rows inside a
 * padded, west-aligned panel. The public constructor uses the prot fault MIB objects, while create
 * switches the scope's framework to ContextId.prot0 and uses the prot0 objects. The field shows
 * the selector MIB value, queried through the scope and converted by a NumberConverter keyed on
 * OperationKind.typeKey.
 */
package portal.config.ethernet.ce;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.NumberConverter;
import portal.publishers.ValueSource2;

import unnamed.ConnectionKey2;
import unnamed.LocalizedText;
import unnamed.OperationKind;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SpacingLayout;
import unnamed.ValueBinding;
import unnamed.ValuePanel;

import portal.ui.widgets.ReadOnlyValueField;

import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PortConfigPanel2 implements PanelProvider {
	private final JPanel rootPanel;
	private ValuePanel portTable;
	private final ReadOnlyValueField portSelector;

	public PortConfigPanel2(Scope o) {
		this(o,
				MibDefinitions.protFaultManualTxOnline,
				MibDefinitions.protFaultManualPathTxOnline,
				MibDefinitions.protFaultTxOnline);
	}

	public static PortConfigPanel2 create(Scope o) {
		return new PortConfigPanel2(o.withFramework(ContextId.prot0),
				MibDefinitions.prot0FaultManualTxOnline,
				MibDefinitions.prot0FaultManualPathTxOnline,
				MibDefinitions.prot0FaultTxOnline);
	}

	/**
	 * lockMib0 and lockMib1 form the ConnectionKey2 behind the value panel's binding. selectorMib
	 * is read only for the read-only field.
	 */
	private PortConfigPanel2(Scope scope, ObjectDef lockMib0, ObjectDef lockMib1, ObjectDef selectorMib) {
		rootPanel = new JPanel(new SpacingLayout());
		// The value panel starts at OperationKind.NONE, with the constant choices SINGLE and
		// DOUBLE.
		portTable = new ValuePanel((char) 0,
				OperationKind.NONE, ConstantValue.a(new OperationKind[] {
						OperationKind.SINGLE, OperationKind.DOUBLE }));
		portSelector = new ReadOnlyValueField(LocalizedText.online, null);
		ConnectionKey2 i = new ConnectionKey2(
				scope.getContext(), lockMib0, lockMib1);
		JPanel panel = PanelFactory.createGridBagPanel();
		ValueBinding g = new ValueBinding(i, scope.getManager());
		NumberConverter converter = new NumberConverter(
				OperationKind.typeKey);
		ValueSource2 protectionLockSource = scope.queryLimit(selectorMib, 5000);
		final ReadOnlyValueField sameField = portSelector;
		ConvertedValue lockValue = new ConvertedValue(
				protectionLockSource, converter);
		sameField.bind(lockValue, null);
		// The value panel displays fixed text, onlineChannelLock joined with no arguments and
		// wrapped in a ConstantValue, and it is bound through the ValueBinding on the lock
		// connection key.
		portTable.bind(new ConstantValue((Object) LocalizedText.onlineChannelLock.joinPaths(new String[0]), (byte) 0), g);
		// Row 0 holds the read-only field and row 1 holds the value panel, so the field appears
		// above it.
		PanelFactory.addLabeledRow(panel, portSelector.getContent(), portSelector.getComponent(), 0);
		PanelFactory.addLabeledRow(panel, portTable.getComponent(), portTable.getRoot(), 1);
		rootPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		rootPanel.add(PanelFactory.createWestPanel(panel));
	}

	public JPanel getPanel() {
		return rootPanel;
	}
}
