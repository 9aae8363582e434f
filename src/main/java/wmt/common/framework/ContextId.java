package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ContextValidator;
import unnamed.StringUtils2;

public final class ContextId
    implements Comparable, ContextReference, ContextKey, FilterContext
{

    private final String name;
    private String kind;
    private int number;
    private ContextSide side;
    private static boolean $assertionsDisabled = !ContextId.class.desiredAssertionStatus();
    /**
     * Format: lower-case kind letters, optional digits, optional side a or b; for example "slot1a"
     * gives kind "slot", number 1, side from "a".
     */
    private static final Pattern contextPattern = Pattern.compile("([a-z]+)(\\d*)([ab]?)");
    private static final Map contexts = new HashMap();
    public static final ContextId slot1;
    public static final ContextId odu1;
    public static final ContextId slot1a;
    public static final ContextId slot1b;
    public static final ContextId slot2;
    public static final ContextId slot3;
    public static final ContextId slot4;
    public static final ContextId slot5;
    public static final ContextId slot6;
    public static final ContextId slot7;
    public static final ContextId slot8;
    public static final ContextId slot9;
    public static final ContextId slot10;
    public static final ContextId slot11;
    public static final ContextId slot12;
    public static final ContextId prot0;
    private static ContextId prot1;
    private static ContextId prot2;
    private static ContextId prot3;
    private static ContextId prot4;
    private static ContextId prot5;
    private static ContextId prot6;
    private static ContextId prot7;
    private static ContextId prot8;
    private static ContextId prot9;
    private static ContextId ring0;
    private static ContextId ring1;
    private static ContextId ring2;
    private static ContextId ring3;
    private static ContextId ring4;
    private static ContextId ring5;
    private static ContextId ring6;
    private static ContextId ring7;
    private static ContextId ring8;
    private static ContextId ring9;
    public static final ContextId terminal;
    public static final ContextId idu;
    public static final ContextId invalid;
    /** The context a request falls back to when it names none: the terminal. */
    public static final ContextId DEFAULT;

    static
    {
        slot1 = new ContextId("slot1");
        odu1 = new ContextId("odu1");
        slot1a = new ContextId("slot1a");
        slot1b = new ContextId("slot1b");
        slot2 = new ContextId("slot2");
        new ContextId("odu2");
        slot3 = new ContextId("slot3");
        new ContextId("odu3");
        slot4 = new ContextId("slot4");
        new ContextId("odu4");
        slot5 = new ContextId("slot5");
        new ContextId("odu5");
        slot6 = new ContextId("slot6");
        new ContextId("odu6");
        slot7 = new ContextId("slot7");
        new ContextId("odu7");
        slot8 = new ContextId("slot8");
        new ContextId("odu8");
        slot9 = new ContextId("slot9");
        new ContextId("odu9");
        slot10 = new ContextId("slot10");
        new ContextId("odu10");
        slot11 = new ContextId("slot11");
        slot12 = new ContextId("slot12");
        prot0 = new ContextId("prot0");
        prot1 = new ContextId("prot1");
        prot2 = new ContextId("prot2");
        prot3 = new ContextId("prot3");
        prot4 = new ContextId("prot4");
        prot5 = new ContextId("prot5");
        prot6 = new ContextId("prot6");
        prot7 = new ContextId("prot7");
        prot8 = new ContextId("prot8");
        prot9 = new ContextId("prot9");
        ring0 = new ContextId("ring0");
        ring1 = new ContextId("ring1");
        ring2 = new ContextId("ring2");
        ring3 = new ContextId("ring3");
        ring4 = new ContextId("ring4");
        ring5 = new ContextId("ring5");
        ring6 = new ContextId("ring6");
        ring7 = new ContextId("ring7");
        ring8 = new ContextId("ring8");
        ring9 = new ContextId("ring9");
        terminal = new ContextId("terminal");
        idu = new ContextId("idu");
        invalid = new ContextId();
        DEFAULT = terminal;
        // Aliases map extra strings onto existing instances; they are put into the map directly,
        // skipping the duplicate check in register.
        contexts.put("inu", idu);
        contexts.put("inua", idu);
        contexts.put("unknown", idu);
        contexts.put("terminala", terminal);
        contexts.put("invalid", invalid);
    }

    private ContextId()
    {
        side = ContextSide.none;
        name = "";
        kind = "";
        // Integer.MIN_VALUE marks "no number", and getDisplayName then shows the kind alone.
        number = 0x80000000;
        register();
    }

    private ContextId(String text)
    {
        side = ContextSide.none;
        ContextValidator.requireNonNull(text);
        // The name is matched and stored in lower case using Locale.US, so "Slot1" becomes "slot1"
        // regardless of the default locale.
        Matcher matcher = contextPattern.matcher(text.toLowerCase(Locale.US));
        ContextValidator.requireTrue(matcher.matches(), (new StringBuilder()).append("Illegal context id format ('").append(text).append("')!").toString());
        name = text.toLowerCase(Locale.US);
        // Registration comes before the fields are parsed, so this instance is already in the map
        // while kind and number are unset.
        register();
        matcher = contextPattern.matcher(name);
        matcher.find();
        if(!$assertionsDisabled && matcher.groupCount() != 2 && matcher.groupCount() != 3)
            throw new AssertionError();
        kind = matcher.group(1);
        String digits = matcher.group(2);
        if(digits.equals(""))
        {
            number = 0x80000000;
        } else
        {
            number = Integer.parseInt(digits);
            if(!$assertionsDisabled && number == 0x80000000)
                throw new AssertionError();
        }
        // groupCount is always 3 for this pattern, so the side is always taken from the suffix,
        // which may be empty.
        if(matcher.groupCount() == 3)
            side = ContextSide.fromSuffix(matcher.group(3));
    }

    private void register()
    {
        if(!$assertionsDisabled && contexts.containsKey(name))
        {
            String message = (new StringBuilder()).append("Cannot add a context string twice ").append(name).toString();
            throw new AssertionError(message);
        } else
        {
            // Any instance built later, including a sided variant from fromString, is added to the
            // shared map, which is not synchronized.
            contexts.put(name, this);
            return;
        }
    }

    public static ContextId from(ContextReference reference)
    {
        if(reference instanceof ContextId)
            return (ContextId)reference;
        else
            return fromString(reference.getContextName());
    }

    public static ContextId fromString(String text)
    {
        // Lookup order: exact registered name, then a sided variant of a known slot or odu, then
        // the lower-cased and normalized name; if all fail, IllegalArgumentException is thrown.
        ContextId contextid = (ContextId)contexts.get(text);
        if(contextid != null)
            return contextid;
        else
        if(isSidedVariant(text))
        {
            String normalized = normalize(text.toLowerCase(Locale.US));
            contextid = (ContextId)contexts.get(normalized);
            return contextid != null ? contextid : new ContextId(normalized);
        }
        String normalized = normalize(text.toLowerCase(Locale.US));
        contextid = (ContextId)contexts.get(normalized);
        if(contextid == null)
        {
            throw new IllegalArgumentException((new StringBuilder()).append("Invalid context string: '").append(normalized).append("'").toString());
        } else
        {
            return contextid;
        }
    }

    public static boolean isValid(String text)
    {
        return isKnown(text) || isSidedVariant(text);
    }

    private static boolean isKnown(String text)
    {
        ContextId contextid = (ContextId)contexts.get(text);
        if(contextid == null)
            contextid = (ContextId)contexts.get(normalize(text.toLowerCase(Locale.US)));
        // Only slot and odu contexts are counted as valid; ring, prot, idu and terminal are not.
        return contextid != null && (contextid.isSlot() || contextid.isOdu());
    }

    private static boolean isSidedVariant(String text)
    {
        if(!(text.endsWith("a") || text.endsWith("b")))
            return false;
        return isKnown(text.substring(0, text.length() - 1));
    }

    // Maps alias prefixes onto the canonical slot names; expects lower-case input.
    private static String normalize(String text)
    {
        // For example "inuarac3" becomes "rac3" and then "slot3"; "dac5" becomes "slot5".
        if(text.startsWith("inua"))
            text = text.substring(4);
        if(text.startsWith("rac"))
            text = (new StringBuilder()).append("slot").append(text.substring(3)).toString();
        else
        if(text.startsWith("dac"))
            text = (new StringBuilder()).append("slot").append(text.substring(3)).toString();
        return text;
    }

    public final String toString()
    {
        if(name == null)
            return "<none>";
        else
            return name;
    }

    public final boolean equals(Object obj)
    {
        try
        {
            // Strings that cannot be parsed make compareTo throw, and equals then returns false.
            return obj != null && compareTo(obj) == 0;
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            return false;
        }
    }

    public final int compareTo(Object obj)
    {
        // Other objects are turned into a ContextId by name first; an unknown name throws
        // IllegalArgumentException.
        if(obj == null)
            return 1;
        ContextId contextid;
        if(obj instanceof ContextId)
            contextid = (ContextId)obj;
        else
        if(obj instanceof ContextReference)
            contextid = fromString(((ContextReference)obj).getContextName());
        else
            contextid = fromString(obj.toString());
        if(this == contextid)
            return 0;
        // Order is by kind text, then by number, then by side suffix; a missing number
        // (Integer.MIN_VALUE) sorts first.
        if(kind.equals(contextid.kind))
        {
            if(number == contextid.number)
                return side.getSuffix().compareTo(contextid.side.getSuffix());
            if(number < contextid.number)
                return -1;
            return number <= contextid.number ? 0 : 1;
        } else
        {
            return kind.compareTo(contextid.kind);
        }
    }

    public final int hashCode()
    {
        int i;
        i = name == null ? 0 : name.hashCode();
        i = 31 * i + (kind == null ? 0 : kind.hashCode());
        i = 31 * i + number;
        i = 31 * i + (side == null ? 0 : side.hashCode());
        return i;
    }

    public static boolean contains(ContextReference references[], ContextReference reference)
    {
        ContextReference candidates[] = references;
        int i = candidates.length;
        for(int j = 0; j < i; j++)
        {
            ContextReference candidate = candidates[j];
            // Two null entries match each other; otherwise both sides are turned into a ContextId
            // and compared with equals.
            if(reference == null || candidate == null ? reference == candidate : from(reference).equals(from(candidate)))
                return true;
        }

        return false;
    }

    public final String getDisplayName()
    {
        String label = StringUtils2.capitalize(kind);
        // idu and terminal both display as "NCC".
        if(label.equals("Idu") || label.equals("Terminal"))
            return "NCC";
        if(number == 0x80000000)
            return label;
        else
            return (new StringBuilder()).append(label).append(" ").append(number).toString();
    }

    public static String canonical(String text)
    {
        String result;
        try
        {
            result = fromString(text).toString();
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            result = text;
        }
        return result;
    }

    public final String getContextName()
    {
        return name;
    }

    public final boolean isRingOrProtection()
    {
        return kind.startsWith("ring") || kind.startsWith("prot");
    }

    public final boolean isProt()
    {
        return kind.startsWith("prot");
    }

    public final boolean isSlot()
    {
        return kind.startsWith("slot");
    }

    public final boolean isOdu()
    {
        return kind.startsWith("odu");
    }

    public final boolean isRing()
    {
        return kind.startsWith("ring");
    }

    public final boolean isIduOrTerminal()
    {
        return this == idu || this == terminal;
    }

    /**
     * A terminal or IDU holds its CPU among its slots, so the ports of its units say themselves
     * which of them are internal; a single unit's internal port is a fixed one.
     */
    public final boolean hasInternals()
    {
        return isIduOrTerminal();
    }

    public final int getNumber()
    {
        return number;
    }

    public final ContextId toOdu()
    {
        if(!$assertionsDisabled && !"slot".equals(kind))
            throw new AssertionError(kind);
        else
            return (ContextId)contexts.get((new StringBuilder()).append("odu").append(number).toString());
    }

    public static ContextId fromSlot(int i)
    {
        return fromString((new StringBuilder()).append("slot").append(i).toString());
    }

    public final String getSideName()
    {
        return side.getSuffix();
    }

    public final ContextSide getSide()
    {
        return side;
    }

    /**
     * Throws if the resulting name is not a known slot or odu with a side.
     */
    public final ContextId withSide(ContextSide side1)
    {
        return fromString((new StringBuilder()).append(name).append(side1.getSuffix()).toString());
    }

    public final boolean hasSide()
    {
        return side != ContextSide.none;
    }

    public final ContextId withoutSide()
    {
        String s1;
        if(side == ContextSide.none)
            s1 = name;
        else
            s1 = name.substring(0, name.length() - 1);
        return fromString(s1);
    }

    public static ContextId[] valuesFor(ProtectionType scheme)
    {
        List list = new ArrayList();
        // Always the ten contexts ring0..ring9 or prot0..prot9, chosen by the scheme.
        for(int i = 0; i < 10; i++)
        {
            String prefix = scheme.isRing() ? "ring" : "prot";
            list.add(fromString((new StringBuilder()).append(prefix).append(i).toString()));
        }

        return (ContextId[])list.toArray(new ContextId[0]);
    }

    /** The context's name, such as "slot1a". */
    public final String getName()
    {
        return name;
    }

    /** Same as getName. */
    public final String getText()
    {
        return name;
    }

    /** Same as getName. */
    public final String getId()
    {
        return name;
    }

    /** Same as getDisplayName, so idu reads "NCC" and slot3 "Slot 3". */
    public final String getLabel()
    {
        return getDisplayName();
    }

    public final boolean isIdu()
    {
        return this == idu;
    }

    /** Slots and ODUs are units of the terminal; each has a slot number. */
    public final boolean isComponent()
    {
        return isSlot() || isOdu();
    }

    /** Same as isComponent. */
    public final boolean isUnitContext()
    {
        return isComponent();
    }

    /** Same as isComponent. */
    public final boolean hasSlot()
    {
        return isComponent();
    }

    /** The slot number of a slot or ODU context. */
    public final int getSlot()
    {
        return number;
    }

    /** One side of this unit in a protected pair: the first side is a, the second b. */
    public final ContextId getSlot(OduSlot oduSlot)
    {
        return withSide(oduSlot == OduSlot.FIRST ? ContextSide.A : ContextSide.B);
    }

    /** Same as getSlot. */
    public final int getSlotNumber()
    {
        return number;
    }

    /** The idu and terminal contexts stand for the whole terminal. */
    public final boolean isChassis()
    {
        return isIduOrTerminal();
    }

    /** Same as isChassis. */
    public final boolean isFrameworkContext()
    {
        return isIduOrTerminal();
    }

    /**
     * Ring and protection contexts are logical: they group peer units and take their slot from
     * the active one.
     */
    public final boolean isLogical()
    {
        return isRingOrProtection();
    }

    /**
     * A ring or protection context switches its traffic between its members, so which member
     * carries it is live rather than a fixed role.
     */
    public final boolean isActive()
    {
        return isRingOrProtection();
    }

    /** Same as isLogical. */
    public final boolean isProtected()
    {
        return isRingOrProtection();
    }

    /** Same as isLogical. */
    public final boolean isProtectionContext()
    {
        return isRingOrProtection();
    }

    /** A prot context protects a pair of units. */
    public final boolean isProtectionPair()
    {
        return isProt();
    }

    /** A ring context groups the units of a ring. */
    public final boolean isProtectionGroup()
    {
        return isRing();
    }

    /** A sided variant, such as slot1a, is a sub context of the context without the side. */
    public final boolean isSubContext()
    {
        return hasSide();
    }

    /** Same as isSubContext. */
    public final boolean hasParent()
    {
        return hasSide();
    }

    /** The context without the side for a sided variant; null for any other context. */
    public final ContextId getParent()
    {
        return hasSide() ? withoutSide() : null;
    }

    public final ContextId toSlot()
    {
        if(!name.startsWith("odu"))
            return null;
        else
            return fromString((new StringBuilder()).append("slot").append(name.substring(3)).toString());
    }

    public final ContextId findOdu()
    {
        if(!name.startsWith("slot"))
            return null;
        try
        {
            // Returns null for slots with no matching odu, for example slot11 and slot12.
            return fromString((new StringBuilder()).append("odu").append(name.substring(4)).toString());
        }
        catch(IllegalArgumentException illegalargumentexception)
        {
            return null;
        }
    }

    /** Same as fromString, for a name or a dotted address such as "slot1.odu1" (its last part). */
    public static ContextId of(String text)
    {
        return fromString(text.substring(text.lastIndexOf('.') + 1));
    }

    /** The context that the location names. */
    public static ContextId forLocation(Location location)
    {
        return from(location);
    }

    /** Same as forLocation. */
    public static ContextId parse(Location location)
    {
        return from(location);
    }

    /** The name that models and locations are keyed by, as getName. */
    public final String toKey()
    {
        return name;
    }

    /** The side of a dual ODU: the first side is a, the second b. */
    public final ContextId forSide(OduSide oduSide)
    {
        return withSide(oduSide == OduSide.first ? ContextSide.A : ContextSide.B);
    }

    /**
     * The context of a status of this unit: DEFAULT is the unit itself, SECONDARY and TERTIARY its
     * a and b sides.
     */
    public final ContextId withStatus(StatusTag statusTag)
    {
        if(statusTag == StatusTag.SECONDARY)
            return withSide(ContextSide.A);
        if(statusTag == StatusTag.TERTIARY)
            return withSide(ContextSide.B);
        return this;
    }

    /** The sub unit of a slot: its ODU, or null when it has none. */
    public final ContextId subContext()
    {
        return findOdu();
    }

    /**
     * A protection context is defined by the pair of units it protects: a request in it is read
     * from the pair (PublisherDelegate), one in a unit's own context is read as it is.
     */
    public final boolean isDefined()
    {
        return isProt();
    }

    /** An invalid framework is disabled. */
    public final boolean isEnabled()
    {
        return this != invalid;
    }

    /** Slots and ODUs have channels, and their own port state. */
    public final boolean hasChannels()
    {
        return isComponent();
    }

    /** Same as hasChannels. */
    public final boolean isPort()
    {
        return isComponent();
    }

    /** The idu and terminal contexts are virtual units. */
    public final boolean isVirtual()
    {
        return isIduOrTerminal();
    }

    /** The idu and terminal carry traffic through between the units. */
    public final boolean isTransit()
    {
        return isIduOrTerminal();
    }

    /** A slot's report is limited by the terminal's capacity. */
    public final boolean hasLimit()
    {
        return isSlot();
    }

    /** Ring and protection contexts are made of the units they group. */
    public final boolean isComposite()
    {
        return isRingOrProtection();
    }

    /** Same as isComposite. */
    public final boolean isGroup()
    {
        return isRingOrProtection();
    }

    /** Same as isComposite: the context stands for the active unit of its group. */
    public final boolean isAlias()
    {
        return isRingOrProtection();
    }

    /** Same as isComposite: the model holds no node of its own for it. */
    public final boolean isDetached()
    {
        return isRingOrProtection();
    }

    /** Same as isComposite: it has no unit alarms of its own. */
    public final boolean isRestricted()
    {
        return isRingOrProtection();
    }

    /** Same as isComposite: a line legend shows the group itself. */
    public final boolean isShownInLegend()
    {
        return isRingOrProtection();
    }

    /** Rings carry the Ethernet and TDM traffic. */
    public final boolean isEthTdm()
    {
        return isRing();
    }

    /** A prot context pairs two ends. */
    public final boolean isPaired()
    {
        return isProt();
    }

    /** Unit features such as tests run on slots and ODUs. */
    public final boolean isFeatureEnabled()
    {
        return isComponent();
    }

    /** A side of a dual ODU is a part of the ODU. */
    public final boolean isPartial()
    {
        return hasSide();
    }

    /** A side of a dual ODU is grouped under the ODU without the side. */
    public final boolean isGrouped()
    {
        return isOdu() && hasSide();
    }

    /** The ODU a side belongs to. */
    public final ContextId getGroup()
    {
        return withoutSide();
    }

    /** An ODU with no side stands alone. */
    public final boolean isStandalone()
    {
        return isOdu() && !hasSide();
    }

    /**
     * The name of the slot within its kind, such as "3" for slot3 and "1a" for slot1a; a context
     * with no number gives its display name.
     */
    public final String getSlotName()
    {
        if(number == 0x80000000)
            return getDisplayName();
        return (new StringBuilder()).append(number).append(side.getSuffix()).toString();
    }

    /** The name the unit at this context is shown by, as getDisplayName. */
    public final String getCustomName()
    {
        return getDisplayName();
    }

    /** The idu and terminal stand for the whole device, which is reset as a single module. */
    public final boolean isSingleModule()
    {
        return isIduOrTerminal();
    }

    /** A connection is set at every context but invalid. */
    public final boolean isSet()
    {
        return this != invalid;
    }

    /** Ring and protection contexts merge the slots of the units they group. */
    public final boolean isMerged()
    {
        return isRingOrProtection();
    }

    /** Slots and ODUs count their slots for each interface of their own. */
    public final boolean isPerInterface()
    {
        return isComponent();
    }
}
