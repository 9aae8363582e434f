package unnamed;

/**
 * Settings of the terminal's model: its kind, and whether its configuration can be read, which
 * decides if the full configuration menu is offered.
 */
public final class ModelSettings {
	private final ModelKind kind;
	private final boolean readable;

	public ModelSettings(ModelKind kind, boolean readable) {
		ContextValidator.requireNonNull(kind);
		this.kind = kind;
		this.readable = readable;
	}

	public final ModelKind getKind() {
		return this.kind;
	}

	public final boolean isReadable() {
		return this.readable;
	}
}
