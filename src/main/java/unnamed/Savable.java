package unnamed;

/**
 * A model whose settings are saved by the session task that is built over it; it hears of the
 * values that task records.
 */
public interface Savable {

    /** The values recorded in the recorder have changed. */
    void onValuesChange(ChangeRecorder recorder);
}
