/*
 * A member entry of a ClassBuilder. When built, it records itself as the builder's last member,
 * and as its first when none exists yet. It also adds the name, the descriptor, an optional
 * signature and an optional constant value to the builder. register pushes buffers onto a linked
 * list, so they are held newest first.
 */
package unnamed;

final class TransformBuilder implements Channel {
   private final ClassBuilder builder;
   private AnnotationWriter primary;
   private AnnotationWriter secondary;
   private NamedBuffer tail;

   TransformBuilder(ClassBuilder builder, int flags, String name, String descriptor, String signature, Object value) {
      if(builder.firstMember == null) {
         builder.firstMember = this;
      }

      builder.lastMember = this;
      this.builder = builder;
      builder.addUtf8(name);
      builder.addUtf8(descriptor);
      if(signature != null) {
         builder.addUtf8(signature);
      }

      if(value != null) {
         builder.addConstant(value);
      }

   }

   public final AnnotationSink lookup(String descriptor, boolean visible) {
      ByteBufferWriter buffer;
      (buffer = new ByteBufferWriter()).writeShort(this.builder.addUtf8(descriptor)).writeShort(0);
      AnnotationWriter annotation = new AnnotationWriter(this.builder, true, buffer, buffer, 2);
      if(visible) {
         // A later call replaces the annotation kept earlier for the same visibility.
         this.primary = annotation;
      } else {
         this.secondary = annotation;
      }

      return annotation;
   }

   public final void register(NamedBuffer buffer) {
      buffer.next = this.tail;
      this.tail = buffer;
   }

   public final void clear() {
   }
}
