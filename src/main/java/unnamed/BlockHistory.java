package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
	 * This class maintains a sequential integer based history buffer where each entry has unique key sets, for example:
	 * 1 --> {A, B}
	 * 2 --> {C, D}
	 * 3 --> {A, B}
	 */
	public final class BlockHistory implements CountedValueSource
	{
		/**
		 * The size of uniform blocks into which events should be batched.
		 */
		private final int blockSize;

		/**
		 * Together with blockSize, limits the history to maxHistory / blockSize entries.
		 */
		private final int maxHistory;

		/**
		 * The keys tracked for each time block. Every one of them must be put before a block is committed.
		 */
		private final Set pendingKeys = new HashSet();

		/**
		 * One map per committed block, oldest first. Its index is offset by evicted, so block
		 * numbers stay stable after trimming.
		 */
		private final List history = new ArrayList();

		/**
		 * A set of new additions to the time history. When all pendingKeys appear as keys it is time to commit this
		 * block to the global history and advance a time slot
		 */
		private Map pending = new HashMap();

		private int evicted;

		private final PriorityBucketMap observers = new PriorityBucketMap();

		public BlockHistory(int count, int max)
		{
			blockSize = count;
			maxHistory = max;
		}


		/**
		 * Put the given key into the history. Must be called exactly once for each key that is tracked.
		 *
		 * @param key   key for the entry; note that returned entries are an aggregation of all puts within a block that
		 *              is measured according to the blockSize
		 * @param value value for entry
		 */
		public void put(final Object key, final IntHolder value)
		{
			// A key must be tracked first and put only once per block. A repeated put would
			// overwrite the earlier value when asserts are disabled.
			assert pendingKeys.contains(key);
			assert !pending.containsKey(key);
			pending.put(key, value);

			//advance history if necessary
			if (pendingKeys.size() == pending.size())
			{
				Map data = pending;
				this.history.add(data);
				// Keeps at most maxHistory / blockSize blocks. With 60 and 10, the seventh commit
				// evicts the oldest block.
				if (this.history.size() > this.maxHistory / this.blockSize)
				{
					this.history.remove(0);
					this.evicted++;
				}
				// A fresh map is needed because the committed map is now shared with history.
				pending = new HashMap();
				observers.forEachSafe(new ActionInvoker());
			}
		}

		public int getItemCount()
		{
			// Counts every block ever committed since the last reset, including evicted ones.
			// Valid indices for getItem run from evicted to getItemCount()-1.
			return evicted + history.size();
		}

		public int getStartIndex()
		{
			return evicted;
		}

		/** The index after the newest block: the blocks held run from getStartIndex to here. */
		public int getEndIndex()
		{
			return getItemCount();
		}

		public int maxBlocks()
		{
			return maxHistory / blockSize;
		}

		public Object getItem(final int i)
		{
			// An index below evicted gives a negative offset and throws.
			return history.get(i - evicted);
		}

		public void attach(final Refreshable3 listener)
		{
			PriorityBucketMap buckets = observers;
			buckets.add(0, listener);
		}

		public void detach(final Refreshable3 listener)
		{
			observers.remove2(listener);
		}

		public boolean isActive()
		{
			return observers.size() != 0;
		}

		public int getCount()
		{
			return blockSize;
		}

		/**
		 * Discard history and reset it to empty state.
		 */
		public void reset()
		{
			// Blocks not yet committed in pending are kept.
			history.clear();
			evicted = 0;
			observers.forEachSafe(new ActionInvoker());
		}

		/**
		 * Add a key to the tracked changes. Must be called for each key before any put is called with that key.
		 */
		public void track(final Object key)
		{
			pendingKeys.add(key);
		}
	}
