/*
 * Holds a list of report bindings, each with a name, a DataExporter model and a file filter, and
 * runs an export of the selected one into a file. setLabel starts a run: it records the output
 * file, registers as a listener on the model and starts it; modelChanged then waits for the end of
 * the run, saves the result, notifies listeners and detaches. reset stops a running export and
 * marks that no save should follow. The flags behind isSelected, isEditable and isValid record
 * running, completed and skipped-save states, and the selection cannot change during a run.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.app.UserInfo;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.DataSource;
import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ViewBinding;
import wmt.common.gui.views.ExtensionFileFilter;
import unnamed.DataExporter;

public final class ReportModel2 extends AbstractServiceModel implements ViewPanel, ModelChangeListener {
  private ViewBinding[] bindings;
  private int selectedIndex = 0;
  private boolean inProgress = false;
  private boolean completed = false;
  private boolean saveRequested = false;
  private String errorMessage;
  private String outputFile;

  /**
   * Each binding's model becomes a service dependency of this model.
   */
  public ReportModel2(DataSource context,
                                  ViewBinding abt[]) {
    super(context);
    bindings = abt;
    for (int i = 0; i < bindings.length; i++) {
      addServiceDependencies(bindings[i].model);
    }

  }

  public final JComponent[] getComponents() {
    ArrayList arraylist = new ArrayList();
    for (int i = 0; i < bindings.length; i++) {
      // The restricted report is left out unless the user check passes: a guest never passes, a
      // user not logged in passes, and a logged-in user passes only as administrator. When it is
      // left out, label positions no longer line up with the binding indexes that setIndex takes.
      if ((UserInfo.getInstance().isGuest() ? false : !UserInfo.getInstance().isLoggedIn() ? true : UserInfo.getInstance().isAdministrator())
          || !bindings[i].name.equalsIgnoreCase(MessageStrings.restrictedReport.join(new String[0]))) {
        arraylist.add(new JLabel(bindings[i].name));
        ( (JComponent) arraylist.get(arraylist.size() - 1)).setOpaque(true);
      }
    }

    JComponent ajcomponent[] = new JComponent[arraylist.size()];
    arraylist.toArray(ajcomponent);
    return ajcomponent;
  }

  public final String getLabel() {
    return errorMessage;
  }

  public final int getIndex() {
    return selectedIndex;
  }

  public final void setIndex(int i) {
    if (i < 0 || i >= bindings.length) {
      throw new IllegalArgumentException("Invalid Selection");
    }
    // Reselecting the current index does nothing, even during a run; only a real change checks for
    // a run and notifies listeners.
    if (i != selectedIndex) {
      checkNotInProgress();
      selectedIndex = i;
      notifyModelChangeListeners();
    }
  }

  public final ExtensionFileFilter getView() {
    return bindings[selectedIndex].filter;
  }

  public final void setLabel(String s) {
    checkNotInProgress();
    outputFile = s;
    // Clears the flag left by an earlier reset, so this run saves unless stopped again.
    setSaveRequested(false);
    // The listener is added before start so events fired once the model starts reach modelChanged.
    getModel().addModelChangeListener(this);
    setState(true, false, null);
    notifyModelChangeListeners();
    getModel().start();
  }

  public final void reset() {
    // Only a running export is stopped; the flag set here makes modelChanged skip the save.
    if (isSelected()) {
      setSaveRequested(true);
      getModel().finish();
    }
  }

  public final synchronized boolean isSelected() {
    return inProgress;
  }

  public final synchronized boolean isEditable() {
    return completed;
  }

  public final synchronized boolean isValid() {
    return saveRequested;
  }

  public final void modelChanged(ModelEvent event) {
    DataExporter task;
    // An empty task ends the run as completed, with the task's name as the message, then saves
    // unless a reset asked to skip it.
    if ( (task = getModel()).isEmpty()) {
      String s = task.getName3();
      setState(false, true, s);
      if (!isSavePending()) {
        saveToFile();
      }
      notifyModelChangeListeners();
      detachListener();
      return;
    }
    // A task neither empty nor ready ends the run idle with no message, skipping the save if it
    // reports enabled; any other event leaves state and listener untouched.
    if (!task.isReady()) {
      if (task.isEnabled()) {
        setSaveRequested(true);
      }
      detachListener();
      setState(false, false, null);
      if (!isSavePending()) {
        saveToFile();
      }
      notifyModelChangeListeners();
      return;
    }
    else {
      return;
    }
  }

  /**
   * True means no save: set by reset or by an enabled, not-ready task, and cleared by setLabel.
   */
  private synchronized void setSaveRequested(boolean flag) {
    saveRequested = flag;
  }

  private synchronized boolean isSavePending() {
    return saveRequested;
  }

  /**
   * On IOException the stream is closed and state is set to a failure message naming the file.
   */
  private void saveToFile() {
    // Success returns at once; only an IOException reaches the failure message, which replaces any
    // earlier one.
    try {
      FileOutputStream fileoutputstream = new FileOutputStream(outputFile);
      try {
        getModel().writeTo(fileoutputstream);
      }
      finally {
        fileoutputstream.close();
      }
      return;
    }
    catch (IOException ioexception) {
      ioexception.printStackTrace();
    }
    String s = (new StringBuffer()).append(MessageStrings.saveFailed.join(new String[0])).append(" ").append(outputFile).toString();
    setState(false, true, s);
  }

  /**
   * Synchronized so readers never mix the running flag, completed flag and message from different
   * updates.
   */
  private synchronized void setState(boolean flag, boolean flag1, String s) {
    inProgress = flag;
    completed = flag1;
    errorMessage = s;
  }

  private void detachListener() {
    getModel().removeModelChangeListener(this);
  }

  private DataExporter getModel() {
    return bindings[selectedIndex].model;
  }

  private void checkNotInProgress() {
    if (isSelected()) {
      throw new IllegalStateException("Report is in progress");
    }
  }

}
