/*
 * Holds traffic counts and rates plus bit error test results, each stored as set and read back as
 * display text. Counts print in a whole-number format, and rates and ratios in two-decimal
 * scientific notation. equals and hashCode cover only the nine traffic fields, so objects that
 * differ only in bit error results are equal. isIdle looks at four of the counts.
 */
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

	/**
	 * Stored as given; nothing here derives it from the dropped and retry counts.
	 */
	private long lostCount = 0;

	private long bitErrors = 0;

	private double bitErrorRatio = 0;

	private long erroredSeconds = 0;

	private double erroredSecondsRatio = 0;

	private long severelyErroredSeconds = 0;

	private double severelyErroredSecondsRatio = 0;

	private long availableSeconds = 0;

	private long unavailableSeconds = 0;

	private long elapsedTime = 0;

	/**
	 * Shared by all instances and set up once in the static block below, so every instance formats
	 * alike.
	 */
	private static DecimalFormat integerFormat = null;
	private static DecimalFormat scientificFormat = null;

	static
	{
		integerFormat = new DecimalFormat();
		// The pattern has no grouping, so 1234567 prints as 1234567, with no separators and no
		// fraction.
		integerFormat.applyPattern("#0");
		integerFormat.setMaximumFractionDigits(0);
		integerFormat.setMinimumFractionDigits(0);
		scientificFormat = new DecimalFormat();
		// One digit before the point and two after: 0.000123 prints as 1.23E-4, and 0 as 0.00E0.
		scientificFormat.applyPattern("0.00E0");
	}

	public final boolean isIdle()
	{
		// Dropped and lost counts are left out, so an object with only those set still counts as
		// idle.
		return this.receivedCount == 0 &&
		       this.errorCount == 0 &&
		       this.sentCount == 0 &&
		       this.retryCount == 0;
	}

	/**
	 * Each text getter formats on call, so its text reflects the latest value set.
	 */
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

	/*
	 * A bit error test's record fills the statistics in record order, each setter named after
	 * the traffic field that its place holds in a traffic record: bit errors, bit error ratio,
	 * errored seconds and their ratio, severely errored seconds and their ratio, then available
	 * seconds, unavailable seconds and the elapsed time.
	 */
	/** Sets the bit errors counted. */
	public final void setPacketsSent(long bitErrors)
	{
		this.bitErrors = bitErrors;
	}

	/**
	 * Returns formatted text rather than the number, as the other bit error getters do.
	 */
	public final String getBitErrors()
	{
		return integerFormat.format(this.bitErrors);
	}

	/** Sets the bit error ratio. */
	public final void setRate(double bitErrorRatio)
	{
		this.bitErrorRatio = bitErrorRatio;
	}

	public final String getBitErrorRatio()
	{
		return scientificFormat.format(this.bitErrorRatio);
	}

	/** Sets the errored seconds. */
	public final void setErrors(long erroredSeconds)
	{
		this.erroredSeconds = erroredSeconds;
	}

	public final String getErroredSeconds()
	{
		return integerFormat.format(this.erroredSeconds);
	}

	/** Sets the errored seconds ratio. */
	public final void setLoss(double erroredSecondsRatio)
	{
		this.erroredSecondsRatio = erroredSecondsRatio;
	}

	public final String getErroredSecondsRatio()
	{
		return scientificFormat.format(this.erroredSecondsRatio);
	}

	/** Sets the severely errored seconds. */
	public final void setDuplicates(long severelyErroredSeconds)
	{
		this.severelyErroredSeconds = severelyErroredSeconds;
	}

	public final String getSeverelyErroredSeconds()
	{
		return integerFormat.format(this.severelyErroredSeconds);
	}

	/** Sets the severely errored seconds ratio. */
	public final void setJitter(double severelyErroredSecondsRatio)
	{
		this.severelyErroredSecondsRatio = severelyErroredSecondsRatio;
	}

	public final String getSeverelyErroredSecondsRatio()
	{
		return scientificFormat.format(this.severelyErroredSecondsRatio);
	}

	/** Sets the available seconds. */
	public final void setBytesIn(long availableSeconds)
	{
		this.availableSeconds = availableSeconds;
	}

	public final String getAvailableSeconds()
	{
		return integerFormat.format(this.availableSeconds);
	}

	/** Sets the unavailable seconds. */
	public final void setBytesOut(long unavailableSeconds)
	{
		this.unavailableSeconds = unavailableSeconds;
	}

	public final String getUnavailableSeconds()
	{
		return integerFormat.format(this.unavailableSeconds);
	}

	/** Sets the seconds the test has run. */
	public final void setLatency(long elapsedTime)
	{
		this.elapsedTime = elapsedTime;
	}

	public final String getElapsedTime()
	{
		return integerFormat.format(this.elapsedTime);
	}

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

		// Rates compare with ==, so 0.0 and -0.0 count as equal; the bit error fields take no
		// part.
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

	public final int hashCode()
	{
		// Each long folds its high 32 bits into the low ones with XOR, and the running result is
		// multiplied by 29 before each further field is added; the fields are the same nine that
		// equals uses.
		int result = (int) (this.sentCount ^ this.sentCount >>> 32);
		// A zero rate hashes as 0 whatever its sign, which matches equals treating 0.0 and -0.0
		// alike.
		long temp = this.sentRate != 0 ?
		            Double.doubleToLongBits(this.sentRate) : 0;
		// Example: sentCount 5 with every other field zero gives 5 after the first step, then 145,
		// then 4205, growing by a factor of 29 per step.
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
