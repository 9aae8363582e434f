/*
 * Merges a primary and a secondary ValueSource2 into one value, held by the mediator, which is
 * bound to both sources through a SourceListener. update chooses what the mediator publishes from
 * the editability of the two sources and the useSecondary flag. switchToPrimary and
 * switchToSecondary change that flag and run update again, while writes through matches go to both
 * sources. The static factories build FunctionPublisher-backed choosers and tables for requests,
 * two of them recording the result in a caller-supplied map keyed by the request.
 */
package portal.publishers;

import java.util.Map;

import unnamed.FieldQuery;
import unnamed.ModelProvider;
import unnamed.PublisherSource;
import unnamed.CollectionUtils;
import unnamed.Refreshable3;
import unnamed.ResourceRequest;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import wmt.common.framework.ContextId;

/**
 * ValueSource combining 2 other ValueSources. The composite value follows the active
 * source (primary or secondary); when both are editable but hold different values, an
 * edit handle is passed along with the value.
 */
public final class CompositeDataSource implements ValueSource2 {
  private final ValueSource2 primary;
  private final ValueSource2 secondary;
  private final PublishedValue mediator = new PublishedValue();
  private boolean useSecondary;
  /**
   * Set from the bidirectional constructor flag; when true, an editable source still feeds the
   * mediator while the other one is not editable.
   */
  private final boolean invert;

  public CompositeDataSource(boolean bidirectional,
                             ValueSource2 primary, ValueSource2 secondary) {
    this.invert = bidirectional;
    this.primary = primary;
    this.secondary = secondary;

    mediator.bindWith(new SourceListener(this),
            this.primary, this.secondary);
  }

  final void update() {
    // Example: primary 3, secondary 5, both editable, secondary active: the values differ, so 5 is
    // published with a ScalarHandle on this object; had both been 5, no handle would be passed.
    if (activeOperand().isEditable() && secondary.isEditable() && primary.isEditable()) {
      if (!primary.getValue().equals(secondary.getValue()))
        mediator.setValueFrom(activeOperand().getValue(), new ScalarHandle(this));
      else
        mediator.setValueFrom(activeOperand().getValue(), null);
    } else if (invert && primary.isEditable()) {
      // Reached only when at least one source is not editable: the primary is used if editable,
      // then the secondary, and with the flag off the mediator is cleared.
      mediator.setValueFrom(primary.getValue(), null);
    } else if (invert && secondary.isEditable())
      mediator.setValueFrom(secondary.getValue(), null);
    else mediator.clear();
  }

  public final Object getValue() {
    return mediator.getValue();
  }

  public final boolean matches(Object value) {
    // Both calls run before the results are combined, so both sources are written even when the
    // first reports a match.
    boolean m1 = primary.matches(value);
    boolean m2 = secondary.matches(value);
    return m1 || m2;
  }

  public final ErrorList getState() {
    return mediator.getState();
  }

  public final boolean isEditable() {
    return mediator.isEditable();
  }

  public final boolean isVisible() {
    return mediator.isVisible();
  }

  public final void attach(Refreshable3 listener) {
    mediator.attach(listener);
  }

  public final boolean isActive() {
    return mediator.isActive();
  }

  public final void detach(Refreshable3 listener) {
    mediator.detach(listener);
  }

  public static ValueSource2 createMappedChooser(SlotProtectionManager manager, ResourceRequest requestCopy,
                                                 PublisherSource map, Map instances) {
    ContextId ctxId = requestCopy.getFilter();
    FunctionPublisher publisher = new FunctionPublisher(new RowLookupOperator(manager, ctxId, map, requestCopy), manager);

    ScalarStrategy source = new ScalarStrategy(publisher);
    // The new chooser is stored in instances under the request through
    // CollectionUtils.putIfAbsent, and the result of that call is returned.
    return (ValueSource2) CollectionUtils.putIfAbsent(instances, requestCopy, source);
  }

  public static ValueSource2 createSimpleChooser(SlotProtectionManager manager, Scope scope, ModelProvider provider) {
    ContextId ctxId = scope.getFramework();
    FunctionPublisher publisher = new FunctionPublisher(new MergeScalarOperator(manager, ctxId, provider, scope), manager);

    // Unlike the other two factories, this one records nothing in a map and builds a new chooser
    // on each call.
    return new ScalarStrategy(publisher);
  }

  public static TableView createTableChooser(SlotProtectionManager manager,
                                             FieldQuery requestCopy,
                                             PublisherSource map, Map instances) {
    ContextId ctxId = requestCopy.getContextId();
    Table operand = map.resolveTable(requestCopy.getField(ContextId.DEFAULT));

    FunctionPublisher publisher = new FunctionPublisher(new MergeOperator(manager, ctxId, map, requestCopy), manager);

    // the selection table uses the columns of the resolved operand table
    ScalarStrategy constrainedProvider = new ScalarStrategy(publisher);
    // Recorded through putIfAbsent under the query, as createMappedChooser does with its request.
    return (TableView) CollectionUtils.putIfAbsent(instances, requestCopy,
            ActionRunner.createBinding(TableDataSource.create(constrainedProvider, operand.getColumns()), map));
  }

  public static boolean isFilterDefined(ResourceRequest request) {
    return request.getFilter().isDefined();
  }

  /** Shows the secondary value, as switchToSecondary(). */
  public final void enable() {
    switchToSecondary();
  }

  /** Shows the primary value again, as switchToPrimary(). */
  public final void disable() {
    switchToPrimary();
  }

  /** Settles a difference by copying the primary value into the secondary. */
  public final void reset() {
    copyPrimaryToSecondary();
  }

  // Makes the secondary source the active one.
  public final void switchToSecondary() {
    // The guard means update runs only when the flag actually changes.
    if (!useSecondary) {
      useSecondary = true;
      update();
    }
  }

  // Makes the primary source the active one.
  public final void switchToPrimary() {
    if (useSecondary) {
      useSecondary = false;
      update();
    }
  }

  private ValueSource2 activeOperand() {
    if (useSecondary) {
      return secondary;
    }
    return primary;
  }

  public final void copyPrimaryToSecondary() {
    // Reads the primary at call time; a later change to the primary is not copied.
    secondary.matches(primary.getValue());
  }
}
