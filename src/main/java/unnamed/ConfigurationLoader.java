package unnamed;

import wmt.common.gui.views.FileType;

/**
 * The model a file browser loads files into: it names the kind of file it takes and remembers
 * the file loaded last, null until one is.
 */
public class ConfigurationLoader {
    private final FileType fileType;
    private FileEntry loaded;

    public ConfigurationLoader(FileType fileType) {
        this.fileType = fileType;
    }

    public final FileType getFileType() {
        return fileType;
    }

    public final FileEntry getLoaded() {
        return loaded;
    }

    public void load(FileEntry file) {
        ContextValidator.requireNonNull(file);
        this.loaded = file;
    }
}
