package unnamed;

/**
 * Re-checks a validated password field on every edit of its text, marking or clearing the invalid
 * state.
 */
final class RefreshCallback2 implements DataListener
{
	private final ValidatedPasswordField owner;

	RefreshCallback2(ValidatedPasswordField owner)
	{
		this.owner = owner;
	}

	public final void onDataChanged(SourceEvent event)
	{
		owner.validateInput();
	}
}
