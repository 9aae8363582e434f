/*
 * Creates a new entry list operation for each scope it is given.
 */
package unnamed;

import portal.publishers.Operation;

public final class PublisherFactory13
  implements ServiceFactory
{
  public final Operation create(Scope scope)
  {
    return new EntryListOperation( scope );
  }
}
