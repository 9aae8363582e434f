package wmt.common.gui.utilities;

import java.io.FilePermission;

/**
 * Whether this run of the program may write export files: it may unless a security manager that
 * is in force refuses it the right to write files.
 */
public final class ExportGate
{
	private ExportGate() {}

	public static boolean isEnabled()
	{
		SecurityManager security = System.getSecurityManager();
		if(security == null) { return true; }
		try
		{
			security.checkPermission(new FilePermission("<<ALL FILES>>", "write"));
			return true;
		}
		catch(SecurityException refused)
		{
			return false;
		}
	}
}
