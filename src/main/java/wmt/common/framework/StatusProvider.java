/*
 * A service that tells status listeners of its state.
 */
package wmt.common.framework;

public interface StatusProvider
{
}
