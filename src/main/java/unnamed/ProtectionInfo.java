/*
 * Reads and writes the protection settings of one context through a ValueTable row held for life;
 * a null row gives NONE, null or ContextId.invalid from the getters. Getters map the row's columns
 * to the protection context, the primary and secondary members, the plan, the label and two
 * limits; the remaining accessors are aliases built on these. Writes go through setProtection,
 * which clears the members and the label for an unprotected plan; assignRings, which sets both
 * members and a ring-adjusted plan in one transaction; and commit, which passes paired columns to
 * swapValues. validate checks one member against a set of used keys and a map of other entries,
 * reporting the first broken rule as an issue.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.RefreshAction4;
import portal.publishers.TableView;
import portal.publishers.ValueTable;
import wmt.common.framework.ProtectionType;

public final class ProtectionInfo
    implements NodeQuery
{
    private final ValueTable context;
    private static boolean assertionsDisabled;
    private static Class componentClass;

    static 
    {
        // Reads the assertion status once, so the assertion checks in getPlan and assignRings run
        // only when assertions are enabled for this class.
        Class c = ProtectionInfo.componentClass;
        if(c == null)
        {
            componentClass = 
            c = (new ProtectionInfo[0]).getClass().getComponentType();
        }
        assertionsDisabled = !c.desiredAssertionStatus();
    }

    public ProtectionInfo(ValueTable pt)
    {
        context = pt;
    }

    public final wmt.common.framework.ContextId getFirstKey()
    {
        // With no row this returns null, whereas getSecondKey and getThirdKey return
        // ContextId.invalid.
        if(context == null)
        {
            return null;
        } else
        {
            return (wmt.common.framework.ContextId)context.getValue(SlotProtectionManager.protContextKey);
        }
    }

    /**
     * Needs a backing row. An unprotected plan also clears the label and sets both members to
     * ContextId.invalid.
     */
    final void setProtection(ProtectionType plan)
    {
        context.setValue(SlotProtectionManager.typeNameKey, plan);
        if(!plan.isProtected())
        {
            context.setValue(SlotProtectionManager.slotKey, "");
            context.setValue(SlotProtectionManager.nameKey, wmt.common.framework.ContextId.invalid);
            context.setValue(SlotProtectionManager.descriptionKey, wmt.common.framework.ContextId.invalid);
        }
    }

    public final void commit()
    {
        // Needs a backing row and a protected plan; otherwise it throws IllegalArgumentException
        // before any transaction starts.
        if(context == null || !getPlan().isProtected())
        {
            throw new IllegalArgumentException();
        }
        TransactionManager.beginTransaction();
        try
        {
            // The primary and secondary name columns are handled first, then the lower and upper
            // limit columns. The finally block ends the transaction even if either call throws.
            RefreshAction4.swapValues(context, SlotProtectionManager.protectionPropertyKey, SlotProtectionManager.slotPropertyKey);
            RefreshAction4.swapValues(context, SlotProtectionManager.stateKey, SlotProtectionManager.typeKey);
        }
        finally
        {
            TransactionManager.endTransaction();
        }
    }

    public final wmt.common.framework.ContextId getSecondKey()
    {
        if(context == null)
        {
            return wmt.common.framework.ContextId.invalid;
        } else
        {
            return (wmt.common.framework.ContextId)context.getValue(SlotProtectionManager.nameKey);
        }
    }

    public final void reset()
    {
        setProtection(ProtectionType.NONE);
    }

    public final wmt.common.framework.ContextId getThirdKey()
    {
        if(context == null)
        {
            return wmt.common.framework.ContextId.invalid;
        } else
        {
            return (wmt.common.framework.ContextId)context.getValue(SlotProtectionManager.descriptionKey);
        }
    }

    public final ProtectionType getPlan()
    {
        if(context == null)
        {
            return ProtectionType.NONE;
        }
        ProtectionType plan = (ProtectionType)context.getValue(SlotProtectionManager.typeNameKey);
        if(plan == null)
        {
            // A row without a plan fails the assertion when assertions are enabled; otherwise it
            // reads as NONE.
            if(!assertionsDisabled)
            {
                throw new AssertionError();
            }
            return ProtectionType.NONE;
        } else
        {
            return plan;
        }
    }

    public final boolean contains(wmt.common.framework.ContextId key)
    {
        // An unprotected plan returns false before the row is read, so a placeholder without a row
        // never reaches context. Members are compared with equals, not by reference.
        return getPlan().isProtected() && (((wmt.common.framework.ContextId)context.getValue(SlotProtectionManager.nameKey)).equals(key) || ((wmt.common.framework.ContextId)context.getValue(SlotProtectionManager.descriptionKey)).equals(key));
    }

    public final boolean isEnabled()
    {
        return getPlan().isProtected();
    }

    /** The info itself: the value a protection lookup gives. */
    public final ProtectionInfo get()
    {
        return this;
    }

    /** The protection context that names this pairing, as removePairing takes it. */
    public final wmt.common.framework.ContextId getPairing()
    {
        return getFirstKey();
    }

    /** The protection context this row belongs to, as getFirstKey. */
    public final wmt.common.framework.ContextId getContext()
    {
        return getFirstKey();
    }

    /** Whether the row is protected, as isEnabled. */
    public final boolean getStatus()
    {
        return isEnabled();
    }

    /** The root capability of a protected pair when the plan is protected, else unprotected. */
    public final wmt.common.framework.Capability getCapability()
    {
        return isEnabled() ? wmt.common.framework.Capability.PRIMARY.getRoot() : wmt.common.framework.Capability.DEFAULT;
    }

    /**
     * The kind of unit the protection context stands for: a ring for a ring plan, a protected
     * link for another protected plan, none while unprotected.
     */
    public final wmt.common.framework.UnitType getUnitType()
    {
        if(!isEnabled())
        {
            return wmt.common.framework.UnitType.NONE;
        }
        return getPlan().isRing() ? wmt.common.framework.UnitType.RING : wmt.common.framework.UnitType.PROTECTED;
    }

    /** Whether protection is in force for the context: as isEnabled. */
    public final boolean isActive()
    {
        return isEnabled();
    }

    /** Whether a row of settings backs this entry, rather than the unprotected placeholder. */
    public final boolean isValid()
    {
        return context != null;
    }

    /** The context a protected context stands for: the first member of the pair. */
    public final wmt.common.framework.ContextId getPeer()
    {
        return getSecondKey();
    }

    /**
     * The catalogue entry of a component at a protected context: it counts as connected while
     * the protection is in force.
     */
    public final wmt.common.framework.ComponentEntry getComponentEntry()
    {
        return new wmt.common.framework.ComponentEntry(isEnabled());
    }

    /**
     * How far the pair reaches: NONE while unprotected, PRIMARY while only its primary member is
     * set, SECONDARY once its secondary member is set too.
     */
    public final wmt.common.framework.ProtectionState getState()
    {
        if(!isEnabled())
        {
            return wmt.common.framework.ProtectionState.NONE;
        }
        wmt.common.framework.ContextId secondary = getThirdKey();
        return secondary == null || secondary == wmt.common.framework.ContextId.invalid ? wmt.common.framework.ProtectionState.PRIMARY : wmt.common.framework.ProtectionState.SECONDARY;
    }

    /**
     * How far the plan is switched on: DISABLED while unprotected, ENABLING while only the primary
     * member of the pair is set, ENABLED once the secondary is set too.
     */
    public final wmt.common.framework.PlanState getPlanState()
    {
        if(!isEnabled())
        {
            return wmt.common.framework.PlanState.DISABLED;
        }
        return getState() == wmt.common.framework.ProtectionState.SECONDARY ? wmt.common.framework.PlanState.ENABLED : wmt.common.framework.PlanState.ENABLING;
    }

    /** The primary member of the pair, as getSecondKey. */
    public final wmt.common.framework.ContextId getPrimary()
    {
        return getSecondKey();
    }

    /** The secondary member of the pair, as getThirdKey. */
    public final wmt.common.framework.ContextId getSecondary()
    {
        return getThirdKey();
    }

    /** The context the protection reaches from its primary: the secondary member, as getThirdKey. */
    public final wmt.common.framework.ContextId getScope()
    {
        return getThirdKey();
    }

    public final IntHolder getLowerLimit()
    {
        // The lower limit lives in stateKey and the upper limit in typeKey, the pair of columns
        // that commit passes to swapValues.
        return (IntHolder)context.getValue(SlotProtectionManager.stateKey);
    }

    public final IntHolder getUpperLimit()
    {
        return (IntHolder)context.getValue(SlotProtectionManager.typeKey);
    }

    public final String getLabel()
    {
        // The label is stored in slotKey, which setProtection clears for unprotected plans.
        return (String)context.getValue(SlotProtectionManager.slotKey);
    }

    public final void setLabel(String s)
    {
        context.setValue(SlotProtectionManager.slotKey, s);
    }

    public final void setLowerLimit(BigDecimal bigdecimal)
    {
        setLowerLimit(new IntHolder(bigdecimal));
    }

    public final void setLowerLimit(IntHolder intholder)
    {
        context.setValue(SlotProtectionManager.stateKey, intholder);
    }

    public final void setUpperLimit(IntHolder intholder)
    {
        context.setValue(SlotProtectionManager.typeKey, intholder);
    }

    public final void setUpperLimit(BigDecimal bigdecimal)
    {
        setUpperLimit(new IntHolder(bigdecimal));
    }

    /**
     * Sets both members and then the plan. The plan is adjusted with ring context if either member
     * is a ring or protection context, and without it otherwise.
     */
    final void assignRings(wmt.common.framework.ContextId contextid, wmt.common.framework.ContextId contextid1, ProtectionType plan)
    {
        if(!assertionsDisabled && context == null)
        {
            throw new AssertionError("can't set context on fake protection info");
        }
        // A protected plan may not change ring-ness from that of the first key; the check runs
        // only with assertions enabled.
        if(!assertionsDisabled && plan.isProtected() && getFirstKey().isRing() != plan.isRing())
        {
            throw new AssertionError("cannot change to/from ring protection");
        }
        TransactionManager.beginTransaction();
        try
        {
            context.setValue(SlotProtectionManager.nameKey, contextid);
            context.setValue(SlotProtectionManager.descriptionKey, contextid1);
            boolean ring = contextid.isRingOrProtection() || contextid1.isRingOrProtection();
            // The members are written before the plan, so if the adjusted plan is unprotected,
            // setProtection replaces the members just written with ContextId.invalid.
            if(ring)
            {
                setProtection(plan.withRingContext());
            } else
            {
                setProtection(plan.withoutRingContext());
            }
        }
        finally
        {
            TransactionManager.endTransaction();
        }
    }

    /**
     * Checks the primary member (second key) or the secondary member (third key) and returns true
     * if it passes. On the first broken rule it adds exactly one issue naming this entry's first
     * key and returns false. The protectKeys set and ringMap are only read, and the method needs a
     * backing row.
     */
    public final boolean validate(boolean primary, Set protectKeys, Map ringMap, TableView issues)
    {
        wmt.common.framework.ContextId key = getFirstKey();
        wmt.common.framework.ContextId secondary = primary ? getSecondKey() : getThirdKey();
        String type = primary ? LocalizedText.primaryLower.join(new String[0]) : LocalizedText.secondaryLower.join(new String[0]);
        // The display name comes from protectionPropertyKey for the primary member and
        // slotPropertyKey for the secondary one.
        String typeName = primary ? (String)context.getValue(SlotProtectionManager.protectionPropertyKey) : (String)context.getValue(SlotProtectionManager.slotPropertyKey);
        if(secondary == wmt.common.framework.ContextId.invalid)
        {
            issues.addIssue((new StringBuffer()).append(Messages.invalidContextPrefix.join(new String[0]))
                    .append(" ").append(type).append(" context '")
                    .append(typeName).append(LocalizedText.protectionSuffixQuote.join(new String[0]))
                    .append(" ").append(key).append(LocalizedText.removed.join(new String[0]))
                    .toString());
            return false;
        }
        // A member already listed among the used protection keys is rejected.
        if(protectKeys.contains(secondary))
        {
            issues.addIssue((new StringBuffer()).append(LocalizedText.the.join(new String[0]))
                    .append(" ").append(type)
                    .append(" context").append(secondary)
                    .append(Messages.alreadyUsedSuffix.join(new String[0])).append(" ")
                    .append(key).append(LocalizedText.removed.join(new String[0]))
                    .toString());
            return false;
        }
        // A member that is itself a ring or protection context is further checked: it must not be
        // this entry's own context, it must map to a protected entry, that entry must not contain
        // this context, and that entry's own members must not be rings or protections.
        if(secondary.isRingOrProtection())
        {
            if(secondary == key)
            {
                issues.addIssue((new StringBuffer()).append(LocalizedText.the.join(new String[0])).append(" ")
                        .append(type).append(" context")
                        .append(secondary).append(Messages.sameContextSuffix.join(new String[0]))
                        .append(" ").append(key).append(LocalizedText.removed.join(new String[0]))
                        .toString());
                return false;
            }
            // ringMap is looked up by the member context and must hold ProtectionInfo values; any
            // other value type throws ClassCastException.
            ProtectionInfo info = (ProtectionInfo)ringMap.get(secondary);
            if(info == null || !info.getPlan().isProtected())
            {
                issues.addIssue((new StringBuffer()).append(LocalizedText.the.join(new String[0])).append(" ")
                        .append(type).append(" context")
                        .append(secondary).append(Messages.unprotectedRingSuffix.join(new String[0]))
                        .append(" ").append(key)
                        .append(LocalizedText.removed.join(new String[0])).toString());
                return false;
            }
            // Rejects mutual protection, for example A naming ring R as a member while R's entry
            // names A.
            if(info.contains(key))
            {
                issues.addIssue((new StringBuffer()).append(LocalizedText.the.join(new String[0]))
                        .append(" ").append(type).append(" context")
                        .append(secondary).append(LocalizedText.protectsItself.join(new String[0]))
                        .append(" ").append(key).append(LocalizedText.removed.join(new String[0]))
                        .toString());
                return false;
            }
            if(info.getSecondKey().isRingOrProtection() || info.getThirdKey().isRingOrProtection())
            {
                issues.addIssue((new StringBuffer()).append(LocalizedText.the.join(new String[0])).append(" ")
                        .append(type).append(" context")
                        .append(secondary).append(LocalizedText.protectsSuperprotection.join(new String[0]))
                        .append(" ").append(key)
                        .append(LocalizedText.removed.join(new String[0])).toString());
                return false;
            }
        }
        // This check compares both members by reference, whichever one was chosen. For example,
        // with primary=true and both members equal to X, the entry passes the earlier checks and
        // then fails here.
        if(getSecondKey() == getThirdKey())
        {
            issues.addIssue((new StringBuffer()).append(LocalizedText.primarySecondaryContextsBoth.join(new String[0])).append(" ")
                    .append(secondary).append(LocalizedText.protectionSuffixComma.join(new String[0]))
                    .append(" ").append(key).append(LocalizedText.removed.join(new String[0]))
                    .toString());
            return false;
        } else
        {
            return true;
        }
    }

    public final String toString()
    {
        if(getPlan().isProtected())
        {
            if(getPlan().isSimple())
            {
                return getFirstKey() + " = " + getPlan();
            } else
            {
                // The secondary member is printed before the primary one.
                return getFirstKey() + " = (" + getThirdKey() + "," + getSecondKey() + " ) " + getPlan();
            }
        } else
        {
            return getPlan().toString();
        }
    }

    public final List getItems()
    {
        wmt.common.framework.ContextId keys[] = {
            getSecondKey(), getThirdKey()
        };
        // Arrays.asList gives a fixed-size list, so add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(keys);
    }

}
