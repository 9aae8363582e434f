/*
 * Refreshes a settings panel's value field with the modulation type that an index publisher
 * selects. It shows the unknown-modulation message instead whenever either publisher is not ready
 * or the enabled flag is false.
 */
package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.ModulationType;

final class PublisherTextUpdater implements Refreshable3
{
    private final ValueSource2 indexPublisher;
    private final ValueSource2 enabledPublisher;
    
    private SettingsPanel6 view;
    
    
    
    public PublisherTextUpdater( 
                                    SettingsPanel6 panel, 
                                    ValueSource2 enabled, 
                                    ValueSource2 index 
                               )
    {
        view = panel;
        
        enabledPublisher = enabled;
        indexPublisher = index;
    }

    
    
    public final void getSources()
    {
        // Both publishers must be ready before either value is read, and the enabled value must
        // then be a Boolean.
        if (indexPublisher.isReady() && enabledPublisher.isReady() && ((Boolean)enabledPublisher.getValue()).booleanValue())
        {
            // The index is read as an IntHolder and looked up in ModulationType.TYPE, and the
            // entry's toString is shown.
            view.valueField.setText(((ModulationType)ModulationType.TYPE.getTypeAt(
                ((IntHolder)indexPublisher.getValue()).intValue())).toString());
        }
        else
        {
            view.valueField.setText(Messages.UNKNOWN_MODULATION.format(new String[0]));
        }
    }
}
