/*
 * Holds one interface's link settings (MRRU, fragmentation, sequence size, ACFC, PFC and the
 * egress and ingress VIDs) with fixed defaults, and turns them into a ValueMap keyed by the
 * definitions or into display strings per ConfigParameter. An optional Validator checks the
 * ingress VID, and validate stores its outcome in valid, which showsInfo reports inverted. The
 * static tables group the property definitions as all, header and extra.
 */
package unnamed;

import java.awt.Color;
import java.util.prefs.Preferences;

import portal.publishers.NamedColumn;
import portal.publishers.ValueMap;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.Definitions;
import syviza.definition.ObjectDef;

public final class PortConfig implements PortSettings
{

    private final InterfaceType2 owner;
    private String name;
    private final RoutingType type;
    private int mrru;
    private boolean fragmentEnabled;
    private SequenceSize sequenceSize;
    private int fragmentSize;
    private boolean acfcEnabled;
    private boolean pfcEnabled;
    private int egressVid;
    private boolean egressVidEnabled;
    private int ingressVid;
    private boolean ingressVidEnabled;
    /**
     * Eight colors, mixing AWT constants and look-and-feel colors, filled in the static block.
     */
    static Color[] colors;
    /**
     * Outcome of the last validate; true from construction until a validator rejects the ingress
     * VID.
     */
    private boolean valid;
    private Validator validator;
    public static final ObjectDef[] allProperties;
    public static final ObjectDef[] headerProperties;
    public static final ObjectDef[] extraProperties;
    
    public final boolean isFragmentEnabled() {
        return this.fragmentEnabled;
    }
    
    public final boolean isAcfcEnabled() {
        return this.acfcEnabled;
    }
    
    public final boolean isPfcEnabled() {
        return this.pfcEnabled;
    }
    
    public final boolean isIngressVidEnabled() {
        return this.ingressVidEnabled;
    }
    
    public final int getIngressVid() {
        return this.ingressVid;
    }
    
    public final InterfaceType2 getOwner() {
        return this.owner;
    }
    
    /** Whether a status line tells of these settings: they failed the last validate. */
    public final boolean showsInfo() {
        return !this.valid;
    }
    
    public final void setValidator(final Validator validator) {
    	this.validator = validator;
    }
    
    /**
     * Asks the validator about the ingress VID: a null reply means accepted and sets valid, any
     * text sets it false, and an exception from the validator leaves the reply null, so it counts
     * as accepted. With no validator set, valid keeps its previous value.
     */
    public final boolean validate() {
    	if (this.validator != null) {
    		String validate = null;
    		try {
    			validate = this.validator.validate(new IntHolder(this.ingressVid));
    		} catch (Exception ex) {}
    		
    		if (validate == null) {
    			this.valid = true;
    		} else {
    			this.valid = false;
    		}
    	} else {
    		System.out.println("Null:" + this.validator);
    	}
    	
        return this.valid;
    }
    
    @Override
    public final ValueMap toProperties() {
        final ValueMap map = new ValueMap();
        map.putInt(Definitions.INTERFACE, this.owner.getCode());
        map.put(Definitions.NAME, this.name);
        map.put(Definitions.DESCRIPTION, "");
        map.put(Definitions.KEY, new ByteArrayKey(new byte[0]));
        map.putInt(Definitions.MRRU, this.mrru);
        map.put(Definitions.FRAGMENT, CalendarFormatter.toBoolean(this.fragmentEnabled));
        map.putInt(Definitions.FRAGMENT_SIZE, this.fragmentSize);
        map.put(Definitions.SEQUENCE_SIZE, new IntHolder(this.sequenceSize.getValue()));
        map.put(Definitions.ACFC, CalendarFormatter.toBoolean(this.acfcEnabled));
        map.put(Definitions.PFC, CalendarFormatter.toBoolean(this.pfcEnabled));
        map.put(Definitions.EGRESS_VID_ENABLE, CalendarFormatter.toBoolean(this.egressVidEnabled));
        map.putInt(Definitions.EGRESS_VID, this.egressVid);
        map.put(Definitions.INGRESS_VID_ENABLE, CalendarFormatter.toBoolean(this.ingressVidEnabled));
        map.putInt(Definitions.INGRESS_VID, this.ingressVid);
        return map;
    }
    
    @Override
    public final String getPropertyValue(final ConfigParameter configParameter) {
        if (configParameter.equals(ConfigParameter.INTERFACE)) {
            return this.owner.getLabel();
        }
        if (configParameter.equals(ConfigParameter.TYPE)) {
            return this.type.getLabel();
        }
        if (configParameter.equals(ConfigParameter.NAME)) {
            return this.name;
        }
        if (configParameter.equals(ConfigParameter.MRRU)) {
            return String.valueOf(this.mrru);
        }
        if (configParameter.equals(ConfigParameter.SEQUENCE_SIZE)) {
            return this.sequenceSize.getLabel();
        }
        if (configParameter.equals(ConfigParameter.FRAGMENT)) {
            return String.valueOf(this.fragmentEnabled);
        }
        if (configParameter.equals(ConfigParameter.FRAGMENT_SIZE)) {
            return String.valueOf(this.fragmentSize);
        }
        if (configParameter.equals(ConfigParameter.ACFC)) {
            return String.valueOf(this.acfcEnabled);
        }
        if (configParameter.equals(ConfigParameter.PFC)) {
            return String.valueOf(this.pfcEnabled);
        }
        if (configParameter.equals(ConfigParameter.INGRESS_VID_ENABLE)) {
            return String.valueOf(this.ingressVidEnabled);
        }
        if (configParameter.equals(ConfigParameter.INGRESS_VID)) {
            return String.valueOf(this.ingressVid);
        }
        if (configParameter.equals(ConfigParameter.EGRESS_VID_ENABLE)) {
            return String.valueOf(this.egressVidEnabled);
        }
        if (configParameter.equals(ConfigParameter.EGRESS_VID)) {
            return String.valueOf(this.egressVid);
        }
        if (configParameter.equals(ConfigParameter.INGRESS_VID_VALID)) {
            return String.valueOf(this.validate());
        }
        return "Error!";
    }
    
    @Override
    public final void save(final Preferences preferences) {
    }
    
    /**
     * Starts from the defaults: MRRU 1525, fragmentation on with size 100, the default sequence
     * size, ACFC and PFC on, both VIDs 1 and the egress VID off; the ingress VID is enabled only
     * for VID_ROUTING and otherwise stays false.
     */
    public PortConfig(final InterfaceType2 owner, final RoutingType type, final boolean b) {
        this.name = "";
        this.mrru = 1525;
        this.fragmentEnabled = true;
        this.sequenceSize = SequenceSize.DEFAULT;
        this.fragmentSize = 100;
        this.acfcEnabled = true;
        this.pfcEnabled = true;
        this.egressVid = 1;
        this.egressVidEnabled = false;
        this.ingressVid = 1;
        this.validator = null;
        this.owner = owner;
        this.type = type;
        if (type.equals(RoutingType.VID_ROUTING)) {
            this.ingressVidEnabled = true;
        }
        this.valid = true;
    }
    
    /**
     * Sets the same defaults and then overwrites each of them with the arguments, so only the null
     * validator and the true valid flag keep their initial values.
     */
    public PortConfig(final InterfaceType2 owner, final String name, final RoutingType type, final KeyField[] array, final int mrru, final boolean fragmentEnabled, final int fragmentSize, final SequenceSize sequenceSize, final boolean acfcEnabled, final boolean pfcEnabled, final boolean egressVidEnabled, final int egressVid, final boolean ingressVidEnabled, final int ingressVid, final boolean b) {
        this.name = "";
        this.mrru = 1525;
        this.fragmentEnabled = true;
        this.sequenceSize = SequenceSize.DEFAULT;
        this.fragmentSize = 100;
        this.acfcEnabled = true;
        this.pfcEnabled = true;
        this.egressVid = 1;
        this.egressVidEnabled = false;
        this.ingressVid = 1;
        this.validator = null;
        this.owner = owner;
        this.type = type;
        this.name = name;
        this.mrru = mrru;
        this.fragmentEnabled = fragmentEnabled;
        this.fragmentSize = fragmentSize;
        this.sequenceSize = sequenceSize;
        this.acfcEnabled = acfcEnabled;
        this.pfcEnabled = pfcEnabled;
        this.egressVidEnabled = egressVidEnabled;
        this.egressVid = egressVid;
        this.ingressVidEnabled = ingressVidEnabled;
        this.ingressVid = ingressVid;
        this.valid = true;
    }
    
    static {
        // The tables are fixed at class load; allProperties adds status and counter definitions
        // such as LINK_STATUS and RX_PACKETS to the settings that toProperties writes.
        PortConfig.colors = new Color[] { Color.BLACK, PortalLookAndFeel.accentColor, Color.RED, PortalLookAndFeel.highlightColor, Color.YELLOW, Color.GREEN, Color.BLUE, PortalLookAndFeel.secondaryColor };
        allProperties = new ObjectDef[] { Definitions.NAME, Definitions.MRRU, Definitions.FRAGMENT, Definitions.FRAGMENT_SIZE, Definitions.SEQUENCE_SIZE, Definitions.ACFC, Definitions.PFC, Definitions.LINK_COUNT, Definitions.LINK_STATUS, Definitions.BUNDLE_STATUS, Definitions.LCP_STATUS, Definitions.IPCP_STATUS, Definitions.EGRESS_VID, Definitions.EGRESS_VID_ENABLE, Definitions.INGRESS_VID_ENABLE, Definitions.INGRESS_VID, Definitions.RX_PACKETS, Definitions.TX_PACKETS, Definitions.RX_DROPS, Definitions.TX_DROPS };
        headerProperties = new ObjectDef[] { Definitions.INTERFACE, Definitions.DESCRIPTION, Definitions.KEY };
        extraProperties = new ObjectDef[] { Definitions.STATISTICS };
        new NamedColumn(false);
    }
}
