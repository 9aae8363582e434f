package wmt.common.framework;

/**
 * The context of one lookup of a published value; each lookup gets a fresh one.
 */
public final class LookupContext
{
}
