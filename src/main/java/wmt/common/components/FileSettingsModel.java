/*
 * Describes a table view model backed by one settings file: the filter used to pick the file,
 * reading and setting the current file, its load state and reloading, whether it is enabled, and
 * its path and display text.
 */
package wmt.common.components;

import java.io.File;
import java.io.FileFilter;

import unnamed.TableViewModel;

public abstract interface FileSettingsModel extends TableViewModel {
	public abstract FileFilter getFileFilter();

	public abstract File getFile();

	public abstract void setFile(File paramFile);

	public abstract boolean isLoaded();

	public abstract void reload();

	public abstract boolean isEnabled();

	public abstract String getPath();

	public abstract String getDisplayName();
}
