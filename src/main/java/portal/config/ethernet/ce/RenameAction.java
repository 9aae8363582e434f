/*
 * Renames, in the given preference store, the entry whose id is the owner's current value to the
 * text held by the name scalar; getSources lists exactly those two values.
 */
package portal.config.ethernet.ce;

import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;

import unnamed.ComponentId;
import unnamed.PreferencesStore;

/**
 * An action which renames a particular entry.
 */
final class RenameAction implements PublisherRunnable
  {
  RenameAction (CeEditPopup owner, OperationScalar source, PreferencesStore target)
    {
    this.owner = owner;
    this.nameSource = source;
    this.target = target;
    }
  
  public PublishedValue2[] getSources()
    {
    return new PublishedValue2[] {owner.valueSource, nameSource};
    }

  public void run()
    {
    // The id must be a ComponentId and the name a String, or the casts fail.
    target.rename ((ComponentId) owner.valueSource.getValue(),
      (String) nameSource.getValue());
    }

  private OperationScalar nameSource;
  private PreferencesStore target;
  private CeEditPopup owner;
  }
