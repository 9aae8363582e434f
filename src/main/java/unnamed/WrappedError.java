package unnamed;

/**
 *  Wraps up a throwable, such as a checked exception, in an
 *  unchecked error.
 */

public
final
class WrappedError extends Error
{
   public WrappedError(String message, Throwable cause)
      {
         super(message, cause);
      }
   
   /**
    * With a null cause, the message is also null.
    */
   public WrappedError(Throwable cause)
      {
         super(cause==null?null:cause.toString(), cause);
      }
}
