/*
 * Defines a fixed set of text constants, each holding a message taken from Messages or
 * LocalizedText and returning it from toString. The seven navigation and commit names are aliases
 * of the first seven constants, so each pair is the same object and compares equal by identity.
 * The texts are fetched once, when the class is initialised.
 */
package unnamed;

public final class NamedConstant
{
    public static final NamedConstant DEFAULT_NAME;
    public static final NamedConstant DESTINATION_DISCARDED;
    public static final NamedConstant REFRESH_ENABLED;
    public static final NamedConstant PROTECTION_UNAVAILABLE;
    public static final NamedConstant STOP_ENABLED;
    public static final NamedConstant REMOTE_ENABLED;
    public static final NamedConstant PROTECTS_SUPERPROTECTION;
    /** The navigation and commit states, in the order of the texts above. */
    public static final NamedConstant BACK_PAGE;
    public static final NamedConstant FORWARD_PAGE;
    public static final NamedConstant REFRESH;
    public static final NamedConstant COMMIT;
    public static final NamedConstant STOP;
    public static final NamedConstant OPERATE_ON_REMOTE;
    public static final NamedConstant COMMIT_STATE;
    private final String text;

    private NamedConstant(String text)
    {
        // When assertions are enabled, a null text is rejected; otherwise a null is stored, and
        // toString returns null.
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

        // The aliases must be assigned after the originals: reading a blank static final before
        // its assignment would not compile.
        BACK_PAGE = DEFAULT_NAME;
        FORWARD_PAGE = DESTINATION_DISCARDED;
        REFRESH = REFRESH_ENABLED;
        COMMIT = PROTECTION_UNAVAILABLE;
        STOP = STOP_ENABLED;
        OPERATE_ON_REMOTE = REMOTE_ENABLED;
        COMMIT_STATE = PROTECTS_SUPERPROTECTION;

        NamedConstant localNamed = new NamedConstant(LocalizedText.protectsSuperprotection.join(new String[0]));
    }

    /**
     * Returns the text fixed at class initialisation, so later changes in the message source are
     * not reflected.
     */
    public final String toString() {
        return text;
    }
}
