/*
 * Accepts only item types whose isValidNetmask check holds.
 */
package unnamed;

final class ActiveFilter extends ValueMatcher {


    ActiveFilter() {
    }

    final boolean matches(ItemType type) {
        return type.isValidNetmask();
    }


}
