/*
 * Keeps the changes that are waiting to be applied to a model; PendingChanges is the one kind.
 */
package wmt.common.framework;

public interface ChangeTracker
{
}
