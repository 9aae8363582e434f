/*
 * Value source that shows another source's value through a Converter and writes back through its
 * forward mapping. The shown value lives in a PublishedValue created with a RefreshAction3 on this
 * object. recompute reads the source, transforms the value, and either stores the result or
 * invalidates, keeping any conversion failure in currentResult, which getState merges into the
 * wrapped state. matches works the other way: forward maps the shown value to the source's form,
 * the wrapped value takes the shown value, and the source takes the mapped one.
 */
package portal.publishers;

import unnamed.CollectionUtils;
import unnamed.Descriptions;
import unnamed.EncoderAdapter;
import unnamed.SnmpErrorStatus;
import unnamed.Refreshable3;
import unnamed.TreeNode;
import syviza.definition.ObjectDef;

public class ConvertedValue implements TreeNode, ValueSource2 {
    final PublishedValue wrapped;
    final ValueSource2 source;
    final Converter converter;
    /**
     * Error from the last failed conversion; it is EMPTY after a successful recompute.
     */
    ErrorList currentResult;

    public ConvertedValue(ValueSource2 source0, Transformer2 transformer) {
        // A plain transformer is adapted through EncoderAdapter; the assert sends Converters to
        // the other constructor.
        this(source0, new EncoderAdapter(transformer));
        assert !(transformer instanceof Converter);
    }

    public ConvertedValue(ValueSource2 source0, Converter converter0) {
        currentResult = ErrorList.EMPTY;
        source = source0;
        converter = converter0;
        wrapped = new PublishedValue(source, new RefreshAction3((this)));
    }

    public final Object getValue() {
        return wrapped.getValue();
    }

    /** The converted value, as getValue(). */
    public final Object getResult() {
        return getValue();
    }

    public final boolean isEditable() {
        return wrapped.isEditable();
    }

    public final boolean matches(Object object) {
        Object value = converter.forward(object);
        assert value != null;


        // The wrapped value takes the shown value whatever the source answers; the result is the
        // source's answer.
        wrapped.matches(object);
        return source.matches(value);
    }

    public final void attach(Refreshable3 listener) {
        wrapped.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        wrapped.detach(listener);
    }

    public final boolean isActive() {
        return wrapped.isActive();
    }

    public final boolean isVisible() {
        return source.isVisible();
    }

    public final ErrorList getState() {
        return wrapped.getState().merge(currentResult);
    }

    public String getDescription() {
        // For an adapted transformer, the description is of the transformer, not of the adapter.
        if(converter instanceof EncoderAdapter) {
            EncoderAdapter adapter = (EncoderAdapter)converter;
            return Descriptions.describe(adapter.getEncoder());
        } else {
            return Descriptions.describe(converter);
        }
    }

    public Object[] getChildren() {
        return CollectionUtils.removeNulls(source, wrapped.getRawValue());
    }

    public final ValueSource2 getSource() {
        return source;
    }

    /**
     * The copy shares this converter but gets a fresh wrapped value and an empty error state.
     */
    public final ConvertedValue withSource(ValueSource2 newSource) {
        return new ConvertedValue(newSource, converter);
    }

    // Recomputes the converted value from the source; a failed conversion is recorded as an error state.
    static void recompute(ConvertedValue converted) {
        // A source without an editable value invalidates the result and leaves currentResult as it
        // was.
        if(!converted.source.isEditable()) {
            converted.wrapped.invalidate();
            return;
        }
        try {
            converted.currentResult = ErrorList.EMPTY;
            // A converter gives null where it has no value (EncoderAdapter on a value of another kind).
            Object result = converted.converter.transform(converted.source.getValue());
            if(result == null)
                converted.wrapped.invalidate();
            else
                converted.wrapped.matches(result);
        } catch(Exception e) {
            // A failure records an error with status 0 and no object definitions, and listeners
            // are notified explicitly after invalidating.
            converted.currentResult = new ErrorList(new SnmpErrorStatus((short) 0, false), new ObjectDef[0]);
            converted.wrapped.invalidate();
            converted.wrapped.notifyListeners();
            e.printStackTrace();
        }
    }
}
