/*
 * Wraps a PublisherSource and passes most requests straight through, but sends anything in a
 * protection context to composite choosers built over one SlotProtectionManager. Filtered
 * requests, protection-kind nodes and protection table queries go that way, and this delegate is
 * passed on as the source, so nested lookups come back through the same routing. Built publishers
 * are kept in per-delegate caches. The static helpers make the same choice from a Scope alone:
 * ring or protection frameworks get lazy or chooser publishers, others the provider's own model or
 * table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

final public class PublisherDelegate implements PublisherSource {
	final PublisherSource source;
	/**
	 * Manager for a scope over the wrapped source, fixed at construction and used by every chooser
	 * this instance builds.
	 */
	final SlotProtectionManager slotManager;
	/**
	 * Table views keyed by FieldQuery, shared by both protection branches of resolveOn.
	 */
	private final Map fetchCache = new HashMap();
	private final Map dataCache = new HashMap();
	/**
	 * Passed to each mapped chooser built in resolveQuery and resolveOf.
	 */
	private final Map mergeCache = new HashMap();

	public PublisherDelegate(PublisherSource source) {
		this.source = source;
		slotManager = SlotProtectionManager.getInstance(new Scope(source));
	}

	/**
	 * Merged requests have no single value to return at once; callers must use resolveQuery for
	 * those.
	 */
	public final portal.publishers.PredicateValue resolveBag(ResourceRequest request) {
		if (portal.publishers.CompositeDataSource.isFilterDefined(request))
			throw new UnsupportedOperationException
					(" cannot get immediate scalar for merge");
		return source.resolveBag(request);
	}

	public final portal.publishers.ChangeableTable resolveTableBag
			(FieldQuery query) {
		// Callers must not ask for a ring or protection context here; the check runs only with
		// assertions enabled, and otherwise such a query reaches the source unchanged.
		assert !query.getContext().isRingOrProtection();
		return source.resolveTableBag(query);
	}

	public final portal.publishers.ValueSource2 resolveInvoke
			(KeyedValue key) {
		return source.resolveInvoke(key);
	}

	public final PublisherSource getSelf() {
		return source.getSelf();
	}

	public final portal.publishers.ValueSource2 resolveQuery(ResourceRequest request) {
		if (portal.publishers.CompositeDataSource.isFilterDefined(request))
			return portal.publishers.CompositeDataSource.createMappedChooser
					(slotManager, request, this, mergeCache);
		return source.resolveQuery(request);
	}

	public final portal.publishers.ValueSource2 resolveOf
			(HierarchyNode node, ObjectDef objectDef) {
		// A protection node becomes a holder-default request for the definition and takes the same
		// mapped-chooser path as a filtered request in resolveQuery.
		if (node.getKind().isProt())
			return portal.publishers.CompositeDataSource.createMappedChooser
					(slotManager, ResourceRequest.ofHolderDefault(node, objectDef),
							this, mergeCache);
		return source.resolveOf(node, objectDef);
	}

	public final portal.publishers.ValueSource2 resolveWithRule
			(HierarchyNode node, ObjectDef objectDef, EnumTable table) {
		// Goes through this delegate's resolveOf, not the source, so protection nodes are routed
		// too; the result is wrapped in a ConvertedValue using a NumberIndexer over the table.
		return new portal.publishers.ConvertedValue(resolveOf
				(node, objectDef), new portal.publishers.NumberIndexer
				(table));
	}

	public final portal.publishers.TableView resolveTable(FieldQuery query) {
		return resolveOn(query, null);
	}

	/**
	 * Outside a protection context the selection is ignored. With a selection, the columns are the
	 * instance column followed by the query's fields, so fields {a, b} give [instance, a, b]. Rows
	 * come from a FunctionPublisher over a LinkResolver, and the bound view goes into fetchCache
	 * under the query through CollectionUtils.putIfAbsent, whose return is the result. Without a
	 * selection a table chooser is built over the same cache.
	 */
	public final portal.publishers.TableView resolveOn
			(FieldQuery query, portal.publishers.ValueSource2 selection) {
		if (query.getContext().isProt()) {
			portal.publishers.TableView result;
			if (selection != null) {
				// build a table of the instance column followed by the queried fields
				ContextId context = query.getContext();
				portal.publishers.NamedColumn publisher
						= new portal.publishers.NamedColumn(false);
				portal.publishers.FunctionPublisher function
						= new portal.publishers.FunctionPublisher
						(new LinkResolver(this, context, query, selection, publisher),
								slotManager);
				List list;
				(list = new ArrayList()).add(portal.publishers.Table
						.instanceColumn);
				ObjectDef[] fields;
				int count = (fields = ((query.getFields()))).length;
				for (int i = 0; i < count; i++)
					list.add(fields[i]);
				portal.publishers.ScalarStrategy strategy
						= new portal.publishers.ScalarStrategy(function);
				portal.publishers.Column[] columns
						= (portal.publishers.Column[]) (list
						.toArray(new portal.publishers.Column[0]));
				portal.publishers.TableView view
						= portal.publishers.ActionRunner.createBinding
						(portal.publishers.TableDataSource.create(strategy, columns),
								source);
				result = ((portal.publishers.TableView)
						CollectionUtils.putIfAbsent(fetchCache, query, view));
			} else
				result = (portal.publishers.CompositeDataSource.createTableChooser
						(slotManager, query, this, fetchCache));
			return result;
		}
		return source.resolveTable(query);
	}

	/**
	 * Static and independent of any delegate instance: the list updater's scope carries the
	 * query's context, and the manager comes from the source's own scope.
	 */
	public static Refreshable createDataHolder(PublisherSource source,
											   FieldQuery query) {
		return ListUpdater.create(new Scope(source, query.getContext()),
				SlotProtectionManager.getInstance
						(new Scope(source)),
				new ColumnLookup(query));
	}

	/**
	 * store, fetch and delegateQuery pass straight to the wrapped source with no protection
	 * routing.
	 */
	public final Object store(Invocation invocation, Object argument) {
		return source.store(invocation, argument);
	}

	public final Object fetch(Invocation invocation) {
		return source.fetch(invocation);
	}

	public final portal.publishers.ValueSource2 delegateQuery
			(FetchRequest request, ContextId context, boolean flag,
			 FetchOptions options) {
		return source.delegateQuery(request, context, flag, options);
	}

	public static portal.publishers.ValueSource2 chainWithHandler(Scope scope,
																  ModelProvider provider,
																  Handler2 handler) {
		return chainIfLazy(scope, provider, new MapCombiner(handler));
	}

	public static portal.publishers.ValueSource2 chainIfLazy(Scope scope,
															 ModelProvider provider,
															 Handler2 handler) {
		// Ring or protection frameworks get a LazyPublisher whose getter resolves through the
		// manager and joins values with the handler. Otherwise the handler goes unused and the
		// provider's model is returned as is.
		if (scope.getFramework().isRingOrProtection()) {
			SlotProtectionManager manager
					= SlotProtectionManager.getInstance(scope);
			return new portal.publishers.LazyPublisher
					(new ResolvedValueGetter(manager, scope, provider, handler));
		}
		return provider.provideModel(scope);
	}

	/**
	 * The provider's model; on a protected or ring pair the two members' values are joined by the
	 * operation, as chainIfLazy.
	 */
	public static portal.publishers.ValueSource2 combine(Scope scope,
														 ModelProvider provider,
														 BinaryOperation operation) {
		return chainIfLazy(scope, provider, new OperationJoiner(operation));
	}

	/** The same as combine. */
	public static portal.publishers.ValueSource2 bind(Scope scope,
													  ModelProvider provider,
													  BinaryOperation operation) {
		return combine(scope, provider, operation);
	}

	public static portal.publishers.ValueSource2 chain(Scope scope,
													   ModelProvider provider) {
		SlotProtectionManager manager
				= SlotProtectionManager.getInstance(scope);
		// Unlike chainIfLazy, this tests isProt only, so ring frameworks get the plain model; the
		// manager is looked up even when it goes unused.
		if (scope.getFramework().isProt())
			return (portal.publishers.CompositeDataSource.createSimpleChooser
					(manager, scope, provider));
		return provider.provideModel(scope);
	}

	public static portal.publishers.Table columnPublisher(Scope scope,
														  ColumnSource columns) {
		SlotProtectionManager manager
				= SlotProtectionManager.getInstance(scope);
		// The protection table still calls columns.getTable(scope) once for its column list, and
		// its rows come from a simple chooser over a ValueResolver on the same columns.
		if (scope.getFramework().isProt()) {
			portal.publishers.ValueSource2 chooser
					= portal.publishers.CompositeDataSource.createSimpleChooser
					(manager, scope, new ValueResolver(columns));
			return portal.publishers.TableDataSource.create(chooser,
					columns.getTable(scope).getColumns());
		}
		return (columns.getTable(scope));
	}

	/**
	 * Does nothing; each call here takes its context from the query, node or scope it is given.
	 */
	public final void setFramework(ContextId context) {
	}

	public static portal.publishers.Table eagerList(Scope scope,
													ValueEvaluator evaluator) {
		// eagerList and lazyList differ only in the flag ViewRef receives: true here, false in
		// lazyList.
		return new ViewRef(true, scope, evaluator);
	}

	public static portal.publishers.Table lazyList(Scope scope, ValueEvaluator evaluator) {
		return new ViewRef(false, scope, evaluator);
	}

	/** The provider's table for the first member of the scope's protected pair, as eagerList. */
	public static portal.publishers.Table primaryStatus(Scope scope, ModelProvider provider) {
		return eagerList(scope, new ProvidedTable(provider));
	}

	/** The provider's table for the second member of the scope's protected pair, as lazyList. */
	public static portal.publishers.Table secondaryStatus(Scope scope, ModelProvider provider) {
		return lazyList(scope, new ProvidedTable(provider));
	}

	/** The provider's table for the second member of the pair, built as that member appears; as secondaryStatus. */
	public static portal.publishers.Table lazyChain(Scope scope, ModelProvider provider) {
		return secondaryStatus(scope, provider);
	}

	/**
	 * On a protected or ring pair the value the first evaluator gives in the scope, otherwise the
	 * value the fallback gives; each gives a value source.
	 */
	public static portal.publishers.ValueSource2 create(Scope scope, ValueEvaluator evaluator,
														ValueEvaluator fallback) {
		ValueEvaluator chosen = scope.getFramework().isRingOrProtection() ? evaluator : fallback;
		return (portal.publishers.ValueSource2) chosen.evaluate(scope);
	}

	/** Evaluates to the table a model provider publishes in a scope. */
	static final class ProvidedTable implements ValueEvaluator {
		private final ModelProvider provider;

		ProvidedTable(ModelProvider provider) {
			this.provider = provider;
		}

		public final Object evaluate(Scope scope) {
			// Asks the provider anew on each evaluation and unwraps the model's current value.
			return provider.provideModel(scope).getValue();
		}
	}

	/**
	 * Joins the two members' values of one property by a binary operation, which needs no
	 * evaluation context for that.
	 */
	static final class OperationJoiner implements Handler2 {
		private final BinaryOperation operation;

		OperationJoiner(BinaryOperation operation) {
			this.operation = operation;
		}

		public final Object combine(wmt.common.framework.PropertyKey key, Object first, Object second) {
			// The property key is ignored, so every property is joined by the same operation with
			// a null context.
			return operation.apply(null, first, second);
		}
	}
}
