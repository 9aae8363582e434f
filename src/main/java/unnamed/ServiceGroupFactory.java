package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.AbstractLogicalComponent;
import wmt.common.framework.AbstractService;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextReference;
import wmt.common.framework.DataSource;
import wmt.common.framework.LinkComponent;
import wmt.common.framework.LogicalAuxHeadComponent;
import wmt.common.framework.LogicalDacLinkComponent;
import wmt.common.framework.LogicalDataComponent;
import wmt.common.framework.LogicalEthernetHeadComponent;
import wmt.common.framework.LogicalInvalidProtectedComponent;
import wmt.common.framework.LogicalRingComponent;
import wmt.common.framework.ModelNode;
import wmt.common.framework.NameProvider;
import wmt.common.framework.UnitType;

/**
 * Builds the logical components (the services) of a terminal over its slot components: each
 * protection pair of the catalog becomes one component over its primary and secondary slot, each
 * other card of a kind that stands as a link, a head or a data interface gets its own unprotected
 * component, and the remaining slot components stand as they are. A pair whose two slots cannot
 * form one component is built as an invalid protected component, and the group carries a warning.
 */
public final class ServiceGroupFactory extends AbstractService implements DataSourceFactory
{
    private final Catalog pairs;
    private final NameProvider names;
    private final StatusTextProvider labels;
    private final AddressedTarget target;
    private final ViewFactory2 viewFactory;
    private final ModelProvider2 models;

    public ServiceGroupFactory(DataSource context, Catalog pairs, NameProvider names, StatusTextProvider labels,
            AddressedTarget target, ViewFactory2 viewFactory, ModelProvider2 models)
    {
        super(context);
        ContextValidator.requireNonNullElements(new Object[] { pairs, names, labels, target, viewFactory, models });
        this.pairs = pairs;
        this.names = names;
        this.labels = labels;
        this.target = target;
        this.viewFactory = viewFactory;
        this.models = models;
        addServiceDependencies(pairs, names);
    }

    public final NamedItemGroup prepare(ModelNode[] slots)
    {
        Map byContext = new HashMap();
        for (int i = 0; i < slots.length; i++)
            byContext.put(slots[i].getContextId(), slots[i]);

        List built = new ArrayList();
        Set used = new HashSet();
        String warning = null;
        for (Iterator i = pairs.listAll().iterator(); i.hasNext();)
        {
            ProtectionInfo info = (ProtectionInfo) i.next();
            if (!info.isEnabled())
                continue;
            ModelNode primary = (ModelNode) byContext.get(info.getSecondKey());
            ModelNode secondary = (ModelNode) byContext.get(info.getThirdKey());
            // A pair whose primary is not fitted has nothing to stand on.
            if (primary == null || used.contains(primary))
                continue;
            AbstractLogicalComponent component = info.getPlan().isRing()
                    ? new LogicalRingComponent(nameOf(info.getFirstKey(), primary), target, viewFactory, models, primary.getScope())
                    : create(nameOf(info.getFirstKey(), primary), primary, secondary != null);
            if (component == null || secondary != null && secondary.getType() != primary.getType() && !info.getPlan().isRing())
            {
                component = new LogicalInvalidProtectedComponent(nameOf(info.getFirstKey(), primary), target, viewFactory, models, primary.getScope());
                warning = LocalizedText.invalidProtection.format(new String[] { info.getLabel() });
            }
            component.setPrimary(primary);
            used.add(primary);
            if (secondary != null && !used.contains(secondary))
            {
                ContextReference relay = secondary.getLocation();
                component.setSecondary(relay, secondary);
                used.add(secondary);
            }
            built.add(component);
        }
        for (int i = 0; i < slots.length; i++)
        {
            if (used.contains(slots[i]))
                continue;
            // The names are those of the protected pairs, which a lone card is not one of.
            AbstractLogicalComponent component = create(nameOf(null, slots[i]), slots[i], false);
            if (component == null)
            {
                built.add(slots[i]);
                continue;
            }
            component.setPrimary(slots[i]);
            built.add(component);
        }
        return new NamedItemGroup((ModelNode[]) built.toArray(new ModelNode[built.size()]), warning);
    }

    /**
     * The logical component that a card of the primary's kind stands as, or null for a kind that
     * stands as it is; an aux head is never protected.
     */
    private AbstractLogicalComponent create(String id, ModelNode primary, boolean protectedPair)
    {
        UnitType type = primary.getType();
        if (type.isRadio())
            return new LinkComponent(id, target, viewFactory, models, primary.getScope());
        if (type == UnitType.DAC_CARD)
            return new LogicalDacLinkComponent(id, target, viewFactory, models, primary.getScope());
        if (type == UnitType.DATA_INTERFACE)
            return new LogicalDataComponent(id, target, viewFactory, models, primary.getScope());
        if (type.isEthernetEndpoint())
            return new LogicalEthernetHeadComponent(id, target, viewFactory, models, primary.getScope());
        if (type.isAux() && !protectedPair)
            return new LogicalAuxHeadComponent(id, target, viewFactory, models, primary.getScope());
        return null;
    }

    /** The name the user gave the context, else the label of the module at it. */
    private String nameOf(ContextId context, ModelNode primary)
    {
        String name = context == null ? null : names.getName4(context);
        if (name == null || name.length() == 0 || NameProvider.UNNAMED.equals(name))
            name = labels.getModuleLabel(primary.getType(), primary.getContextId());
        return name;
    }
}
