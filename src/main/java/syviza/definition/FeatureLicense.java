/*
 * Catalogues the licensable features as FeatureLicense values, each with a display name and a
 * numeric value, and keeps the ones other code can name directly in public constants. The static
 * block creates every value, then builds the TYPE table from FeatureLicense's Class and a new
 * FeatureCertifBitFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class FeatureLicense extends EnumBase
{
	public static final FeatureLicense VID_ROUTING;
	public static final FeatureLicense TDM_PORTS;
	public static final FeatureLicense ADVANCED_QOS;
	/** The licence that SNMP v3 users need. */
	public static final FeatureLicense SNMP_V3;
	public static final FeatureLicense SYNCHRONOUS_ETHERNET;
	public static final FeatureLicense RADIUS;
	public static final FeatureLicense PAYLOAD_ENCRYPTION;
	public static final FeatureLicense SECURE_MANAGEMENT;
	public static final FeatureLicense ETHERNET_OVER_TDM;
	public static final FeatureLicense ADAPTIVE_MODULATION;
	public static final FeatureLicense LINK_AGGREGATION;
	public static final FeatureLicense NODE_ML_PPP_63_xE1;
	public static final FeatureLicense NODE_ML_PPP_108_xE1;
	public static final FeatureLicense ODU_600_HIGH_POWER_1ODU;
	public static final FeatureLicense ODU_600_HIGH_POWER_2ODU;
	public static final FeatureLicense ODU_600_HIGH_POWER_3ODU;
	public static final FeatureLicense ODU_600_HIGH_POWER_4ODU;
	public static final FeatureLicense ODU_600_HIGH_POWER_5ODU;
	public static final FeatureLicense ODU_600_HIGH_POWER_6ODU;
	public static final EnumTable TYPE;
	/** The licence that a feature-less publisher reports: the first one, VID routing. */
	public static final FeatureLicense DEFAULT;
	private static Class componentClass;

	static 	{
		// Values are sparse: 0 to 2, 7 to 15, 20 to 31, 32 to 37, 48 and 50; 3 to 6, 16 to 19, 38
		// to 47 and 49 have no value here.
		VID_ROUTING = new FeatureLicense("VID Routing", 0, new AttributeMapUtil[0]);
		TDM_PORTS = new FeatureLicense("TDM Ports", 1, new AttributeMapUtil[0]);
		ADVANCED_QOS = new FeatureLicense("Advanced QoS", 2, new AttributeMapUtil[0]);
		// Distributed Sync is created without a field, so no constant refers to it.
		SNMP_V3 = new FeatureLicense("SNMP V3", 7, new AttributeMapUtil[0]);
		new FeatureLicense("Distributed Sync", 8, new AttributeMapUtil[0]);
		SYNCHRONOUS_ETHERNET = new FeatureLicense("Synchronous Ethernet", 9, new AttributeMapUtil[0]);
		RADIUS = new FeatureLicense("RADIUS", 10, new AttributeMapUtil[0]);
		PAYLOAD_ENCRYPTION = new FeatureLicense("Payload Encryption", 11, new AttributeMapUtil[0]);
		SECURE_MANAGEMENT = new FeatureLicense("Secure Management", 12, new AttributeMapUtil[0]);
		ETHERNET_OVER_TDM = new FeatureLicense("Ethernet over TDM", 13, new AttributeMapUtil[0]);
		ADAPTIVE_MODULATION = new FeatureLicense("Adaptive Modulation", 14, new AttributeMapUtil[0]);
		LINK_AGGREGATION = new FeatureLicense("Link Aggregation", 15, new AttributeMapUtil[0]);
		// The twelve node capacity licenses, 20 Mbps through 2.4 Gbps, take values 20 to 31 in
		// rising order of rate and have no constants.
		new FeatureLicense("Node License 20 Mbps", 20, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 50 Mbps", 21, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 100 Mbps", 22, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 150 Mbps", 23, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 200 Mbps", 24, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 300 Mbps", 25, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 400 Mbps", 26, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 800 Mbps", 27, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 1.2 Gbps", 28, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 1.6 Gbps", 29, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 2.0 Gbps", 30, new AttributeMapUtil[0]);
		new FeatureLicense("Node License 2.4 Gbps", 31, new AttributeMapUtil[0]);
		// The ML-PPP licenses take 48 and 50 and are created before the ODU licenses at 32 to 37,
		// so creation order does not follow numeric order.
		NODE_ML_PPP_63_xE1 = new FeatureLicense("63xE1/DS1 Node ML-PPP", 48, new AttributeMapUtil[0]);
		NODE_ML_PPP_108_xE1 = new FeatureLicense("108xE1/135DS1 Node ML-PPP", 50, new AttributeMapUtil[0]);
		// Six ODU 600 High Power licenses cover 1 to 6 ODUs as values 32 to 37: the value minus 31
		// gives the ODU count, so 35 means 4 ODUs.
		ODU_600_HIGH_POWER_1ODU = new FeatureLicense("ODU 600 High Power (1 ODU)", 32, new AttributeMapUtil[0]);
		ODU_600_HIGH_POWER_2ODU = new FeatureLicense("ODU 600 High Power (2 ODUs)", 33, new AttributeMapUtil[0]);
		ODU_600_HIGH_POWER_3ODU = new FeatureLicense("ODU 600 High Power (3 ODUs)", 34, new AttributeMapUtil[0]);
		ODU_600_HIGH_POWER_4ODU = new FeatureLicense("ODU 600 High Power (4 ODUs)", 35, new AttributeMapUtil[0]);
		ODU_600_HIGH_POWER_5ODU = new FeatureLicense("ODU 600 High Power (5 ODUs)", 36, new AttributeMapUtil[0]);
		ODU_600_HIGH_POWER_6ODU = new FeatureLicense("ODU 600 High Power (6 ODUs)", 37, new AttributeMapUtil[0]);
		Class type;
		// First load finds componentClass null, so FeatureLicense's Class is cached before the
		// table is built.
		if ((type = componentClass) == null) {
			type = new FeatureLicense[0].getClass().getComponentType();
			componentClass = type;
		}
		TYPE = new EnumTable("FeatureLicense", type, new FeatureCertifBitFactory());
		DEFAULT = VID_ROUTING;
	}

	private FeatureLicense(String name, int value, AttributeMapUtil[] arrayMapUtil, byte note){
		super(name, value);
		setAttributes(AttributeMapUtil.merge(arrayMapUtil));
	}

	/**
	 * Forwards to the private constructor with a zero byte; every value in the static block comes
	 * through here with an empty attribute array.
	 */
	FeatureLicense(String name, int value, final AttributeMapUtil[] arrayMapUtil) {
		this(name, value, arrayMapUtil, (byte) 0);
	}
}
