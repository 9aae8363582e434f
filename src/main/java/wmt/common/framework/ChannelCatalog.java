package wmt.common.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The radio channels that a port can be mapped to, by number. ALL lists them by their number,
 * NONE (number 0) first, standing for no channel; channels run from 1 to 16.
 */
public final class ChannelCatalog
{
    private static final int LAST = 16;

    public static final ChannelCatalog NONE = new ChannelCatalog(0);

    public static final List ALL = createAll();

    private final int number;

    private ChannelCatalog(int number)
    {
        this.number = number;
    }

    private static List createAll()
    {
        List all = new ArrayList();
        all.add(NONE);
        for (int i = 1; i <= LAST; i++)
            all.add(new ChannelCatalog(i));
        return Collections.unmodifiableList(all);
    }

    public final int getNumber()
    {
        return number;
    }

    public final String toString()
    {
        return number == 0 ? "None" : "Channel " + number;
    }
}
