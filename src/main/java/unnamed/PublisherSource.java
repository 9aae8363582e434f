package unnamed;

import portal.publishers.ChangeableTable;
import portal.publishers.PredicateValue;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * Where screens get their publishers: values, tables and invocations of the terminal, each shared
 * among equal requests, plus a small cache of objects kept per invocation.
 */
public interface PublisherSource {

  /** The value for one object of one context. */
  ValueSource2 resolveQuery(ResourceRequest request);

  /** The value for one object of one context, as resolveQuery. */
  default ValueSource2 resolve(ResourceRequest request) {
    return resolveQuery(request);
  }

  /** The value for one object of one context, followed while it is listened to; as resolveQuery. */
  default ValueSource2 subscribe(ResourceRequest request) {
    return resolveQuery(request);
  }

  /** The value for one object, as a predicate that can be evaluated at once. */
  PredicateValue resolveBag(ResourceRequest request);

  /** The value of the object under the hierarchy node. */
  ValueSource2 resolveOf(HierarchyNode node, ObjectDef objectDef);

  /** The value of the object under the hierarchy node, mapped through the enum table. */
  ValueSource2 resolveWithRule(HierarchyNode node, ObjectDef objectDef, EnumTable table);

  /** The table for the query, its rows chosen by the selection. */
  TableView resolveOn(FieldQuery query, ValueSource2 selection);

  /** The table for the query. */
  TableView resolveTable(FieldQuery query);

  /** The table for the query, as resolveTable. */
  default TableView table(FieldQuery query) {
    return resolveTable(query);
  }

  /** The table for the query, as resolveTable. */
  default TableView query(FieldQuery query) {
    return resolveTable(query);
  }

  /** The table for the query, one that can be changed and sent. */
  ChangeableTable resolveTableBag(FieldQuery query);

  /** The result of a keyed invocation, such as a command with its argument. */
  ValueSource2 resolveInvoke(KeyedValue key);

  /** A subscription for the models of the fetch request. */
  ValueSource2 delegateQuery(FetchRequest request, ContextId context, boolean exec, FetchOptions options);

  /** Keeps value under the key, or returns the one already kept there. */
  Object store(Invocation key, Object value);

  /** The value kept under the key, or null. */
  Object fetch(Invocation key);

  /** The source that does the work, this one where it does it itself. */
  PublisherSource getSelf();

  /** Sets the framework context of the publishers. */
  void setFramework(ContextId context);

  /** The service that hands out this source's remote tables, one row a remote query. */
  default RemoteTableService getService() {
    return new RemoteTableService(this);
  }
}
