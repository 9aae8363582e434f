package unnamed;

/**
 * The kind of terminal model: a plain terminal or one in a protected pair. toString gives the
 * name.
 */
public final class ModelKind {
	public static final ModelKind NORMAL = new ModelKind("NORMAL");
	public static final ModelKind PROTECTION = new ModelKind("PROTECTION");

	private final String name;

	private ModelKind(String name) {
		this.name = name;
	}

	public final String toString() {
		return this.name;
	}
}
