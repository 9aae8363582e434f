/*
 * Model that runs a QueryEngine and copies its results into cached row bindings from the model
 * source. onModelChanged rebuilds the engine from the field types of row 0. The rate, enabled,
 * start and stop hooks forward to that engine. getTimeZone2 fills rows 1 onward once the engine is
 * complete, then fires a model change.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class ResultTableModel extends wmt.common.framework.ManagedModel {

    private QueryEngine engine;
    private ModelSource source;
    private final Map rowCache = new TreeMap();
    private PublisherSource context;
    private wmt.common.framework.Locatable location;

    public ResultTableModel(wmt.common.framework.DataSource host, PublisherSource context, wmt.common.framework.Locatable location)
    {
        super(host);
        this.context = context;
        this.location = location;
        setCoalesceModelChanges(true);
    }

    protected final void onModelChanged(ModelSource source)
    {
        // The old engine is stopped before it is replaced; the forwarding hooks below require an
        // engine to exist already.
        if(engine != null)
            engine.stop();
        BoundField fields[];
        syviza.definition.ObjectDef types[] = new syviza.definition.ObjectDef[(fields = source.getRow(new DottedValue(0)).getValue().getFields()).length];
        for(int i = 0; i < fields.length; i++){
            types[i] = fields[i].getDaBase(ContextId.parse(wmt.common.framework.ContextId.parse(location.getLocation()), true)).getObjectType();
        }
        engine = new QueryEngine(context, location, types, new ActionAdapter(this));
        // Cached rows belong to the previous source, so they are dropped.
        rowCache.clear();
        this.source = source;
    }

    protected final void onRateChanged(int i){ engine.setRate(i); }

    protected final void onEnabledChanged(boolean flag){ engine.setEnabled(flag); }

    protected final void doStart(){ engine.start(); }

    protected final void doStop(){ engine.stop(); }

    public final void getTimeZone2()
    {
        if(!engine.isComplete())
        {
            // While the engine is incomplete, only a failure with a reportable error is passed on,
            // and no row is touched.
            if(engine.hasFailed() && engine.getError().isReportable())   onServiceFailed(engine.getFailure());
            return;
        }
        for(int i = 0; i < engine.getRowCount(); i++)
        {
            // Engine row i maps to source row i+1, because row 0 supplied the field types; for
            // example, engine row 0 fills row 1.
            Integer integer = new Integer(i + 1);
            ValueSupplier3 row;
            if((row = (ValueSupplier3)rowCache.get(integer)) == null)
            {
                row = source.getRow(new DottedValue(i + 1));
                rowCache.put(integer, row);
            }

            BindingSet binder;
            BoundField fields[] = (binder = row.getValue()).getFields();
            binder.beginUpdate();
            for(int j = 0; j < fields.length; j++)
            {
                BoundField field = fields[j];
                try
                {
                    ProtocolObject daBase;
                    (daBase = fields[j].getDaBase(ContextId.parse(wmt.common.framework.ContextId.parse(location.getLocation()), true))).setValue(engine.getValue(i, daBase.getObjectType()));
                    fields[j].setDaBase(daBase);
                }
                catch(wmt.common.framework.ValueException ex)
                {
                    // Value errors are printed only for read-only fields; for other fields they
                    // are skipped silently.
                    if(field.isReadOnly())   ex.printStackTrace();
                }
            }
            binder.endUpdate();
        }

        isDaylightTime();
    }
    public void isDaylightTime() {
        fireModelChanged();
        // Coalescing is switched off and back on, which leaves it enabled as the constructor set
        // it.
        setCoalesceModelChanges(false);
       setCoalesceModelChanges(true);
    }
    public final Collection stopRunning()
    {
        // Returns the live values view of the cache, ordered by row number.
        return rowCache.values();
    }
}
