/*
 * Caches every publisher that Scope requests, so that equal requests share one object. queryCache
 * maps each request or query to its publisher. keyIndex maps per-field CacheKeys to the publisher
 * holding that field, which lets resolveTable find tables that already cover a field. softCache
 * keeps stored values under Invocation keys through soft references. Scalars, tables and invoke
 * values are added to the registry when first created, so setFramework reaches them.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.AsyncTable;
import portal.publishers.ChangeableTable;
import portal.publishers.ConvertedValue;
import portal.publishers.RadioPublishedScalar;
import portal.publishers.NumberIndexer;
import portal.publishers.PredicateValue;
import portal.publishers.PublishedTable3;
import portal.publishers.TableView;
import portal.publishers.ValuePublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public final class ScopeCache implements PublisherSource {

  private final Map queryCache =
      new HashMap();
  private final Map softCache =
      new HashMap();
  private final Map keyIndex =
      new HashMap();
  private final ViewFactory4 dataSource;
  private final PublisherRegistry registry;
  /**
   * The constructor's sub argument, until setDelegate replaces it; delegateQuery throws
   * NullPointerException while it is null.
   */
  private SubscriptionFactory delegate = null;

  public ScopeCache(ViewFactory4 a, PublisherRegistry r,
                    SubscriptionFactory sub) {
    registry = r;
    dataSource = a;
    delegate = sub;
  }

  public ValueSource2 resolveQuery
      (ResourceRequest request) {
    // Lookup depends on the request's equals and hashCode; an equal request returns the scalar
    // built earlier.
    RadioPublishedScalar ret = (RadioPublishedScalar) queryCache.get(request);
    if (ret == null) {
      ret = new RadioPublishedScalar(request, dataSource.getModel(),
          dataSource);
      // The scalar is also indexed by its CacheKey, which the field lookup in resolveTable reads.
      keyIndex.put(new CacheKey(request), ret);
      queryCache.put(request, ret);
      registry.add(ret);
    }
    EnumTable descriptor;
    // The cached scalar stays shared, but a new ConvertedValue wrapper is made on each call when
    // the definition has a descriptor, mapping numbers through NumberIndexer.
    if ((descriptor = request.getDefinition().getDescriptor()) != null) {
      return new ConvertedValue(ret, new NumberIndexer(descriptor));
    }
    return ret;
  }

  public ValueSource2 resolveOf
      (HierarchyNode h, ObjectDef od) {
    return resolveQuery(ResourceRequest.ofHolderDefault(h, od));
  }

  public ValueSource2 resolveWithRule
      (HierarchyNode h, ObjectDef od,
       EnumTable ei) {
    return new ConvertedValue
        (resolveOf(h, od),
        new NumberIndexer(ei));
  }

  public TableView resolveOn
      (FieldQuery lu,
       ValueSource2 p) {
    return resolveTable(lu);
  }

  /**
   * Detect similar tables and merge them if needed.
   */
  public TableView resolveTable
      (FieldQuery lu) {
    PublishedTable3 table;
    if ((table = (PublishedTable3) queryCache.get(lu)) == null) {
      // For an uncached query, collects each distinct table already holding any of its fields
      // under the same key context and options.
      ArrayList dupList = new ArrayList();
      for (int i = 0; i < lu.getFields().length; i++) {
        Object found = keyIndex.get
            (new CacheKey(lu.getFields()[i], lu.getKeyContext(),
                lu.getKeyOptions(), false));
        if (found != null) {
          PublishedTable3 pt = null;
          if (found instanceof PublishedTable3) {
            pt = (PublishedTable3) found;
          } else {
            assert false : "Must be a list or a table";
          }
          // Several fields can point to the same table, so contains keeps each table only once.
          if (pt != null && !dupList.contains(pt)) {
            dupList.add(pt);
          }
        }
      }
      PublishedTable3[] dup = (PublishedTable3[])
          dupList.toArray(new PublishedTable3[0]);
      // A new table is built when no field overlaps, or when the query is not mergeable or is
      // exclusive.
      if (dup.length == 0 ||
          !lu.isMergeable() ||
          lu.isExclusive()) {
        // create first time case
        if (lu.hasHiddenRows()) {
          table = new HiddenRowsModel(lu,
              dataSource.getController(),
              dataSource.getModel());
        } else {
          table = new PublishedTable3(lu,
              dataSource.getController(),
              dataSource.getModel());
        }
        // Indexes every field of the new table, so that later overlapping queries find it.
        register(lu, table);
        registry.add(table);
      } else {
        // Merge path: the other tables are folded into dup[0], which is then returned and cached
        // under this query as well.
        table = mergeTables(dup);
        if (dup.length == 1 &&
            // table needs an update
            table.updateDefinition(lu)) {
          assert false : dup[0] +
              " already retrieved cannot get " + lu;
        }
        if (dup.length > 1) {
          assert false : "already retrieved cannot get " + lu;
        }
        table = dup[0];
        register(lu, table);
      }
    }
    return table;
  }

  private static PublishedTable3 mergeTables
      (PublishedTable3[] tables) {
    // Requires a non-empty array; tables[0] absorbs the rest in array order.
    PublishedTable3 pt = tables[0];
    // the rest are merged into the first
    for (int i = 1; i < tables.length; i++) {
      pt.mergeFrom(tables[i]);
    }
    return pt;
  }

  public ChangeableTable resolveTableBag
      (FieldQuery lu) {
    ChangeableTable ret = (ChangeableTable)
        queryCache.get(lu);
    if (ret == null) {
      // Bag tables are cached by query only; they are not added to keyIndex or the registry.
      ret = new AsyncTable(lu, dataSource);
      queryCache.put(lu, ret);
    }
    return ret;
  }

  public ValueSource2 resolveInvoke
      (KeyedValue i) {
    ObservableValue2 sc =
        (ObservableValue2) queryCache.get(i);
    if (sc == null) {
      sc = new ObservableValue2(i, dataSource);
      queryCache.put(i, sc);
      registry.add(sc);
    }
    return sc;
  }

  private void register
      (FieldQuery lu, ViewController p) {
    ObjectDef[] fields = lu.getFields();
    for (int i = 0; i < fields.length; i++) {
      CacheKey key = new CacheKey
          (fields[i], lu.getKeyContext(),
              lu.getKeyOptions(), false);
      // A later table with the same field key replaces the earlier entry, so the newest
      // registration wins.
      keyIndex.put(key, p);
    }
    queryCache.put(lu, p);
  }


  public ValueSource2 delegateQuery(FetchRequest request,
                                    ContextId context, boolean exec, FetchOptions expr) {
    return delegate.createSubscription(request, context, exec, expr);
  }

  public Object store(Invocation key, Object magic) {
    // Keeps the first value that is still reachable. For example, store(k,a) returns a, and a
    // later store(k,b) still returns a until a is collected, after which b is stored and returned.
    SoftReference result =
        (SoftReference) softCache.get(key);
    Object ret = null;
    if (result != null) {
      ret = result.get();
    }
    if (ret == null) {
      ret = magic;
      softCache.put(key, new SoftReference(magic));
    }
    return ret;
  }

  public Object fetch(Invocation key) {
    SoftReference result =
        (SoftReference) softCache.get(key);
    // Returns null when nothing was stored under the key or when the soft reference has been
    // cleared.
    return result == null ? null : result.get();
  }

  public PublisherSource getSelf() {
    // Scope.withoutFlag builds its scope on the instance returned here.
    return this;
  }

  public void setFramework(ContextId _new) {
    registry.setFramework(_new);
  }

  public void setDelegate(SubscriptionFactory subs) {
    delegate = subs;
  }

  public PredicateValue resolveBag(ResourceRequest key) {
    // Bag publishers are cached per request and are not added to the registry.
    ValuePublisher ret = (ValuePublisher) queryCache.get(key);
    if (ret == null) {
      ret = new ValuePublisher(key, dataSource);
      queryCache.put(key, ret);
    }
    return ret;
  }

}
