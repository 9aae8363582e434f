/*
 * The common type of the controllers that run a model tree.
 */
package wmt.common.framework;

public interface ControllerBase
{
}
