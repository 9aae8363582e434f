package unnamed;

/**
 * Re-checks a validated field on every edit of its text, marking or clearing the invalid state.
 */
final class FieldEditListener implements DataListener
{
    private final ValidatedField owner;

    FieldEditListener(ValidatedField owner)
    {
        this.owner = owner;
    }

    public final void onDataChanged(SourceEvent event)
    {
        ValidatedField.updateValidity(owner);
    }
}
