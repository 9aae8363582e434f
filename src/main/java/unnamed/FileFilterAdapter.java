/*
 * Adapts a java.io.FileFilter for a Swing file chooser, always accepting directories and taking
 * its description from a shared message string.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class FileFilterAdapter extends FileFilter
{

	public FileFilterAdapter(final java.io.FileFilter filter)
	{
		this.filter = filter;
	}

	public boolean accept(
		final File dir)
	{
		return dir.isDirectory() || this.filter.accept(dir);
	}

	public String getDescription()
	{
		return MessageStrings.fileFilterDescription.format(new String[0]);
	}

	private final java.io.FileFilter filter;
}
