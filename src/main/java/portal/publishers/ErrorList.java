/*
 * An immutable-looking list of error entries that can be merged, filtered and queried for status
 * codes and sync requests. Merging and filtering return new lists. notifyListeners and
 * dispatchAsync hand a runnable over the whole list to TransactionManager.runInTransaction, and
 * synchronizeAll asks each Syncable entry to synchronize.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ObjectFilter;
import unnamed.SnmpErrorStatus;
import unnamed.TransactionManager;
import syviza.definition.ObjectDef;
import wmt.common.framework.ChangeEvent;
import wmt.common.framework.StateKind;

public final class ErrorList {
    List errors;
    public static final ErrorList EMPTY;
    private static boolean assertionsDisabled;
    @SuppressWarnings("rawtypes")
    private static final Class componentClass;

    static
    {
      // componentClass is ErrorList itself, so assertionsDisabled follows whether assertions are
      // enabled for this class. That flag is set before EMPTY is built.
      componentClass = (new ErrorList[0]).getClass().getComponentType();
      assertionsDisabled = !componentClass.desiredAssertionStatus();
      EMPTY = new ErrorList();
    }

    public ErrorList(ErrorInfo errorinfo){ 
      errors = new ArrayList();
      errors.add(errorinfo);
    }

    public ErrorList(SnmpErrorStatus snmperrorstatus, ObjectDef aobjectdef[]){
      errors = new ArrayList();
      errors.add(new ErrorMessage2(snmperrorstatus, aobjectdef));
    }

    public final boolean equals(Object obj)
    {
      if(this == obj)
        return true;
      if(obj == null || getClass() != obj.getClass())
        return false;
      ErrorList errorlist = (ErrorList)obj;
      // Equality is List equality of the entries, so order counts: a list of [a, b] does not equal
      // [b, a].
      if(errors != null ? !errors.equals(errorlist.errors) : errorlist.errors != null)
        return false;
      return true;
    }

    public final int hashCode()
    {
      return errors == null ? 0 : errors.hashCode();
    }

    /**
     * With assertions enabled, a null argument raises AssertionError; with them disabled, it
     * raises NullPointerException when errorlist.errors is read. Neither input list is changed.
     */
    public final ErrorList merge(ErrorList errorlist)
    {
      if(!assertionsDisabled && errorlist == null)
        throw new AssertionError();
      else
        return new ErrorList(errors, errorlist.errors);
    }

    private ErrorList()
    {
      errors = new ArrayList();
    }

    /**
     * Copies every entry of the first list, then appends the entries of the second that are not
     * already among them. Merging [a, b] with [b, c] gives [a, b, c].
     */
    private ErrorList(List list, List list1)
    {
      errors = new ArrayList();
      errors.addAll(list);
      List list2 = new ArrayList();
      Iterator iterator = list1.iterator();
      do
      {
        if(!iterator.hasNext())
          break;
        ErrorInfo errorinfo = (ErrorInfo)iterator.next();
        // The check is made against the copied first list only, so an entry repeated inside the
        // second list is appended each time it occurs.
        if(!errors.contains(errorinfo))
          list2.add(errorinfo);
      } while(true);
      errors.addAll(list2);
    }

    public final boolean hasErrors()
    {
      return errors.size() > 0;
    }

    public final String joinMessages()
    {
      // Messages are joined with a newline between them and none at the end: entries "A" and "B"
      // give "A\nB", and an empty list gives "".
      StringBuffer stringbuffer = new StringBuffer();
      ErrorInfo errorinfo;
      for(Iterator iterator = errors.iterator(); iterator.hasNext(); stringbuffer.append(errorinfo.getMessage()))
      {
        errorinfo = (ErrorInfo)iterator.next();
        if(stringbuffer.length() > 0)
          stringbuffer.append("\n");
      }

      return stringbuffer.toString();
    }

    public final String toString()
    {
      return joinMessages();
    }

    public final boolean hasStatusCode(short word0)
    {
      ErrorInfo errorinfo;
      for(Iterator iterator = errors.iterator(); iterator.hasNext();)
      {
        errorinfo = (ErrorInfo)iterator.next();
        // Only ErrorMessage2 entries are checked, against their SNMP status; other kinds of entry
        // never match.
        if((errorinfo instanceof ErrorMessage2) && ((ErrorMessage2)errorinfo)._status.getStatus() == word0)
          return true;
      }

      return false;
    }

    public final boolean hasSyncRequest()
    {
      ErrorInfo errorinfo;
      for(Iterator iterator = errors.iterator(); iterator.hasNext();)
      {
        errorinfo = (ErrorInfo)iterator.next();
        if(errorinfo instanceof Syncable)
          return true;
      }

      return false;
    }

    public final void notifyListeners()
    {
      // The runnable is given this list and runs inside a transaction.
      TransactionManager.runInTransaction(new WiggleAllRunnable(this));
    }

    public final void dispatchAsync()
    {
      TransactionManager.runInTransaction(new UnwiggleAllRunnable(this));
    }

    public final void synchronizeAll()
    {
      ErrorInfo errorinfo;
      for(Iterator iterator = errors.iterator(); iterator.hasNext();)
      {
        errorinfo = (ErrorInfo)iterator.next();
        if(errorinfo instanceof Syncable)
          ((Syncable)errorinfo).synchronize();
      }

    }

    /** With no errors, a value that is not there yet is still being loaded. */
    public final boolean isLoading()
    {
      return !hasErrors();
    }

    /**
     * LOCKED when an entry carries the table-locked status (70), else null.
     */
    public final ChangeEvent getKind()
    {
      return hasStatusCode((short)70) ? StateKind.LOCKED : null;
    }

    /** Whether there are errors, as hasErrors(). */
    public final boolean hasAny()
    {
      return hasErrors();
    }

    public final boolean isError()
    {
      return hasErrors();
    }

    public final boolean isActive()
    {
      return hasErrors();
    }

    /** The messages, as joinMessages(). */
    public final String getMessage()
    {
      return joinMessages();
    }

    /** The entries the filter keeps, as filter(ObjectFilter). */
    public final ErrorList select(ObjectFilter objectfilter)
    {
      return filter(objectfilter);
    }

    /** Asks every syncable entry to synchronize again, as synchronizeAll(). */
    public final void update()
    {
      synchronizeAll();
    }

    /** Withdraws the sync requests of the syncable entries, as dispatchAsync(). */
    public final void reset()
    {
      dispatchAsync();
    }

    public final void clear()
    {
      dispatchAsync();
    }

    public final ErrorList filter(ObjectFilter objectfilter)
    {
      List list = new ArrayList();
      ErrorInfo errorinfo;
      for(Iterator iterator = errors.iterator(); iterator.hasNext();)
      {
        errorinfo = (ErrorInfo)iterator.next();
        if(objectfilter.applies(errorinfo))
          list.add(errorinfo);
      }
      // An empty second list makes the private merge constructor a plain copy of the kept entries,
      // in their original order.
      return new ErrorList(list, new ArrayList());
    }
}
