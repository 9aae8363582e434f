package unnamed;

/**
 * The protection settings panel, as the owner that its enable function and its check box toggle
 * are made for.
 */
final class ProtectionSettingsPanel {
}
