package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import portal.publishers.ChangeableTable;
import portal.publishers.Column;
import portal.publishers.ConvertedValue;
import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.FilteredPublisher;
import portal.publishers.IndexedSource;
import portal.publishers.InitialValuePublisher;
import portal.publishers.IntEquality;
import portal.publishers.LazyPublisher;
import portal.publishers.NumberIndexer;
import portal.publishers.PredicateValue;
import portal.publishers.PublishedValue2;
import portal.publishers.RowList2;
import portal.publishers.ScalarStrategy;
import portal.publishers.Table;
import portal.publishers.TableColumns;
import portal.publishers.TableProxyHandler;
import portal.publishers.TableView;
import portal.publishers.Transformer2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextSide;
import syviza.definition.ObjectDef;

/**
 * Binds a publisher source to one hierarchy node and forwards every query to that source, stamping
 * each request with this scope's keep-alive flag.
 */
public final class Scope {

  private final PublisherSource manager;
  private final HierarchyNode context;
  /**
   * Passed to withKeepAlive on most requests; only the private constructor, withSyncFlag and
   * withContext-style copies set it, so public constructors always start with false.
   */
  private final boolean flag;

  static {
    new HashMap();
    new WeakHashMap();
  }

  /**
   * Defaults to the terminal context.
   */
  public Scope(PublisherSource manager) {
    this(manager, ContextId.terminal);
  }

  public Scope(PublisherSource manager, ContextId framework) {
    this(manager, new HierarchyNode(framework));
  }

  public Scope(PublisherSource manager, HierarchyNode hierarchy) {
    this(manager, hierarchy, false);
  }

  /**
   * Private so the keep-alive flag can only be set through withSyncFlag or carried over by the
   * copying methods.
   */
  private Scope(PublisherSource mgr, HierarchyNode location, boolean sync) {
    manager = mgr;
    context = location;
    flag = sync;
  }

  public ValueSource2 query(ObjectDef od) {
    return manager.resolveQuery(ResourceRequest.ofHolderDeferred(context, od).withKeepAlive(flag));
  }

  /**
   * Always requests keep-alive regardless of this scope's flag; mark is not used.
   */
  public ValueSource2 querySync(ObjectDef od, boolean mark) {
    return manager.resolveQuery(ResourceRequest.ofHolderDeferred(context, od).withKeepAlive(true));
  }

  public ValueSource2 queryWith(ObjectDef od, DottedValue _new) {
    return manager.resolveQuery(ResourceRequest.ofContext(context.getKind(), od, _new).withKeepAlive(flag));
  }

  public ValueSource2 queryRaw(ObjectDef od) {
    return manager.resolveQuery(ResourceRequest.ofHolderRaw(context, od).withKeepAlive(flag));
  }

  public ValueSource2 queryLimit(ObjectDef od, int limit) {
    return manager.resolveQuery(ResourceRequest.ofContextPriority(context.getKind(), od, limit).withKeepAlive(flag));
  }

  public ValueSource2 queryWithLimit(ObjectDef od, DottedValue _new, int _ms) {
    return manager.resolveQuery(ResourceRequest.ofHolderWith(context, od, _new, _ms).withKeepAlive(flag));
  }

  /**
   * The ttl passed on is fixed at 5000; _ms is not used.
   */
  public ValueSource2 queryWithTimeout(ObjectDef od, DottedValue newValue, int _ms) {
    int ttl = 5000;
    return manager.resolveQuery(ResourceRequest.ofContextPersistent(context.getKind(), od, newValue, ttl).withKeepAlive(flag));
  }

  public ValueSource2 queryTimeout(ObjectDef od, int _ms) {
    int priority = _ms;
    return manager.resolveQuery(ResourceRequest.ofHolderPriority(context, od, priority).withKeepAlive(flag));
  }

  /**
   * Uses the holder-priority request with a fixed value of 5000.
   */
  public ValueSource2 queryAll(ObjectDef od) {
    int ttl = 5000;
    return manager.resolveQuery(ResourceRequest.ofHolderPriority(context, od, ttl).withKeepAlive(flag));
  }

  public ValueSource2 queryCount(ObjectDef od) {
    return manager.resolveQuery(ResourceRequest.ofHolderImmediate(context, od).withKeepAlive(flag));
  }

  /**
   * Like querySync, forces keep-alive true and ignores mark.
   */
  public ValueSource2 queryCountSync(ObjectDef od, boolean mark) {
    return manager.resolveQuery(ResourceRequest.ofHolderAccess(context, od).withKeepAlive(true));
  }

  public ValueSource2 queryFirst(ObjectDef od) {
    return manager.resolveQuery(ResourceRequest.ofHolderDefault(context, od).withKeepAlive(flag));
  }

  /**
   * The page argument is not used; the request always carries the value 1.
   */
  public ValueSource2 queryPage(ObjectDef od, int page) {
    int end = 1;
    return manager.resolveQuery(ResourceRequest.ofContextValue(context.getKind(), od, end).withKeepAlive(flag));
  }

  /**
   * first and last are not used; the request is always sized with 1 and 500.
   */
  public ValueSource2 queryRange(ObjectDef od, int first, int last) {
    int end = 1;
    return manager.resolveQuery(ResourceRequest.ofHolderSized(context, od, end, 500).withKeepAlive(flag));
  }

  public PredicateValue queryBag(ObjectDef od) {
    return manager.resolveBag(ResourceRequest.ofContextOrdered(context.getKind(), od).withKeepAlive(flag));
  }

  public ChangeableTable queryMany(ObjectDef... childrenOds) {
    return manager.resolveTableBag
        (FieldQuery.ofContextBag(context.getKind(), childrenOds).withKeepAlive(flag));
  }

  public ValueSource2 queryWithRule(ObjectDef od, EnumTable rule) {
    return manager.resolveWithRule(context, od, rule);
  }

  /**
   * The value is read through queryLimit with a fixed 5000, ignoring _ms, then mapped through the
   * rule's NumberIndexer.
   */
  public ValueSource2 queryWithRuleLimit(ObjectDef od,
                                         EnumTable rule, int _ms) {
    ValueSource2 scalar = queryLimit(od, 5000);

    return new ConvertedValue(scalar, new NumberIndexer(rule));
  }

  /**
   * Resolves without a keep-alive flag and wraps the value so the rule and cr are applied lazily
   * when it is read.
   */
  public ValueSource2 queryLazy(ObjectDef od, EnumBase cr, EnumTable rule) {
    ValueSource2 scalar = manager.resolveOf
        (context, od);
    return new LazyPublisher(new EnumValueResolver(this, scalar, rule, cr));
  }

  /**
   * The object's code read as the constant of the default's class that has it; the default stands
   * while the code is not known, or when no constant has it.
   */
  public ValueSource2 queryOption(ObjectDef od, EnumBase defaultValue) {
    return new LazyPublisher(new OptionResolver(query(od), defaultValue));
  }

  /**
   * This request is not stamped with the keep-alive flag.
   */
  public IndexedSource queryIterator(ObjectDef od, int limit) {
    TableView list = manager.
        resolveTable(FieldQuery.ofContextSingle(context.getKind(),
        od, limit));
    return new RowList2(list, od);
  }

  public TableView queryDistinct(ObjectDef... dep) {
    return manager.resolveTable(FieldQuery.ofHolderDistinct(context, dep).withKeepAlive(flag));
  }

  public TableView queryAllMany(ObjectDef... dep) {
    return manager.resolveTable(FieldQuery.ofHolderAll(context, dep).withKeepAlive(flag));
  }

  public TableView queryList(ObjectDef... fields) {
    return manager.resolveTable(FieldQuery.ofHolderList(context, fields).withKeepAlive(flag));
  }

  /**
   * The predicate is passed to resolveOn separately from the field query.
   */
  public Table queryOn(ValueSource2 equivPred, ObjectDef... fields) {
    FieldQuery lu = FieldQuery.ofHolderFiltered
        (context, fields);
    return manager.resolveOn(lu.withKeepAlive(flag), equivPred);
  }

  public TableView queryListOn(ValueSource2 equivPred,
                               ObjectDef... dep) {
    return manager.resolveOn(FieldQuery.ofHolderListFiltered(context, dep).
                             withKeepAlive(flag), equivPred);

  }

  public TableView queryAllOn(ValueSource2 eq, ObjectDef... dep) {
    return manager.resolveOn(FieldQuery.ofHolderAllFiltered(context, dep).
                             withKeepAlive(flag), eq);
  }

  public TableView queryByKey(ObjectFilter filter, ObjectDef... fields) {
    return manager.resolveTable
        (FieldQuery.ofContextFilter(context.getKind(), filter, fields)
        .withKeepAlive(flag));
  }

  /**
   * Builds a proxy over a list table whose columns come from the interface's ObjectDef bindings.
   */
  public TableColumns findColumns(final Class intfClass) {
    ObjectDef[] deps = Scope.extractBindings(intfClass);
    TableView t = queryList(deps);
    return TableProxyHandler.createProxy(t, intfClass);
  }

  public TableColumns findColumnsFrom(final Class intfClass, ValueSource2 equivPred) {
    ObjectDef[] deps = Scope.extractBindings(intfClass);
    Table t = queryOn(equivPred, deps);
    return TableProxyHandler.createProxy(t, intfClass);
  }

  public TableColumns findColumnsOf(final Class intfClass, ValueSource2 equivPred) {
    ObjectDef[] deps = Scope.extractBindings(intfClass);
    TableView t = queryListOn(equivPred, deps);
    return TableProxyHandler.createProxy(t, intfClass);
  }

  /**
   * Keeps only columns that are ObjectDefs; other Column kinds are dropped. An interface with no
   * such columns yields an empty array.
   */
  private static ObjectDef[] extractBindings(final Class intfClass) {
    ArrayList proxyResult = new ArrayList();
    for (Column c : TableProxyHandler.getColumns(
        intfClass)) {
      if (c instanceof ObjectDef) {
        proxyResult.add((ObjectDef) c);
      }
    }
    return (ObjectDef[])
        proxyResult.toArray(new ObjectDef[0]);
  }

  public Table queryAllOne(ObjectDef... dep) {
    return manager.resolveTable(FieldQuery.ofHolderAllOne(context, dep).withKeepAlive(flag));
  }

  public Table queryDistinctOne(ObjectDef... dep) {
    return manager.resolveTable(FieldQuery.ofHolderFields(context, dep).withKeepAlive(flag));
  }

  public TableColumns findColumnsBy(final Class intfClass) {
    ObjectDef[] deps = Scope.extractBindings(intfClass);
    TableView t = queryDistinct(deps);
    return TableProxyHandler.createProxy(t, intfClass);
  }

  /**
   * The rows of the objects in this scope, as queryList, for a table whose rows are matched by the
   * key column; the rows carry their instance, which the joins on Table.instanceColumn match, so
   * the key is not read here.
   */
  public Table createKeyedTable(Column key, ObjectDef[] fields) {
    return queryList(fields);
  }

  public TableView queryUnique(ObjectDef... fields) {
    return manager.resolveTable(
        FieldQuery.ofContextUnique(context.getKind(), fields).withKeepAlive(flag));
  }

  public TableView queryIndexed(int index, ObjectDef... deps) {
    return manager.resolveTable(
        FieldQuery.ofHolderIndexed(context, deps, index).withKeepAlive(flag));
  }

  public TableView queryIndexedRange(int start, int count, ObjectDef... deps) {
    return manager.resolveTable(
        FieldQuery.ofContextRange(context.getKind(), count, deps, start).withKeepAlive(flag));
  }

  public Table queryIndexedAsync(int index, ObjectDef... deps) {
    return manager.resolveTable(
        FieldQuery.ofContextIndexed(context.getKind(), index, deps).withKeepAlive(flag));
  }

  /**
   * index, alias and async are not used; the request is built with fixed 5000, true and false.
   */
  public TableView queryDefault(int index, boolean alias, boolean async,
                                ObjectDef... deps) {
    return manager.resolveTable(FieldQuery.ofContextDefault(context.getKind(),
        deps, 5000, true, false).withKeepAlive(flag));
  }

  /**
   * Not stamped with the keep-alive flag.
   */
  public ValueSource2 invoke(TypeInfo proc, Object value) {
    return manager.resolveInvoke
        (new KeyedValue(context.getKind(),
        proc, value));
  }

  public Scope withContext(HierarchyNode _new) {
    return new Scope(manager, _new, flag);
  }

  /** The same scope moved to another context, as withFramework. */
  public Scope forContext(ContextId id) {
    return withFramework(id);
  }

  /** The value of one object in this scope, as query. */
  public ValueSource2 getValue(ObjectDef od) {
    return query(od);
  }

  /** The rows of the given objects in this scope, as queryList. */
  public TableView getTable(ObjectDef... fields) {
    return queryList(fields);
  }

  public Scope withFramework(ContextId _new) {
    return withContext(
        new HierarchyNode(_new));
  }

  /**
   * exec is not used; false is always passed on.
   */
  public ValueSource2 queryDelegated(FetchRequest request, boolean exec, FetchOptions opt) {
    return manager.delegateQuery(request, context.getKind(), false, opt);
  }

  public PublisherSource getManager() {
    return manager;
  }

  public HierarchyNode getContext() {
    return context;
  }

  /**
   * For an Odu context, moves to its slot context; otherwise returns this scope unchanged.
   */
  public Scope unwrapScope() {
    if (context.getKind().isOdu()) {
      return withFramework(
          context.getKind().toSlot());
    }
    return this;
  }

  public Object executeWithValue(Object value, ScopeKey opt) {
    Invocation invoke = new Invocation(context.getKind(),
        flag, opt);
    return manager.store(invoke, value);
  }

  public Object execute(ScopeKey opt) {
    return manager.fetch(new Invocation(context.getKind(),
        flag, opt));
  }

  public ValueSource2 queryValue(ObjectDef od) {
    return IntEquality.of(queryFirst(od));
  }

  public ValueSource2 queryAlias(ObjectDef od) {
    return queryFirst(od);
  }

  public RowList2 queryArray(ObjectDef od) {
    TableView list = queryList(new ObjectDef[]
        {od});
    return new RowList2(list, od);
  }

  /**
   * Only ring-or-protection contexts split; one scope per child, each keeping the same manager and
   * flag.
   */
  public Scope[] splitScopes() {
    if (!context.getKind().isRingOrProtection()) {
      return new Scope[]{this};
    }
    HierarchyNode[] children = context.getChildren();
    Scope[] splits = new Scope[children.length];
    for (int i = 0; i < children.length; i++) {
      splits[i] = withContext(children[i]);
    }
    return splits;
  }

  public String toString() {
    return "scope(" + context + " " + flag + ")";
  }

  /**
   * Moves from a slot that is not itself an Odu up to its Odu context; any other context returns
   * this.
   */
  public Scope parentScope() {
    if (!context.getKind().isOdu() &&
        context.getKind().isSlot()) {
      assert context.getKind().isSlot();
      return withFramework(
          context.getKind().findOdu());
    }
    return this;
  }

  public Scope rootScope() {
    return withFramework(ContextId.terminal);
  }

  /**
   * Throws ArrayIndexOutOfBoundsException when the context has no children.
   */
  public Scope firstScope() {
    return withContext(
        context.getChildren()[0]);
  }

  /**
   * Needs at least two children.
   */
  public Scope secondScope() {
    return withContext(
        context.getChildren()[1]);
  }

  public boolean isMulti() {
    return context.getKind().isRingOrProtection();
  }

  public Scope wrapManager() {
    return new Scope(
        CachedPublisherFactory.of(manager),
        context, flag);
  }

  /**
   * Wraps at most once: an existing PublisherDelegate is returned as is, and only protection
   * contexts get wrapped.
   */
  public Scope withWrapper() {
    if (manager
        instanceof PublisherDelegate) {
      return this;
    } else if (context.getKind().isProt()) {
      return new Scope(
          new PublisherDelegate(manager),
          context, flag);
    }
    return this;
  }

  public ContextId getFramework() {
    return context.getKind();
  }

  public Table queryEach(ObjectDef... dep) {
    return manager.resolveTable(FieldQuery.ofHolderEach(context, dep).withKeepAlive(flag));
  }

  /**
   * The side check uses this scope's context, not the unwrapped one, so for a sided context the
   * unwrapped result is replaced.
   */
  public Scope resolveRoot() {
    Scope s = unwrapScope();
    if (context.getKind().hasSide()) {
      s = withFramework(
          context.getKind().withoutSide());
    }
    return s;
  }

  public void flush() {
    manager.setFramework(context.getKind());
  }

  public Scope withSyncFlag() {
    return new Scope(manager, context, true);
  }

  /**
   * Swaps in the manager's own instance and clears the keep-alive flag.
   */
  public Scope withoutFlag() {
    return new Scope(manager.getSelf(), context, false);
  }

  /**
   * async is not used; keep-alive is always true.
   */
  public Refreshable queryTracked(boolean async, ObjectDef... dep) {
    return PublisherDelegate.createDataHolder(manager, FieldQuery.ofContextTracked(context.getKind(), dep).withKeepAlive(true));
  }

  /**
   * Returns null when nothing was stored for this class and context, or it has been collected.
   */
  public TableColumns findColumnsOne(final Class intfClass) {
    return (TableColumns) manager.fetch(
        new Invocation(getFramework(), flag,
        new ClassKey(intfClass)));
  }

  public TableColumns storeColumns(Class intfClass, TableColumns result) {
    return (TableColumns) manager.store(
        new Invocation(getFramework(), flag,
        new ClassKey(intfClass)), result);
  }

  public Object executeWith(Object value, ScopeKey opt) {
    return manager.store(new Invocation(getFramework(), flag, opt), value);
  }

  /** The value of one object in this scope, as query; the names below are the callers' names for it. */
  public ValueSource2 value(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 source(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 sourceFor(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 publisher(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 getPublisher(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 getValueSource(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 getScalar(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 getSetting(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 getFlag(ObjectDef od) {
    return query(od);
  }

  public ValueSource2 lookup(ObjectDef od) {
    return query(od);
  }

  /** Subscribes the object so that its value is kept alive, as query. */
  public ValueSource2 register(ObjectDef od) {
    return query(od);
  }

  /** A value kept fresh under the manager's default life time, as queryAll. */
  public ValueSource2 cachedValue(ObjectDef od) {
    return queryAll(od);
  }

  /** The object's value with the given life time, as queryTimeout. */
  public ValueSource2 subscribe(ObjectDef od, int ms) {
    return queryTimeout(od, ms);
  }

  /** The object's value with the given life time, each value passed through the mapper. */
  public ValueSource2 subscribe(ObjectDef od, Mapper mapper, int ms) {
    return new ConvertedValue(queryTimeout(od, ms), new MapperTransformer(mapper));
  }

  /** The object's value, or the fallback while the object has errors. */
  public ValueSource2 lookup(ObjectDef od, Constants fallback) {
    return new FilteredPublisher(query(od), fallback);
  }

  /** The object's value read as a value of the given type, as queryWithRule. */
  public ValueSource2 getTypedValue(ObjectDef od, EnumTable type) {
    return queryWithRule(od, type);
  }

  public ValueSource2 valueFor(ObjectDef od, Mode fallback) {
    return new FilteredPublisher(query(od), fallback);
  }

  public ValueSource2 queryWithDefault(ObjectDef od, IntHolder fallback) {
    return new FilteredPublisher(query(od), fallback);
  }

  /** The fallback stands for the value while the object has errors; none is not used. */
  public ValueSource2 queryOrDefault(ObjectDef od, AuxCapacity fallback, AuxCapacity none) {
    return new FilteredPublisher(queryWithRule(od, AuxCapacity.TYPE), fallback);
  }

  public ValueSource2 queryWithDefault(ObjectDef od, DottedValue _new, int _ms) {
    return queryWithLimit(od, _new, _ms);
  }

  public PredicateValue queryPredicate(ObjectDef od) {
    return queryBag(od);
  }

  public RowList2 listPublisher(ObjectDef od) {
    return queryArray(od);
  }

  /** The rows of the given objects in this scope, as queryList; the names below are the callers'. */
  public TableView createTable(ObjectDef... fields) {
    return queryList(fields);
  }

  public TableView createView(ObjectDef... fields) {
    return queryList(fields);
  }

  public TableView columnsFor(ObjectDef... fields) {
    return queryList(fields);
  }

  public TableView getColumns(ObjectDef... fields) {
    return queryList(fields);
  }

  public TableView queryColumns(ObjectDef... fields) {
    return queryList(fields);
  }

  public TableView queryTable(ObjectDef... fields) {
    return queryList(fields);
  }

  public TableView request(ObjectDef... fields) {
    return queryList(fields);
  }

  public TableView tableOf(ObjectDef first, ObjectDef second) {
    return queryList(new ObjectDef[] {first, second});
  }

  public TableView queryCombined(ObjectDef first, ObjectDef second) {
    return queryList(new ObjectDef[] {first, second});
  }

  /** The rows of the given objects that the predicate selects, as queryListOn. */
  public TableView select(ValueSource2 equivPred, ObjectDef... fields) {
    return queryListOn(equivPred, fields);
  }

  /** The interface's table over this scope, as findColumns. */
  public TableColumns tableFor(Class intfClass) {
    return findColumns(intfClass);
  }

  /** A value published by the manager for the tag and the map of values, as invoke. */
  public ValueSource2 createValueSource(EmptyTypeInfo tag, HashMap values) {
    return invoke(tag, values);
  }

  /** Keeps the publisher under the key in this scope, or gives the one already kept there. */
  public Object publish(ScalarStrategy strategy, ScopeKey key) {
    return executeWith(strategy, key);
  }

  /**
   * A settable value kept under the key in this scope, so every caller with the same key shares
   * it; it starts with the initial value.
   */
  public ValueSource2 stateValue(ScopeKey key, Boolean initial) {
    return (ValueSource2) executeWith(new InitialValuePublisher(initial), key);
  }

  /** Publishes the manager's pending framework change, as flush. */
  public void prepare() {
    flush();
  }

  /** The same scope moved to another node or context; the names are the callers'. */
  public Scope forNode(HierarchyNode node) {
    return withContext(node);
  }

  public Scope get(ContextId id) {
    return withFramework(id);
  }

  public Scope getChild(ContextId id) {
    return withFramework(id);
  }

  public Scope resolve(ContextId id) {
    return withFramework(id);
  }

  public Scope withContextId(ContextId id) {
    return withFramework(id);
  }

  /**
   * The scope of the slot whose ports are of the kind: the TDM end for TDM ports, the channelled
   * ethernet end for ethernet ports, and the radio end for ports that carry both.
   */
  public Scope execute(PortKind kind) {
    if (!kind.isEthernetCapable()) {
      return withFramework(PortPublisher.endPort);
    }
    return withFramework(kind.isTdmCapable() ? PortPublisher.startPort : PortPublisher.channelPort);
  }

  public Scope getGlobalScope() {
    return rootScope();
  }

  public Scope getParent() {
    return parentScope();
  }

  /** The context without its side or Odu, as resolveRoot. */
  public Scope base() {
    return resolveRoot();
  }

  /** The scope that asks the manager's own instance, without keep-alive, as withoutFlag. */
  public Scope agent() {
    return withoutFlag();
  }

  public Scope getInternalScope() {
    return withoutFlag();
  }

  public Scope[] children() {
    return splitScopes();
  }

  public Scope[] getChildScopes() {
    return splitScopes();
  }

  public Scope primary() {
    return firstScope();
  }

  public Scope secondary() {
    return secondScope();
  }

  /** The other side of a sided context; a context without a side is its own peer. */
  public Scope getPeer() {
    ContextSide side = getFramework().getSide();
    if (side == ContextSide.A) {
      return withFramework(getFramework().withSide(ContextSide.B));
    } else if (side == ContextSide.B) {
      return withFramework(getFramework().withSide(ContextSide.A));
    }
    return this;
  }

  /** True unless the context is the B side of a pair. */
  public boolean isPrimary() {
    return getFramework().getSide() != ContextSide.B;
  }

  /** Whether the context groups several units, as isMulti. */
  public boolean isDual() {
    return isMulti();
  }

  public boolean isDynamic() {
    return isMulti();
  }

  /** What a scope that does not switch shows: whether it is the primary one. */
  public Boolean getStaticValue() {
    return Boolean.valueOf(isPrimary());
  }

  public ContextId getContextId() {
    return getFramework();
  }

  /** Panels built for the same context share what is cached under this key. */
  public ContextId getCacheKey() {
    return getFramework();
  }

  public HierarchyNode getHierarchyNode() {
    return context;
  }

  public HierarchyNode getTarget() {
    return context;
  }

  public HierarchyNode getConnection() {
    return context;
  }

  public HierarchyNode getUnit() {
    return context;
  }

  public PublisherSource getApplication() {
    return manager;
  }

  public PublisherSource getNode() {
    return manager;
  }

  public PublisherSource getSession() {
    return manager;
  }

  public PublisherSource getDataModel() {
    return manager;
  }

  /** The scope itself is the model that plug-in views are built on. */
  public Scope getModel() {
    return this;
  }

  /** The monitor of the components configured in this scope. */
  public Factories getConfiguration() {
    return Factories.create(this);
  }

  /** Gives the constant of the default's class with the code read, or the default. */
  private static final class OptionResolver implements Evaluator {
    private final ValueSource2 scalar;
    private final EnumBase defaultValue;

    OptionResolver(ValueSource2 scalar, EnumBase defaultValue) {
      this.scalar = scalar;
      this.defaultValue = defaultValue;
    }

    public Object evaluate(DependencyContext context) {
      if (!context.addAndCheck(new PublishedValue2[] {scalar})) {
        return defaultValue;
      }
      Object value = scalar.getValue();
      if (!(value instanceof Number)) {
        return defaultValue;
      }
      try {
        return EnumBase.forEncoding(defaultValue.getClass(), ((Number) value).intValue());
      } catch (IllegalArgumentException e) {
        return defaultValue;
      }
    }
  }

  /** Passes each value through the caller's mapper. */
  private static final class MapperTransformer implements Transformer2 {
    private final Mapper mapper;

    MapperTransformer(Mapper mapper) {
      this.mapper = mapper;
    }

    public Object transform(Object value) {
      return mapper.apply(value);
    }
  }

}
