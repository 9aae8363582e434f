package unnamed;

import portal.publishers.ValueSource2;

/**
 * Catalogue of the texts of the SNMP user and agent settings screen, built like LocalizedText:
 * each constant wraps one UnlocalizedString made from its base text.
 */
public final class ConfigText implements StringComposer {

	public static final ConfigText accessLevel = new ConfigText("Access Level");
	public static final ConfigText admin = new ConfigText("Admin");
	public static final ConfigText apply = new ConfigText("Apply");
	public static final ConfigText authPassword = new ConfigText("Authentication Password");
	public static final ConfigText authProtocol = new ConfigText("Authentication Protocol");
	public static final ConfigText crypto = new ConfigText("Crypto");
	public static final ConfigText detailsTab = new ConfigText("Details");
	public static final ConfigText engineer = new ConfigText("Engineer");
	public static final ConfigText lifetimeTitle = new ConfigText("Lifetime");
	public static final ConfigText lifetimeUnit = new ConfigText("minutes");
	public static final ConfigText passwordButton = new ConfigText("Password...");
	public static final ConfigText pollTitle = new ConfigText("Poll Interval");
	public static final ConfigText privPassword = new ConfigText("Privacy Password");
	public static final ConfigText privProtocol = new ConfigText("Privacy Protocol");
	public static final ConfigText sampleTitle = new ConfigText("Sample Interval");
	public static final ConfigText securityLabel = new ConfigText("Enable SNMPv3 security");
	public static final ConfigText securityTitle = new ConfigText("Security");
	public static final ConfigText thresholdTitle = new ConfigText("Threshold");
	public static final ConfigText usersTab = new ConfigText("Users");

	private final LocalizedStrings translator;

	private ConfigText(String base) {
		this.translator = new LocalizedStrings(base);
	}

	public final String join(String... args) {
		return this.translator.localize(args);
	}

	@Override
	public final ValueSource2 combine(ValueSource2... values) {
		return this.translator.joined(values);
	}

	@Override
	public final String format(Object... args) {
		return this.translator.localize(args);
	}

	public final String toString() {
		return this.join();
	}

	@Override
	public final StringComposer withArgs(Object... args) {
		return new ArgumentBoundLookup(this, args);
	}
}
