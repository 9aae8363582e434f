/*
 * Holds the unit's slot protection pairings and the rules for changing them. Each pairing is named
 * by an id (its first key) and has two children (its second and third keys), which may be slots or
 * further pairings, so pairings nest. slotMap forwards rows of the terminal's protection MIB table
 * into named columns. protectionMap republishes them, bound to the unit source through
 * ConnectionRefresher, and every lookup wraps a fresh copy of that map in a ProtectionInfoMap.
 * Edits rewire the enclosing pairing inside one TransactionManager transaction, and the static
 * create methods wrap a manager into value sources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.BindingSupport;
import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.ForwardingSink;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue;
import portal.publishers.PublishedValue2;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.RuleType;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.ProtectionType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class SlotProtectionManager implements ProtectionModel, PublishedValue2 {
    /**
     * Besides forwarding rows, it carries the visibility and error state, and it collects the
     * errors that removeInvalidPairings adds.
     */
    TableView slotMap;
    /**
     * Its value is a Map from ContextId to ProtectionInfo.
     */
    final PublishedValue protectionMap;
    public static final ObjectDef protectionPropertyKey;
    public static final ObjectDef slotPropertyKey;
    public static final ObjectDef stateKey;
    public static final ObjectDef typeKey;
    public static final Column protContextKey;
    public static final Column nameKey;
    public static final Column descriptionKey;
    public static final Column typeNameKey;
    public static final ObjectDef slotKey;
    private static ObjectDef[] protectionKeys;
    private static final ScopeKey instanceCache;
    private static final ScopeKey protectionInfoCache;
    private static final ScopeKey childCache;
    private final ComponentSource unitSource;
    /**
     * Built once in the constructor; getChanges returns this same instance.
     */
    private final ValueSource2 changeSource;

    /**
     * Queries the protection columns in the terminal's framework scope, whatever scope was passed
     * in. An ObjectBinding over that scope becomes the unit source.
     */
    private SlotProtectionManager(Scope scope) {
        this(scope.withFramework(ContextId.terminal).queryList(protectionKeys)
                , new ObjectBinding(scope));
    }

    private SlotProtectionManager(TableView slotTable, ComponentSource unitSource) {
        this.unitSource = unitSource;
        ObjectDef[] keys = protectionKeys;
        ForwardingSink sink = buildSlotMap(slotTable);
        ArrayList columns = new ArrayList(Arrays.asList(keys));
        columns.addAll(Arrays.asList(new Column[]{protContextKey, typeNameKey, nameKey, descriptionKey}));
        // slotMap must be assigned before the bindArray call, because it is one of the two
        // observables bound there.
        this.slotMap = sink;
        this.protectionMap = new BindingSupport();
        this.protectionMap.bindArray(new Observable[]{this.unitSource, this.slotMap}, new ConnectionRefresher(this));
        this.changeSource = new FunctionPublisher(new ActiveEntryFilter(this), this);
    }

    public static ForwardingSink createSlotMap(Scope scope) {
        return buildSlotMap(scope.rootScope().queryList(protectionKeys));
    }

    /**
     * Exposes four protection MIB columns under the named Columns. ContextId.invalid is the
     * converter default for primary and secondary, and ProtectionType.DEFAULT for the type.
     */
    private static ForwardingSink buildSlotMap(TableView table) {
        ForwardingSink sink = new ForwardingSink(table);
        sink.bind(protContextKey, MibDefinitions.protConfigPathContext, new DefaultConverter());
        sink.bind(typeNameKey, MibDefinitions.protConfigProtectionType, ProtectionType.DEFAULT);
        sink.bind(nameKey, MibDefinitions.protConfigPrimaryContext, new DefaultConverter(ContextId.invalid));
        sink.bind(descriptionKey, MibDefinitions.protConfigSecondaryContext, new DefaultConverter(ContextId.invalid));
        return sink;
    }

    /**
     * Shallow copy: later changes to the published map do not reach it, but the ProtectionInfo
     * values are shared.
     */
    private HashMap copyProtectionMap() {
        return new HashMap((Map)this.protectionMap.getValue());
    }

    /**
     * Takes the first unused pairing id for the type, makes first and second its children, and
     * returns that id. It returns null with nothing changed when every id of the type is taken. If
     * a child already sits in an enabled pairing, that parent gets the new id in the child's
     * place. With P as (A, B), adding X over (A, C) leaves P as (X, B) and X as (A, C).
     */
    public final ContextId addProtection(ContextId first, ContextId second, ProtectionType type) {
        ContextValidator.requireNonNull(first, second);
        // first protection id of this type that is not in use yet
        ContextId freeId = null;
        ContextId[] candidates = ContextId.valuesFor(type);
        for (int index = 0; index < candidates.length; index++) {
            ContextId candidate = candidates[index];
            if (!this.getProtectionInfo2(candidate).isEnabled()) {
                freeId = candidate;
                break;
            }
        }
        if (type == ProtectionType.NONE) {
            throw new IllegalArgumentException("Protection type " + type + " is not allowed!");
        }
        // Only a unit whose source reports isProtected may take pairings of a type that is not
        // plugin-supported.
        if (!this.unitSource.isProtected() && !type.isPluginSupported()) {
            throw new IllegalStateException("Protection type " + type + " is not allowed! unit does not support plug-in protection");
        }

        // Rejects two children that already share an enabled parent, compared by that parent's id.
        ProtectionInfo secondInfo = this.getProtectionInfoByChild2(second);
        ProtectionInfo firstInfo = this.getProtectionInfoByChild2(first);
        if (secondInfo.isEnabled() && firstInfo.isEnabled() && secondInfo.getFirstKey() == firstInfo.getFirstKey()) {
            throw new IllegalArgumentException("Child already used in protection is not allowed!");
        }

        if (freeId != null) {
            ProtectionInfo protection = this.getProtectionInfo2(freeId);
            ContextId protectionId = protection.getFirstKey();
            // The parent rewiring and the new pairing are written inside one transaction, which
            // finally closes even when a write throws.
            TransactionManager.beginTransaction();

            try {
                ProtectionInfo firstParent = this.getProtectionInfoByChild2(first);
                if (firstParent.isEnabled()) {
                    firstParent.assignRings(selectReplacement(first, firstParent.getSecondKey(), protectionId), selectReplacement(first, firstParent.getThirdKey(), protectionId), firstParent.getPlan().getSwitchPlan());
                }

                ProtectionInfo secondParent = this.getProtectionInfoByChild2(second);
                if (secondParent.isEnabled()) {
                    secondParent.assignRings(selectReplacement(second, secondParent.getSecondKey(), protectionId), selectReplacement(second, secondParent.getThirdKey(), protectionId), secondParent.getPlan().getSwitchPlan());
                }

                protection.assignRings(first, second, type);
                protection.setLowerLimit(IntHolder.ZERO);
                protection.setUpperLimit(IntHolder.ZERO);
            } finally {
                TransactionManager.endTransaction();
            }
        }

        return freeId;
    }

    /**
     * Each call copies the published map, so the result reflects the map at call time.
     */
    public final ProtectionInfo getProtectionInfo2(ContextId contextId) {
        return (ProtectionInfo)(new ProtectionInfoMap(this.copyProtectionMap())).getProtectionInfo(contextId);
    }

    public final ProtectionInfo getProtectionInfoByChild2(ContextId contextId) {
        return (ProtectionInfo)(new ProtectionInfoMap(this.copyProtectionMap())).getProtectionInfoByChild(contextId);
    }

    public final ValueSource2 getChanges() {
        return this.changeSource;
    }

    /**
     * Swaps in replacement only where current is the replaced child: (A, A, X) gives X, and (A, B,
     * X) keeps B.
     */
    private static ContextId selectReplacement(ContextId replaced, ContextId current, ContextId replacement) {
        return replaced == current ? replacement : current;
    }

    /**
     * Plan of the unit-level pairing prot0, reported as NONE unless it is plugin-supported.
     */
    public final ProtectionType getProtectionType() {
        ProtectionType type = this.getProtectionInfo2(ContextId.prot0).getPlan();
        return type.isPluginSupported()?type:ProtectionType.NONE;
    }

    public final void setProtectionType(ProtectionType type) {
        ContextValidator.requireTrue(type == ProtectionType.NONE || type == ProtectionType.REVERTIVE || type == ProtectionType.NON_REVERTIVE || type == ProtectionType.MANUAL, LocalizedText.traffic.join(new String[0]) + " " + type + "!");
        this.getProtectionInfo2(ContextId.prot0).setProtection(type);
    }

    /**
     * Reads the live map, not a copy, and keeps only enabled pairings whose plan is not
     * plugin-supported. The TreeSet orders them by ProtectionInfoComparator and keeps one of any
     * two it compares equal.
     */
    public final Collection getProtectedPairs() {
        Map pairs = (Map)this.protectionMap.getValue();
        TreeSet result = new TreeSet(new ProtectionInfoComparator());
        Iterator iterator = pairs.keySet().iterator();

        while(true) {
            ProtectionInfo info;
            do {
                if(!iterator.hasNext()) {
                    return result;
                }

                ContextId key = (ContextId)iterator.next();
                info = (ProtectionInfo)pairs.get(key);
            } while(!info.isEnabled());

            if(!info.getPlan().isPluginSupported()) {
                result.add(info);
            }
        }
    }

    /**
     * Dissolves an enabled pairing and hands its second key to the enclosing pairing in its place.
     * With P as (A, X) and X as (B, C), removing X leaves P as (A, B), so C is no longer under P.
     * A pairing that is not enabled throws.
     */
    public final void removePairing(ContextId contextId) {
        ProtectionInfo info = this.getProtectionInfo2(contextId);
        if(!info.isEnabled()) {
            throw new IllegalArgumentException("Attempting to remove non-existent pairing " + contextId);
        } else {
            TransactionManager.beginTransaction();

            try {
                // The parent is found by the pairing's own id, since that id is what the parent
                // lists as a child.
                ProtectionInfo parent = this.getProtectionInfoByChild2(info.getFirstKey());
                if(parent.isEnabled()) {
                    parent.assignRings(selectReplacement(info.getFirstKey(), parent.getSecondKey(), info.getSecondKey()), selectReplacement(info.getFirstKey(), parent.getThirdKey(), info.getSecondKey()), parent.getPlan());
                }
                info.reset();
            } finally {
                TransactionManager.endTransaction();
            }

        }
    }

    /**
     * Listeners follow protectionMap, while isVisible and getState below come from slotMap.
     */
    public final void attach(Refreshable3 listener) {
        this.protectionMap.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        this.protectionMap.detach(listener);
    }

    public final boolean isActive() {
        return this.protectionMap.isActive();
    }

    public final boolean isEditable() {
        return this.protectionMap.isEditable();
    }

    public final boolean isVisible() {
        return this.slotMap.isVisible();
    }

    public final ErrorList getState() {
        return this.slotMap.getState();
    }

    /**
     * Feeds the scope's manager to DerivedValueFunction and passes the publisher to executeWith
     * under protectionInfoCache. createParentSource does the same with LookupFunction2 under
     * childCache.
     */
    public static ValueSource2 createChildSource(Scope scope) {
        SlotProtectionManager manager = getInstance(scope);
        return (ValueSource2)scope.executeWith(new FunctionPublisher(new DerivedValueFunction(manager, scope), manager), protectionInfoCache);
    }

    public static ValueSource2 createParentSource(Scope scope) {
        SlotProtectionManager manager = getInstance(scope);
        return (ValueSource2)scope.executeWith(new FunctionPublisher(new LookupFunction2(manager, scope), manager), childCache);
    }

    public static ValueSource2 createPairSource(Scope scope) {
        SlotProtectionManager manager = getInstance(scope);
        return new FunctionPublisher(new LookupValueFunction(manager, scope), manager);
    }

    /**
     * Moves to the terminal framework scope first, so every scope of one terminal hands
     * executeWith the same scope and instanceCache. A new manager is built on each call, and the
     * returned one is whatever executeWith yields.
     */
    public static SlotProtectionManager getInstance(Scope scope) {
        Scope scope1 = scope.withFramework(ContextId.terminal);
        return (SlotProtectionManager)scope1.executeWith(new SlotProtectionManager(scope1), instanceCache);
    }

    /**
     * Gathers the slots under a context depth-first, second child before third. A slot adds
     * itself, an enabled pairing adds its children's slots, and anything else adds nothing. With X
     * as (A, Y) and Y as (B, C), collecting X gives [A, B, C].
     */
    public static List collectProtectedSlots(SlotProtectionManager manager, ContextId contextId) {
        ArrayList slots = new ArrayList();
        if(contextId.isSlot()) {
            slots.add(contextId);
        }

        if(contextId.isRingOrProtection()) {
            ProtectionInfo info = manager.getProtectionInfo2(contextId);
            if(info.isEnabled()) {
                slots.addAll(collectProtectedSlots(manager, info.getSecondKey()));
                slots.addAll(collectProtectedSlots(manager, info.getThirdKey()));
            }
        }

        return slots;
    }

    /**
     * Climbs from a slot or protection context through the pairings that hold it. An unpaired
     * context yields an UNMAPPED filter on itself. Under a cascaded pairing, the filter takes the
     * context resolved for that pairing's id, with ETH_TDM_AUX_WAYSIDE for its second key and the
     * ALT type otherwise. A context that is neither a slot nor a protection ends the climb,
     * UNMAPPED.
     */
    public final CircuitFilter getSlotInfo(ContextId contextId) {
        while(contextId.isSlot() || contextId.isProt()) {
            ProtectionInfo info = this.getProtectionInfoByChild2(contextId);
            if(!info.isEnabled()) {
                return new CircuitFilter(contextId, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED);
            }

            ProtectionType plan = info.getPlan();
            if(plan.isCascaded()) {
                CircuitFilter parentFilter = this.getSlotInfo(info.getFirstKey());
                ChannelType2 channelType = info.getSecondKey() == contextId ? ChannelType2.ETH_TDM_AUX_WAYSIDE : ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT;
                return new CircuitFilter(parentFilter.getContextId(), InterfaceType.ethernetAndTdm, channelType);
            }

            contextId = info.getFirstKey();
        }

        return new CircuitFilter(contextId, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED);
    }

    /**
     * Climbs through enclosing pairings and returns the first context that is not a child of an
     * enabled pairing. It returns ContextId.terminal instead on reaching an IDU or terminal
     * context, or a slot whose plan in factories is plugin-supported.
     */
    public final ContextId findUnprotectedAncestor(ContextId contextId, Factories factories) {
        while(!contextId.isSlot() || !factories.lookup(contextId).getPlan().isPluginSupported()) {
            if(contextId.isIduOrTerminal()) {
                return ContextId.terminal;
            }

            ProtectionInfo info = this.getProtectionInfoByChild2(contextId);
            if(!info.isEnabled()) {
                return contextId;
            }

            contextId = info.getFirstKey();
        }

        return ContextId.terminal;
    }

    /**
     * True only when contextId lies strictly under a ring or protection pairing, found directly
     * among its children or by recursing into both. A null or non-pairing ancestor, or one equal
     * to contextId, gives false.
     */
    public final boolean isAncestor(ContextId ancestor, ContextId contextId) {
        if(ancestor != null && ancestor.isRingOrProtection()) {
            if(ancestor == contextId) {
                return false;
            } else {
                ProtectionInfo info = this.getProtectionInfo2(ancestor);
                if(info.getSecondKey() != contextId && info.getThirdKey() != contextId) {
                    return this.isAncestor(info.getSecondKey(), contextId) || this.isAncestor(info.getThirdKey(), contextId);
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public static ValueSource2 createRootSource(Scope scope) {
        SlotProtectionManager manager = getInstance(scope);
        return new FunctionPublisher(new PairListFunction(manager, scope), manager);
    }

    public final String getDescription() {
        return "Slot Protection : " + this.protectionMap.getRawValue();
    }

    public final Object[] getChildren() {
        return this.protectionMap.getChildren();
    }

    public static ValueSource2 createProtectedSource(Scope scope) {
        ValueSource2 rootSource = createRootSource(scope);
        Factories factories = Factories.create(scope);
        return new FunctionPublisher(new AllMatchFunction(rootSource, factories), factories, rootSource);
    }

    /**
     * Builds a separate manager directly rather than through getInstance, and wraps it in a
     * ReversibleOperation.
     */
    public static ValueSource2 createManager(Scope scope) {
        SlotProtectionManager manager = new SlotProtectionManager(scope);
        return new OperationScalar(new ReversibleOperation(manager));
    }

    public static ValueSource2 createFilteredSource(Scope scope, boolean flag) {
        ValueSource2 rootSource = createRootSource(scope);
        return new FunctionPublisher(new IndexedElementFunction(rootSource, flag), rootSource);
    }

    public static ValueSource2 createUnitSource(Scope scope) {
        SlotProtectionManager manager = getInstance(scope);
        return new FunctionPublisher(new ValueResolver2(manager, scope), manager);
    }

    // Removes pairings that do not fit the unit's protection mode, one per pass, until all remaining ones are consistent.
    static void removeInvalidPairings(SlotProtectionManager manager, Map pairs) {
        // The whole sweep, including each removePairing, runs in one transaction. The early return
        // for a non-editable map still ends it through finally.
        TransactionManager.beginTransaction();
        try {
            if (!manager.protectionMap.isEditable()) {
                return;
            }
            // Read once before any removal, it decides which rules apply to every pairing in the
            // sweep.
            boolean pluginProtected = manager.getProtectionInfo2(ContextId.prot0).getPlan().isPluginSupported();
            boolean removed;
            do {
                removed = false;
                // Rebuilt on each pass, it holds the children of pairings already accepted in this
                // pass and is passed to validate.
                TreeSet usedChildren = new TreeSet();
                for (ContextId key : (Set<ContextId>) pairs.keySet()) {
                    ProtectionInfo info = manager.getProtectionInfo2(key);
                    boolean valid;
                    if (info.isEnabled()) {
                        ContextId parent = info.getFirstKey();
                        // A non-plugin pairing on a plugin-protected unit is dropped, as is a
                        // plugin pairing whose id is not prot0. Both add an error to slotMap
                        // naming that id.
                        if (pluginProtected && !info.getPlan().isPluginSupported()) {
                            manager.slotMap.addError(Messages.nonPluginProtection.join(new String[0]) + " " + parent
                                    + LocalizedText.pairingRemoved.join(new String[0]));
                            valid = false;
                        } else if (parent != ContextId.prot0 && info.getPlan().isPluginSupported()) {
                            manager.slotMap.addError(Messages.pluginProtectionOutsideUnit.join(new String[0]) + " " + parent
                                    + LocalizedText.pairingRemoved.join(new String[0]));
                            valid = false;
                        } else if (!pluginProtected && (!info.validate(true, usedChildren, pairs, manager.slotMap)
                                || !info.validate(false, usedChildren, pairs, manager.slotMap))) {
                            valid = false;
                        } else {
                            valid = true;
                        }
                    } else {
                        valid = true;
                    }
                    // After a removal the scan restarts, because removePairing rewires the parent
                    // pairing. The removed pairing is disabled on the next pass and counts as
                    // valid, so each pass either removes one pairing or ends the loop.
                    if (!valid) {
                        manager.removePairing(key);
                        removed = true;
                        break;
                    }
                    // Only enabled pairings that passed record their children.
                    if (info.isEnabled()) {
                        usedChildren.add(info.getSecondKey());
                        usedChildren.add(info.getThirdKey());
                    }
                }
            } while (removed);
        } finally {
            TransactionManager.endTransaction();
        }
    }

    /** The manager of the scope's terminal, as getInstance. */
    public static SlotProtectionManager forScope(Scope scope) {
        return getInstance(scope);
    }

    /** The pairing whose protection id is the context, as getProtectionInfo2. */
    public final ProtectionInfo getProtection(ContextId contextId) {
        return getProtectionInfo2(contextId);
    }

    /**
     * Forwards to getProtectionInfo2 unchanged, as infoFor does.
     */
    public final ProtectionInfo getInfo(ContextId contextId) {
        return getProtectionInfo2(contextId);
    }

    public final ProtectionInfo infoFor(ContextId contextId) {
        return getProtectionInfo2(contextId);
    }

    /**
     * The context's entry in the protection map: an enabled pairing named by the context links to
     * the context it stands for (its first member), and a member of an enabled pairing is grouped
     * with the other, mirrored in a ring.
     */
    public final SlotEntry getEntry(ContextId contextId) {
        ProtectionInfo info = getProtectionInfo2(contextId);
        ProtectionInfo parent = getProtectionInfoByChild2(contextId);
        RuleType ruleType = RuleType.DEFAULT;
        if (parent != null && parent.isEnabled()) {
            ruleType = parent.getPlan().isRing() ? RuleType.MIRRORED : RuleType.GROUPED;
        }
        return new SlotEntry(null, info != null && info.isEnabled() ? info.getPeer() : null, ruleType);
    }

    /** The pairing named by the protection context, whose members are its primary and secondary slot. */
    public final ProtectionInfo createSlotMap(ContextId contextId) {
        return getProtectionInfo2(contextId);
    }

    /** The pairing the context is a child of, as getProtectionInfoByChild2. */
    public final ProtectionInfo getParentProtection(ContextId contextId) {
        return getProtectionInfoByChild2(contextId);
    }

    /** The slot the context hangs from, as findUnprotectedAncestor. */
    public final ContextId getSlot(ContextId contextId, Factories factories) {
        return findUnprotectedAncestor(contextId, factories);
    }

    /** Drops the pairings of a newly published map that do not fit the unit, as removeInvalidPairings. */
    static void publishProtectionMap(SlotProtectionManager manager, Map pairs) {
        removeInvalidPairings(manager, pairs);
    }

    static {
        // Fills the shared keys before any instance exists. protectionKeys sets the column order
        // of every protection table query, from the slot identifier through the two splitter-loss
        // columns.
        protectionPropertyKey = MibDefinitions.protConfigPrimaryContext;
        slotPropertyKey = MibDefinitions.protConfigSecondaryContext;
        stateKey = MibDefinitions.protConfigPrimaryRfSplitterLoss;
        typeKey = MibDefinitions.protConfigSecondaryRfSplitterLoss;
        protContextKey = new NamedColumn("prot context", false);
        nameKey = new NamedColumn(LocalizedText.primaryLower.join(new String[0]), true);
        descriptionKey = new NamedColumn(LocalizedText.secondaryLower.join(new String[0]), true);
        typeNameKey = new NamedColumn("type", true);
        slotKey = MibDefinitions.slotIdentifier;
        protectionKeys = new ObjectDef[]{slotKey, MibDefinitions.protConfigPathContext, protectionPropertyKey, slotPropertyKey, MibDefinitions.protConfigProtectionType, stateKey, typeKey};
        instanceCache = new ScopeKey();
        protectionInfoCache = new ScopeKey();
        childCache = new ScopeKey();
    }
}
