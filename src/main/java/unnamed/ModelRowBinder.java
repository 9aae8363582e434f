package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Session task that writes the fields of table rows. Each reply is bound to
 * the row its index decodes to, and the rows are marked as written once the
 * transaction has succeeded and been sent.
 */
public final class ModelRowBinder extends AbstractSessionTask {
    private final ViewFactory3 model;

    private final List rows;

    private Iterator cursor;

    public ModelRowBinder(String description, wmt.common.framework.AddressedTarget tm,
            wmt.common.framework.Locatable ctx, ColumnSource2 source) {
        super(description, tm, ctx);

        ContextValidator.requireNonNull(source);

        model = source.getTable();
        rows = source.getRows();
        setMode(2);
    }

    /**
     * Clears results from any earlier run, then requests only the fields of row 0; each status
     * reply then adds one row to the list.
     */
    public final void onPrepare(Transaction m) {
        rows.clear();

        // request the fields of the first row
        ValueSupplier3 aux = model.create(new DottedValue(0));
        BindingSet last = aux.getValue();
        BoundField[] fields = last.getFields();
        for (int i = 0; i < fields.length; i++) {
            m.addEntry(fields[i].getDaBase(getRequestContext()));
        }
    }

    /**
     * Called once per status reply. The reply's objects must line up one to one with the row's
     * fields, in the same order.
     */
    public final void onStatus(Object[] objects) {
        int index = IndexDecoder.decodeIndex(objects);

        ValueSupplier3 aux = model.create(new DottedValue(index));
        BindingSet last = aux.getValue();
        BoundField[] fields = last.getFields();
        assert (fields.length == objects.length);

        // bind all objects of the row in one update
        last.beginUpdate();

        try {
            for (int i = 0; i < fields.length; i++) {
                BoundField field = fields[i];
                try {
                    field.setDaBase((ProtocolObject) objects[i]);
                } catch (wmt.common.framework.ValueException e) {
                    if (field.isReadOnly())
                        e.printStackTrace();
                    else
                        setMode(e.getStatus());
                }
            }
        } finally {

            last.endUpdate();
        }

        // store the row in the results
        rows.add(aux);
    }

    /**
     * Starts a fresh iteration over the collected rows. Each reply then sends the next row until
     * none are left.
     */
    public final void onSend(Transaction m) {
        // send the collected rows one at a time
        cursor = rows.iterator();
        onReply(m);
    }

    protected final void onReply(Transaction m) {
        // When every row has been sent, the cursor is dropped and the task finishes. An empty row
        // list finishes at once.
        if (!cursor.hasNext()) {
            cursor = null;
            finish();
            return;
        }
        ValueSupplier3 aux = (ValueSupplier3) cursor.next();
        BindingSet last = aux.getValue();
        BoundField[] fields = last.getFields();
        for (int i = 0; i < fields.length; i++) {
            m.addEntry(fields[i].getDaBase(getResponseContext()));
        }
    }

    /**
     * Fields are marked as written only when the transaction both succeeded and was sent.
     * Otherwise the rows keep their pending state.
     */
    protected final void onFinished(boolean success, boolean sent) {
        if (success && sent) {
            for (Iterator rowIterator = rows.iterator(); rowIterator.hasNext();) {
                ValueSupplier3 aux = (ValueSupplier3) rowIterator.next();
                BindingSet last = aux.getValue();
                BoundField[] fields = last.getFields();
                for (int i = 0; i < fields.length; i++) {
                    fields[i].wrote();
                }
            }
        }
    }

    /** The context the fields of the first row are requested in: the active one. */
    private ContextId getRequestContext() {
        return getOkResult();
    }

    /** The context the rows are written back to: the passive one. */
    private ContextId getResponseContext() {
        return getFailResult();
    }

    /** Reads the row index of a status reply from the instance of its first object. */
    private static final class IndexDecoder {
        static int decodeIndex(Object[] objects) {
            return ((ProtocolObject) objects[0]).getInstance().getIntPart(0);
        }
    }
}
