/*
 * Runnable that updates the state of each added published value in insertion order, and reports
 * those values as its sources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;

public final class CompositeAction
implements PublisherRunnable {

	private final List actions = new ArrayList();

	public final PublishedValue2[] getSources() {
		// Copies into a fresh array on each call, so callers cannot change the action list through
		// it; an empty list gives an empty array.
		return (PublishedValue2[])new ArrayList( actions ).toArray( new PublishedValue2[ 0 ] );
	}

	public final void run() {
		// A value added twice is updated twice.
		Iterator iterator = actions.iterator();
		while ( iterator.hasNext() ) {
			PublishedValue2 publishedValue = (PublishedValue2)iterator.next();
			publishedValue.getState().update();
		}
	}

	public final void addAction( final PublishedValue2 action ) {
		actions.add( action );
	}

}
