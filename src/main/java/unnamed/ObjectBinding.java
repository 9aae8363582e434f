/*
 * Binds a terminal's rate, mode index, kind and first-page name from a scope and groups them in a
 * CompositeOperand, so load state, errors and listeners are handled as one. getFormat chooses
 * BASIC for the unsupported device names and STANDARD otherwise, combined with the rate.
 * getProtectionTree pairs that format with the status resolved from the mode index. Each static
 * factory creates a fresh binding and wraps it with a different function in a FunctionPublisher
 * that also receives the binding.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import portal.publishers.CompositeOperand;
import portal.publishers.ErrorList;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

public final class ObjectBinding implements SourceBinding, ComponentSource
{
    private final CompositeOperand group;
    private final ValueSource2 name;
    private final ValueSource2 rate;
    private final ValueSource2 modeIndex;
    private final ValueSource2 kind;

    public ObjectBinding(final Scope $context)
    {
        // Rate, mode and name are queried in the terminal framework of the scope; kind is read
        // from the root scope instead.
        final Scope context = $context.withFramework(ContextId.terminal);
        rate = context.queryFirst(MibDefinitions.terminalRate);
        modeIndex = context.queryFirst(MibDefinitions.terminalMode);
        kind = kindOf(context);
        name = context.queryPage(MibDefinitions.terminalName, 1);

        // The group lists rate, mode, kind, name; getChildren returns the same sources in a
        // different order.
        group = new CompositeOperand(new PublishedValue2[] { rate, modeIndex, kind, name });

    }

    public static ValueSource2 kindOf(final Scope $context)
    {
        return $context.rootScope().queryOption(MibDefinitions.terminalKind, DisplayOption.SECONDARY);
    }

    public final boolean isSupportedDevice()
    {
        // The name must be loaded, because a null value throws NullPointerException. Only "ncc"
        // and "idu 300" are rejected, compared ignoring case.
        final String id = (String)name.getValue();
        return !(id.equalsIgnoreCase("ncc") || id.equalsIgnoreCase("idu 300"));
    }

    public final int getRate()
    {
        // The rate source must hold an IntHolder.
        return ((IntHolder)rate.getValue()).intValue();
    }

    private ResourceStatus resolveMode()
    {
        ResourceStatus modeStatus;
        final IntHolder $type = (IntHolder)modeIndex.getValue();
        // Any exception from fromValue is caught: the raw value is printed after a localized
        // prefix with a closing parenthesis, and BASIC is used instead.
        try
        {
            modeStatus = ResourceStatus.fromValue($type.intValue());
        }
        catch(final Exception e)
        {
            System.out.println(LocalizedText.terminalModuleTypeUndetermined.format() + $type.intValue() + ")");
            modeStatus = ResourceStatus.BASIC;
        }

        return modeStatus;
    }

    public final ResourceState getProtectionTree()
    {
        final TerminalType format = getFormat();
        // Builds a new ResourceState on every call, so isProtected and getValue never share an
        // instance.
        return new ResourceState(format, resolveMode()); 
    }

    public final TerminalType getFormat()
    {
        return TerminalType.of(!isSupportedDevice()
                ? ResourceStatus.BASIC
                : ResourceStatus.STANDARD, getRate());
    }

    public final boolean isLoaded()
    {
        return group.isLoaded();
    }

    public final boolean isComplete()
    {
        return group.isComplete();
    }

    public final ErrorList getPublisher()
    {
        return group.getPublisher();
    }

    public final void addListener(Refreshable3 $observer)
    {
        group.addListener($observer);
    }

    public final void removeListener(Refreshable3 $observer)
    {
        group.removeListener($observer);
    }

    public final boolean isActive()
    {
        return group.isActive();
    }

    public final boolean isEditable()
    {
        return group.isEditable();
    }

    public final boolean isVisible()
    {
        return group.isVisible();
    }

    public final ErrorList getState()
    {
        return group.getState();
    }

    public final void attach(Refreshable3 $observer)
    {
        group.attach($observer);
    }

    public final void detach(Refreshable3 $observer)
    {
        group.detach($observer);
    }

    /** The state is derived from the terminal's values and takes no writes. */
    public final boolean matches(Object $value)
    {
        return false;
    }

    /** The terminal's type and mode status, as getProtectionTree. */
    public final ResourceState getResource()
    {
        return getProtectionTree();
    }

    /** The terminal's type. */
    public final TerminalType getTarget()
    {
        return getProtectionTree().getSource();
    }

    /** The terminal's type and mode status, as getProtectionTree. */
    public final ResourceState getComponent()
    {
        return getProtectionTree();
    }

    /** The terminal type, as getFormat. */
    public final TerminalType getTerminal()
    {
        return getFormat();
    }

    /** Whether the terminal is of the primary kind, as isTypeA. */
    public final boolean hasFlag()
    {
        return isTypeA();
    }

    public final boolean isProtected()
    {
        return getProtectionTree().isEnabled();
    }

    public final boolean isTypeA()
    {
        // Compared by reference against PRIMARY, although kindOf queries with SECONDARY.
        if (kind.getValue() == DisplayOption.PRIMARY)
        {
            return true;
        }
        return false;
    }

    public static ValueSource2 createSpeedSource(Scope context)
    {
        // The factories do not share a binding; each publisher gets its own.
        ObjectBinding binding = new ObjectBinding(context);
        return new FunctionPublisher(new FlagValueFunction(binding), binding);
    }

    public static ValueSource2 createModeSource(final Scope context)
    {
        final ObjectBinding binding = new ObjectBinding(context);
        return new FunctionPublisher(new TypeFFunction(binding), binding);
    }

    public static ValueSource2 createIndexSource(final Scope context)
    {
        final ObjectBinding binding = new ObjectBinding(context);
        return new FunctionPublisher(new TypeGFunction(binding), binding);
    }

	/**
	 * Publishes a value computed from the terminal binding and the given modes.
	 */
	public static ValueSource2 createModes(final Scope $context, final ResourceStatus... $modes)
	{
	    final ObjectBinding binding = new ObjectBinding($context);
	    // With no modes the list is empty; Arrays.asList gives a fixed-size view of the varargs
	    // array.
	    final List list = Arrays.asList($modes);
	    return new FunctionPublisher(new ListContainsFunction(list, binding), binding);
	}

    /** Publishes whether the terminal's mode status is ACTIVE. */
    public static ValueSource2 activeOf(final Scope context)
    {
        final ObjectBinding binding = new ObjectBinding(context);
        return new FunctionPublisher(new ActiveStatusFunction(binding), binding);
    }

    /** Publishes whether the terminal's mode status is ACTIVE, as activeOf. */
    public static ValueSource2 activeFlag(final Scope context)
    {
        return activeOf(context);
    }

    /** Publishes whether the terminal works as the primary side: its mode status is ACTIVE. */
    public static ValueSource2 forPrimary(final Scope context)
    {
        return activeOf(context);
    }

    /** Publishes whether the terminal works as the secondary side: its mode status is STANDBY. */
    public static ValueSource2 forSecondary(final Scope context)
    {
        final ObjectBinding binding = new ObjectBinding(context);
        return new FunctionPublisher(new StandbyStatusFunction(binding), binding);
    }

    /** Publishes whether the terminal's mode status is one of the given ones, as createModes. */
    public static ValueSource2 statusSource(final Scope context, final ResourceStatus[] modes)
    {
        return createModes(context, modes);
    }

    /** Publishes the terminal's name. */
    public static ValueSource2 nameOf(final Scope context)
    {
        return new ObjectBinding(context).name;
    }

    /** Publishes the line-rate mode of the terminal, as createModeSource. */
    public static ValueSource2 modeSource(final Scope context)
    {
        return createModeSource(context);
    }

    /** Publishes whether the scope's context is a slot, a sided slot included. */
    public static ValueSource2 isSlotOrSubslot(final Scope context)
    {
        return new portal.publishers.ConstantValue(Boolean.valueOf(context.getContextId().isSlot()));
    }

    /** The layout the terminal's component grid takes: the terminal's format. */
    public final TerminalType getLayoutMode()
    {
        return getFormat();
    }

    /** Whether the component list is shown condensed: for the devices this binding does not support in full. */
    public final boolean isCondensed()
    {
        return !isSupportedDevice();
    }

    /** The group the terminal's event definitions are listed under: the terminal's name. */
    public final Object currentObjects()
    {
        return getName();
    }

    /** Publishes whether the terminal runs in the special (IDU) state, as createSpeedSource. */
    public static ValueSource2 bind(final Scope context)
    {
        return createSpeedSource(context);
    }

    /** Publishes whether the terminal's tributary alignment is locked: the special state, as createSpeedSource. */
    public static ValueSource2 lockFlag(final Scope context)
    {
        return createSpeedSource(context);
    }

    /** Publishes whether the terminal is enabled (protected), as createIndexSource. */
    public static ValueSource2 create(final Scope context)
    {
        return createIndexSource(context);
    }

    /** Publishes whether the terminal is enabled, as createIndexSource. */
    public static ValueSource2 enabledSource(final Scope context)
    {
        return createIndexSource(context);
    }

    /** Publishes whether the terminal supports the extended packet buffer: it is enabled, as createIndexSource. */
    public static ValueSource2 getBufferSupport(final Scope context)
    {
        return createIndexSource(context);
    }

    /** Publishes whether the terminal is enabled, as createIndexSource. */
    public static ValueSource2 sourceFor(final Scope context)
    {
        return createIndexSource(context);
    }

    /** Publishes whether the terminal is read-only: it works as the standby side, as forSecondary. */
    public static ValueSource2 createSource(final Scope context)
    {
        return forSecondary(context);
    }

    /** Publishes whether the terminal is there: its mode status is any but offline. */
    public static ValueSource2 exists(final Scope context)
    {
        return createModes(context, new ResourceStatus[] { ResourceStatus.BASIC, ResourceStatus.STANDARD, ResourceStatus.ACTIVE, ResourceStatus.STANDBY, ResourceStatus.ENABLED, ResourceStatus.SPECIAL });
    }

    /** Publishes whether the terminal is the active side, as activeOf. */
    public static ValueSource2 forScope(final Scope context)
    {
        return activeOf(context);
    }

    /** Publishes whether the terminal is the active side and so not switching, as activeOf. */
    public static ValueSource2 switchingState(final Scope context)
    {
        return activeOf(context);
    }

    /** Publishes whether the terminal is of the primary (managing) kind, as createKindSource. */
    public static ValueSource2 getManagerLink(final Scope context)
    {
        return createKindSource(context);
    }

    /** Publishes whether the terminal is of the primary kind, as createKindSource. */
    public static ValueSource2 ofScope(final Scope context)
    {
        return createKindSource(context);
    }

    /** Publishes whether the terminal is of the primary kind, as createKindSource. */
    public static ValueSource2 selectedMode(final Scope context)
    {
        return createKindSource(context);
    }

    public static ValueSource2 createKindSource(final Scope $context)
    {
        final ObjectBinding binding = new ObjectBinding($context);
        return new FunctionPublisher(new FlagFunction(binding), binding);
    }

    public final Object[] getChildren()
    {
        return new Object[] { modeIndex, kind, rate, name };
    }

    public final String getDescription()
    {
        return LocalizedText.terminalType.format();
    }

    public final String getName()
    {
        // Empty string until the name is loaded, unlike isSupportedDevice, which needs it loaded.
        return name.isLoaded() ? (String)name.getValue() : "";
    }

    public final boolean isSelectable(final Object $context)
    {
        return false;
    }

    public final Object getValue()
    {
        return this.getProtectionTree();
    }
}
