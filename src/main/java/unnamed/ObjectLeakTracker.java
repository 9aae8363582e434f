/*
 * Counts the live objects registered in a weak map, grouped by class and registered name, and
 * prints the counts that changed. Because the map holds weak keys, collected objects drop out, and
 * each pass first asks for garbage collection. snapshotCounts stores a baseline. report prints the
 * total entry count and then each key, sorted, whose count differs from that baseline.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

public final class ObjectLeakTracker {
   private static WeakHashMap instanceNames = new WeakHashMap();
   private static Map previousCounts = new HashMap();

   public static void snapshotCounts() {
      System.gc();
      Map counts = new HashMap();
      Iterator iterator = instanceNames.keySet().iterator();

      while(iterator.hasNext()) {
         Object instance;
         if ((instance = iterator.next()) != null) {
            // Keys combine the class and the registered name, for example "class a.B::main".
            String key = (new StringBuffer()).append(instance.getClass()).append("::").append((String)instanceNames.get(instance)).toString();
            // The count for each key starts at zero and rises by one per live instance.
            counts.put(key, IntBox.boxInt((Integer)CollectionUtils.putIfAbsent(counts, key, IntBox.boxInt(0)) + 1));
         }
      }

      previousCounts = counts;
   }

   public static void report() {
      System.gc();
      Map counts = new HashMap();
      System.out.println((new StringBuffer()).append(LocalizedText.sizeEquals.join(new String[0])).append(" ").append(instanceNames.size()).toString());
      Iterator iterator = instanceNames.keySet().iterator();

      while(iterator.hasNext()) {
         Object instance;
         if ((instance = iterator.next()) != null) {
            String key = (new StringBuffer()).append(instance.getClass()).append("::").append((String)instanceNames.get(instance)).toString();
            counts.put(key, IntBox.boxInt((Integer)CollectionUtils.putIfAbsent(counts, key, IntBox.boxInt(0)) + 1));
         }
      }

      // The TreeSet sorts the keys alphabetically for stable output.
      iterator = (new TreeSet(counts.keySet())).iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         // A key is printed when it is new or its count differs from the baseline; keys that
         // vanished since the snapshot are not printed.
         if (previousCounts == null || !previousCounts.containsKey(key) || !((Integer)previousCounts.get(key)).equals(counts.get(key))) {
            System.out.println((new StringBuffer()).append(counts.get(key)).append(":").append(key).toString());
         }
      }

   }
}
