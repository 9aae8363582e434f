/*
 * File chooser filter that shows directories and files ending in .swpack in any letter case.
 */
package wmt.common.gui.views;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import unnamed.LocalizedText;

final class SwpackFileFilter extends FileFilter {
  
  /**
   * {@inheritDoc}
   */
  public final boolean accept(final File file) {
    // Lowercasing also matches ".SWPACK"; accepting directories keeps them browsable.
    return file.getName().toLowerCase().endsWith(".swpack") || file.isDirectory();
  }
  
  /**
   * {@inheritDoc}
   */
  public final String getDescription() {
    return LocalizedText.softwarePackFilter.format();
  }
  
}
