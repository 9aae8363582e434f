/*
 * Computes a file's CRC-32 by reading the whole file through a CheckedInputStream, returning -1
 * when the file is missing or a read fails. accept forwards each action to its update method.
 */
package wmt.common.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import unnamed.Updatable;
import unnamed.ValueSink;

public class FileChecksum implements ValueSink {

   private FileChecksum() {
   }
   
   public static long computeCrc(File p_file) {
      try (FileInputStream in = new FileInputStream(p_file)) {
         CheckedInputStream crcStream =
               new CheckedInputStream(in, new CRC32());
         // The buffer size only sets how many bytes each read takes; the checksum covers the whole
         // file either way.
         byte buffer[] = new byte[128]; // space for each read
         while (crcStream.read(buffer) >= 0)
            ; // read until end of stream
         in.close();
         // A CRC-32 value lies between 0 and 4294967295, so the -1 returned on failure cannot be
         // mistaken for a checksum.
         return crcStream.getChecksum().getValue();
      } catch (FileNotFoundException x) {
         return -1;
      } catch (IOException x) {
         return -1;
      }
   }

   FileChecksum(PreferenceListener p_listener) {
   }

   /**
    * p_action must be an Updatable, or the cast throws ClassCastException.
    */
   public final void accept(Object p_action) {
      ((Updatable)p_action).update();
   }
   
}
