package unnamed;

/**
 * Creates views on {@link StateListener2 switch} properties.
 */
public final class ViewFactory3
{
   final private StateListener2 source;

   /** Creates a view for the provided source. */
   public ViewFactory3(final StateListener2 source)
   {
      this.source = source;
   }

   /**
    * Creates a value supplier for the dotted value.
    *
    * @param value the dotted value.
    * @return the value supplier.
    */
   public final ValueSupplier3 create(final DottedValue value)
   {
      // A new ChoiceSetting is made on each call; all of them share the one source given to the
      // constructor.
      return new ChoiceSetting(source, value);
   }
}
