package unnamed;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import wmt.common.gui.views.ExtensionFileFilter;
import wmt.common.gui.views.FileType;

/**
 * File choosers for saving and opening: each opens in the directory of the last file chosen,
 * names get their extension added, and an existing file is overwritten only when the user agrees.
 */
public final class FileChoosers
{
    private static File lastDirectory;

    private FileChoosers()
    {
    }

    /**
     * A chooser for the file type, opening in the last directory.
     */
    public static JFileChooser create(FileType type)
    {
        return createChooser(type);
    }

    public static JFileChooser createChooser(FileType type)
    {
        return createChooser(new FileNameExtensionFilter(type.getExtension(), new String[] { type.getExtension() }));
    }

    public static JFileChooser createChooser(ExtensionFileFilter filter)
    {
        return createChooser((FileFilter) filter);
    }

    private static JFileChooser createChooser(FileFilter filter)
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setName("FileChooserDialog");
        chooser.resetChoosableFileFilters();
        chooser.setFileFilter(filter);
        // On first use no directory is remembered and the chooser keeps its default.
        if (lastDirectory != null)
            chooser.setCurrentDirectory(lastDirectory);
        return chooser;
    }

    /**
     * Remembers the directory of the chosen file for the next chooser.
     */
    public static void remember(File file)
    {
        if (file == null)
            return;
        lastDirectory = file.isDirectory() ? file : file.getAbsoluteFile().getParentFile();
    }

    /**
     * The directory of the last file chosen, or null when none was chosen yet.
     */
    public static File getLastDirectory()
    {
        return lastDirectory;
    }

    /**
     * The file with the extension added, unless its name already ends in it.
     */
    public static File withExtension(File file, String extension)
    {
        String suffix = "." + extension;
        if (file.getName().toLowerCase().endsWith(suffix.toLowerCase()))
            return file;
        return new File(file.getPath() + suffix);
    }

    /**
     * True when the file does not exist yet, or the user agrees to overwrite it.
     */
    public static boolean confirmOverwrite(File file)
    {
        if (!file.exists())
            return true;
        return JOptionPane.showConfirmDialog(MainFrame.getFrame(), Messages.overwriteQuestion.join(new String[0]),
            Messages.overwriteTitle.join(new String[0]), JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
    }

    /**
     * Remembers the file's directory and creates the directories it needs.
     */
    public static void prepareForWrite(File file)
    {
        remember(file);
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();
    }
}
