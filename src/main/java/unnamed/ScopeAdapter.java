package unnamed;

import portal.publishers.ValueSource2;

import syviza.definition.MibDefinitions;

/**
 * Keeps the two channel sizes of a link per bandwidth: when the user changes the link's
 * bandwidth, the sizes set for the bandwidth left are kept, and those kept for the bandwidth
 * entered are set again.
 */
public final class ScopeAdapter extends ContextModel
{
	private final ValueSource2 bandwidth;
	private final ValueSource2[] sizes;

	public ScopeAdapter(Scope scope)
	{
		bandwidth = scope.getValue(MibDefinitions.bandwidth);
		SensorPublisherSet channels = SensorPublisherSet.forScope(scope);
		sizes = new ValueSource2[] { channels.getSensor(0).getValue(), channels.getSensor(1).getValue() };
	}

	public final ValueSource2 getManager()
	{
		return bandwidth;
	}

	public final ValueSource2 getPrimarySource()
	{
		return bandwidth;
	}

	public final ValueSource2[] getSources()
	{
		return sizes;
	}

	/**
	 * A bandwidth seen for the first time keeps the sizes the terminal holds for it.
	 */
	public final void load(Object key)
	{
	}

	public final SavedState saveState(Object key)
	{
		Object[] values = new Object[sizes.length];
		for (int i = 0; i < sizes.length; i++)
		{
			values[i] = sizes[i].getValue();
		}
		return new SizesState(values);
	}

	/** The channel sizes kept for one bandwidth. */
	static final class SizesState extends SavedState
	{
		private final Object[] values;

		SizesState(Object[] values)
		{
			this.values = values;
		}

		public final void restore(ContextModel model)
		{
			ValueSource2[] sizes = ((ScopeAdapter) model).sizes;
			for (int i = 0; i < sizes.length; i++)
			{
				if (values[i] != null)
				{
					sizes[i].setValue(values[i]);
				}
			}
		}
	}
}
