/*
 * Implements interfaces over tables through dynamic proxies, turning each interface method into a
 * column cell, a fixed answer or a call forwarded to the backing table. forInterface caches one
 * proxy per interface over a SimpleTable. forTable caches proxies per interface and table with
 * weak references. forMutableTable builds an uncached proxy that also implements MutableTable.
 * invoke resolves each method once and stores the resulting MethodInvoker per handler, so later
 * calls skip the lookup. columnsOf and columnFor derive columns from annotations, return types and
 * names, sharing a static cache of named columns.
 */
package portal.publishers;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.AnnotationUtil;
import unnamed.CalendarFormatter;
import unnamed.CollectionUtils;
import unnamed.DescribedNode;
import wmt.common.framework.ServiceAction;

public final class TableProxyHandler implements InvocationHandler
{

  /**
   * Shared by all handlers: maps an accessor Method to its NamedColumn, so columnFor hands out one
   * column per method.
   */
  private static final Map methodCache = new HashMap();
  final Table table;
  /**
   * Per-proxy cache of resolved invokers keyed by Method; filled only by invokeCached.
   */
  private final Map handlers = new HashMap();
  private final Class type;
  /**
   * One proxy per interface, held strongly for the life of the class.
   */
  private static final Map tableCache = new HashMap();
  /**
   * Per interface, a WeakHashMap from table to a WeakReference to its proxy, so this cache holds
   * neither the table nor the proxy strongly.
   */
  private static final Map weakCache = new HashMap();

  private TableProxyHandler(Table table, Class type)
  {
    this.table = table;
    this.type = type;
  }

  public static TableColumns forInterface(Class interfaze)
  {
    SimpleTable table = new SimpleTable(columnsOf(interfaze));
    // The lookup comes after the table is built, so a cached proxy keeps the SimpleTable it was
    // first created with and this new one is discarded.
    TableColumns em = (TableColumns) tableCache.get(interfaze);

    if (em == null)
    {
      em = (TableColumns) Proxy.newProxyInstance(interfaze.getClassLoader(), new Class[]{interfaze}, new TableProxyHandler(table, interfaze));
      tableCache.put(interfaze, em);
    }
    return em;
  }

  public static TableColumns forTable(Table table, Class interfaze)
  {
    Map type = (Map) weakCache.get(interfaze);
    if (type == null)
    {
      type = new WeakHashMap();
      weakCache.put(interfaze, type);
    }
    // A missing entry and a cleared reference both lead to a new proxy, which replaces the stale
    // entry.
    WeakReference mapRef = (WeakReference) type.get(table);
    TableColumns em = null;
    if (mapRef != null)
    {
      em = (TableColumns) mapRef.get();
    }
    if (em == null)
    {
      em = (TableColumns) Proxy.newProxyInstance(interfaze.getClassLoader(), new Class[]{interfaze}, new TableProxyHandler(table, interfaze));
      type.put(table, new WeakReference(em));
    }
    return em;
  }

  public static TableColumns forMutableTable(MutableTable table, Class interfaze)
  {
    // MutableTable[].class.getComponentType() is MutableTable.class, as with the other
    // X[].class.getComponentType() forms in this class. The proxy therefore implements both the
    // given interface and MutableTable, and nothing is cached.
    return (TableColumns) Proxy.newProxyInstance(interfaze.getClassLoader(), new Class[]{interfaze, MutableTable[].class.
      getComponentType()}, new TableProxyHandler(table, interfaze));
  }

  /**
   * The following give the proxy for an interface over its own backing table, as forInterface.
   */
  public static TableColumns create(Class interfaze)
  {
    return forInterface(interfaze);
  }

  public static TableColumns createProxy(Class interfaze)
  {
    return forInterface(interfaze);
  }

  public static TableColumns newProxy(Class interfaze)
  {
    return forInterface(interfaze);
  }

  public static TableColumns proxyFor(Class interfaze)
  {
    return forInterface(interfaze);
  }

  /**
   * The following give the proxy for an interface over the given table, as forTable.
   */
  public static TableColumns create(Table table, Class interfaze)
  {
    return forTable(table, interfaze);
  }

  public static TableColumns createProxy(Table table, Class interfaze)
  {
    return forTable(table, interfaze);
  }

  public static TableColumns newProxy(Table table, Class interfaze)
  {
    return forTable(table, interfaze);
  }

  public static TableColumns proxy(Table table, Class interfaze)
  {
    return forTable(table, interfaze);
  }

  public static TableColumns proxyFor(Table table, Class interfaze)
  {
    return forTable(table, interfaze);
  }

  public static TableColumns createColumns(Table table, Class interfaze)
  {
    return forTable(table, interfaze);
  }

  /**
   * The columns of an interface, as columnsOf.
   */
  public static Column[] getColumns(Class table)
  {
    return columnsOf(table);
  }

  public final Object invoke(Object proxy, Method method, Object[] args)
    throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
  {

    System.currentTimeMillis();
    // check handlers for cached method invoker
    MethodInvoker invoker = (MethodInvoker) handlers.get(method);
    // Resolution order: cached invoker, getColumns, getTable, cell accessors, equals,
    // DescribedNode fallbacks, a matching method of the table, then interface default methods.
    if (invoker != null)
    {
      return (invoker.invoke(args));
    }
    else if (method.getName().equals("getColumns"))
    {
      return invokeCached(method, new ColumnsFunction(this), args);
    }
    else if (method.getName().equals("getTable"))
    {
      return invokeCached(method, new TargetFunction(this), args);
    }

    // For methods returning PublishedRowNode or BracketedCell, columnFor yields the annotation's
    // column, the action column, the instance column or a cached named column.
    Column column = columnFor(method);
    WrappedColumn cell = null;
    if (method.getReturnType() == PublishedRowNode[].class.getComponentType())
    {
      cell = new PublishedRowNode(column, table);
    }
    else if (method.getReturnType() == BracketedCell[].class.getComponentType())
    {
      cell = new BracketedCell(column, table);
    }

    if (cell != null)
    {
      // The cell object is built once and held by the cached invoker for later calls.
      return invokeCached(method, new ConstantFunction(this, cell), args);
    }


    // Handles Object.equals(Object): true only when the argument is a TableColumns whose table
    // equals this backing table; null or any other type gives false. This branch is not cached, so
    // the check repeats on each call.
    if (method.equals(Object[].class.getComponentType().getMethod("equals", new Class[]{Object[].class.getComponentType()})))
    {
      if (args[0] == null)
      {
        return (CalendarFormatter.toBoolean(false));
      }
      if (TableColumns[].class.getComponentType().isInstance(args[0]))
      {
        TableColumns m = (TableColumns) args[0];
        return (CalendarFormatter.toBoolean(table.equals(m.getTable())));
      }
      return (CalendarFormatter.toBoolean(false));
    }


    // DescribedNode methods on a table that is not DescribedNode are answered here instead of failing
    // the lookup.
    if (method.getDeclaringClass().equals(DescribedNode[].class.getComponentType()) && !(table instanceof DescribedNode))
    {
      // String-returning methods get text naming the table class and its state: good when
      // editable, bad when active but not editable, else no listeners; e.g. "No Debug(<class
      // name>) : bad". Other DescribedNode methods return an empty Object array.
      if (method.getReturnType().equals(String[].class.getComponentType()))
      {
        StringBuffer sb = new StringBuffer("No Debug(");
        sb.append(table.getClass().getName());
        sb.append(") : ");
        sb.append(table.isEditable() ? "good" : table.isActive() ? "bad" : "no listeners");
        return (sb.toString());
      }
      return new Object[0];
    }

    // iterate through the method list until one matches the current method
    for (Iterator it = methodsOf(table.getClass()).iterator(); it.hasNext(); )
    {
      Method m = (Method) it.next();
      if (sameSignature(m, method))
      {
        return (invokeCached(method, new MethodInvoker2(this, m), args));
      }
    }

    // A default method the backing table lacks runs its interface's own body.
    if (method.isDefault())
    {
      try
      {
        return InvocationHandler.invokeDefault(proxy, method, args);
      }
      catch (Throwable e)
      {
        // Any failure of the default body, checked or unchecked, is rethrown wrapped in
        // InvocationTargetException.
        throw new InvocationTargetException(e);
      }
    }
    methodsOf(table.getClass());
    throw new RuntimeException("unable to find method " + method.getName() + " in " + type.getName());
  }

  /**
   * The invoker is stored before it runs, so it stays cached even if this first call throws.
   */
  private Object invokeCached(Method method, MethodInvoker invoker, Object[] args)
    throws IllegalAccessException, InvocationTargetException
  {
    handlers.put(method, invoker);
    return (invoker.invoke(args));
  }

  /**
   * Names must match and parameter types must be identical classes in the same order. Return types
   * and declaring classes are not compared.
   */
  private static boolean sameSignature(Method source, Method target)
  {
    if (!source.getName().equals(target.getName()))
    {
      return false;
    }

    Class[] p1 = source.getParameterTypes();
    Class[] p2 = target.getParameterTypes();

    if (p1.length == p2.length)
    {
      for (int i = 0; i < p1.length; i++)
      {
        Class t1 = p1[i];
        Class t2 = p2[i];
        if (t1 != t2)
        {
          return false;
        }
      }
    }
    else
    {
      return false;
    }

    return true;
  }

  /**
   * Lists only interface methods and Object's declared methods, never methods declared only on the
   * class itself. HashSet iteration has no fixed order, so when several methods share a signature,
   * which one matches first is not fixed.
   */
  private static List methodsOf(Class type)
  {
    List methodMap = new ArrayList();

    // collect the declared methods of all the interfaces and of Object
    Set interfaces = collectInterfaces(type, new HashSet());
    interfaces.add(Object[].class.getComponentType());
    for (Iterator it = interfaces.iterator(); it.hasNext(); )
    {
      Class i = (Class) it.next();
      for (Method method : i.getDeclaredMethods())
      {
        methodMap.add(method);
      }
    }

    return (methodMap);
  }

  /**
   * Collects all the interfaces that the specified type implements. Functions traverses through all
   * the super classes.
   *
   * @param type   the type to iterate through
   * @param result (out) the result set
   * @return the result set
   */
  private static Set collectInterfaces(Class type, Set result)
  {
    // Recurses into each newly seen interface's superinterfaces, then up the superclass chain; the
    // contains check skips interfaces already reached by another path, and a null type records
    // Object.
    if (type != null)
    {
      // collect all the interfaces
      for (Class inter : type.getInterfaces())
      {
        if (!result.contains(inter))
        {
          result.add(inter);
          collectInterfaces(inter, result);
        }
      }

      // e.g. for class B extends A, both B and A are scanned, but the walk stops before recursing
      // into Object.
      if (Object[].class.getComponentType() != type.getSuperclass())
      {
        collectInterfaces(type.getSuperclass(), result);
      }
    }
    else
    {
      result.add(Object[].class.getComponentType());
    }

    return result;
  }

  /**
   * For an interface, its own methods and those of all its superinterfaces are scanned. For a
   * class, only its directly implemented interfaces and their superinterfaces are scanned, not its
   * superclasses. An interface reached by two paths adds its columns twice.
   */
  public static Column[] columnsOf(Class table)
  {
    List methodMap = new ArrayList();
    if (table.isInterface())
    {
      addColumns(methodMap, table);
    }
    else
    {
      for (Class intF : table.getInterfaces())
      {
        addColumns(methodMap, intF);
      }
    }
    return (Column[]) methodMap.toArray(new Column[0]);
  }

  private static void addColumns(List methodMap, Class table)
  {
    for (Method m : table.getDeclaredMethods())
    {
      Column pc = columnFor(m);
      if (pc != null)
      {
        methodMap.add(pc);
      }
    }
    for (Class inter : table.getInterfaces())
    {
      addColumns(methodMap, inter);
    }
  }

  /**
   * Order: getColumns and getTable give null, then a SelectionListener annotation's value, a
   * ServiceAction annotation's action column, or null for other return types. Otherwise instance()
   * gives the instance column and any other method gives a NamedColumn named after it.
   */
  private static Column columnFor(Method method)
  {
    if (method.getName().equals("getColumns"))
    {
      return null;
    }

    if (method.getName().equals("getTable"))
    {
      return null;
    }

    Column pc = null;
    SelectionListener sel = (SelectionListener) AnnotationUtil.getAnnotation(method, SelectionListener[].class.getComponentType());
    if (sel != null)
    {
      pc = sel.value().toColumn();
    }
    else
    {
      if (AnnotationUtil.getAnnotation(method, ServiceAction[].class.getComponentType()) != null)
      {
        pc = PublishedTable3.ACTION_COLUMN;
      }
      else
      {

        if (!(method.getReturnType().equals(PublishedRowNode[].class.getComponentType()) ||
          method.getReturnType().equals(BracketedCell[].class.getComponentType())))
        {
          return pc;
        }

        // A table's instance() is the instance of its rows, the column its rows are joined on.
        if (method.getName().equals("instance"))
        {
          return Table.instanceColumn;
        }
        // Goes through the shared methodCache keyed by Method; a new NamedColumn named after the
        // method, e.g. "debug1", is offered for the case where none is stored yet.
        pc = (Column) CollectionUtils.putIfAbsent(methodCache, method, new NamedColumn(method.getName(), true));
      }
    }
    return pc;
  }
}
