/*
 * Whenever data changes, passes the panel's second combo value to its feature as the broadcast
 * setting; the event itself is not read.
 */
package wmt.common.gui.views;

import unnamed.DataListener;
import unnamed.SourceEvent;

/**
 * Passes the second combo's selection to the feature.
 */
final class SecondaryActionListener implements DataListener
{

    SecondaryActionListener( final FeatureOptionsPanel panel )
    {
        controller = panel;
    }

    public void onDataChanged( final SourceEvent event )
    {
        controller.feature.setBroadcast( controller.secondCombo.getSelectedValue() );
    }

    private FeatureOptionsPanel controller;
}
