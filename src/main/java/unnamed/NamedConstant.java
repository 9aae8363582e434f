package unnamed;

/**
 * Enumeration of fixed, localized texts; toString returns the text.
 */
public final class NamedConstant
{
    public static final NamedConstant DEFAULT_NAME;
    public static final NamedConstant DESTINATION_DISCARDED;
    public static final NamedConstant REFRESH_ENABLED;
    public static final NamedConstant PROTECTION_UNAVAILABLE;
    public static final NamedConstant STOP_ENABLED;
    public static final NamedConstant REMOTE_ENABLED;
    public static final NamedConstant PROTECTS_SUPERPROTECTION;
    private final String text;

    private NamedConstant(String text)
    {
        // The check only runs when assertions are enabled.
        assert text != null;
        this.text = text;
    }

    static
    {
        DEFAULT_NAME = new NamedConstant(Messages.defaultName.join(new String[0]));
        DESTINATION_DISCARDED = new NamedConstant(Messages.destinationDiscarded.join(new String[0]));
        REFRESH_ENABLED = new NamedConstant(LocalizedText.refreshEnabled.join(new String[0]));
        PROTECTION_UNAVAILABLE = new NamedConstant(LocalizedText.protectionUnavailable.join(new String[0]));
        STOP_ENABLED = new NamedConstant(LocalizedText.stopEnabled.join(new String[0]));
        REMOTE_ENABLED = new NamedConstant(LocalizedText.remoteEnabled.join(new String[0]));
        PROTECTS_SUPERPROTECTION = new NamedConstant(LocalizedText.protectsSuperprotection.join(new String[0]));

        // This extra instance is built but not stored anywhere.
        NamedConstant localNamed = new NamedConstant(LocalizedText.protectsSuperprotection.join(new String[0]));
    }

    public final String toString() {
        return text;
    }
}
