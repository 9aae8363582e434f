package unnamed;

/**
 * Accepts every call and does nothing. Methods returning a visitor, channel or writer return this
 * same instance, so nested traversal keeps running into the same no-op sink without allocating.
 * Use it wherever a sink is required but the output should be thrown away; none of the methods
 * read their arguments or keep state, so one instance can be shared.
 */
public final class NullVisitor implements RecordSink, Channel, Visitor,
    LogWriter, EntryHandler {

  public final void addEntry(int code, int flags, String name, String signature,
      String parent, String[] names) {

  }

  public final void addKeyValue(String key, String value) {

  }

  public final void addKeyValueTag(String key, String value, String tag) {

  }

  public final Visitor lookup(String name, boolean visible) {

    return this;
  }

  public final void register(NamedBuffer registration) {

  }

  public final void addIntField(String name, String owner, String inner, int flags) {

  }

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

  public final Visitor visitAnnotationDefault() {

    return this;
  }

  public final Visitor visitParameterAnnotation(int index, String descriptor,
      boolean visible) {

    return this;
  }

  public final void visitFrame(int type, int localCount, Object[] locals, int stackCount,
      Object[] stack) {

  }

  public final void visitInsn(int opcode) {

  }

  public final void visitIntInsn(int opcode, int operand) {

  }

  public final void visitVarInsn(int opcode, int index) {

  }

  public final void visitJumpInsn(int opcode, int operand) {

  }

  public final void visitTypeInsn(int opcode, String type) {

  }

  public final void visitFieldInsn(int opcode, String owner, String name, String descriptor) {

  }

  public final void visitMethodInsn(int opcode, String owner, String name, String descriptor) {

  }

  public final void visitLdcInsn(int opcode, JumpLabel label) {

  }

  public final void visitLabel(JumpLabel label) {

  }

  public final void visitValue(Object value) {

  }

  public final void visitMaxs(int first, int second) {

  }

  public final void visitTableSwitchInsn(int min, int max, JumpLabel defaultLabel,
      JumpLabel[] labels) {

  }

  public final void visitLookupSwitchInsn(JumpLabel defaultLabel, int[] keys,
      JumpLabel[] labels) {

  }

  public final void visitIincInsn(String descriptor, int count) {

  }

  public final void visitTryCatchBlock(JumpLabel start, JumpLabel end,
      JumpLabel handler, String type) {

  }

  public final void visitLocalVariable(String name, String descriptor, String signature,
      JumpLabel start, JumpLabel end, int index) {

  }

  public final void visitLineNumber(int line, JumpLabel start) {

  }

  public final void visitProperty(String name, Object value) {

  }

  public final void visitOuterClass(String owner, String name, String descriptor) {

  }

  public final Visitor visitArray(String name, String descriptor) {

    return this;
  }

  public final Visitor visitObject(String name) {

    return this;
  }
}
