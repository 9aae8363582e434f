/*
 * TypeInfo subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyTypeInfo extends TypeInfo {
}
