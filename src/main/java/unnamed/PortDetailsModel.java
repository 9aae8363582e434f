package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The details of one ethernet port of the diagnostics view: its slot, and the status, rate and
 * description read from the port table row of that slot. The throughput chart is shown while the
 * port's status is up (not zero).
 */
public final class PortDetailsModel {
    private final SlotEntry entry;
    private final ValueSource2 status;
    private final ValueSource2 rate;
    private final ValueSource2 description;
    private final ValueSource2 chartVisibility;

    public PortDetailsModel(SlotEntry entry, Scope scope) {
        this.entry = entry;
        TableView ports = scope.queryList(new ObjectDef[] {
            MibDefinitions.PORT_STATUS, MibDefinitions.PORT_RATE, MibDefinitions.PORT_DESCRIPTION
        });
        int row = entry.getSlot().getPortIndex();
        this.status = new PublishedTableScalar(ports, row, MibDefinitions.PORT_STATUS);
        this.rate = new PublishedTableScalar(ports, row, MibDefinitions.PORT_RATE);
        this.description = new PublishedTableScalar(ports, row, MibDefinitions.PORT_DESCRIPTION);
        this.chartVisibility = new FunctionPublisher(this.status, new StatusUp());
    }

    public final Slot getSlot() {
        return entry.getSlot();
    }

    public final ValueSource2 getStatus() {
        return status;
    }

    public final ValueSource2 getRate() {
        return rate;
    }

    public final ValueSource2 getDescription() {
        return description;
    }

    /**
     * The values the port's panel shows; it is refreshed when any of them changes.
     */
    public final Observable[] getObservables() {
        return new Observable[] { status, rate, description };
    }

    /**
     * True while the port's status is up.
     */
    public final ValueSource2 getChartVisibility() {
        return chartVisibility;
    }

    /**
     * True for a status other than zero; false while the status is not known.
     */
    private static final class StatusUp implements Evaluator2 {
        public final Object evaluate(ValueSource2[] sources) {
            Object value = sources[0].getValue();
            return Boolean.valueOf(value instanceof Number && ((Number) value).intValue() != 0);
        }
    }
}
