/*
 * Where a component sits in the system, given as a string identifier whose form depends on the
 * kind of location; the accessors give that identifier in the forms that callers key by.
 */
package wmt.common.framework;

public interface Location
{
    String getName();

    String asString();

    String getId();

    String getPath();

    String getContextId();
}
