/*
 * Combines one source value with a set of bound publishers, each paired with an expected value,
 * and presents them as a single ValueSource. Each addBinding rebinds the hub to the source plus
 * all bound publishers, so a change in any of them reaches listeners added through attach.
 * getValue passes the source's value through only while every bound publisher holds its expected
 * value. getValue2 and isEditable also consult the one current publisher set by setCurrent. Errors
 * are merged, and visibility is combined with AND, across the source and all bindings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.ErrorList;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource;

/**
 * Composite publisher wrapping a source publisher together with bound publishers and their expected values.
 * Notifications of all of them are passed up through one hub.
 */
public final class CompositePublisher implements ValueSource
{
	private final ValueSource source;

	// currently bound ValueSources and their expected values
	private final Map bindings = new HashMap();

	// hub through which notifications are passed up
	final PublishedValue hub = new PublishedValue();

	// current ValueSource attributes
	private ValueSource currentPublisher = null;
	private Object currentValue = null;

	public CompositePublisher(ValueSource source) {
		this.source = source;
	}

	/**
	 * Also records the pair as a binding, so the current publisher's expectation takes part in
	 * getValue, getState and isVisible.
	 */
	public final void setCurrent(ValueSource publisher, Object value) {
		this.currentPublisher = publisher;
		this.currentValue = value;
		addBinding(publisher, value);
	}

	public final void addBinding(ValueSource publisher, Object value) {
		// Binding a publisher again keeps a single map entry and replaces its expected value.
		bindings.put(publisher, value);

		// The source goes first, followed by the bound publishers in HashMap iteration order.
		final List bindingSources = new ArrayList();
		bindingSources.add(source);
		bindingSources.addAll(bindings.keySet());

		hub.bindArray((Observable[]) bindingSources.toArray(new Observable[0]), new StateToggleListener(this));
	}

	protected final List collectChildren() {
		final List children = new ArrayList();

		// The list holds the source value, the current state, then each bound publisher's two
		// values, giving 2 + 2n entries for n bindings.
		children.add(source.getValue());
		children.add(currentState());
		for(Iterator it = bindings.keySet().iterator(); it.hasNext(); ) {
			ValueSource o = (ValueSource) it.next();
			children.add(o.getValue());
			children.add(o.getValue2());
		}

		return children;
	}

	public final void reset() {
		source.reset();
	}

	// zero unless the current publisher holds the current value; otherwise the source's second value
	private IntHolder currentState() {
		if(currentValue == null || currentPublisher == null) {
			return (IntHolder) source.getValue2();
		}
		// With current value X, a current publisher now holding something other than X yields
		// ZERO. If it still holds X, the source's second value passes through.
		if(!currentValue.equals(currentPublisher.getValue())) {
			return IntHolder.ZERO;
		}
		else {
			return (IntHolder) source.getValue2();
		}
	}

	public final ErrorList getState() {
		ErrorList errList = source.getErrors();
		for(Iterator it = bindings.keySet().iterator(); it.hasNext(); ) {
			ValueSource back = (ValueSource) it.next();
			errList = errList.merge(back.getErrors());
		}
		return errList;
	}

	public final boolean isVisible() {
		boolean valid = source.isVisible();
		for(Iterator it = bindings.keySet().iterator(); it.hasNext(); ) {
			ValueSource back = (ValueSource) it.next();
			valid = valid && back.isVisible();
		}
		return valid;
	}

	public final boolean isEditable() {
		if(currentValue == null || currentPublisher == null) {
			return source.isEditable();
		}
		// The current value matches only the publisher's first value, so the cell is editable
		// exactly when the source's first value is nonzero.
		if(currentValue.equals(currentPublisher.getValue()) && !currentValue.equals(currentPublisher.getValue2())) {
			if(((IntHolder) source.getValue()).intValue()==0) { return false; }
			else { return true; }
		}
		// The current value matches only the publisher's second value, so the cell is editable
		// exactly when the source's second value is nonzero.
		if(!currentValue.equals(currentPublisher.getValue()) && currentValue.equals(currentPublisher.getValue2())) {
			if(((IntHolder) source.getValue2()).intValue()==0) { return false; }
			else { return true; }
		}
		// The current value matches neither of the publisher's values, so the cell is not
		// editable.
		if(!currentValue.equals(currentPublisher.getValue()) && !currentValue.equals(currentPublisher.getValue2())) {
			return false;
		}
		// Reaching this point means the current value equals both of the publisher's values. It is
		// read-only when both source values are zero; otherwise the source decides.
		if(((IntHolder) source.getValue()).intValue()==0 && ((IntHolder) source.getValue2()).intValue()==0) {
			return false;
		}
		return source.isEditable();
	}

	public final void attach(Refreshable3 listener) {
		hub.attach(listener);
	}

	public final boolean isActive() {
		return hub.isActive();
	}

	public final void detach(Refreshable3 listener) {
		hub.detach(listener);
	}

	public final Object getValue2() {
		return currentState();
	}

	public final boolean matches(Object value) {
		IntHolder ih = (IntHolder) value;

		// A zero value skips the bindings. A nonzero value first pushes each bound publisher's
		// expected value back to it. The source receives the value in both cases, and the method
		// returns false.
		if(ih.intValue()!=0) {
			for(Iterator it = bindings.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry data = (Map.Entry) it.next();
				((ValueSource) data.getKey()).matches(data.getValue());
			}
		}
		source.matches(ih);
		return false;
	}

	public final Object getValue()
	{
		for(Iterator it = bindings.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry data = (Map.Entry) it.next();
			// The first publisher whose value differs from its expectation makes the whole value
			// ZERO. With no bindings, the source's value is returned as is.
			if( ! ((ValueSource) data.getKey()).getValue().equals(data.getValue())) {
				return IntHolder.ZERO;
			}
		}
		return (IntHolder) source.getValue();
	}
}
