/*
 * Where a component sits in the system, given as an identifier whose form depends on the kind of
 * location: a name, or a physical slot (PhysicalLocation). The accessors give that identifier in
 * the forms that callers key by, and the context name turns it into a context id.
 */
package wmt.common.framework;

public interface Location extends ContextReference
{
    String getName();

    String asString();

    String getId();

    String getPath();

    ContextId getContextId();
}
