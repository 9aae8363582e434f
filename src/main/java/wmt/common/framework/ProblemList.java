package wmt.common.framework;

import java.util.ArrayList;

/**
 * The Problems found for one row of a configuration table, in the order they were found.
 */
public final class ProblemList extends ArrayList
{
    public ProblemList()
    {
    }
}
