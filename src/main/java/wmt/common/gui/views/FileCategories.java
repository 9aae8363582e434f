package wmt.common.gui.views;

/**
 * Kinds of files the user saves and opens, each with the extension its files carry.
 */
public final class FileCategories
{
    /** Custom settings exported from the preferences. */
    public static final FileCategories CUSTOM_SETTINGS = new FileCategories("xml");

    private final String extension;

    private FileCategories(String extension)
    {
        this.extension = extension;
    }

    /** The extension, without the dot. */
    public final String getExtension()
    {
        return extension;
    }
}
