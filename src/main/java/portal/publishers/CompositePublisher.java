/*
 * Combines several published values into one boolean source. The constructor wraps each input that
 * is not already a ValueSource2 in a PublishedTable2, then builds a PublishedValue delegate over
 * that list with an AnyChangedListener bound to this object. The editable, visible and active
 * flags, attach, detach and children all pass through to the delegate. getValue reports the
 * delegate's editable flag as a Boolean.
 */
package portal.publishers;

import unnamed.CalendarFormatter;
import unnamed.DescribedNode;
import unnamed.Refreshable3;

public final class CompositePublisher 
    implements ValueSource2, DescribedNode 
{
    private final static Object UPDATE_VALUE = new Object();
    
    final PublishedValue delegate;
    
    
    public CompositePublisher(PublishedValue2 ... local) {
        final ValueSource2[] list = new ValueSource2[local.length];
        // Both branches increment j, so j follows the loop index and the list is filled in input
        // order with no gaps.
        int j = 0;
        for (PublishedValue2 pv : local) {
            if (pv instanceof ValueSource2) {
                list[j++] = (ValueSource2) pv;
            } else {
                list[j++] = new PublishedTable2(pv);
            }
        }
        final AnyChangedListener update = new AnyChangedListener(this, list);
        this.delegate = new PublishedValue(list, update);
    }
    

    public final boolean isEditable() {
        return this.delegate.isEditable();
    }

    
    public final boolean isVisible() {
        return this.delegate.isVisible();
    }

    
    public final ErrorList getState() {
        // While the delegate is editable, errors are hidden and an empty list is returned; the
        // delegate's state is reported only otherwise.
        return this.delegate.isEditable()
            ? ErrorList.EMPTY : this.delegate.getState();
    }

    
    public final void attach(Refreshable3 view) {
        this.delegate.attach(view);
    }

    
    public final void detach(Refreshable3 view) {
        this.delegate.detach(view);
    }
    
    
    public final boolean isActive() {
    	return this.delegate.isActive();
    }
    
    
    public final String getDescription() {
        return null; 
    }
    

    public final Object[] getChildren() {
        return this.delegate.getChildren();
    }
    
    
    public final boolean matches(Object target) {
        // Matching is unsupported, and any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    // ValueSource2
    
    public final Object getValue() {
        return CalendarFormatter.toBoolean(
            this.delegate.isEditable());
    }
    

}
