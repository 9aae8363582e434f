package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.DependencyContext;
import portal.publishers.ValueSource2;

/**
 * The ports of each circuit: joins the circuits (each circuit filter with the endpoints it
 * connects) to the ports (each endpoint with the port context it sits on), giving for each
 * circuit filter the set of port context ids it uses. Endpoints with no port are left out; with
 * either source not ready the result is null.
 */
final class CircuitPortFunction implements portal.publishers.Evaluator {
    private final ValueSource2 circuits;
    private final ValueSource2 ports;

    CircuitPortFunction(ValueSource2 circuits, ValueSource2 ports) {
        this.circuits = circuits;
        this.ports = ports;
    }

    public final Object evaluate(DependencyContext context) {
        if (!context.addAndCheck(circuits, ports))
            return null;
        Map portByEndpoint = (Map) ports.getValue();
        Map result = new HashMap();
        Iterator it = ((Map) circuits.getValue()).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Set portIds = new HashSet();
            Iterator endpoints = ((Collection) entry.getValue()).iterator();
            while (endpoints.hasNext()) {
                Object port = portByEndpoint.get(endpoints.next());
                if (port != null)
                    portIds.add(port);
            }
            result.put(entry.getKey(), portIds);
        }
        return result;
    }
}
