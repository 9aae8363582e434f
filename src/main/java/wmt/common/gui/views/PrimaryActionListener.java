/*
 * Whenever data changes, passes the panel's first combo value to its feature as the gateway
 * setting; the event itself is not read.
 */
package wmt.common.gui.views;

import unnamed.DataListener;
import unnamed.SourceEvent;

/**
 * Passes the first combo's selection to the feature.
 */

final class PrimaryActionListener implements DataListener
{

    PrimaryActionListener( final FeatureOptionsPanel panel )
    {
        controller = panel;
    }

    public void onDataChanged( final SourceEvent event )
    {
        controller.feature.setGateway(controller.firstCombo.getSelectedValue());
    }

    private FeatureOptionsPanel controller;
}
