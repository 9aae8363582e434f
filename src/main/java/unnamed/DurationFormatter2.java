/*
 * Turns a count of seconds held in an IntHolder into a string of the form "Nd Nh Nm Ns".
 */
package unnamed;

import portal.publishers.Transformer2;

final class DurationFormatter2 implements Transformer2
{
    // Constructors

    DurationFormatter2(ControlPanel2 panel)
    {
    }

    // Methods

    public Object transform(Object obj)
    {
        IntHolder intHolder = (IntHolder) obj;
        int durationRemaining = intHolder.intValue();

        // There are 86400 seconds per day, 3600 per hour and 60 per minute, so 90061 gives "1d 1h
        // 1m 1s"; a negative count gives negative parts, so -61 gives "0d 0h -1m -1s".
        int daysRemaining = durationRemaining / 86400;
        durationRemaining = durationRemaining % 86400;

        int hoursRemaining = durationRemaining / 3600;
        durationRemaining = durationRemaining % 3600;

        int minutesRemaining = durationRemaining / 60;
        durationRemaining = durationRemaining % 60;

        int secondsRemaining = durationRemaining;

        return daysRemaining + "d " + hoursRemaining + "h "
                + minutesRemaining + "m " + secondsRemaining + "s";
    }
}
