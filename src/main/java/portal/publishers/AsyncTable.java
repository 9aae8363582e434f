/*
 * Sets one cell by building an edit batch from the view factory, committing it, and then reporting
 * to the callbacks and the attached observers. setValueAsync gets an EditBatch whose action is a
 * ForwardAction holding the respond callback. It adds one request addressed by the context, the
 * column and the row number, with a NotifyAction that refreshes every attached observer, and then
 * commits the batch. Observers are kept in a PriorityBucketMap at priority 0, and isActive is true
 * while at least one is attached. Cells cannot be read back here, since getValue and getColumns
 * return null.
 */
package portal.publishers;

import unnamed.DottedValue;
import unnamed.EditBatch;
import unnamed.FieldQuery;
import unnamed.PriorityBucketMap;
import unnamed.Refreshable3;
import unnamed.ResourceRequest;
import unnamed.ViewFactory4;
import syviza.definition.ObjectDef;

/**
 * Sets values asynchronously on a row given by its index. The result
 * of the operation is posted to the given callbacks and the observers.
 */
public final class AsyncTable
    implements ChangeableTable 
{
    
    private final FieldQuery definition;
    private final ViewFactory4 viewFactory;
    /**
     * Package-private so that NotifyAction can walk the attached observers when an edit completes.
     */
    final PriorityBucketMap observers = new PriorityBucketMap();
    
    
    /** 
     * @param definition the context definition 
     * @param setFactory the view set associated with the context
     */
    public AsyncTable(FieldQuery definition, ViewFactory4 setFactory) {
        this.definition = definition;
        this.viewFactory = setFactory;
    }
    
    public final boolean isEditable() {
        return false;
    }
    
    
    public final boolean isVisible() {
        return false;
    }
    
    
    public final ErrorList getState() {
        return ErrorList.EMPTY;
    }
    
    
    public final void attach(Refreshable3 view) {
        observers.add(0, view);
    }
    
    
    public final void detach(Refreshable3 view) {
        observers.remove2(view);
    }
    
    
    public final boolean isActive() {
    	return observers.size() != 0;
    }
    
    
    // Table
    
    public final Column[] getColumns() {
        return null;
    }
    
    
    public final Object getValue(int row, Column access) {
        return null;
    }
    
    
    public final boolean setValue(int row, Column access, Object value) {
        // The plain form passes no-op callbacks, so callers get the same true result with nothing
        // reported back.
        return setValueAsync(row, access, value, 
                new NoOpCallback(), new NoOpCallback());
    }
    
    
    public final boolean setValueAsync(int row, final Column access, Object value, 
            Refreshable3 respond, Refreshable3 failure) {
        final EditBatch edit = this.viewFactory.createView(
                new ForwardAction(this, respond, failure));
        // Rows are zero-based here but the request's instance is row + 1, so row 0 is sent as
        // instance 1; access must be an ObjectDef or the cast throws ClassCastException.
        edit.add(ResourceRequest.ofContextFlagged(
                this.definition.getContext(), (ObjectDef) access,
                new DottedValue(row + 1)), value, new NotifyAction(this));
        // The request must be added before commit, so the batch carries it together with its
        // NotifyAction.
        edit.commit();
        return true;
    }
    
    
    public final int getRowCount() {
        return this.observers.size();
    }

}
