/*
 * Groups a head scope with the child scopes it reports at construction. Each builder runs the same
 * query or provider on every child, in child order. Tables are merged with CombinedTable; values
 * go to a ConsensusFunction holding the given object, or to the caller's Evaluator2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.DependencyContext;
import portal.publishers.CombinedTable;
import portal.publishers.FunctionPublisher;
import portal.publishers.ListConcatenation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import portal.publishers.Evaluator2;
import portal.publishers.Table;
import syviza.definition.ObjectDef;

public final class OperandGroup {

	private final Scope head;
	private final Scope[] children;

	public OperandGroup(Scope context) {
		this.head = context;
		this.children = context.getChildScopes();
	}

	/**
	 * Queries each child for the definitions, giving one Table per child in child order, and hands
	 * them with this group and the columns to GroupListSource.
	 */
	public final Table buildChildren(ObjectDef[] definitions, Column[] columns) {
		Table[] lists = new Table[this.children.length];
		for (int i = 0; i < this.children.length; i++) {
			lists[i] = this.children[i].queryList(definitions);
		}
		return new CombinedTable(new GroupListSource(this, definitions, lists, columns));
	}

	/**
	 * Takes each child's table from the ColumnSource and concatenates them in child order.
	 */
	public final Table resolveChildren(ColumnSource columnSource) {
		List list = new ArrayList();
		for (int i = 0; i < this.children.length; i++) {
			list.add(columnSource.getTable(this.children[i]));
		}
		return new CombinedTable(new ListConcatenation((Table[])list.toArray(new Table[0])));
	}

	/**
	 * Uses each child's first match for the definition; with no children the operand array is
	 * empty.
	 */
	public final ValueSource2 combineWith(ObjectDef definition, Object obj) {
		List list = new ArrayList();
		Scope[] scopes = this.children;
		int i = 0;
		int length = scopes.length;
		while (i < length) {
			Scope source = scopes[i];
			list.add(source.queryFirst(definition));
			i++;
		}
		return DependencyContext.combine(new ConsensusFunction(obj), (ValueSource2[])list.toArray(new ValueSource2[0]));
	}

	public final ValueSource2 mapWithValue(ModelProvider provider, Object obj) {
		List list = new ArrayList();
		Scope[] scopes = this.children;
		int i = 0;
		int length = scopes.length;
		while (i < length) {
			Scope source = scopes[i];
			list.add(provider.provideModel(source));
			i++;
		}
		return new FunctionPublisher(new ConsensusFunction(obj), (PublishedValue2[])list.toArray(new ValueSource2[0]));
	}

	/**
	 * Unlike mapWithValue, the caller's function combines the per-child models.
	 */
	public final ValueSource2 mapWithHandler(ModelProvider provider, Evaluator2 function) {
		List list = new ArrayList();
		Scope[] scopes = this.children;
		int i = 0;
		int length = scopes.length;
		while (i < length) {
			Scope source = scopes[i];
			list.add(provider.provideModel(source));
			i++;
		}
		return new FunctionPublisher(function, (PublishedValue2[])list.toArray(new ValueSource2[0]));
	}

	/**
	 * Like combineWith, but each operand is the child's bag query for the definition.
	 */
	public final ValueSource2 combineEach(ObjectDef definition, Object obj) {
		List list = new ArrayList();
		Scope[] scopes = this.children;
		int i = 0;
		int length = scopes.length;
		while (i < length) {
			Scope source = scopes[i];
			list.add(source.queryBag(definition));
			i++;
		}
		return new FunctionPublisher(new ConsensusFunction(obj), (PublishedValue2[])list.toArray(new ValueSource2[0]));
	}

	/** One list per child scope, merged by the key definitions, as buildChildren. */
	public final Table createTable(ObjectDef[] definitions, ObjectDef[] keys) {
		return buildChildren(definitions, keys);
	}

	/** As createTable. */
	public final Table combineSets(ObjectDef[] definitions, ObjectDef[] keys) {
		return buildChildren(definitions, keys);
	}

	/** The head scope, as getHead. */
	public final Scope getKey() {
		return getHead();
	}

	/** The child scopes, as getChildren. */
	public final Scope[] getScopes() {
		return getChildren();
	}

	public final Scope getHead() {
		return this.head;
	}

	public final Scope[] getChildren() {
		return this.children;
	}

	/**
	 * Gives the head first, then the children. Example: head H with children A and B gives H, A,
	 * B. When the only child equals the head, the result is just H, returned as a fixed-size list
	 * backed by the children array, so adding to it throws.
	 */
	public final List getAllOperands() {
		if (Arrays.equals(new Scope[] {this.head}, this.children)) {
			return Arrays.asList(this.children);
		}
		List list = new ArrayList();
		list.add(this.head);
		list.addAll(Arrays.asList(this.children));
		return list;
	}
}
