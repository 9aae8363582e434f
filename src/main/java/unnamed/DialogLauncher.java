/*
 * Builds and shows a PropertyDialog over the main frame when run. The dialog combines the owner
 * panel's header text, enabled and filter publishers and table source with the five signals
 * supplied at construction. getSources reports those five signals plus the owner's enabled, filter
 * and source publishers.
 */
package unnamed;

import java.util.Map;

final class DialogLauncher implements portal.publishers.PublisherRunnable
    {
        private portal.publishers.ValueSource2 sourceSignal;
        private portal.publishers.ValueSource2 mapSignal;
        private portal.publishers.ValueSource2 labelSignal;
        private portal.publishers.ValueSource2 tableSignal;
        private portal.publishers.ValueSource2 configSignal;
        private ConnectableTablePanel owner;

        DialogLauncher(
                ConnectableTablePanel owner,
                portal.publishers.ValueSource2 sourceSignal,
                portal.publishers.ValueSource2 mapSignal,
                portal.publishers.ValueSource2 labelSignal,
                portal.publishers.ValueSource2 tableSignal,
                portal.publishers.ValueSource2 configSignal)
        {
            super();
            this.owner = owner;
            this.sourceSignal = sourceSignal;
            this.mapSignal = mapSignal;
            this.labelSignal = labelSignal;
            this.tableSignal = tableSignal;
            this.configSignal = configSignal;
        }

        public final void run()
        {
            final PropertyDialog tmpdlg = new PropertyDialog(MainFrame.getFrame());
            // The source and label signals go to the dialog as publishers, while the map, table
            // and config signals are read now and cast to Map, so a non-Map value throws
            // ClassCastException.
            tmpdlg.configure(owner.headerLabel.getText(), this.sourceSignal, owner.enabledPublisher, owner.filterPublisher, owner.circuitTable.getSource(), (Map) mapSignal.getValue(), labelSignal, (Map) tableSignal.getValue(), (Map) configSignal.getValue());
            tmpdlg.setVisible(true);

        }

        public final portal.publishers.PublishedValue2[] getSources()
        {
            return new portal.publishers.PublishedValue2[] { sourceSignal, owner.enabledPublisher, owner.filterPublisher, mapSignal, owner.sourcePublisher, labelSignal, tableSignal, configSignal };
        }
    }
