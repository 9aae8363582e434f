package portal.config.ethernet.ce;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;

import unnamed.ComponentId;
import unnamed.PreferencesStore;
import unnamed.Rule;

/**
 * Save the selected settings to the preference store.
 */
final class SaveAction implements PublisherRunnable
  {
  SaveAction (CeEditPopup owner, PreferencesStore target, ValueSource2 expansion)
    {
    this.owner = owner;
    this.target = target;
    this.source = expansion;
    }
  
  /**
   * The target id, the name and the settings are all read at run time, not when the action is
   * built.
   */
  public void run()
    {
    // Save the current settings under the selected id and name.
    
    target.save ((ComponentId) owner.valueSource.getValue(),
      (String) owner.keyHolder.getValue(), (Rule) source.getValue());
    }

  /**
   * All three values must be available before run, because run reads each of them.
   */
  public PublishedValue2[] getSources()
    {
    return new PublishedValue2[] {owner.valueSource, source, owner.keyHolder};
    }
    
  private PreferencesStore target;
  private ValueSource2 source; // View from which parameters are retrieved
  private CeEditPopup owner;
  }
