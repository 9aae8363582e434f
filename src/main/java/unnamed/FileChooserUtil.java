package unnamed;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import wmt.common.gui.views.FileCategories;

/**
 * Asks the user for a file of a category, over the main window.
 */
public final class FileChooserUtil
{
    private FileChooserUtil()
    {
    }

    /**
     * The file to save to, with the category's extension added when it has none; null when the
     * user cancels.
     */
    public static File chooseSaveFile(FileCategories category, String description)
    {
        JFileChooser chooser = createChooser(category, description);
        if (chooser.showSaveDialog(MainFrame.getFrame()) != JFileChooser.APPROVE_OPTION)
        {
            return null;
        }
        File file = chooser.getSelectedFile();
        if (file.getName().indexOf('.') < 0)
        {
            file = new File(file.getPath() + "." + category.getExtension());
        }
        return file;
    }

    /**
     * The file to open; null when the user cancels.
     */
    public static File chooseOpenFile(FileCategories category, String description)
    {
        JFileChooser chooser = createChooser(category, description);
        if (chooser.showOpenDialog(MainFrame.getFrame()) != JFileChooser.APPROVE_OPTION)
        {
            return null;
        }
        return chooser.getSelectedFile();
    }

    private static JFileChooser createChooser(FileCategories category, String description)
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter(description, new String[] { category.getExtension() }));
        return chooser;
    }
}
