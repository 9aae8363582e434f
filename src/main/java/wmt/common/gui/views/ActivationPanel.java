/*
 * Builds an activation screen inside a form-layout ManagedPanel, holding a status view, an action
 * button, a summary panel and a bordered content view, each placed with its own GridConstraints.
 * Clicks on the button go to an ActionButtonListener bound to this panel. A HierarchyWatcher is
 * given a FunctionPublisher that applies a CountOp for this panel to the license info, together
 * with mainPanel and the button. Static helpers throw AssertionFailure when a condition is false
 * or a value is null.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import unnamed.ActivationSetup;
import unnamed.AssertionFailure;
import unnamed.ContentView;
import unnamed.FormLayout;
import unnamed.LicenseInfo;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.StatusView;
import unnamed.SummaryView;
import unnamed.TitleLabel;
import unnamed.TitledHeader;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public class ActivationPanel implements PanelProvider {
  
  /**
   * Package-visible and returned by getPanel; the no-argument constructor leaves it null.
   */
  ManagedPanel mainPanel;
  private StatusView statusView;
  private SummaryView summaryView;
  private JPanel contentPanel;
  private JButton actionButton;
  private JPanel borderedPanel;

  LicenseInfo licenseInfo;
  /**
   * Passed to both status views, the content view and LicenseInfo.create.
   */
  Scope host;
  private portal.ui.widgets.HierarchyWatcher layoutHelper;
  
  public ActivationPanel(Scope host) {
    super();
    
    mainPanel = new ManagedPanel(new FormLayout());
    contentPanel = new JPanel(new BorderLayout());
    actionButton = new JButton(LocalizedText.activationAction.format());
    borderedPanel = new JPanel(new FormLayout());
    layoutHelper = new portal.ui.widgets.HierarchyWatcher();
    
    this.host = host;

    // The listener receives this panel itself, so it can reach the fields once the constructor has
    // finished.
    actionButton.addActionListener(new ActionButtonListener(this));
    
    borderedPanel.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.statusTitle.format()));

    TitleLabel title = new TitleLabel(LocalizedText.activationHeading.format());
    
    // One TitleLabel instance is wrapped in two separate TitledHeader objects, one for each view.
    statusView = new StatusView(this.host, new TitledHeader(title));
    summaryView = new SummaryView(this.host, new TitledHeader(title));

    // -- status summary panel.
    mainPanel.add(statusView.getView(),
      new GridConstraints(0, 1, (byte) 0).span(2, 1).asStatusRow().build());

    // -- add action button
    mainPanel.add(actionButton,
      new GridConstraints(0, 2, (byte) 0).span(2, 1).asButtonRow().withInsets(6, 6, 6, 6).build());

    // -- activation summary panel. It sits south in a panel
    // -- with a border layout.
    JPanel summaryPanel = new JPanel(new BorderLayout());

    // With BorderLayout.SOUTH the summary keeps its preferred height at the bottom of summaryPanel
    // instead of stretching over the whole cell.
    summaryPanel.add(summaryView.getComponent(), BorderLayout.SOUTH);
    mainPanel.add(summaryPanel, new GridConstraints(0, 3, (byte) 0).asFillCell().build());

    // "Center" is the value of BorderLayout.CENTER, so the content view takes all the space in
    // contentPanel.
    contentPanel.add(new ContentView(this.host).getMainPanel(), "Center");
    contentPanel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.detailsTitle.format()));
    mainPanel.add(contentPanel, new GridConstraints(1, 3, (byte) 0).asFillCell().build());

    // created for its side effects only
    new ActivationSetup();

    // Must be created before the watcher call below, which reads it.
    licenseInfo = LicenseInfo.create(this.host);
    layoutHelper.watchExcluding(
      new portal.publishers.FunctionPublisher(new CountOp(this), licenseInfo), mainPanel, actionButton);
    
    // The border is applied after the view was added and uses the same statusTitle text as
    // borderedPanel.
    statusView.getView().setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.statusTitle.format()));
    
    summaryPanel.setBorder(PortalLookAndFeel.createTitledBorder(LocalizedText.summaryTitle.format()));
  }
  
  /**
   * Return the top level swing component of this panel.
   * @return the Swing component to display
   */
  public final JPanel getPanel() {
    // Null when the panel was made with the no-argument constructor.
    return mainPanel;
  }

  // Creates a panel without any components.
  public ActivationPanel() {}

  /**
   * Returns normally when the condition holds and throws otherwise, always with the same fixed
   * message.
   */
  public static void assertTrue(boolean condition) {
    if (!condition) {
      throw new AssertionFailure("Assert Failed");
    }
  }

  public static void assertNotNull(Object value) {
    if (value == null) {
      throw new AssertionFailure("Assert Failed");
    }
  }

  /**
   * Throws unconditionally, for branches that must never be reached.
   */
  public static void fail() {
    throw new AssertionFailure("Assert Failed");
  }
  
}
