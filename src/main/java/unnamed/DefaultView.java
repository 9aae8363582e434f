/*
 * A final view class that inherits all its behaviour from AbstractView unchanged.
 */
package unnamed;

public final class DefaultView
        extends AbstractView {
}
