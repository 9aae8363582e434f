package unnamed;

/**
 * Delegates each refresh to the model.
 */
final class RefreshTask implements Refreshable3
{
	private Model model;

	RefreshTask(Model model)
	{
		this.model = model;
	}

	public final void getSources()
	{
		Model.access$900(this.model);
	}
}
