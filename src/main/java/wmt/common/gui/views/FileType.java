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
    private final String suffix;

    public FileType(String extension)
    {
        this(extension, "." + extension);
    }

    /** A kind of file whose files are told apart by a name of their own, such as the licence they are made out to. */
    public FileType(String extension, String suffix)
    {
        this.extension = extension;
        this.suffix = suffix;
    }

    /** The extension, without the dot. */
    public final String getExtension()
    {
        return extension;
    }

    /** The extension with its dot, as file names end, or the name that tells this kind's files apart. */
    public final String getSuffix()
    {
        return suffix;
    }
}
