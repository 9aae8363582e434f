/*
 * Tracks whether the terminal is one of a protected pair, and in which role, from a publisher of
 * the terminal's unit config mode. That state goes to a dynamic main-menu item, status listeners,
 * the report-view contract and the main window title. The constructor wires the publisher and the
 * service dependencies. start registers the menu item only when the service is enabled, and
 * pushState and notifyListeners refresh the consumers. A mode other than NONE counts as connected,
 * and the SECONDARY mode selects the secondary role.
 */
package unnamed;

import wmt.common.framework.ProtectionMode;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.FunctionPublisher;
import portal.publishers.NoOpCallback;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import syviza.definition.ObjectIds;
import wmt.common.framework.ProtectionState;

public final class PortalPublisherService extends ServiceBase implements ModelWatcher, ReportViewContract, wmt.common.framework.StatusProvider, LinkMonitor {
    private final wmt.common.framework.AddressedTarget frameworkState;
    private ResultProvider settingsModel;
    private PairProvider monitoredModel;
    private final EnabledProvider enabledState;
    private final ValueSource2 stateDataPublisher;
    /**
     * Status listeners get the status text when added and again on each notifyListeners call.
     */
    final Set listeners = new HashSet();
    /**
     * Stays null until start runs with the service enabled; pushState does nothing while it is
     * null.
     */
    private MainMenuBuilder contentHandler = null;
    private static final String windowKey;
    private final ResourceState displayPolicy;
    private static final ShowingBinder widgetHelper;
    private static boolean assertionsDisabled;
    private static Class componentClass;

    static {
        Class cls;
        if(PortalPublisherService.componentClass == null)
            cls = PortalPublisherService.componentClass = new PortalPublisherService[0].getClass().getComponentType();
        else
            cls = PortalPublisherService.componentClass;
        assertionsDisabled = !cls.desiredAssertionStatus();
        // The same key names the menu item in addDynamicItem and in update, so both calls must use
        // this one value.
        windowKey = LocalizedText.sntpStatus.join(new String[0]);
        widgetHelper = new ShowingBinder();
    }

    public PortalPublisherService(wmt.common.framework.DataSource serviceparent, Scope scope, ResourceState resourcestate, wmt.common.framework.AddressedTarget addressedtarget, ResultProvider resultprovider, PairProvider pairprovider, EnabledProvider enabledprovider)
    {
        super(serviceparent, null);
        ContextValidator.requireNonNull(addressedtarget, resultprovider, pairprovider, enabledprovider);
        displayPolicy = resourcestate;
        frameworkState = addressedtarget;
        settingsModel = resultprovider;
        monitoredModel = pairprovider;
        enabledState = enabledprovider;
        // The publisher is created and made a service item before the dependencies are added, so
        // readiness also waits on it.
        stateDataPublisher = createPublisher(scope);
        attach(stateDataPublisher);
        addServiceDependencies(settingsModel);
        addServiceDependencies(monitoredModel);
        addServiceDependencies(enabledState);
        addMonitoredModel(monitoredModel);
        frameworkState.addListener(new ModelRefresher(this));
    }

    protected final void checkService()
    {
        super.checkService();
    }

    protected final void onCancelService()
    {
        super.onCancelService();
    }

    protected final void onPrepareService()
    {
        super.onPrepareService();
    }

    protected final void onStart()
    {
        // Only has an effect once start has set contentHandler.
        pushState();
    }

    public static ValueSource2 createPublisher(Scope scope)
    {
        return scope.withFramework(wmt.common.framework.ContextId.terminal).queryWith(ObjectIds.ctuUnitConfigMode, ProtectionState.DEFAULT);
    }

    public final void start(MainMenuBuilder servicecontext, PTHandler pthandler)
    {
        // A disabled service returns before contentHandler is set, so later pushState calls stay
        // no-ops.
        if(!isEnabled())
            return;
        contentHandler = servicecontext;
        // Binds the publisher to the main frame's content pane with a callback that does nothing.
        widgetHelper.bind(stateDataPublisher, MainFrame.getFrame().getContentPane(), new NoOpCallback());
        contentHandler.addDynamicItem(windowKey, LaunchType.IDU, new ErrorDialogHandler(this, pthandler), null);
        // Pushes the state at once, so the new menu item does not wait for the next change.
        pushState();
    }

    /** Shows in the main window's title which unit of the pair this terminal is. */
    public final void display(MainFrame frame)
    {
        frame.setPrefix(buildStatusText());
    }

    private void pushState()
    {
        if(contentHandler == null)
            return;
        contentHandler.update(windowKey, isConnected());
    }

    protected final void onMonitoredModelChange(wmt.common.framework.ModelEvent modelevent)
    {
        // Model change listeners are notified only when the event comes from the monitored pair
        // model, not from other models.
        if(modelevent.getSource() == monitoredModel)
            notifyModelChangeListeners();
    }

    public final void fillState(Listener listener)
    {
        isEnabled();
        isConnected();
        // A listener that is not connected is told nothing; otherwise it gets the failure type,
        // the role, this host and the chosen peer, in that order.
        if(isConnected())
        {
            listener.onEvent(reportFailure());
            listener.onStateChanged(isSecondary());
            listener.onSelection(new ItemType(frameworkState.getAddress().getHost()));
            listener.onDeselection(selectAddress());
        }
    }

    public final ItemType selectAddress()
    {
        // Picks the peer of this host. If the primary is set and is not this host, the secondary
        // is checked: when it is also set and is not this host, the role decides; otherwise the
        // primary is returned. If the primary is null or is this host, the secondary is returned,
        // which may be null. For example, with own host A, primary A and secondary B, the result
        // is B.
        ItemType item = new ItemType(frameworkState.getAddress().getHost());
        ItemType item1 = monitoredModel.getPrimary();
        ItemType item2 = monitoredModel.getSecondary();
        if(item1 != null && !item1.equals(item))
            if(item2 != null && !item2.equals(item))
                if(isSecondary())
                    return item2;
                else
                    return item1;
            else
                return item1;
        else
            return item2;
    }

    public final boolean isActive()
    {
        return isConnected();
    }

    public final void addListener(wmt.common.framework.StatusListener listener)
    {
        if(listener == null)
            return;
        listeners.add(listener);
        listener.setLabel(buildStatusText());
    }

    public final boolean isEnabled()
    {
        return enabledState.isEnabled();
    }

    private ProtectionState currentMode()
    {
        // A publisher that is not editable is read as NONE, so it counts as not connected.
        if(stateDataPublisher.isEditable())
            return (ProtectionState)stateDataPublisher.getValue();
        else
            return ProtectionState.NONE;
    }

    final String buildStatusText()
    {
        StringBuffer stringbuffer = new StringBuffer();
        // Empty text unless connected; when connected, isSecondary chooses one of the two padded
        // localized unit texts.
        if(isConnected())
            stringbuffer.append(isSecondary() ? LocalizedText.primaryUnitPadded.join(new String[0]) : LocalizedText.secondaryUnitPadded.join(new String[0]));
        return stringbuffer.toString();
    }

    final boolean isConnected()
    {
        return currentMode() != ProtectionState.NONE;
    }

    /**
     * Whether the terminal is one of a protected pair, so that the sensors of its protection
     * faults have values to read: as isConnected.
     */
    public final boolean isAvailable()
    {
        return isConnected();
    }

    /** Makes the publisher one of the service's items, so the service is ready once it is. */
    private void attach(ValueSource2 publisher)
    {
        addItems(new portal.publishers.PublishedValue2[] { publisher });
    }

    /** Whether the scope's terminal has a unit protection mode: as createWrappedPublisher. */
    public static ValueSource2 enabledFlag(Scope scope)
    {
        return createWrappedPublisher(scope);
    }

    public static ValueSource2 createWrappedPublisher(Scope scope)
    {
        ValueSource2 obj = createPublisher(scope);
        // The raw publisher is both the argument of NotNullFunction and the input the
        // FunctionPublisher follows.
        return new FunctionPublisher(new NotNullFunction(obj), obj);
    }

    public final boolean isSecondary()
    {
        ProtectionState protectionstate = currentMode();
        // With assertions on, this fails for NONE, so callers check isConnected first, as
        // buildStatusText and fillState do.
        if(!assertionsDisabled && protectionstate != ProtectionState.SECONDARY && protectionstate != ProtectionState.PRIMARY)
            throw new AssertionError();
        return protectionstate == ProtectionState.SECONDARY;
    }

    public final wmt.common.framework.ProtectionType reportFailure()
    {
        // When not connected, the settings result is expected to be NONE; with assertions on,
        // anything else fails.
        if(isConnected())
            return settingsModel.getResult();
        if(!assertionsDisabled && settingsModel.getResult() != wmt.common.framework.ProtectionType.NONE)
            throw new AssertionError();
        else
            return wmt.common.framework.ProtectionType.NONE;
    }

    // Switches between the plain and protected variants to match the current state.
    public final ProtectionMode translateOrientation(ProtectionMode protectionmode)
    {
        // Only the SPECIAL display policy remaps modes. For example, when connected, FIRST becomes
        // FIRST_PROTECTED, and when not connected, SECOND_PROTECTED becomes SECOND. Any other mode
        // is returned as it is.
        if(displayPolicy.getState() != ResourceStatus.SPECIAL)
            return protectionmode;
        if(isConnected())
        {
            if(protectionmode == ProtectionMode.FIRST)
                return ProtectionMode.FIRST_PROTECTED;
            if(protectionmode == ProtectionMode.SECOND)
                return ProtectionMode.SECOND_PROTECTED;
        } else
        {
            if(protectionmode == ProtectionMode.FIRST_PROTECTED)
                return ProtectionMode.FIRST;
            if(protectionmode == ProtectionMode.SECOND_PROTECTED)
                return ProtectionMode.SECOND;
        }
        return protectionmode;
    }

    public final boolean isEditable()
    {
        return isEnabled();
    }

    /** The mode shown for the given one, as translateOrientation. */
    public final ProtectionMode selectMode(ProtectionMode protectionmode)
    {
        return translateOrientation(protectionmode);
    }

    /** The view shows other than the plain standalone state while the terminal is one of a pair. */
    public final boolean isModified()
    {
        return isConnected();
    }

    /** The probe of the view's state: the role the terminal now plays in its protected pair. */
    public final wmt.common.framework.StateProbe getStateProbe()
    {
        return currentMode();
    }

    /** Hands the listener the current state, as fillState. */
    public final void setListener(Listener listener)
    {
        fillState(listener);
    }

    /** The view cannot be configured while the service is disabled. */
    public final boolean isLocked()
    {
        return !isEnabled();
    }

    public final String getTitleText()
    {
        // Title and subtitle are fixed localized texts, and getLabel and getDescription return the
        // same strings.
        return LocalizedText.primaryUnit.join(new String[0]);
    }

    public final String getSubtitleText()
    {
        return LocalizedText.secondaryUnit.join(new String[0]);
    }

    public final String getLabel()
    {
        return getTitleText();
    }

    public final String getDescription()
    {
        return getSubtitleText();
    }

    public final boolean isVisible()
    {
        return true;
    }

    public final boolean isSelectable()
    {
        return true;
    }

    public final wmt.common.framework.UnitType getDefaultPolicy()
    {
        // The default and fallback policies are both UNKNOWN.
        return wmt.common.framework.UnitType.UNKNOWN;
    }

    public final wmt.common.framework.UnitType getFallbackPolicy()
    {
        return wmt.common.framework.UnitType.UNKNOWN;
    }

    public static ValueSource2 createCountPublisher(Scope scope)
    {
        // Switches between the scope's object binding source, the wrapped publisher and a constant
        // false boolean.
        return new SwitchPublisher(ObjectBinding.createSource(scope), createWrappedPublisher(scope), CalendarFormatter.toBoolean(false));
    }

    static void notifyListeners(PortalPublisherService service)
    {
        // The text is built once and the same label is given to every registered listener.
        String s = service.buildStatusText();
        for(Object listener : service.listeners)
            ((wmt.common.framework.StatusListener)listener).setLabel(s);
    }

    static void pushState(PortalPublisherService service)
    {
        // Static access to the private pushState for other classes in the package.
        service.pushState();
    }
}
