package wmt.common.framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import unnamed.LocalizedText;
import unnamed.Pair;
import unnamed.Messages;
import unnamed.PortKind;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.IconResource;

public final class UnitType extends IconDisplayItem {

    /**
     * Every event OID passed to a constructor is stored here, so it must be created before any
     * constant; hasEvents reads it.
     */
    private static final Set oids = new HashSet();

    /**
     * These labels are read by the constants below, so they must be declared above them.
     */
    private static String nsmCardLabel = Messages.nsmCard.join();

    private static String nsmLabel = LocalizedText.tributaryAlt.join();

    /**
     * Constants using the short constructor take their short name from the code and their flag
     * from the events argument.
     */
    public static final UnitType NCC = new UnitType("NCC",
            Icons.NOT_LOGGED, LocalizedText.nodeControllerCard.join(),
            ResultCode.CODE_C2, true, PortKind.none, new EventOID(
                    "2.2.1"));

    public static final UnitType RAC = new UnitType("RAC", 
            Icons.STAR, LocalizedText.radioAccessCard.join(), ResultCode.SUCCESS, false, 
            PortKind.ethernetAndTdm, new EventOID("2.3.1"));

    public static final UnitType RAC_SPE = new UnitType("RAC SPE", 
            Icons.STAR, LocalizedText.radioAccessCard.join(), ResultCode.SUCCESS, false, 
            PortKind.ethernetAndTdm, new EventOID("2.13.1"));
    
    public static final UnitType DAC = new UnitType("DAC", 
            Icons.HOLLOW, Messages.dataAccessCard.join(), ResultCode.SUCCESS, false, PortKind.tdm, 
            new EventOID("2.4.1"));

    public static final UnitType NCM = new UnitType("NCM", "NCM",
            Icons.HOLLOW, LocalizedText.networkConvergenceModule.join(),
            ResultCode.SUCCESS, false, true, PortKind.ethernetAndTdm, new EventOID("2.15.1"));

    public static final UnitType DAC_ES = new UnitType("DAC", "DAC ES",
            Icons.HOLLOW, Messages.ethernetInterfaceCard.join(),
            ResultCode.SUCCESS, false, false, PortKind.ethernet, new EventOID(
                    "2.7.1"));

    public static final UnitType DAC_GE = new UnitType("DAC", "DAC GE",
            Icons.HOLLOW, Messages.ethernetInterfaceCard.join(),
            ResultCode.SUCCESS, false, false, PortKind.ethernet, new EventOID(
                    "2.12.1"));
    
    // same as above, but flagged
    public static final UnitType DAC_GE3 = new UnitType("DAC", "DAC GE3",
            Icons.HOLLOW, Messages.ethernetInterfaceCard.join(),
            ResultCode.SUCCESS, false, true, PortKind.ethernet, new EventOID(
                    "2.12.1"));
    
    public static final UnitType DAC_155XM = new UnitType("DAC", "DAC 155xM",
            Icons.HOLLOW, LocalizedText.sdhMultiplexDataAccessCard.join(),
            ResultCode.SUCCESS, false, false, PortKind.ethernetAndTdm, new EventOID("2.10.1"));

    public static final UnitType ODU = new UnitType("ODU", 
            Icons.WHITE_STAR, LocalizedText.outdoorUnit.join(), ResultCode.REMOTE, true, 
            PortKind.none, null);

    public static final UnitType IDU = new UnitType("IDU", 
            Icons.TRIANGLE, "IDU", null, false, PortKind.none, null);

    public static final UnitType NPC = new UnitType("NPC", Icons.PROTECTION_CARD, 
            LocalizedText.nodeProtectionCard.join(), ResultCode.SUCCESS, false, PortKind.none, new EventOID("2.6.1"));

    public static final UnitType FAN = new UnitType(Messages.fanUpper.join(),
            Icons.CIRCLE, Messages.fanUnit.join(),
            ResultCode.FAILURE, false, PortKind.none, new EventOID("2.9.1"));

    public static final UnitType FAN_2U = new UnitType("2U FAN",
            Icons.CIRCLE, Messages.fanUnit.join(),
            ResultCode.FAILURE,false, PortKind.none, new EventOID("2.9.1"));

    public static final UnitType RING = new UnitType(LocalizedText.ringUpper.join(),
            Icons.HOLLOW_DIAMOND, Messages.ring.join(), null, false,
            PortKind.ethernetAndTdm, null);

    public static final UnitType PROTECTED = new UnitType(Messages.protectedUpper
            .join(), Icons.SOLID_DIAMOND, LocalizedText.protectedLink.join(), null, false,
            PortKind.ethernetAndTdm, null);

    public static final UnitType SELECT_ROWS = new UnitType(Messages.selectRowsUpper
            .join(), Icons.ORB, Messages.selectRows.join(), null, false,
            PortKind.ethernetAndTdm, null);

    public static final UnitType RING_ALT = new UnitType(LocalizedText.ringUpper.join(),
            Icons.HOLLOW_DIAMOND, Messages.ring.join(),null, false,
            PortKind.ethernetAndTdm, null);

    public static final UnitType NSM_CARD = new UnitType(Messages.protectedUpper
            .join(), Icons.ARROW, nsmCardLabel, null, false,
            PortKind.ethernetAndTdm, null);

    public static final UnitType TDM_A = new UnitType(Messages.portUpper
            .join(), Icons.HOLLOW, Messages.tdmTributary.join(),
            null, false, PortKind.tdm, null);

    public static final UnitType TDM_B = new UnitType(Messages.portUpper
            .join(), Icons.SOLID_SQUARE, LocalizedText.protectedMultiplexedTributary.join(),
            null, false, PortKind.tdm, null);

    public static final UnitType AUX = new UnitType("AUX", 
            Icons.LOCK, Messages.auxiliary.join(), ResultCode.SUCCESS,
            false, PortKind.aux, new EventOID("2.5.1"));

    public static final UnitType NSM_TDM = new UnitType(Messages.portUpper
            .join(), Icons.HOLLOW, "NSM", null, false, PortKind.tdm, null);

    public static final UnitType NSM_PROT = new UnitType("NSM", 
            Icons.SOLID_CIRCLE, LocalizedText.protectedNsm.join(),
            null, false, PortKind.tdm, null);

    public static final UnitType NSM = new UnitType("NSM", 
            Icons.SQUARE, nsmLabel, null,
            false, PortKind.tdm, null);

    public static final UnitType TDM_C = new UnitType(Messages.portUpper
            .join(), Icons.SOLID_SQUARE, LocalizedText.protectedTributary.join(),
            null, false, PortKind.tdm, null);

    public static final UnitType AUX_ALT = new UnitType("AUX", 
            Icons.LOCK, Messages.auxiliaryAlt.join(), null, false,
            PortKind.aux, null);

    public static final UnitType ETH_PROT = new UnitType(Messages.portUpper
            .join(), Icons.SOLID_SQUARE, LocalizedText.protectedEthernet.join(), null, false,
            PortKind.ethernet, null);

    public static final UnitType ETH = new UnitType(Messages.portUpper.join(),
            Icons.HOLLOW, Messages.ethernet.join(), null, false,
            PortKind.ethernet, null);

    static {
        // This type is built only for its constructor's side effects and is kept in no field.
        new UnitType(LocalizedText.otherUnitUpper.join(), Icons.ARROW,
                LocalizedText.otherUnit.join(), null, false, PortKind.none, null);
    }

    public static final UnitType SLOT_D = new UnitType(LocalizedText.terminalUpper.join(),
            Icons.NOT_LOGGED, Messages.terminal.join(), null, false,
            PortKind.none, null);

    /**
     * A valid point that is BLANK
     */
    public static final UnitType NONE = new UnitType("NONE",
            Icons.X, "None", null, false, PortKind.none, null);

    /**
     * An invalid logical address
     */
    public static final UnitType INVALID = new UnitType("INVALID",
            Icons.X, "Invalid", null, false, PortKind.none, null);

    /**
     * These lists refer to the constants above, so they must come after them in the class.
     */
    private static final UnitType[] ALL = { ODU, RAC, RAC_SPE, DAC, DAC_ES,
            DAC_GE, DAC_GE3, DAC_155XM, FAN, FAN_2U, NCC, NPC, AUX,
            NCM };

    /**
     * DAC_GE3 is listed twice.
     */
    private static final UnitType[] KNOWN = { RAC, RAC_SPE, DAC, DAC_ES,
            DAC_GE, DAC_GE3, DAC_155XM, AUX, DAC_GE3 , NCM };

    /**
     * Read only by iconFor.
     */
    private static String protectedLinkLabel = LocalizedText.unitProtectedLink.join();

    private static String protectedTributaryLabel = LocalizedText.unitProtectedTributary.join();

    static {
        new HashSet(Arrays.asList(ALL));
        new HashSet(Arrays.asList(KNOWN));
    }

    /**
     * Built after FAN, FAN_2U and NPC exist; declared earlier, it would hold nulls.
     */
    private static final Set FAN_AND_NPC = new HashSet(Arrays
            .asList(new UnitType[] { FAN, FAN_2U, NPC }));

    static {
        new HashSet(Arrays.asList(new UnitType[] { DAC, NSM_TDM, TDM_C }));
    }

    private ImageIcon cachedIcon;

    private final String shortName;

    private final boolean supportsEvents;

    private final boolean flagged;

    /**
     * Constructor: UnitType
     * @param code
     */
    private UnitType(final String code, final IconResource icon,
            final String name, final ResultCode condition, final boolean events,
            final PortKind supports, final EventOID eventProducerType) {
        // The events value is passed as both events and flagged.
        this(code, code, icon, name, condition, events, events,
             supports, eventProducerType);
    }

    /**
     * Constructor: UnitType
     * @param code
     * @param shortLabel
     * @param icon
     * @param name
     * @param condition
     * @param events
     * @param flagged
     * @param supports
     * @param eventProducerType
     */
    private UnitType(final String code, final String shortLabel, final IconResource icon,
            final String name, final ResultCode condition, 
            final boolean events, final boolean flagged, final PortKind supports,
            final EventOID eventProducerType) {
        super(code, icon, name);
        shortName = shortLabel;
        supportsEvents = events;
        this.flagged = flagged;
        if (eventProducerType != null) {
			oids.add(eventProducerType);
		}
    }

    /**
     * A new array is returned on each call.
     */
    protected DisplayItem[] getChildren() {
        return new DisplayItem[] { NCC, RAC, RAC_SPE, DAC, DAC_ES, DAC_GE, DAC_GE3,
                DAC_155XM, ODU, IDU, NPC, FAN, FAN_2U, NSM_CARD, AUX, NCM };
    }

    /**
     * Method: isFanOrNpcSet
     * @return true if this object represents fan or NPC
     */
    public boolean isFanOrNpcSet() {
        return FAN_AND_NPC.contains(this);
    }

    /**
     * Method: supportsEvents
     * @return the events flag this unit type was constructed with
     */
    public boolean supportsEvents() {
        return supportsEvents;
    }

    /**
     * Method: getShortName
     * @return Returns the shortName.
     */
    public String getShortName() {
        return shortName;
    }

    private static ImageIcon scaleIcon(final ImageIcon icon,
            final boolean scale) {
        if (scale) {
            return Icons.scale(.7F, icon);
        }
        	return icon;
        
    }

    /**
     * Method: getIcon
     * @return scaled version of this type's ImageIcon.
     */
    public ImageIcon getIcon() {
        // Built lazily at scale 0.7 and kept; the 0.7 matches the scale used by scaleIcon.
        if (cachedIcon == null) {
            cachedIcon = getIcon(0.7F);
        }
        return cachedIcon;
    }

    /**
     * Method: getIcon
     * @param scale
     * @return scaled version of this type's ImageIcon.
     */
    public ImageIcon getIcon(final float scale) {
        return Icons.scale(scale, this.getBaseIcon());
    }

    /**
     * Method: hasEvents
     * @param procLoc
     * @return true if the passed-in location is a valid location for a card
     * that can produce event notifications.
     */
    public static boolean hasEvents(final EventOID procLoc) {
        // True only for OIDs given to a constructor.
        return oids.contains(procLoc);
    }

    /**
     * Method: isRac
     * @return true if this object represents a radio card
     */
    public boolean isRac() {
        if (this == UnitType.RAC || this == UnitType.RAC_SPE) {
			return true;
        }
        return false;
    }

    /**
     * Method: isRing
     * @return true if this object represents a ring
     */
    public boolean isRing() {
        if (this == UnitType.RING || this == UnitType.RING_ALT) {
			return true;
        }
        return false;
    }

    /**
     * Method: isProtectionCard
     * @return true if the card is protected
     */
    public boolean isProtectionCard() {
        if (this == UnitType.NSM_CARD || this == UnitType.PROTECTED) {
			return true;
        }
        	return false;
        
    }

    /**
     * Method: isFan
     * @return true if this object represents a fan
     */
    public boolean isFan() {
        if (this == UnitType.FAN || this == UnitType.FAN_2U) {
			return true;
        }
        return false;
    }

    /**
     * Method: isRacSpe
     * @return true if this object represents a RAC SPE
     */
    public boolean isRacSpe() {
        if (this == UnitType.RAC_SPE) {
			return true;
        }
        return false;
    }

    /**
     * Use this method if you want to get a hold of the protection arrow
     * for a protected diamond
     * @param unit
     * @param scale
     * @param green
     * @return the Icon for a given type and switch state
     */
    public static Icon iconFor(UnitType unit, final SwitchState scale, 
                               final boolean green) {
        // A null type is shown as NONE.
        UnitType type = unit;

        if (type == null) {
            type = UnitType.NONE;
        }

        UnitType current = type;

        // NSM_CARD shows the solid diamond while switching, switched or switch-locked; NSM_TDM
        // shows the solid square only while switching or switched.
        if (current == UnitType.NSM_CARD && 
            (scale == SwitchState.SWITCHING ||
             scale == SwitchState.SWITCHED || 
             scale == SwitchState.SWITCH_LOCKED)) {
        	// When green is false the image is left unscaled.
        	ImageIcon pair = UnitType.scaleIcon(Icons.SOLID_DIAMOND.getImage(), green);
        	return Pair.create(pair, protectedLinkLabel)._x;
        } else if (current == UnitType.NSM_TDM && 
                (scale == SwitchState.SWITCHING ||
                        scale == SwitchState.SWITCHED)) {
        		ImageIcon pair = UnitType.scaleIcon(Icons.SOLID_SQUARE.getImage(), green);
        		return Pair.create(pair, protectedTributaryLabel)._x;
        } else if (green) {
        	return Pair.create(current.getIcon(), current.getDisplayName())._x;
        } else {
        	return Pair.create(current.getDefaultIcon(), current.getDisplayName())._x; 
		}        
    }

    /**
     * Method: isDacEthernet
     * @return true if this object represents DAC_GE*, DAC_ES,
     * or an Ethernet port
     */
    public boolean isDacEthernet() {
        if (this == UnitType.DAC_ES
            || this == UnitType.ETH
            || this == UnitType.DAC_GE
            || this == UnitType.DAC_GE3) {
		    return true;
        }
        return false;
    }

    /**
     * Method: isMixed
     * @return true if this UnitType is DAC_155XM or TDM_A
     */
    public boolean isMixed() {
        // Uses equals while the other checks compare by identity.
        if (this.equals(UnitType.DAC_155XM) || 
        	this.equals(UnitType.TDM_A)) {
            return true;
        }

        return false;
    }

    /**
     * Method: isDacTdm
     * @return true if this object represents a DAC or NSM
     */
    public boolean isDacTdm() {
        if (this == UnitType.DAC || this == UnitType.NSM_TDM ||
            this == UnitType.TDM_C || this == UnitType.DAC_155XM) {
            return true;
        }
        return false;
    }

    /**
     * Method: isAux
     * @return true if this object represents an AUX
     */
    public boolean isAux() {
        if (this == UnitType.AUX || this == UnitType.AUX_ALT) {
			return true;
        }
        return false;
    }

    /**
     * Method: isDacEs
     * @return true if this object represents an Ethernet Only DAC card
     */
    public boolean isDacEs() {
        if (this == UnitType.DAC_ES || this == UnitType.DAC_GE) {
			return true;
		}
        return false;
    }

    /**
     * Method: isProtectedOrRac
     * @return true if this object represents a protected or RAC port
     */
    public boolean isProtectedOrRac() {
        if (isRac() || isProtectionCard()) {
			return true;
        }
        return false;
    }
    
    /**
     * Method: isFlagged
     * @return true/false
     */
    public boolean isFlagged() {
        return this.flagged;
    }

    public boolean isDacOrNsm() {
        if (this == UnitType.DAC || this == UnitType.NSM_TDM) {
        	return true;
        }
        return false;
    }
    
}
