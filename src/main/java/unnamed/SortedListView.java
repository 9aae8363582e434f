/*
 * Shows a sorted, single-selection table of the items of every component group found in a range of
 * rows of the item source. setListener collects the group for each row index in the interval,
 * merges their items, sorts them and replaces the table rows. getComponent returns the panel that
 * holds the table.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

import wmt.common.components.ComponentGroup;
import wmt.common.components.ModelType;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.ProtectionLevel;
import wmt.common.components.SensorComparator;
import wmt.common.components.TimelinePeriod;
import wmt.common.gui.views.Interval;
import wmt.common.gui.views.SortableTableModel;
import wmt.common.gui.views.SortedTablePanel;

public final class SortedListView implements ComponentHolder {

	public SortedListView( ItemSource list ) {
		listModel = new SortableTableModel();
		panel = new JPanel( new BorderLayout() );
		// The comparator is built once and reused for every sort.
		comparator = new SensorComparator( LocalizedText.sorter.join( new String[0] ) );
		items = list;
		SortedTablePanel sortedtablepanel = new SortedTablePanel();
		DefaultListSelectionModel defaultlistselectionmodel = new DefaultListSelectionModel();
		// Only one row can be selected at a
		// time.
		defaultlistselectionmodel.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		sortedtablepanel.setData( listModel, defaultlistselectionmodel );
		// "Center" is BorderLayout.CENTER, so the table fills the panel.
		panel.add( sortedtablepanel, "Center" );
	}

	
	public final void setListener( Interval interval ) {
		List list = new ArrayList();
		if ( interval.isNonEmpty() )
			for ( int i = interval.getStart(); i < interval.getEnd(); i++ ) {
				TimelinePeriod timelineperiod = ( TimelinePeriod )items.getValueAt( i );
				// Only data for the primary model type with no protection level is read. A period
				// that lacks it yields null and is skipped.
				ComponentGroup componentgroup = ( ComponentGroup )timelineperiod.getData( new PeriodDataKey( ModelType.primaryType, ProtectionLevel.NONE ) );
				if ( componentgroup != null ) {
					list.addAll( componentgroup.getItems() );
        }
      }

		// An empty interval still reaches this point, so the table is given an empty row list.
		Collections.sort( list, comparator );
		listModel.setRows( list );
  }

	public final JComponent getComponent() {
		return panel;
  }

	private final SortableTableModel listModel;
	private final JPanel panel;
	private final SensorComparator comparator;
	private final ItemSource items;
}
