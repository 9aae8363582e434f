/*
 * Filter that accepts every item type, without examining it.
 */
package unnamed;

final class AlwaysAcceptFilter extends ValueMatcher {


    AlwaysAcceptFilter() {
    }

    final boolean matches(ItemType it) {
        return true;
    }


}
