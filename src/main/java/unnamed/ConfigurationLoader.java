package unnamed;

import wmt.common.framework.ManagedService;
import wmt.common.gui.views.FileType;

/**
 * The model a file browser loads files into: it names the kind of file it takes and hands out
 * the file loaded last, null until one is.
 */
public interface ConfigurationLoader extends ManagedService {

    FileType getFileType();

    FileEntry getLoaded();

    void load(FileEntry file);
}
