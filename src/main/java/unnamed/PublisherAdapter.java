package unnamed;

/**
 * A binding between a value and a view that can be switched on and off: attach starts following
 * the value, detach stops.
 */
public interface PublisherAdapter
{
   void attach();

   void detach();
}
