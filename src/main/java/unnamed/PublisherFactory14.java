/*
 * Builds publisher graphs from a Scope, each a ValueSource2 that derives its value from MIB
 * queries. Most methods make their inputs (a base chain, spacing min and max wrappers, channel
 * totals) and hand them to a FunctionPublisher, together with a function object that reads them.
 * SwitchPublisher picks between two sources by a selector source. Nothing is kept in fields, so
 * every call builds a fresh graph.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;

import portal.publishers.ChooserFactory;
import portal.publishers.ChooserTable;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import unnamed.JoinedTable;
import portal.publishers.ConvertedValue;
import portal.publishers.OperationScalar;
import portal.publishers.ScaleFunction;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PublisherFactory14
{
  static final BigDecimal TWO;
  public static final ValueSource2 SMALL;
  
  /**
   * The same three sources go both into the function and into FunctionPublisher's input list; keep
   * the two in step when adding an input.
   */
  public static ValueSource2 createPriceBundle(final Scope scope) {
    final ValueSource2 base = createBase(scope);
    final ValueSource2 wrapDefinition = wrapDefinition(scope, MibDefinitions.rfConfigTxRxSpacingMin);
    final ValueSource2 wrapDefinition2 = wrapDefinition(scope, MibDefinitions.rfConfigTxRxSpacingMax);
    return new FunctionPublisher(new SpacingBundleFunction(base, wrapDefinition, wrapDefinition2), base, wrapDefinition, wrapDefinition2);
  }
  
  public static ValueSource2 createBase(final Scope scope) {
    return PublisherDelegate.chain(scope, new SourceDataFactory());
  }
  
  /**
   * Same inputs as createPriceBundle, but ThresholdSupplier derives the result.
   */
  public static ValueSource2 createAlternate(final Scope scope) {
    final ValueSource2 base = createBase(scope);
    final ValueSource2 wrapDefinition = wrapDefinition(scope, MibDefinitions.rfConfigTxRxSpacingMin);
    final ValueSource2 wrapDefinition2 = wrapDefinition(scope, MibDefinitions.rfConfigTxRxSpacingMax);
    return new FunctionPublisher(new ThresholdSupplier(base, wrapDefinition, wrapDefinition2), base, wrapDefinition, wrapDefinition2);
  }
  
  static ValueSource2 createRelayed(final Scope scope) {
    return PublisherDelegate.chainWithHandler(scope, new DefaultDataFactory(), new IntervalMerger());
  }
  
  /**
   * Combines channel totals, the port and selector tables, three switched values, spacing limits
   * and three ChannelBundle sources in one ResultMapOperation. The outer switch on the parent
   * scope then picks that result or an empty map.
   */
  public static ValueSource2 createCompound(final Scope scope) {
    final ChannelPublishers channelPublishers = new ChannelPublishers(scope);
    final ValueSource2 total = channelPublishers.getTotal();
    final TableView portSelector = buildPortSelector(scope);
    final ChooserTable chooserTable = ChooserFactory.create(channelPublishers.getOffset(), buildSelector(scope));
    // The first two switches take OVERRIDE_VALUE as their other branch and the third takes
    // ALTERNATE_VALUE, each keyed on the channel total.
    final SwitchPublisher switchPublisher = new SwitchPublisher(total, ConstantValue.OVERRIDE_VALUE, scope.queryFirst(MibDefinitions.firstSwitchedValue));
    final SwitchPublisher switchPublisher2 = new SwitchPublisher(total, ConstantValue.OVERRIDE_VALUE, scope.queryFirst(MibDefinitions.secondSwitchedValue));
    final SwitchPublisher switchPublisher3 = new SwitchPublisher(total, ConstantValue.ALTERNATE_VALUE, scope.queryFirst(MibDefinitions.thirdSwitchedValue));
    final ValueSource2 spacingMin = wrapDefinition(scope, MibDefinitions.rfConfigTxRxSpacingMin);
    // The argument order here must match ResultMapOperation's constructor; note that the second
    // switch is passed before the first.
    final OperationScalar operationScalar = new OperationScalar(new ResultMapOperation(chooserTable, total, portSelector, switchPublisher2, switchPublisher, switchPublisher3, spacingMin, wrapDefinition(scope, MibDefinitions.rfConfigTxRxSpacingMax), ChannelBundle.createSource(scope), ChannelBundle.create(scope), ChannelBundle.createAlternate(scope)));
    return new SwitchPublisher(ContextBooleanOperation.create(scope.parentScope()), operationScalar, new HashMap());
  }
  
  /**
   * Rows are filtered by PairZeroFilter over the two selector columns.
   */
  public static TableView buildSelector(final Scope scope) {
    return scope.queryByKey(new PairZeroFilter(), new ObjectDef[] { MibDefinitions.selectorFirstColumn, MibDefinitions.selectorSecondColumn });
  }
  
  public static TableView buildPortSelector(final Scope scope) {
    // ZeroValueFilter is keyed on portSelectorKey, which is also the first column returned.
    return scope.queryByKey(new ZeroValueFilter(MibDefinitions.portSelectorKey), new ObjectDef[] { MibDefinitions.portSelectorKey, MibDefinitions.portSelectorSecondColumn, MibDefinitions.portSelectorThirdColumn });
  }
  
  /**
   * Queries through the wrapping scope and passes the raw value both to SingleValueFunction and as
   * the publisher's only input.
   */
  private static ValueSource2 wrapDefinition(final Scope scope, final ObjectDef objectDef) {
    final ValueSource2 firstValue = scope.withWrapper().queryFirst(objectDef);
    return new FunctionPublisher(new SingleValueFunction(firstValue), firstValue);
  }
  
  public static ValueSource2 createEnabled(final Scope scope) {
    return createToggle(scope, true);
  }
  
  public static ValueSource2 createDisabled(final Scope scope) {
    return createToggle(scope, false);
  }
  
  /**
   * Both public toggles share this chain and differ only in the flag given to ModeFactory.
   */
  private static ValueSource2 createToggle(final Scope scope, final boolean b) {
    return PublisherDelegate.chainIfLazy(scope, new ModeFactory(b), new IxJoiner());
  }
  
  private static ValueSource2 createLinked(final Scope scope) {
    return PublisherDelegate.chainWithHandler(scope, new RecordToDataConverter(), new LinkedResultHandler());
  }
  
  /**
   * KeySetIntersection combines the relayed and linked chains, and the result is wrapped by
   * Filters.wrapFilter.
   */
  public static ValueSource2 createJoined(final Scope scope) {
    final ValueSource2 relayed = createRelayed(scope);
    final ValueSource2 linked = createLinked(scope);
    return Filters.wrapFilter(new FunctionPublisher(new KeySetIntersection(relayed, linked), relayed, linked));
  }
  
  public static ValueSource2 createJoinedCounted(final Scope scope) {
    // Same as createJoined, with the filter limited by 2.
    return Filters.wrapFilterLimited(createJoined(scope), 2);
  }
  
  public static ValueSource2 createPrimaryScaled(final Scope scope) {
    // Each scaled value is the first result of its MIB object with scaleByPowerOfTen applied using
    // exponent 3.
    return ScaleFunction.scaleByPowerOfTen(scope.withWrapper().queryFirst(MibDefinitions.primaryScaledValue), 3);
  }
  
  public static ValueSource2 createSecondaryScaled(final Scope scope) {
    return ScaleFunction.scaleByPowerOfTen(scope.withWrapper().queryFirst(MibDefinitions.secondaryScaledValue), 3);
  }
  
  public static ValueSource2 createTertiaryScaled(final Scope scope) {
    return ScaleFunction.scaleByPowerOfTen(scope.withWrapper().queryFirst(MibDefinitions.tertiaryScaledValue), 3);
  }
  
  /**
   * Each helper builds its own base chain, so this graph holds four separate base publishers. The
   * operation gets linked, base, alternate, priceBundle in that order, while the input list uses
   * another order.
   */
  public static ValueSource2 createCombined(final Scope scope) {
    final ValueSource2 alternate = createAlternate(scope);
    final ValueSource2 priceBundle = createPriceBundle(scope);
    final ValueSource2 linked = createLinked(scope);
    final ValueSource2 base = createBase(scope);
    return FunctionPublisher.of(new RangeFilterOperation(linked, base, alternate, priceBundle), alternate, priceBundle, linked, base);
  }
  
  public static ValueSource2 createIterated(final Scope scope) {
    return PublisherDelegate.chain(scope, new IterationSourceProvider());
  }
  
  // Returns the negated second value in NEGATED mode, otherwise the first value.
  static IntHolder lowerBound(final SignMode mode, final IntHolder value, final IntHolder other) {
    // A null mode fails here before the comparison is made.
    ContextValidator.requireNonNull(mode);
    if (mode == SignMode.NEGATED) {
      return other.negate();
    }
    return value;
  }
  
  // Returns the negated first value in NEGATED mode, otherwise the second value.
  static IntHolder upperBound(final SignMode mode, final IntHolder value, final IntHolder other) {
    // The same null check as lowerBound, with the roles of the two values swapped.
    ContextValidator.requireNonNull(mode);
    if (mode == SignMode.NEGATED) {
      return value.negate();
    }
    return other;
  }
  
  static ValueSource2 createLimitedOrMapped(final Scope scope) {
    // The third switched value passes through SwitchedValueMapper before it can be chosen.
    final ConvertedValue mappedValue = new ConvertedValue(scope.queryFirst(MibDefinitions.thirdSwitchedValue), new SwitchedValueMapper());
    final ValueSource2 limited = scope.queryFirst(MibDefinitions.limitedValue);
    // The channel total picks between limitedValue and the mapped value.
    return new SwitchPublisher(new ChannelPublishers(scope).getTotal(), limited, mappedValue);
  }
  
  static ValueSource2 createToggled(final Scope scope, final boolean b) {
    // The base and relayed chains are merged with the STANDARD strategy before the mode flag gates
    // them.
    final ValueSource2 combined = PublisherCombiner.combine(createBase(scope), createRelayed(scope), CombineStrategy.STANDARD);
    final ValueSource2 modeFlag = scope.queryFirst(MibDefinitions.modeFlag);
    final FunctionPublisher flagPublisher = new FunctionPublisher(new ModeFlagFunction(modeFlag), modeFlag);
    // ToggleOperation receives the flag publisher, the caller's boolean and the merged source;
    // both sources are listed as inputs.
    return FunctionPublisher.of(new ToggleOperation(flagPublisher, b, combined), combined, flagPublisher);
  }
  
  static ValueSource2 createJoinedOrLinked(final Scope scope) {
    // Joins the link keys, zero-filtered, with the link table column.
    final Table joinedTable = JoinedTable.innerJoin(scope.queryByKey(new ZeroValueFilter(MibDefinitions.linkKeyColumn), new ObjectDef[] { MibDefinitions.linkKeyColumn }), scope.queryColumns(new ObjectDef[] { MibDefinitions.linkTableColumn }));
    final FunctionPublisher joinedPublisher = new FunctionPublisher(new JoinedTableFunction(joinedTable), joinedTable);
    final ValueSource2 base = createBase(scope);
    // The link table is queried again here, separate from the one inside joinedTable.
    final TableView linkTable = scope.queryColumns(new ObjectDef[] { MibDefinitions.linkTableColumn });
    final FunctionPublisher linkPublisher = new FunctionPublisher(new LinkTableFunction(linkTable, base), base, linkTable);
    // The channel total picks between the joined-table publisher and the link-table publisher.
    return new SwitchPublisher(new ChannelPublishers(scope).getTotal(), joinedPublisher, linkPublisher);
  }
  
  static ValueSource2 createFallbackOrDefault(final Scope scope) {
    // The active state picks fallbackValue or DEFAULT_VALUE.
    return new SwitchPublisher(new ChannelPublishers(scope).getActiveState(), scope.queryFirst(MibDefinitions.fallbackValue), ConstantValue.DEFAULT_VALUE);
  }
  
  static {
    TWO = new BigDecimal("2");
    // A constant source for 0.001 held in an IntHolder.
    SMALL = new ConstantValue(new IntHolder(new BigDecimal("0.001")), (byte) 0);
  }
}
