/*
 * Marks each row of a table with a flag built from whether its configured modulation is QPSK,
 * QAM_16, QAM_64 or QAM_256, and reports the table and the notifier as its sources.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

final class StatusUpdateTask implements portal.publishers.PublisherRunnable {
    private portal.publishers.Table target;
    private portal.publishers.ValueSource2 notifier;

    StatusUpdateTask(PublisherFactory5 factory, portal.publishers.Table target, portal.publishers.ValueSource2 notifier) {
        this.target = target;
        this.notifier = notifier;
    }

    public final portal.publishers.PublishedValue2[] getSources() {
        return new portal.publishers.PublishedValue2[]{target, notifier};
    }

    public final void run() {
        // The set is rebuilt on every run, and a null or any other modulation fails the contains
        // test.
        Set kQAM = new HashSet(Arrays.asList(ModulationType.QPSK, ModulationType.QAM_16, ModulationType.QAM_64, ModulationType.QAM_256));
        for (int i = 0; i < target.getRowCount(); i++) {
            ModulationType type = (ModulationType) target.getValue(i, MibDefinitions.unityRmConfigCapabilityModulation);
            target.setValue(i, ContainsFlagColumn.flagColumn, CalendarFormatter.toBoolean(kQAM.contains(type)));
            // Called once per row, after that row's flag is set.
            notifier.matches(ModulationType.QAM_256);
        }
    }
}
