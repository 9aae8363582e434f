package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishedValue2;
import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * Defines a search pattern for a folder context. If your folder context
 * has a relation to other folder contents is a good way to describe it
 * using a hierarcy of ContextSearchRules.
 *
 */
public abstract class ContextSearchRule {

    static {
        // These instances are created only for their side effects when the class loads; they are
        // not kept.
        new AllowAllRule();
        new NoOpFilter();
    }

    public final static ContextSearchRule selfRule = new PermissionRule();

    public final static ContextSearchRule childRule = new ReadableRule();

    public final static ContextSearchRule parentRule = new ViewRule();

    public final static ContextSearchRule ancestorRule = new ModifyRule();

    public final static ContextSearchRule siblingRule = new CompositeRule();

    public final static ContextSearchRule leafRule = new ProxyRule();

    public final static ContextSearchRule rootRule = new OwnerRule();

    /**
     * Default selection of this rule; none unless a subclass provides one.
     *
     * @param instance the scope
     * @return the default selection, or null
     */
    public PublishedValue2 getDefaultRule(Scope instance) {
        return null;
    }

    /**
     * Defines if this ContextId is acceptable in this context
     * methods in children implement varying additional rules.
     *
     * @param folder the context being evaluated
     * @return true if ok to link, false if not.
     */
    protected abstract boolean matches(ContextId folder,
                                       SlotProtectionManager locality,
            Factories table);

    /**
     * Entry point of this class. It returns true if we can
     * understand this folder and this folder has a valid
     * ContextId.
	 *
     * @param folder the context being evaluated
     * @param field must be null
     * @return true if ok to link, false if not.
     */
    public boolean accepts(ContextId folder,
                           SlotProtectionManager locality,
            Factories table,
            PublishedValue2 field) {

        // Validity is checked before the field assertion and before any subclass rule runs.
        if (!isValid(folder, locality, table))
            return false;

        // Callers must pass null; a non-null value trips the assertion when assertions are
        // enabled.
        assert (field == null);

        if (matches(folder, locality, table)) {
            return true;
        }

        /* unsuccessful search */
        return false;

    }

    /**
     * Is this a valid folder.
     *
     * @param locality is the ContextId to check against.
     * @return True if it is ok to use this folder context in a link.
     */
    static boolean isValid(final ContextId locality,
                           final SlotProtectionManager map,
                           final Factories table) {

        if (locality == null) return false;
        // Components of UNEXPECTED type are never valid link targets.
        if (locality.isComponent()
            && table.lookup(locality).getUnitType() == UnitType.UNEXPECTED) return false;

        // A protection group counts as valid only when its protection exists.
        if (locality.isProtectionGroup()
            && !map.getProtection(locality).isEnabled()) return false;

        return true;

    }

    /**
     * Determines if we are at the root level.
     *
     * @param folder is the ContextId to check against.
     * @return True if the folder is a component of root type.
     */
    static boolean hasRootType(final Factories table,
                               final ContextId folder) {

        if (folder.isComponent()
            && table.lookup(folder).getUnitType() == UnitType.ROOT)
            return true;

        return false;

    }


    /**
     * PUBLIC.<BR>
     * Finds a match for the passed context: first the context itself,
     * then its ancestors, then the children of the last ancestor.
     *
     * @return A good match or null for no match.
     */
    public final ContextId findMatch(ContextId context,
                                  final SlotProtectionManager locality,
                                  final Factories table,
                                  PublishedValue2 direction) {

        /* can't do much with this */
        if (context == null) return null;

        /* easy case: this start value is *good to go* */
        if (accepts(context, locality, table, direction))
            return context;

        /* next case: search up the tree */
        while (getParent(context, locality, table) != null) {

            // The walk moves upward while a parent exists, so after the loop context is the
            // topmost ancestor reached.
            context = getParent(context, locality, table);

            /* is this ancestor OK? */
            if (accepts(context, locality, table, direction))
                return context;

        }

        /* Next we search the children recursively. */

        final ContextId answer = searchChildren(context, locality, table, direction);
        if (answer != null)
            return answer;

        /* we've tried everything here: return */
        return null;

    }

    /**
     * PRIVATE.<BR>
     * Searches the neighbours of the current position depth first.
     */
    private ContextId searchChildren(
                                         final ContextId parent,
                                         final SlotProtectionManager locality,
                                         final Factories table,
                                         final PublishedValue2 direction) {

        final ContextId[] nearBy = getNeighbours(parent, locality, table);
        // Depth first: each neighbour is tested before its own subtree, and the first match wins.
        for (ContextId old : nearBy) {

            if (accepts(old, locality, table, direction))
                return old;

            /* no match -- go deeper */
            final ContextId answer = searchChildren(old, locality, table, direction);
            if (answer != null)
                return answer;

        }

        return null;

    }

    /** True if the context, or either side of its protection pair,
     * is a component of terminal type.
     */
    static boolean isTerminal(final ContextId folder,
                              final SlotProtectionManager locality, 
                              final Factories table
                              ) {

        if (folder == null) return false;

        // A pair is terminal if either side is, and each side is checked recursively.
        if (folder.isProtectionPair()) {

            final ProtectionInfo me = locality.getProtection(folder); 

            return isTerminal(me.getSecondKey(), locality, table)
                || isTerminal(me.getThirdKey(), locality, table);

        }

        if (folder.isComponent())
            return table.lookup(folder).getUnitType().isTerminal();

    	return false;

	}


    /** The parent of a context: the terminal context for top-level
     * components, else the owner of its protection, or null. */
    static ContextId getParent(final ContextId folder,
                                 final SlotProtectionManager locality,
            final Factories table) {

        if (folder.isComponent()) {
            final UnitType type = table.lookup(folder).getUnitType();
            // Top-level components are parented by the terminal context, ahead of any protection
            // owner.
            if (type.isTopLevel())
                return ContextId.terminal;
        }

        final ProtectionInfo me = locality.getParentProtection(folder);
        if (me.isEnabled())
            return me.getFirstKey();

    	return null;

	}

    /** Gets the two sides of a protection group, or the top-level
     * components below the terminal context. */
    static ContextId[] getNeighbours(final ContextId folder,
                                        final SlotProtectionManager locality,
            final Factories table) {

        if (folder.isProtectionGroup()) {

            final ProtectionInfo me = locality.getProtection(folder);

            if (me.isEnabled()) {
                // A group's neighbours are always its two sides, in first and second order.
                final ContextId[] neighbors = new ContextId[2];
                neighbors[0] = me.getSecondKey();
                neighbors[1] = me.getThirdKey();

                return neighbors;

            }

            return new ContextId[0];

        }

        if (folder == ContextId.terminal) {

            final List results = new ArrayList();
            // ContextId.idu always comes first, ahead of the top-level components.
            results.add(ContextId.idu);

            for (final Iterator vt = table.getComponents().iterator();
                 vt.hasNext(); ) {

                final ComponentInfo context = (ComponentInfo) vt.next();

                if (context.getExpectedComponentType().isTopLevel()) {
                    results.add(context.getContextId());
                }

            }

            return (ContextId[]) results
                    .toArray(new ContextId[0]);

        }

        return new ContextId[0];

    }

    /** True for component and chassis contexts. */
    static boolean isBoundary(final ContextId folder) {

        if (folder.isComponent())
            return true;

        if (folder.isChassis())
            return true;

        return false;

    }

    /**
     * PUBLIC.<BR>
     * Try to find the first possible bind to the given selector
     * in this protection hierarchy.
     */
    public final ContextId findFirst(final SlotProtectionManager locality,
                                          final Factories table,
                                          final PublishedValue2 folder) {

        // The first match found wins, so the order of table.getContexts decides the result.
        for (final Iterator vt = table.getContexts().iterator();
             vt.hasNext(); ) {

            final ContextId context = (ContextId) vt.next();
            // UNEXPECTED contexts are skipped as starting points, but they may still be reached
            // through another context's search.
            if (table.lookup(context).getUnitType() == UnitType.UNEXPECTED)
                continue;

            final ContextId result = findMatch(context, locality, table, folder);
            if (result != null)
                return result;

        }

        // When no context matches, the search falls back to starting from the terminal context.
        return findMatch(ContextId.terminal, locality, table, folder);

    }

    /** True if the first side of this protection pair is a component of root type. */
    static boolean hasRootProtection(final Factories table,
                                     final SlotProtectionManager locality,
                                     final ContextId folder) {

        ProtectionInfo me;
        // The protection is assigned inside the condition, and only the first side is checked.
        if (folder.isProtectionPair()
            && (me = locality.getProtection(folder)).isEnabled()
            && me.getSecondKey().isComponent())
            return hasRootType(table, me.getSecondKey());

        return false;

    }

    /** True if the context is no boundary and its protection is not of terminal type. */
    static boolean isOpenLink(final ContextId folder,
                              final SlotProtectionManager locality,
                              final Factories table) {

        // getProtection is called for every context that is not a boundary, so it must handle any
        // context passed in.
        if (!isBoundary(folder) && !locality.getProtection(folder).getUnitType().isTerminal())
            return true;

        return false;

    }

    /** True if the context has neither neighbours nor a parent. */
    static boolean isIsolated(final ContextId folder,
                              final SlotProtectionManager locality,
                              final Factories table) {

        if (getNeighbours(folder, locality, table).length == 0 && getParent(folder, locality, table) == null)
            return true;

        return false;

    }

    static boolean hasProtectableParent(final ContextId folder,
                                        final SlotProtectionManager locality) {

        return locality.getParentProtection(folder).getUnitType().supportsProtection();

    }

    static boolean hasTerminalParent(final ContextId folder,
                                     final SlotProtectionManager locality,
                                     final Factories table) {

        // A null parent makes isTerminal return false.
        return isTerminal(getParent(folder, locality, table), locality, table);

    }

    static boolean hasNoParent(final ContextId folder,
                               final SlotProtectionManager locality,
                               final Factories table) {

        if (getParent(folder, locality, table) == null)
            return true;

        return false;

    }


}
