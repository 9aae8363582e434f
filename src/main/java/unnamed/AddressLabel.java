/*
 * Turns an ItemType into display text: the localized unset label for ItemType.UNSET, otherwise the
 * item's own text.
 */
package unnamed;

import portal.publishers.Transformer2;

public final class AddressLabel implements Transformer2 {

    public final Object transform(final Object inp) {
        final ItemType protect = (ItemType) inp;
        return ItemType.UNSET.equals(protect) ? Messages.unsetLabel.format(new String[0]) : protect.toText();

    }
}
