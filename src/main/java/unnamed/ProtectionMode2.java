/*
 * Holds a fixed set of protection-mode instances, each carrying only a display name. Five names
 * come from localized message text and one is a fixed literal. The private constructor keeps the
 * set closed, and because equals isn't overridden, two modes are equal only when they are the same
 * instance.
 */
package unnamed;

/**
 * Typesafe enum representing the various protection modes.
 */
public final class ProtectionMode2
{
	public static final ProtectionMode2 MODE_ONE =
		new ProtectionMode2(Messages.PROTECTION_MODE_ONE.join(new String[0]));

	public static final ProtectionMode2 MODE_TWO =
		new ProtectionMode2(Messages.PROTECTION_MODE_TWO.join(new String[0]));

	public static final ProtectionMode2 MODE_THREE =
		new ProtectionMode2(Messages.PROTECTION_MODE_THREE.join(new String[0]));

	public static final ProtectionMode2 MODE_FOUR =
		new ProtectionMode2(Messages.PROTECTION_MODE_FOUR.join(new String[0]));

	public static final ProtectionMode2 MODE_FIVE =
		new ProtectionMode2(Messages.PROTECTION_MODE_FIVE.join(new String[0]));

	public static final ProtectionMode2 SUPER_PROTECTION =
		new ProtectionMode2("SuperProtection");

	private final String name;

	private ProtectionMode2(String mode)
	{
		// Checked only when assertions are enabled.
		assert mode != null;

		this.name = mode;
	}

	public final String toString()
	{
		return name;
	}
}
