/*
 * Swing ancestor listener that asks its calendar panel to update its window listener whenever the
 * panel's ancestor is added, moved or removed.
 */
package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class AncestorHandler implements AncestorListener
{
	private CalendarPanel owner;

	/**
	 * The marker byte is ignored; other classes build instances through the one-argument
	 * constructor below, which passes 0.
	 */
	private AncestorHandler(CalendarPanel anOwner, byte marker)
	{
		owner = anOwner;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * javax.swing.event.AncestorListener#ancestorAdded(javax.swing.event.AncestorEvent)
	 */
	public void ancestorAdded(AncestorEvent anEvent)
	{
		owner.updateWindowListener();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * javax.swing.event.AncestorListener#ancestorMoved(javax.swing.event.AncestorEvent)
	 */
	public void ancestorMoved(AncestorEvent anEvent)
	{
		owner.updateWindowListener();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * javax.swing.event.AncestorListener#ancestorRemoved(javax.swing.event.AncestorEvent)
	 */
	public void ancestorRemoved(AncestorEvent anEvent)
	{
		owner.updateWindowListener();
	}

	/**
	 * Package-visible entry point that delegates to the private constructor.
	 */
	AncestorHandler(CalendarPanel anOwner)
	{
		this(anOwner, (byte)0);
	}
}
