/*
 * Builds, once at class load, a static table of canned object definitions keyed by name, each
 * holding a fixed array of sample values, plus an alias table that redirects old names to their
 * replacement names. The static block fills both maps through small put helpers, which fix the
 * value kind and the constructor arguments for each value type, and through four builders that
 * generate the 64-entry AM_MAX_POWER arrays from the two modulation slot lists. getDefinition
 * answers a name by checking the alias table first and sending aliases to
 * ObjectDefinitionRegistry; only other names are looked up in the local map. resolveDefinition
 * swaps a definition for its renamed target taken from a caller-supplied cache. Both maps are
 * written only during static initialisation and are only read afterwards.
 */
package syviza.definition;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import portal.publishers.Column;
import portal.publishers.WrappedColumn;

import unnamed.ByteArrayKey;
import unnamed.CalendarFormatter;
import unnamed.ErrorReporter;
import unnamed.ObjectDefinitionRegistry;
import unnamed.ValueHolder3;

import wmt.common.framework.ProtectionType;

/**
 * Every member is static, so all callers share the same two maps. Nothing here keeps per-instance
 * state, and the lookups only read what the static block stored.
 */
public final class DefinitionRegistry {
	/**
	 * Name to ObjectDef for the locally built definitions. HashMap.put replaces an earlier entry
	 * with the same name, so when a name is registered twice, the last call in the static block
	 * decides what getDefinition returns.
	 */
	private static final Map definitions = new HashMap();
	/**
	 * Four base modulation slots. Every AM_MAX_POWER array is sized as this length times
	 * extendedSlots' length, doubled: (4 * 8) << 1 = 64. This field and extendedSlots must stay
	 * declared above the static block, because static initialisers run in text order and the
	 * builders called from that block read both arrays.
	 */
	private static final ModulationType[] baseSlots = new ModulationType[] { 
		ModulationType.QPSK, 
		ModulationType.QAM_16, 
		ModulationType.QAM_64, 
		ModulationType.QAM_256
	};
	/**
	 * Eight slots, with each base modulation followed by its MAX_GAIN counterpart.
	 * buildSlotIndexes walks this order and writes each code eight times, so entry k of the
	 * AM_MAX_POWER arrays belongs to extendedSlots[k / 8].
	 */
	private static final ModulationType[] extendedSlots = new ModulationType[] {
		ModulationType.QPSK,
		ModulationType.QPSK_MAX_GAIN, 
		ModulationType.QAM_16,
		ModulationType.QAM_16_MAX_GAIN, 
		ModulationType.QAM_64, 
		ModulationType.QAM_64_MAX_GAIN, 
		ModulationType.QAM_256,
		ModulationType.QAM_256_MAX_GAIN
	};
	
	// Maps an alias name to the name of the definition that replaces it.
	private static Map renamedKeys = new HashMap();
		
	static {
		// Each put call in this block registers one definition whose values array holds one entry
		// per index, in the order written. This one has two entries, 0 and 1, and the TX and RX
		// frequency minimum and maximum definitions that follow also have two entries each.
		putIntegers("RF_UNLICENSED_BAND_ACU_BAND", new Integer[] {
			ValueHolder3.boxInt(0),
			ValueHolder3.boxInt(1)
		});
		putIntegers("RF_UNLICENSED_BAND_TX_FREQUENCY_MIN", new Integer[] {
			ValueHolder3.boxInt(1000),
			ValueHolder3.boxInt(2000)
		});
		putIntegers("RF_UNLICENSED_BAND_TX_FREQUENCY_MAX", new Integer[] {
			ValueHolder3.boxInt(1001001),
			ValueHolder3.boxInt(1002003)
		});
		putIntegers("RF_UNLICENSED_BAND_RX_FREQUENCY_MIN", new Integer[] {
			ValueHolder3.boxInt(21000),
			ValueHolder3.boxInt(22000)
		});
		putIntegers("RF_UNLICENSED_BAND_RX_FREQUENCY_MAX", new Integer[] {
			ValueHolder3.boxInt(31002),
			ValueHolder3.boxInt(32004)
		});
		
		// putRepeatedString stores the same String reference in all ten slots, and the size
		// argument becomes the array length, so 10 here gives exactly ten entries.
		putRepeatedString("SECURITY_CONFIG_OSPF_AUTH_RX_KEY", 10, "fake");	
		// Ten identical entries, the same count as the receive key definition just above, built
		// through putRepeatedInteger and then putIntegers.
		putRepeatedInteger("SECURITY_CONFIG_OSPF_AUTH_RX_KEY_ID", 10, ValueHolder3.boxInt(1));
		
		// An explicit one-element array passed to a varargs parameter is used as that array
		// itself, so this form and the loose-argument form on the ODU600 line register the same
		// kind of definition.
		putBooleans("RF_UNLICENSED_BAND_5_8_CAPABILITY", new Boolean[] { 
			CalendarFormatter.toBoolean(false) 
		});
		putIntegers("RF_FREQ_BAND_SELECTOR", new Integer[] { 
			ValueHolder3.boxInt(0) 
		});

		// The SNMPV3 user definitions below share this count of ten entries, so every one of them
		// has the same number of rows.
		putRepeatedInteger("SECURITY_CONFIG_OSPF_AUTH_INTERFACE", 10, ValueHolder3.boxInt(1));		
		// Every one of the ten user names is the same empty String instance.
		putRepeatedString("SNMPV3_USER_NAME", 10, "");
		putRepeatedInteger("SNMPV3_USER_ACCESS_LEVEL", 10, ValueHolder3.boxInt(2));
		putRepeatedInteger("SNMPV3_USER_AUTH_PROT", 10, ValueHolder3.boxInt(2));
		putRepeatedInteger("SNMPV3_USER_PRIV_PROT", 10, ValueHolder3.boxInt(2));
		// putRepeatedKey puts one ByteArrayKey instance, built over a fresh 20-byte array, into
		// all ten slots. The entries are therefore the same object ten times, not ten independent
		// keys, and the priv passkey on the next line gets its own separate shared instance.
		putRepeatedKey("SNMPV3_USER_AUTH_PASSKEY", 10, new ByteArrayKey(new byte[20]));
		putRepeatedKey("SNMPV3_USER_PRIV_PASSKEY", 10, new ByteArrayKey(new byte[20]));		
		// Eleven distinct values, 1 through 11, written out one by one rather than through a
		// repeat helper, because the values differ.
		putIntegers("IP_CONFIG_AD_ENT_BRIDGE", new Integer[] { 
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(3), ValueHolder3.boxInt(4),
			ValueHolder3.boxInt(5), ValueHolder3.boxInt(6), ValueHolder3.boxInt(7), ValueHolder3.boxInt(8),
			ValueHolder3.boxInt(9), ValueHolder3.boxInt(10), ValueHolder3.boxInt(11)			
		});
		// The six Boolean arguments are packed by the compiler into a new six-element array for
		// the varargs parameter, which is equivalent to the explicit new Boolean[] form used
		// elsewhere.
		putBooleans("ODU600_HIGH_POWER_SLOTS", CalendarFormatter.toBoolean(false), CalendarFormatter.toBoolean(false),CalendarFormatter.toBoolean(false),CalendarFormatter.toBoolean(false),CalendarFormatter.toBoolean(false),CalendarFormatter.toBoolean(false));
		
		
		putIntegers("RF_UNLICENSED_BAND_5_8_FREQUENCY_MAX", new Integer[] { 
			ValueHolder3.boxInt(1234), ValueHolder3.boxInt(5678) 
		});
		putIntegers("UNITY_RM_CONFIG_SYNCE_ART_RX_CLOCK_OUTPUT", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		putIntegers("UNITY_RM_CONFIG_SYNCE_ART_TX_SOURCE_CAPABILITY", new Integer[] {
			ValueHolder3.boxInt(1)				
		});
		putIntegers("UNITY_RM_CONFIG_SYNCE_ART_TX_SOURCE_CAPABILITY", new Integer[] {
			ValueHolder3.boxInt(1)				
		});
		putIntegers("UNITY_RM_CONFIG_SYNCE_ART_RX_CLOCK_OUTPUT_CAPABILITY", new Integer[] {
			ValueHolder3.boxInt(1),
			ValueHolder3.boxInt(2)
		});
		putBooleans("CE_CONFIG_L1LA_SUPPORTED", new Boolean[] { 
			CalendarFormatter.toBoolean(false) 
		});
		
		putBooleans("NCM_MLPPP_BUNDLE", new Boolean[] { 
			CalendarFormatter.toBoolean(true) 
		});
		putBooleans("NCM_TDM_RECV_CRC_CHECK", new Boolean[] { 
			CalendarFormatter.toBoolean(true) 
		});
		
		
		putBooleans("CE_CONFIG_INGRESS_POLICY_CONTROL_ENABLE", new Boolean[] { 
			CalendarFormatter.toBoolean(true) 
		});
		putIntegers("INU_ES_CONFIG_STORM_CONTROL_CAPABILITY", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		putIntegers("CE_CONFIG_CAPABILITY_EDS_MAX_INCOMING", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		putBooleans("RF_CONFIG_FCC_ATPC_ENABLED", new Boolean[] { 
			CalendarFormatter.toBoolean(false) 
		});
		
		putBooleans("UNITY_RM_ART_CAPABILITY_SUPPORTED", new Boolean[] { 
			CalendarFormatter.toBoolean(false) 
		});
		
		putBooleans("UM_LOGIN_ATTACK_PREVENTION_ENABLE", new Boolean[] { 
			CalendarFormatter.toBoolean(false) 
		});
		putIntegers("UM_LOGIN_ATTACK_THRESHOLD", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		putIntegers("UM_LOGIN_ATTACK_USER_THRESHOLD", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		putIntegers("UM_LOGIN_ATTACK_WINDOW", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		putIntegers("UM_LOGIN_BLOCK_PERIOD", new Integer[] {
			ValueHolder3.boxInt(1)
		});

		// Two entries. The transmit key ID definition below also has two, while the OSPF receive
		// key tables registered near the top have ten.
		putBooleans("SECURITY_CONFIG_OSPF_AUTH_ENABLE", new Boolean[] { 
			CalendarFormatter.toBoolean(true), 
			CalendarFormatter.toBoolean(true) 
		});
		putIntegers("SECURITY_CONFIG_OSPF_AUTH_TX_KEY_ID", new Integer[] {
				ValueHolder3.boxInt(10),
				ValueHolder3.boxInt(11)
		});
		
		
		// Eleven entries that all share one Boolean reference from
		// CalendarFormatter.toBoolean(false).
		putRepeatedBoolean("CE_CONFIG_PORT_EGR_VLAN_TRANS", 11, CalendarFormatter.toBoolean(false));
		
		// *** Banners ***
		putStringsWithSize("SECURITY_PRE_LOGIN_BANNER", 1500, new String[] { "" });
		// Both banner definitions hold a single empty string and go through putStringsWithSize,
		// which uses a fourth constructor argument of 1500 instead of putStrings' 32.
		putStringsWithSize("SECURITY_POST_LOGIN_BANNER", 1500, new String[] { "" });
		
		// Eight profile names, one per entry. putStrings gives every string definition the same
		// fixed code 20 and argument 32.
		putStrings("CE_CONFIG_SCH_PROFILE_NAME", new String[] {
				"Profile 1","Profile 2","Profile 3","Profile 4",
				"Profile 5","Profile 6","Profile 7","Profile 8"});
		
		
		// A single 0 entry. ODU600_HIGH_POWER_SLOTS above is a separate Boolean definition with
		// six entries.
		putIntegers("RF_CAPABILITY_ODU600_HIGH_POWER", new Integer[] { 
			ValueHolder3.boxInt(0) 
		});
		
		
		// Twelve entries, one more than the eleven used by most of the CE_CONFIG_PORT tables
		// registered below.
		putRepeatedBoolean("CE_FAULT_PORT_MAC_FLUSH", 12, CalendarFormatter.toBoolean(false)); 
		putRepeatedBoolean("CE_FAULT_PORT_RESET", 12, CalendarFormatter.toBoolean(false)); 
		// Sixty-four entries each for the arbitration group (all 0) and the WRR weight (all 1).
		putRepeatedInteger("CE_CONFIG_SCH_ARB_GROUP", 64, ValueHolder3.boxInt(0));
		putRepeatedInteger("CE_CONFIG_SCH_WRR_WEIGHT", 64, ValueHolder3.boxInt(1));
		// The per-port CE_CONFIG_PORT definitions in this run each hold eleven copies of one
		// value.
		putRepeatedInteger("CE_CONFIG_PORT_PVID", 11, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_PORT_ACC_FRAME_TYPE", 11, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_PORT_ING_TAG_MODE", 11, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_PORT_TAG0_TPID", 11, ValueHolder3.boxInt(1));
		putRepeatedBoolean("CE_CONFIG_PORT_ING_VLAN_TRANS", 11, CalendarFormatter.toBoolean(true));
		putRepeatedInteger("CE_CONFIG_PORT_EGR_TAG_STATE", 11, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_PORT_VLAN_MEMBERSHIP", 11, ValueHolder3.boxInt(1));
		// CE_CONFIG_PORT_MASTER_SLAVE_MODE and CE_STATUS_PORT_MASTER_SLAVE_MODE are alias targets
		// of addRename calls further down, not aliases. getDefinition therefore still returns
		// these local entries when asked for these exact names.
		putRepeatedInteger("CE_CONFIG_PORT_MASTER_SLAVE_MODE", 11, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_STATUS_PORT_MASTER_SLAVE_MODE", 11, ValueHolder3.boxInt(1));
		putRepeatedBoolean("CE_CONFIG_L1LA_PORT_ENABLE", 11, CalendarFormatter.toBoolean(true));
		putRepeatedInteger("CE_CONFIG_L1LA_GROUP_ID", 11, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_STATUS_DETECTED_SLAVE_ID", 11, ValueHolder3.boxInt(1));
		// The four VID definitions each hold twenty 0 entries.
		putRepeatedInteger("CE_CONFIG_ING_VID", 20, ValueHolder3.boxInt(0));
		putRepeatedInteger("CE_CONFIG_ING_MAPPED_VID", 20, ValueHolder3.boxInt(0));
		putRepeatedInteger("CE_CONFIG_EGR_VID", 20, ValueHolder3.boxInt(0));
		putRepeatedInteger("CE_CONFIG_EGR_MAPPED_VID", 20, ValueHolder3.boxInt(0));
		// One thousand entries, all the same empty String reference, built in full when the class
		// loads.
		putRepeatedString("CE_CONFIG_INGRESS_POLICER1_NAME", 1000, ""); 		
		putRepeatedInteger("CE_CONFIG_POLICER_QOS_REMARK_YELLOW_INDEX", 8, ValueHolder3.boxInt(0));
		putRepeatedInteger("CE_CONFIG_POLICER_QOS_REMARK_RED_INDEX", 8, ValueHolder3.boxInt(0));
		// Twenty-entry tables: the port, VLAN, policer index and enable definitions all share this
		// row count with the mask and pattern keys below.
		putRepeatedInteger("CE_CONFIG_POLICY_CONTROL_RULE_PORT", 20, ValueHolder3.boxInt(0));
		putRepeatedString("CE_CONFIG_POLICY_CONTROL_RULE_VLAN", 20, "1");
		putRepeatedInteger("CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX", 20, ValueHolder3.boxInt(1));
		putRepeatedBoolean("CE_CONFIG_POLICY_CONTROL_RULE_ENABLE", 20, CalendarFormatter.toBoolean(true));
		// Mask and pattern each hold 20 entries that share one ByteArrayKey over a fresh 24-byte
		// array, matching the 20 entries of the other POLICY_CONTROL_RULE definitions.
		putRepeatedKey("CE_CONFIG_POLICY_CONTROL_RULE_MASK", 20, new ByteArrayKey(new byte[24]));
		putRepeatedKey("CE_CONFIG_POLICY_CONTROL_RULE_PATTERN", 20, new ByteArrayKey(new byte[24]));
		// Four trunk type entries. The CE_CONFIG_TRUNK_MODE and CE_CONFIG_TRUNK_MEMBER definitions
		// further down have five entries each.
		putRepeatedInteger("CE_CONFIG_TRUNK_TYPE", 4, ValueHolder3.boxInt(1));		
		putRepeatedBoolean("CE_CONFIG_PORT_RWPR_ENABLE", 11, CalendarFormatter.toBoolean(true));
		putRepeatedInteger("CE_CONFIG_PORT_RWPR_COST", 11, ValueHolder3.boxInt(10));
		putRepeatedInteger("CE_CONFIG_PORT_RWPR_PRIORITY", 11, ValueHolder3.boxInt(3));
		// One thousand entries, each the value 127.
		putRepeatedInteger("UNITY_RM_CONFIG_CAPABILITY_CUT_OFF_CAPACITY", 1000, ValueHolder3.boxInt(127));		
		putRepeatedString("CE_STATUS_PORT_SFP_VENDOR_PART", 11, "Fake");
		putRepeatedInteger("CE_STATUS_PORT_SPEED_DUPLEX_CAPABILITY", 11, ValueHolder3.boxInt(0));		
        // One ByteArrayKey over a 1000-byte array, which putKeys below places into all 20 entries,
        // so the definition holds 20 references to the same object.
        ByteArrayKey four_k = new ByteArrayKey(new byte[1000]);
        // The twenty four_k arguments are packed into a new ByteArrayKey array by varargs, giving
        // twenty entries.
        putKeys("CE_STATS_PACKED_DATA",
        		four_k, four_k, four_k, four_k, four_k, four_k, four_k, four_k, 
        		four_k, four_k, four_k, four_k,
        		four_k, four_k, four_k, four_k, four_k, four_k, four_k, four_k);

		// Eleven entries, all 1.
		putIntegers("ETH_CONFIG_PORT_TYPE", new Integer[] { 
				ValueHolder3.boxInt(1), 
				ValueHolder3.boxInt(1), 
				ValueHolder3.boxInt(1), 
				ValueHolder3.boxInt(1),
				ValueHolder3.boxInt(1), 
				ValueHolder3.boxInt(1), 
				ValueHolder3.boxInt(1), 
				ValueHolder3.boxInt(1),
				ValueHolder3.boxInt(1), 
				ValueHolder3.boxInt(1), 
				ValueHolder3.boxInt(1)
		});
		// Each value equals 4095 minus a power of two: 4095 - 1 = 4094 for the first entry, 4095 -
		// 2 = 4093 for the second, and 4095 - 2048 = 2047 for the twelfth. That makes twelve
		// entries in all.
		putIntegers("CE_CONFIG_PORT_PVLAN_MASK", new Integer[] { 
			ValueHolder3.boxInt(4094), // Port 
			ValueHolder3.boxInt(4093), // Port
			ValueHolder3.boxInt(4091), // Port
			ValueHolder3.boxInt(4087), // Port
			ValueHolder3.boxInt(4079), // Port
			ValueHolder3.boxInt(4063), // Port
			ValueHolder3.boxInt(4031), // Port
			ValueHolder3.boxInt(3967), // Port
			ValueHolder3.boxInt(3839), // Port
			ValueHolder3.boxInt(3583), // Port
			ValueHolder3.boxInt(3071), // Port
			ValueHolder3.boxInt(2047)  // Port
		});
		// Twelve entries, all 0, index-aligned by count with the twelve mask values above.
		putIntegers("CE_CONFIG_PORT_PVLAN_GROUP", new Integer[] { 
			ValueHolder3.boxInt(0), // Port 
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0), // Port
			ValueHolder3.boxInt(0)  // Port
		});
		// Only the first of twelve entries is 1. CE_CONFIG_PORT_USE is also an alias key in
		// renamedKeys, and getDefinition checks aliases before this map, so a request for this
		// name returns the registry's ETH_CONFIG_PORT_MODE rather than this entry.
		putIntegers("CE_CONFIG_PORT_USE", new Integer[] { 
				ValueHolder3.boxInt(1), // Port 
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0)  // Port
		});
		// Like CE_CONFIG_PORT_USE, only the first of twelve entries is 1. This name is not an
		// alias, so getDefinition returns this local entry.
		putIntegers("CE_CONFIG_PORT_SCH_PROFILE", new Integer[] { 
				ValueHolder3.boxInt(1), // Port 
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0), // Port
				ValueHolder3.boxInt(0)  // Port
		});
		putIntegers("CE_FAULT_MIRROR_DURATION", new Integer[] {
			ValueHolder3.boxInt(0)
		});
		// Eleven entries, with per-port comments numbering them 1 to 11. This name is also an
		// alias key, so getDefinition resolves it to ETH_CONFIG_PORT_TYPE through
		// ObjectDefinitionRegistry instead of returning these values.
		putIntegers("CE_CONFIG_PORT_TYPE", new Integer[] {
			ValueHolder3.boxInt(0), // Port 1
			ValueHolder3.boxInt(0), // Port 2
			ValueHolder3.boxInt(0), // Port 3
			ValueHolder3.boxInt(1), // Port 4
			ValueHolder3.boxInt(1), // Port 5
			ValueHolder3.boxInt(2), // Port 6
			ValueHolder3.boxInt(2), // Port 7
			ValueHolder3.boxInt(2), // Port 8
			ValueHolder3.boxInt(2), // Port 9
			ValueHolder3.boxInt(3), // Port 10
			ValueHolder3.boxInt(3)  // Port 11
		});
		// Twelve entries in which empty strings mark the unnamed ports. The CE_CONFIG_PORT_NAME
		// alias sends getDefinition to ETH_CONFIG_PORT_NAME, which shadows this local entry.
		putStrings("CE_CONFIG_PORT_NAME", new String[] {
				"Name 1", // Port 1
				"Name 2", // Port 2
				"", // Port 3
				"", // Port 4
				"", // Port 5
				"Name 6", // Port 6
				"", // Port 7
				"", // Port 8
				"", // Port 9
				"", // Port 10
				"", // Port 11
				"Name 12"  // Port 12
		});
		// The speed values cycle 1, 2, 3 across twelve entries. This name is an alias for
		// ETH_CONFIG_PORT_SPEED and is shadowed the same way.
		putIntegers("CE_CONFIG_PORT_SPEED", new Integer[] {
				ValueHolder3.boxInt(1), // Port 1
				ValueHolder3.boxInt(2), // Port 2
				ValueHolder3.boxInt(3), // Port 3
				ValueHolder3.boxInt(1), // Port 4
				ValueHolder3.boxInt(2), // Port 5
				ValueHolder3.boxInt(3), // Port 6
				ValueHolder3.boxInt(1), // Port 7
				ValueHolder3.boxInt(2), // Port 8
				ValueHolder3.boxInt(3), // Port 9
				ValueHolder3.boxInt(1), // Port 10
				ValueHolder3.boxInt(2), // Port 11
				ValueHolder3.boxInt(3)  // Port 12
		});
		// Twelve entries, all 1, shadowed by the alias to ETH_CONFIG_PORT_DUPLEX.
		putIntegers("CE_CONFIG_PORT_DUPLEX", new Integer[] {
				ValueHolder3.boxInt(1), // Port 1
				ValueHolder3.boxInt(1), // Port 2
				ValueHolder3.boxInt(1), // Port 3
				ValueHolder3.boxInt(1), // Port 4
				ValueHolder3.boxInt(1), // Port 5
				ValueHolder3.boxInt(1), // Port 6
				ValueHolder3.boxInt(1), // Port 7
				ValueHolder3.boxInt(1), // Port 8
				ValueHolder3.boxInt(1), // Port 9
				ValueHolder3.boxInt(1), // Port 10
				ValueHolder3.boxInt(1), // Port 11
				ValueHolder3.boxInt(1)  // Port 12
		});
		// Twelve true entries. CE_CONFIG_PORT_AUTONEG has no alias, so getDefinition returns it
		// directly.
		putBooleans("CE_CONFIG_PORT_AUTONEG", new Boolean[] {
				CalendarFormatter.toBoolean(true), // Port 1
				CalendarFormatter.toBoolean(true), // Port 2
				CalendarFormatter.toBoolean(true), // Port 3
				CalendarFormatter.toBoolean(true), // Port 4
				CalendarFormatter.toBoolean(true), // Port 5
				CalendarFormatter.toBoolean(true), // Port 6
				CalendarFormatter.toBoolean(true), // Port 7
				CalendarFormatter.toBoolean(true), // Port 8
				CalendarFormatter.toBoolean(true), // Port 9
				CalendarFormatter.toBoolean(true), // Port 10
				CalendarFormatter.toBoolean(true), // Port 11
				CalendarFormatter.toBoolean(true)  // Port 12
		});		
		// Twelve entries, all 1, shadowed by the alias to ETH_CONFIG_PORT_MDI.
		putIntegers("CE_CONFIG_PORT_MDI_X", new Integer[] {
				ValueHolder3.boxInt(1), // Port 1
				ValueHolder3.boxInt(1), // Port 2
				ValueHolder3.boxInt(1), // Port 3
				ValueHolder3.boxInt(1), // Port 4
				ValueHolder3.boxInt(1), // Port 5
				ValueHolder3.boxInt(1), // Port 6
				ValueHolder3.boxInt(1), // Port 7
				ValueHolder3.boxInt(1), // Port 8
				ValueHolder3.boxInt(1), // Port 9
				ValueHolder3.boxInt(1), // Port 10
				ValueHolder3.boxInt(1), // Port 11
				ValueHolder3.boxInt(1)  // Port 12
		});
		putBooleans("CE_CONFIG_PORT_MAC_LEARNING", new Boolean[] {
				CalendarFormatter.toBoolean(true), // Port 1
				CalendarFormatter.toBoolean(true), // Port 2
				CalendarFormatter.toBoolean(true), // Port 3
				CalendarFormatter.toBoolean(true), // Port 4
				CalendarFormatter.toBoolean(true), // Port 5
				CalendarFormatter.toBoolean(true), // Port 6
				CalendarFormatter.toBoolean(true), // Port 7
				CalendarFormatter.toBoolean(true), // Port 8
				CalendarFormatter.toBoolean(true), // Port 9
				CalendarFormatter.toBoolean(true), // Port 10
				CalendarFormatter.toBoolean(true), // Port 11
				CalendarFormatter.toBoolean(true)  // Port 12
		});
		// The frame sizes repeat in pairs (100, 100, 200, 200, ...) and end with two 300s; the
		// name is shadowed by the alias to ETH_CONFIG_PORT_MAX_FRAME_SIZE.
		putIntegers("CE_CONFIG_PORT_MAX_FRAMESIZE", new Integer[] {
				ValueHolder3.boxInt(100), // Port 1
				ValueHolder3.boxInt(100), // Port 2
				ValueHolder3.boxInt(200), // Port 3
				ValueHolder3.boxInt(200), // Port 4
				ValueHolder3.boxInt(100), // Port 5
				ValueHolder3.boxInt(100), // Port 6
				ValueHolder3.boxInt(200), // Port 7
				ValueHolder3.boxInt(200), // Port 8
				ValueHolder3.boxInt(100), // Port 9
				ValueHolder3.boxInt(100), // Port 10
				ValueHolder3.boxInt(300), // Port 11
				ValueHolder3.boxInt(300)  // Port 12
		});
		// A mixed true and false pattern over twelve entries, shadowed by the alias to
		// ETH_CONFIG_PORT_FLOW_CONTROL.
		putBooleans("CE_CONFIG_PORT_FLOW_CONTROL", new Boolean[] {
				CalendarFormatter.toBoolean(true), // Port 1
				CalendarFormatter.toBoolean(false), // Port 2
				CalendarFormatter.toBoolean(true), // Port 3
				CalendarFormatter.toBoolean(false), // Port 4
				CalendarFormatter.toBoolean(true), // Port 5
				CalendarFormatter.toBoolean(false), // Port 6
				CalendarFormatter.toBoolean(true), // Port 7
				CalendarFormatter.toBoolean(false), // Port 8
				CalendarFormatter.toBoolean(false), // Port 9
				CalendarFormatter.toBoolean(true), // Port 10
				CalendarFormatter.toBoolean(false), // Port 11
				CalendarFormatter.toBoolean(true)  // Port 12
		});
		// Twelve entries, all 0.
		putIntegers("CE_CONFIG_PORT_CONNECTION_ID", new Integer[] {
			ValueHolder3.boxInt(0), // Port 1
			ValueHolder3.boxInt(0), // Port 2
			ValueHolder3.boxInt(0), // Port 3
			ValueHolder3.boxInt(0), // Port 4
			ValueHolder3.boxInt(0), // Port 5
			ValueHolder3.boxInt(0), // Port 6
			ValueHolder3.boxInt(0), // Port 7
			ValueHolder3.boxInt(0), // Port 8
			ValueHolder3.boxInt(0), // Port 9
			ValueHolder3.boxInt(0), // Port 10
			ValueHolder3.boxInt(0), // Port 11
			ValueHolder3.boxInt(0)  // Port 12
		});
		
		// Seven sources valued 1 to 7. The NET_SYNC SSM and status definitions below also use
		// seven entries each, except SSM_FORCE_QL.
		putIntegers("NET_SYNC_SOURCE", new Integer[] {
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(3), ValueHolder3.boxInt(4), 
			ValueHolder3.boxInt(5), ValueHolder3.boxInt(6), ValueHolder3.boxInt(7) 
		});
		putRepeatedInteger("NET_SYNC_SOURCE_SSM_ENABLE", 7, ValueHolder3.boxInt(1));
		// Eight values, registered through putIntegersWithSize, which gives ObjectDef a fourth
		// argument of 2 instead of the 4 that putIntegers uses.
		putIntegersWithSize("NET_SYNC_SOURCE_SSM_FORCE_QL", 2, new Integer[] { 
				ValueHolder3.boxInt(7), ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(3),
				ValueHolder3.boxInt(4), ValueHolder3.boxInt(5), ValueHolder3.boxInt(6), ValueHolder3.boxInt(7)
		});		
		putRepeatedInteger("NET_SYNC_STATUS_SOURCE_SSM_RX_QL", 7, ValueHolder3.boxInt(2));
		putRepeatedInteger("NET_SYNC_STATUS_SOURCE_SSM_TX_QL", 7, ValueHolder3.boxInt(2));
		// Seven state entries valued 1 to 7, matching the seven sources above by count.
		putIntegers("NET_SYNC_STATUS_SOURCE_STATE", new Integer[] {
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(3), ValueHolder3.boxInt(4),
			ValueHolder3.boxInt(5), ValueHolder3.boxInt(6), ValueHolder3.boxInt(7)
		});
		putRepeatedInteger("NET_SYNC_STATUS_SOURCE_WAIT_TO_RESTORE_TIME", 7, ValueHolder3.boxInt(2));
		// Single-entry NET_SYNC settings follow: the enable flag, wait-to-restore time, option
		// type and hold-off time.
		putBooleans("NET_SYNC_SSM_ENABLE", new Boolean[] { CalendarFormatter.toBoolean(true) });
		putIntegers("NET_SYNC_WAIT_TO_RESTORE_TIME", new Integer[] { 
			ValueHolder3.boxInt(10) 
		});		
		putIntegers("NET_SYNC_SSM_OPTION_TYPE", new Integer[] {
			ValueHolder3.boxInt(1)
		});				
		putIntegers("NET_SYNC_HOLDOFF_TIME", new Integer[] {
			ValueHolder3.boxInt(12)
		});		
		// Six entries, each the intValue of a ProtectionType constant, so the stored numbers
		// follow whatever codes those constants carry.
		putIntegers("UNITY_RM_CAPABILITY_PROTECTION_TYPE", new Integer[] {
			ValueHolder3.boxInt(ProtectionType.FIRST_SUPPORTED.intValue()),
			ValueHolder3.boxInt(ProtectionType.SECOND_SUPPORTED.intValue()),
			ValueHolder3.boxInt(ProtectionType.THIRD_SUPPORTED.intValue()),
			ValueHolder3.boxInt(ProtectionType.FOURTH_SUPPORTED.intValue()),
			ValueHolder3.boxInt(ProtectionType.FIFTH_SUPPORTED.intValue()),
			ValueHolder3.boxInt(ProtectionType.SIXTH_SUPPORTED.intValue())
		});
	
		// A single packed entry of 13 bytes, written out literally.
		putKeys("CE_FAULT_MAC_PACKED_DATA", new ByteArrayKey[] { 
			new ByteArrayKey(new byte[] { 
				(byte)0x01, (byte)0x01, (byte)0x05, (byte)0x05, 
				(byte)0x06, (byte)0x06, (byte)0x07, (byte)0x07, 
				(byte)0x04, (byte)0x04, (byte)0x04, (byte)0x04,
				(byte)0x01
			})
		});
		putIntegers("CE_FAULT_MAC_TABLE_SIZE", new Integer[] { 
			ValueHolder3.boxInt(15) 
		});
		
		putStrings("RF_CONFIG_ENCRYPTION_LINK_ID", new String[] { "" });
		
		// Five trunk mode entries, matched by count with the five trunk member values below.
		putIntegers("CE_CONFIG_TRUNK_MODE", new Integer[] { 
			ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), 
			ValueHolder3.boxInt(0), ValueHolder3.boxInt(0) 
		});
		// Five trunk member values, with the last two 0.
		putIntegers("CE_CONFIG_TRUNK_MEMBER", new Integer[] { 
			ValueHolder3.boxInt(0x0B), ValueHolder3.boxInt(0x54), ValueHolder3.boxInt(0x0F80),
			ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000) 
		});
		
		// Twelve true entries. CE_STATUS_PORT_PHY_LINK_UP is an alias key for
		// ETH_STATUS_PORT_LINK_UP, so getDefinition returns the registry's definition instead of
		// this entry.
		putBooleans("CE_STATUS_PORT_PHY_LINK_UP", new Boolean[] { 
			CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true),
			CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true),
			CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true),
			CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true)
		});
		// Twelve true entries, shadowed in the same way by the alias to
		// ETH_STATUS_PORT_AUTO_NEG_RESOLVED.
		putBooleans("CE_STATUS_PORT_AUTO_NEG_RESOLVED", new Boolean[] { 
			CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true),
			CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true),
			CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true),
			CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true)
		});
		// The duplex values alternate 1, 2 over twelve entries.
		putIntegers("CE_STATUS_PORT_DUPLEX", new Integer[] { 
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), 
			ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), 
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), 
			ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), ValueHolder3.boxInt(2)
		});
		// The speed values cycle 1 to 4 three times, giving twelve entries.
		putIntegers("CE_STATUS_PORT_SPEED", new Integer[] { 
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(3), 
			ValueHolder3.boxInt(4), ValueHolder3.boxInt(1), ValueHolder3.boxInt(2),
			ValueHolder3.boxInt(3), ValueHolder3.boxInt(4), ValueHolder3.boxInt(1), 
			ValueHolder3.boxInt(2), ValueHolder3.boxInt(3), ValueHolder3.boxInt(4)
		});
		putIntegers("CE_STATUS_PORT_MDI_X", new Integer[] { 
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), 
			ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), ValueHolder3.boxInt(2),
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), 
			ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), ValueHolder3.boxInt(2)
		});
		putIntegers("CE_STATUS_PORT_SFP_TYPE", new Integer[] { 
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(1), ValueHolder3.boxInt(1), 
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(1), ValueHolder3.boxInt(1),
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(1), ValueHolder3.boxInt(1), 
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(1), ValueHolder3.boxInt(1)
		});		
		putIntegers("CE_STATUS_PORT_CHANNEL_STATUS", new Integer[] { 
			ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), 
			ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0),
			ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), 
			ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0)
		});
		// Only the first of twelve entries is nonzero; the maximum capacity definition below
		// follows the same layout.
		putIntegers("CE_STATUS_PORT_SHAPED_CAPACITY", new Integer[] { 			
			ValueHolder3.boxInt(0x0060), ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), 
			ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000),
			ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), 
			ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000)
		});
		putIntegers("CE_STATUS_PORT_MAXIMUM_CAPACITY", new Integer[] { 			
			ValueHolder3.boxInt(0x00BB), ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), 
			ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000),
			ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), 
			ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000), ValueHolder3.boxInt(0x0000)
		});

		// A single 12-byte key, written out literally.
		putKeys("CE_CONFIG_BRIDGE_ID", new ByteArrayKey[] { 
			new ByteArrayKey(new byte[] { 
				(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, 
				(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, 
				(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00
			})
		});
		
		// Ten policer definitions follow, each with 20 entries, the same row count as the policy
		// control rule tables.
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_COLOR_MODE", 20, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_TR_TCM_CIR", 20, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_TR_TCM_CBS", 20, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_TR_TCM_PIR", 20, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_TR_TCM_PBS", 20, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_YELLOW_CMD", 20, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_GROUP_ID", 20, ValueHolder3.boxInt(0));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_RED_CMD", 20, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_QOS_REMARK_IDX_RED", 20, ValueHolder3.boxInt(1));
		putRepeatedInteger("CE_CONFIG_INGRESS_POLICER_QOS_REMARK_IDX_YELLOW", 20, ValueHolder3.boxInt(1));

		// The TC mode and max set capacity use eleven entries, while the three QoS-related port
		// definitions after them use twelve.
		putRepeatedInteger("CE_CONFIG_PORT_TC_MODE", 11, ValueHolder3.boxInt(1));		
		putRepeatedInteger("CE_CONFIG_PORT_MAX_SET_CAPACITY", 11, ValueHolder3.boxInt(123));		
		putRepeatedInteger("CE_CONFIG_PORT_TX_DROP_BUFFER_MODE", 12, ValueHolder3.boxInt(0));
		putRepeatedInteger("CE_CONFIG_PORT_TRUST_QOS", 12, ValueHolder3.boxInt(7));
		
		// Twelve entries of 2. This name is an alias for ETH_CONFIG_PORT_DEFAULT_QO_S, so
		// getDefinition sends it to ObjectDefinitionRegistry.
		putRepeatedInteger("CE_CONFIG_PORT_DEFAULT_QOS", 12, ValueHolder3.boxInt(2));
		// Twelve copies of one Boolean reference. This exact name is not among the alias keys, so
		// getDefinition returns this entry.
		putRepeatedBoolean("CE_CONFIG_PORT_MODIFYUP_ENABLE", 12, CalendarFormatter.toBoolean(true));

		// One four-byte key. CE_CONFIG_QOS_MAP_TAG is an alias for ETH_CONFIG_QO_S_MAP_TAG, so
		// getDefinition returns the registry's definition for that target.
		putKeys("CE_CONFIG_QOS_MAP_TAG", new ByteArrayKey[] { 
			new ByteArrayKey(new byte[] { (byte)0x76, (byte)0x54, (byte)0x32, (byte)0x10 })
		});
		
		// One 32-byte key, written as eight groups of four equal bytes. Its name is shadowed by
		// the alias to ETH_CONFIG_QO_S_MAP_DSCP.
		putKeys("CE_CONFIG_QOS_MAP_DSCP",
			new ByteArrayKey[] { 
				new ByteArrayKey(new byte[] { 
					(byte)0x77, (byte)0x77, (byte)0x77, (byte)0x77, 
					(byte)0x66, (byte)0x66, (byte)0x66, (byte)0x66,
					(byte)0x55, (byte)0x55, (byte)0x55, (byte)0x55, 
					(byte)0x44, (byte)0x44, (byte)0x44, (byte)0x44, 
					(byte)0x33, (byte)0x33, (byte)0x33, (byte)0x33, 
					(byte)0x22, (byte)0x22, (byte)0x22, (byte)0x22,
					(byte)0x11, (byte)0x11, (byte)0x11, (byte)0x11,
					(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00
				})
			});
		
		// One four-byte key, shadowed by the alias to ETH_CONFIG_QO_S_MAP_EXP.
		putKeys("CE_CONFIG_QOS_MAP_EXP", new ByteArrayKey[] { 
			new ByteArrayKey(new byte[] { (byte)0x76, (byte)0x54, (byte)0x32, (byte)0x10 })
		});

		// One four-byte key, shadowed by the alias to ETH_CONFIG_QOS_MODIFY_UP.
		putKeys("CE_CONFIG_QOS_MODIFYUP", new ByteArrayKey[] { 
			new ByteArrayKey(new byte[] { (byte)0x76, (byte)0x54, (byte)0x32, (byte)0x10 })
		});
		
		
		// This one is built directly instead of through a helper because it differs from every
		// helper: its second argument is true, it passes a single 0 rather than an array, and it
		// uses the seven-argument constructor without the trailing byte.
		definitions.put("ENG_PROVISION_LOCKOUT", new ObjectDef(
			"ENG_PROVISION_LOCKOUT", true, 
			(byte) 2, 32, 0, 
			true, "(B_DEFAULT|W_VIEW)"
		));
		// A string definition with a one-element String array, made through the seven-argument
		// constructor.
		definitions.put("ENG_PROVISION_LOCKOUT_IP", new ObjectDef(
			"ENG_PROVISION_LOCKOUT_IP", false, 
			(byte) 20, 32, new String[] { "10.16.1.126" }, 
			true, "(B_DEFAULT|W_VIEW)"
		));
		// Same argument shape as ENG_PROVISION_LOCKOUT: second argument true and a single value of
		// 0.
		definitions.put("SESSIONS_PORTAL_WRITE_ACCESS_LOCKOUT_TIMER", new ObjectDef(
			"SESSIONS_PORTAL_WRITE_ACCESS_LOCKOUT_TIMER", true, 
			(byte) 2, 32, 0, 
			true, "(B_DEFAULT|W_VIEW)"
		));
		// Eight-argument form with a one-element String array, the same shape putStrings would
		// produce.
		definitions.put("MFG_DETAILS_INFO_CLEI", new ObjectDef(
			"MFG_DETAILS_INFO_CLEI", false, 
			(byte) 20, 32, new String[] { "FAKE" }, 
			true, "(B_DEFAULT|W_VIEW)", (byte) 0
		));
				
		// Values are typed as a Number[] holding two Integers, where the helpers would pass an
		// Integer[].
		definitions.put("TRIB_CAPABILITY_PROTECTION_TYPE", new ObjectDef(
			"TRIB_CAPABILITY_PROTECTION_TYPE", false, 
			(byte) 2, 32, new Number[] { ValueHolder3.boxInt(8), ValueHolder3.boxInt(9) }, 
			true, "(B_DEFAULT|W_VIEW)",	(byte) 0				
		));
				
		// *** CTU Table 
		
		definitions.put("CTU_UNIT_CONFIG_CAPABILITY_MAX_TRIB", new ObjectDef(
			"CTU_UNIT_CONFIG_CAPABILITY_MAX_TRIB", false, 
			(byte) 2, 32, new Number[] { ValueHolder3.boxInt(1) }, 
			true, "(B_DEFAULT|W_VIEW)",	(byte) 0 
		));
		// Unlike its two neighbours, this one uses the seven-argument constructor without the
		// trailing byte.
		definitions.put("CTU_UNIT_CONFIG_CAPABILITY_MAX_AUX", new ObjectDef(
			"CTU_UNIT_CONFIG_CAPABILITY_MAX_AUX", false, 
			(byte) 2, 32, new Number[] { ValueHolder3.boxInt(1) }, 
			true, "(B_DEFAULT|W_VIEW)"
		));
		definitions.put("CTU_UNIT_CONFIG_CAPABILITY_MAX_WAYSIDE", new ObjectDef(
			"CTU_UNIT_CONFIG_CAPABILITY_MAX_WAYSIDE", false, 
			(byte) 2, 32, new Number[] { ValueHolder3.boxInt(2) }, 
			true, "(B_DEFAULT|W_VIEW)", (byte) 0
		));
		
		
		// Six entries cycling 2, 1, 0, registered with a fourth argument of 96 instead of 32.
		definitions.put("PROT_CONFIG_TX_REVERT_MODE", new ObjectDef(
			"PROT_CONFIG_TX_REVERT_MODE", false, 
			(byte) 2, 96, new Number[] { 
				ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), ValueHolder3.boxInt(0),
				ValueHolder3.boxInt(2), ValueHolder3.boxInt(1), ValueHolder3.boxInt(0)
			}, true, "(B_DEFAULT|W_VIEW)", (byte) 0
		));
		// Seven entries with a fourth argument of 32. The wait timer below keeps the same count
		// but changes its first value, its fourth argument and its sixth flag.
		definitions.put("PROT_CONFIG_TX_REVERT_WAIT_DURATION", new ObjectDef(
			"PROT_CONFIG_TX_REVERT_WAIT_DURATION", false, 
			(byte) 2, 32, new Number[] { 
				ValueHolder3.boxInt(28), ValueHolder3.boxInt(24), ValueHolder3.boxInt(25),
				ValueHolder3.boxInt(26), ValueHolder3.boxInt(27), ValueHolder3.boxInt(94),
				ValueHolder3.boxInt(95)
			}, true, "(B_DEFAULT|W_VIEW)", (byte) 0
		));
		
		// The fourth argument here is 31 and the sixth argument is false, whereas every helper and
		// every other direct definition passes true.
		definitions.put("PROT_CONFIG_TX_REVERT_WAIT_TIMER", new ObjectDef(
			"PROT_CONFIG_TX_REVERT_WAIT_TIMER", false, 
			(byte) 2, 31, new Number[] { 
				ValueHolder3.boxInt(29), ValueHolder3.boxInt(24), ValueHolder3.boxInt(25),
				ValueHolder3.boxInt(26), ValueHolder3.boxInt(27), ValueHolder3.boxInt(94),
				ValueHolder3.boxInt(95)
			}, false, "(B_DEFAULT|W_VIEW)",	(byte) 0
		));
		
		// Twenty ZonedDate entries under code 36. GregorianCalendar reads its fields in the JVM's
		// default time zone, and that same zone is stored alongside each Date, so the intended
		// wall-clock hour is kept whatever zone the JVM runs in. Only the hour varies: 2 for the
		// first entry, 4 for the second, and 3 for the remaining eighteen.
		definitions.put("PROT_CONFIG_TX_REVERT_TIME_OF_DAY", new ObjectDef(
			"PROT_CONFIG_TX_REVERT_TIME_OF_DAY", false, 
			(byte) 36, 96, new wmt.common.framework.ZonedDate[] {
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 2, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 4, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
				new wmt.common.framework.ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault())
			}, true, "(B_DEFAULT|W_VIEW)",	(byte) 0
		));
		
		// The two SYNCE Boolean definitions each hold a single entry.
		putBooleans("UNITY_RM_CONFIG_SYNCE_CAPABLE", new Boolean[] {
			CalendarFormatter.toBoolean(true)
		});
		
		putBooleans("UNITY_RM_CONFIG_SYNCE_ART_MODE", new Boolean[] {			
			CalendarFormatter.toBoolean(false)
		});
	
		// Single-entry power limits: 260 for the XPIC variant and 290 for the plain one.
		putIntegers("RF_CONFIG_POWER_SET_MAX_XPIC_UNLICENSED_BAND", new Integer[] {			
			ValueHolder3.boxInt(260)
		});
		putIntegers("RF_CONFIG_POWER_SET_MAX_UNLICENSED_BAND", new Integer[] {			
			ValueHolder3.boxInt(290)
		});

		putBooleans("DPP_CAPABILITY_SUPPORTED", new Boolean[] {
			CalendarFormatter.toBoolean(false)
		});
		putBooleans("SECURITY_SUPPORTED", new Boolean[] {
			CalendarFormatter.toBoolean(true)
		});
		// RF_CONFIG_CAPABILITY_ACU_CAPABLE is the target of the RF_CONFIG_ACU_CAPABLE alias;
		// getDefinition fetches that target from the registry, not from this map.
		putBooleans("RF_CONFIG_CAPABILITY_ACU_CAPABLE", new Boolean[] {
			CalendarFormatter.toBoolean(false)
		});
		
		putIntegers("LICENSE_CERTIFICATE_VERSION", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		// Six slot names, matched by count with the six allocated and used capacity entries that
		// follow.
		putStrings("LICENSE_NODAL_DETAILS_CONTEXT_NAME", new String[] {
			"slot1", "slot2", "slot3", "slot4", 
			"slot5", "slot6"
		});
		// Every slot is allocated 50, and the next definition reports 0 used for each of the six.
		putIntegers("LICENSE_NODAL_DETAILS_ALLOCATED_CAPACITY", new Integer[] {
		    ValueHolder3.boxInt(50), ValueHolder3.boxInt(50), ValueHolder3.boxInt(50),
		    ValueHolder3.boxInt(50), ValueHolder3.boxInt(50), ValueHolder3.boxInt(50)
		});
		putIntegers("LICENSE_NODAL_DETAILS_USED_CAPACITY", new Integer[] {
		    ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0),
		    ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0)
		});
		putIntegers("LICENSE_NODAL_CERT_CAPABILITIES_MAX_CAPACITY", new Integer[] {
			ValueHolder3.boxInt(30000)
		});
		

	    // Four protection ID entries; the protection state definition below has seven.
	    putIntegers("INU_ES_FAULT_STATUS_PORT_DPP_PROT_ID", new Integer[] {			
	    		ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0),
	    		ValueHolder3.boxInt(0)
		});  
	    
	    putIntegers("INU_ES_FAULT_STATUS_PORT_DPP_PROT_STATE", new Integer[] {			
	    		ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0),
	    		ValueHolder3.boxInt(0), ValueHolder3.boxInt(0), ValueHolder3.boxInt(0),
	    		ValueHolder3.boxInt(0)
		});
	    
	    
        // The four AM_MAX_POWER arrays are each 64 long and line up by index. Entry k pairs
        // extendedSlots[k / 8] (OPERATIONAL) with baseSlots[(k % 8) / 2] (MASK); IS_ETSI is false
        // at even k and true at odd k; POWER is k + 20. For example, k = 9 gives QPSK_MAX_GAIN
        // with QPSK, IS_ETSI true and POWER 29.
        putBooleans("AM_MAX_POWER_IS_ETSI", buildAlternatingBooleans());
		putIntegers("AM_MAX_POWER_MASK", buildIndexPairs());
		putIntegers("AM_MAX_POWER_OPERATIONAL", buildSlotIndexes());
		putIntegers("AM_MAX_POWER_POWER", buildSequentialInts());
		
		putBooleans("LICENSE_NODAL_AUTO_ALLOCATION", new Boolean[] {
			CalendarFormatter.toBoolean(false)
		});	
		
		// Five entries each, and every NUMBER_OF_RECORDS value is below the MAX_RECORDS value at
		// the same index: 50 < 100, 51 < 110, 500 < 1100, 555 < 1111 and 5000 < 10000.
		putIntegers("EVENT_MAX_RECORDS", new Integer[] {			
			ValueHolder3.boxInt(100), ValueHolder3.boxInt(110), ValueHolder3.boxInt(1100),
			ValueHolder3.boxInt(1111), ValueHolder3.boxInt(10000)
		});  		
		putIntegers("EVENT_NUMBER_OF_RECORDS", new Integer[] {			
			ValueHolder3.boxInt(50), ValueHolder3.boxInt(51), ValueHolder3.boxInt(500),
			ValueHolder3.boxInt(555), ValueHolder3.boxInt(5000)
		});  		

		// Four sources. Both CE_CONFIG_SYNC_ETH names are alias keys, for NET_SYNC_CLOCK_SOURCE
		// and NET_SYNC_MODE, so getDefinition resolves them through the registry instead of
		// returning these entries.
		putIntegers("CE_CONFIG_SYNC_ETH_SOURCE", new Integer[] {
			ValueHolder3.boxInt(1), ValueHolder3.boxInt(2), ValueHolder3.boxInt(3), ValueHolder3.boxInt(4)
		});
		putBooleans("CE_CONFIG_SYNC_ETH_ENABLE", new Boolean[] { CalendarFormatter.toBoolean(true) });
		
		// A single 0 entry, shadowed by the alias to RF_CONFIG_RFU_CALIB_FORWARD_POWER_OFFSET.
		putIntegers("RF_CONFIG_RFU_CALIB_POWER_OFFSET", new Integer[] {			
				ValueHolder3.boxInt(0)
			});
		
		putIntegers("INU_SMX_B_TRIB_CONFIG_VITRUAL_MAP_MODE", new Integer[] {			
				ValueHolder3.boxInt(0), ValueHolder3.boxInt(0)
			});
		
		// Single-entry retry settings. These names are the targets of the SECURITY_RADIUS_RETRY
		// aliases, but alias lookups go to ObjectDefinitionRegistry, so these entries answer only
		// requests for their own names.
		putIntegers("UM_RADIUS_RETRY_COUNT", new Integer[] {			
			ValueHolder3.boxInt(2)
		});
		putIntegers("UM_RADIUS_RETRY_INTERVAL", new Integer[] {			
			ValueHolder3.boxInt(5)
		});
		// Two hundred fifty-five entries of 0.
		putRepeatedInteger("UNITY_RM_CONFIG_CAPABILITY_NUM_WAYSIDE", 255, ValueHolder3.boxInt(0));
		
		// Three Boolean values packed by varargs. The EVENTLOG_SYSLOG names are alias keys too, so
		// getDefinition never returns these three EVENTLOG_SYSLOG entries.
		putBooleans("EVENTLOG_SYSLOG_ENABLE", CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true));
		putIntegers("EVENTLOG_SYSLOG_DISTRIBUTION_MODE", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		putStrings("EVENTLOG_SYSLOG_IP_ADDR", new String[] {
				"172.20.16.90", "172.20.16.92", "172.20.16.92"
		});
		
		putIntegers("SECURITY_TROUBLESHOOTING", new Integer[] {
				ValueHolder3.boxInt(500)			
		});
		
		// The EVENT_SYSLOG definitions are targets of the EVENTLOG_SYSLOG aliases. getDefinition
		// fetches alias targets from ObjectDefinitionRegistry rather than from this map, so these
		// entries answer only a direct request for their own names.
		putBooleans("EVENT_SYSLOG_ENABLE", CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true), CalendarFormatter.toBoolean(true));
		putIntegers("EVENT_SYSLOG_DISTRIBUTION_MODE", new Integer[] {
			ValueHolder3.boxInt(1)
		});
		putStrings("EVENT_SYSLOG_IP_ADDR", new String[] {
				"172.20.16.90", "172.20.16.91", "172.20.16.92"
		});

		// A single shared buffer limit entry of 666.
		putIntegers("CE_CONFIG_SHARED_BUFFER_LIMIT", new Integer[] {
				ValueHolder3.boxInt(666)
		});
		
		// Seventeen buffer profile definitions follow: the port limit plus GUARANTEED and
		// USE_SHARED_EN for Q0 to Q7, each with four 0 entries.
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_PORT_LIMIT", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6", 4, ValueHolder3.boxInt(0));			
		putRepeatedInteger("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7", 4, ValueHolder3.boxInt(0));			

		// Two entries, each built over its own 800-byte array. Unlike the repeated-key helpers,
		// every ByteArrayKey here is a separate instance.
		putKeys("ETH_PERFORM_STATS_PACKED_DATA", 
				new ByteArrayKey[] { 
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800])
				});

		
		// Nine separate 800-byte ByteArrayKey instances, passed loose and packed into one array by
		// varargs.
		putKeys("NCM_MLPPP_BUNDLE_STATS_PACKED_DATA",
	
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800]),
					new ByteArrayKey(new byte[800]));

		// Eight separate 800-byte instances, one fewer than the bundle statistics above.
		putKeys("NCM_MLPPP_TRIB_STATS_PACKED_DATA",
				new ByteArrayKey(new byte[800]),
				new ByteArrayKey(new byte[800]),
				new ByteArrayKey(new byte[800]),
				new ByteArrayKey(new byte[800]),
				new ByteArrayKey(new byte[800]),
				new ByteArrayKey(new byte[800]),
				new ByteArrayKey(new byte[800]),
				new ByteArrayKey(new byte[800]));

							
		
    	// addRename takes the target first and the alias second, the reverse of renamedKeys.put.
    	// Here requests for UNITY_RM_CONFIG_SYNCE_TX_SYNC_SOURCE are redirected to
    	// UNITY_RM_CONFIG_SYNCE_CLOCK_EXTERNAL.
    	addRename("UNITY_RM_CONFIG_SYNCE_CLOCK_EXTERNAL", "UNITY_RM_CONFIG_SYNCE_TX_SYNC_SOURCE");  		
		// In each of these pairs, the longer _MASK or _IDX name is the alias and is redirected to
		// the shorter TPID name given first.
		addRename("CE_CONFIG_PORT_ING_TAG0_TPID", "CE_CONFIG_PORT_ING_TAG0_TPID_MASK");
		addRename("CE_CONFIG_PORT_ING_TAG1_TPID", "CE_CONFIG_PORT_ING_TAG1_TPID_MASK");
		
		addRename("CE_CONFIG_PORT_EGR_TAG0_TPID", "CE_CONFIG_PORT_EGR_TAG0_TPID_IDX");
		addRename("CE_CONFIG_PORT_EGR_TAG1_TPID", "CE_CONFIG_PORT_EGR_TAG1_TPID_IDX");
		
		addRename("CE_CONFIG_PORT_LSP_MODE", "CE_CONFIG_PORT_LSP_SHUTDOWN_MODE");
		addRename("CE_CONFIG_POLICER_RED_COMMAND", "CE_CONFIG_POLICER_RED_CMD");		

		// These pairs redirect the spelled-out ERROR names to the abbreviated ERR names listed
		// first.
		addRename("CE_FAULT_PRBS_ERR_COUNTER", "CE_FAULT_PRBS_ERROR_COUNTER");		 
		addRename("CE_FAULT_PKT_ANA_ERR", "CE_FAULT_PKT_ANA_ERROR");		 
		addRename("CE_FAULT_PKT_ERR_COUNTER", "CE_FAULT_PKT_ERROR_COUNTER");		 
		
		addRename("CE_CONFIG_PORT_Tx_DROP_BUFFER_MODE", "CE_CONFIG_PORT_TX_DROP_BUFFER_MODE");		 
		
		// These two make the ETH_ names the aliases and the CE_ names the targets. For example,
		// getDefinition("ETH_CONFIG_PORT_MASTER_SLAVE_MODE") asks the registry for
		// CE_CONFIG_PORT_MASTER_SLAVE_MODE.
		addRename("CE_STATUS_PORT_MASTER_SLAVE_MODE", "ETH_STATUS_PORT_MASTER_SLAVE_MODE");
		addRename("CE_CONFIG_PORT_MASTER_SLAVE_MODE","ETH_CONFIG_PORT_MASTER_SLAVE_MODE");
		
		// The plain TPID names are the aliases here and resolve to the _TABLE names.
		addRename("CE_CONFIG_ING_TPID_TABLE", "CE_CONFIG_ING_TPID");		
		addRename("CE_CONFIG_EGR_TPID_TABLE", "CE_CONFIG_EGR_TPID");

		// Requests for DPP_CONFIG_DPP_ENABLED are redirected to UNITY_DPP_CONFIG_DPP_ENABLED.
		addRename("UNITY_DPP_CONFIG_DPP_ENABLED", "DPP_CONFIG_DPP_ENABLED");
		
		// From here on renamedKeys.put is called directly with the alias first and the target
		// second, the opposite order to addRename.
		renamedKeys.put("RF_CONFIG_ACU_CAPABLE", "RF_CONFIG_CAPABILITY_ACU_CAPABLE");
		

		// Each old CIR_CONFIG_CONNECTION name redirects to the matching CIR_CONFIG_NEW_CIRCUIT or
		// CIR_CONFIG_NEW name.
		renamedKeys.put("UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX", "UNITY_RM_CONFIG_CAPABILITY_NUM_TRIBS");
		renamedKeys.put("CIR_CONFIG_CONNECTION_NAME", "CIR_CONFIG_NEW_CIRCUIT_NAME");
		renamedKeys.put("CIR_CONFIG_CONNECTION_TYPE", "CIR_CONFIG_NEW_CIRCUIT_TYPE");
		renamedKeys.put("CIR_CONFIG_CONNECTION_SIZE", "CIR_CONFIG_NEW_CIRCUIT_SIZE");
		renamedKeys.put("CIR_CONFIG_CONNECTION_POINT_1_CONTEXT_NAME", "CIR_CONFIG_NEW_CIRCUIT_CONTEXT1");
		renamedKeys.put("CIR_CONFIG_CONNECTION_POINT_1_CONNECTABLE", "CIR_CONFIG_NEW_CIRCUIT_CONNECTABLE1");
		renamedKeys.put("CIR_CONFIG_CONNECTION_POINT_1_PORT", "CIR_CONFIG_NEW_CIRCUIT_PORT1");
		renamedKeys.put("CIR_CONFIG_CONNECTION_POINT_2_CONTEXT_NAME", "CIR_CONFIG_NEW_CIRCUIT_CONTEXT2");
		renamedKeys.put("CIR_CONFIG_CONNECTION_POINT_2_CONNECTABLE", "CIR_CONFIG_NEW_CIRCUIT_CONNECTABLE2");
		renamedKeys.put("CIR_CONFIG_CONNECTION_POINT_2_PORT", "CIR_CONFIG_NEW_CIRCUIT_PORT2");
		renamedKeys.put("CIR_CONFIG_CONNECTION_LAST_COMMIT_TIME", "CIR_CONFIG_NEW_CIRCUIT_COMMIT_TIME");
		renamedKeys.put("CIR_CONFIG_CONNECTION_NUM_OF_ROWS", "CIR_CONFIG_NEW_CIRCUIT_NUM_ROWS");
		renamedKeys.put("CIR_CONFIG_CONNECTION_CIRCUIT_DETAILS_NAME", "CIR_CONFIG_NEW_CIRCUIT_INDIVIDUAL_NAME");
		renamedKeys.put("CIR_CONFIG_CONNECTION_CIRCUIT_DETAILS_TABLE_ROW", "CIR_CONFIG_NEW_CIRCUIT_INDIVIDUAL_ID");
		renamedKeys.put("CIR_CONFIG_CONNECTION_DUMP", "CIR_CONFIG_NEW_DUMP");		
		
		// Each old SECURITY_ name redirects to a UM_ or COMM_ name.
		renamedKeys.put("SECURITY_MODE", "UM_SEC_MODE");
		renamedKeys.put("SECURITY_PPP_ENABLE", "COMM_PPP_ENABLE");
		renamedKeys.put("SECURITY_SNMP_MODE", "COMM_FW_SNMP_MODE");
		renamedKeys.put("SECURITY_RADIUS_SERVER_ENABLE", "UM_RADIUS_IP_ENABLE");
		renamedKeys.put("SECURITY_RADIUS_SERVER_IP_ADDR", "UM_RADIUS_IP_ADDR");
		renamedKeys.put("SECURITY_RADIUS_SERVER_PORT_NUMBER", "UM_RADIUS_PORT");
		renamedKeys.put("SECURITY_RADIUS_SERVER_SHARED_SECRET", "UM_RADIUS_PASSWORD");
		renamedKeys.put("SECURITY_USER_NAME", "UM_SEC_USER_NAME");
		renamedKeys.put("SECURITY_USER_PASSWORD", "UM_SEC_USER_PASSWORD");
		renamedKeys.put("SECURITY_USER_CLASS", "UM_SEC_USER_CLASS");
		renamedKeys.put("SECURITY_RADIUS_ENABLE", "UM_RADIUS_ENABLE");
		renamedKeys.put("SECURITY_RADIUS_PURGE_CACHE", "UM_RADIUS_CACHE_PURGE");
		renamedKeys.put("SECURITY_RADIUS_RETRY_COUNT", "UM_RADIUS_RETRY_COUNT");
		renamedKeys.put("SECURITY_RADIUS_RETRY_INTERVAL", "UM_RADIUS_RETRY_INTERVAL");
		renamedKeys.put("SECURITY_RADIUS_CACHE_ENABLE", "UM_RADIUS_CACHE_ENABLE");
		renamedKeys.put("SECURITY_RADIUS_CACHE_TIMEOUT", "UM_RADIUS_CACHE_TIMEOUT");
		renamedKeys.put("SECURITY_CIPHER_SUITE_ENABLE", "UM_CIPHER_SUITE_ENABLE");
		renamedKeys.put("SECURITY_CIPHER_SUITE_NAME", "UM_CIPHER_SUITE_LABEL");
		renamedKeys.put("SECURITY_ETHERNET_ENABLE", "COMM_PHY_ENABLED");		
		
		// Syslog aliases: the EVENTLOG_SYSLOG names map onto EVENT_SYSLOG names.
		renamedKeys.put("EVENTLOG_SYSLOG_DISTRIBUTION_MODE", "EVENT_SYSLOG_DISTRIBUTION_MODE");
		renamedKeys.put("EVENTLOG_SYSLOG_ENABLE", "EVENT_SYSLOG_ENABLE");
		renamedKeys.put("EVENTLOG_SYSLOG_IP_ADDR", "EVENT_SYSLOG_IP_ADDRESS");
		renamedKeys.put("EVENTLOG_SYSLOG_IP_ADDR", "EVENTLOG_SYSLOG_IP_ADDRESS");
		renamedKeys.put("EVENTLOG_SYSLOG_IP_ADDR", "EVENT_SYSLOG_IP_ADDR");
		
		// This alias shadows the local RF_CONFIG_RFU_CALIB_POWER_OFFSET definition, because
		// getDefinition looks at renamedKeys first.
		renamedKeys.put("RF_CONFIG_RFU_CALIB_POWER_OFFSET", "RF_CONFIG_RFU_CALIB_FORWARD_POWER_OFFSET");
		
    	// Every CE_CONFIG_PORT alias in this group is also the name of a local definition built
    	// above. Those local entries are shadowed, because getDefinition resolves aliases before
    	// it reads the definitions map.
    	renamedKeys.put("CE_CONFIG_PORT_NAME", "ETH_CONFIG_PORT_NAME");
    	renamedKeys.put("CE_CONFIG_PORT_TYPE", "ETH_CONFIG_PORT_TYPE");
    	renamedKeys.put("CE_CONFIG_PORT_USE", "ETH_CONFIG_PORT_MODE");
    	renamedKeys.put("CE_CONFIG_PORT_SPEED", "ETH_CONFIG_PORT_SPEED");
    	renamedKeys.put("CE_CONFIG_PORT_DUPLEX", "ETH_CONFIG_PORT_DUPLEX");
    	renamedKeys.put("CE_CONFIG_PORT_MDI_X", "ETH_CONFIG_PORT_MDI");
    	renamedKeys.put("CE_CONFIG_PORT_MAX_FRAMESIZE", "ETH_CONFIG_PORT_MAX_FRAME_SIZE");
    	renamedKeys.put("CE_CONFIG_PORT_FLOW_CONTROL", "ETH_CONFIG_PORT_FLOW_CONTROL");
    	
    	// The QoS map aliases shadow the four local QOS key definitions in the same way.
    	renamedKeys.put("CE_CONFIG_QOS_MAP_TAG", "ETH_CONFIG_QO_S_MAP_TAG");
    	renamedKeys.put("CE_CONFIG_QOS_MAP_DSCP", "ETH_CONFIG_QO_S_MAP_DSCP");
    	renamedKeys.put("CE_CONFIG_QOS_MAP_EXP", "ETH_CONFIG_QO_S_MAP_EXP");
    	renamedKeys.put("CE_CONFIG_QOS_MODIFYUP", "ETH_CONFIG_QOS_MODIFY_UP");
        renamedKeys.put("CE_CONFIG_PORT_DEFAULT_QOS", "ETH_CONFIG_PORT_DEFAULT_QO_S");
    	renamedKeys.put("CE_CONFIG_PORT_MODIFY_UP_ENABLE", "ETH_CONFIG_PORT_MODIFY_UP_ENABLE");
    	
    	// Each CE_STATS_ name redirects to an ETH_PERFORM_STATS_ name.
    	renamedKeys.put("CE_STATS_IN_BAD_CRC", "ETH_PERFORM_STATS_IN_BAD_CRC");
    	renamedKeys.put("CE_STATS_IN_RX_ERR", "ETH_PERFORM_STATS_IN_RX_ERR");
    	renamedKeys.put("CE_STATS_IN_JABBER", "ETH_PERFORM_STATS_IN_JABBER");
    	renamedKeys.put("CE_STATS_IN_OVERSIZE", "ETH_PERFORM_STATS_IN_OVERSIZE");
    	renamedKeys.put("CE_STATS_IN_FRAGMENTS", "ETH_PERFORM_STATS_IN_FRAGMENTS");
    	renamedKeys.put("CE_STATS_IN_UNDERSIZE", "ETH_PERFORM_STATS_IN_UNDERSIZE");
    	renamedKeys.put("CE_STATS_IN_OVERFLOW", "ETH_PERFORM_STATS_IN_OVERFLOW");
    	renamedKeys.put("CE_STATS_IN_FC", "ETH_PERFORM_STATS_IN_FC");
    	renamedKeys.put("CE_STATS_IN_UC", "ETH_PERFORM_STATS_IN_UC");
    	renamedKeys.put("CE_STATS_IN_MC", "ETH_PERFORM_STATS_IN_MC");
    	renamedKeys.put("CE_STATS_IN_BC", "ETH_PERFORM_STATS_IN_BC");
    	renamedKeys.put("CE_STATS_IN_GOOD_FRAMES", "ETH_PERFORM_STATS_IN_GOOD_FRAMES");
    	renamedKeys.put("CE_STATS_IN_GOOD_OCTETS", "ETH_PERFORM_STATS_IN_GOOD_OCTETS");
    	renamedKeys.put("CE_STATS_IN_BAD_OCTETS", "ETH_PERFORM_STATS_IN_BAD_OCTETS");
    	renamedKeys.put("CE_STATS_OUT_LATE_COLLISION", "ETH_PERFORM_STATS_OUT_LATE_COLLISION");
    	renamedKeys.put("CE_STATS_OUT_COLLISION", "ETH_PERFORM_STATS_OUT_COLLISION");
    	renamedKeys.put("CE_STATS_EXCESSIVE_COLLISION", "ETH_PERFORM_STATS_OUT_EXCESSIVE_COLLISION");
    	renamedKeys.put("CE_STATS_OUT_MULTIPLE", "ETH_PERFORM_STATS_OUT_MULTIPLE");
    	renamedKeys.put("CE_STATS_OUT_DEFERED", "ETH_PERFORM_STATS_OUT_DEFERRED");
    	renamedKeys.put("CE_STATS_OUT_ERR", "ETH_PERFORM_STATS_OUT_ERR");
    	renamedKeys.put("CE_STATS_OUT_FC", "ETH_PERFORM_STATS_OUT_FC");
    	renamedKeys.put("CE_STATS_OUT_UC", "ETH_PERFORM_STATS_OUT_UC");
    	renamedKeys.put("CE_STATS_OUT_MC", "ETH_PERFORM_STATS_OUT_MC");
    	renamedKeys.put("CE_STATS_OUT_BC", "ETH_PERFORM_STATS_OUT_BC");
    	renamedKeys.put("CE_STATS_OUT_GOOD_FRAMES", "ETH_PERFORM_STATS_OUT_GOOD_FRAMES");
    	renamedKeys.put("CE_STATS_OUT_GOOD_OCTETS", "ETH_PERFORM_STATS_OUT_GOOD_OCTETS");
    	
    	// The combined IN_OUT octet-size names map onto OUT_ size-bucket targets.
    	renamedKeys.put("CE_STATS_IN_OUT_64_OCTETS", "ETH_PERFORM_STATS_OUT_64_OCTETS");
    	renamedKeys.put("CE_STATS_IN_OUT_65_127_OCTETS", "ETH_PERFORM_STATS_OUT_65_TO_127_OCTETS");
    	renamedKeys.put("CE_STATS_IN_OUT_128_255_OCTETS", "ETH_PERFORM_STATS_OUT_128_TO_255_OCTETS");
    	renamedKeys.put("CE_STATS_IN_OUT_256_511_OCTETS", "ETH_PERFORM_STATS_OUT_256_TO_511_OCTETS");
    	renamedKeys.put("CE_STATS_IN_OUT_512_1023_OCTETS", "ETH_PERFORM_STATS_OUT_512_TO_1023_OCTETS");
    	renamedKeys.put("CE_STATS_IN_OUT_1024_MAX_OCTETS", "ETH_PERFORM_STATS_OUT_1024_TO_MAX_OCTETS");
    	
    	renamedKeys.put("CE_STATS_OPERATION", "ETH_PERFORM_STATS_OPERATION");
    	renamedKeys.put("CE_STATS_CLEAR", "ETH_PERFORM_STATS_CLEAR");
    	
    	// The ETH_STATUS port names redirect to ETH_CONFIG DETECTED names.
    	renamedKeys.put("ETH_STATUS_PORT_DUPLEX", "ETH_CONFIG_PORT_DETECTED_DUPLEX");
    	renamedKeys.put("ETH_STATUS_PORT_SPEED", "ETH_CONFIG_PORT_DETECTED_SPEED");
    	renamedKeys.put("ETH_STATUS_PORT_MDI", "ETH_CONFIG_PORT_DETECTED_MDI");    	
    	
    	// Both L1LA status aliases map onto L1_LA DEVICE_LINK targets.
    	renamedKeys.put("CE_STATUS_L1LA_DEVICE_LINK_ST", "CE_STATUS_L1_LA_DEVICE_LINK_STATE");
    	renamedKeys.put("CE_STATUS_L1LA_DEVICE_LINK_UP", "CE_STATUS_L1_LA_DEVICE_LINK_CAPACITY");
    	
    	renamedKeys.put("CE_FAULT_MIRROR_ENABLE", "CE_FAULT_MIRROR_MODE");

    	// Each trust QoS name redirects to its ETH_CONFIG_PORT_TRUST_QO_S counterpart.
    	renamedKeys.put("CE_CONFIG_PORT_TRUST_QOS_TAG", "ETH_CONFIG_PORT_TRUST_QO_S_TAG");
    	renamedKeys.put("CE_CONFIG_PORT_TRUST_QOS_DSCP", "ETH_CONFIG_PORT_TRUST_QO_S_DSCP");
    	renamedKeys.put("CE_CONFIG_PORT_TRUST_QOS_EXP", "ETH_CONFIG_PORT_TRUST_QO_S_EXP");
    	
    	// The first two aliases here shadow the local CE_CONFIG_SYNC_ETH_ENABLE and
    	// CE_CONFIG_SYNC_ETH_SOURCE definitions.
    	renamedKeys.put("CE_CONFIG_SYNC_ETH_ENABLE", "NET_SYNC_MODE");
    	renamedKeys.put("CE_CONFIG_SYNC_ETH_SOURCE", "NET_SYNC_CLOCK_SOURCE");
    	renamedKeys.put("CE_CONFIG_SYNC_ETH_SOURCE_VALID", "NET_SYNC_CLOCK_SOURCE_VALID");
    	renamedKeys.put("CE_FAULT_SYNC_ETH_LOCK_DURATION", "CE_FAULT_SYNC_ETH_LOCK_SOURCE_DURATION");

    	// These two shadow the local twelve-entry CE_STATUS link-up and auto-negotiation
    	// definitions.
    	renamedKeys.put("CE_STATUS_PORT_PHY_LINK_UP", "ETH_STATUS_PORT_LINK_UP");
    	renamedKeys.put("CE_STATUS_PORT_AUTO_NEG_RESOLVED", "ETH_STATUS_PORT_AUTO_NEG_RESOLVED");		
	}

	/**
	 * Stores the mapping alias to target. The parameter order is (target, alias), so callers list
	 * the replacing name first, while the map is keyed by the second argument.
	 */
	private static void addRename(String target, String alias) {
		renamedKeys.put( alias, target);
	}
		
	/**
	 * Returns defn unchanged unless its name is an alias key. For an alias, it looks up the target
	 * name in the caller's cache and returns that cached definition, or defn itself when the cache
	 * has no entry. A null defn gives null. The cache is touched only in the alias case, and there
	 * it must be non-null and hold ObjectDef values, or the get or the cast fails. Neither the
	 * local map nor ObjectDefinitionRegistry is consulted.
	 */
	public static ObjectDef resolveDefinition( ObjectDef defn, Map cache ) {
		if (defn == null) {
			return null;
		} else if (renamedKeys.containsKey(defn.getName())) {
			ObjectDef rename = (ObjectDef) cache.get(renamedKeys.get(defn.getName()));
			if (rename != null) {
				// The notice prints only when both the registry's debug flag and ErrorReporter are
				// enabled, and it goes to standard output.
				if (ObjectDefinitionRegistry.debugEnabled && ErrorReporter.isEnabled())
					System.out.println("!Using Renamed definition for " + defn.getName() + ".");
				return rename;
			} else {
				return defn;
			}
		} else {
			return defn;
		}		
	}

	/**
	 * Resolves a name in two steps, aliases first and then the local map. For an alias, it returns
	 * whatever ObjectDefinitionRegistry yields for the target, so a local definition stored under
	 * an alias name is never returned; for example, CE_CONFIG_PORT_NAME yields the registry's
	 * ETH_CONFIG_PORT_NAME. Any other name returns its local definition, or null.
	 */
	public static ObjectDef getDefinition(String objectDefName) {
		if (renamedKeys.containsKey(objectDefName)) {
			if (ObjectDefinitionRegistry.debugEnabled && ErrorReporter.isEnabled())
				System.out.println("Using renamed definition for " + objectDefName + ".");
			// Only one alias step is taken here: the target name goes to the registry as is, and
			// any further resolution depends on what the registry does with it.
			return ObjectDefinitionRegistry.getInstance().getObjectDef((String) renamedKeys.get(objectDefName));
		} else {
			ObjectDef objectDef = (ObjectDef) definitions.get(objectDefName);
			// An unknown name returns null. When debugging is on, a message is printed to standard
			// error rather than standard output.
			if (objectDef == null) {
				if (ObjectDefinitionRegistry.debugEnabled && ErrorReporter.isEnabled())
					System.err.println("Missing fake definition for " + objectDefName + ".");
				return null;
			} else {
				return objectDef;
			}
		}
	}
		
	// For every extended slot, each base slot's code is written twice.
	private static Integer[] buildIndexPairs() {
		// The operator * binds tighter than <<, so the length is (4 * 8) << 1 = 64, which is eight
		// extended slots times four base slots times two copies.
		Integer[] values = new Integer[baseSlots.length * extendedSlots.length << 1];
		int index = 0;
		// Every outer pass writes the same eight-code block: QPSK, QPSK, QAM_16, QAM_16, QAM_64,
		// QAM_64, QAM_256, QAM_256. Eight passes fill all 64 slots, so entry k holds baseSlots[(k
		// % 8) / 2]'s code.
		for (ModulationType primary : extendedSlots) {
			for (ModulationType secondary : baseSlots) {
				for (int i = 0; i < 2; i++) {
					values[index] = ValueHolder3.boxInt(secondary.getCode());
					index++;
				}
			}
		}		
		return values;
	}
	
	// Each extended slot's code, repeated once per value of a base slot pair.
	private static Integer[] buildSlotIndexes() {
		// The array has the same 64-entry length as buildIndexPairs, so the MASK and OPERATIONAL
		// arrays stay aligned by index.
		Integer[] values = new Integer[baseSlots.length * extendedSlots.length << 1];
		int index = 0;
		for (ModulationType primary : extendedSlots) {
			// The inner loop writes baseSlots.length << 1 = 8 copies per extended slot, one for
			// each entry of the block buildIndexPairs writes per pass. Entries 0 to 7 therefore
			// hold QPSK's code, 8 to 15 hold QPSK_MAX_GAIN's code, and so on.
			for (int i = 0; i < (baseSlots.length << 1); i++) {
				values[index] = ValueHolder3.boxInt(primary.getCode());
				index++;
			}
		}		
		return values;
	}
	
	private static Boolean[] buildAlternatingBooleans() {
		Boolean[] values = new Boolean[baseSlots.length * extendedSlots.length << 1];
		// value starts at true and is flipped before the first store, so index 0 is false and
		// index 1 is true. Across all 64 entries, even indexes are false and odd ones true.
		boolean value = true;
		for (int i = 0; i < values.length; i++) {
			value = !value;
			values[i] = CalendarFormatter.toBoolean(value);
		}
		return values;
	}
	
	private static Integer[] buildSequentialInts() {
		Integer[] values = new Integer[baseSlots.length * extendedSlots.length << 1];
		for (int i = 0; i < values.length; i++) {
			// The values run from 20 at index 0 to 83 at index 63.
			values[i] = ValueHolder3.boxInt(i + 20);
		}
		return values;
	}
	
	/**
	 * Every Boolean definition gets the same fixed arguments: code 68, 1, false, true, the
	 * (B_DEFAULT|W_VIEW) string and a trailing 0. Only the name and values vary, and this method
	 * hands the varargs array to ObjectDef as is.
	 */
	private static void putBooleans(String name, Boolean... values) {
		definitions.put(name, new ObjectDef(name, false, (byte) 68, 1, values, true, "(B_DEFAULT|W_VIEW)", (byte) 0));		
	}
	
	/**
	 * Integer definitions are fixed at code 2 with a fourth argument of 4; putRepeatedInteger also
	 * ends up here.
	 */
	private static void putIntegers(String name, Integer... values) {
		definitions.put(name, new ObjectDef(name, false, (byte) 2, 4, values, true, "(B_DEFAULT|W_VIEW)", (byte) 0));		
	}
	
	// The size argument is not used.
	private static void putIntegersWithSize(String name, int size, Integer... values) {
		// This is the only helper that passes 2 as the fourth argument; otherwise it matches
		// putIntegers.
		definitions.put(name, new ObjectDef(name, false, (byte) 2, 2, values, true, "(B_DEFAULT|W_VIEW)", (byte) 0));		
	}
	
	/**
	 * Builds an array of size copies of one Integer reference and registers it through
	 * putIntegers. A size of 0 gives a definition with no entries, and a negative size throws
	 * NegativeArraySizeException during class initialisation.
	 */
	private static void putRepeatedInteger(String name, int size, Integer value) {
		Integer[] values = new Integer[size];
		for (int i = 0; i < size; i++) { 
			values[i] = value;
		}
		putIntegers(name, values);
	}
	
	/**
	 * Every slot receives the same ByteArrayKey reference, so the entries are one object repeated
	 * size times.
	 */
	private static void putRepeatedKey(String name, int size, ByteArrayKey value) {
		ByteArrayKey[] values = new ByteArrayKey[size];
		for (int i = 0; i < size; i++) { 
			values[i] = value;
		}
		putKeys(name, values);
	}
	
	/**
	 * Every slot receives the same String reference before the array is registered through
	 * putStrings.
	 */
	private static void putRepeatedString(String name, int size, String value) {
		String[] values = new String[size];
		for (int i = 0; i < size; i++) { 
			values[i] = value;
		}
		putStrings(name, values);
	}
	
	/**
	 * Byte-array key definitions are fixed at code 4 with a fourth argument of 4, whether the keys
	 * arrive as loose arguments or as an explicit array.
	 */
	private static void putKeys(String name, ByteArrayKey... values) {
		definitions.put(name, new ObjectDef(name, false, (byte) 4, 4, values, true, "(B_DEFAULT|W_VIEW)", (byte) 0));		
	}
	
	// The size argument is not used; the length limit is always 1500.
	private static void putStringsWithSize(String name, int size, String... values) {
		// Uses the same string code 20 as putStrings; only the fourth argument differs, 1500
		// against 32.
		definitions.put(name, new ObjectDef(name, false, (byte) 20, 1500, values, true, "(B_DEFAULT|W_VIEW)", (byte) 0));		
	}
	
	private static void putStrings(String name, String... values) {
		// String definitions are fixed at code 20 with a fourth argument of 32; putRepeatedString
		// also ends up here.
		definitions.put(name, new ObjectDef(name, false, (byte) 20, 32, values, true, "(B_DEFAULT|W_VIEW)", (byte) 0));		
	}
	
	/**
	 * Every slot receives the same Boolean reference before the array is registered through
	 * putBooleans.
	 */
	private static void putRepeatedBoolean(String name, int size, Boolean value) {
		Boolean[] values = new Boolean[size];
		for (int i = 0; i < size; i++) { 
			values[i] = value;
		}
		putBooleans(name, values);
	}		
	
	/**
	 * Passes the column through WrappedColumn.unwrap and reports ObjectDef.isExtended for the
	 * result. Any other Column type gives false, and so does a null result, because instanceof is
	 * false for null.
	 */
	public static boolean isEnabledDefinition(Column column) {
		Column unwrapped = WrappedColumn.unwrap(column);
		if (!(unwrapped instanceof ObjectDef)) {
			return false;
		} else {
			return ((ObjectDef) unwrapped).isExtended();
		}
	}
}
