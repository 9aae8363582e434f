/*
 * Wraps a value source and hides its errors when they match a filter. Values, writes and listeners
 * go through a PublishedValue built over the inner source with a ConditionalPublisher, while
 * getState reports no errors whenever matchesFilter holds. The mask picks which status code counts
 * as matching, and 0 means any error does.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.Refreshable3;

public final class FilteredPublisher implements DescribedNode, ValueSource2
{
    final ValueSource2 inner;
    final PublishedValue tracker;
    final Object value;
    private final short mask;

    public FilteredPublisher(ValueSource2 inner, Object value)
    {
        // Mask 0 makes any error on the inner source count as filtered.
        this(inner, (short)0, value);
    }

    public FilteredPublisher(ValueSource2 inner, short value, Object filter)
    {
        this.inner = inner;
        // The short argument named value becomes mask, and the argument named filter is kept in
        // the field value, which toString appends after the error text.
        mask = value;
        this.value = filter;
        tracker = new PublishedValue(inner, new ConditionalPublisher(this));
    }

    // True when the inner source has errors and, if a mask is set, one of them carries that status code
    final boolean matchesFilter()
    {
        ErrorList errors;
        if((errors = inner.getState()).hasErrors())
            return mask == 0 || errors.hasStatusCode(mask);
        else
            return false;
    }

    public final Object getValue()
    {
        return tracker.getValue();
    }

    public final boolean matches(Object newValue)
    {
        return inner.matches(newValue);
    }

    public final ErrorList getState()
    {
        if(matchesFilter())
            return ErrorList.EMPTY;
        else
            return inner.getState();
    }

    public final boolean isEditable()
    {
        return tracker.isEditable();
    }

    public final boolean isVisible()
    {
        return false;
    }

    public final void attach(Refreshable3 callback)
    {
        tracker.attach(callback);
    }

    public final boolean isActive()
    {
        return tracker.isActive();
    }

    public final void detach(Refreshable3 callback)
    {
        tracker.detach(callback);
    }

    public final String toString()
    {
        if(inner.isEditable())
            return inner.toString();
        // Reached only for a non-editable inner source with errors; the text is the error message,
        // a space and the stored value.
        if(inner.getState().hasErrors())
            return (new StringBuffer()).append(Messages.errorValue.format(new String[0])).append(" ").append(value).toString();
        else
            return inner.toString();
    }

    public final Object[] getChildren()
    {
        return new Object[] {
            inner
        };
    }

    public final String getDescription()
    {
        // An editable inner source reports no error before the filter is consulted.
        if(inner.isEditable())
            return LocalizedText.noErrorUpper.format(new String[0]);
        if(matchesFilter())
            return Messages.filteredError.format(new String[0]);
        else
            return Messages.unfilteredError.format(new String[0]);
    }

    public static ValueSource2 wrap(ValueSource2 publisher)
    {
        // Returns a DelegatingScalar over the given publisher, not a FilteredPublisher.
        return new DelegatingScalar(publisher);
    }
}
