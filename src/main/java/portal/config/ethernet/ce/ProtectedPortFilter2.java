/*
 * Decides, for a (row, column) pair, whether that cell is editable.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;

import unnamed.ObjectFilter;
import unnamed.Pair;

final class ProtectedPortFilter2 implements ObjectFilter {
    ProtectedPortFilter2(TpidSettingsPanel v) {}

    public final boolean applies(Object data) {
        boolean result = true;
        Pair pair = (Pair) data;
        // The egress column is allowed only when ingress is off in the same row.
        if (pair._y == TpidSettingsPanel.egressEnabled) {
            boolean isProtected = ((Boolean) ((portal.publishers.ValueTable) pair._x).getValue(TpidSettingsPanel.ingressEnabled)).booleanValue();
            result = !isProtected;
        } else {
            // On a protected-port row, only the allowed column and the ingress tag pass. On any
            // other row, every column passes.
            boolean isProtectedPort = ((Boolean) ((portal.publishers.ValueTable) pair._x).getValue(PortConfigFactory2.defaultPortConfig.isProtectedPort())).booleanValue();
            if (isProtectedPort) result = Arrays.asList(new portal.publishers.Column[] {syviza.definition.ProtocolColumns.allowedColumn,
            PortRowMapper.ingressTag}).contains(pair._y);
        }
        return result;
    }
}
