package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextValidator;
import unnamed.ModelId;
import unnamed.ViewFactory2;
import unnamed.Scope;
import unnamed.ComponentEntry;
import unnamed.Messages;
import wmt.common.framework.ModelChangeListener;
import unnamed.ProtectionMode2;
import unnamed.ModelProvider2;

public final class RacOduComponent extends ModelBoundComponent
    implements ModelChangeListener
{

    public RacOduComponent(String id, AddressedTarget target, PhysicalComponent rac, PhysicalComponent odu, String destination, ViewFactory2 viewFactory, ModelProvider2 modelProvider, Scope scope)
    {
        super(id, target, new PhysicalComponent[] {
            rac, odu
        }, viewFactory, modelProvider, scope);
        _scope = scope;
        ContextValidator.requireNonNull(target, destination);
        checkComponents(rac, odu);
        _type = rac.getType();
        _dualProtection = (ProtectionModel)getModel(ModelId.dualOduProtectionModel, ProtectionMode2.MODE_ONE, true);
        addServiceDependencies(_dualProtection);
        addMonitoredModel(_dualProtection);
    }

    protected void onMonitoredModelChange(ModelEvent monitoredModel)
    {
        notifyModelChangeListeners();
    }

    private static void checkComponents(PhysicalComponent rac, PhysicalComponent odu)
    {
        if(rac == null || odu == null)
            throw new IllegalArgumentException("rac and odu components must be set");
        if(!rac.getType().isRac())
            throw new IllegalArgumentException((new StringBuilder()).append("RAC component is not a RAC (").append(rac).append(")").toString());
        if(odu.getType() != UnitType.ODU)
            throw new IllegalArgumentException((new StringBuilder()).append("ODU component is not a ODU (").append(odu).append(")").toString());
        else
            return;
    }

    public IconLabel getAvailabilityDetails()
    {
        if(_type.supportsDualOdu())
        {
            PhysicalLocation primary = getPrimaryPhysicalLocation();
            PhysicalLocation oduPrimary = primary.getSubLocation(OduSlot.FIRST);
            PhysicalLocation oduSecondary = primary.getSubLocation(OduSlot.SECOND);
            boolean oduPrimaryDefined = getPhysicalComponentsModel().contains(oduPrimary);
            boolean oduSecondaryDefined = getPhysicalComponentsModel().contains(oduSecondary);
            if(oduPrimaryDefined && oduSecondaryDefined)
                return super.getAvailabilityDetails();
            if(oduPrimaryDefined && !isDualOduProtection())
                return super.getAvailabilityDetails();
            if(oduPrimaryDefined && isDualOduProtection())
            {
                IconLabel oduInfo = getPhysicalComponentsModel().getDetails(oduSecondary);
                return new LabeledIcon(oduInfo.getIcon(), (new StringBuilder()).append("ODU 2:").append(oduInfo.getText()).toString());
            }
            if(!oduSecondaryDefined && isDualOduProtection())
            {
                IconLabel oduInfo = getPhysicalComponentsModel().getDetails(oduPrimary);
                IconLabel oduInfo2 = getPhysicalComponentsModel().getDetails(oduSecondary);
                return new LabeledIcon(oduInfo.getIcon(), (new StringBuilder()).append("ODU 1:").append(oduInfo.getText()).append(Messages.LIST_SEPARATOR.format(new String[0])).append(" ").append("ODU 2:").append(oduInfo2.getText()).toString());
            } else
            {
                IconLabel oduInfo = getPhysicalComponentsModel().getDetails(oduPrimary);
                return new LabeledIcon(oduInfo.getIcon(), (new StringBuilder()).append("ODU 1:").append(oduInfo.getText()).toString());
            }
        } else
        {
            return super.getAvailabilityDetails();
        }
    }

    private boolean isDualOduProtection()
    {
        return _dualProtection.accepts(_scope.getContext().getLocation().getSubLocation(OduSlot.SECOND));
    }

    public UnitType getType()
    {
        if(_type == null)
            return UnitType.NONE;
        else
            return _type;
    }

    public PhysicalLocation[] getPhysicalLocations()
    {
        List slots = new ArrayList();
        PhysicalComponent rac = super.getPhysicalComponents()[0];
        PhysicalComponent odu = super.getPhysicalComponents()[1];
        addSlots(slots, rac, odu);
        return (PhysicalLocation[])slots.toArray(new PhysicalLocation[slots.size()]);
    }

    private PhysicalComponent getOduComponent()
    {
        return super.getPhysicalComponents()[1];
    }

    private PhysicalComponent getRacComponent()
    {
        return super.getPhysicalComponents()[0];
    }

    public UnitType getPhysicalComponentType(PhysicalLocation location)
    {
        ContextValidator.requireNonNull(location);
        if(super.getPhysicalComponents()[0].getPhysicalLocation().equals(location))
        {
            return super.getPhysicalComponents()[0].getType();
        }
        if(super.getPhysicalComponents()[1].getPhysicalLocation().equals(location))
        {
            return super.getPhysicalComponents()[1].getType();
        }
        if(location.isSubLocation())
        {
            if(super.getPhysicalComponents()[1].getPhysicalLocation().equals(location.getParentLocation()))
            {
                return super.getPhysicalComponents()[1].getType();
            }
        }
        throw new IllegalArgumentException((new StringBuilder()).append("Unknown location ").append(location).toString());
    }

    private static void addSlots(List slots, PhysicalComponent rac, PhysicalComponent odu)
    {
        slots.add(rac.getPhysicalLocation());
        slots.add(odu.getPhysicalLocation());
    }

    protected void onPrepareService()
    {
        super.onPrepareService();
    }

    protected void onCancelService()
    {
        super.onCancelService();
    }

    public void modelChanged(ModelEvent model)
    {
        notifyModelChangeListeners();
    }

    public boolean equals(Object o)
    {
        return ComponentEntry.equalByLocation(this, o);
    }

    public int hashCode()
    {
        return ComponentEntry.hashOf(this);
    }

    public int compareTo(Object o)
    {
        return ComponentEntry.compareByLocation(this, o);
    }

    public Location getLocation()
    {
        return super.getPhysicalComponents()[0].getPhysicalLocation();
    }

    public String toString()
    {
        return (new StringBuilder()).append(super.toString()).append(" ").append(getType()).append(" ").append(getID()).append(" ").append(getLocation()).toString();
    }

    private final Scope _scope;
    private ProtectionModel _dualProtection;
    private UnitType _type;
    private String _destinationDescription;
}
