/*
 * Data listener that revalidates the owning ValidatedField on every data change event, ignoring
 * the event's contents.
 */
package unnamed;

final class DataChangeRevalidator implements DataListener {
    private ValidatedField owner;

    public void onDataChanged(SourceEvent target) {
        ValidatedField.updateValidity(owner);
    }

    DataChangeRevalidator(ValidatedField holder) {
        super();
        owner = holder;
    }
}
