package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.OptionalValue;
import portal.publishers.TableFilter;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.framework.Refreshable;
import wmt.common.framework.ZonedDate;

/**
 * Notifies the model's change listeners before the model's own follow-up refresh step. Made for
 * an alarm history panel instead, it hands on the panel's protection data each time it changes: after
 * a history reset, the filter of the events logged since the reset, unless all are shown for the
 * session.
 */
final class ModelRefresher implements Refreshable, Evaluator2
{
    private PortalPublisherService model;
    private ValueSource2 source;
    
    ModelRefresher(final PortalPublisherService model) {
        super();
        this.model = model;
    }
    
    ModelRefresher(final AlarmHistoryPanel panel, final ValueSource2 source) {
        super();
        this.source = source;
    }

    /** The current protection data of the alarm history panel, as the rows it shows. */
    public final Object evaluate(final ValueSource2[] sources) {
        final Object value = this.source.getValue();
        final Object reset = value instanceof OptionalValue ? ((OptionalValue) value).value : null;
        if (!(reset instanceof ZonedDate)) {
            return value;
        }
        return new LoggedSince((ZonedDate) reset);
    }

    /** Keeps the events logged at or after the history reset. */
    static final class LoggedSince implements TableFilter {
        private final ZonedDate reset;

        LoggedSince(final ZonedDate reset) {
            this.reset = reset;
        }

        public final boolean applies(final ValueTable row) {
            final ZonedDate logged = (ZonedDate) row.getValue(AlarmPublisher.sourceColumn);
            return logged == null || !logged.getDate().before(this.reset.getDate());
        }
    }

    @Override
    public final void refresh() {
        this.model.notifyModelChangeListeners();
        PortalPublisherService.pushState(this.model);
    }
}
