package wmt.common.gui.views;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one file extension. It shows folders and the files that end in the
 * extension, and gives the extension that a saved file's name is completed with.
 */
public final class ExtensionFileFilter extends FileFilter
{
    /** Plain text files, such as a configuration backup. */
    public static final ExtensionFileFilter TEXT_FILTER =
        new ExtensionFileFilter("txt", "Text Files (*.txt)");

    /** Comma separated value files written by the table exports. */
    public static final ExtensionFileFilter CSV_FILTER =
        new ExtensionFileFilter("csv", "CSV Files (*.csv)");

    /** The as built report, which the terminal sends as comma separated values. */
    public static final ExtensionFileFilter AS_BUILT_REPORT_FILTER =
        new ExtensionFileFilter("csv", "As Built Report (*.csv)");

    /** The diagnostics report, which bundles the terminal's help desk files. */
    public static final ExtensionFileFilter REPORT_FILTER =
        new ExtensionFileFilter("dat", "Report Files (*.dat)");

    private final String extension;
    private final String description;

    private ExtensionFileFilter(String extension, String description)
    {
        this.extension = extension;
        this.description = description;
    }

    /**
     * Folders are accepted so that the user can move through them; files only when their name
     * ends in a dot and the extension, in any case.
     */
    public final boolean accept(File file)
    {
        return file.isDirectory()
            || file.getName().toLowerCase().endsWith("." + extension);
    }

    public final String getDescription()
    {
        return description;
    }

    /**
     * Returns the extension without its dot, for example "csv".
     */
    public final String getExtension()
    {
        return extension;
    }
}
