/*
 * Builds ten derived value sources for one pair of channel edges. The lower edge is the minimum
 * over rows, the upper edge the maximum, and each can be overridden from an auxiliary table.
 * Widths and centres are computed from those edges, alongside a level and a status level. create
 * and createAlternate differ only in the definition set they read: both build the location and
 * auxiliary tables first, then pass them to the building constructor. withPrimary and withMeasure
 * return a copy in which every channel passes through a SwitchPublisher on a selector, with
 * ConstantValue.FALLBACK as the other input. The remaining static helpers expose value wrappers
 * and context-bound sources.
 */
package unnamed;

import portal.publishers.BooleanAnd;
import portal.publishers.ChooserTable;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.CompositeTable2;
import portal.publishers.ConstantValue;
import portal.publishers.DivideOperator;
import portal.publishers.FilteredPublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedRowsAccessor;
import portal.publishers.PublishedValue2;
import portal.publishers.GroupedValueNode;
import portal.publishers.PublishedRowsAccessor;
import portal.publishers.RowList2;
import portal.publishers.SubtractOperator;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ChannelBundle {
   private final ValueSource2 primary;
   private final ValueSource2 secondary;
   private final ValueSource2 tertiary;
   private final ValueSource2 quaternary;
   private final ValueSource2 quinary;
   private final ValueSource2 senary;
   private final ValueSource2 septenary;
   private final ValueSource2 octonary;
   private final ValueSource2 nonary;
   private final ValueSource2 denary;
   /**
    * True when assertions are off, so the protection-context guard in the constructor only fires
    * when assertions are enabled.
    */
   private static final boolean assertionsDisabled = !ChannelBundle.class.desiredAssertionStatus();

   /**
    * Copying constructor used by withPrimary: it takes the ten channels of an existing bundle in
    * field order and wraps each one, so a single selector gates all ten alike.
    */
   private ChannelBundle(ValueSource2 selector, ValueSource2 primaryValue, ValueSource2 secondaryValue, ValueSource2 tertiaryValue, ValueSource2 quaternaryValue, ValueSource2 quinaryValue, ValueSource2 senaryValue, ValueSource2 septenaryValue, ValueSource2 octonaryValue, ValueSource2 nonaryValue, ValueSource2 denaryValue) {
      this.primary = combine(selector, primaryValue);
      this.secondary = combine(selector, secondaryValue);
      this.tertiary = combine(selector, tertiaryValue);
      this.quaternary = combine(selector, quaternaryValue);
      this.quinary = combine(selector, quinaryValue);
      this.senary = combine(selector, senaryValue);
      this.septenary = combine(selector, septenaryValue);
      this.octonary = combine(selector, octonaryValue);
      this.nonary = combine(selector, nonaryValue);
      this.denary = combine(selector, denaryValue);
   }

   /**
    * One SwitchPublisher per channel, deciding between the channel and ConstantValue.FALLBACK
    * according to the selector.
    */
   private static ValueSource2 combine(ValueSource2 selector, ValueSource2 value) {
      return new SwitchPublisher(selector, value, ConstantValue.FALLBACK);
   }

   /**
    * Building constructor. The edges are reduced first because every derived channel reads them or
    * the half width, so halfWidth must exist before quaternary, quinary, octonary and nonary are
    * built.
    */
   private ChannelBundle(Scope scope, Table mainTable, Table auxTable, Column lowerColumn, Column upperColumn, Column auxLowerColumn, Column auxUpperColumn, ObjectDef widthObject, ObjectDef centerObject, ObjectDef levelObject) {
      // With assertions enabled, building while the framework is in a protection context raises
      // AssertionError; with them disabled the check is skipped.
      if(scope.getFramework().isProtectionContext() && !assertionsDisabled) {
         throw new AssertionError("do not read from prot context");
      }

      // The lower edge takes the minimum (flag false) and the upper edge the maximum across rows,
      // each possibly replaced through the auxiliary column.
      ValueSource2 lower = buildChannel(false, mainTable, auxTable, lowerColumn, auxLowerColumn);
      ValueSource2 upper = buildChannel(true, mainTable, auxTable, upperColumn, auxUpperColumn);
      // Both edges go through the same code-3 operation as the width and the centre, so the
      // arithmetic below combines values in one form.
      lower = invertSource(lower);
      upper = invertSource(upper);
      this.primary = ConstantValue.FALLBACK;
      // Secondary is upper minus lower: for edges 100 and 60 it is 40.
      this.secondary = new FunctionPublisher(new SubtractOperator(), new PublishedValue2[]{upper, lower});
      this.senary = invertSource(scope.queryFirst(widthObject));
      // The width source divided by the constant 2; the DivideOperator itself is built with
      // arguments 3 and 2.
      PublishedValue2 halfWidth = new FunctionPublisher(new DivideOperator(3, 2), new PublishedValue2[]{this.senary, new ConstantValue(2)});
      // Quaternary is lower plus the half width and quinary is upper minus it: with lower 60,
      // upper 100 and half width 10 they are 70 and 90.
      this.quaternary = new FunctionPublisher(new SumFunction(), new PublishedValue2[]{lower, halfWidth});
      this.quinary = new FunctionPublisher(new SubtractOperator(), new PublishedValue2[]{upper, halfWidth});
      this.tertiary = invertSource(scope.queryFirst(centerObject));
      this.septenary = scaleSource(scope.queryFirst(levelObject));
      // Status rows are read with key, state, level and mask columns and kept row by row by a
      // predicate that is given this bundle, so the status level reflects only the rows it
      // accepts.
      TableView statusRows = scope.queryList(new ObjectDef[]{MibDefinitions.statusKey, MibDefinitions.statusState, MibDefinitions.statusLevel, MibDefinitions.statusMask});
      ThresholdStatusPredicate predicate = new ThresholdStatusPredicate(this);
      PublishedRowsAccessor accessor = new PublishedRowsAccessor(statusRows, predicate);
      CombinedTable statusTable = new CombinedTable(accessor);
      // Maximum status level among the accepted rows; with no auxiliary table, buildChannel
      // returns the bare extreme.
      ValueSource2 statusLevel = buildChannel(true, statusTable, (Table)null, MibDefinitions.statusLevel, (Column)null);
      this.denary = scaleSource(statusLevel);
      // Octonary and nonary bracket the centre by the half width: centre 80 with half width 10
      // gives 70 and 90.
      this.octonary = new FunctionPublisher(new SubtractOperator(), new PublishedValue2[]{this.tertiary, halfWidth});
      this.nonary = new FunctionPublisher(new SumFunction(), new PublishedValue2[]{this.tertiary, halfWidth});
   }

   public final ValueSource2 getPrimary() {
      return this.primary;
   }

   public final ValueSource2 getSecondary() {
      return this.secondary;
   }

   public final ValueSource2 getTertiary() {
      return this.tertiary;
   }

   public final ValueSource2 getSeptenary() {
      return this.septenary;
   }

   public final ValueSource2 getSenary() {
      return this.senary;
   }

   public final ValueSource2 getQuaternary() {
      return this.quaternary;
   }

   public final ValueSource2 getQuinary() {
      return this.quinary;
   }

   public final ValueSource2 getDenary() {
      return this.denary;
   }

   /**
    * Joins the main and alternate edge rows in one CompositeTable2 so that the reductions see both
    * sets.
    */
   private static Table createLocation(Scope scope) {
      TableView mainRows = LocationTables.mainTable(scope);
      TableView auxRows = LocationTables.auxTable(scope);
      return new CompositeTable2(mainRows, auxRows);
   }

   /**
    * Main definition set: main lower and upper edges, main auxiliary edges, main width, centre and
    * level.
    */
   public static ChannelBundle create(Scope scope) {
      Table mainTable = createLocation(scope);
      Table auxTable = createSecondaryInput(scope);
      return new ChannelBundle(scope, mainTable, auxTable, MibDefinitions.mainLowerEdge, MibDefinitions.mainUpperEdge, MibDefinitions.mainAuxLowerEdge, MibDefinitions.mainAuxUpperEdge, MibDefinitions.mainWidth, MibDefinitions.mainCenter, MibDefinitions.mainLevel);
   }

   /**
    * Auxiliary rows are kept only where auxKey equals the active key, and ChooserTable.create then
    * picks among them according to the auxSelector source.
    */
   private static Table createSecondaryInput(Scope scope) {
      ValueSource2 total = new ChannelPublishers(scope).getTotal();
      new SwitchPublisher(total, ConstantValue.BASELINE, scope.queryFirst(MibDefinitions.rfConfigHighBand));
      ValueSource2 activeKey = scope.queryFirst(MibDefinitions.auxActiveKey);
      TableView auxRows = scope.queryList(new ObjectDef[]{MibDefinitions.auxKey, MibDefinitions.altAuxLowerEdge, MibDefinitions.altAuxUpperEdge, MibDefinitions.mainAuxLowerEdge, MibDefinitions.mainAuxUpperEdge});
      Table keyedRows = TableFactory.selectByKey(auxRows, MibDefinitions.auxKey, activeKey);
      ValueSource2 selector = scope.queryFirst(MibDefinitions.auxSelector);
      return ChooserTable.create(selector, keyedRows);
   }

   /**
    * Uses the same tables as create but reads the alternate edge, auxiliary edge, width, centre
    * and level definitions.
    */
   public static ChannelBundle createAlternate(Scope scope) {
      Table mainTable = createLocation(scope);
      Table auxTable = createSecondaryInput(scope);
      return new ChannelBundle(scope, mainTable, auxTable, MibDefinitions.altLowerEdge, MibDefinitions.altUpperEdge, MibDefinitions.altAuxLowerEdge, MibDefinitions.altAuxUpperEdge, MibDefinitions.altWidth, MibDefinitions.altCenter, MibDefinitions.altLevel);
   }

   public final ValueSource2 getNonary() {
      return this.nonary;
   }

   public final ValueSource2 getOctonary() {
      return this.octonary;
   }

   /**
    * Reduces a column over every row of the table to its maximum or minimum, according to the
    * flag. With an auxiliary table, FirstElementFunction reads the auxiliary column with the
    * extreme passed alongside, and withGuard ties the result to auxTable. Passing null for both
    * auxiliary arguments yields the bare extreme.
    */
   private static ValueSource2 buildChannel(boolean max, Table table, Table auxTable, Column column, Column auxColumn) {
      FunctionPublisher extreme = new FunctionPublisher(new ExtremeSelector(max), new PublishedValue2[]{new RowList2(table, column)});
      if(auxTable == null) {
         return extreme;
      } else {
         FirstElementFunction auxValue = new FirstElementFunction(auxTable, auxColumn, extreme);
         return FunctionPublisher.withGuard(auxValue, extreme, auxTable);
      }
   }

   /**
    * Wraps the source in an OperationScalar that runs operation code 1; invertSource does the same
    * with code 3.
    */
   public static ValueSource2 scaleSource(ValueSource2 source) {
      OperationSource operation = new OperationSource(source, 1);
      return new OperationScalar(operation);
   }

   public static ValueSource2 invertSource(ValueSource2 source) {
      OperationSource operation = new OperationSource(source, 3);
      return new OperationScalar(operation);
   }

   /**
    * Filters the context-bound data source through CalendarFormatter.toBoolean(false).
    */
   public static ValueSource2 withPrimaryCreate(Scope scope) {
      return new FilteredPublisher(createDataSource(scope), CalendarFormatter.toBoolean(false));
   }

   /**
    * Binds a LookupResolver and a BooleanAnd combiner to the scope through PublisherDelegate.
    */
   public static ValueSource2 createDataSource(Scope scope) {
      return PublisherDelegate.bind(scope, new LookupResolver(), new BooleanAnd());
   }

   /**
    * Returns a new bundle and leaves this one unchanged; calling it on an already gated bundle
    * puts each channel inside two SwitchPublishers.
    */
   public final ChannelBundle withPrimary(ValueSource2 selector) {
      return new ChannelBundle(selector, this.primary, this.secondary, this.tertiary, this.quaternary, this.quinary, this.senary, this.septenary, this.octonary, this.nonary, this.denary);
   }

   /** The bundle read only while the measure holds, as withPrimary. */
   public final ChannelBundle withMeasure(ValueSource2 measure) {
      return withPrimary(measure);
   }

   /** The bundle's measured level: the septenary channel. */
   public final ValueSource2 getValue() {
      return this.septenary;
   }

   /**
    * The current context id is captured once, so the contextState query and the GroupedValueNode
    * use the same id; the state is filtered through CalendarFormatter.toBoolean(false).
    */
   public static GroupedValueNode createSource(Scope scope) {
      ContextId contextId = scope.getContext().getCurrent().getContextId();
      return new GroupedValueNode(contextId, Factories.forScope(scope), new FilteredPublisher(scope.withContextId(contextId).queryFirst(MibDefinitions.contextState), CalendarFormatter.toBoolean(false)));
   }

   /**
    * The rows that locate the channels: the main lower and upper edges, and the alternate ones.
    */
   static final class LocationTables {
      /**
       * Private, so LocationTables only holds static queries and is never instantiated.
       */
      private LocationTables() {
      }

      static TableView mainTable(Scope scope) {
         return scope.queryList(new ObjectDef[]{MibDefinitions.mainLowerEdge, MibDefinitions.mainUpperEdge});
      }

      static TableView auxTable(Scope scope) {
         return scope.queryList(new ObjectDef[]{MibDefinitions.altLowerEdge, MibDefinitions.altUpperEdge});
      }
   }
}
