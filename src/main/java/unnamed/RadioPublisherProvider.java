/*
 * Serves a table whose rows come from child sources that each publish an EditorSpec. A row is
 * added for each spec marked required, unless the shared state from RadioWmtBuilderInternal is
 * true, in which case no rows are returned. getChildSources lists the children plus that shared
 * state, so a change in either can be observed. create wires a single child and wraps the provider
 * in a CombinedTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import portal.publishers.ChooserTable;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantValue;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.EditorSpec;
import wmt.radiodist.app.RadioWmtBuilderInternal;

public final class RadioPublisherProvider implements RowSource
{
  public static final Column FIRST_COLUMN;
  public static final Column SECOND_COLUMN;
  /** The columns under the names of the tables they are joined with. */
  public static final Column primaryColumn;
  public static final Column secondaryColumn;
  /** The action a row fires: the editor's default text, such as "ConfEditCircuits". */
  public static final Column KEY;
  private final List children;
  private final ValueSource2 sharedState;
  
  private RadioPublisherProvider(final List children) {
    super();
    this.sharedState = RadioWmtBuilderInternal.getSharedState();
    this.children = children;
  }
  
  public final Column[] getColumns3() {
    // The column order here sets the table's column order; it differs from the order in which
    // getRows2 fills its map.
    return new Column[] { AllActiveAlarmsModel.DATA_TYPE_COLUMN, RadioPublisherProvider.SECOND_COLUMN, RadioPublisherProvider.FIRST_COLUMN, AllActiveAlarmsModel.TOOLTIP_COLUMN };
  }
  
  public final Observable[] getChildSources() {
    // Copies the children so that appending sharedState never changes the stored list.
    final ArrayList<ValueSource2> list = new ArrayList<ValueSource2>(this.children);
    list.add(this.sharedState);
    return list.toArray(new Observable[0]);
  }
  
  public final List getRows2() {
    final ArrayList<RowMap> list = new ArrayList<RowMap>();
    // The value is unboxed, so sharedState must publish a non-null Boolean or this throws
    // NullPointerException.
    if ((boolean)this.sharedState.getValue()) {
      return list;
    }
    for (final ValueSource2 valueSource2 : (List<ValueSource2>)this.children) {
      // Each child must publish an EditorSpec; any other value fails the cast.
      final EditorSpec editorSpec = (EditorSpec)valueSource2.getValue();
      // Specs not marked required are skipped and give no row.
      if (editorSpec.isRequired()) {
        final HashMap<Column, Object> hashMap = new HashMap<Column, Object>();
        hashMap.put(AllActiveAlarmsModel.DATA_TYPE_COLUMN, editorSpec.getDataType());
        hashMap.put(RadioPublisherProvider.FIRST_COLUMN, editorSpec.getDefaultText());
        hashMap.put(RadioPublisherProvider.SECOND_COLUMN, editorSpec.getTitle());
        hashMap.put(AllActiveAlarmsModel.TOOLTIP_COLUMN, editorSpec.getTooltip());
        list.add(new RowMap(hashMap));
      }
    }
    return list;
  }
  
  public final List filterRows(final List list) {
    return null;
  }
  
  public final Integer getCount() {
    return null;
  }
  
  public static CombinedTable create(final Scope scope) {
    // The speed source picks between the inverted port sink and DEFAULT_VALUE. That choice then
    // selects the circuit config editor data or the alternate data source.
    final SwitchPublisher switchPublisher = new SwitchPublisher(ObjectBinding.createSpeedSource(scope), BooleanInverter.inverted(PortPublisher.createSink(scope)), ConstantValue.DEFAULT_VALUE);
    final ArrayList list = new ArrayList();
    list.add(new SwitchPublisher(switchPublisher, CircuitConfigEditor.createPublisher(scope), AlternateDataSource.create(scope)));
    return new CombinedTable(new RadioPublisherProvider(list));
  }
  
  /** Publishes the circuit table's editor where no ring is in force, for the switch's alternate branch. */
  static final class AlternateDataSource {
    private AlternateDataSource() {
    }

    static ValueSource2 create(final Scope scope) {
      return TableValueSource.fromScope(scope);
    }
  }

  static {
    FIRST_COLUMN = new NamedColumn(false);
    SECOND_COLUMN = new NamedColumn(false);
    primaryColumn = FIRST_COLUMN;
    secondaryColumn = SECOND_COLUMN;
    KEY = FIRST_COLUMN;
  }
}
