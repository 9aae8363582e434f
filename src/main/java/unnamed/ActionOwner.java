package unnamed;

import portal.publishers.Observable;
import portal.publishers.ObserverList;

/**
 * An observable over several sources: a change of any of them is passed on to its own listeners.
 * The sources are followed only while it has listeners.
 */
public final class ActionOwner implements Observable
{
	final ObserverList action = new ObserverList(new TriggerAction(this));

	public ActionOwner(Observable[] sources)
	{
		for(int i = 0; i < sources.length; i++)
		{
			action.addChild(sources[i]);
		}
	}

	public final void attach(Refreshable3 m)
	{
		action.attach(m);
	}

	public final void detach(Refreshable3 m)
	{
		action.detach(m);
	}

	public final boolean isActive()
	{
		return action.isActive();
	}
}
