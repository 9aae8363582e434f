package wmt.common.gui.views;

/**
 * A kind of file the user reads or writes, named by its extension.
 */
public final class FileType
{
    /** Configuration backups, written by the backup dialog and read by the restore dialog. */
    public static final FileType CONFIGURATION_BACKUP = new FileType("txt");

    public static final FileType LICENSE = new FileType("lic");

    private final String extension;

    public FileType(String extension)
    {
        this.extension = extension;
    }

    /** The extension, without the dot. */
    public final String getExtension()
    {
        return extension;
    }

    /** The extension with its dot, as file names end. */
    public final String getSuffix()
    {
        return "." + extension;
    }
}
