package unnamed;

import portal.publishers.Operator;

public final class PublisherFactory13
  implements ServiceFactory
{
  public final Operator create(Scope scope)
  {
    return new EntryListOperation( scope );
  }
}
