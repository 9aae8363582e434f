/*
 * Recomputes the entity list shown in a LegendPanel and pushes it only when the list changes.
 * getSources starts with the context itself when it is shown in legends, then adds each protected
 * slot followed by its ODU entities. It compares the result with the panel's current items. When
 * they differ, it replaces the items, rebuilds the entries through the Scope and passes them to
 * the legend pane.
 */
package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Factories;
import unnamed.PortState;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.OduSide;
import wmt.common.framework.UnitType;

final class ListUpdateTask implements Refreshable3
{

    ListUpdateTask( final LegendPanel lineLegendPanel, final SlotProtectionManager itemChooserPanel, final ContextId eContextID, final Factories linecardFactory, final Scope alarmClearModelNodeTarget )
    {
        this.lineLegendPanel = lineLegendPanel;
        itemChooser = itemChooserPanel;
        context = eContextID;
        factory = linecardFactory;
        assignment = alarmClearModelNodeTarget;
    }

    public void getSources()
    {
        final List entityList = new ArrayList();
        final List newElements = SlotProtectionManager.collectProtectedSlots( itemChooser, context );
        // The context comes first, before any slot.
        if( context.isShownInLegend() ) entityList.add( context );
        for( Iterator iterator = newElements.iterator(); iterator.hasNext(); )
        {
            final ContextId eEntityID = ( ContextId ) iterator.next();
            final PortState portState = factory.getPortState( eEntityID );
            entityList.add( eEntityID );
            // A dual ODU unit adds both sides, first and then second; any other ODU unit adds its
            // single ODU entity, and a unit without an ODU adds nothing more. For example, a slot
            // with a dual ODU contributes three entries.
            if( portState.getUnitType().hasOdu() )
            {
                if( portState.getUnitType() == UnitType.dualOdu )
                {
                    entityList.add( eEntityID.findOdu().forSide( OduSide.first ) );
                    entityList.add( eEntityID.findOdu().forSide( OduSide.second ) );
                }
                else entityList.add( eEntityID.findOdu() );
            }
        }
        // List equality depends on order, so the same entities in a different order also trigger
        // an update; an equal list leaves the legend untouched.
        if( !lineLegendPanel.items.equals( entityList ) )
        {
            // The items are replaced in place, so the panel keeps the same list object.
            lineLegendPanel.items.clear();
            lineLegendPanel.items.addAll( entityList );
            lineLegendPanel.entries = LegendPanel.toEntries( assignment, entityList );
            lineLegendPanel.legendPane.setEntries( lineLegendPanel.entries, lineLegendPanel.panel, lineLegendPanel.refreshListener );
        }
    }

    private LegendPanel lineLegendPanel;
    private SlotProtectionManager itemChooser;
    private ContextId context;
    private Scope assignment;
    private Factories factory;
}
