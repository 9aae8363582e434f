/*
 * Builds a named-entry selector: a labeled combo box beside a dropdown that holds a name field,
 * three action buttons and the supplied content. The constructors only assemble the components. A
 * bind method must then run so wireTable can wire the table, key source and enable state.
 * wireTable creates changeFilter, and the enable, record, apply and status publishers it sets up
 * depend on it. The static helpers resolve a name to a rule, first from the handler map for the
 * type and then from the stored preferences.
 */
package portal.config.ethernet.ce;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.OperationScalar;
import portal.publishers.OptionalValue;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.AllTrueAggregator;
import unnamed.LocalizedText;
import unnamed.CompareFunction;
import unnamed.ComponentId;
import unnamed.EqualityFunction;
import unnamed.PanelFactory;
import unnamed.LogicalAnd;
import unnamed.Mapping;
import unnamed.CollectionUtils;
import unnamed.MessageStrings;
import unnamed.Scope;
import unnamed.BooleanInverter;
import unnamed.Pair;
import unnamed.PreferencesStore;
import unnamed.RowSetOperation;
import unnamed.StringComposer;
import unnamed.ObjectRule;
import unnamed.TreeDialog;
import unnamed.ValidityFilter;
import unnamed.RuleFactory;

import wmt.common.gui.utilities.Icons;

public final class Gev3PortSelector
{
  /**
   * applyHandler never applies a rule for this name. The record condition compares both
   * changeFilter and the typed text against it.
   */
  final String portName;
  private final portal.ui.widgets.LabeledField2 textField = new portal.ui.widgets.LabeledField2(20, LocalizedText.nameTitle.join(new String[0]));
  private final portal.ui.widgets.DropdownWidget collapsiblePanel;
  final portal.ui.widgets.ComboBoxField comboSelector;
  private final portal.ui.widgets.ActionButton firstToggle;
  private final portal.ui.widgets.ActionButton secondToggle;
  private final portal.ui.widgets.ActionButton thirdToggle;
  final PublishedValue textValue;
  /**
   * Starts as an empty optional value. The pair list publisher depends on it, so changing it
   * recomputes the combo items.
   */
  final PublishedValue selectionValue = new PublishedValue(new OptionalValue(null));
  /**
   * Keyed by component type, each value a sorted map from name to rule. A type missing from the
   * map is treated as an empty map.
   */
  final Map handlerMap;
  final PreferencesStore resolver;
  final RuleFactory valueSource;
  private final portal.ui.widgets.ShowingBinder statusBinder;
  private final portal.ui.widgets.ShowingBinder enableBinder;
  private final portal.ui.widgets.ShowingBinder visibilityBinder;
  private final portal.ui.widgets.ShowingBinder selectionBinder;
  private final JPanel mainPanel;
  private final portal.ui.widgets.ComponentProvider contentProvider;
  /**
   * Null until a bind method runs wireTable.
   */
  OperationScalar changeFilter;
  /**
   * bindSelection observes this field, so it needs a bind method to have run first.
   */
  private ValueSource2 enabledSource;
  /**
   * Stays null until wireTable runs, and getStatusSource returns it as is.
   */
  private FunctionPublisher statusSource;
  /**
   * wireTable and bindSelection wrap whatever renderer is here at that moment. findHandler returns
   * null while it is unset.
   */
  ListCellRenderer cellRenderer;
  private ValueSource2 valueFilter;

  /**
   * Delegates with the default dropdown title.
   */
  public Gev3PortSelector(String portName, StringComposer label, char mnemonic, Map handlerMap, PreferencesStore resolver, RuleFactory valueSource, portal.ui.widgets.ComponentProvider contentProvider)
  {
    this(portName, label, mnemonic, handlerMap, resolver, valueSource, contentProvider, MessageStrings.defaultLabel);
  }

  public Gev3PortSelector(String portName, StringComposer label, char mnemonic, Map handlerMap, PreferencesStore resolver, RuleFactory valueSource, portal.ui.widgets.ComponentProvider contentProvider, StringComposer dropdownTitle)
  {
    this.firstToggle = new portal.ui.widgets.ActionButton(Icons.moduleIcon.get(), MessageStrings.recordTooltip);

    this.secondToggle = new portal.ui.widgets.ActionButton(Icons.loopbackIcon.get(), MessageStrings.editTooltip);

    this.thirdToggle = new portal.ui.widgets.ActionButton(Icons.pathIcon.get(), MessageStrings.applyTooltip);

    this.textValue = new PublishedValue("");

    this.statusBinder = new portal.ui.widgets.ShowingBinder();

    this.enableBinder = new portal.ui.widgets.ShowingBinder();

    this.visibilityBinder = new portal.ui.widgets.ShowingBinder();

    this.selectionBinder = new portal.ui.widgets.ShowingBinder();

    this.portName = portName;

    this.handlerMap = handlerMap;
    this.resolver = resolver;
    this.valueSource = valueSource;
    this.contentProvider = contentProvider;

    this.mainPanel = PanelFactory.createBorderPanel();

    this.comboSelector = new portal.ui.widgets.ComboBoxField(label);

    this.textField.bindValue(this.textValue);
    String title = dropdownTitle.join(new String[0]);

    JPanel contentPanel = PanelFactory.createBorderPanel();
    JPanel namePanel = PanelFactory.createBorderPanel();
    JPanel buttonPanel = PanelFactory.createVerticalPanel(new JComponent[] { this.firstToggle.getComponent(), this.secondToggle.getComponent(), this.thirdToggle.getComponent() });

    contentPanel.add(this.contentProvider.getComponent(), "Center");

    contentPanel.add(namePanel, "North");
    namePanel.add(this.textField.getComponent(), "Center");

    namePanel.add(buttonPanel, "East");
    // The dropdown's header is the combo panel. Its body holds the name row, with the buttons on
    // its east side, above the supplied content.
    this.collapsiblePanel = new portal.ui.widgets.DropdownWidget(title, contentPanel, this.comboSelector.getPanel(), false);

    this.collapsiblePanel.clearPadding();
    this.comboSelector.setMnemonic(mnemonic);

    // A plain renderer is used until wireTable installs the error-highlighting one.
    this.comboSelector.setCellRenderer(new DefaultListCellRenderer());
    // Without a label, only the combo panel and the dropdown host are added.
    if (label != null) {
      this.mainPanel.add(this.comboSelector.getLabel(), "West");
    }
    this.mainPanel.add(this.comboSelector.getPanel(), "Center");

    this.mainPanel.add(this.collapsiblePanel.getHost(), "East");
  }

  public final void setCellRenderer(ListCellRenderer renderer) {
    this.cellRenderer = renderer;
  }

  public final void bindTable(Scope model, PublishedValue2 table)
  {
    // Visibility is always true here.
    bindTableWithFilter(model, table, ValidityFilter.createTrue());
  }

  public final void bindTableWithFilter(Scope model, PublishedValue2 table, ValueSource2 visibility)
  {
    // The key comes from Mapping.keyFor, and editing is always enabled.
    ValueSource2 key = Mapping.keyFor(model);

    bindTableWithFilterAndKey(model, table, visibility, key);
  }

  public final void bindTableWithFilterAndKey(Scope model, PublishedValue2 table, ValueSource2 visibility, ValueSource2 key)
  {
    this.resolver.bindKey(key);
    ValueSource2 editEnabled = ConstantValue.TRUE;

    wireTable(table, key, editEnabled, visibility);
  }

  public final void bindTableWithCopy(Scope model, PublishedValue2 table, ValueSource2 editEnabled, ValueSource2 visibility) {
    // The key comes from Mapping.valueFor instead, and edit enabling is supplied by the caller.
    ValueSource2 key = Mapping.valueFor(model);

    this.resolver.bindKey(key);

    wireTable(table, key, editEnabled, visibility);
  }

  private void wireTable(PublishedValue2 table, ValueSource2 type, ValueSource2 editEnabled, ValueSource2 visibility)
  {
    assert table != null : "Table Null";
    assert type != null : "Type Null";

    // The visibility source drives the combo panel, the dropdown host and the label. removeNulls
    // drops the label entry when the combo has none.
    this.visibilityBinder.bindDescendants(visibility, this.comboSelector.getPanel(), (JComponent[]) CollectionUtils.removeNulls(new JComponent[] { this.collapsiblePanel.getHost(), this.comboSelector.getLabel() }));

    // Starts disabled; enableBinder later drives it from the enabled flag and editEnabled.
    this.collapsiblePanel.getHost().setEnabled(false);

    // Publishes the current selection for this table and type. The enabled flag, the value filter,
    // the record and apply conditions and the edit buttons all read it.
    this.changeFilter = new OperationScalar(new SelectionOperation(this, type, table));

    ValueSource2 enabled = ValidityFilter.addValue(visibility, this.changeFilter);

    this.enabledSource = enabled;

    // Candidate names are recomputed whenever the resolver's current value or the type changes.
    FunctionPublisher candidateKeys = new FunctionPublisher(new CandidateKeysFunction(this, type), this.resolver.currentValue(), type);

    this.valueFilter = new OperationScalar(new ListPairOperation(this, type, this.resolver.currentValue(), this.changeFilter));

    ValueSource2 currentKey = this.resolver.currentValue();
    // The combo items come from this list. It recomputes when candidate keys, the current key, the
    // type or selectionValue change.
    FunctionPublisher pairList = new FunctionPublisher(new PairListFunction(this, candidateKeys, type, currentKey), candidateKeys, currentKey, type, this.selectionValue);

    this.comboSelector.setSourceWithFlag(pairList, this.valueFilter, ValidityFilter.createBoolean(enabled));

    this.statusBinder.bind(this.changeFilter, this.mainPanel, new SelectionChangeListener(this));

    portal.ui.widgets.ShowingBinder binder = this.enableBinder;
    ValueSource2 enabledFlag = ValidityFilter.createBoolean(enabled);
    new FunctionPublisher(new AllTrueAggregator(), type, table, pairList, this.valueFilter);

    // The dropdown is enabled only while both the selection-derived flag and editEnabled are true.
    binder.bindChildren(LogicalAnd.and2(enabledFlag, editEnabled), this.collapsiblePanel.getHost(), new JComponent[0]);

    ConstantValue portNameValue = new ConstantValue(this.portName, (byte)0);

    // Recording is allowed only for a changed, non-empty, new name
    ValueSource2 recordEnabled = LogicalAnd.all(new ValueSource2[] { EqualityFunction.allOf(new ValueSource2[] { portNameValue, this.changeFilter }), BooleanInverter.inverted(EqualityFunction.allOf(new ValueSource2[] { portNameValue, this.textValue })), BooleanInverter.inverted(CompareFunction.compare(this.textValue, candidateKeys)), RowSetOperation.wrapPublisher(this.textValue) });

    FunctionPublisher operandValue = new FunctionPublisher(new OperandValueFunction(this, table), table);

    // The edit button receives the type's handler names through mapSource, along with the typed
    // text and the built-in name.
    CeEditPopup.bindButtons(this.secondToggle, type, this.resolver, operandValue, this.changeFilter, candidateKeys, CeEditPopup.mapSource(type, this.handlerMap), this.portName, this.textValue);

    this.firstToggle.bindCommandWithDefault(new RecordAction(this, type, table), recordEnabled);

    // Apply is enabled by a name check over the current selection and the type.
    this.thirdToggle.bindCommandWithDefault(new ApplyChangesTask(this, type), new FunctionPublisher(new NameAvailableFunction(this, type), this.changeFilter, type));

    // This wraps the renderer current at this point. A later setCellRenderer call only takes
    // effect through bindSelection.
    ErrorHighlightRenderer renderer = new ErrorHighlightRenderer(this, null, enabled, this.cellRenderer);

    this.comboSelector.setCellRenderer(renderer);

    this.statusSource = new FunctionPublisher(new ConstantValueFunction(this, table), table);

    // The tree dialog is attached to the main panel for this table and type.
    TreeDialog.bind(this.mainPanel, table, type);
  }

  public final JComponent getPanel()
  {
    return this.mainPanel;
  }

  public final JComponent getSelectorComponent() {
    return this.comboSelector.getLabel();
  }

  public final void setSelectedIndex(int index)
  {
    this.comboSelector.setColumns(index);
  }

  public final void bindValue(ValueSource2 values) {
    // Wraps the values through CollectionWrapperFunction and binds them as the error source, with
    // no name.
    FunctionPublisher wrapped = new FunctionPublisher(new CollectionWrapperFunction(this, values), values);

    bindSelection(wrapped, null);
  }

  public final void bindSelection(ValueSource2 errors, String name) {
    // The combo panel repaints when either enabledSource or the error source changes.
    this.selectionBinder.bindAll(new Observable[] { this.enabledSource, errors }, this.comboSelector.getPanel(), new RepaintHandler(this));

    this.comboSelector.setCellRenderer(new ErrorHighlightRenderer(this, errors, this.enabledSource, this.cellRenderer));
  }

  public final String getSelectedName()
  {
    Object selected = this.comboSelector.getCombo().getSelectedItem();
    // A Pair item yields its first element, and a String yields itself. Anything else, including
    // no selection, gives null.
    return (selected instanceof Pair) ? (String)((Pair)selected)._x : (selected instanceof String) ? (String)selected : null;
  }

  public final ValueSource2 getStatusSource()
  {
    return this.statusSource;
  }

  // Applies the handler registered for the name, falling back to the stored preferences
  static void applyHandler(Gev3PortSelector selector, PublishedValue2 table, String name, ComponentId type)
  {
    // For any other name, a rule in the type's handler map takes precedence. Otherwise the
    // resolver's stored rule for that type and name is applied. For example, with handlers {A→r1},
    // name A applies r1, while name B goes to the resolver.
    if (!selector.portName.equals(name)) {
      SortedMap handlers = (SortedMap) CollectionUtils.getOrDefault(selector.handlerMap, type, new TreeMap());
      if (handlers.containsKey(name)) {
        ((ObjectRule) handlers.get(name)).apply(table);
        return;
      }
      ((ObjectRule) selector.resolver.lookup(type, name)).apply(table);
    }
  }

  static ObjectRule findHandler(Gev3PortSelector selector, String name, ComponentId type, List storedNames, ObjectRule fallback)
  {
    // Returns null before a cell renderer has been set.
    if (selector.cellRenderer == null) {
      return null;
    }
    SortedMap handlers = (SortedMap) CollectionUtils.getOrDefault(selector.handlerMap, type, new TreeMap());
    ObjectRule handler = (ObjectRule) handlers.get(name);
    if (handler != null) {
      return handler;
    }
    // Lookup order is the handler map, then the stored names through the resolver, then the
    // fallback. A name found in neither gives the fallback.
    if (storedNames.contains(name)) {
      return (ObjectRule) selector.resolver.lookup(type, name);
    }
    return fallback;
  }
}
