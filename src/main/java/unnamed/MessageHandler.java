/*
 * Routes each accepted value to the owner panel's mouseHelper. A CircuitFilter becomes its
 * context; any other value, including null, stops it.
 */
package unnamed;

final class MessageHandler
  implements ValueSink
{

  MessageHandler( ChannelPanel channelpanel ) {
    owner = channelpanel;
  }

  public final void accept( Object obj ) {
    if ( obj instanceof CircuitFilter ) {
      CircuitFilter circuitfilter = ( CircuitFilter )obj;
      owner.mouseHelper.setContext( circuitfilter );
    }
    else {
      owner.mouseHelper.stop();
    }
  }

  private ChannelPanel             owner;

}
