/*
 * Holds one user's name, password and permission list, and fills that list from a colon-separated
 * file named usersecurity in the working directory. setUser must be called before
 * loadUserSecurity, because only lines whose first field matches the user name, ignoring case, are
 * read. For each such line, a second field that passes PermissionChecker.isValid becomes a
 * PermissionEntry together with the optional third field.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.FileReader;
import java.util.StringTokenizer;
import java.util.Vector;

public final class UserSecurity
{

    private String user;
    private String password;
    private String token;
	private boolean loaded = false;

    private boolean enabled = true;
    private Vector permissions;

    public UserSecurity()
    {
        permissions = new Vector();
    }

    public final void setUser(String s)
    {
        user = s;
    }

    public final String getUser() {
        return user;
    }

    public final void setPassword(String s) {
        password = s;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void loadUserSecurity()
    {
        if(!enabled)
            return;
        // loaded is set before the file is opened, so a missing file still reports loaded and
        // leaves permissions empty.
        loaded = true;
        BufferedReader bufferedreader = null;
        try
        {
            bufferedreader = new BufferedReader(new FileReader(new File("usersecurity")));
        }
        catch(FileNotFoundException ex)
        {
            return;
        }
        try
        {
            for(String s = bufferedreader.readLine(); s != null; s = bufferedreader.readLine())
            {
                // StringTokenizer skips empty fields, so a line a::b yields just the two tokens a
                // and b.
                StringTokenizer stringtokenizer = new StringTokenizer(s, ":");
                if(!stringtokenizer.hasMoreTokens())
                    continue;
                String s1 = stringtokenizer.nextToken();
                if(!s1.equalsIgnoreCase(user))
                    continue;
                // A line holding only a matching name makes nextToken throw; the catch prints a
                // message and stops reading, keeping any entries already added.
                String s2 = stringtokenizer.nextToken();
                String s3 = null;
                if(stringtokenizer.hasMoreTokens())
                    s3 = stringtokenizer.nextToken();
                if(PermissionChecker.isValid(s2))
                    permissions.add(new PermissionEntry(s2, s3, 1));
            }

            // The reader is closed on every path.
            bufferedreader.close();
            return;
        }
        catch(Exception exception)
        {
            System.out.println("Exception while reading user security file, permissions may not be set correctly.");
            return;
        }
        finally
        {
            try
            {
                // Runs on every path, including after the close inside the try, and ignores any
                // IOException.
                bufferedreader.close();
            }
            catch(IOException ioexception) { }
        }
    }

    public final boolean resetToken()
    {
        token = null;
        // Always returns true.
        return true;
    }

    public final Vector getPermissions()
    {
        // Returns the live vector, so changes a caller makes show up in this object.
        return permissions;
    }

    public final String toString()
    {
        return user;
    }
}
