package unnamed;

/**
 * The channels of one source, as interface types and names in the same order; optional ones are
 * those of a location, which come and go with it.
 */
final class ValueDescriptors
{
   private final boolean optional;
   private final InterfaceType[] types;
   private final String[] labels;

   ValueDescriptors(final boolean optional, final InterfaceType[] types, final String[] labels)
   {
      this.optional = optional;
      this.types = types;
      this.labels = labels;
   }

   final boolean isOptional()
   {
      return optional;
   }

   final int size()
   {
      return types.length;
   }

   final InterfaceType getItem(final int index)
   {
      return types[index];
   }

   final String getLabel(final int index)
   {
      return labels[index];
   }
}
