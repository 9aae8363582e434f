/*
 * Passes every LogWriter call, with its arguments unchanged, to the wrapped delegate and returns
 * the delegate's result where there is one. Most methods are final. Only getRootEntry, the two
 * entry lookups and flush can be overridden, so a subclass can intercept entry lookup or flushing
 * while every write still goes straight through.
 */
package unnamed;

public class ForwardingSink implements LogWriter {
   /**
    * Set once in the constructor; a null delegate makes every call fail with NullPointerException.
    */
   private LogWriter delegate;

   public ForwardingSink(LogWriter delegate) {
      this.delegate = delegate;
   }

   /**
    * Not final, so a subclass may return its own root entry instead of the delegate's.
    */
   public EntryHandler getRootEntry() {
      return this.delegate.getRootEntry();
   }

   /**
    * Overridable like getRootEntry; name and flag reach the delegate unchanged.
    */
   public EntryHandler lookupEntry(String name, boolean flag) {
      return this.delegate.lookupEntry(name, flag);
   }

   /**
    * Overridable; the index is passed on with the name and flag.
    */
   public EntryHandler lookupEntryAt(int index, String name, boolean flag) {
      return this.delegate.lookupEntryAt(index, name, flag);
   }

   public final void attach(NamedBuffer attachment) {
      this.delegate.attach(attachment);
   }

   public final void copyRange(int first, int second, Object[] firstValues, int third, Object[] secondValues) {
      this.delegate.copyRange(first, second, firstValues, third, secondValues);
   }

   public final void setIndex(int index) {
      this.delegate.setIndex(index);
   }

   public final void setPair(int first, int second) {
      this.delegate.setPair(first, second);
   }

   public final void writePair(int first, int second) {
      this.delegate.writePair(first, second);
   }

   public final void putNamed(int index, String name) {
      this.delegate.putNamed(index, name);
   }

   public final void putTriple(int index, String first, String second, String third) {
      this.delegate.putTriple(index, first, second, third);
   }

   public final void writeTriple(int index, String first, String second, String third) {
      this.delegate.writeTriple(index, first, second, third);
   }

   public final void putObject(int index, JumpLabel label) {
      this.delegate.putObject(index, label);
   }

   public final void putValue(JumpLabel label) {
      this.delegate.putValue(label);
   }

   public final void store(Object value) {
      this.delegate.store(value);
   }

   public final void markPair(int first, int second) {
      this.delegate.markPair(first, second);
   }

   public final void putArray(int first, int second, JumpLabel label, JumpLabel[] labels) {
      this.delegate.putArray(first, second, label, labels);
   }

   public final void putIndexed(JumpLabel label, int[] keys, JumpLabel[] labels) {
      this.delegate.putIndexed(label, keys, labels);
   }

   public final void putNamedInt(String name, int value) {
      this.delegate.putNamedInt(name, value);
   }

   public final void putQuad(JumpLabel first, JumpLabel second, JumpLabel third, String name) {
      this.delegate.putQuad(first, second, third, name);
   }

   public final void putSix(String first, String second, String third, JumpLabel firstLabel, JumpLabel secondLabel, int value) {
      this.delegate.putSix(first, second, third, firstLabel, secondLabel, value);
   }

   public final void writeObject(int index, JumpLabel label) {
      this.delegate.writeObject(index, label);
   }

   public final void advancePair(int first, int second) {
      this.delegate.advancePair(first, second);
   }

   /**
    * Overridable so a subclass can act before or after the delegate flushes.
    */
   public void flush() {
      this.delegate.flush();
   }
}
