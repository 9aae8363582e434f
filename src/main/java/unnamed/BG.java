package unnamed;

/**
 * Lookup through which wmt.common.components hides its own strings; each entry hands back only
 * its own key.
 */
public final class BG {
	public static final BG by = new BG("by");
	public static final BG hf = new BG("hf");
	public static final BG ki = new BG("ki");
	public static final BG oz = new BG("oz");
	public static final BG u = new BG("u");
	public static final BG yh = new BG("yh");

	private final String key;

	private BG(String key) {
		this.key = key;
	}

	/** Returns the lookup's key; the arguments are not used. */
	public final String a(String[] args) {
		return key;
	}
}
