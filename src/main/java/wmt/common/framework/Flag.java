package wmt.common.framework;

/**
 * A row flag chosen for a table row, which the table context turns into the row's setting value.
 */
public final class Flag
{
}
