/*
 * Declares a sink for a stream of coded events. Section writers are begun by name or by index and
 * name, and current returns the active one. Codes are then written alone, with operands, with
 * names, owner/name/type triples or jump labels, alongside labels, constant values, switch tables,
 * handler ranges and indexed entries. The stream ends with close.
 */
package unnamed;

public interface LogWriter {
  SectionWriter current();

  SectionWriter begin(String name, boolean enabled);

  SectionWriter begin(int index, String name, boolean enabled);

  void write(NamedBuffer buffer);

  void copy(int count, int kind, Object values[], int extraCount, Object extraValues[]);

  void end(int code);

  void link(int code, int operand);

  void unlink(int code, int operand);

  void named(int code, String name);

  void detail(int code, String owner, String name, String type);

  void note(int code, String owner, String name, String type);

  void reference(int code, JumpLabel label);

  void label(JumpLabel label);

  void value(Object value);

  void pair(int first, int second);

  /**
   * Covers the contiguous keys low to high, with one label per key in labels and label as the
   * default target.
   */
  void table(int low, int high, JumpLabel label, JumpLabel labels[]);

  /**
   * Pairs keys[i] with labels[i], with label as the target when no key matches.
   */
  void switchTable(JumpLabel label, int keys[], JumpLabel labels[]);

  void counted(String name, int count);

  void range(JumpLabel start, JumpLabel end, JumpLabel handler, String type);

  void entry(String name, String type, String signature, JumpLabel start, JumpLabel end, int index);

  void jump(int code, JumpLabel label);

  void multi(int first, int second);

  void close();
}
