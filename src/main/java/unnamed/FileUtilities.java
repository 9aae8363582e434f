package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtilities {

   private FileUtilities() {
   }

   /**
    * Copies the source file's bytes to the target file, replacing what it held.
    */
   public static void copy(File source, File target) throws IOException {
      InputStream in = new FileInputStream(source);
      try {
         OutputStream out = new FileOutputStream(target);
         try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
               out.write(buffer, 0, n);
            }
         } finally {
            out.close();
         }
      } finally {
         in.close();
      }
   }
}
