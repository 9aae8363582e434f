package unnamed;

/**
 * Provides a simple interface to accept values.
 */
public interface Consumer
{

   /**
    * Accepts the given value.
    *
    * @param value the value.
    */
   void accept(final Object value);
}
