/*
 * Duration in whole seconds, printed in minutes when it divides evenly by 60 and in seconds
 * otherwise.
 */
package unnamed;

final class TimeInterval
{

  public TimeInterval(int i)
  {
    seconds = i;
  }

  public final String toString()
  {
    StringBuffer stringbuffer = new StringBuffer();
    if (seconds == 0)
    {
      stringbuffer.append("None");
    } else
    {
      int i;
      // Example: 120 prints as 2 followed by the pluralized minute unit, 90 as 90 followed by the
      // pluralized second unit, and 0 as None.
      if (seconds % 60 == 0)
      {
        i = seconds / 60;
        stringbuffer.append(i).append(Plurals.pluralize(i, Messages.minutesUnit.format(new String[0])));
      } else
      {
        stringbuffer.append(seconds).append(Plurals.pluralize(seconds, LocalizedText.secondsUnit.format(new String[0])));
      }
    }
    return stringbuffer.toString();
  }

  public final boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
    {
      return false;
    } else
    {
      TimeInterval timeinterval = (TimeInterval)obj;
      return seconds == timeinterval.seconds;
    }
  }

  public final int hashCode()
  {
    // The hash is a fixed multiple of seconds, so equal intervals hash alike.
    return 29 * seconds;
  }

  int seconds;
}
