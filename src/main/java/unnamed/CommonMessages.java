package unnamed;

import portal.publishers.ValueSource2;

/**
 * Catalogue of the short texts shared by several screens, built like LocalizedText: each
 * constant wraps one UnlocalizedString made from its base text.
 */
public final class CommonMessages implements StringComposer {

	public static final CommonMessages snmpV2c = new CommonMessages("SNMPv2c");
	public static final CommonMessages trueSymbol = new CommonMessages("true");

	private final LocalizedStrings translator;

	private CommonMessages(String base) {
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
