package wmt.common.app;

import java.awt.event.ActionEvent;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The user logged in to the terminal's web server, and the rights that user has. There is one
 * for the running application. Without a login (auth mode 0) the terminal grants every right.
 * User levels, as the terminal's SNMP user table also keeps them: 0 read only, 1 engineer,
 * 2 administrator; bit 4 (16) of a table level marks a user with privacy (crypto) keys.
 */
public final class UserInfo {

    /** Right categories of actions. */
    public static final int GENERAL = 0;
    public static final int DIAGNOSTICS = 1;
    public static final int CONFIGURE = 2;
    public static final int COMMIT = 3;
    public static final int BACKUP = 4;
    public static final int SECURITY = 5;
    public static final int RADIUS = 6;
    public static final int PERMISSION = 7;

    /** Roles, as the right category that only each role reaches: the administrator and the engineer. */
    public static final int ROLE_PRIMARY = SECURITY;
    public static final int ROLE_SECONDARY = CONFIGURE;

    static final int LEVEL_READ_ONLY = 0;
    static final int LEVEL_ENGINEER = 1;
    static final int LEVEL_ADMIN = 2;
    static final int LEVEL_MASK = 0x0F;
    static final int CRYPTO_FLAG = 0x10;

    static final int REBOOT_FLAG = 1;
    static final int ERASE_FLAG = 2;
    static final int LOCK_FLAG = 4;
    static final int NOTIFY_FLAG = 8;

    private static final UserInfo instance = new UserInfo();

    private String userName = "";
    private int level = LEVEL_READ_ONLY;
    private int authMode = 0;
    private boolean loggedIn = false;
    private char[] password = new char[0];
    private ActionEvent lastEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "");

    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return instance;
    }

    public static UserInfo get() {
        return instance;
    }

    public static UserInfo current() {
        return instance;
    }

    public static UserInfo getCurrent() {
        return instance;
    }

    /**
     * Records a login to the terminal's web server in the given mode (0 none, 1 login, 2 login
     * over HTTPS) with the user's level.
     */
    public final synchronized void login(String name, char[] pw, int userLevel, int mode) {
        userName = name == null ? "" : name;
        password = pw == null ? new char[0] : pw.clone();
        level = userLevel & LEVEL_MASK;
        authMode = mode;
        loggedIn = true;
    }

    /** Forgets the login. */
    public final synchronized void logout() {
        userName = "";
        password = new char[0];
        level = LEVEL_READ_ONLY;
        loggedIn = false;
    }

    /** Drops a login that no longer stands because the login mode has been switched off. */
    public final synchronized void refresh() {
        if (authMode == 0 && loggedIn) {
            logout();
        }
    }

    public final synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    public final synchronized boolean isConnected() {
        return loggedIn || authMode == 0;
    }

    public final synchronized String getUserName() {
        return userName;
    }

    public final synchronized int getAuthMode() {
        return authMode;
    }

    /** The level in force: full rights when the terminal asks for no login. */
    public final synchronized int getAccessLevel() {
        return authMode == 0 ? LEVEL_ADMIN : (loggedIn ? level : LEVEL_READ_ONLY);
    }

    /** The key slot of an action that applies at the level in force: administrator, engineer, read only. */
    public final unnamed.Constants getAccessKey() {
        switch (getAccessLevel()) {
        case LEVEL_ADMIN:
            return unnamed.Constants.PRIMARY;
        case LEVEL_ENGINEER:
            return unnamed.Constants.SECONDARY;
        default:
            return unnamed.Constants.TERTIARY;
        }
    }

    public final int getUserLevel() {
        return getAccessLevel();
    }

    public final int getRole() {
        return getAccessLevel();
    }

    public final String getUserType() {
        switch (getAccessLevel()) {
        case LEVEL_ADMIN:
            return "Administrator";
        case LEVEL_ENGINEER:
            return "Engineer";
        default:
            return "Read only";
        }
    }

    /** The categories the user may use, as a bit set (bit n for category n). */
    public final int getPermissions() {
        int permissions = 0;
        for (int category = GENERAL; category <= PERMISSION; category++) {
            if (hasPermission(category)) {
                permissions |= 1 << category;
            }
        }
        return permissions;
    }

    public final boolean hasPermission(int category) {
        switch (category) {
        case GENERAL:
        case DIAGNOSTICS:
            return true;
        case CONFIGURE:
        case COMMIT:
        case BACKUP:
            return getAccessLevel() >= LEVEL_ENGINEER;
        default:
            return getAccessLevel() >= LEVEL_ADMIN;
        }
    }

    /** Whether the user has one of the given right categories (an action's index, or a role's right). */
    public final boolean hasAccess(int[] roles) {
        for (int i = 0; i < roles.length; i++) {
            if (hasPermission(roles[i])) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasWritePermission() {
        return hasPermission(CONFIGURE);
    }

    /** Whether the action of the event may run: the terminal's server must not be locked. */
    public final boolean isActionAllowed(ActionEvent event) {
        return isConnected();
    }

    public final synchronized ActionEvent getLastEvent() {
        return lastEvent;
    }

    public final boolean isAdmin() {
        return getAccessLevel() == LEVEL_ADMIN;
    }

    public final boolean isAdministrator() {
        return isAdmin();
    }

    /** Whether the user may see and do what only an administrator may. */
    public final boolean isPrivileged() {
        return isAdmin();
    }

    /** Whether the user may change the terminal's network settings. */
    public final boolean hasNetworkAccess() {
        return hasPermission(SECURITY);
    }

    /** Whether the user may change the terminal's static routes. */
    public final boolean hasRoutingAccess() {
        return hasPermission(SECURITY);
    }

    /** A limited user may only look, not configure. */
    public final boolean isLimitedUser() {
        return !hasPermission(CONFIGURE);
    }

    /** Whether the user may set the trap destinations even when limited otherwise. */
    public final boolean isTrapAdmin() {
        return hasPermission(PERMISSION);
    }

    public final boolean isSupervisor() {
        return isAdmin();
    }

    public final boolean isTechnician() {
        return getAccessLevel() == LEVEL_ENGINEER;
    }

    public final boolean isGuest() {
        return getAccessLevel() == LEVEL_READ_ONLY;
    }

    public final boolean isViewOnly() {
        return isGuest();
    }

    public final boolean canChangeLicense() {
        return isAdmin();
    }

    public final boolean canModifyUsers() {
        return isAdmin();
    }

    /** An administrator may not remove or lower the account he is logged in with. */
    public final boolean protectsOwnAccount() {
        return isLoggedIn();
    }

    /** With a login over HTTPS only an administrator passes the strict checks. */
    public final boolean isStrictAdminCheck() {
        return getAuthMode() == 2 && !isAdmin();
    }

    /** Service mode: no login is asked for, so every right is given. */
    public final boolean isServiceMode() {
        return getAuthMode() == 0;
    }

    /** Whether the user accounts are kept in the terminal itself (a login is asked for). */
    public final boolean isEmbedded() {
        return getAuthMode() != 0;
    }

    public final boolean hasSnmpSupport() {
        return isEmbedded();
    }

    public final boolean isCryptoDisabled() {
        return getAuthMode() != 2;
    }

    public final synchronized boolean mustChangePassword() {
        return loggedIn && password.length == 0;
    }

    public final synchronized boolean checkPassword(char[] pw) {
        return java.util.Arrays.equals(password, pw);
    }

    // levels of the SNMP user table
    public final boolean isReadOnly(int userLevel) {
        return (userLevel & LEVEL_MASK) == LEVEL_READ_ONLY;
    }

    public final boolean isEngineer(int userLevel) {
        return (userLevel & LEVEL_MASK) == LEVEL_ENGINEER;
    }

    public final boolean isAdmin(int userLevel) {
        return (userLevel & LEVEL_MASK) == LEVEL_ADMIN;
    }

    public final boolean isCrypto(int userLevel) {
        return (userLevel & CRYPTO_FLAG) != 0;
    }

    // flags of a restart option
    public final int toFlags(boolean reboot, boolean erase, boolean lock, boolean notify) {
        return (reboot ? REBOOT_FLAG : 0) | (erase ? ERASE_FLAG : 0) | (lock ? LOCK_FLAG : 0)
            | (notify ? NOTIFY_FLAG : 0);
    }

    public final boolean hasRebootFlag(int flags) {
        return (flags & REBOOT_FLAG) != 0;
    }

    public final boolean hasEraseFlag(int flags) {
        return (flags & ERASE_FLAG) != 0;
    }

    public final boolean hasLockFlag(int flags) {
        return (flags & LOCK_FLAG) != 0;
    }

    public final boolean hasNotifyFlag(int flags) {
        return (flags & NOTIFY_FLAG) != 0;
    }

    /**
     * The SNMP user key of a password, localized to an engine id (RFC 3414, SHA): the digest of
     * one megabyte of the repeated password, then the digest of that key, the engine id and the
     * key again.
     */
    public static byte[] hashPassword(char[] pw, byte[] engineId) throws NoSuchAlgorithmException, java.io.UnsupportedEncodingException {
        MessageDigest sha = MessageDigest.getInstance("SHA-1");
        byte[] bytes = new String(pw).getBytes("UTF-8");
        if (bytes.length > 0) {
            byte[] block = new byte[64];
            int index = 0;
            for (int count = 0; count < 1048576; count += 64) {
                for (int i = 0; i < 64; i++) {
                    block[i] = bytes[index++ % bytes.length];
                }
                sha.update(block);
            }
        }
        byte[] key = sha.digest();
        sha.update(key);
        sha.update(engineId);
        sha.update(key);
        return sha.digest();
    }
}
