package unnamed;

/**
 * Lookup through which wmt.common.components hides its own strings; each entry hands back only
 * its own key.
 */
public final class fw {
	public static final fw cv = new fw("cv");
	public static final fw hb = new fw("hb");
	public static final fw hp = new fw("hp");
	public static final fw jA = new fw("jA");
	public static final fw lB = new fw("lB");
	public static final fw nR = new fw("nR");
	public static final fw qa = new fw("qa");
	public static final fw qn = new fw("qn");
	public static final fw qo = new fw("qo");
	public static final fw qp = new fw("qp");
	public static final fw qq = new fw("qq");
	public static final fw qt = new fw("qt");
	public static final fw qv = new fw("qv");
	public static final fw radioPadded = new fw("radioPadded");
	public static final fw raising = new fw("raising");
	public static final fw recover = new fw("recover");
	public static final fw save = new fw("save");
	public static final fw staticRoutesForTerminalColon = new fw("staticRoutesForTerminalColon");
	public static final fw todoRacDiagnosticsWarning = new fw("todoRacDiagnosticsWarning");
	public static final fw tz = new fw("tz");
	public static final fw vlanModeQuote = new fw("vlanModeQuote");
	public static final fw wI = new fw("wI");
	public static final fw waitingForOdu = new fw("waitingForOdu");
	public static final fw withErrorStatusOf = new fw("withErrorStatusOf");

	private final String key;

	private fw(String key) {
		this.key = key;
	}

	/** Returns the lookup's key; the arguments are not used. */
	public final String a(String[] args) {
		return key;
	}

	/** Returns the lookup's key; the arguments are not used. */
	public final String join(String... args) {
		return key;
	}
}
