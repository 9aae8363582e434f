/*
 * Holds a value key made of a fetch request, a context id and an enabled flag, with equality and
 * hashing over all three.
 */
package unnamed;

import wmt.common.framework.ContextId;

/**
 * A key containing a model request, model context, and enabled flag.
 *
 */
public final class ModelKey
{
    /**
     * Construct a new model key with the given request, context, and enabled flag.
     * @param model the model request.
     * @param type the model context.
     * @param enabled initial enable state.
     */
    public ModelKey( FetchRequest model, ContextId type, boolean enabled ) {
        this.model = model;
        this.type = type;
        this.enabled = enabled;
    }

    /** Two model keys are equal if all fields are equal. */
    public boolean equals( Object o ) {
        if (this == o) return true;
        // The class must match exactly, so a subclass instance is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        final ModelKey modelKey = (ModelKey) o;

        if (enabled != modelKey.enabled) return false;
        // type and model must be non-null, or equals and hashCode throw NullPointerException.
        if (!type.equals( modelKey.type )) return false;
        if (!model.equals( modelKey.model )) return false;

        return true;
    }

    /** Hash code for the model key is based on all its fields. */
    public int hashCode() {
        // Uses the usual 31-multiplier combination: model hash times 31 plus type hash, that
        // result times 31, plus 1 when enabled or 0 when not.
        int result = model.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    FetchRequest model;
    ContextId type;
    boolean enabled;
}
