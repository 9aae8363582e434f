package wmt.common.components;

import wmt.common.framework.ProtectionType;

/**
 * Decides under which protection kinds a view of the second path is shown: the model rule shows
 * it for every kind that protects.
 */
public final class VisibilityRule {
	/** The rule of the protection model. */
	public static final VisibilityRule MODEL = new VisibilityRule();

	private VisibilityRule() {
	}

	public boolean isVisibleFor(final ProtectionType type) {
		return type.isProtected();
	}
}
