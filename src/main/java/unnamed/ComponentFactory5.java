/*
 * Builds the list of model nodes for a hardware model, one for each component that is neither null
 * nor a rac, and reuses nodes that already exist at a location. buildComponents first indexes the
 * caller's ModelNodes by location, leaving out excluded locations. It then walks the hardware
 * model's components in order. A reused node wins; otherwise the UnitType picks a
 * ModelBoundComponent, a RacOduComponent for a ribbon under a rac, or a LogicalComponent. A new
 * node gets its label from the StatusTextProvider and a Scope narrowed to its framework id, and it
 * is marked disabled when the model says so.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ContextId;
import wmt.common.framework.ContextReference;
import wmt.common.framework.HardwareModel;
import wmt.common.framework.LogicalComponent;
import wmt.common.framework.ModelBoundComponent;
import wmt.common.framework.ModelNode;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.RacOduComponent;
import wmt.common.framework.UnitType;

public final class ComponentFactory5
{
    private final HardwareModel model;
    private final AddressedTarget resources;
    private final ViewFactory2 provider;
    private final ModelProvider2 settings;
    private StatusTextProvider nameResolver;
    /**
     * Existing nodes keyed by ContextId, refilled at the start of each buildComponents call; a
     * later node at the same location replaces an earlier one, so two calls on one factory must
     * not run at once.
     */
    private final Map componentsByLocation = new HashMap();
    private final Scope contextSource;


    public ComponentFactory5(final StatusTextProvider resourceBundle,
                              final HardwareModel model1, final AddressedTarget resources1,
                              final ViewFactory2 provider,
                              final ModelProvider2 settings,
                              final Scope contextSource0)
    {
        // The label provider is checked against null before any field is assigned.
        ContextValidator.requireNonNull(resourceBundle, contextSource0);
        contextSource = contextSource0;
                                
        nameResolver = resourceBundle;
        model = model1;
        resources = resources1;
        this.provider = provider;
        this.settings = settings;
    }

    /**
     * Returns nodes in the hardware model's component order; a location in excludeds gets a
     * freshly built node even if modelChildren already holds one there.
     */
    public final List buildComponents(final List modelChildren, final ContextReference[] excludeds)
    {
        // Cleared so that nodes from an earlier call are never reused.
        componentsByLocation.clear();
        for (int i = 0; i < modelChildren.size(); i++)
        {
            // This local shadows the hardware model field, which is why the code below writes
            // this.model.
            ModelNode model = (ModelNode)modelChildren.get(i);

            ContextId contextLocation = ContextId.from( model.getLocation() );
            if (!ContextId.contains(excludeds, contextLocation))
            {
                componentsByLocation.put( contextLocation, model );
            }
        }


        final List built = new ArrayList();
        final PhysicalComponent[] slots = this.model.getComponents();
        
        for (final PhysicalComponent comp : slots)
        {
            ModelNode component = null;
            // Null entries and rac components add nothing to the result; a rac is used only as the
            // parent of a ribbon below.
            if (comp != null && !isSpacer(comp))
            {
                //determine what type of component needs to be dealt with

                assert !isSpacer(comp);

                //if there is already a component there then use that.
                ContextId location = ContextId.from(comp.getPhysicalLocation());
                // A reused node is returned as is: it gets no new label or scope, and no disabled
                // check.
                ModelNode node = (ModelNode)this.componentsByLocation.get(location);
                if (node != null)
                {
                    component = node;
                }
                else
                {
                    // Built the same way createBlock builds a node, but inline.
                    if (comp.getType() == UnitType.CHASSIS)
                    {
                        ModelBoundComponent chassis = new ModelBoundComponent( lookupName(comp.getType(), comp.getPhysicalLocation().getFrameworkId()),
                                resources, comp, provider, settings, resolveContext(comp) );
                        applyDisabledState(chassis, comp);
                        component = chassis;
                    }
                    else if (comp.getType() == UnitType.BYTE_SPAN_CARD)
                    {
                        component = createBlock(comp);
                    }
                    else if (comp.getType() == UnitType.SPAN_CARD)
                    {
                        component = createBlock(comp);
                    }
                    else if (comp.getType() == UnitType.GEV3 ||
                             comp.getType() == UnitType.DAC_SMX ||
                             comp.getType() == UnitType.AUX_CARD ||
                             comp.getType() == UnitType.PLUGIN || comp.getType() == UnitType.IO )
                    {
                        // Span cards and these card types all become plain ModelBoundComponents
                        // through createBlock.
                        component = createBlock(comp);
                    }
                    else if (comp.getType().isRibbon() )
                    {
                        // a ribbon is normally connected to a rac.
                        // however we may have one on its own
                        // get the rac
                        PhysicalLocation blockLocation = comp.getPhysicalLocation();
                        // The rac, if any, sits at the ribbon's parent location; racComp is
                        // checked below for null and for the RAC type.
                        PhysicalLocation racLocation = blockLocation.getParent();

                        PhysicalComponent racComp = this.model.getComponentAt(racLocation);

                        ModelBoundComponent block = null;

                        ModelProvider2 delegate = settings;

                        String deviceIdentifier = "";

                        String blockName = lookupName(comp.getType(), comp.getPhysicalLocation().getFrameworkId());

                        // A ribbon without a rac parent is built as a plain block on its own.
                        if (comp.getType().isRibbon() &&
                            racComp != null && racComp.getType() == UnitType.RAC)
                        {
                            // A ribbon under a rac is built from both the rac and the ribbon
                            // component, with an empty device identifier.
                            block = new RacOduComponent(blockName, resources, racComp, comp, deviceIdentifier, provider, delegate, resolveContext(comp));
                        }
                        else if (comp.getType().isRibbon() ||
                                 comp.getType() == UnitType.SPAN_CARD ||
                                 comp.getType() == UnitType.BYTE_SPAN_CARD)
                        {
                            // A ribbon whose parent is missing or is not a rac becomes a plain
                            // ModelBoundComponent.
                            block = new ModelBoundComponent( blockName, resources, comp, provider, delegate, resolveContext(comp) );
                        }
                        else
                        {
                            assert false : comp;
                        }

                        // The disabled state is applied to the block built above.
                        applyDisabledState(block, comp);
                        component = block;
                    }
                    else if (comp.getType() == UnitType.CONTROL ||
                             comp.getType() == UnitType.ALARM )
                    {
                        // Controls, alarms, meters, indicators and card controls all become
                        // LogicalComponents through createControl.
                        component = createControl( comp);
                    }
                    else if (comp.getType()== UnitType.METER
                            || comp.getType() == UnitType.INDICATOR)
                    {
                        component = createControl(comp);
                    }
                    else if (comp.getType() == UnitType.CARD_CONTROL)
                    {
                        component = createControl( comp );
                    }
                    else
                    {
                        // An unhandled type adds nothing; with assertions enabled, the build stops
                        // with an AssertionError that names the component.
                        assert false : "Build failed for component: " + comp;
                    }
                }
            }

            // Null here means a null entry, a rac or an unhandled type, so the result can be
            // shorter than the component array.
            if (component != null) built.add(component);
        }

        return built;
    }

    /**
     * Racs count as spacers and get no node of their own.
     */
    private static boolean isSpacer(final PhysicalComponent comp)
    {
        if (comp.getType() == UnitType.RAC)
        {
            return true;
        }
        return false;
    }


    private ModelBoundComponent createBlock( final PhysicalComponent comp)
    {
        ModelBoundComponent block = new ModelBoundComponent(lookupName(comp.getType(), comp.getPhysicalLocation().getFrameworkId()),
                                                            resources, comp, provider, settings, resolveContext(comp) );
        applyDisabledState(block, comp);
        return block;}


    /**
     * This only ever disables; a node whose location is enabled in the model is left as built.
     */
    private void applyDisabledState(final LogicalComponent block, final PhysicalComponent comp)
    {
        boolean disabledCard = model.isDisabled(comp.getPhysicalLocation());
        
        if (disabledCard)
        {
            block.setDisabled();
        }
    }

    private ModelNode createControl(final PhysicalComponent comp)
    {
        LogicalComponent control = new LogicalComponent(lookupName(comp.getType(), comp.getPhysicalLocation().getFrameworkId()),
                                                        resources, comp, provider, settings, resolveContext(comp));
        applyDisabledState(control, comp);
        return control;
    }
    
    /**
     * Each node's scope is narrowed to the framework id of its own physical location.
     */
    private Scope resolveContext(final PhysicalComponent physicalComponent)
    {
        return contextSource.withFramework(physicalComponent.getPhysicalLocation().getFrameworkId());
    }



    /**
     * The label depends on both the unit type and the framework id.
     */
    private String lookupName(final UnitType type, final ContextId frameworkSlot)
    {
        return nameResolver.getModuleLabel(type, frameworkSlot);
    }
    
}
