package wmt.common.app;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.CompoundBorder;

import portal.diagnostics.ethernet.EthernetDiagnosticsView;
import portal.help.HelpTopic;
import portal.publishers.CompositeValueSource;
import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

import unnamed.ActionPanel;
import unnamed.AppController;
import unnamed.ArrayUtil;
import unnamed.CompositeEditor;
import unnamed.ContentPanel2;
import unnamed.ContextValidator;
import unnamed.ControlHistoryContent;
import unnamed.DialogView;
import unnamed.FlagSet;
import unnamed.FormLayout;
import unnamed.GuiManager;
import unnamed.HelpEntry;
import unnamed.HelpLabel;
import unnamed.HelpProvider;
import unnamed.HistoryContent;
import unnamed.LocalizedText;
import unnamed.MainFrame;
import unnamed.Marker;
import unnamed.MenuAction;
import unnamed.MenuItemGroup;
import unnamed.ObservedPanel;
import unnamed.PageTabbedPane;
import unnamed.PublisherBuilder2;
import wmt.common.app.PublisherFactory;
import unnamed.ModelId;
import unnamed.ResourceState;
import unnamed.ResourceStatus;
import unnamed.RestrictedView;
import unnamed.Scope;
import unnamed.ScreenProvider;
import unnamed.TabbedPanel;
import unnamed.TableKind;
import unnamed.TaskHandle;
import unnamed.DataHandler;
import unnamed.ViewPanel;

import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;
import wmt.common.framework.UnitType;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.SensorStatusPanel;
import wmt.common.gui.views.AdvancedLinksPanel;
import wmt.common.gui.views.ExportDialog;
import wmt.common.gui.views.DetailPanel2;
import wmt.common.gui.views.DetailPanel;
import wmt.common.gui.views.DetailsPanel;
import wmt.common.gui.views.DiagnosticsPanel;
import wmt.common.gui.views.ProblemIndicatorPanel;
import wmt.common.gui.views.IconLabelPanel;
import wmt.common.gui.views.InterfaceAddressingPanel;
import wmt.common.gui.views.LicenseDialog;
import wmt.common.gui.views.LicenseView;
import wmt.common.gui.views.ProblemsView;
import wmt.common.gui.views.PluginConfigView;
import wmt.common.gui.views.PluginInfoPanel;
import wmt.common.gui.views.SettingsPanel;
import wmt.common.gui.views.RefreshNeed;
import wmt.common.gui.views.ReportListPanel;
import wmt.common.gui.views.RestoreDialog;
import wmt.common.gui.views.FileChooserPanel;
import wmt.common.gui.views.StaticRoutingPanel;
import wmt.common.gui.views.SupportPanel;
import wmt.common.gui.views.TerminalSummaryPanel;

/** Factory requested for views to submit to the GUI framework. */
public final class ScreenFactory implements ScreenProvider {

  /** Reference used for showing dialogs from within panels. */
  /* <- friendly */ MainFrame owner = null;


  /** Construct the factory with a couple of references we must hold. */
  public ScreenFactory(MainFrame owner, Marker updateMarker,
      TaskHandle context, ResourceState connection, GuiManager guiMan) {

    // Make sure we have references we need for our purposes
    ContextValidator.requireNonNullElements(new Object[] {
      owner,
      updateMarker,
      context, guiMan, connection
    });

    // Kept final; the licensing, circuit, control-path and software views read its state each time
    // a screen is built, not once here.
    this.connection = connection;

    // Hold some references we will need to use for our many viewable screens
    this.owner = owner;
    this.marker = updateMarker;
    this.context = context;
    this.guiManager = guiMan;

    // Attach the plugin configuration view minder to the proper menu
    PluginConfigView.registerOwner(
      new ServiceSetupTask(this), UnitType.SHELF, UnitType.BACKUP);
  }


  // --------------------------------------------------------------------------


  /** Construct a MainPanel that can be submitted to the ScreenManager. */
  public HelpProvider createScreen(String key) {

    // The environment bar shown as a top-level node in the tree
    if (key.equals("SpecEnvironmentBar")) {
      ProblemIndicatorPanel bar = new ProblemIndicatorPanel(createContext());
      return new RestrictedView(
          "SpecEnvironmentBar", HelpLabel.ENVIRONMENT_BAR, bar, marker, context,
          new DataHandler[] { bar }, true);
    }

    // User preferences
    if (key.equals("EditPreferences")) {
      return createScrollablePanel("EditPreferences", HelpLabel.PREFERENCES,
          new SettingsPanel(), HelpTopic.PREFERENCES);
    }

    // System licensing view
    if (key.equals("InstLicensing")) {

      // A disconnected panel is shown by itself
      if (connection.getState() == ResourceStatus.OFFLINE) {
        // When disconnected no scope is built and the offline license panel is shown instead.
        return createScrollablePanel("InstLicensing", HelpLabel.LICENSING,
            new LicenseView(owner), HelpTopic.LICENSING);
      }

      // Display the connection state of the local system license
      Scope localScope = new Scope(context.getSession(),
          ContextId.terminal);
      return createScrollablePanel("InstLicensing", HelpLabel.LICENSING,
          new LicenseDialog(owner, localScope), HelpTopic.LICENSING);
    }

    // The Info View (name, zone, etc) of our box
    if (key.equals("ConfEditInformation")) {
      return createScrollablePanel("ConfEditInformation", HelpLabel.INFORMATION,
          new ActionPanel(new InformationHandler(this), false), HelpTopic.INFORMATION);
    }

    // Create the plug-in config table view
    if (key.equals("ConfEditPlugins")) {

      // Construct the set of tabbed panes
      TabbedPanel tabs = new TabbedPanel();

      // Create our plugin sections panel
      ActionPanel pluginPane = new ActionPanel(new PluginSettingsHandler(this), true);
      // The panel pane is added as the first tab even though it is built after the plugin pane;
      // tab order follows the addTab calls.
      ActionPanel panelPane = new ActionPanel(new PluginPanelHandler(this), true);

      // The panel pane is the first tab
      tabs.addTab(LocalizedText.PANEL_TAB.join(new String[0]), panelPane, panelPane);

      // Then the plugin pane
      tabs.addTab(LocalizedText.PLUGIN_TAB.join(new String[0]), pluginPane, pluginPane);

      // Created tabbed advanced options
      TabbedPanel advTabs = new TabbedPanel();
      AdvancedLinksPanel advLinks = new AdvancedLinksPanel();
      advLinks.setBorder(
          BorderFactory.createEmptyBorder(12, 12, 12, 12));
      ActionPanel advControlPane = new ActionPanel(new ObjectViewFactory(this), true);
      ActionPanel advDirectRouting = new ActionPanel(new ProtocolHandler(this), true);
      advControlPane.setBorder(
          BorderFactory.createEmptyBorder(12, 12, 12, 12));

      // Add our sub tabs
      advTabs.addTab(LocalizedText.LINKS_TAB.join(new String[0]), advLinks, advLinks);
      advTabs.addTab(LocalizedText.CONTROL_TAB.join(new String[0]), advControlPane, advControlPane);
      advTabs.addTab(LocalizedText.ROUTING_TAB.join(new String[0]), advDirectRouting, advDirectRouting);

      // Now that we have our tabs set up, create our editing view
      PluginConfigView pluginSelect = new PluginConfigView(
          (AppController) context, createContext(), "ConfEditPlugins", TableKind.PLUGINS);
      pluginSelect.attachTo(guiManager);

      // Now create the editor with local view, rule, and help information
      CompositeEditor editor = new CompositeEditor("ConfEditPlugins",
          HelpLabel.PLUGINS, pluginSelect, marker, context,
          new DataHandler[] { pluginSelect }, pluginSelect, true);

      // Now configure the editor
      editor.registerAll(new UnitType[] {
        UnitType.PLUGIN, UnitType.WIRE, UnitType.ZONE },
          new ActionPanel(new EnableHandler(this), true),
          new FlagSet(), HelpTopic.PLUGINS);

      editor.registerAll(new UnitType[] { UnitType.ETHERNET },
          new ActionPanel(new PortConfigViewFactory(this), true),
          (new FlagSet()).copy(), HelpTopic.PLUGINS_ETHERNET);

      // The card plug-ins: Ethernet CE, DAC SMX and aux card settings, and the radio's link (its
      // paths, power, ATPC, fade margin and modem profile)
      UnitType[] cards = { UnitType.GEV3, UnitType.DAC_SMX, UnitType.AUX_CARD, UnitType.RAC };
      for (int i = 0; i < cards.length; i++) {
        editor.registerAll(new UnitType[] { cards[i] },
            new ActionPanel(new PluginSetupTask(cards[i]), true), (new FlagSet()).copy(), HelpTopic.PLUGINS);
      }

      // Compute and set the editing rules that watch for conditions that must
      // be met in order for the control path to be editable (or not)
      HelpEntry[] controlPathRules = new HelpEntry[0];
      // Rules are added only while the connection is waiting; offline gives the offline rule, any
      // other waiting state the waiting rule, otherwise the list stays empty.
      if (connection.isWaiting()) {
        if (connection.getState() == ResourceStatus.OFFLINE) {
          controlPathRules = new HelpEntry[] { HelpEntry.CONTROL_PATH_OFFLINE };
        } else {
          controlPathRules = new HelpEntry[] { HelpEntry.CONTROL_PATH_WAITING };
        }
      }

      // Add the control panel entry
      editor.register(UnitType.CONTROL, advTabs, advTabs, HelpTopic.PLUGINS, controlPathRules);

      editor.registerAll(new UnitType[] { UnitType.IO, UnitType.TIME, UnitType.UPLINK },
          new ActionPanel(new ProtectionHandler(this), true),
          (new FlagSet()).copy(), HelpTopic.PLUGINS);

      // Add our other subjects and views
      editor.registerAll(new UnitType[] { UnitType.BUS, UnitType.CHANNEL,
            UnitType.SYSTEM, UnitType.PARTS, UnitType.MODEM },
            new PluginInfoPanel(), HelpTopic.PLUGIN_INFO);
      editor.registerAll(new UnitType[] { UnitType.SHELF, UnitType.BACKUP },
          new ActionPanel(new ShelfHandler2(this), true),
          (new FlagSet()).copy(), HelpTopic.PLUGINS);
      editor.register(UnitType.ALARM,
          tabs, tabs, false, (new FlagSet()).copy(), HelpTopic.PLUGIN_SETTINGS);
      editor.addItem(new IconLabelPanel(
            LocalizedText.PLUGINS_INFO.join(new String[0]), Icons.INFO_ICON), HelpTopic.PLUGIN_OVERVIEW);

      return editor;
    }

    // Create the crypto plug-in config table view
    if (key.equals("ConfEditCryptoPlugins")) {
      PluginConfigView pluginSelect = new PluginConfigView(
          (AppController) context, createContext(), "ConfEditCryptoPlugins", TableKind.CRYPTO_PLUGINS);
      pluginSelect.attachTo(guiManager);
      CompositeEditor editor = new CompositeEditor("ConfEditCryptoPlugins",
          HelpLabel.PLUGINS, pluginSelect, marker, context,
          new DataHandler[] { pluginSelect }, pluginSelect, true);
      editor.addItem(new IconLabelPanel(
            LocalizedText.CRYPTO_PLUGINS_INFO.join(new String[0]), Icons.INFO_ICON), HelpTopic.PLUGIN_OVERVIEW);
      editor.registerAll(new UnitType[] { UnitType.BUS, UnitType.CHANNEL, UnitType.SYSTEM, UnitType.PARTS },
          new PluginInfoPanel(), HelpTopic.PLUGIN_INFO);
      return editor;
    }

    // Attempt to create the network status panel
    if (key.equals("ConfEditNetworking")) {

      // Declare the labels we need to register
      String key1 = "ConfTrapDestinations";
      HelpLabel label1 = HelpLabel.TRAP_DESTINATIONS;
      HelpTopic helpKey = HelpTopic.TRAP_DESTINATIONS;

      // Create the interface discovered state view
      InterfaceAddressingPanel networkDetails =
            new InterfaceAddressingPanel();

      // Create our static routing panel
      staticRoutingPanel =
            new StaticRoutingPanel(
            context.getSession());

      // Create the trap destination panel and inband nms view
      trapDestinationsView = new ActionPanel(new NmsHandler(this), false);
      inbandNmsView = new ActionPanel(new TrapHandler(this), false);

      // Create the tabbed pane for the sub views
      DataHandler[] subjects = new DataHandler[] { trapDestinationsView };
      networkTabs = new PageTabbedPane();
      networkTabs.setBorder(createPanelBorder());
      networkTabs.addShowScreenListener(guiManager);

      // If the user has network or routing access, add network details tabs
     if ( UserInfo.getInstance().hasNetworkAccess() ||
          UserInfo.getInstance().hasRoutingAccess() ) {
        networkTabs.addPage("ConfEditNetworking", HelpLabel.NETWORKING.getLabel(), networkDetails, "ConfEditNetworking");
        networkTabs.addPage("ConfEditStaticRouting", HelpLabel.STATIC_ROUTING.getLabel(), staticRoutingPanel, "ConfEditStaticRouting");

        // With network or routing access the panel is registered under the networking key and help
        // instead of the trap destinations defaults set above.
        key1 = "ConfEditNetworking";
        label1 = HelpLabel.NETWORK_SETUP;
        subjects = new DataHandler[] { networkDetails };
        helpKey = HelpTopic.NETWORKING;
      }

      // If user is not limited, add TrapDestination tab.
      // If user is limited and is trap admin, add TrapDestination tab
      // else skip the tab.
      if ( UserInfo.getInstance().isTrapAdmin() || !UserInfo.getInstance().isLimitedUser() ) {
        // Trap destinations are shown for trap admins and for anyone not limited; a limited user
        // without trap admin gets no such page.
        networkTabs.addPage("ConfTrapDestinations", HelpLabel.TRAP_DESTINATIONS.getLabel(),
            trapDestinationsView, "ConfTrapDestinations");
      }
      networkTabs.addPage("ConfInbandNMS", HelpLabel.INBAND_NMS.getLabel(), inbandNmsView, "ConfInbandNMS");

      // Create the observed panel holding the networking tabs
      return new ObservedPanel(key1, label1,
            networkTabs, marker, context, subjects, networkTabs, helpKey);
    }

    // Attempt to create the protection view
    if (key.equals("ConfEditProtection")) {
      return createBorderedPanel("ConfEditProtection", HelpLabel.PROTECTION,
          new ActionPanel(new ProtectionSettingsHandler(this), false, false),
          HelpTopic.PROTECTION);
    }

    // Attempt to create the unit protection view
    if (key.equals("ConfEditUnitProtection")) {
      return createScrollablePanel("ConfEditUnitProtection", HelpLabel.PROTECTION,
          new ActionPanel(new UnitProtectionHandler(this), false, false),
          HelpTopic.UNIT_PROTECTION);
    }

    // Static routing
    if (key.equals("ConfEditStaticRouting")) {
      // Reuses networkTabs and staticRoutingPanel set while building "ConfEditNetworking"; if that
      // key has not been requested first, both are still null here.
      return new ObservedPanel(key, HelpLabel.STATIC_ROUTING, networkTabs, marker,
            context, new DataHandler[] { staticRoutingPanel },
            networkTabs, HelpTopic.STATIC_ROUTING);
    }

    // NMS
    if (key.equals("ConfTrapDestinations")) {
      // Depends on trapDestinationsView and networkTabs from the "ConfEditNetworking" branch;
      // requested before it, both are null.
      return new ObservedPanel(key, HelpLabel.TRAP_DESTINATIONS, networkTabs, marker,
            context,  new DataHandler[] { trapDestinationsView },
            networkTabs, HelpTopic.TRAP_DESTINATIONS);
    }

    // Inband NMS
    if (key.equals("ConfInbandNMS")) {
      // inbandNmsView and networkTabs are created in the "ConfEditNetworking" branch, whose
      // Inband NMS page this is.
      return new ObservedPanel(key, HelpLabel.INBAND_NMS, networkTabs, marker,
            context, new DataHandler[] { inbandNmsView },
            networkTabs, HelpTopic.TRAP_DESTINATIONS);
    }

    // Set Time and Date
    if (key.equals("ConfEditTime")) {
      return createScrollablePanel("ConfEditTime", HelpLabel.TIME,
          new ActionPanel(new TimeHandler(this), false), HelpTopic.TIME);
    }

    // Initiate or change the selected circuit
    if (key.equals("ConfEditCircuits")) {

      // The view depends on the state of the connection
      if (connection.isWaiting()) {
        return createBorderedPanel("ConfEditCircuits", HelpLabel.CIRCUITS,
            new ActionPanel(new CircuitHandler(this), false), HelpTopic.CIRCUITS);
      }
      // Use the alternate view
      return createBorderedPanel("ConfEditCircuits", HelpLabel.CIRCUITS,
          new ActionPanel(new CircuitHandlerAlt(this), false),
          HelpTopic.CIRCUITS, HelpEntry.CIRCUIT_RULE);
    }

    // Software Management tabbed pane
    if (key.equals("ConfSoftwareManagement")) {

      // Create the software management panel
      FileChooserPanel splitPane = new FileChooserPanel(
            owner, guiManager.getNavigationTree());

      // When readable, show the software management panel by itself
      if (connection.isReadable()) {
        return createScrollablePanel("ConfSoftwareManagement",
          HelpLabel.SOFTWARE_MANAGEMENT, splitPane, HelpTopic.SOFTWARE_MANAGEMENT);
      }

      // Otherwise show the management and commit tabs
      TabbedPanel tabs = new TabbedPanel();
      tabs.addTab(HelpLabel.SOFTWARE_MANAGEMENT.getLabel(), splitPane, splitPane);

      ActionPanel commitHandler = new ActionPanel(new SoftwareCommitHandler(this), false);
      tabs.addTab(HelpLabel.SOFTWARE_COMMIT.getLabel(), commitHandler, commitHandler);

      // Add a panel that can be used to import a software package
      new ActionPanel(new SoftwareLoadHandler(this), false);

      // Declare our object that holds a menu item in our configuration menu
      return new MenuItemGroup("ConfSoftwareManagement", HelpLabel.SOFTWARE_MANAGEMENT, tabs,
          marker, context, new DataHandler[] { tabs }, HelpTopic.SOFTWARE_MANAGEMENT);
    }

    // The Security panel (Diagnostics menu)
    if (key.equals("DiagSecurity")) {
      return createBorderedPanel("DiagSecurity", HelpLabel.SECURITY,
          new ActionPanel(new SecurityHandler(this), false), HelpTopic.SECURITY);
    }

    // Configure the alarm actions
    if (key.equals("ConfAlarmActions")) {
      return createBorderedPanel("ConfAlarmActions", HelpLabel.ALARM_ACTIONS,
          new ActionPanel(new AlarmActionsHandler(this), false), HelpTopic.ALARM_ACTIONS);
    }

    // Terminal summary information
    if (key.equals("DiagTerminalSummary")) {

      // Show the terminal rule when the extended view is enabled
      HelpEntry[] terminalRules = new HelpEntry[0];
      // The terminal rule is attached only when the extended view is on; otherwise the screen gets
      // an empty rule list.
      if (TerminalSummaryPanel.isExtendedView()) {
        terminalRules = new HelpEntry[] { HelpEntry.TERMINAL_RULE };
      }
      return createScrollablePanel("DiagTerminalSummary", HelpLabel.TERMINAL_SUMMARY,
          new ActionPanel(new TerminalSummaryHandler(this), false),
          HelpTopic.TERMINAL_SUMMARY, terminalRules);
    }

    // Browser of problem history, no configuration
    if (key.equals("DiagProblemsEventBrowser")) {

      // Create the actual panel (more of a "page" by itself)
      ActionPanel browser = new ActionPanel(new AlarmHistoryViewFactory(this), false);
      browser.setBorder(BorderFactory.createTitledBorder(""));
      return createBorderedPanel("DiagProblemsEventBrowser", HelpLabel.EVENT_BROWSER,
          browser, HelpTopic.EVENT_BROWSER);
    }

    // System controls diagnostics
    if (key.equals("DiagSystemControls")) {

      // Create the plug-in config table view
      PluginConfigView pluginSelect = new PluginConfigView(
          (AppController) context, createContext(), "DiagSystemControls",
          TableKind.SYSTEM_CONTROLS, false, RefreshNeed.needStatus);
      pluginSelect.attachTo(guiManager);

      // Now create our plugin "reset" tab
      TabbedPanel tabs = new TabbedPanel();
      ContentPanel2 resetPane = new ContentPanel2(EthernetDiagnosticsView.updateListener);
      ActionPanel historyPane = new ActionPanel(new SystemControlsHandler(this), true);
      resetPane.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

      // Add our sub tabs
      tabs.addTab(LocalizedText.RESET.join(new String[0]), resetPane, resetPane);
      tabs.addTab(LocalizedText.HISTORY.join(new String[0]), historyPane, historyPane);

      // Now create the editor with local view, rule, and help information
      CompositeEditor editor = new CompositeEditor("DiagSystemControls",
          HelpLabel.SYSTEM_CONTROLS, pluginSelect, marker, context,
          new DataHandler[] { pluginSelect }, pluginSelect, true);

      // The reset entry depends on the connection
      if (connection.isSpecial()) {
        editor.registerAll(new UnitType[] { UnitType.CHANNEL, UnitType.SYSTEM },
          new ActionPanel(new ScopedViewPanelFactory(this), true),
          true, new FlagSet(), HelpTopic.SYSTEM_RESET);
        
      } else {
        editor.registerAll(new UnitType[] {
            UnitType.BUS, UnitType.SYSTEM, UnitType.PARTS,
            UnitType.MODEM, UnitType.CIRCUIT, UnitType.ROUTE, UnitType.XPOL},
            new DetailPanel2(),
            true, new FlagSet(), HelpTopic.SYSTEM_RESET);

      }

      // Add the remote control panel entry
      ActionPanel remoteControlView = new ActionPanel(new SystemPowerHandler(this), true);
      editor.register(UnitType.GEV3,
          remoteControlView, remoteControlView, false,
          (new FlagSet()).copy(), HelpTopic.SYSTEM_POWER);

      editor.registerAll(new UnitType[] { UnitType.ZONE, UnitType.IO, UnitType.UPLINK, UnitType.RAC },
          new DetailPanel2(), false, new FlagSet(), HelpTopic.SYSTEM_CONTROLS);

      TimeControlsListener timeListener = new TimeControlsListener(this);
      editor.registerAll(new UnitType[] { UnitType.TIME },
          new ActionPanel(new TimeControlsHandler(this, timeListener), true),
          (new FlagSet()).copy(), HelpTopic.SYSTEM_CONTROLS);

      PluginControlsListener pluginListener = new PluginControlsListener(this);
      editor.registerAll(new UnitType[] { UnitType.PLUGIN, UnitType.WIRE },
          new ActionPanel(new PluginControlsHandler(this, pluginListener), true),
          (new FlagSet()).copy(), HelpTopic.SYSTEM_CONTROLS);

      editor.register(UnitType.AUX_CARD,
          new ActionPanel(new AlarmControlsHandler(this), true), HelpTopic.ALARM_CONTROLS);

      editor.registerAll(new UnitType[] { UnitType.CONTROL },
          tabs, tabs, false, new FlagSet(), HelpTopic.CONTROL_RESET);

      // Listeners of the shelf and backup control actions
      RestartActionListener restartListener = new RestartActionListener(this);
      ResetActionListener resetListener = new ResetActionListener(this);
      HistoryActionListener historyListener = new HistoryActionListener(this);
      RefreshActionListener refreshListener = new RefreshActionListener(this);
      // One source built from the local scope, shared by the restart action.
      ValueSource2 unitSource = PublisherFactory.createSource(createContext());

      // The restart action is only offered when readable and enabled
      ControlAction[] restartActions = connection.isReadable() && AppFeatures.isRestartEnabled()
          ? new ControlAction[] { new ControlAction(LocalizedText.RESTART.join(new String[0]),
              new RestartAllListener(this), unitSource) }
          : new ControlAction[0];
      // The shelf keeps the order restart, reset, refresh, history, while the backup menu below
      // uses restart, refresh, reset, history.
      ControlAction[] shelfActions = (ControlAction[]) ArrayUtil.concat(restartActions,
          new ControlAction[] {
            new ControlAction(LocalizedText.RESET.join(new String[0]), resetListener),
            new ControlAction(LocalizedText.REFRESH.join(new String[0]), refreshListener),
            new ControlAction(LocalizedText.HISTORY.join(new String[0]), historyListener) });
      editor.registerAll(new UnitType[] { UnitType.SHELF },
          new ActionPanel(new ControlActionsHandler(shelfActions), true),
          (new FlagSet()).copy(), HelpTopic.CONTROL_RESET);

      editor.registerAll(new UnitType[] { UnitType.BACKUP },
          new ActionPanel(new MenuActionsHandler(new MenuAction[] {
            MenuAction.create(LocalizedText.RESTART.join(new String[0]), restartListener),
            MenuAction.create(LocalizedText.REFRESH.join(new String[0]), refreshListener),
            MenuAction.create(LocalizedText.RESET.join(new String[0]), resetListener),
            MenuAction.create(LocalizedText.HISTORY.join(new String[0]), historyListener) }), true),
          (new FlagSet()).copy(), HelpTopic.CONTROL_RESET);

      editor.register(UnitType.DAC_SMX, new ActionPanel(new UnitDiagnosticsHandler(this), true), HelpTopic.UNIT_DIAGNOSTICS);
      editor.addItem(new IconLabelPanel(
            LocalizedText.SYSTEM_CONTROLS_INFO.join(new String[0]), Icons.INFO_ICON),
            HelpTopic.SYSTEM_CONTROLS_OVERVIEW);

      return editor;
    }

    // History of the units
    if (key.equals("DiagHistory")) {
      PluginConfigView pluginSelect = new PluginConfigView(
          (AppController) context, createContext(), "DiagHistory", TableKind.HISTORY);
      pluginSelect.attachTo(guiManager);
      CompositeEditor editor = new CompositeEditor("DiagHistory",
          HelpLabel.HISTORY, createScrollPane(pluginSelect), marker, context,
          new DataHandler[] { pluginSelect }, pluginSelect);
      editor.registerAll(new UnitType[] { UnitType.PARTS, UnitType.BUS, UnitType.SYSTEM },
          new ContentPanel2(HistoryContent.INSTANCE), HelpTopic.HISTORY);
      editor.registerAll(new UnitType[] { UnitType.CONTROL },
          new ContentPanel2(ControlHistoryContent.INSTANCE), HelpTopic.HISTORY);
      editor.registerAll(new UnitType[] { UnitType.SHELF },
          new ActionPanel(new ShelfPerformanceHandler(connection), true), HelpTopic.HISTORY);
      editor.addItem(new IconLabelPanel(
            LocalizedText.HISTORY_INFO.join(new String[0]), Icons.INFO_ICON));
      editor.register(UnitType.CHANNEL,
          new ActionPanel(new ChannelHistoryHandler(this), true), HelpTopic.HISTORY);
      return editor;
    }

    // Parts of the units
    if (key.equals("DiagParts")) {
      PluginConfigView pluginSelect = new PluginConfigView(
          (AppController) context, createContext(), "DiagParts", TableKind.UNITS,
          true, RefreshNeed.needNothing);
      pluginSelect.attachTo(guiManager);
      CompositeEditor editor = new CompositeEditor("DiagParts",
          HelpLabel.PARTS, pluginSelect, marker, context,
          new DataHandler[] { pluginSelect }, pluginSelect);
      editor.registerAll(new UnitType[] {
            UnitType.SYSTEM, UnitType.BUS, UnitType.CHANNEL, UnitType.PLUGIN,
            UnitType.WIRE, UnitType.FAN, UnitType.CONTROL, UnitType.TIME,
            UnitType.ALARM, UnitType.POWER, UnitType.XPOL, UnitType.GEV3,
            UnitType.MUX, UnitType.NODE, UnitType.GPS, UnitType.SHELF,
            UnitType.IO, UnitType.VOICE, UnitType.CHASSIS, UnitType.DEMOD,
            UnitType.DAC_SMX, UnitType.AUX_CARD },
          new ActionPanel(new PartsHandler(this), true, false), HelpTopic.PARTS);
      editor.addItem(new IconLabelPanel(
            LocalizedText.PARTS_INFO.join(new String[0]), Icons.INFO_ICON));
      return editor;
    }

    // Circuit loopbacks
    if (key.equals("DiagCircuitLoopbacks")) {
      return createBorderedPanel("DiagCircuitLoopbacks", HelpLabel.CIRCUIT_LOOPBACKS,
          new ActionPanel(new CircuitLoopbackHandler(this), false),
          HelpTopic.CIRCUITS, HelpEntry.CIRCUIT_RULE);
    }

    // Performance monitor of the units
    if (key.equals("DiagPerformanceMonitor")) {
      PluginConfigView pluginSelect = new PluginConfigView(
          (AppController) context, createContext(), "DiagPerformanceMonitor", TableKind.PERFORMANCE);
      pluginSelect.attachTo(guiManager);
      CompositeEditor editor = new CompositeEditor("DiagPerformanceMonitor",
          HelpLabel.PERFORMANCE_MONITOR, createScrollPane(pluginSelect), marker, context,
          new DataHandler[] { pluginSelect }, pluginSelect);
      editor.registerAll(new UnitType[] {
            UnitType.PARTS, UnitType.SYSTEM, UnitType.BUS, UnitType.CHANNEL },
          new ActionPanel(new PerformanceHandler(this), true), HelpTopic.PERFORMANCE);
      editor.registerAll(new UnitType[] { UnitType.DEMOD },
          new ActionPanel(new PerformanceDetailHandler(this), true), HelpTopic.PERFORMANCE_DETAIL);
      editor.registerAll(new UnitType[] { UnitType.CONTROL },
          new ActionPanel(new ControlPerformanceHandler(connection), true), HelpTopic.PERFORMANCE_UNITS);
      editor.registerAll(new UnitType[] { UnitType.SHELF },
          new ActionPanel(new ShelfPerformanceHandler(connection), true), HelpTopic.PERFORMANCE_UNITS);
      editor.registerAll(new UnitType[] { UnitType.PLUGIN, UnitType.WIRE },
          new ProblemsView(), HelpTopic.PERFORMANCE_UNITS);
      editor.registerAll(new UnitType[] { UnitType.GEV3 },
          new ActionPanel(new EthernetPerformanceHandler(connection), true), HelpTopic.PERFORMANCE_UNITS);
      editor.addItem(new IconLabelPanel(
            LocalizedText.PERFORMANCE_INFO.join(new String[0]), Icons.INFO_ICON));
      return editor;
    }

    // Active alarms of the units
    if (key.equals("DiagProblemsActiveAlarms")) {
      PluginConfigView pluginSelect = new PluginConfigView(
          (AppController) context, createContext(), "DiagProblemsActiveAlarms", TableKind.UNITS,
          true, RefreshNeed.needStatus);
      pluginSelect.attachTo(guiManager);
      CompositeEditor editor = new CompositeEditor("DiagProblemsActiveAlarms",
          HelpLabel.ACTIVE_ALARMS, createScrollPane(pluginSelect), marker, context,
          new DataHandler[] { pluginSelect }, pluginSelect);
      editor.registerAll(new UnitType[] {
            UnitType.BUS, UnitType.CHANNEL, UnitType.SYSTEM, UnitType.PLUGIN,
            UnitType.WIRE, UnitType.GPS, UnitType.FAN, UnitType.TIME,
            UnitType.SHELF, UnitType.GEV3, UnitType.CONTROL, UnitType.DEMOD,
            UnitType.IO, UnitType.CHASSIS, UnitType.DAC_SMX, UnitType.VOICE,
            UnitType.ALARM, UnitType.NODE, UnitType.MUX, UnitType.AUX_CARD },
          new ActionPanel(new ActiveAlarmsHandler(this), true), HelpTopic.ACTIVE_ALARMS);
      editor.addItem(new IconLabelPanel(
            LocalizedText.ACTIVE_ALARMS_INFO.join(new String[0]), Icons.INFO_ICON));
      return editor;
    }

    // Secure management
    if (key.equals("ConfSecureManagement")) {
      return createBorderedPanel("ConfSecureManagement", HelpLabel.SECURE_MANAGEMENT,
          new ActionPanel(new NetworkSettingsViewFactory(this), false), HelpTopic.SECURITY);
    }

    // User management
    if (key.equals("ConfUserManagement")) {
      return createBorderedPanel("ConfUserManagement", HelpLabel.USER_MANAGEMENT,
          new ActionPanel(new UserManagementHandler(this), false), HelpTopic.SECURITY);
    }

    // RADIUS management
    if (key.equals("ConfRadiusManagement")) {
      return createScrollablePanel("ConfRadiusManagement", HelpLabel.RADIUS,
          new ActionPanel(new RadiusHandler(this), false), HelpTopic.RADIUS);
    }

    // Software reset
    if (key.equals("DiagSoftwareReset")) {
      createDiagnosticTabs();
      return new ObservedPanel("DiagSoftwareReset", HelpLabel.SOFTWARE_RESET, diagnosticTabs,
            marker, context, new DataHandler[] { softwareResetView },
            diagnosticTabs, HelpTopic.SOFTWARE_RESET);
    }

    // History reset
    if (key.equals("DiagHistoryReset")) {
      createDiagnosticTabs();
      return new ObservedPanel("DiagHistoryReset", HelpLabel.HISTORY_RESET, diagnosticTabs,
            marker, context, new DataHandler[] { historyResetView },
            diagnosticTabs, HelpTopic.HISTORY_RESET);
    }

    // Lock out
    if (key.equals("DiagLockOut")) {
      createDiagnosticTabs();
      return new ObservedPanel("DiagLockOut", HelpLabel.LOCK_OUT, diagnosticTabs,
            marker, context, new DataHandler[] { lockOutView },
            diagnosticTabs, HelpTopic.HISTORY_RESET);
    }

    // Restore from file
    if (key.equals("FileRestore")) {
      RestoreDialog restorePanel = new RestoreDialog(createContext());
      return new DialogView("FileRestore", HelpLabel.FILE_RESTORE, restorePanel.getWindow(),
            marker, context, new DataHandler[] { restorePanel }, HelpTopic.FILE_TRANSFER);
    }

    // Backup to file
    if (key.equals("FileBackup")) {
      ExportDialog backupPanel = new ExportDialog(createContext());
      return new DialogView("FileBackup", HelpLabel.FILE_BACKUP, backupPanel.getWindow(),
            marker, context, new DataHandler[] { backupPanel }, HelpTopic.FILE_TRANSFER);
    }

    // About dialog
    if (key.equals("HelpAboutWMT")) {
      SensorStatusPanel aboutPanel = new SensorStatusPanel();
      return new DialogView("HelpAboutWMT", HelpLabel.ABOUT,
            createDialog(aboutPanel, HelpLabel.ABOUT.toString()), marker, context,
            new DataHandler[] { aboutPanel }, HelpTopic.ABOUT);
    }

    // Customer support dialog
    if (key.equals("HelpCustomerSupport")) {
      SupportPanel supportPanel = new SupportPanel();
      PortalLookAndFeel.applyStyle(supportPanel.getPanel());
      // A fixed preferred size of 560 by 400 keeps the dialog, which cannot be resized, at one
      // size.
      supportPanel.getPanel().setPreferredSize(new Dimension(560, 400));
      return new DialogView("HelpCustomerSupport", HelpLabel.CUSTOMER_SUPPORT,
            createDialog(supportPanel.getPanel(), HelpLabel.CUSTOMER_SUPPORT.toString()), marker, context,
            new DataHandler[0], HelpTopic.ABOUT);
    }

    // As built report
    if (key.equals("AsBuiltReport")) {
      return createScrollablePanel("AsBuiltReport", HelpLabel.AS_BUILT_REPORT,
          new ReportListPanel(ModelId.supportReportsModel, LocalizedText.AS_BUILT_TITLE.join(new String[0])),
          HelpTopic.AS_BUILT_REPORT);
    }

    // Attempt was made to construct a panel that we did not recognize
    return null;
  }


  // --------------------------------------------------------------------------


  /** Create a scope for the local context of our session. */
  private Scope createContext() {
    return new Scope(context.getSession(), ContextId.terminal);
  }

  /** Tell whether the node or any of its descendants has a monitored type. */
  private boolean hasMonitoredUnit(ModelNode node) {
    // Checks the node itself before recursing, so a monitored root returns at once; a leaf with an
    // empty child array returns false.
    if (node.getType().isMonitored()) {
      return true;
    }
    ModelNode[] children = node.getChildren();
    for (int i = 0; i < children.length; i++) {
      if (hasMonitoredUnit(children[i])) {
        return true;
      }
    }
    return false;
  }

  /** Create the shared tabs of the reset and lock out views once. */
  private void createDiagnosticTabs() {
    // The reset, history reset and lock out screens share one tab container; building it only on
    // the first request keeps all three keys showing the same pages and views.
    if (diagnosticTabs != null) {
      return;
    }
    softwareResetView = new DetailPanel(createContext());
    historyResetView = new DetailsPanel(createContext());
    lockOutView = new ActionPanel(new ScopedDetailPanelFactory(this), false);
    diagnosticTabs = new PageTabbedPane();
    diagnosticTabs.setBorder(createPanelBorder());
    diagnosticTabs.addShowScreenListener(guiManager);
    diagnosticTabs.addPage("DiagSoftwareReset", HelpLabel.SOFTWARE_RESET.getLabel(),
        softwareResetView, "DiagSoftwareReset");
    diagnosticTabs.addPage("DiagHistoryReset", HelpLabel.HISTORY_RESET.getLabel(),
        historyResetView, "DiagHistoryReset");
    diagnosticTabs.addPage("DiagLockOut", HelpLabel.LOCK_OUT.getLabel(),
        lockOutView, "DiagLockOut");
  }

  /** Create a modal dialog showing the component with a close button. */
  private JDialog createDialog(JComponent component, String title) {
    // Modal, so the caller blocks until the dialog is closed.
    JDialog dialog = new JDialog(owner, title, true);
    PortalLookAndFeel.decorate(dialog, 1);
    dialog.setResizable(false);
    JButton button = new JButton(LocalizedText.CLOSE.join(new String[0]));
    button.setMnemonic('c');
    button.addActionListener(new CloseDialogListener(this, dialog));
    dialog.getContentPane().setLayout(new FormLayout());
    dialog.getContentPane().add(component, new GridConstraints(0, 0, (byte) 0).fillBoth().build());
    dialog.getContentPane()
        .add(button, new GridConstraints(0, 1, (byte) 0).insets(new Insets(18, 12, 12, 12)).alignCenter().build());
    // Enter triggers Close as the default button; the close key installed next adds a further
    // keyboard way out.
    dialog.getRootPane().setDefaultButton(button);
    WindowUtils.installCloseKey(dialog);
    WindowUtils.center((Window) dialog);
    // Closing hides the dialog so the same instance can be
    // shown again.
    dialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    return dialog;
  }

  /** Create the border of the tabbed panes. */
  private static CompoundBorder createPanelBorder() {
    return BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
        BorderFactory.createEmptyBorder(6, 6, 6, 6));
  }

  /** Create a menu item group showing the view inside a scroll pane. */
  private <V extends Component & DataHandler> HelpProvider createScrollablePanel(String key, HelpLabel label, V view,
      HelpTopic topic, HelpEntry... rules) {
    // The scroll pane is what gets shown, while the view itself stays the observed item, so
    // updates reach the view rather than the wrapper.
    return new MenuItemGroup(key, label, createScrollPane(view), marker, context,
        new DataHandler[] { view }, topic, rules);
  }

  /** Create a menu item group whose view gets the content border. */
  private <V extends Component & DataHandler> HelpProvider createBorderedPanel(String key, HelpLabel label, V view,
      HelpTopic topic, HelpEntry... rules) {
    MenuItemGroup group = new MenuItemGroup(key, label, view, marker, context,
        new DataHandler[] { view }, topic, rules);
    Component component = group.getView();
    // Only a Swing component can take a border; any other view is returned as it is.
    if (component instanceof JComponent) {
      ((JComponent) component).setBorder(PortalLookAndFeel.getContentBorder());
    }
    return group;
  }

  /** Wrap the component in a scroll pane with larger increments. */
  private static Component createScrollPane(Component component) {
    JScrollPane pane = new JScrollPane(component);
    // Block steps of 200 and unit steps of 50 pixels move through the tall tables faster than the
    // small default steps.
    pane.getVerticalScrollBar().setBlockIncrement(200);
    pane.getVerticalScrollBar().setUnitIncrement(50);
    pane.getHorizontalScrollBar().setBlockIncrement(200);
    pane.getHorizontalScrollBar().setUnitIncrement(50);
    return pane;
  }

  /** Create the value source of a unit, a composite one when it has monitored units. */
  ValueSource2 createUnitSource(ModelNode unit, Scope scope) {
    ValueSource2 source;
    // Units with a monitored type anywhere below get a live composite source that listens for
    // updates; others get a fixed source for the session.
    if (hasMonitoredUnit(unit)) {
      ValueSource2 baseSource = new PublisherBuilder2(scope).buildPublisher();
      source = new CompositeValueSource(baseSource,
          new SourceUpdateListener(this, baseSource, scope));
    } else {
      source = new ConstantValue(scope.getSession(), (byte) 0);
    }
    return source;
  }


  // --------------------------------------------------------------------------


  private Marker marker;

  private TaskHandle context;

  /* <- friendly */ GuiManager guiManager;

  /** The static routing panel. */
  private StaticRoutingPanel staticRoutingPanel = null;

  /** The trap destinations view. */
  private ActionPanel trapDestinationsView;

  /** The NMS in-band view. */
  private ActionPanel inbandNmsView;

  /** We keep a container of network setup activities for the static routing view's state. */
  private PageTabbedPane networkTabs;

  /** We keep a reference to diagnostic tabs container. */
  private PageTabbedPane diagnosticTabs;

  /** The software reset view. */
  private DetailPanel softwareResetView;

  /** The history reset view. */
  private DetailsPanel historyResetView;

  /** The lock out view. */
  private ActionPanel lockOutView;

  /** State of the connection to the system. */
  /* <- friendly */ final ResourceState connection;

}  // end ScreenFactory class
