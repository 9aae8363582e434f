/*
 * Shows a single-selection list of report entries taken from a ViewPanel model and lets the user
 * pick one, save the report under a chosen file path, or cancel work in progress from a separate
 * working dialog. The model is found in bindModel through the same FetchRequest that createItems
 * returns. onModelChanged then refills the list, copies the model's index into the selection and
 * refreshes the failure label, while selectionChanged carries list selections back into
 * model.setIndex. bindModel must run before model changes, button actions or visibility changes
 * arrive, because those paths use model without a null check.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;

import unnamed.EscapeCloseDialog;
import unnamed.FetchRequest;
import unnamed.FileChoosers;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.MainFrame;
import unnamed.Messages;
import unnamed.ModelId;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.ProtectionMode2;
import unnamed.SpacerPanel;
import unnamed.ValidityGroup;
import unnamed.ViewPanel;
import wmt.common.app.AppInfo;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ReportCellRenderer;
import wmt.common.gui.utilities.WindowUtils;

/**
 * A panel which displays a report list
 * and allows the user to save the report to a file.<br>
 */

public final class ReportListPanel extends ModelPanel {
  private final JLabel titleLabel;
  /**
   * Read by the static selectionChanged through a panel reference.
   */
  final JList reportList = new JList();
  private final JButton saveButton = new JButton(LocalizedText.save.join());
  /**
   * Placed in the working dialog rather than in this panel; pressing it calls model.reset()
   * through onAction.
   */
  private final JButton cancelButton = new JButton(Messages.cancel.join());
  private final JLabel failureLabel = new JLabel();
  private final JScrollPane reportScroll = new JScrollPane();
  private final ListSelectionHandler selectionListener =
      new ListSelectionHandler(this);
  private final EventRelayListener buttonListener =
      new EventRelayListener(this);
  private final DoubleClickHandler mouseListener =
      new DoubleClickHandler(this);
  private final EnterKeyHandler keyListener = new EnterKeyHandler(this);

  private final JProgressBar progressBar = new JProgressBar();

  /**
   * Created once in the constructor; it is both the single entry returned by createItems and the
   * key bindModel uses to look up the model.
   */
  private FetchRequest reportTask;
  /**
   * Null until bindModel runs.
   */
  ViewPanel model;
  /**
   * Separate working dialog holding a message label, an indeterminate progress bar and the cancel
   * button; it is never added to this panel.
   */
  final EscapeCloseDialog dialog =
      new EscapeCloseDialog(MainFrame.getFrame(),
                            LocalizedText.workingEllipsis.join(), true);
  /**
   * Collects the panel's components so one call changes them all: disabled at construction,
   * enabled by onModelChanged from model validity, and shown or hidden by onVisibilityChanged.
   */
  private final ValidityGroup blocker = new ValidityGroup();

  /**
   * Preferred size of the scroll pane around the list, 400 by 200 pixels.
   */
  private final static Dimension PREFERRED_SIZE = new Dimension(400, 200);

  /**
   * Constructs the panel with a titled report list.
   *
   * @param modelId the identifier of the model to display
   * @param title the text of the label above the list
   */

  public ReportListPanel(ModelId modelId, String title) {
    super();
    reportTask = new FetchRequest(modelId, ProtectionMode2.MODE_TWO);
    titleLabel = new JLabel(title);

    titleLabel.setName("_reportListLabel");
    reportList.setName("_reportList");
    saveButton.setName("_saveReportButton");
    cancelButton.setName("_cancelButton");
    reportScroll.setName("_reportListScrollPane");
    failureLabel.setName("_reportFailureLabel");

    blocker.add(titleLabel);
    blocker.add(reportList);
    blocker.add(saveButton);
    blocker.add(cancelButton);
    blocker.add(reportScroll);
    blocker.add(failureLabel);
    // Everything starts disabled until a model change reports a valid model.
    blocker.setEnabled(false);

    // Alt+R moves focus to the list because the label is bound to it on the next line.
    titleLabel.setDisplayedMnemonic(KeyEvent.VK_R);
    titleLabel.setLabelFor(reportList);

    saveButton.addActionListener(buttonListener);
    saveButton.setMnemonic(KeyEvent.VK_S);

    cancelButton.addActionListener(buttonListener);
    cancelButton.setMnemonic(KeyEvent.VK_L);

    // Single selection keeps exactly one index to hand to model.setIndex.
    reportList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    reportList.setCellRenderer(new ReportCellRenderer());
    reportList.addListSelectionListener(selectionListener);
    reportList.addMouseListener(mouseListener);
    reportList.addKeyListener(keyListener);

    reportScroll.getViewport().add(reportList);
    reportScroll.setVerticalScrollBarPolicy(
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    reportScroll.setPreferredSize(PREFERRED_SIZE);

    JPanel p;

    progressBar.setString(LocalizedText.working.join());
    progressBar.setStringPainted(true);
    // Indeterminate mode animates without a progress value; the string painted over it is the
    // working text.
    progressBar.setIndeterminate(true);

    dialog.setResizable(false);
    dialog.getContentPane().setLayout(new FormLayout());
    // The <html> prefix makes the Swing label render its text as HTML.
    dialog.getContentPane().add(
        new JLabel(
          "<html>" +
          AppInfo.getApplicationName() + Messages.workingMessage.join() +
          ""), new GridConstraints(0, 0, (byte) 0).insets(12, 12, 0, 12).build());
    dialog.getContentPane().add(progressBar,
                                 new GridConstraints(0, 1, (byte) 0).fillHorizontal().insets(12, 12, 0, 12).build());
    dialog.getContentPane().add(cancelButton,
                                 new GridConstraints(0, 2, (byte) 0).insets(24, 12, 12, 12).alignEnd().build());
    // Packed after all three rows are added so the non-resizable dialog takes their preferred
    // size.
    dialog.pack();
    dialog.addWindowListener(new WindowCloseHandler(this));
    WindowUtils.configureDialog(dialog);

    // Starts with an empty failure label; the red colour applies to text set later by
    // updateFailureStatus.
    clearFailure();
    failureLabel.setForeground(Color.RED);

    // Layout Component Panel

    p = new JPanel();
    // Holds only the save button, with 6 pixels of padding on its right.
    p.setLayout(new FormLayout());
    p.add(saveButton, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
                     new Insets(0, 0, 0, 6), 0, 0));

    // Layout Dialog Panel

    setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    setLayout(new FormLayout());

    add(titleLabel, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                  new Insets(0, 0, 0, 0), 0, 0));

    add(reportScroll, new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                               new Insets(6, 0, 0, 0),
                                               0, 0));

    add(p, new GridLayoutConstraints(0, 2, 1, 1, 0.0, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                  new Insets(12, 0, 0, 0), 0, 0));

    // Row 3, below the button panel, spanning two columns.
    add(failureLabel, new GridLayoutConstraints(0, 3, 2, 1, 0.0, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                  new Insets(12, 0, 0, 0), 0, 0));

    // The spacer at cell 10,10 is the only component with weight, so it takes all extra space and
    // the real components keep their preferred sizes in the top-left corner.
    add(new SpacerPanel(), new GridLayoutConstraints(10, 10, 1, 1, 1.0, 1.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                  new Insets(0, 0, 0, 0), 0, 0));

  }

  /**
   * Returns the requests this panel depends on.
   *
   * @return our requests
   */

  protected FetchRequest[] createItems() {
    // The single request here is the same one bindModel uses to find the model.
    return new FetchRequest[] { reportTask };
  }

  /**
   * Called when this component becomes hidden or becomes exposed.
   */

  protected void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    // The grouped components follow the panel's visibility; on becoming visible the failure label
    // and the posted visibility update are refreshed from the model.
    blocker.setVisible(visible);
    if (visible) {
      updateFailureStatus();
    }
  }

  /**
   * Moves the focus to the report list.
   */

  public void activate() {
    super.activate();
    // requestFocusInWindow asks for focus within the window without bringing the window forward.
    reportList.requestFocusInWindow();
  }

  /**
   * Clears the failure label after the superclass handling.
   */

  protected void onStart() {
    super.onStart();
    // Failure text from an earlier run is cleared when a new run starts.
    clearFailure();
  }

  /** The models loaded for the panel's requests are bound through bindModel. */
  public void setSettings(ModelRegistry2 settings) {
    bindModel(settings);
  }

  /**
   * Binds the component to the model registry.
   *
   * @param registry the model registry
   */

  public void bindModel(ModelRegistry2 registry) {
    // The model is assigned before subscribing, so notifications that come through the
    // subscription find it set.
    model = (ViewPanel) registry.findModel(reportTask);
    subscribe(registry);
  }

  /**
   * Called when <code>source</code> changes.
   *
   * @param source     the model source
   * @param id         the model ID that changed
   */

  public void onModelChanged(ModelChangeNotifier source, ModelEvent id) {
    // Enabled state follows model validity on every notification, including ones from other
    // sources.
    blocker.setEnabled(model.isModelValid());

    if (source == model) {
      // Replacing the list data clears the list's selection, so the model's index is applied again
      // below.
      reportList.setListData(model.getComponents());
      reportList.repaint();
      reportList.revalidate();

      reportList.setListData(model.getComponents());

      int index = model.getIndex();

      // Only sets the selection when it differs, e.g. model index 3 against list index -1 after
      // the refill; setting it fires a selection event to the list's selection listener.
      if (index != reportList.getSelectedIndex()) {
        reportList.setSelectedIndex(index);
      }

      // Runs after the selection is set so the selected row is brought into view.
      scrollToSelection();
      updateFailureStatus();
    }
  }

  /**
   * Updates the failure label.
   */

  private void updateFailureStatus() {
    // pop is handed to a VisibilityRunnable posted with invokeLater, so it runs on the event
    // thread after the current event finishes.
    boolean pop = model.isSelected();

    EventQueue.invokeLater(new VisibilityRunnable(this, pop));

    // A failure shows only when the model is not selected and is editable; the message is the
    // model's label with the failure icon.
    if (!pop && model.isEditable()) {
      failureLabel.setText(model.getLabel());
      failureLabel.setIcon(Icons.FAILURE.getIcon(this, false));
    } else {
      clearFailure();
    }
  }

  /**
   * Clears the failure label.
   */

  private void clearFailure() {
    failureLabel.setText("");
    failureLabel.setIcon(null);
  }

  /**
   * Handles the action event generated by a button.
   *
   * @param event the action event representing the command to perform
   */

  public void onAction(ActionEvent event) {
    // Two separate checks; an event's source matches at most one button.
    if (event.getSource() == saveButton) {
      saveReport();
    }

    if (event.getSource() == cancelButton) {
      model.reset();
    }
  }

  /**
   * Saves the report text in a file.
   */

  final void saveReport() {
    // The model supplies the file filter, whose extension is also added to the chosen name.
    ExtensionFileFilter filter = model.getView();
    JFileChooser dialog = FileChoosers.createChooser(filter);

    // Inside this method the local chooser named dialog hides the dialog field.
    int status = dialog.showSaveDialog(this);

    // Cancelling or closing the chooser gives another status and leaves the model unchanged.
    if (status == JFileChooser.APPROVE_OPTION) {
      File file = dialog.getSelectedFile();

      // withExtension and prepareFile run before the overwrite prompt; the model only receives the
      // path if confirmOverwrite returns true.
      file = FileChoosers.withExtension(file, filter.getExtension());
      FileChoosers.prepareForWrite(file);

      if (FileChoosers.confirmOverwrite(file)) {
        model.setLabel(file.getPath());
      }
    }
  }

  /**
   * Scrolls the report list to the current element.
   */

  final void scrollToSelection() {
    int index = model.getIndex();

    // -1 means no current element, so nothing scrolls.
    if (index != -1) {
      Rectangle cellBounds = reportList.getCellBounds(index, index);

      // getCellBounds returns null for an index outside the list, e.g. a model index of 5 with
      // only 3 rows.
      if (cellBounds != null) {
        reportList.scrollRectToVisible(cellBounds);
      }
    }
  }

  /**
   * Saves the selected report, as the save button does, when a row is double-clicked or Enter is
   * pressed on it.
   */

  final void activateSelection() {
    if (reportList.getSelectedIndex() != -1 && saveButton.isEnabled()) {
      saveReport();
    }
  }

  /**
   * Enables the save button only while the model is valid and a report is selected.
   */

  final void updateControls() {
    saveButton.setEnabled(model != null && model.isModelValid() && reportList.getSelectedIndex() != -1);
  }

  /**
   * Passes a new list selection on to the model.
   *
   * @param panel the panel whose list changed
   * @param event the selection event
   */

  static void selectionChanged(ReportListPanel panel, ListSelectionEvent event) {
    // -1 appears when the selection is cleared, for example by setListData; it is not passed on,
    // so the model keeps its index.
    int selectedIndex = panel.reportList.getSelectedIndex();

    if (selectedIndex != -1) {
      panel.model.setIndex(selectedIndex);
    }
  }
}
