/*
 * Receiver for structured records: entries with id, level and values, plain and tagged key-value
 * pairs, integer fields, created field and choice objects, handler lookup and registration, and
 * clearing.
 */
package unnamed;

public interface RecordSink {
   void addEntry(int id, int level, String key, String name, String value, String[] values);

   void addKeyValue(String key, String value);

   void addKeyValueTag(String key, String value, String tag);

   EntryHandler lookup(String key, boolean create);

   void register(NamedBuffer handler);

   void addIntField(String key, String name, String label, int value);

   Channel createField(int id, String key, String name, String label, Object value);

   LogWriter createChoice(int id, String key, String name, String label, String[] choices);

   void clear();
}
