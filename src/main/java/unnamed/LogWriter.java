/*
 * Declares a sink for a stream of coded events. Section writers are begun by name or by index and
 * name, and current returns the active one. Codes are then written alone, with operands, with
 * names, owner/name/type triples or jump labels, alongside labels, constant values, switch tables,
 * handler ranges and indexed entries. The stream ends with close.
 */
package unnamed;

public interface LogWriter {
  EntryHandler getRootEntry();

  EntryHandler lookupEntry(String name, boolean enabled);

  EntryHandler lookupEntryAt(int index, String name, boolean enabled);

  void attach(NamedBuffer buffer);

  void copyRange(int count, int kind, Object values[], int extraCount, Object extraValues[]);

  void setIndex(int code);

  void setPair(int code, int operand);

  void writePair(int code, int operand);

  void putNamed(int code, String name);

  void putTriple(int code, String owner, String name, String type);

  void writeTriple(int code, String owner, String name, String type);

  void putObject(int code, JumpLabel label);

  void putValue(JumpLabel label);

  void store(Object value);

  void markPair(int first, int second);

  /**
   * Covers the contiguous keys low to high, with one label per key in labels and label as the
   * default target.
   */
  void putArray(int low, int high, JumpLabel label, JumpLabel labels[]);

  /**
   * Pairs keys[i] with labels[i], with label as the target when no key matches.
   */
  void putIndexed(JumpLabel label, int keys[], JumpLabel labels[]);

  void putNamedInt(String name, int count);

  void putQuad(JumpLabel start, JumpLabel end, JumpLabel handler, String type);

  void putSix(String name, String type, String signature, JumpLabel start, JumpLabel end, int index);

  void writeObject(int code, JumpLabel label);

  void advancePair(int first, int second);

  void flush();
}
