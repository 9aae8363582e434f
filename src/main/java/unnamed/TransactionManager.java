package unnamed;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import portal.publishers.PublishedTable;

/**
 * Batches publisher updates on the event thread. Between beginTransaction and the matching
 * endTransaction, listeners wrapped by asTransactional (MutingListener) are queued once each, by
 * level; when the outermost transaction ends, the queues run from the lowest level up, and
 * updates those runs cause are queued and run in the same pass. runInNewStack runs a task with a
 * fresh manager of its own, so the open transaction of the caller does not hold its updates.
 */
public final class TransactionManager {
	private static TransactionManager current = new TransactionManager();

	/** Nesting depth of open transactions; 0 runs updates at once. */
	int depth = 0;
	/** Listeners queued in this transaction, each once. */
	final List pending = new ArrayList();
	/** Queued listeners by level (Integer to List). */
	final Map queues = new HashMap();

	private TransactionManager() {
	}

	public static TransactionManager getCurrent() {
		return current;
	}

	public static TransactionManager getInstance() {
		return current;
	}

	/**
	 * The manager always exists; these only check that the caller is on the event thread.
	 */
	public static void initialize() {
		checkThread();
	}

	public static void init() {
		checkThread();
	}

	public static void ensureInitialized() {
		checkThread();
	}

	public static void prepare() {
		checkThread();
	}

	public static void assertEventThread() {
		assert EventQueue.isDispatchThread() : "not on the event thread";
	}

	public static void checkThread() {
		assertEventThread();
	}

	public static void dumpDepth() {
		System.out.println("TransactionManager depth " + current.depth + ", pending " + current.pending.size());
	}

	public static void beginTransaction() {
		assertEventThread();
		current.depth++;
	}

	public static void begin() {
		beginTransaction();
	}

	/**
	 * Closing the outermost transaction runs what was queued.
	 */
	public static void endTransaction() {
		assertEventThread();
		TransactionManager manager = current;
		assert manager.depth > 0 : "endTransaction without beginTransaction";
		if (manager.depth > 1) {
			manager.depth--;
			return;
		}
		try {
			manager.flush();
		} finally {
			manager.depth = 0;
		}
	}

	public static void end() {
		endTransaction();
	}

	/**
	 * Runs queued listeners, lowest level first, while the depth stays open so that the updates
	 * they cause are queued too.
	 */
	private void flush() {
		MutingListener next;
		while ((next = takeNext()) != null)
			next.delegate.getSources();
	}

	private MutingListener takeNext() {
		Integer lowest = null;
		for (Iterator it = queues.keySet().iterator(); it.hasNext();) {
			Integer level = (Integer) it.next();
			if (!((List) queues.get(level)).isEmpty() && (lowest == null || level.intValue() < lowest.intValue()))
				lowest = level;
		}
		if (lowest == null)
			return null;
		MutingListener next = (MutingListener) ((List) queues.get(lowest)).remove(0);
		pending.remove(next);
		return next;
	}

	/**
	 * A listener whose updates wait for the end of the open transaction.
	 */
	public static Refreshable3 asTransactional(Refreshable3 listener) {
		if (listener instanceof MutingListener)
			return listener;
		return new MutingListener(listener, null);
	}

	/**
	 * A task to run as one transaction.
	 */
	public static void asTransactional(Runnable task) {
		runInTransaction(task);
	}

	public final Refreshable3 wrap(Refreshable3 listener) {
		return asTransactional(listener);
	}

	public static boolean isTransactional(Refreshable3 listener) {
		return listener instanceof MutingListener;
	}

	public static void runInTransaction(Runnable task) {
		beginTransaction();
		try {
			task.run();
		} finally {
			endTransaction();
		}
	}

	/**
	 * Hands back the listener's transactional form; inside an open transaction it is also queued,
	 * so it runs when that transaction ends (after the caller has finished setting up);
	 * transactions belong to the event thread, so other threads only get the wrapper.
	 */
	public static Refreshable3 runInTransaction(Refreshable3 listener) {
		Refreshable3 transactional = asTransactional(listener);
		if (current.depth > 0 && EventQueue.isDispatchThread())
			transactional.getSources();
		return transactional;
	}

	public static void runInTransaction(PublishedTable table) {
		beginTransaction();
		try {
			table.getSources();
		} finally {
			endTransaction();
		}
	}

	/**
	 * Runs the task with a manager of its own; the caller's open transaction is left as it was.
	 */
	public static void runInNewStack(Runnable task) {
		assertEventThread();
		TransactionManager saved = current;
		current = new TransactionManager();
		try {
			runInTransaction(task);
		} finally {
			current = saved;
		}
	}

	/**
	 * Runs the task later on the event thread, as one transaction.
	 */
	public static void invokeLater(Runnable task) {
		SwingUtilities.invokeLater(new TransactionTask(task));
	}

	/** Runs a task as one transaction; used by invokeLater. */
	private static final class TransactionTask implements Runnable {
		private final Runnable task;

		TransactionTask(Runnable task) {
			this.task = task;
		}

		public final void run() {
			runInTransaction(task);
		}
	}
}
