/*
 * Model-driven view that shows a PublisherPanel in a content area with a ViewController button
 * strip below it. Both are grouped and enabled only while the FileDocument model is valid.
 * createItems gives the two fetch keys; onLoad resolves them, rebuilds the content and subscribes.
 * onStart and onStop show the buttons to admins only. onModelChanged keeps the buttons in step and
 * drives the ConfirmDialog from the document's empty or modified state. The static confirmDiscard
 * shows a proceed or cancel warning that includes the application version.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.AppController;
import unnamed.ColumnConfigurer;
import unnamed.ConfirmDialog;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.MainFrame;
import unnamed.Messages;
import unnamed.ModelId;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.PercentCellRenderer;
import unnamed.ProtectionMode2;
import unnamed.PublisherPanel;
import unnamed.RenderableValueRenderer;
import unnamed.Scope;
import unnamed.StringUtils2;
import unnamed.ValidityGroup;
import unnamed.ViewHelper;
import unnamed.WindowController2;

import wmt.common.app.AppInfo;
import wmt.common.app.UserInfo;
import wmt.common.components.FileDocument;
import wmt.common.framework.LedPanelStatus;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;

public final class FileChooserPanel extends ModelPanel
{
  /**
   * Built once at class load from localized parts joined with spaces.
   */
  public static final String TITLE = LocalizedText.selectAnAction.join(new String[0]);
  static final String HEADER_TEXT = LocalizedText.transfersSoftwareAndActivates.join(new String[0]) + LocalizedText.nodeSoftResetActivation.join(new String[0]) + " " + LocalizedText.softResetTakesMinutes.join(new String[0]);
  static final String SUBHEADER_TEXT = Messages.subheaderPrefix.join(new String[0]) + LocalizedText.nodeSoftResetActivation.join(new String[0]) + " " + LocalizedText.softResetTakesMinutes.join(new String[0]);
  static final String OPEN_LABEL = LocalizedText.rollbackPreviousSoftware.join(new String[0]) + " " + LocalizedText.nodeSoftResetRollback.join(new String[0]) + " " + LocalizedText.softResetTakesMinutes.join(new String[0]);
  static final String SAVE_LABEL = LocalizedText.transfersSoftwareNoActivate.join(new String[0]) + " " + LocalizedText.willNotAffectCustomerTraffic.join(new String[0]) + " " + LocalizedText.softwarePackActivatableAfterTransfer.join(new String[0]);
  FileDocument model3 = null;
  private final ValidityGroup panelBinder = new ValidityGroup();
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private static final FetchRequest modelKey = new FetchRequest(ModelId.softwareLoadingViewModel, ProtectionMode2.MODE_ONE);
  private static final FetchRequest valueKey = new FetchRequest(ModelId.portalModel, ProtectionMode2.MODE_ONE);
  /**
   * The same key objects are returned by createItems and used for lookups in onLoad, so the
   * lookups match what was requested.
   */
  private static final FetchRequest[] keys = { modelKey, valueKey };
  ConfirmDialog dialog;
  final JFileChooser fileChooser;
  private final ViewController buttonPanel;
  static final String[] optionLabels = { Messages.optionOne.join(new String[0]), Messages.cancelLabel.join(new String[0]) };
  PublisherPanel contentView;
  private static final String OK_LABEL = LocalizedText.proceed.join(new String[0]);
  private static final String CANCEL_LABEL = Messages.cancelLabel.join(new String[0]);

  public FileChooserPanel(Frame frame, WindowController2 windowController)
  {
    new ColumnConfigurer();
    this.fileChooser = new JFileChooser();
    new ViewHelper();
    new PercentCellRenderer(500);
    new RenderableValueRenderer();
    this.buttonPanel = new ViewController(this, windowController);
    this.dialog = new DialogCloseAction(this, frame);
    // Content and buttons start disabled; onModelChanged enables them once the document is valid.
    this.panelBinder.addComponent(this.contentPanel);
    this.panelBinder.addComponent(this.buttonPanel);
    this.panelBinder.setEnabled(false);
    // The chooser accepts one file at a time through SwpackFileFilter.
    this.fileChooser.setFileFilter(new SwpackFileFilter());
    this.fileChooser.setMultiSelectionEnabled(false);
    this.fileChooser.setName("FileChooserDialog");
    setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    setLayout(new FormLayout());
    // The content row takes all extra space (weights 1.0), with a 12-pixel gap below; the button
    // row takes none.
    add(this.contentPanel, new GridLayoutConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
    add(this.buttonPanel, new GridLayoutConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // Hidden until onStart decides whether the user may see it.
    this.buttonPanel.setVisible(false);
  }

  protected final FetchRequest[] createItems()
  {
    return keys;
  }

  /** The models loaded for the panel's requests are taken through onLoad. */
  public final void setSettings(ModelRegistry2 settings)
  {
    onLoad(settings);
  }

  public final void onLoad(ModelRegistry2 registry)
  {
    FileDocument document = (FileDocument)registry.findModel(modelKey);
    // A missing document fails here, before any panel state changes.
    if (document == null)
      throw new NullPointerException();
    this.model3 = document;
    AppController controller = (AppController)registry.findModel(valueKey);
    Scope scope = new Scope(controller.getPublisherSource());
    // Clearing first means a repeated load replaces the content instead of adding a second copy.
    this.contentPanel.removeAll();
    this.contentView = new PublisherPanel(scope);
    this.contentPanel.add(this.contentView.getPanel(), "Center");
    // Subscribing comes last so any notification finds contentView already built.
    subscribe(registry);
  }

  protected final void onStart()
  {
    super.onStart();
    this.buttonPanel.setVisible(UserInfo.getInstance().isAdmin());
  }

  protected final void onStop()
  {
    super.onStop();
    this.buttonPanel.setVisible(false);
  }

  /**
   * The grouped components refresh before the superclass refresh.
   */
  public final void refresh()
  {
    this.panelBinder.refreshAll();
    super.refresh();
  }

  public final void onModelChanged(ModelChangeNotifier source, ModelEvent change)
  {
    // Enabled state follows the document on every notification from any source; buttons and dialog
    // change only when the document itself reports a change and is valid.
    boolean valid = this.model3.isModelValid();
    this.panelBinder.setEnabled(valid);
    if (source == this.model3)
      if (this.model3.isModelValid())
      {
        this.buttonPanel.setPublisher(this.contentView.getPublisher());
        this.buttonPanel.updateButtons();
        // Empty document: the dialog is initialized. Modified document: the dialog shows the
        // loading-problem message with the recent names. Otherwise the dialog is hidden.
        if (this.model3.isEmpty())
        {
          this.dialog.initialize();
          refreshLater();
        }
        else if (this.model3.isModified())
        {
          refreshLater();
          this.dialog.configure(LocalizedText.softwareLoadingProblems.join(new String[0]), this.model3.getRecentNames());
        }
        else
        {
          this.dialog.hide();
        }
      }
  }

  private void refreshLater()
  {
    // Queues ShowDialogTask on the event thread, so it runs after the current event finishes.
    EventQueue.invokeLater(new ShowDialogTask(this));
  }

  protected final void onVisibilityChanged(boolean visible)
  {
    super.onVisibilityChanged(visible);
    // Visibility of the grouped components follows the panel's visibility.
    this.panelBinder.setVisible(visible);
  }

  public static int confirmDiscard(LedPanelStatus status)
  {
    String message = Messages.versionPrefix.join(new String[0]) + LocalizedText.usingVersionNotRecommended.join(new String[0]) + " " + AppInfo.getVersion() + ".";
    // Wrapped at 60 characters to keep the dialog narrow.
    message = StringUtils2.wrap(message, 60, "\n");
    // Yes/no option type with a warning icon and Cancel as default; returns 0 for proceed, 1 for
    // cancel, or -1 if the dialog is closed.
    return 
      JOptionPane.showOptionDialog(MainFrame.getFrame(), message, status.getTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, new String[] { OK_LABEL, CANCEL_LABEL }, CANCEL_LABEL);
  }

  static void resetDocument(FileChooserPanel panel)
  {
    panel.model3.reset();
  }
}
