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
     * The traits of the kinds below: each constant names the traits its predicates report. The
     * constants above carry none; their predicates name them one by one.
     */
    private static final long TRAIT_RADIO = 1L << 0;
    private static final long TRAIT_PORT = 1L << 1;
    private static final long TRAIT_PAIRED = 1L << 2;
    private static final long TRAIT_SIDES = 1L << 3;
    private static final long TRAIT_SINGLE = 1L << 4;
    private static final long TRAIT_SINGLE_CHILD = 1L << 5;
    private static final long TRAIT_STANDALONE = 1L << 6;
    private static final long TRAIT_TOP = 1L << 7;
    private static final long TRAIT_ROOT = 1L << 8;
    private static final long TRAIT_MODULAR = 1L << 9;
    private static final long TRAIT_FIXED = 1L << 10;
    private static final long TRAIT_HIDDEN = 1L << 11;
    private static final long TRAIT_GENERIC = 1L << 12;
    private static final long TRAIT_UNSUPPORTED = 1L << 13;
    private static final long TRAIT_COMPACT = 1L << 14;
    private static final long TRAIT_MONITORED = 1L << 15;
    private static final long TRAIT_RIBBON = 1L << 16;
    private static final long TRAIT_SUB_UNIT = 1L << 17;
    private static final long TRAIT_STATUS_TAGS = 1L << 18;
    private static final long TRAIT_SIGNAL = 1L << 19;
    private static final long TRAIT_CAPABILITIES = 1L << 20;
    private static final long TRAIT_NOTICE = 1L << 21;
    private static final long TRAIT_KEY = 1L << 22;
    private static final long TRAIT_ENDPOINT = 1L << 23;
    private static final long TRAIT_ETHERNET_ENDPOINT = 1L << 24;
    private static final long TRAIT_AUX_ENDPOINT = 1L << 25;
    private static final long TRAIT_ROUTING = 1L << 26;
    private static final long TRAIT_ALT_ROUTING = 1L << 27;
    private static final long TRAIT_TERMINAL_ALLOWED = 1L << 28;
    private static final long TRAIT_ALWAYS_PUBLISHES = 1L << 29;
    private static final long TRAIT_WAYSIDE_CAPABLE = 1L << 30;
    private static final long TRAIT_WAYSIDE_MODULE = 1L << 31;
    private static final long TRAIT_DUAL_ODU = 1L << 32;
    private static final long TRAIT_LOCK_VIEWS = 1L << 33;
    /** A plug-in module that runs software of its own: Software Management lists it (supportsEvents). */
    private static final long TRAIT_SOFTWARE = 1L << 34;

    /*
     * Kinds of units, slots, links, ports and values named by the views and rules; each has a
     * code, an icon, a name and its traits.
     */
    public static final UnitType ALARM = new UnitType("ALARM", Icons.ORB, "Alarm", TRAIT_MONITORED | TRAIT_ALWAYS_PUBLISHES | TRAIT_SOFTWARE);
    public static final UnitType ALTERNATE = new UnitType("ALTERNATE", Icons.HOLLOW, "Alternate", 0);
    public static final UnitType ALTERNATE_LABEL = new UnitType("ALTERNATE LABEL", Icons.HOLLOW, "Alternate label", 0);
    public static final UnitType ALTERNATE_LABEL_VARIANT = new UnitType("ALTERNATE LABEL VARIANT", Icons.HOLLOW, "Alternate label variant", 0);
    public static final UnitType AUX_BANDWIDTH = new UnitType("AUX BANDWIDTH", Icons.LOCK, "AUX bandwidth", TRAIT_AUX_ENDPOINT | TRAIT_WAYSIDE_MODULE);
    public static final UnitType AUX_CARD = new UnitType("AUX CARD", Icons.LOCK, "AUX card", TRAIT_AUX_ENDPOINT | TRAIT_WAYSIDE_MODULE | TRAIT_SOFTWARE);
    public static final UnitType AUX_EXTENSION = new UnitType("AUX EXTENSION", Icons.LOCK, "AUX extension", TRAIT_SUB_UNIT | TRAIT_WAYSIDE_MODULE);
    public static final UnitType AUX_HEAD = new UnitType("AUX HEAD", Icons.LOCK, "AUX head", TRAIT_AUX_ENDPOINT | TRAIT_WAYSIDE_MODULE);
    public static final UnitType B = new UnitType("B", Icons.HOLLOW, "B", 0);
    public static final UnitType BACKUP = new UnitType("BACKUP", Icons.HOLLOW, "Backup", 0);
    public static final UnitType BASIC = new UnitType("BASIC", Icons.HOLLOW, "Basic", TRAIT_SINGLE);
    public static final UnitType BUS = new UnitType("BUS", Icons.ARROW, "Bus", 0);
    public static final UnitType BYTE_SPAN_CARD = new UnitType("BYTE SPAN CARD", Icons.HOLLOW, "Byte span card", TRAIT_MODULAR);
    public static final UnitType CANCELLABLE = new UnitType("CANCELLABLE", Icons.ARROW, "Cancellable", 0);
    public static final UnitType CARD_CONTROL = new UnitType("CARD CONTROL", Icons.HOLLOW, "Card control", TRAIT_SUB_UNIT);
    public static final UnitType CE_UNIT = new UnitType("CE UNIT", Icons.HOLLOW, "CE unit", 0);
    public static final UnitType CHANNEL = new UnitType("CHANNEL", Icons.HOLLOW, "Channel", 0);
    public static final UnitType CHANNEL_GROUP = new UnitType("CHANNEL GROUP", Icons.HOLLOW, "Channel group", 0);
    public static final UnitType CHASSIS = new UnitType("CHASSIS", Icons.SQUARE, "Chassis", TRAIT_FIXED | TRAIT_TOP);
    public static final UnitType CIRCUIT = new UnitType("CIRCUIT", Icons.HOLLOW, "Circuit", 0);
    public static final UnitType COMPOSITE = new UnitType("COMPOSITE", Icons.HOLLOW, "Composite", 0);
    public static final UnitType CONFIGURABLE_CARD = new UnitType("CONFIGURABLE CARD", Icons.HOLLOW, "Configurable card", TRAIT_MODULAR);
    public static final UnitType CONNECTION = new UnitType("CONNECTION", Icons.ARROW, "Connection", 0);
    public static final UnitType CONTROL = new UnitType("CONTROL", Icons.ARROW, "Control", 0);
    public static final UnitType CONTROLLER = new UnitType("CONTROLLER", Icons.NOT_LOGGED, "Controller", TRAIT_FIXED | TRAIT_NOTICE);
    public static final UnitType CORNER = new UnitType("CORNER", Icons.TRIANGLE, "Corner", TRAIT_FIXED | TRAIT_COMPACT);
    public static final UnitType DAC_CARD = new UnitType("DAC CARD", Icons.HOLLOW, "DAC card", TRAIT_MODULAR);
    public static final UnitType DAC_LINK = new UnitType("DAC LINK", Icons.HOLLOW_DIAMOND, "DAC link", TRAIT_SIGNAL);
    public static final UnitType DAC_SMX = new UnitType("DAC SMX", Icons.HOLLOW, "DAC SMX", TRAIT_MODULAR | TRAIT_CAPABILITIES | TRAIT_SOFTWARE);
    public static final UnitType DATA = new UnitType("DATA", Icons.HOLLOW, "Data", TRAIT_PORT | TRAIT_ENDPOINT | TRAIT_ROUTING | TRAIT_TERMINAL_ALLOWED);
    public static final UnitType DATA_INTERFACE = new UnitType("DATA INTERFACE", Icons.HOLLOW, "Data interface", TRAIT_PORT | TRAIT_ENDPOINT | TRAIT_ROUTING | TRAIT_TERMINAL_ALLOWED);
    public static final UnitType DEFAULT = new UnitType("DEFAULT", Icons.HOLLOW, "Default", TRAIT_GENERIC | TRAIT_ENDPOINT | TRAIT_TERMINAL_ALLOWED);
    public static final UnitType DEMOD = new UnitType("DEMOD", Icons.STAR, "Demod", TRAIT_RADIO | TRAIT_SIGNAL | TRAIT_WAYSIDE_CAPABLE | TRAIT_MODULAR);
    public static final UnitType DPP = new UnitType("DPP", Icons.HOLLOW, "DPP", TRAIT_MODULAR);
    public static final UnitType DPP_UNIT = new UnitType("DPP UNIT", Icons.HOLLOW, "DPP unit", 0);
    public static final UnitType DUAL = new UnitType("DUAL", Icons.SOLID_DIAMOND, "Dual", TRAIT_PAIRED | TRAIT_SIDES | TRAIT_DUAL_ODU | TRAIT_LOCK_VIEWS);
    public static final UnitType DUAL_EXTENDED = new UnitType("DUAL EXTENDED", Icons.SOLID_DIAMOND, "Dual extended", TRAIT_PAIRED | TRAIT_SIDES | TRAIT_DUAL_ODU | TRAIT_LOCK_VIEWS);
    public static final UnitType DYNAMIC = new UnitType("DYNAMIC", Icons.HOLLOW, "Dynamic", TRAIT_ALT_ROUTING);
    public static final UnitType E = new UnitType("E", Icons.HOLLOW, "E", 0);
    public static final UnitType EMPTY = new UnitType("EMPTY", Icons.X, "Empty", TRAIT_HIDDEN);
    public static final UnitType EMPTY_SLOT = new UnitType("EMPTY SLOT", Icons.X, "Empty slot", TRAIT_COMPACT);
    public static final UnitType ETHERNET = new UnitType("ETHERNET", Icons.HOLLOW, "Ethernet", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_ENDPOINT);
    public static final UnitType ETHERNET_HEAD = new UnitType("ETHERNET HEAD", Icons.HOLLOW, "Ethernet head", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_ENDPOINT);
    public static final UnitType ETHERNET_TDM = new UnitType("ETHERNET TDM", Icons.HOLLOW, "Ethernet TDM", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_MODULAR);
    public static final UnitType ETHERNET_TDM_ALT = new UnitType("ETHERNET TDM ALT", Icons.HOLLOW, "Ethernet TDM alt", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_MODULAR);
    public static final UnitType ETHERNET_TDM_WIDE = new UnitType("ETHERNET TDM WIDE", Icons.HOLLOW, "Ethernet TDM wide", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_MODULAR);
    public static final UnitType EXCLUDED = new UnitType("EXCLUDED", Icons.X, "Excluded", TRAIT_HIDDEN | TRAIT_UNSUPPORTED);
    public static final UnitType FAST = new UnitType("FAST", Icons.HOLLOW, "Fast", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_ENDPOINT);
    public static final UnitType GE = new UnitType("GE", Icons.HOLLOW, "GE", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_ENDPOINT);
    public static final UnitType GENERIC = new UnitType("GENERIC", Icons.ARROW, "Generic", TRAIT_GENERIC);
    public static final UnitType GEV3 = new UnitType("GEV3", Icons.HOLLOW, "GEv3", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_ENDPOINT | TRAIT_CAPABILITIES | TRAIT_SOFTWARE);
    public static final UnitType GE_V3 = new UnitType("GE V3", Icons.HOLLOW, "GE V3", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_ENDPOINT);
    public static final UnitType GPS = new UnitType("GPS", Icons.CIRCLE, "GPS", TRAIT_MONITORED | TRAIT_SIGNAL);
    public static final UnitType HYBRID = new UnitType("HYBRID", Icons.HOLLOW, "Hybrid", TRAIT_SINGLE);
    public static final UnitType ICON_ONLY = new UnitType("ICON ONLY", Icons.X, "Icon only", TRAIT_COMPACT);
    public static final UnitType INDICATOR = new UnitType("INDICATOR", Icons.SOLID_CIRCLE, "Indicator", TRAIT_COMPACT | TRAIT_MONITORED | TRAIT_STATUS_TAGS);
    public static final UnitType IO = new UnitType("I/O", Icons.HOLLOW, "I/O", TRAIT_SOFTWARE);
    public static final UnitType LINE_CARD = new UnitType("LINE CARD", Icons.HOLLOW, "Line card", TRAIT_MODULAR);
    public static final UnitType LINE_CARD_EXTENSION = new UnitType("LINE CARD EXTENSION", Icons.HOLLOW, "Line card extension", TRAIT_SUB_UNIT);
    public static final UnitType LINE_CARD_MODULE = new UnitType("LINE CARD MODULE", Icons.HOLLOW, "Line card module", TRAIT_MODULAR);
    public static final UnitType LINK = new UnitType("LINK", Icons.HOLLOW_DIAMOND, "Link", TRAIT_SIGNAL | TRAIT_ENDPOINT);
    public static final UnitType LOGICAL = new UnitType("LOGICAL", Icons.ORB, "Logical", TRAIT_HIDDEN);
    public static final UnitType LOOPBACK = new UnitType("LOOPBACK", Icons.ORB, "Loopback", 0);
    public static final UnitType MAIN = new UnitType("MAIN", Icons.NOT_LOGGED, "Main", TRAIT_FIXED | TRAIT_NOTICE);
    public static final UnitType MAIN_CONTROLLER = new UnitType("MAIN CONTROLLER", Icons.NOT_LOGGED, "Main controller", TRAIT_FIXED | TRAIT_NOTICE);
    public static final UnitType METER = new UnitType("METER", Icons.SOLID_CIRCLE, "Meter", TRAIT_COMPACT | TRAIT_MONITORED | TRAIT_STATUS_TAGS);
    public static final UnitType MODEM = new UnitType("MODEM", Icons.STAR, "Modem", TRAIT_RADIO | TRAIT_SIGNAL | TRAIT_WAYSIDE_CAPABLE | TRAIT_MODULAR);
    public static final UnitType MONITORED = new UnitType("MONITORED", Icons.SOLID_CIRCLE, "Monitored", TRAIT_MONITORED | TRAIT_STATUS_TAGS);
    public static final UnitType MULTI_UNIT = new UnitType("MULTI UNIT", Icons.HOLLOW, "Multi unit", TRAIT_SINGLE);
    public static final UnitType MUX = new UnitType("MUX", Icons.HOLLOW, "MUX", 0);
    public static final UnitType NODE = new UnitType("NODE", Icons.NOT_LOGGED, "Node", TRAIT_TOP | TRAIT_STANDALONE);
    public static final UnitType NO_DATA = new UnitType("NO DATA", Icons.X, "No data", TRAIT_HIDDEN);
    /** The DAC SMX, as the slot definitions name the card whose capacity its setting gives (PortLinkFactory). */
    public static final UnitType PAIRED = DAC_SMX;
    public static final UnitType PARTS = new UnitType("PARTS", Icons.HOLLOW, "Parts", 0);
    public static final UnitType PLANNED = new UnitType("PLANNED", Icons.HOLLOW, "Planned", 0);
    public static final UnitType PLUGIN = new UnitType("PLUGIN", Icons.HOLLOW, "Plugin", TRAIT_MODULAR | TRAIT_SOFTWARE);
    /** The GEv3, as the slot definitions name the card whose port configuration they read (PortConfigPublisher). */
    public static final UnitType PORT_CONFIG = new UnitType("PORT CONFIG", Icons.HOLLOW, "Port config", TRAIT_PORT);
    public static final UnitType PORT_GROUP = new UnitType("PORT GROUP", Icons.HOLLOW, "Port group", TRAIT_PORT);
    public static final UnitType POWER = new UnitType("POWER", Icons.CIRCLE, "Power", TRAIT_FIXED | TRAIT_NOTICE | TRAIT_MONITORED);
    public static final UnitType PRIMARY = new UnitType("PRIMARY", Icons.SOLID_SQUARE, "Primary", TRAIT_KEY);
    public static final UnitType PROTECTED_DAC_LINK = new UnitType("PROTECTED DAC LINK", Icons.SOLID_SQUARE, "Protected DAC link", TRAIT_PAIRED | TRAIT_PORT);
    public static final UnitType PROTECTED_DATA = new UnitType("PROTECTED DATA", Icons.SOLID_SQUARE, "Protected data", TRAIT_PAIRED | TRAIT_PORT);
    public static final UnitType PROTECTED_ETH = new UnitType("PROTECTED ETH", Icons.SOLID_SQUARE, "Protected eth", TRAIT_PAIRED | TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT);
    public static final UnitType PROTECTED_ETHERNET_HEAD = new UnitType("PROTECTED ETHERNET HEAD", Icons.SOLID_SQUARE, "Protected ethernet head", TRAIT_PAIRED | TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT);
    public static final UnitType PROTECTED_SUPER = new UnitType("PROTECTED SUPER", Icons.SOLID_DIAMOND, "Protected super", TRAIT_PAIRED | TRAIT_SIDES);
    public static final UnitType RADIO = new UnitType("RADIO", Icons.STAR, "Radio", TRAIT_RADIO | TRAIT_SIGNAL | TRAIT_WAYSIDE_CAPABLE | TRAIT_MODULAR);
    public static final UnitType RECORD = new UnitType("RECORD", Icons.ORB, "Record", 0);
    public static final UnitType RECORD_GROUP = new UnitType("RECORD GROUP", Icons.ORB, "Record group", 0);
    public static final UnitType RECORD_SET = new UnitType("RECORD SET", Icons.ORB, "Record set", 0);
    public static final UnitType RING_SUPER = new UnitType("RING SUPER", Icons.HOLLOW_DIAMOND, "Ring super", TRAIT_PAIRED | TRAIT_SIDES);
    public static final UnitType ROOT = new UnitType("ROOT", Icons.NOT_LOGGED, "Root", TRAIT_TOP | TRAIT_ROOT);
    public static final UnitType ROUTE = new UnitType("ROUTE", Icons.HOLLOW, "Route", 0);
    public static final UnitType SECONDARY_CONNECTION = new UnitType("SECONDARY CONNECTION", Icons.ARROW, "Secondary connection", 0);
    public static final UnitType SERVICE_1 = new UnitType("SERVICE 1", Icons.HOLLOW, "Service 1", 0);
    public static final UnitType SERVICE_2 = new UnitType("SERVICE 2", Icons.HOLLOW, "Service 2", 0);
    public static final UnitType SHELF = new UnitType("SHELF", Icons.SQUARE, "Shelf", TRAIT_FIXED | TRAIT_TOP);
    public static final UnitType SIMPLE_CARD = new UnitType("SIMPLE CARD", Icons.SQUARE, "Simple card", TRAIT_SINGLE | TRAIT_SINGLE_CHILD);
    public static final UnitType SIMPLE_MODULE = new UnitType("SIMPLE MODULE", Icons.HOLLOW, "Simple module", TRAIT_MODULAR);
    public static final UnitType SIMPLE_PANEL = new UnitType("SIMPLE PANEL", Icons.SQUARE, "Simple panel", TRAIT_SINGLE | TRAIT_SINGLE_CHILD);
    public static final UnitType SLOT = new UnitType("SLOT", Icons.SQUARE, "Slot", TRAIT_FIXED | TRAIT_SINGLE_CHILD);
    public static final UnitType SPAN_CARD = new UnitType("SPAN CARD", Icons.HOLLOW, "Span card", TRAIT_MODULAR);
    public static final UnitType STACK = new UnitType("STACK", Icons.SQUARE, "Stack", TRAIT_TOP);
    public static final UnitType STACK_PART = new UnitType("STACK PART", Icons.SQUARE, "Stack part", TRAIT_COMPACT);
    public static final UnitType STANDALONE = new UnitType("STANDALONE", Icons.NOT_LOGGED, "Standalone", TRAIT_TOP | TRAIT_STANDALONE);
    public static final UnitType STANDARD = new UnitType("STANDARD", Icons.HOLLOW, "Standard", TRAIT_SINGLE | TRAIT_ENDPOINT | TRAIT_ROUTING | TRAIT_TERMINAL_ALLOWED | TRAIT_KEY);
    public static final UnitType STANDBY_CONTROLLER = new UnitType("STANDBY CONTROLLER", Icons.NOT_LOGGED, "Standby controller", TRAIT_FIXED | TRAIT_NOTICE);
    public static final UnitType STATUS_LED = new UnitType("STATUS LED", Icons.SOLID_CIRCLE, "Status LED", TRAIT_COMPACT | TRAIT_MONITORED | TRAIT_STATUS_TAGS);
    public static final UnitType SWITCH = new UnitType("SWITCH", Icons.SQUARE, "Switch", TRAIT_FIXED);
    public static final UnitType SWITCH_EXTENSION = new UnitType("SWITCH EXTENSION", Icons.HOLLOW, "Switch extension", TRAIT_SUB_UNIT);
    public static final UnitType SWITCH_MODULE = new UnitType("SWITCH MODULE", Icons.HOLLOW, "Switch module", TRAIT_MODULAR);
    public static final UnitType SYSTEM = new UnitType("SYSTEM", Icons.NOT_LOGGED, "System", TRAIT_TOP | TRAIT_ROOT);
    public static final UnitType TERMINAL = new UnitType("TERMINAL", Icons.NOT_LOGGED, "Terminal", TRAIT_TOP | TRAIT_ROOT | TRAIT_STANDALONE | TRAIT_ENDPOINT | TRAIT_TERMINAL_ALLOWED);
    public static final UnitType TIME = new UnitType("TIME", Icons.CIRCLE, "Time", TRAIT_MONITORED | TRAIT_SIGNAL);
    public static final UnitType TYPE_A = new UnitType("TYPE A", Icons.HOLLOW, "Type A", TRAIT_PORT);
    public static final UnitType TYPE_B = new UnitType("TYPE B", Icons.HOLLOW, "Type B", TRAIT_PORT);
    public static final UnitType TYPE_C = new UnitType("TYPE C", Icons.HOLLOW, "Type C", TRAIT_PORT);
    public static final UnitType UNCONNECTABLE = new UnitType("UNCONNECTABLE", Icons.X, "Unconnectable", TRAIT_HIDDEN);
    public static final UnitType UNEXPECTED = new UnitType("UNEXPECTED", Icons.X, "Unexpected", TRAIT_UNSUPPORTED);
    public static final UnitType UNKNOWN = new UnitType("UNKNOWN", Icons.X, "Unknown", TRAIT_UNSUPPORTED);
    public static final UnitType UNSPECIFIED = new UnitType("UNSPECIFIED", Icons.X, "Unspecified", TRAIT_UNSUPPORTED);
    public static final UnitType UPLINK = new UnitType("UPLINK", Icons.HOLLOW, "Uplink", 0);
    public static final UnitType VERTICAL = new UnitType("VERTICAL", Icons.SQUARE, "Vertical", 0);
    public static final UnitType VERTICAL_PAIR = new UnitType("VERTICAL PAIR", Icons.SOLID_DIAMOND, "Vertical pair", TRAIT_PAIRED | TRAIT_SIDES);
    public static final UnitType VIRTUAL = new UnitType("VIRTUAL", Icons.ORB, "Virtual", TRAIT_HIDDEN);
    public static final UnitType VOICE = new UnitType("VOICE", Icons.HOLLOW, "Voice", TRAIT_PORT);
    public static final UnitType WIRE = new UnitType("WIRE", Icons.HOLLOW, "Wire", TRAIT_PORT);
    public static final UnitType XPOL = new UnitType("XPOL", Icons.WHITE_STAR, "XPOL", TRAIT_RADIO | TRAIT_SIGNAL | TRAIT_SIDES | TRAIT_PAIRED | TRAIT_DUAL_ODU | TRAIT_LOCK_VIEWS);
    public static final UnitType ZONE = new UnitType("ZONE", Icons.TRIANGLE, "Zone", TRAIT_FIXED);
    public static final UnitType card = new UnitType("CARD", Icons.HOLLOW, "Card", TRAIT_MODULAR);
    public static final UnitType dualOdu = new UnitType("DUAL ODU", Icons.WHITE_STAR, "Dual ODU", TRAIT_RADIO | TRAIT_SIDES | TRAIT_PAIRED | TRAIT_DUAL_ODU | TRAIT_LOCK_VIEWS | TRAIT_RIBBON);
    public static final UnitType ethernet = new UnitType("ETHERNET", Icons.HOLLOW, "Ethernet", TRAIT_PORT | TRAIT_ETHERNET_ENDPOINT | TRAIT_ENDPOINT);
    public static final UnitType frameUnit = new UnitType("FRAME UNIT", Icons.HOLLOW, "Frame unit", 0);
    public static final UnitType idu = new UnitType("IDU", Icons.TRIANGLE, "IDU", TRAIT_FIXED);
    public static final UnitType logFlags = new UnitType("LOG FLAGS", Icons.ORB, "Log flags", 0);
    public static final UnitType none = NONE;
    public static final UnitType other = new UnitType("OTHER", Icons.ARROW, "Other", TRAIT_GENERIC);
    public static final UnitType portItem = new UnitType("PORT ITEM", Icons.HOLLOW, "Port item", TRAIT_PORT);
    public static final UnitType portUnit = new UnitType("PORT UNIT", Icons.HOLLOW, "Port unit", TRAIT_PORT);
    public static final UnitType protectedUnit = new UnitType("PROTECTED UNIT", Icons.SOLID_DIAMOND, "Protected unit", TRAIT_PAIRED | TRAIT_SIDES);
    public static final UnitType protectedValue = new UnitType("PROTECTED VALUE", Icons.SOLID_SQUARE, "Protected value", TRAIT_PAIRED | TRAIT_PORT);
    public static final UnitType protocolUnit = new UnitType("PROTOCOL UNIT", Icons.HOLLOW, "Protocol unit", 0);
    public static final UnitType singleLink = new UnitType("SINGLE LINK", Icons.HOLLOW_DIAMOND, "Single link", TRAIT_SINGLE | TRAIT_SIGNAL);
    public static final UnitType standardUnit = new UnitType("STANDARD UNIT", Icons.HOLLOW, "Standard unit", TRAIT_SINGLE);
    public static final UnitType trapUnit = new UnitType("TRAP UNIT", Icons.HOLLOW, "Trap unit", 0);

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

    /** The traits of a kind made by the four-argument constructor; 0 for the others. */
    private long traits;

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
     * Constructor: UnitType
     * @param code the code, also the short name
     * @param icon
     * @param name
     * @param traits the traits the predicates report
     */
    private UnitType(final String code, final IconResource icon,
            final String name, final long traits) {
        this(code, code, icon, name, null, (traits & TRAIT_SOFTWARE) != 0, false, PortKind.none, null);
        this.traits = traits;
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
     * Method: getDisplayName
     * @return the name shown for this type
     */
    public String getDisplayName() {
        return getName();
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


        // NSM_CARD shows the solid diamond while switching, switched or switch-locked; NSM_TDM
        // shows the solid square only while switching or switched.
        if (type == UnitType.NSM_CARD && 
            (scale == SwitchState.SWITCHING ||
             scale == SwitchState.SWITCHED || 
             scale == SwitchState.SWITCH_LOCKED)) {
        	// When green is false the image is left unscaled.
        	ImageIcon pair = UnitType.scaleIcon(Icons.SOLID_DIAMOND.getImage(), green);
        	return (Icon) Pair.create(pair, protectedLinkLabel)._x;
        } else if (type == UnitType.NSM_TDM && 
                (scale == SwitchState.SWITCHING ||
                        scale == SwitchState.SWITCHED)) {
        		ImageIcon pair = UnitType.scaleIcon(Icons.SOLID_SQUARE.getImage(), green);
        		return (Icon) Pair.create(pair, protectedTributaryLabel)._x;
        } else if (green) {
        	return (Icon) Pair.create(type.getIcon(), type.getDisplayName())._x;
        } else {
        	return (Icon) Pair.create(type.getBaseIcon(), type.getDisplayName())._x; 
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
    

    private boolean has(final long trait) {
        return (traits & trait) != 0;
    }

    /**
     * Method: isRadio
     * @return true if this object represents a radio: a radio card, an ODU or a radio kind
     */
    public boolean isRadio() {
        return has(TRAIT_RADIO) || isRac() || this == UnitType.ODU;
    }

    /**
     * Method: isPort
     * @return true if this object represents a port, a tributary or a port setting
     */
    public boolean isPort() {
        return has(TRAIT_PORT) || this == UnitType.ETH || this == UnitType.ETH_PROT
            || this == UnitType.TDM_A || this == UnitType.TDM_B || this == UnitType.TDM_C
            || this == UnitType.NSM_TDM || this == UnitType.AUX_ALT;
    }

    /**
     * Method: isPaired
     * @return true if this object represents one of a protected pair
     */
    public boolean isPaired() {
        return has(TRAIT_PAIRED) || isProtectionCard() || this == UnitType.NSM_PROT
            || this == UnitType.ETH_PROT || this == UnitType.TDM_B || this == UnitType.TDM_C;
    }

    /**
     * Method: hasSides
     * @return true if this object represents shown with a primary and a secondary side
     */
    public boolean hasSides() {
        return has(TRAIT_SIDES) || isProtectionCard();
    }

    /**
     * Method: isSingle
     * @return true if this object represents a single, unprotected unit
     */
    public boolean isSingle() {
        return has(TRAIT_SINGLE);
    }

    /**
     * Method: hasSingleChild
     * @return true if this object represents holding exactly one unit, as a radio card its ODU
     */
    public boolean hasSingleChild() {
        return has(TRAIT_SINGLE_CHILD) || isRac();
    }

    /**
     * Method: isStandalone
     * @return true if this object represents a unit that stands by itself, not in a chassis
     */
    public boolean isStandalone() {
        return has(TRAIT_STANDALONE);
    }

    /**
     * Method: isTopLevel
     * @return true if this object represents shown at the top of the equipment tree
     */
    public boolean isTopLevel() {
        return has(TRAIT_TOP);
    }

    /**
     * Method: isRootLevel
     * @return true if this object represents the root of the equipment tree
     */
    public boolean isRootLevel() {
        return has(TRAIT_ROOT);
    }

    /**
     * Method: isModular
     * @return true if this object represents a plug-in module or card
     */
    public boolean isModular() {
        return has(TRAIT_MODULAR) || isRac() || this == UnitType.DAC || isDacEs()
            || this == UnitType.DAC_GE3 || this == UnitType.DAC_155XM || this == UnitType.AUX
            || this == UnitType.NCM;
    }

    /**
     * Method: isFixed
     * @return true if this object represents a fixed part of the equipment, never plugged in or out
     */
    public boolean isFixed() {
        return has(TRAIT_FIXED) || this == UnitType.NCC || isFan() || this == UnitType.IDU;
    }

    /**
     * Method: isHidden
     * @return true if this object represents not shown to the user
     */
    public boolean isHidden() {
        return has(TRAIT_HIDDEN) || this == UnitType.NONE || this == UnitType.INVALID;
    }

    /**
     * Method: isGeneric
     * @return true if this object represents a kind with no specific model of its own
     */
    public boolean isGeneric() {
        return has(TRAIT_GENERIC);
    }

    /**
     * Method: isSupported
     * @return true if this object represents a kind this tool knows how to show and configure
     */
    public boolean isSupported() {
        return !has(TRAIT_UNSUPPORTED) && this != UnitType.INVALID;
    }

    /**
     * Method: isAccessible
     * @return true if this object represents supported and shown
     */
    public boolean isAccessible() {
        return isSupported() && !isHidden();
    }

    /**
     * Method: isCompact
     * @return true if this object represents drawn in a small cell
     */
    public boolean isCompact() {
        return has(TRAIT_COMPACT);
    }

    /**
     * Method: isMonitored
     * @return true if this object represents a unit whose status is monitored
     */
    public boolean isMonitored() {
        return has(TRAIT_MONITORED) || isFan();
    }

    /**
     * Method: isMonitorable
     * @return true if this object represents a point that can be monitored
     */
    public boolean isMonitorable() {
        return isMonitored();
    }

    /**
     * Method: isRibbon
     * @return true if this object represents the unit cabled to a radio card, such as its ODU
     */
    public boolean isRibbon() {
        return has(TRAIT_RIBBON) || this == UnitType.ODU;
    }

    /**
     * Method: hasSubUnit
     * @return true if this object represents holding a sub unit, an extension or an ODU
     */
    public boolean hasSubUnit() {
        return has(TRAIT_SUB_UNIT) || isRac();
    }

    /**
     * Method: hasStatusTags
     * @return true if this object represents showing status tags
     */
    public boolean hasStatusTags() {
        return has(TRAIT_STATUS_TAGS);
    }

    /**
     * Method: hasSignalStatus
     * @return true if this object represents reporting a signal status
     */
    public boolean hasSignalStatus() {
        return has(TRAIT_SIGNAL) || isRac() || this == UnitType.ODU;
    }

    /**
     * Method: hasCapabilities
     * @return true if this object represents a unit whose capabilities are read from it
     */
    public boolean hasCapabilities() {
        return has(TRAIT_CAPABILITIES) || this == UnitType.DAC_GE3;
    }

    /**
     * Method: hasFlag
     * @return true if this object represents flagged
     */
    public boolean hasFlag() {
        return isFlagged();
    }

    /**
     * Method: hasNotice
     * @return true if this object represents a unit whose absence is noted to the user
     */
    public boolean hasNotice() {
        return has(TRAIT_NOTICE) || this == UnitType.NCC || this == UnitType.NPC;
    }

    /**
     * Method: isKey
     * @return true if this object represents a key value, always editable
     */
    public boolean isKey() {
        return has(TRAIT_KEY);
    }

    /**
     * Method: isEndpoint
     * @return true if this object represents an end point of a circuit
     */
    public boolean isEndpoint() {
        return has(TRAIT_ENDPOINT);
    }

    /**
     * Method: isEthernetEndpoint
     * @return true if this object represents an ethernet end point
     */
    public boolean isEthernetEndpoint() {
        return has(TRAIT_ETHERNET_ENDPOINT) || isDacEthernet();
    }

    /**
     * Method: isAuxEndpoint
     * @return true if this object represents an auxiliary end point
     */
    public boolean isAuxEndpoint() {
        return has(TRAIT_AUX_ENDPOINT) || isAux();
    }

    /**
     * Method: isRoutingSource
     * @return true if this object represents a source of routed traffic
     */
    public boolean isRoutingSource() {
        return has(TRAIT_ROUTING);
    }

    /**
     * Method: isAltRoutingSource
     * @return true if this object represents an alternative source of routed traffic
     */
    public boolean isAltRoutingSource() {
        return has(TRAIT_ALT_ROUTING);
    }

    /**
     * Method: allowsTerminal
     * @return true if this object represents a circuit end that may reach the terminal
     */
    public boolean allowsTerminal() {
        return has(TRAIT_TERMINAL_ALLOWED);
    }

    /**
     * Method: allowsPassThrough
     * @return true if this object represents a circuit kind whose traffic may be passed straight
     * through, as routed traffic is
     */
    public boolean allowsPassThrough() {
        return isRoutingSource();
    }

    /**
     * Method: alwaysPublishes
     * @return true if this object represents a kind whose events are always published
     */
    public boolean alwaysPublishes() {
        return has(TRAIT_ALWAYS_PUBLISHES);
    }

    /**
     * Method: isWaysideCapable
     * @return true if this object represents able to carry a wayside channel
     */
    public boolean isWaysideCapable() {
        return has(TRAIT_WAYSIDE_CAPABLE) || isRac();
    }

    /**
     * Method: isWaysideModule
     * @return true if this object represents a module that carries a wayside channel
     */
    public boolean isWaysideModule() {
        return has(TRAIT_WAYSIDE_MODULE) || isAux();
    }

    /**
     * Method: supportsDualOdu
     * @return true if this object represents able to hold two ODUs
     */
    public boolean supportsDualOdu() {
        return has(TRAIT_DUAL_ODU);
    }

    /**
     * Method: isTerminal
     * @return true if this object represents a terminal itself, standing in a slot or on its own
     */
    public boolean isTerminal() {
        return this == UnitType.SLOT_D || this == UnitType.TERMINAL;
    }

    /**
     * Method: supportsProtection
     * @return true if this object represents a unit that can be protected by a second one: a
     * radio card, a protection card or a ring
     */
    public boolean supportsProtection() {
        return isProtectedOrRac() || isRing();
    }

    /**
     * Method: usesLockViews
     * @return true if this object represents shown with receiver lock views
     */
    public boolean usesLockViews() {
        return has(TRAIT_LOCK_VIEWS);
    }

    /**
     * Method: isOpen
     * @return true if a slot of this type is open: no unit is fitted or expected in it
     */
    public boolean isOpen() {
        return this == UnitType.NONE || this == UnitType.EMPTY || this == UnitType.EMPTY_SLOT;
    }

    /**
     * Method: hasOdu
     * @return true if a unit of this type drives an ODU of its own: a radio card or a radio kind,
     * one or two ODUs; the ODU itself has none
     */
    public boolean hasOdu() {
        return has(TRAIT_RADIO) || isRac() || supportsDualOdu();
    }

    /**
     * Method: isPrimary
     * @return true if this object represents a main unit, not one of the alternate unit kinds
     * that stand on the alternate side of a split pair
     */
    public boolean isPrimary() {
        return this != UnitType.ALTERNATE && this != UnitType.ALTERNATE_LABEL
            && this != UnitType.ALTERNATE_LABEL_VARIANT;
    }

    /**
     * Method: isScoped
     * @return true if values for a unit of this type are chosen per side of its scope: a kind
     * shown with a primary and a secondary side
     */
    public boolean isScoped() {
        return hasSides();
    }
}
