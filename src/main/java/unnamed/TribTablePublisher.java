/*
 * Groups several publishers, all built against a wrapped copy of the scope, into one composite
 * action. run and getSources both delegate to that action. Actions are added in order: the DAC
 * plugin config, the basic trib table columns, the trib definition, then the trib index
 * definition.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

/** Runs the publishers for the basic trib table. */
public final class TribTablePublisher implements PublisherRunnable
{
  private CompositeAction publishers;
  /**
   * Holds the element class of a BasicTribTable array. It is filled on first construction and
   * shared by every instance.
   */
  private static Class componentType;

  public TribTablePublisher(Scope context)
  {
    Scope wrappedContext = context.withWrapper();
    publishers = new CompositeAction();
    publishers.addAction(DacPluginConfLoader.getDacPluginConf(wrappedContext));
    Class temp;
    // The empty array only serves to obtain its element class, Tables.BasicTribTable.
    if(componentType == null) {
      temp = componentType = new Tables.BasicTribTable[0].getClass().getComponentType();
    }
    else {
      temp = componentType;
    }
    publishers.addAction(wrappedContext.findColumns(temp));
    publishers.addAction(wrappedContext.queryFirst(MibDefinitions.tribDefinition));
    publishers.addAction(wrappedContext.queryFirst(MibDefinitions.tribIndexDefinition));
  }

  public final void run()
  {
    publishers.run();
  }

  public final PublishedValue2[] getSources()
  {
    return publishers.getSources();
  }
}
