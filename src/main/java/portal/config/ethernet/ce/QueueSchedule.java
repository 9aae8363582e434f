package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

import portal.publishers.Table;

import unnamed.ComponentId;
import unnamed.IntHolder;
import unnamed.ObjectRule;
import unnamed.Rule;
import unnamed.RuleFactory;
import unnamed.ValueHolder3;

import syviza.definition.MibDefinitions;
import syviza.definition.ArbiterGroup;

/**
 * The scheduler settings of a port's egress queues: one scheduler type and one weight per queue,
 * in queue order. As a rule it checks and writes the queue rows of a settings table; it is stored
 * in the preferences as "type,weight" per queue, joined by ':'. Adjacent queues of the same
 * scheduler type form one band group.
 */
public final class QueueSchedule implements ObjectRule {
   /** The number of egress queues of a port. */
   static final int QUEUE_COUNT = 8;

   /** The preference key the encoded schedule is stored under. */
   public static final String PREF_KEY = "queueSchedule";

   /** The name shown for a schedule that is not one of the presets. */
   public static final String DISPLAY_NAME = IntegerMapping.CUSTOM;

   /** Reads schedules from tables and preferences, and gives the default schedule. */
   public static final ScheduleFactory FACTORY = new ScheduleFactory();

   /** The rule factory the schedule preferences are stored and loaded with. */
   public static final ScheduleFactory DEFAULT = FACTORY;

   private final ArbiterGroup[] queues;
   private final Integer[] weights;

   public QueueSchedule(ArbiterGroup[] queues, Integer[] weights) {
      this.queues = queues.clone();
      this.weights = weights.clone();
   }

   /**
    * Every queue with the default scheduler type and weight 1.
    */
   public static QueueSchedule createDefault() {
      ArbiterGroup[] queues = new ArbiterGroup[QUEUE_COUNT];
      Integer[] weights = new Integer[QUEUE_COUNT];
      for (int i = 0; i < QUEUE_COUNT; i++) {
         queues[i] = ArbiterGroup.STRICT_PRIORITY;
         weights[i] = ValueHolder3.boxInt(1);
      }
      return new QueueSchedule(queues, weights);
   }

   /**
    * The named preset schedules by unit type; none are defined, so every schedule is shown under
    * DISPLAY_NAME.
    */
   public static Map getPresets() {
      return new HashMap();
   }

   /**
    * The weights of adjacent queues with the same scheduler type, one list per group, in queue
    * order. The list is new on each call, so callers may reorder it.
    */
   public final List getBandGroups() {
      List groups = new ArrayList();
      List group = null;
      for (int i = 0; i < this.queues.length; i++) {
         if (group == null || this.queues[i] != this.queues[i - 1]) {
            group = new ArrayList();
            groups.add(group);
         }
         group.add(this.weights[i]);
      }
      return groups;
   }

   /**
    * Writes type and weight into the first rows of the table, one row per queue.
    */
   public final void writeSettings(Table table) {
      for (int i = 0; i < this.queues.length && i < table.getRowCount(); i++) {
         table.setValue(i, MibDefinitions.queueSchedulerType, this.queues[i]);
         table.setValue(i, MibDefinitions.queueWeight, new IntHolder(this.weights[i].intValue()));
      }
   }

   public final void writeTo(Table table) {
      writeSettings(table);
   }

   public final boolean applies(Object value) {
      return equals(FACTORY.read((Table)value));
   }

   public final void apply(Object value) {
      writeSettings((Table)value);
   }

   public final void save(Preferences preferences) {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < this.queues.length; i++) {
         if (i > 0) {
            buffer.append(":");
         }
         buffer.append(this.queues[i].getCode()).append(",").append(this.weights[i]);
      }
      preferences.put(PREF_KEY, buffer.toString());
   }

   public final boolean equals(Object other) {
      return other instanceof QueueSchedule && Arrays.equals(this.queues, ((QueueSchedule)other).queues) && Arrays.equals(this.weights, ((QueueSchedule)other).weights);
   }

   public final int hashCode() {
      return Arrays.hashCode(this.queues) * 31 + Arrays.hashCode(this.weights);
   }

   public final String toString() {
      return getBandGroups().toString();
   }

   /**
    * Reads a schedule from the queue rows of a settings table or from the preferences; a unit
    * type gets the default schedule.
    */
   public static final class ScheduleFactory implements RuleFactory {
      private final QueueSettingsConverter converter = new QueueSettingsConverter();

      public final Object read(Table table) {
         return this.converter.fromModel(table);
      }

      public final Rule create(Object table) {
         return this.converter.fromModel(table);
      }

      public final Object forSpeed(ComponentId unitType) {
         return this.converter.getDefault(unitType);
      }

      public final Object load(Preferences preferences) {
         return this.converter.fromPreferences(preferences);
      }
   }
}
