package wmt.common.framework;

import java.text.DecimalFormat;

public final class TransferStatistics
{
	private long sentCount = 0;

	private double sentRate = 0;

	private long receivedCount = 0;

	private double receivedRate = 0;

	private long errorCount = 0;

	private double errorRate = 0;

	private long droppedCount = 0;

	private long retryCount = 0;

	private long lostCount = 0;

	/**
	 * Both formats are shared static DecimalFormat objects, and DecimalFormat is not thread-safe.
	 */
	private static DecimalFormat integerFormat = null;
	private static DecimalFormat scientificFormat = null;

	static
	{
		// Counts print as whole numbers; rates print as e.g. 0.00123 -> "1.23E-3".
		integerFormat = new DecimalFormat();
		integerFormat.applyPattern("#0");
		integerFormat.setMaximumFractionDigits(0);
		integerFormat.setMinimumFractionDigits(0);
		scientificFormat = new DecimalFormat();
		scientificFormat.applyPattern("0.00E0");
	}

	/**
	 * Ignores dropped and lost counts and every rate.
	 */
	public final boolean isIdle()
	{
		return this.receivedCount == 0 &&
		       this.errorCount == 0 &&
		       this.sentCount == 0 &&
		       this.retryCount == 0;
	}

	public final String receivedText()
	{
		return integerFormat.format(this.receivedCount);
	}

	public final void setReceivedCount(long receivedCount)
	{
		this.receivedCount = receivedCount;
	}

	public final String receivedRateText()
	{
		return scientificFormat.format(this.receivedRate);
	}

	public final void setReceivedRate(double receivedRate)
	{
		this.receivedRate = receivedRate;
	}

	public final void setErrorRate(double errorRate)
	{
		this.errorRate = errorRate;
	}

	public final String errorCountText()
	{
		return integerFormat.format(this.errorCount);
	}

	public final void setErrorCount(long errorCount)
	{
		this.errorCount = errorCount;
	}

	public final String errorRateText()
	{
		return scientificFormat.format(this.errorRate);
	}

	public final String sentCountText()
	{
		return integerFormat.format(this.sentCount);
	}

	public final void setSentCount(long sentCount)
	{
		this.sentCount = sentCount;
	}

	public final String sentRateText()
	{
		return scientificFormat.format(this.sentRate);
	}

	public final void setSentRate(double sentRate)
	{
		this.sentRate = sentRate;
	}

	public final String retryCountText()
	{
		return integerFormat.format(this.retryCount);
	}

	public final void setLostCount(long lostCount)
	{
		this.lostCount = lostCount;
	}

	public final void setRetryCount(long retryCount)
	{
		this.retryCount = retryCount;
	}

	public final String droppedCountText()
	{
		return integerFormat.format(this.droppedCount);
	}

	public final void setDroppedCount(long droppedCount)
	{
		this.droppedCount = droppedCount;
	}

	public final String lostCountText()
	{
		return integerFormat.format(this.lostCount);
	}

	/**
	 * Rates are compared with ==, so NaN never equals itself and 0.0 equals -0.0.
	 */
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof TransferStatistics))
		{
			return false;
		}

		TransferStatistics transferStatistics = (TransferStatistics) other;

		return this.droppedCount == transferStatistics.droppedCount &&
		       this.sentCount == transferStatistics.sentCount &&
		       this.sentRate == transferStatistics.sentRate &&
		       this.lostCount == transferStatistics.lostCount &&
		       this.receivedCount == transferStatistics.receivedCount &&
		       this.receivedRate == transferStatistics.receivedRate &&
		       this.errorCount == transferStatistics.errorCount &&
		       this.errorRate == transferStatistics.errorRate &&
		       this.retryCount == transferStatistics.retryCount;
	}

	/**
	 * Rates equal to zero hash as 0, so 0.0 and -0.0 agree with equals().
	 */
	public final int hashCode()
	{
		int result = (int) (this.sentCount ^ this.sentCount >>> 32);
		long temp = this.sentRate != 0 ?
		            Double.doubleToLongBits(this.sentRate) : 0;
		result = 29 * result + (int) (temp ^ temp >>> 32);
		result = 29 * result + (int) (this.receivedCount ^ this.receivedCount >>> 32);
		temp = this.receivedRate != 0 ?
		       Double.doubleToLongBits(this.receivedRate) : 0;
		result = 29 * result + (int) (temp ^ temp >>> 32);
		result = 29 * result + (int) (this.errorCount ^ this.errorCount >>> 32);

		temp = this.errorRate != 0 ?
		       Double.doubleToLongBits(this.errorRate) : 0;
		result = 29 * result + (int) (temp ^ temp >>> 32);
		result = 29 * result + (int) (this.droppedCount ^ this.droppedCount >>> 32);
		result = 29 * result + (int) (this.retryCount ^ this.retryCount >>> 32);
		result = 29 * result + (int) (this.lostCount ^ this.lostCount >>> 32);
		return result;
	}
}
