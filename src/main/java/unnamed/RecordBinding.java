/*
 * Ties a fixed BindingSet of fields to one session task. onPrepare and onSend each add one entry
 * per field to the Transaction. onStatus writes received values back into the fields by position,
 * inside beginUpdate/endUpdate, then calls finish. onFinished marks every field as written only
 * after a success that left application data unchanged.
 */
package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;

/**
 * A set of bound fields that are read together and written together.
 */
public final class RecordBinding extends AbstractSessionTask {
  private final BindingSet items;
  private boolean modified = false;

  /**
   * Creates a new binding.
   */
  public RecordBinding(String name, AddressedTarget target, Locatable page, BindingSet items) {
    super(name, target, page);

    ContextValidator.requireNonNull(items);

    this.items = items;
  }

  /**
   * Passes getOkResult() to each field's getDaBase, while onSend passes getFailResult(); otherwise
   * the two build the same list in the same field order.
   */
  public final void onPrepare(Transaction encoder) {
    BoundField[] abstractfield = items.getFields();
    for(int i = 0; i < abstractfield.length; i++)
    {
      encoder.addEntry(abstractfield[i].getDaBase(getOkResult()));
    }

  }

  /** Stores the received values into the bound fields. */
  public final void onStatus(Object aobj[]) {
    BoundField abstractfield[] = items.getFields();
    // Values are matched to fields by array index, so value i must belong to field i; the assert
    // runs only with assertions enabled.
    assert abstractfield.length == aobj.length;
    items.beginUpdate();
    try
    {
      for(int i = 0; i < abstractfield.length; i++)
      {
        BoundField abstractfield1 = abstractfield[i];
        try
        {
          abstractfield1.setDaBase((ProtocolObject)aobj[i]);
        }
        catch(wmt.common.framework.FieldException fieldexception1)
        {
          // A failing read-only field only prints its stack trace to standard output, a writable
          // one records its error on the task; either way the loop continues with the next field.
          if(abstractfield1.isReadOnly())
          {
            fieldexception1.printStackTrace(System.out);
          } else
          {
            addError(fieldexception1.getError());
          }
        }
      }

    }
    finally
    {
      // Runs even if a non-FieldException escapes the loop; in that case the exception propagates
      // and finish() below is not reached.
      items.endUpdate();
    }
    finish();
  }

  public final void onSend(Transaction encoder) {
    BoundField[] abstractfield = items.getFields();
    for(int i = 0; i < abstractfield.length; i++)
    {
      encoder.addEntry(abstractfield[i].getDaBase(getFailResult()));
    }

  }

  protected final void onFinished(boolean successful, boolean applicationDataNotChanged) {
    // Fields are marked written only when both flags are true; on failure or changed application
    // data they are left as they were.
    if(successful && applicationDataNotChanged)
    {
      BoundField[] abstractfield = items.getFields();
      for(int i = 0; i < abstractfield.length; i++)
      {
        BoundField abstractfield1 = abstractfield[i];
        abstractfield1.wrote();
      }

    }
  }
}
