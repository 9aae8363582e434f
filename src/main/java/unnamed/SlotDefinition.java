/*
 * Describes one slot's capacity as a map from port type to ConnectionSize under a channel name,
 * and chooses the operators that publish these values for a scope. The arithmetic methods (sum,
 * subtract, zero, setPortCount, div, filterTypes) never change the receiver; each returns a new
 * instance. The static block fills two registries that map a UnitType to a BridgeFactory: one for
 * the normal value and one for the maximum. createStrategyKey walks a context (a slot, a protected
 * pair or the terminal) to pick a factory from one of these maps and build a CompositeKey2. The
 * create* methods wrap operators in OperationScalar or FunctionPublisher sources for a given
 * Scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.LineRate;
import wmt.common.framework.UnitType;

public final class SlotDefinition implements Expression
{
  /**
   * Keys are PortType and values are ConnectionSize; an empty map is what isUnknown reports as
   * unknown.
   */
  final Map _options;
  final ChannelType2 _name;


  /**
   * Registry read through BindingSetFilter by createStrateyScalar; filled only in the static block
   * below.
   */
  private static Map _teminalTypeFactoryMap;
  /**
   * Same role as the map above, but read by createStrateyMaxScalar for the maximum value.
   */
  private static Map _teminalTypeMaxFactoryMap;
  static {
    _teminalTypeFactoryMap = new HashMap();
    _teminalTypeMaxFactoryMap = new HashMap();

    // A later put for the same UnitType overwrites the earlier one, so the order of the calls
    // below decides which factory wins.
    registerTypeFactory(_teminalTypeMaxFactoryMap,
                        ServiceChannelOperation.FACTORY,
                        UnitType.SERVICE_1, UnitType.SERVICE_2);

    registerTypeFactory(_teminalTypeFactoryMap,
                        ServiceChannelOperation.FACTORY,
                        UnitType.SERVICE_1, UnitType.SERVICE_2);

    registerTypeFactory(_teminalTypeFactoryMap, OperationPlanner.DEFAULT_FORMAT, UnitType.PLANNED);
    registerTypeFactory(_teminalTypeMaxFactoryMap, OperationPlanner.DEFAULT_FORMAT, UnitType.PLANNED);

    // The two-argument overload registers the same factory in both maps, each wrapped in its own
    // ToListWrapper.
    registerTypeFactory(PairedChannelOperation.factory, UnitType.PAIRED);

    registerTypeFactory(_teminalTypeFactoryMap, TdmOperationPublisher.FACTORY,
                        UnitType.ETHERNET_TDM, UnitType.ETHERNET_TDM_ALT);

    registerTypeFactory(_teminalTypeMaxFactoryMap, TdmOperationPublisher.FACTORY,
                        UnitType.ETHERNET_TDM, UnitType.ETHERNET_TDM_ALT);

    registerTypeFactory(_teminalTypeFactoryMap, EthernetSizeOperator.SERIALIZER,
                        UnitType.ETHERNET_TDM, UnitType.ETHERNET_TDM_WIDE);

    registerTypeFactory(_teminalTypeMaxFactoryMap, EthernetListOperator.ZERO_OP,
                        UnitType.ETHERNET_TDM, UnitType.ETHERNET_TDM_WIDE);

    // both for 'PORT_CONFIG'
    registerTypeFactory(_teminalTypeFactoryMap, PortConfigPublisher.defaultInstance,
                        UnitType.PORT_CONFIG);
    // Unlike most types, PORT_CONFIG gets a different factory in the max map than in the normal
    // map.
    registerTypeFactory(_teminalTypeMaxFactoryMap, EthernetPortBuilder.FACTORY,
                        UnitType.PORT_CONFIG);

    registerTypeFactory(portal.config.auxcard.AuxOperation.FACTORY,
                        UnitType.AUX_CARD);

    registerTypeFactory(AuxBandwidthOperation.factory,
                        UnitType.AUX_BANDWIDTH);
  }

  public SlotDefinition()
  {
    this(ChannelType2.UNMAPPED);
  }

  /**
   * If the same key appears more than once, the last pair wins. Unlike the List constructor, this
   * one keeps null sizes.
   */
  public SlotDefinition(final ChannelType2 name, Pair... data)
  {
    _options = new HashMap();
    _name = name;

    for(Pair pair : data)
      _options.put(pair._x, pair._y);
  }

  /**
   * Every element must be a Pair, or the cast throws; pairs with a null size are dropped.
   */
  public SlotDefinition(ChannelType2 name, List data)
  {
    _options = new HashMap();
    _name = name;
    for(Iterator it = data.iterator(); it.hasNext();)
    {
      Pair item;
      if((item = (Pair)it.next())._y != null)
        _options.put(item._x, item._y);
    }
  }

  /**
   * Keeps the name and only those filter types that def actually has. The ConnectionSize objects
   * are shared with def, not copied.
   */
  public SlotDefinition(SlotDefinition def, PortType... filter)
  {
    _options = new HashMap();
    _name = def._name;
    for(PortType type : filter)
    {
      if(def._options.containsKey(type))
        _options.put(type, def._options.get(type));
    }
  }

  public final boolean isUnknown()
  {
    return _options.isEmpty();
  }

  /**
   * Returns at the first match; an empty argument list gives false.
   */
  public final boolean supportsAny(PortType... types)
  {
    for(PortType type : types)
    {
      if(_options.containsKey(type))
        return true;
    }

    return false;
  }

  public final ConnectionSize getSize(PortType type)
  {
    return (ConnectionSize)_options.get(type);
  }

  /**
   * The argument order expresses a preference: the first type that has an entry wins, and null
   * means none matched.
   */
  public final ConnectionSize getSizeForTypes(PortType... types)
  {
    for(PortType type : types)
    {
      ConnectionSize result;
      if((result = (ConnectionSize)_options.get(type)) != null)
        return result;
    }

    return null;
  }

  public final ChannelType2 getName_2()
  {
    return _name;

  }

  /** The channel this slot's capacity belongs to, as getName_2. */
  public final ChannelType2 getChannelType()
  {
    return _name;
  }

  /** The key the slot's name is looked up under: its channel. */
  public final ChannelType2 getNameKey()
  {
    return _name;
  }

  /** The channel the slot's capacities are grouped by. */
  public final ChannelType2 getSlotName()
  {
    return _name;
  }

  public final boolean equals(Object rhs)
  {
    return ReflectionUtil.fieldsEqual(this, rhs);
  }

  public final int hashCode()
  {
    return ReflectionUtil.computeHashCode(this);
  }

  /**
   * Same as createStrateyScalar, but uses the max registry and passes true to BindingSetFilter.
   */
  public static ValueSource2 createStrateyMaxScalar(Scope scope)
  {
    return new OperationScalar(new StrategyKeyOperator(scope, Factories.create(scope),
                                                       SlotProtectionManager.getInstance(scope),
                                                       new BindingSetFilter(_teminalTypeMaxFactoryMap, true)));
  }


  /**
   * Only SERVICE_1 is mapped, so DppSource gets no factory for other unit types; the flag is false
   * here and true in createDppMax.
   */
  public static ValueSource2 createDppPorts(Scope scope)
  {
    DeltaOperatorFactory portFactory = new DeltaOperatorFactory();
    Map map;
    (map = new HashMap()).put(UnitType.SERVICE_1, portFactory);

    return new OperationScalar(new DppSource(scope,
                                             Factories.create(scope),
                                             SlotProtectionManager.getInstance(scope),
                                             map, false));
  }

  /**
   * Maps SERVICE_1 and PAIRED, each to its own factory instance.
   */
  public static ValueSource2 createDppMax(Scope scope)
  {
    ScopeOperatorFactory scopeFactory = new ScopeOperatorFactory();
    PortViewFactory portFactory = new PortViewFactory();
    Map map;
    (map = new HashMap()).put(UnitType.SERVICE_1, scopeFactory);
    map.put(UnitType.PAIRED, portFactory);

    return new OperationScalar(new DppSource(scope,
                                             Factories.create(scope),
                                             SlotProtectionManager.getInstance(scope),
                                             map, true));
  }

  private static void registerTypeFactory(BridgeFactory factory, UnitType... types)
  {
    registerTypeFactory(_teminalTypeFactoryMap, new ToListWrapper(factory), types);
    registerTypeFactory(_teminalTypeMaxFactoryMap, new ToListWrapper(factory), types);
  }

  /**
   * Overwrites any existing entry for each type.
   */
  private static void registerTypeFactory(Map map, BridgeFactory factory,  UnitType... types)
  {
    for (UnitType type : types)
      map.put(type, factory);
  }

  /**
   * The registry of the normal value, for the operations that SizeOperations builds.
   */
  static Map getTerminalTypeFactoryMap()
  {
    return _teminalTypeFactoryMap;
  }

  public static ValueSource2 createStrateyScalar(Scope scope)
  {
    return new OperationScalar(new StrategyKeyOperator(scope, Factories.create(scope),
                                                           SlotProtectionManager.getInstance(scope),
                                                           new BindingSetFilter(_teminalTypeFactoryMap, false)));
  }

/**
 * Creates the composite key that selects the value source for the context of the given scope.
 */
  static CompositeKey2 createStrategyKey(Scope scope, Factories factories, SlotProtectionManager protection, ConfigSource argMap)
  {
    // The scope is rebound to its own context id, and this rebuilt scope is the one passed to the
    // factories and to the recursive calls.
    scope = scope.forContext(scope.getContext().getId());

    ContextId context = scope.getContext().getId();

    final Map argumentFactories = argMap.getSettings();

    ProtectionInfo state = protection.getProtectionInfo2(context);

    // For a slot: an empty source gives an empty key. A present unit that is not EMPTY and has a
    // factory in argMap's settings gets a key from that factory. Anything else also falls back to
    // empty.
    if(context.isSlot())
    {
      final PortState portState = factories.getColumn(context);
      final UnitType unitType = portState.getUnitType();
      if(portState.getSource() == null || portState.getSource().isEmpty())
        return makeEmpty(scope, argMap);

      BridgeFactory trigger;
      if (portState.isPresent()
          && unitType != UnitType.EMPTY
          && (trigger = (BridgeFactory) argumentFactories.get(unitType)) != null)
      {
        return new CompositeKey2(trigger.create(scope), scope.getContext().getId(), unitType, argMap);
      }

      return makeEmpty(scope, argMap);
    }
    else  // not a slot
    {
      // For an ETH_PAIR whose two slots are both PORT_CONFIG, the PORT_CONFIG factory is used with
      // a wrapped scope. If argMap has no such factory, control skips the other branches and ends
      // at makeEmpty.
      if (isBothPresentEth(state, factories))
      {
        BridgeFactory trigger;
        if ((trigger = (BridgeFactory) argumentFactories.get(UnitType.PORT_CONFIG)) != null)
          return new CompositeKey2(trigger.create(scope.withWrapper()), scope.getContext().getId(), UnitType.PORT_CONFIG, argMap);
      }
      else if(state.isEnabled())
      {
        // An enabled protection builds one key for the second context and one for the third, then
        // combines their sources through ResultOperation under the protection plan; the combined
        // key carries no unit type.
        CompositeKey2 key1 =
          createStrategyKey(scope.forContext(state.getSecondKey()), factories, protection, argMap);

        CompositeKey2 key2 =
          createStrategyKey(scope.forContext(state.getThirdKey()), factories, protection, argMap);

        return new CompositeKey2(new ResultOperation(scope, state.getPlan(), key1.source, key2.source, argMap),
                                                                 scope.getContext().getId(), null, key1, key2, argMap);
      }
      else if(context == ContextId.terminal)
      {
        // The terminal context gets its key from the AUX_BANDWIDTH factory, and the key is
        // labelled with ContextId.idu instead of the terminal id.
        final BridgeFactory trigger  = (BridgeFactory) argumentFactories.get(UnitType.AUX_BANDWIDTH);

        return new CompositeKey2(trigger.create(scope),
                                 ContextId.idu,
                                 UnitType.AUX_BANDWIDTH, argMap);
      }
    }

    return makeEmpty(scope, argMap);
  }

  /**
   * True only when the plan is ETH_PAIR and there are exactly two items, each a slot that is
   * present with primary type PORT_CONFIG. An empty item list fails the size check.
   */
  public static boolean isBothPresentEth(ProtectionInfo state, Factories factories)
  {
    if(state.getPlan() != ProtectionType.ETH_PAIR)
      return false;

    List _items = state.getItems();
    for(Iterator it = _items.iterator(); it.hasNext();)
    {
      ContextId id;
      if(!(id = (ContextId)it.next()).isSlot())
        return false;

      PortState column;
      if(!(column = factories.getColumn(id)).isPresent() || column.getPrimaryType() != UnitType.PORT_CONFIG)
        return false;
    }

    return (_items.size() == 2);
  }

  /**
   * The empty key uses argMap's descriptor as its source and EMPTY as its unit type.
   */
  private static CompositeKey2 makeEmpty(Scope scope, ConfigSource argMap)
  {
    return new CompositeKey2(argMap.getDescriptor(), scope.getContext().getId(), UnitType.EMPTY, argMap);
  }

  /**
   * The first listed type that has a size decides the result. A missing type and a size with zero
   * ports both give 0.
   */
  public final int getPortCount(PortType... types)
  {
    for(PortType type : types)
    {
      ConnectionSize size = (ConnectionSize) _options.get(type);
      if(size != null)
        return size.getPortCount();
    }

    return 0;
  }

  public final int getLimitedPortCount(PortType... types)
  {
    for(PortType type : types)
    {
      ConnectionSize size = (ConnectionSize) _options.get(type);
      if(size != null)
        return size.getPortLimitedCount();
    }

    return 0;
  }

  /**
   * Types on both sides are merged with ConnectionSize.sum; types on only one side are copied as
   * they are. For example, {tdm:A, ethernet:B} plus {ethernet:C, aux:D} gives {tdm:A,
   * ethernet:B.sum(C), aux:D}. The result is always named UNMAPPED.
   */
  public final SlotDefinition sum(SlotDefinition rhs)
  {
    List list = new ArrayList();
    Iterator it = _options.keySet().iterator();
    do
    {
      if(!it.hasNext())
        break;
      PortType type;
      if(rhs._options.containsKey(type= (PortType)it.next()))
      {
        ConnectionSize sizeRhs = (ConnectionSize) rhs._options.get(type);
        ConnectionSize sizeLhs = (ConnectionSize) _options.get(type);
        list.add(Pair.create(type, sizeLhs.sum(sizeRhs)));
      }
    } while(true);

    addExclusive(rhs._options, _options, list);
    addExclusive(_options, rhs._options, list);

    // create map from list
    return new SlotDefinition(ChannelType2.UNMAPPED, (Pair[])list.toArray(new Pair[0]));
  }

  /**
   * Appends the entries of src whose type is absent from exclude, sharing the size objects.
   */
  private static void addExclusive(Map src, Map exclude, List pairs)
  {
    PortType type;
    for(Iterator it = src.keySet().iterator(); it.hasNext();)
      if(!exclude.containsKey(type= (PortType)it.next()))
        pairs.add(Pair.create(type, src.get(type)));
  }

  /**
   * For each type, the demand defaults to 0 when backplaneDemand lacks it. The port count is
   * lowered by that demand with a floor of 0, and subtractMaxBackplane then gets the same demand.
   * For example, 8 ports with demand 3 gives setPorts(5); demand 10 gives setPorts(0). Demand for
   * types this definition lacks is ignored.
   */
  public final SlotDefinition subtract(ChannelType2 name, Map backplaneDemand)
  {
    List list = new ArrayList();
    PortType ct;
    ConnectionSize size;
    int backplane;
    // The for-update clause adds the pair after the body has set ct, size and backplane, so each
    // type is added exactly once.
    for(Iterator it = _options.keySet().iterator(); it.hasNext(); list.add(Pair.create(ct, size.setPorts(Math.max(0, size.getPortCount() - backplane)).subtractMaxBackplane(backplane))))
    {
      ct = (PortType)it.next();
      size = (ConnectionSize) _options.get(ct);
      backplane = ((Integer) CollectionUtils.getOrDefault(backplaneDemand, ct, ValueHolder3.boxInt(0))).intValue();
    }

    return new SlotDefinition(name, (Pair[])list.toArray(new Pair[0]));
  }

  /**
   * Keeps every type but sets its port count to 0, under the given name.
   */
  public final SlotDefinition zero(ChannelType2 channelType)
  {
    List list = new ArrayList();
    PortType type;
    for(Iterator it = _options.keySet().iterator(); it.hasNext(); list.add(Pair.create(type, ((ConnectionSize) _options.get(type)).setPorts(0))))
      type = (PortType)it.next();

    return new SlotDefinition(channelType, (Pair[])list.toArray(new Pair[0]));
  }

  /**
   * Looks up the definition by the circuit's sub-connectable name and its circuit type's port
   * types.
   */
  public static SlotDefinition getFor(CircuitKey key, List list)
  {
    PortType supportedTypes[] = key.getCircuitType().getPortTypes();
    return getFor(list, key.getSubConnectable(), supportedTypes);
  }

  public static ConnectionSize getSizeFor(CircuitKey key, List list, PortType type)
  {
    return getSize(type, getFor(key, list));
  }

  private static ConnectionSize getSize(PortType type, SlotDefinition def)
  {
    return def != null ? def.getSize(type) : null;
  }

  public static ConnectionSize getSizeFor(List list, ChannelType2 name, PortType type)
  {
    return getSize(type, getFor(list, name, type));
  }

  /**
   * Returns the first element with an equal name that supports any of the types. A null list gives
   * null. The name must not be null, and every element must be a SlotDefinition.
   */
  public static SlotDefinition getFor(List list, ChannelType2 name, PortType... supportedTypes)
  {
    if(list != null)
    {
      for(Iterator it = list.iterator(); it.hasNext();)
      {
        SlotDefinition def;
        if(name.equals((def = (SlotDefinition)it.next()).getName_2()) && def.supportsAny(supportedTypes))
          return def;
      }

    }
    return null;
  }

  public final int getPortCount(CircuitKey circuit)
  {
    return getPortCount(circuit.getCircuitType().getPortTypes());
  }

  public final int getLimitedPortCount(CircuitKey circuit)
  {
    return getLimitedPortCount(circuit.getCircuitType().getPortTypes());
  }

  /**
   * Returns a new list, so changing it does not touch this definition.
   */
  public final List getConnectionTypes()
  {
    return new ArrayList(_options.keySet());
  }

  public final SlotDefinition filterTypes(PortType types[])
  {
    return new SlotDefinition(this, types);
  }

  /**
   * Skips types whose size has no unit; UnitRef.NONE means none of the types had one.
   */
  public final LineRate getUnitForType(PortType... protocols)
  {
    for (PortType type: protocols)
    {
      ConnectionSize channel;
      if ((channel = (ConnectionSize) _options.get(type)) != null
          && channel.getUnit() != null)
        return channel.getUnit();
    }

    return LineRate.NONE;
  }

  /**
   * The checks run in priority order: tdm plus ethernet beats either alone, and aux is reported
   * only when neither is present. Wayside is never reported.
   */
  public final PortKind getSupportedTypes()
  {
    if(_options.containsKey(PortType.tdm) && _options.containsKey(PortType.ethernet))
      return PortKind.ethernetAndTdm;
    if(_options.containsKey(PortType.tdm))
      return PortKind.tdm;
    if(_options.containsKey(PortType.ethernet))
      return PortKind.ethernet;
    if(_options.containsKey(PortType.aux))
      return PortKind.aux;
    else
      return PortKind.none;
  }

  /**
   * An aux selection looks only at aux, so a tdm-only definition gives none here.
   */
  public final PortKind getSupportedTypes(InterfaceType selection)
  {
    if(selection == InterfaceType.aux)
      return _options.containsKey(PortType.aux) ? PortKind.aux : PortKind.none;
    else
      return getSupportedTypes();
  }

  public final String toString()
  {
    return (new StringBuffer()).append(_name).append(": ").append(_options).toString();
  }

  /**
   * The TreeSet needs mutually comparable types. Types that are listed but absent are ignored, and
   * the result goes through the List constructor, which drops null sizes.
   */
  public final SlotDefinition setPortCount(int count, PortType types[])
  {
    List list = new ArrayList();
    Set set = new TreeSet(Arrays.asList(types));
    for(Iterator it = _options.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry entry;
      if(set.contains((entry = (Map.Entry)it.next()).getKey()))
      {
        list.add(Pair.create(entry.getKey(), ((ConnectionSize)entry.getValue()).setPorts(count)));
        continue;
      }

      list.add(Pair.create(entry.getKey(), entry.getValue()));
    }

    return new SlotDefinition(_name, list);
  }

  /**
   * Integer division truncates: 10 ports with speedDiv 4 gives 2. A speedDiv of 0 throws
   * ArithmeticException once any listed type is present.
   */
  public final SlotDefinition div(int speedDiv, PortType... ports)
  {
    List list = new ArrayList();
    Set set = new HashSet(Arrays.asList(ports));
    for(Iterator it = _options.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry entry1;
      ConnectionSize size = (ConnectionSize)(entry1 = (Map.Entry)it.next()).getValue();
      if(set.contains(entry1.getKey()))
        list.add(Pair.create(entry1.getKey(), size.setPorts(size.getPortCount() / speedDiv)));
      else
        list.add(Pair.create(entry1.getKey(), size));
    }

    return new SlotDefinition(_name, list);
  }

  /**
   * Groups ethernet and tdm into one definition. Wayside gets its own definition only if its size
   * has a positive bps. Each aux type also gets its own. A definition with none of these types
   * gives an empty list.
   */
  public final List splitByConnectableType()
  {
    ArrayList list = new ArrayList();
    // ethernet && tdm ports
    if(supportsAny(new PortType[] {
       PortType.ethernet, PortType.tdm
    }))
      list.add(new SlotDefinition(this, new PortType[] {
      PortType.ethernet, PortType.tdm
    }));
    // wayside port
    if(supportsAny(new PortType[] {
       PortType.wayside
    }) && getSize(PortType.wayside).getSizeBps() > 0L)
      list.add(new SlotDefinition(this, new PortType[] {
      PortType.wayside
    }));
    PortType auxTypes[] = new PortType[] {
      PortType.aux
    };
    int length = auxTypes.length;
    for(int i = 0; i < length; i++)
    {
      PortType portType;
      if(supportsAny(new PortType[] {
         portType = auxTypes[i]
      }))
        list.add(new SlotDefinition(this, new PortType[] {
        portType
      }));
    }

    return list;
  }

  public static ValueSource2 createLimitToBackplaneSize(Scope scope, SlotDefinition value0)
  {
    // Wraps the fixed definition in a ConstantValue so it can share the source-based overload.
    return createLimitToBackplaneSize(scope, new ConstantValue(value0, (byte) 0));
  }

  public static ValueSource2 createLimitToBackplaneSize(Scope scope, ValueSource2 configuration)
  {
    ValueSource2 source;
    // The capacity source is created once and given both to the resolver and to the publisher,
    // next to the configuration.
    return new FunctionPublisher(new PortOptionsResolver(configuration, source = SynchChannels.capacityKey(scope)), source, configuration);
  }

  public static ValueSource2 createRingMaxSize(Scope scope)
  {
    SensorStreams facade = SensorStreams.forContext(scope);
    ValueSource2 source;
    source = facade.getMaxPorts();
    // The publisher takes its value from the first entry fetched from the context's max-ports
    // source.
    return new FunctionPublisher(new FirstValueFetcher(source), source);
  }
}
