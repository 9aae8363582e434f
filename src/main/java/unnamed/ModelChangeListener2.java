/*
 * Refresh callback that forwards each getSources() call to notifyModelChangeListeners on the
 * wrapped service; a static factory also builds a combined publisher.
 */
package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

public class ModelChangeListener2 implements Refreshable3 {
    private wmt.common.framework.AbstractService model;

    ModelChangeListener2(wmt.common.framework.AbstractService entry) {
        model = entry;
    }

    @Override
    public final void getSources() { model.notifyModelChangeListeners(); }

    public ModelChangeListener2() {}

    public static ValueSource2 createPublisher(Scope scope) {
        Scope wrapped;
        // The ATPC setting is read one withWrapper level down and the report table one level
        // further; the result depends on both and gets a ValueSetter bound to the ATPC source.
        ValueSource2 stateDr = (wrapped = scope.withWrapper()).queryFirst(MibDefinitions.rfConfigATPCEnabled);
        ValueSource2 statusTable = new ReportTableModel(wrapped.withWrapper()).buildPublisher();
        return new FunctionPublisher(new ValueSource2[] {stateDr, statusTable}, new OrPublisher(stateDr, statusTable), new ValueSetter(stateDr));
    }
}
