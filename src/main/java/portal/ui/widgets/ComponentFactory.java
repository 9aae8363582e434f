/*
 * Contract in two calls: populate takes a Scope, a CapabilityMatch and a Map, and layout arranges
 * a Container according to RequestCriteria.
 */
package portal.ui.widgets;

import java.awt.Container;
import java.util.Map;

import unnamed.CapabilityMatch;
import unnamed.RequestCriteria;
import unnamed.Scope;

public interface ComponentFactory
{

    public abstract void populate(Scope scope, CapabilityMatch capabilitymatch, Map map);

    public abstract void layout(Container container, RequestCriteria requestcriteria);
}
