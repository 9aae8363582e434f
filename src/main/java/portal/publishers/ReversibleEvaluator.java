package portal.publishers;

/**
 * A function of its sources that can also take an edited result back: setValue writes the sources
 * so that evaluate gives the edited value again.
 */
public interface ReversibleEvaluator extends Evaluator2, Applier
{
    void setValue(Object value, ValueSource2[] sources);

    /** Writes an edited result back, as setValue(Object, ValueSource2[]). */
    default void apply(Object value, ValueSource2[] sources) { setValue(value, sources); }
}
