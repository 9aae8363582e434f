/*
 * Marker interface that adds no members to SubComponentLookup.
 */
package unnamed;

public interface EventNotifier extends wmt.common.framework.SubComponentLookup {
}
