/*
 * Supplies the application directory: the path comes from the LocalizedText.resetLogs entry, and a
 * single mkdir creates that directory when it is missing.
 */
package unnamed;

import java.io.File;

public final class AppDirectory {
  
  private static AppDirectory instance = new AppDirectory();
  
  /**
   * Returns the application directory, creating it if it does not exist.
   */
  public static File getDirectory ()  {
    String path = LocalizedText.resetLogs.join( new String[0] );
    File file = new File(path);
    if (!file.exists()) {
      file.mkdir();
    }
    
    assert file.isDirectory();
    return file;  
  }
}
