/*
 * Abstract holder for one set of traffic counters and a start time, all starting at zero and
 * changed only through plain setters; getTotalLost derives its value from two of them.
 */
package wmt.common.framework;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class TrafficCounters
{
	private long startTime = 0;

	private long sentCount = 0;

	private long receivedCount = 0;

	private long errorCount = 0;

	private long droppedCount = 0;

	private long retryCount = 0;

	static
	{
		new BigDecimal(BigInteger.valueOf(1), 7);
	}

	public final long getSentCount()
	{
		return this.sentCount;
	}

	public final void setSentCount(long sentCount)
	{
		this.sentCount = sentCount;
	}

	public final long getReceivedCount()
	{
		return this.receivedCount;
	}

	public final void setReceivedCount(long receivedCount)
	{
		this.receivedCount = receivedCount;
	}

	public final long getRetryCount()
	{
		return this.retryCount;
	}

	public final void setRetryCount(long retryCount)
	{
		this.retryCount = retryCount;
	}

	public final long getDroppedCount()
	{
		return this.droppedCount;
	}

	public final void setDroppedCount(long droppedCount)
	{
		this.droppedCount = droppedCount;
	}

	/**
	 * Dropped plus retried: 3 dropped and 2 retries report 5 lost. The error count is not
	 * included.
	 */
	public final long getTotalLost()
	{
		return this.droppedCount + this.retryCount;
	}

	public final long getStartTime()
	{
		return this.startTime;
	}

	public final void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public final long getErrorCount()
	{
		return this.errorCount;
	}

	public final void setErrorCount(long errorCount)
	{
		this.errorCount = errorCount;
	}
}
