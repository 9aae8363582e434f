package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.Mode;
import unnamed.UnknownValueFactory;

import wmt.common.framework.LineRate;
import wmt.common.framework.StandardType;

/**
 * The signal types a test can run on a tributary: disabled, the ETSI and ANSI line signals and
 * CTC. Each line signal has the line rate it is carried at and the standard it belongs to; the
 * STM1/OC3 signal exists once for each standard. descriptor lists them all.
 */
public final class SignalType extends EnumBase {
	public static final SignalType disabled;
	public static final SignalType CTC;
	public static final EnumTable descriptor;

	private final LineRate rate;
	private final StandardType standard;

	static {
		// Built in the order they are offered; the line signals have no constant of their own.
		disabled = new SignalType("Disabled", 0, null, null);
		new SignalType("E1", 1, LineRate.RATE_1, StandardType.etsi);
		new SignalType("DS1", 2, LineRate.RATE_2, StandardType.ansi);
		new SignalType("E3", 3, LineRate.RATE_3, StandardType.etsi);
		new SignalType("DS3", 4, LineRate.RATE_4, StandardType.ansi);
		new SignalType("STM1/OC3", 5, LineRate.RATE_5, StandardType.etsi);
		new SignalType("STM1/OC3", 6, LineRate.RATE_5, StandardType.ansi);
		CTC = new SignalType("CTC", 7, null, null);
		descriptor = new EnumTable("SignalType", SignalType.class, new Factory());
	}

	SignalType(String displayString, int encoding, LineRate rate, StandardType standard) {
		super(displayString, encoding);
		this.rate = rate;
		this.standard = standard;
	}

	/**
	 * The standard this signal belongs to, or null for disabled and CTC.
	 */
	public final StandardType getStandard() {
		return this.standard;
	}

	/**
	 * True when the capacity mode carries this signal's line rate.
	 */
	public final boolean matches(Mode mode) {
		return this.rate != null && mode != null && this.rate == mode.getSpeed();
	}

	/** Makes a SignalType with no line rate for a code not predefined. */
	private static final class Factory extends UnknownValueFactory {
		public final EnumBase createValue(String name, int value) {
			return new SignalType(name, value, null, null);
		}
	}
}
