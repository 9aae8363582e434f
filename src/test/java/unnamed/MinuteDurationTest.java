package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A time-out of minutes that are not whole hours reads in minutes. */
public class MinuteDurationTest {

    @Test
    public void ninetyMinutesReadAsMinutes() {
        assertEquals("90 minutes", new MinuteDuration(90, false).toString());
    }
}
