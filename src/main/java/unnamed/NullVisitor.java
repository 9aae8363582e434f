/*
 * Implements six callback interfaces with methods that do nothing, so one instance can be passed
 * wherever any of them is required and every call is discarded. Methods that return a visitor,
 * channel, writer or entry handler return this same instance, so nested callbacks are discarded
 * too and callers never receive null.
 */
package unnamed;

public final class NullVisitor implements RecordSink, Channel, Visitor,
    LogWriter, EntryHandler, AnnotationSink {

  /**
   * Arguments are not read or stored, so null, repeated or conflicting entries have no effect.
   */
  public final void addEntry(int code, int flags, String name, String signature,
      String parent, String[] names) {

  }

  public final void addKeyValue(String key, String value) {

  }

  public final void addKeyValueTag(String key, String value, String tag) {

  }

  /**
   * Returns itself whatever the name or visibility, so lookups can be chained without null checks.
   */
  public final NullVisitor lookup(String name, boolean visible) {

    return this;
  }

  public final void register(NamedBuffer registration) {

  }

  public final void addIntField(String name, String owner, String inner, int flags) {

  }

  /**
   * The field channel handed back is this instance, so calls made on it are dropped as well.
   */
  public final Channel createField(int flags, String name, String descriptor, String signature,
      Object value) {

    return this;
  }

  public final LogWriter createChoice(int flags, String name, String descriptor, String signature,
      String[] options) {

    return this;
  }

  public final void clear() {

  }

  public final void visitEnd() {

  }

  public final void flush() {

  }

  public final void attach(NamedBuffer registration) {

  }

  public final void visit(Visitable target) {

  }

  public final NullVisitor lookupEntry(String name, boolean visible) {

    return this;
  }

  public final EntryHandler getRootEntry() {

    return this;
  }

  /**
   * Index and descriptor are ignored; every position yields this same handler.
   */
  public final EntryHandler lookupEntryAt(int index, String descriptor,
      boolean visible) {

    return this;
  }

  /**
   * The arrays are never read, so their lengths need not match the counts.
   */
  public final void copyRange(int type, int localCount, Object[] locals, int stackCount,
      Object[] stack) {

  }

  public final void setIndex(int opcode) {

  }

  public final void setPair(int opcode, int operand) {

  }

  public final void writePair(int opcode, int index) {

  }

  public final void markPair(int opcode, int operand) {

  }

  public final void putNamed(int opcode, String type) {

  }

  public final void putTriple(int opcode, String owner, String name, String descriptor) {

  }

  public final void writeTriple(int opcode, String owner, String name, String descriptor) {

  }

  public final void putObject(int opcode, JumpLabel label) {

  }

  public final void putValue(JumpLabel label) {

  }

  public final void store(Object value) {

  }

  public final void advancePair(int first, int second) {

  }

  /**
   * Neither the label arrays nor the range bounds are checked, so mismatched sizes are accepted
   * silently.
   */
  public final void putArray(int min, int max, JumpLabel defaultLabel,
      JumpLabel[] labels) {

  }

  public final void putIndexed(JumpLabel defaultLabel, int[] keys,
      JumpLabel[] labels) {

  }

  public final void putNamedInt(String descriptor, int count) {

  }

  public final void putQuad(JumpLabel start, JumpLabel end,
      JumpLabel handler, String type) {

  }

  public final void putSix(String name, String descriptor, String signature,
      JumpLabel start, JumpLabel end, int index) {

  }

  public final void writeObject(int line, JumpLabel start) {

  }

  public final void visit(String name, Object value) {

  }

  public final void visitEnum(String owner, String name, String descriptor) {

  }

  /**
   * Nested annotation and array visits also return this, so whole annotation trees are discarded.
   */
  public final NullVisitor visitAnnotation(String name, String descriptor) {

    return this;
  }

  public final NullVisitor visitArray(String name) {

    return this;
  }
}
