package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and files ending in .swpack.
 */
public final class SwpackFileFilter extends FileFilter {

   /**
    * A string representing the extension name for this filter.
    */
   private final static String EXTENSION = "swpack";

   public SwpackFileFilter(SoftwarePackageHandler handler) {
   }

   /**
    * Accept a file if it is a directory or has a SWPACK extension.
    *
    * @param file the file to test.
    * @return true if file is accepted.
    */
   public final boolean accept(File file) {

        // we accept directories
        if (file.isDirectory()) {
            return true;
        }

      String extension = null;

      // strip off path name
      String name = file.getName();
      int lastPeriodIndex = name.lastIndexOf(".");

      // if there is an extension
      if (lastPeriodIndex > 0) {
         extension = name.substring(lastPeriodIndex + 1);
      }

      // The comparison is case-sensitive, so "X.SWPACK" is not accepted.
      if ((extension == null) || !extension.equals(EXTENSION)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * The description of this filter.
    *
    * @return the description of this filter.
    */
   public final String getDescription() {
        return LocalizedText.swpackFiles.join(new String[0]);
   }
}
