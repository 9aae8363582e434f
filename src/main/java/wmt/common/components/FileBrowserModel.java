package wmt.common.components;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileSystemView;

import unnamed.ConfigurationLoader;
import unnamed.ContextValidator;
import unnamed.FileEntry;
import unnamed.Messages;

import wmt.common.app.AppPreferences;
import wmt.common.app.AppInfo;
import wmt.common.app.PreferenceKey;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.DataSource;

/**
 * Shows the files available.
 */
public final class FileBrowserModel
    extends AbstractTableComponent
    implements FileSettingsModel {
  /**
   * The model for which files are being listed.
   */
  private final ConfigurationLoader source;

  /**
   * The directory whose files are shown.
   */
  private java.io.File directory;
  /**
   * The list of file entries we currently display.
   */
  private FileEntry[] files = new FileEntry[0];
  /**
   * The object that decides whether we show a file.
   */
  private ConfigFileFilter filter = null;

  /**
   * Constructor.
   * @param parentServices provides access to services.
   * @param sourceIn the model for which to list files.
   */
  public FileBrowserModel(
      DataSource parentServices,
      ConfigurationLoader sourceIn) {
    super(parentServices);
    ContextValidator.requireNonNull(sourceIn);
    this.source = sourceIn;
    this.addServiceDependencies(this.source);
    this.addMonitoredModel(this.source);
    // start from the last directory used, if it still exists
    String lastUsedDirectory =
        AppPreferences.getSetting(PreferenceKey.LICENSE_DIRECTORY_PATH);
    java.io.File directoryFile = null;
    if (lastUsedDirectory != null) {
      directoryFile = new java.io.File(lastUsedDirectory);
      // A saved path that no longer exists is dropped, so the defaults below apply.
      if (!directoryFile.exists()) {
        directoryFile = null;
      }
    }
    if (directoryFile == null) {
      directoryFile = new java.io.File(
          "C:\\Program Files\\"
          + AppInfo.getInstallDirectoryName()
          + "\\licenses\\");
      // If the licenses folder is absent, the install folder is used even if it does not exist;
      // listFiles then returns an empty list.
      if (!directoryFile.exists()) {
        directoryFile = new java.io.File(
          "C:\\Program Files\\"
          + AppInfo.getInstallDirectoryName()
          + "\\");
      }
    }
    this.directory = directoryFile;
    // Two rows whose labels are the column headers are added before any file rows.
    this.addRow(Messages.FILE_NAME_HEADER.format(new String[0]), false, null);
    this.addRow(Messages.FILE_DESCRIPTION_HEADER.format(new String[0]), false, null);
    this.getSelectionModel().setSelectionMode(
        ListSelectionModel.SINGLE_SELECTION);
  }

  // ======================
  // FileSettingsModel API
  // ======================

  /**
   * Returns the filter for this file list.
   * @return the current file filter.
   * @see FileFilter
   */
  public final FileFilter getFileFilter() {
    return this.filter;
  }

  /**
   * Returns the directory whose files are listed.
   * @return the directory whose files are listed.
   */
  public final File getFile() {
    return this.directory;
  }

  /**
   * Sets the directory from a directory or a file; a file is also selected.
   * @param file to set model from.   <code>file</code>  
   *         should exist in the filesystem.
   */
  public final void setFile(File file) {
    assert file.exists();
    // For a plain file the parent directory is listed and the file is then selected by name.
    this.directory = (file.isDirectory() ?
               file :
               file.getParentFile());
    // Store the directory so the next FileBrowserModel starts here.
    AppPreferences.setSetting(
      PreferenceKey.LICENSE_DIRECTORY_PATH,
      this.directory.getAbsolutePath());
    // Refresh before selecting, since selectByName searches the rebuilt rows.
    this.refreshFiles();
    if (file.isFile()) {
      this.selectByName(file.getName());
    }
    this.notifyModelChangeListeners();
  }

  /**
   * Determines whether a valid row is selected.
   * @return true if the selected row lies within the table.
   */
  public final boolean isLoaded() {
    return ((this.getSelectedRow() >= 0) &&
            (this.getSelectedRow() < this.getTableModel().getRowCount()));
  }

  /**
   * Loads the selected file into the source model.
   */
  public final void reload() {
    if (!this.isLoaded()) {
      throw new IllegalStateException();
    }
    // The files array is indexed by the selected row, so table rows must stay in the same order as
    // files.
    FileEntry theFile = this.files[this.getSelectedRow()];
    this.source.load(theFile);
  }

  /**
   * Determines whether the source model has something loaded.
   * @return true if a configuration is current.
   */
  public final boolean isEnabled() {
    return (this.source.getLoaded() != null);
  }

  /**
   * Returns the path of the loaded configuration.
   * @return the path of the loaded configuration.
   */
  public final String getPath() {
    if (!this.isEnabled()) {
      throw new IllegalStateException();
    }
    return this.source.getLoaded().getPath();
  }

  /**
   * Returns the name of the selected file
   * @return name of the selected file.
   */
  public final String getDisplayName() {
    if(!this.isLoaded()) {
      throw new IllegalStateException();
    }
    FileEntry selected = this.files[this.getSelectedRow()];
    return selected.getName();
  }

  // ==============================
  // AbstractTableComponent Hooks.
  // ==============================

  /**
   * Creates the filter and refreshes the file list.
   * @param model the model change event.
   */
  protected final void onMonitoredModelChange(ModelChangeEvent model) {
    // The filter is rebuilt from the source's file type on every change before the files are
    // relisted.
    this.filter =
        new ConfigFileFilter(
             this.source.getFileType().getSuffix());
    this.refreshFiles();
    this.notifyModelChangeListeners();
  }

  /**
   * Returns the value of the given cell.
   * @param row row index: 0 to getRowCount() - 1 
   * @param column colum index: 0 to getColumnCount() - 1
   * @return the cell value
   */
  protected final Object computeCellValue(int row, int column) {
    return this.getCellValue(row, column);
  }

  /**
   * Not expected to be called.
   */
  protected final void refresh() {
    // Signals misuse only when assertions are enabled; otherwise this does nothing.
    assert false;
  }

  // ==============================
  // Local Invariant Enforcement
  // ==============================

  /**
   * Rebuilds the list of files shown, using the current filter,
   * and selects the first row if there is one.
   */
  private void refreshFiles() {
    this.clearRows();
    List candidates = new ArrayList();
    // Before the first model change the filter is null and every file is accepted.
    File[] matches = this.listFiles(this.filter);
    if (matches != null) {
      for (int i = 0; i < matches.length; i++) {
        candidates.add(
          new FileEntry(matches[i]));
      }
    }
    files = new FileEntry[candidates.size()];
    candidates.toArray(files);
    for (int i = 0; i < files.length; i++) {
      this.setRowValues(
          new Object[] {
          this.files[i].getFileName(),
          this.files[i].getDescription(),
      });
    }
    // An empty directory leaves no row selected, so isLoaded returns false.
    if (this.getTableModel().getRowCount() > 0) {
      this.selectRow(0);
    }
  }

  /**
   * Returns the files of the current directory accepted by the filter.
   *
   * @param filter if non-null, ignores files that `filter.accept' returns false for
   * @return the matching files, empty if the directory is missing
   */
  private File[] listFiles(ConfigFileFilter filter) {
    List candidates = new ArrayList();
    if ((this.directory == null) ||
        (!this.directory.exists())) {
      return new File[0];
    }
    // false passes useFileHiding as false, so hidden files are listed too.
    File[] files = FileSystemView.getFileSystemView().getFiles(this.directory, false);
    for (int i = 0; i < files.length; i++) {
      if ((filter == null) ||
          filter.accept(files[i])) {
        candidates.add(files[i]);
      }
    }
    files =
      (File[])candidates.toArray(
        new File[candidates.size()]);
    return files;
  }

  /**
   * Selects the first row whose first column equals the given name.
   * @param selectedName is the name to look for in the table.
   */
  private void selectByName(String selectedName) {
    for (int i = 0; i < this.getTableModel().getRowCount();
        i++) {
      // Throws NullPointerException when a first-column cell holds null.
      if (this.getCellValue(i, 0).equals(
          selectedName)) {
        this.selectRow(i);
        return;
      }
    }
  }
}
