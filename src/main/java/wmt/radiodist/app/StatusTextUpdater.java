/*
 * Sets the main frame's subtitle from the owner's status source each time getSources runs, naming
 * the primary or secondary unit role.
 */
package wmt.radiodist.app;

import unnamed.LocalizedText;
import unnamed.UnitRole;
import unnamed.Refreshable3;

/**
 * Updates the main frame's subtitle from the status source
 */
final class StatusTextUpdater implements Refreshable3
{
    private RadioWmtBuilderInternal owner;

    StatusTextUpdater(RadioWmtBuilderInternal owner)
    {
        this.owner = owner;
    }
    
    public final void getSources()
    {
        StringBuffer updateText = new StringBuffer();
        if (owner.statusSource.isAvailable())
        {
            if (owner.statusSource.getValue() == UnitRole.PRIMARY)
            {
                updateText.append(" ").append(LocalizedText.primaryUnitPadded.join());
            }
            else if (owner.statusSource.getValue() == UnitRole.SECONDARY)
            {
                updateText.append(LocalizedText.secondaryUnitPadded.join());
            }
        }
        // The subtitle is set even when the buffer is empty, so an unavailable source or any other
        // role clears the old subtitle.
        owner.frame.setSubtitle(updateText.toString());
    }
}
