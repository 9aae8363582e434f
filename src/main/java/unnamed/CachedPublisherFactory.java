package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.ChangeableTable;
import portal.publishers.PredicateValue;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * A publisher source that keeps every value and table it hands out, so that a view asking twice
 * for the same request gets the same publisher; the work itself is done by the wrapped source.
 * Subscriptions are not kept, each request makes a new one.
 */
public final class CachedPublisherFactory implements PublisherSource {

  private final PublisherSource source;
  private final Map cache = new HashMap();

  private CachedPublisherFactory(PublisherSource source) {
    this.source = source;
  }

  /** A caching source over the given one. */
  public static PublisherSource of(PublisherSource source) {
    return new CachedPublisherFactory(source);
  }

  /** A pair of a caching source over the given one (first) and the given source itself. */
  public static Pair newPair(PublisherSource source) {
    return Pair.create(of(source), source);
  }

  public ValueSource2 resolveQuery(ResourceRequest request) {
    Object key = Arrays.asList(new Object[] {"query", request});
    ValueSource2 ret = (ValueSource2) cache.get(key);
    if (ret == null) {
      ret = source.resolveQuery(request);
      cache.put(key, ret);
    }
    return ret;
  }

  public PredicateValue resolveBag(ResourceRequest request) {
    Object key = Arrays.asList(new Object[] {"bag", request});
    PredicateValue ret = (PredicateValue) cache.get(key);
    if (ret == null) {
      ret = source.resolveBag(request);
      cache.put(key, ret);
    }
    return ret;
  }

  public ValueSource2 resolveOf(HierarchyNode node, ObjectDef objectDef) {
    Object key = Arrays.asList(new Object[] {"of", node, objectDef});
    ValueSource2 ret = (ValueSource2) cache.get(key);
    if (ret == null) {
      ret = source.resolveOf(node, objectDef);
      cache.put(key, ret);
    }
    return ret;
  }

  public ValueSource2 resolveWithRule(HierarchyNode node, ObjectDef objectDef, EnumTable table) {
    Object key = Arrays.asList(new Object[] {"rule", node, objectDef, table});
    ValueSource2 ret = (ValueSource2) cache.get(key);
    if (ret == null) {
      ret = source.resolveWithRule(node, objectDef, table);
      cache.put(key, ret);
    }
    return ret;
  }

  public TableView resolveOn(FieldQuery query, ValueSource2 selection) {
    Object key = Arrays.asList(new Object[] {"on", query, selection});
    TableView ret = (TableView) cache.get(key);
    if (ret == null) {
      ret = source.resolveOn(query, selection);
      cache.put(key, ret);
    }
    return ret;
  }

  public TableView resolveTable(FieldQuery query) {
    Object key = Arrays.asList(new Object[] {"table", query});
    TableView ret = (TableView) cache.get(key);
    if (ret == null) {
      ret = source.resolveTable(query);
      cache.put(key, ret);
    }
    return ret;
  }

  public ChangeableTable resolveTableBag(FieldQuery query) {
    Object key = Arrays.asList(new Object[] {"tableBag", query});
    ChangeableTable ret = (ChangeableTable) cache.get(key);
    if (ret == null) {
      ret = source.resolveTableBag(query);
      cache.put(key, ret);
    }
    return ret;
  }

  public ValueSource2 resolveInvoke(KeyedValue request) {
    Object key = Arrays.asList(new Object[] {"invoke", request});
    ValueSource2 ret = (ValueSource2) cache.get(key);
    if (ret == null) {
      ret = source.resolveInvoke(request);
      cache.put(key, ret);
    }
    return ret;
  }

  public ValueSource2 delegateQuery(FetchRequest request, ContextId context, boolean exec, FetchOptions options) {
    return source.delegateQuery(request, context, exec, options);
  }

  public Object store(Invocation key, Object value) {
    return source.store(key, value);
  }

  public Object fetch(Invocation key) {
    return source.fetch(key);
  }

  public PublisherSource getSelf() {
    return source.getSelf();
  }

  public void setFramework(ContextId context) {
    source.setFramework(context);
  }
}
