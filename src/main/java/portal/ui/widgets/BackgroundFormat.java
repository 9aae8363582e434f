package portal.ui.widgets;

import java.awt.EventQueue;
import java.text.Format;
import java.text.ParseException;

/**
 * Format whose parsing runs on a worker thread, with results handed back to the listener on the
 * event thread.
 */
public abstract class BackgroundFormat extends Format {

	protected BackgroundFormat() {
		super();
	}

	/**
	 * Only the newest pattern is kept: a pattern submitted while another is still pending replaces
	 * it, so intermediate patterns may never be parsed.
	 */
	public final void submit(final String pattern, final TextMatchListener listener) {
	    boolean notify;
	    synchronized (this) {
	        notify = (pending == null);
	        pending = pattern;
	    }

	    // a worker is started only when no pattern was pending
	    if (notify) {
	        Thread worker = new Thread(new RefreshTask(this, listener));
	        worker.start();
	    }
	}

	abstract boolean isValid(String pattern);

	// parses pending patterns until none is left, reporting each outcome on the event thread
	static void drainPending(final BackgroundFormat format, final TextMatchListener listener) {
	    while (true) {
	        String pattern;
	        // The pending pattern stays set while it is parsed, under the same lock as submit, so a
	        // pattern set meanwhile starts no new worker but is seen on the next pass.
	        synchronized (format) {
	            if (format.pending == null) {
	                return;
	            }
	            pattern = format.pending;
	        }
	        try {
	            Object result = format.parseObject(pattern);
	            EventQueue.invokeLater(new ParseResultTask(format, listener, pattern, result));
	        } catch (ParseException e) {
	            EventQueue.invokeLater(new ParseErrorTask(format, listener, pattern));
	        }
	        synchronized (format) {
	            if (format.pending == pattern) {
	                format.pending = null;
	                return;
	            }
	        }
	    }
	}

	String pending;

}
