/*
 * Builds the row for a new policer schedule: defaults from PolicerProfile.DEFAULT, a generated
 * name that no given row uses, and id -1.
 */
package portal.config.ethernet.ce;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import portal.alarms.alarmactions.RowSource;
import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueMap;

import unnamed.LocalizedText;
import unnamed.ValueHolder3;

final class UniqueNameAction implements RowSource {
   private static Class classCache;

   UniqueNameAction(PolicerSettingsPanel panel) {
   }

   public final RowMap buildRows(List rows) {
      ValueMap values = new ValueMap();
      Class tableClass;
      // The table class is looked up once and cached in a static field.
      if ((tableClass = classCache) == null) {
         //noinspection unchecked
         classCache = tableClass = (new CeSimplePolicer.PolicerScheduleTableAndName[0]).getClass().getComponentType();
      }

      CeSimplePolicer.PolicerScheduleTableAndName table = (CeSimplePolicer.PolicerScheduleTableAndName)TableProxyHandler.newProxy(tableClass);
      PolicerProfile.DEFAULT.apply(values);
      HashSet names = new HashSet();
      Iterator it = rows.iterator();

      while(it.hasNext()) {
         RowMap row = (RowMap)it.next();
         names.add(row.get(table.name()));
      }

      int suffix = 1;

      String name;
      // Tries the localized base name with suffix 1, 2, 3 and so on, and keeps the first name not
      // already taken; if the names with suffixes 1 and 2 exist, suffix 3 is chosen.
      for(name = (new StringBuffer()).append(LocalizedText.unnamedAlt.join(new String[0])).append(" ").append(1).toString(); names.contains(name); name = (new StringBuffer()).append(LocalizedText.unnamedAlt.join(new String[0])).append(" ").append(suffix).toString()) {
         ++suffix;
      }

      values.put(table.name(), name);
      values.put(table.id(), ValueHolder3.boxInt(-1));
      return new RowMap(values);
   }
}
