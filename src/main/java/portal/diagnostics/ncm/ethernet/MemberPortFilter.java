/*
 * Filters rows by terminal variant. A pair whose variant (_y) is neither modular nor
 * modularExtended always passes. For those two variants, a pair passes only if its row map (_x) is
 * non-null and its port column slot reports isPort. The panel argument is not kept.
 */
package portal.diagnostics.ncm.ethernet;

import portal.config.ethernet.ce.PortConfigFactory2;
import portal.publishers.RowMap;

import unnamed.Slot;
import unnamed.Pair;
import unnamed.ObjectFilter;

import syviza.definition.VariantAO;

final class MemberPortFilter implements ObjectFilter {
    MemberPortFilter(MacAddressTablePanel panel) {
    }

    public final boolean applies(Object o) {
        Pair pair = (Pair) o;
        boolean result;
        if (!VariantAO.modular.equals(pair._y) && !VariantAO.modularExtended.equals(pair._y)) {
            result = true;
        } else {
            // The null test runs first, so a missing row under a modular variant is rejected
            // before the slot is read.
            if (pair._x == null || !((Slot) ((RowMap) pair._x).get(PortConfigFactory2.portColumn)).isPort()) {
                return false;
            }
            result = true;
        }
        return result;
    }
}
