/*
 * Builds a diagnostics form of transmit and receive online status fields and lock indicators. The
 * constructor reads each metric from the given scope through the two static helpers, places every
 * label and value pair in an inner status grid, and puts that grid inside mainPanel. A derived
 * tributary value and its inverse are each handed to a HierarchyWatcher with the components they
 * govern, so the auxiliary lock pair and the secondary label pair are tied to opposite states of
 * that one value.
 */
package portal.diagnostics.dac;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.NumberConverter;
import portal.publishers.ValueSource2;

import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.ReadOnlyValueField;

import unnamed.BooleanInverter;
import unnamed.ConnectionKey2;
import unnamed.EqualityFunction;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.OperationKind;
import unnamed.Scope;
import unnamed.SecondaryLabel;
import unnamed.SpacerPanel;
import unnamed.StringComposer;
import unnamed.ValueBinding;
import unnamed.ValuePanel;

import wmt.common.gui.utilities.GridConstraints;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class DacDiagnosticsPanel2 implements ComponentProvider {

  /**
   * Outer form: the status grid sits at index 0 and an expanding spacer at index 1; getComponent
   * hands this panel out.
   */
  private JPanel mainPanel = new JPanel(new FormLayout());

  public DacDiagnosticsPanel2(Scope outerScope) {
    // The online-status rows come from buildRow, which shows the raw metric after a number
    // conversion rather than the raw value itself.
    ReadOnlyValueField txField = buildRow(outerScope, MibDefinitions.txOnlineStatus, LocalizedText.txOnlineColon);
    ReadOnlyValueField rxField = buildRow(outerScope, MibDefinitions.rxOnlineStatus, LocalizedText.rxOnlineColon);

    // The lock rows combine a flag metric and a count metric into one value component through
    // buildPairRow; the label text is formatted here, before the call.
    ValuePanel txLockupPanel = buildPairRow(outerScope, MibDefinitions.txLockFlag, MibDefinitions.txLockCount, LocalizedText.txOnlineLock.format(new String[0]));
    ValuePanel rxLockupPanel = buildPairRow(outerScope, MibDefinitions.rxLockFlag, MibDefinitions.rxLockCount, LocalizedText.rxOnlineLock.format(new String[0]));
    ValueSource2 sHasTributaries = outerScope.queryFirst(MibDefinitions.tributaryState);
    ValuePanel auxLockupPanel = buildPairRow(outerScope, MibDefinitions.rxSourceLockFlag, MibDefinitions.rxSourceLockCount, LocalizedText.rxSourceLock.format(new String[0]));

    // sHasData is derived from the tributary state with OperationKind.NONE; it is the only switch
    // between the auxiliary lock pair and the secondary label pair below.
    ValueSource2 sHasData = EqualityFunction.combinePairChecked(OperationKind.NONE, sHasTributaries);
    JLabel secondaryLockupLabel = new JLabel(LocalizedText.rxSourceLock.format(new String[0]));
    // The secondary label and its suffix component both show the same rxSourceLock text as the
    // auxiliary lock label.
    JComponent secondaryLockupSuffix = new SecondaryLabel(LocalizedText.rxSourceLock.format(new String[0])).getComponent();

    JPanel statusGrid = new JPanel(new FormLayout());

    // Each pair keeps its first GridConstraints index for label and value, 0 and 1 for transmit
    // and 2 and 3 for receive, while the second index picks the row: 0 for online status and 1 for
    // lock, which gets 9 pixels of top inset.
    statusGrid.add(txField.getLabel(), new GridConstraints(0, 0, (byte) 0).build());
    statusGrid.add(txField.getComponent(), new GridConstraints(1, 0, (byte) 0).insets(0, 5, 0, 3).build());
    statusGrid.add(txLockupPanel.getLabel(), new GridConstraints(0, 1, (byte) 0).insets(9, 0, 0, 3).build());
    statusGrid.add(txLockupPanel.getValueComponent(), new GridConstraints(1, 1, (byte) 0).build());

    statusGrid.add(rxField.getLabel(), new GridConstraints(2, 0, (byte) 0).build());
    statusGrid.add(rxField.getComponent(), new GridConstraints(3, 0, (byte) 0).insets(0, 5, 0, 3).build());
    statusGrid.add(rxLockupPanel.getLabel(), new GridConstraints(2, 1, (byte) 0).insets(9, 0, 0, 3).build());
    statusGrid.add(rxLockupPanel.getValueComponent(), new GridConstraints(3, 1, (byte) 0).build());

    // Only the receive side has row 2 (auxiliary lock) and row 3 (secondary label); both reuse
    // first indexes 2 and 3.
    statusGrid.add(auxLockupPanel.getLabel(), new GridConstraints(2, 2, (byte) 0).insets(9, 0, 0, 3).build());
    statusGrid.add(auxLockupPanel.getValueComponent(), new GridConstraints(3, 2, (byte) 0).build());

    statusGrid.add(secondaryLockupLabel, new GridConstraints(2, 3, (byte) 0).build());
    statusGrid.add(secondaryLockupSuffix, new GridConstraints(3, 3, (byte) 0).build());

    // The two watchers get opposite values, so changing sHasData's derivation affects both rows at
    // once.
    new HierarchyWatcher(BooleanInverter.inverted(sHasData), statusGrid, secondaryLockupLabel, secondaryLockupSuffix);
    new HierarchyWatcher(sHasData, statusGrid, auxLockupPanel.getLabel(), auxLockupPanel.getValueComponent());

    mainPanel.add(statusGrid, new GridConstraints(0, 0, (byte) 0).insets(10, 0, 0, 0).build());
    // The spacer is the only expanding cell, so it takes any extra width and the status grid keeps
    // to the left.
    mainPanel.add(new SpacerPanel(), new GridConstraints(0, 1, (byte) 0).expand().build());
  }

  /**
   * Creates the field with the given label, queries the metric raw from the scope, and binds it
   * through a ConvertedValue that applies a NumberConverter keyed by OperationKind.typeKey.
   */
  private static ReadOnlyValueField buildRow(Scope outerScope, ObjectDef metric, StringComposer labelText) {
    ReadOnlyValueField field = new ReadOnlyValueField(labelText, null);
    ValueSource2 source = outerScope.queryRaw(metric);
    NumberConverter converter = new NumberConverter(OperationKind.typeKey);
    ConvertedValue convertedValue = new ConvertedValue(source, converter);
    field.bind(convertedValue, null);
    return field;
  }

  /**
   * Builds a ValuePanel whose choices are SINGLE and DOUBLE, binds the given text as a constant,
   * and binds the value through a ValueBinding keyed by the scope's context plus the flag and
   * count metrics. Despite its name, messageKey receives already formatted text.
   */
  private static ValuePanel buildPairRow(Scope outerScope, ObjectDef flagMetric, ObjectDef countMetric, String messageKey) {
    ValuePanel panel = new ValuePanel('\0', OperationKind.NONE, ConstantValue.ofArray(new OperationKind[]{OperationKind.SINGLE, OperationKind.DOUBLE}));
    ConnectionKey2 key = new ConnectionKey2(outerScope.getContext(), flagMetric, countMetric);
    ValueBinding binding = new ValueBinding(key, outerScope.getManager());
    panel.bind(new ConstantValue(messageKey, (byte) 0), binding);
    return panel;
  }

  public final JComponent getComponent() {
    return mainPanel;
  }
}
