package unnamed;

/**
 * Checks the permission names read from the user security file.
 */
final class PermissionChecker
{
    private PermissionChecker()
    {
    }

    /**
     * A permission name is valid when it is not empty and holds only letters, digits, '_', '-'
     * and '.'.
     */
    static boolean isValid(String permission)
    {
        if (permission == null || permission.length() == 0)
            return false;
        for (int i = 0; i < permission.length(); i++)
        {
            char c = permission.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.')
                return false;
        }
        return true;
    }
}
