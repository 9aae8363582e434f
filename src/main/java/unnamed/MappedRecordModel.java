package unnamed;

import java.util.Map;

import portal.publishers.ValueSource2;
import wmt.common.framework.AlarmDefinition;
import wmt.common.framework.DataSource;
import wmt.common.framework.Locatable;

/**
 * The service that shows alarms as the terminal names them: it maps an alarm definition to its
 * view, with the name and severity the terminal gives the alarm where it overrides them. It is
 * ready once the terminal's overrides are read.
 */
public final class MappedRecordModel extends ServiceBase {

    private final ValueSource2 overrides;

    public MappedRecordModel(DataSource context, Scope scope, Locatable locatable) {
        super(context);
        this.overrides = NamedAlarm.create(scope);
        addItems(this.overrides);
    }

    /** The view of the alarm, with the terminal's override where it has one. */
    public final AlarmView lookup(AlarmDefinition definition) {
        Object map = this.overrides.isEditable() ? this.overrides.getValue() : null;
        NamedAlarm override = map instanceof Map ? (NamedAlarm) ((Map) map).get(definition) : null;
        return new AlarmView(definition, override);
    }
}
