package unnamed;

import portal.publishers.ValueSource2;

/**
 * Shows the performance panel's "no performance data" message while none of its sources holds a
 * value, and its tabs once one does.
 */
final class MessageLabelUpdater implements Refreshable3 {

    private final PerfTabsPanel owner;

    MessageLabelUpdater(PerfTabsPanel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        boolean hasData = false;
        Object[] sources = owner.sources;
        for (int i = 0; i < sources.length && !hasData; i++) {
            if (sources[i] instanceof ValueSource2 && ((ValueSource2) sources[i]).hasValue()) {
                hasData = true;
            }
        }
        owner.messageLabel.setVisible(!hasData);
        owner.contentPanel.setVisible(hasData);
    }
}
