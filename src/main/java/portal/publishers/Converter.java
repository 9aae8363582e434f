package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import unnamed.EvaluationException;

/**
 * Transformer that can also map a value back toward its source.
 */
public interface Converter extends Transformer2 {
    public abstract Object forward(Object obj);

    /** Maps a source value for display, as transform(Object). */
    default Object convert(Object value) throws IllegalAccessException, InstantiationException,
            InvocationTargetException, EvaluationException {
        return transform(value);
    }

    /** Maps a displayed value back toward its source, as forward(Object). */
    default Object revert(Object value) {
        return forward(value);
    }
}
