/*
 * Accepts only item types whose isValidAddress check holds.
 */
package unnamed;

final class EnabledFilter extends ValueMatcher {


    EnabledFilter() {
    }

    final boolean matches(ItemType type) {
        return type.isValidAddress();
    }


}
