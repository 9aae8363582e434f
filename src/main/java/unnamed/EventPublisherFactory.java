package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.MinimumSizeTable;
import portal.publishers.ScalarStrategy;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.DisplayOption;
import wmt.common.framework.EventOID;

public final
class EventPublisherFactory
{
    private final ValueSource2 publisher;
    static final Map OID_MAP;

    public EventPublisherFactory (final Scope scope)
    {
        super();
        publisher = createFilteredPublisher (scope);
    }

    public static
    ValueSource2 createFilteredPublisher (final Scope scope)
    {
        final ValueSource2 derivedPublisher;
        final FunctionPublisher functionPublisher;
        return new ScalarStrategy (
            functionPublisher = new FunctionPublisher (
            new ElementFactory (
            scope,
            derivedPublisher = PublisherFactory2.createDerivedPublisher (scope.unwrapScope())),
            derivedPublisher));
    }

    public static
    ValueSource2 createBufferedPublisher (final Scope scope)
    {
        final AllActiveAlarmsModel allActiveAlarmsModel;
        return new ConvertedValue (
            new MinimumSizeTable (allActiveAlarmsModel = new AllActiveAlarmsModel (scope)),
            new MaxSeverityReducer (allActiveAlarmsModel, AllActiveAlarmsModel.SEVERITY));
    }

    public final
    ValueSource2 getPublisher()
    {
        return publisher;
    }

    public static
    ValueSource2 createGatedPublisher (final Scope scope)
    {
        if (scope.getContext().getSession().isOffline())
        {
            return new ConstantValue (new ArrayList(), (byte) 0);
        }
        final ActiveAlarmsTable activeAlarmsTable;
        return wrapConfig (activeAlarmsTable = new ActiveAlarmsTable (scope, (byte) 0));
    }

    public static
    ValueSource2 createLocalPublisher (final Scope scope)
    {
        final AllActiveAlarmsModel allActiveAlarmsModel;
        return wrapConfig (allActiveAlarmsModel = new AllActiveAlarmsModel (scope.withFramework (ContextId.terminal)));
    }

    private static
    ValueSource2 wrapConfig (final Table config)
    {
        return new FunctionPublisher (
            new EventCollector (config),
            config);
    }

    static
    {
        (OID_MAP = new HashMap()).put (new EventOID ("7.3.1.5.3"), DisplayOption.DEFAULT);
        final DisplayOption option = DisplayOption.DEFAULT;
        final boolean prefixFlags[] = { true, false };
        for (int length = prefixFlags.length, i = 0; i < length; ++ i)
        {
            final boolean prefixFlag = prefixFlags[i];
            final String fixedIndices[];
            for (int length2 = (fixedIndices = new String[] { ".1.7", ".1.12", ".1.16", ".1.4", ".1.10", ".1.3", ".1.5" }).length, j = 0; j < length2; ++ j)
            {
                OID_MAP.put (new EventOID (EventOID.makePrefix (prefixFlag, fixedIndices[j]) + ".3"), option);
            }
        }
        final EventOID[] array2;
        for (int length4 = (array2 = EventOID.createRange ("7.4.1.13", ".3", 1, 3)).length, l = 0; l < length4; ++ l)
        {
            OID_MAP.put (array2[l], option);
        }
        OID_MAP.put (new EventOID ("7.3.1.2.4"), option);
        OID_MAP.put (new EventOID ("7.3.1.6.3"), option);
        OID_MAP.put (new EventOID ("7.4.1.2.4"), option);
        OID_MAP.put (new EventOID ("7.3.1.14.3"), option);
    }
}
