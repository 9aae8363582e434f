/*
 * Builds the policer views used by the panel. These are a rules table combining the policer map
 * MIB, the schedule table and a port source, and a schedule table grouped with policer names.
 * Function publishers and a runnable are built over the MIB. Each factory method wraps the given
 * scope before looking tables up, and every MIB lookup uses a default session from
 * PortConfigFactory2. Class objects for the table interfaces are cached in static fields, filled
 * on first use.
 */
package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublisherRunnable;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueSource2;

import unnamed.ChannelGrouper;
import unnamed.Mapping;
import unnamed.Scope;
import unnamed.RowGrouper;
import unnamed.Slot;

import syviza.definition.Tables;
import syviza.definition.Tables.CePolicierMapMib;
import syviza.definition.Tables.PolicerScheduleTable;

public final class PolicerFactory
{
  private static Class ruleClass;
  private static Class mibClass;
  private static Class tableClass;
  private static Class nameClass;
  public static final Column defaultReference;

  /**
   * defaultReference is taken once, when the class loads, from a proxy of the schedule-and-name
   * interface; createScheduleTableAndName later passes it to the row grouper.
   */
  static
  {
    Class cls;
    if (null == (cls = nameClass))
    {
      // new X[0].getClass().getComponentType() yields the Class of X itself; the empty array is
      // only a way to reach it.
      nameClass = cls = new CeSimplePolicer.PolicerScheduleTableAndName[0].getClass()
          .getComponentType();
    }
    defaultReference = ((CeSimplePolicer.PolicerScheduleTableAndName) TableProxyHandler
        .proxyFor(cls)).refers();
  }

  public static CeSimplePolicer.PolicerRules createRules(Scope modelSource)
  {
    Scope childSource = modelSource.withWrapper();
    Class cls;
    if (null == (cls = mibClass))
    {
      mibClass = cls = new Tables.CePolicierMapMib[0].getClass()
          .getComponentType();
    }
    Tables.CePolicierMapMib mib = (Tables.CePolicierMapMib) childSource.findColumnsFrom(cls,
        PortConfigFactory2.createDefaultSession());
    ValueSource2 dd = Slot.wrapAlt(PortTables.createPortSource(childSource));
    if (null == (cls = ruleClass))
    {
      ruleClass = cls = new CeSimplePolicer.PolicerRules[0].getClass().getComponentType();
    }
    // The schedule table is looked up one wrapping deeper than the MIB.
    childSource = childSource.withWrapper();
    if (null == (cls = tableClass))
    {
      tableClass = cls = new Tables.PolicerScheduleTable[0].getClass()
          .getComponentType();
    }
    Tables.PolicerScheduleTable schedule = (Tables.PolicerScheduleTable) childSource
        .findColumns(cls);
    // The combined table is built for ruleClass, which the step above has filled if it was still
    // null.
    return (CeSimplePolicer.PolicerRules) CombinedTable.create(ruleClass, new PolicerRuleBuilder(
        mib, schedule, dd));
  }

  private static Tables.CePolicierMapMib getPolicerMib(Scope modelSource)
  {
    Class cls;
    // The scope is wrapped here too, so a caller that has already wrapped it adds a second layer.
    Scope childSource = modelSource.withWrapper();
    if (null == (cls = mibClass))
    {
      mibClass = cls = new Tables.CePolicierMapMib[0].getClass()
          .getComponentType();
    }
    return (Tables.CePolicierMapMib) childSource.findColumnsFrom(cls,
        PortConfigFactory2.createDefaultSession());
  }

  public static CeSimplePolicer.PolicerScheduleTableAndName createScheduleTableAndName(
      Scope modelSource)
  {
    Class cls;
    Scope childSource = modelSource.withWrapper();
    if (null == (cls = tableClass))
    {
      tableClass = cls = new Tables.PolicerScheduleTable[0].getClass()
          .getComponentType();
    }
    Tables.PolicerScheduleTable schedule = (Tables.PolicerScheduleTable) childSource
        .findColumns(cls);
    // getPolicerMib wraps childSource again, so the MIB is found one wrapping deeper than the
    // schedule table.
    Tables.CePolicierMapMib mib = getPolicerMib(childSource);
    if (null == (cls = nameClass))
    {
      nameClass = cls = new CeSimplePolicer.PolicerScheduleTableAndName[0].getClass()
          .getComponentType();
    }
    CeSimplePolicer.PolicerScheduleTableAndName anon = (CeSimplePolicer.PolicerScheduleTableAndName) TableProxyHandler
        .proxyFor(cls);
    // RowGrouper gets the schedule table with its group id column and the MIB wrapped by
    // ChannelGrouper on policer index and enable. It also gets those two columns, defaultReference
    // and the id column of a bare proxy. The result is proxied back to the schedule-and-name
    // interface.
    return (CeSimplePolicer.PolicerScheduleTableAndName) TableProxyHandler.proxyFor(
        new CombinedTable(new RowGrouper(schedule, schedule.groupId(),
            ChannelGrouper.wrap(mib, mib.policerIndex(), mib.enable()),
            mib.policerIndex(), mib.enable(), defaultReference, anon.id())),
        cls);
  }

  public static ValueSource2 createNameModel(Scope modelSource)
  {
    CeSimplePolicer.PolicerScheduleTableAndName table = createScheduleTableAndName(modelSource);
    // The name list is computed from the table, which is also passed as the publisher's second
    // argument.
    return new FunctionPublisher(new PolicerNameList(table), table);
  }

  public static ValueSource2 createMibModel(Scope modelSource)
  {
    Tables.CePolicierMapMib mib = getPolicerMib(modelSource);
    return new FunctionPublisher(new PolicerVlanCheck(mib), mib);
  }

  public static PublisherRunnable createMibAdapter(Scope modelSource)
  {
    Tables.CePolicierMapMib mib = getPolicerMib(modelSource);
    // Unlike createMibModel, this returns a runnable over the MIB rather than a publisher.
    return new PolicerVlanNormalizer(mib);
  }
}
