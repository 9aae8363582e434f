package portal.config.ethernet.ce;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

import unnamed.ComponentId;

/**
 * An action which records the referenced value under the selected id and
 * text.
 */
final class RecordAction implements PublisherRunnable
  {
  RecordAction (Gev3PortSelector owner, ValueSource2 source, PublishedValue2 ref)
    {
    this.owner = owner;
    this.source = source;
    this.ref = ref;
    }
  
  public void run()
    {
    // The value is resolved through the reference when the action runs, not when it is built.
    owner.resolver.save ((ComponentId) source.getValue(),
      (String) owner.textValue.getValue(), owner.valueSource.resolve(ref));
    }

  /**
   * The owner's value source is not listed here, although run resolves it.
   */
  public PublishedValue2[] getSources()
    {
    return new PublishedValue2[] {source, ref, owner.textValue};
    }
    
  private ValueSource2 source; // View that contains the selected id.
  private PublishedValue2 ref; // View from which parameters are retrieved
  private Gev3PortSelector owner;
  }
