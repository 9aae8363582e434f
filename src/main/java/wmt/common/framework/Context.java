/*
 * The context a component model stands for: a physical location of the terminal, or the
 * terminal's services as a whole.
 */
package wmt.common.framework;

/**
 * What a composite key of a sensor model is bound to: the context it watches, named by its
 * context id.
 */
public interface Context
{
    ContextId getContextId();
}
