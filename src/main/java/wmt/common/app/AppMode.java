package wmt.common.app;

/**
 * The mode the application runs in, which decides the first screen and what is shown. It is
 * named by the system property wmt.mode (diagnostic, monitor, readonly, securemanagement,
 * usermanagement, softwaremanagement, expert or quiet; none gives the normal mode). Service
 * mode and the need to log in follow the terminal's authentication (UserInfo).
 */
public final class AppMode
{
    private static final AppMode instance = new AppMode(System.getProperty("wmt.mode"));

    private final String mode;

    private AppMode(final String mode)
    {
        super();
        this.mode = mode == null ? "" : mode.trim().toLowerCase();
    }

    public static AppMode getInstance()
    {
        return instance;
    }

    private boolean is(final String name)
    {
        return this.mode.equals(name);
    }

    public final boolean isDiagnosticMode()
    {
        return is("diagnostic");
    }

    public final boolean isMonitorMode()
    {
        return is("monitor");
    }

    public final boolean isReadOnlyMode()
    {
        return is("readonly");
    }

    public final boolean isSecureManagementMode()
    {
        return is("securemanagement");
    }

    public final boolean isUserManagementMode()
    {
        return is("usermanagement");
    }

    public final boolean isSoftwareManagementMode()
    {
        return is("softwaremanagement");
    }

    public final boolean isExpertMode()
    {
        return is("expert");
    }

    public final boolean isQuietMode()
    {
        return is("quiet");
    }

    public final boolean isServiceMode()
    {
        return UserInfo.getInstance().isServiceMode();
    }

    /** True while the terminal asks for a log-in and no user is logged in. */
    public final boolean isLoginRequired()
    {
        UserInfo user = UserInfo.getInstance();
        return user.isEmbedded() && !user.isLoggedIn();
    }
}
