/*
 * Formats a progress line: a percentage, a suffix, and an estimate of the time left, worked out
 * from a progress count against a fixed maximum and the elapsed time. The time left is
 * extrapolated linearly from the rate so far. It is shown as one second, as a count of seconds up
 * to 30, or as whole minutes.
 */
package unnamed;

public final class ProgressEstimate
{
    public ProgressEstimate(long maxProgress)
    {
        this.capacity = maxProgress;
    }

	public final String format(long prog, long elapsed)
    {
        String msg1 = null;
        StringBuffer msg = new StringBuffer();
        if (prog <= 0)
        {
            msg1= percent(0);
        }
        else
        {
            // For capacity 200 and prog 50, pct is 25. Progress past capacity is capped at 100. A
            // capacity of zero with positive progress throws ArithmeticException.
            long pct = (prog * 100) / capacity;
            msg1= percent(Math.min(pct, 100));
        }
        msg.append(msg1).append(Messages.percentSuffix.join()).append(" ");

        if (prog > 0 && elapsed > 0)
        {
            // Reaching or passing capacity gives the one-second message.
            long expectedRemaining = capacity - prog;
            if (expectedRemaining <= 0)
            {
                msg1= LocalizedText.oneSecRemaining.join();
            }
            else
            {
                // With elapsed 20000, prog 50 and capacity 200, the remaining count is 150 and the
                // result is 20000 * 150 / 50000 = 60. The code below treats that result as
                // seconds.
                long estimated_msec = (elapsed * expectedRemaining) / (prog * 1000);
                long estimatedSeconds = estimated_msec;
                if (estimatedSeconds <= 1)
                {
                    msg1= LocalizedText.oneSecRemaining.join();
                }
                else if (estimatedSeconds <= 30)
                {
                    String secondsStr = formatCount(estimatedSeconds,  LocalizedText.secPadded.join());
                    msg1= secondsStr + LocalizedText.remaining.join();
                }
                else
                {
                    // Continuing the example, 60 seconds gives 1 minute. 61 seconds gives 1 with
                    // remainder 1, so 2 minutes are shown.
                    long estimatedMinutes = estimatedSeconds / 60;
                    long remainder = estimatedSeconds % 60;
                    // Round up to next whole minute
                    estimatedMinutes += remainder == 0 ? 0 : 1;
                    String minutesStr = formatCount(estimatedMinutes, " min");

                    msg1= minutesStr + LocalizedText.remaining.join();
                }
            }
        }
        else
        {
            // Without both positive progress and positive elapsed time there is no rate, so the
            // time is shown as unknown.
            msg1= Messages.timeUnknown.join();
        }

        msg.append(msg1);
        return msg.toString();
    }

    private static String percent(long value)
    {
        return Long.toString(value) + "%";
    }

    /**
     * The pluralized word follows the number directly, so unit strings carry their own leading
     * space, as " min" does.
     */
    private static String formatCount(long value, String sing)
    {
        String s = Plurals.pluralize(value, sing);
        return value + s;
    }

    private final long capacity;
}
