/*
 * Refresh hook that turns successive pairs of a ValueTracker's primary and secondary values into a
 * rate, stores it under target and notifies the tracker's listeners. The first usable pair is only
 * recorded. Later calls are skipped while the primary value is unchanged.
 */
package unnamed;

final class RateUpdater implements Refreshable3
{
	private Object target;
	private ValueTracker state;

	RateUpdater(ValueTracker theHistoryObject, Object target)
	{
		state = theHistoryObject;
		this.target = target;
	}

	public final void getSources()
	{
		if(state.secondary.hasValue() && state.primary.hasValue())
		{
			IntHolder displayValue = (IntHolder)state.primary.getValue();
			IntHolder dataValue = (IntHolder)state.secondary.getValue();
			if(displayValue.equals(state.total))
				return;
			if(state.total != null && (new IntHolder(Double.NaN)).equals(state.current) && displayValue.compareTo(state.total) < 0)
				return;
			if(state.current != null && state.total != null)
			{
				if(state.base == null)
					state.base = displayValue;
				// change of the data value per 1000 units of the display value
				IntHolder rate = dataValue.subtract(state.current).divide(displayValue.subtract(state.total)).multiply(new IntHolder(1000D));
				displayValue.subtract(state.base);
				state.store.put(target, rate);
				state.listeners.notifyListeners();
			}
			state.total = displayValue;
			state.current = dataValue;
		}
	}


}
