/*
 * Empty class with no fields or methods, so an instance carries only its identity and type.
 */
package unnamed;

public class Marker {
}
