package unnamed;

/**
 * Lookup of values by type and key. */
public interface ValueLookup {

  /** Returns the value for the specified type and key. */
  public Object lookup(final InterfaceType dd, final String cv);

}
