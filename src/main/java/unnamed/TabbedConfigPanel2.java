/*
 * Builds a two-tab panel: the first tab holds a VLAN summary above the online-status panel, and
 * the second shows the context view's component. update() must be called to bring the tabs in line
 * with the view context's models. It enables the first tab only when the primary model allows it,
 * retitles the second tab from the title source once the secondary model is valid, and subscribes
 * the summary to the primary model.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.JTabbedPane;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

final class TabbedConfigPanel2 extends BaseView implements ProtectionModel
{
  private final JTabbedPane tabs = new JTabbedPane();
  private final ValidityGroup infoPanel = new ValidityGroup();

  private final VlanInfoPanel summary = new VlanInfoPanel(this);

  private final ManagedPanel portPanel = new ManagedPanel();

  private ViewContext model;

  public TabbedConfigPanel2(ViewContext contextView, PublisherSource status, ReportViewContract models)
  {
    super(contextView);
    this.model = contextView;

    // create the online-status visualisation panel
    OnlineStatusPanel statusPanel = new OnlineStatusPanel( status, new ModelValuePublisher(models, new DelegatingSupplier(this, contextView, models)));

    infoPanel.addComponent(contextView.component);
    infoPanel.addComponent(statusPanel.getPanel());

    portPanel.setLayout(new FormLayout());
    PortalLookAndFeel.applyTo(portPanel);
    portPanel.add(summary, (new GridConstraints(0, 0, (byte) 0)).fillHorizontal().anchorNorth().insets(new Insets(0, 0, 12, 0)).build());
    portPanel.add(statusPanel.getPanel(), (new GridConstraints(0, 1, (byte) 0)).build());
    portPanel.add(new SpacerPanel(), (new GridConstraints(10, 10, (byte) 0)).fillBoth().build());

    PortalLookAndFeel.applyTo(contextView.component);

    tabs.addTab(LocalizedText.unitProtection.join(new String[0]), portPanel);
    tabs.addTab(Messages.terminalLabel.join(new String[0]), contextView.component);

    setLayout(new FormLayout());
    add(tabs, (new GridConstraints(0, 0, (byte) 0)).fillBoth().build());

    // The panel starts disabled, which also hides infoPanel until setEnabled(true) is called.
    setEnabled(false);
  }

  public final void update()
  {
    TabbedConfigPanel2 self = this;
    if(self.model.primaryModel.isModelValid())
    {
      boolean isEnabled = self.model.primaryModel.isEnabled();
      self.tabs.setEnabledAt(0, isEnabled);
      // A disabled tab must not stay selected, so the selection moves to the terminal tab.
      if(!isEnabled && self.tabs.getSelectedIndex() == 0)
        self.tabs.setSelectedIndex(1);
    }

    self = this;
    if(self.model.secondaryModel.isModelValid())
      self.tabs.setTitleAt(1, self.model.titleSource.getTitle());

    self = this;
    if(self.model.primaryModel.isModelValid())
      self.model.primaryModel.addListener(this.summary);
  }

  public final void setEnabled(boolean flag)
  {
      // infoPanel's visibility follows the enabled state; it is set before the superclass handles
      // the flag.
      infoPanel.setVisible(flag);
      super.setEnabled(flag);
  }
}
