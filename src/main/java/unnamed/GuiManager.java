/*
 * Coordinates the main window. It turns menu commands and screen events into screen changes, help,
 * commit, refresh, restart and exit, and it keeps a navigation history, a screen registry and the
 * subscription group of the screen being shown. The constructor registers the static instance and
 * starts the timer. setScreenRegistry and setSession must run before showStartupScreens and before
 * the commands that use the registry or the session. Each screen change builds a new
 * SubscriptionManager, stops the previous group and starts the new one last. Static helpers used
 * by other classes share the singleton, the online flag and the pending path list.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;

import portal.help.HelpTopic;
import wmt.common.app.HelpSubsystem;
import wmt.common.gui.views.ScreenPathEntry;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class GuiManager implements ActionListener, wmt.common.framework.RestartRequestListener
{
   /**
    * The last manager constructed. The static helpers drainPendingPaths, getCurrentPublisher and
    * markShuttingDown reach the manager through this field.
    */
   private static GuiManager instance;

   /**
    * The history's enabled, commit and locked states are all set from this class.
    */
   final NavigationHistory navHistory;
   final MainFrame frame;
   private final LogWindow logWindow;
   private ScreenRegistry screenRegistry = null;
   /**
    * Subscriptions of the screen being shown. They are stopped before the group of a new screen
    * starts.
    */
   private SubscriptionManager currentGroup = null;
   TaskHandle session = null;
   /**
    * The last context carried in a screen's data, reused for any screen shown without data.
    */
   private ContextSource lastScreen;
   static final NameHolder appLog;
   /**
    * Static, so calling setOnline on any instance changes it for all. The static block sets it to
    * true at start.
    */
   private static boolean online;
   private WindowController2 navigationTree;
   /**
    * Binders for the tree's visibility, the restore timeout and the switch time. setSession sets
    * them up.
    */
   private final portal.ui.widgets.ShowingBinder navigationBinding = new portal.ui.widgets.ShowingBinder();
   private final portal.ui.widgets.ShowingBinder restoreTimeoutBinding = new portal.ui.widgets.ShowingBinder();
   private final portal.ui.widgets.ShowingBinder switchTimeBinding = new portal.ui.widgets.ShowingBinder();
   final portal.ui.widgets.ShowingBinder loginBinding = new portal.ui.widgets.ShowingBinder();
   portal.publishers.ValueSource2 loginStatePublisher;
   portal.publishers.ValueSource2 lastSwitchTimePublisher;
   /** Set on exit, so that the next switch time is published again rather than compared. */
   boolean selectionCleared;
   /**
    * Created with null, so the first switch time updateSwitchTime stores is not reported as a
    * change.
    */
   final ScreenCache screenStore = new ScreenCache(null);

   boolean refreshPending = false;
   boolean commitPending = false;

   /**
    * Starts as false and is set to true just before a commit. The switch time binding watches it
    * together with lastSwitchTimePublisher.
    */
   portal.publishers.ValueSource2 exitPublisher = new portal.publishers.InitialValuePublisher(CalendarFormatter.toBoolean(false));

   protected boolean shuttingDown;
   /**
    * Fires every 30 seconds.
    */
   private final Timer sessionTimer =
         new Timer(30 * 1000, new ResetActionListener(this));

   /**
    * Holds the path of the last ScreenPathEntry shown. It is cleared on each screen change and
    * handed out once by drainPendingPaths.
    */
   private final List pendingPaths = new ArrayList();

   /**
    * Null until setSession runs, so checkSessionTimeout disconnects nothing before then.
    */
   private portal.publishers.ValueSource2 restoreTimeout;

   static
   {
      appLog = new NameHolder(Messages.LOG_TITLE.format(new String[]{ wmt.common.app.AppInfo.getName() }));
      online = true;
   }

   public static boolean isOnline()
   {
      return online;
   }

   /**
    * If the frame has been idle for longer than the configured restore
    * timeout (in minutes), drop the connection.
    */
   protected final void checkSessionTimeout()
   {
      // With a null frame there is no idle time to measure.
      if (frame == null)
      {
         return;
      }

      long elapsed = frame.getElapsedTime();
      // Holds the limit in milliseconds, so a value of 10 becomes 10 × 60 × 1000 = 600000. A
      // missing publisher, a publisher with no value yet, or a value below 1 gives Long.MAX_VALUE,
      // which no elapsed time exceeds, so the check does nothing.
      long minutes =
            ((restoreTimeout != null)
                  && restoreTimeout.hasValue()
                  && (((IntHolder)restoreTimeout.getValue()).
                        longValue() >= 1))
            ? ((IntHolder)restoreTimeout.getValue()).longValue() * 60 * 1000
            : Long.MAX_VALUE;
      // Disconnects only when a session is connected and the application controller is not busy.
      if ((elapsed > minutes)
            && wmt.common.framework.ConnectionManager.getInstance().
               isConnectedSession()
            && !AppController.getInstance().isBusy())
      {
         HostConnection.markAccessDenied();
         wmt.common.framework.ConnectionManager.getInstance().disconnectAll();
      }
   }

   /**
    * Registers this object as the static instance and the restart listener (a restart is asked
    * for when the terminal's object definitions change), then starts the 30-second idle check.
    */
   public GuiManager(MainFrame frame)
   {
      this.frame = frame;
      instance = this;

      navHistory = new NavigationHistory();
      navHistory.configure(NavigationDefaults.get());
      logWindow = new LogWindow(this.frame, "Warning");

      // Restart requests reach onEvent, and object definition changes get a listener of their own.
      wmt.common.framework.RestartNotifier.getInstance().
         setListener(this);
      wmt.common.framework.ObjectDefinitionManager.getInstance().
         setListener(new wmt.common.framework.DefinitionRestartListener());

      // Window closing goes to WindowCloseHandler. The timer is started last, after every field is
      // set.
      this.frame.addWindowListener(new WindowCloseHandler(this));
      sessionTimer.start();
   }

   public final void setOnline(boolean online)
   {
      GuiManager.online = online;
      if (navigationTree != null)
      {
         // The tree is enabled to match the flag, and then the history's enabled state is worked
         // out again.
         navigationTree.setActive(online);
      }
      refreshWindowState();
   }

   final void refreshWindowState()
   {
      // Navigation is enabled only while the application is online and the navigation tree is not
      // shown. Before the tree exists, only the online flag counts.
      boolean hidden =
         (navigationTree == null)
            ? false
            : navigationTree.isShown();
      navHistory.setEnabled(online && !hidden);
   }

   public final void setScreenRegistry(ScreenRegistry screenRegistry)
   {
      // Null is rejected here because showScreen and the help commands look up screens without
      // checking the registry first.
      ContextValidator.requireNonNull(screenRegistry);
      this.screenRegistry = screenRegistry;
   }

   public final void setSession(TaskHandle session)
   {
      ContextValidator.requireNonNull(session);
      this.session = session;
      this.session.addListener(new ResultListener(this));

      Scope scope = new Scope(this.session.getContext());
      // The switch time is converted to a date and time. Both publishers must exist before the
      // bindings below use them.
      lastSwitchTimePublisher = new portal.publishers.ConvertedValue(scope.
         queryRaw(MibDefinitions.configLastSwitchTime), new SettingsPanel12.DateAndTime());
      loginStatePublisher =
         portal.publishers.PublisherUtil.wrapCached(
            scope.queryList(new ObjectDef[]{ MibDefinitions.loginState }),
            MibDefinitions.loginState);

      GuiManager manager = this;
      // ServerSelectionUpdater runs on changes to the switch time or to exitPublisher, and is
      // bound to the root pane.
      this.switchTimeBinding.bindAll(
            new portal.publishers.Observable[]
            {
               manager.lastSwitchTimePublisher
               , manager.exitPublisher
            }
         , manager.frame.getRootPane()
         , new ServerSelectionUpdater(manager));

      manager = this;
      // In login mode the content pane stays hidden, and LoginCompletionCallback follows the login
      // state.
      if (wmt.common.app.AppMode.getInstance().isLoginRequired())
      {
         manager.frame.getContentPane().setVisible(false);
         manager.loginBinding.bindAll(
               new portal.publishers.Observable[] { manager.loginStatePublisher }
            , manager.frame.getRootPane()
            , new LoginCompletionCallback(manager));
      }

      this.session.getWarnings().onUpdate(logWindow);

      // The tree is created with the current online flag.
      navigationTree = new WindowController2(
            scope
            , frame
            , online);
      // The value is read from the global scope. checkSessionTimeout reads it, and ResetAction is
      // bound to it.
      restoreTimeout = scope.getGlobalScope().queryRaw(MibDefinitions.linkRestoreTimer);
      restoreTimeoutBinding.bind(restoreTimeout, frame, new ResetAction(this));
      // RefreshAction2 follows the tree's visibility and is bound to the content pane.
      navigationBinding.bind(
         navigationTree.getVisibility()
         , (JComponent)frame.getContentPane()
         , new RefreshAction2(this));
   }

   public final void showStartupScreens()
   {
      ScreenIdentifier contentScreen;
      // The first mode that matches decides the screen. Diagnostic, monitor and read-only modes
      // open DiagTerminalSummary, and so does any mode not listed.
      if ((wmt.common.app.AppMode.getInstance().isDiagnosticMode()
            || wmt.common.app.AppMode.getInstance().isMonitorMode()
            || wmt.common.app.AppMode.getInstance().isReadOnlyMode()))
      {
         contentScreen = new ScreenIdentifier("DiagTerminalSummary");
      }
      else
      if (wmt.common.app.AppMode.getInstance().isSecureManagementMode())
      {
         contentScreen = new ScreenIdentifier("ConfSecureManagement");
      }
      else
      if (wmt.common.app.AppMode.getInstance().isUserManagementMode())
      {
         contentScreen = new ScreenIdentifier("ConfUserManagement");
      }
      else
      if (wmt.common.app.AppMode.getInstance().isSoftwareManagementMode())
      {
         contentScreen = new ScreenIdentifier("ConfSoftwareManagement");
      }
      else
      {
         contentScreen = new ScreenIdentifier("DiagTerminalSummary");
      }

      SubscriptionManager subscriptions = new SubscriptionManager(navHistory, logWindow);

      // The environment bar must be registered. It is subscribed before the content screen.
      HelpProvider environmentBar = screenRegistry.find(new ScreenIdentifier("SpecEnvironmentBar"));
      assert ((environmentBar != null));
      frame.setEnvironmentBar(environmentBar.getComponent());
      subscriptions.add(environmentBar);

      HelpProvider contentProvider = screenRegistry.find(contentScreen);
      // If the screen for the mode is not registered, ConfEditInformation is used instead.
      if (contentProvider == null)
      {
         contentScreen = new ScreenIdentifier("ConfEditInformation");
         contentProvider = screenRegistry.find(contentScreen);
      }
      assert ((contentProvider != null));
      navHistory.visit(contentScreen, false);
      contentProvider.show(frame, contentScreen);

      subscriptions.add(contentProvider);

      // Listeners hear about the history change before the subscriptions start. The group becomes
      // current only after it has started.
      navHistory.fireChanged();
      subscriptions.start();

      currentGroup = subscriptions;
   }

   private boolean showScreen(ScreenIdentifier screen, boolean isForward)
   {
      assert ((screen != null));
      // Log memory usage and the requested screen
      System.out.println(
         Messages.MEMORY_LABEL.format(new String[0])
         + " "
         + (Runtime.getRuntime().totalMemory() / 1000000)
         + "/"
         + (Runtime.getRuntime().maxMemory() / 1000000)
         + LocalizedText.MEMORY_UNIT.format(new String[0])
         + " "
         + screen);

      // Reset the tooltip manager
      ToolTipManager.sharedInstance().setEnabled(false);
      // Turning tooltips off and on again hides any tooltip left over from the previous screen.
      ToolTipManager.sharedInstance().setEnabled(true);

      // Paths from the previous screen are dropped even when the new screen carries none.
      pendingPaths.clear();

      if (screen != null)
      {
         Object o;
         // A ScreenPathEntry brings its path and wraps the real screen data. The data is unwrapped
         // before the checks below.
         if ((o = screen.getData()) instanceof ScreenPathEntry)
         {
            pendingPaths.addAll(((ScreenPathEntry)o).getPath());
            o = ((ScreenPathEntry)o).getScreen();
         }
         if (o == null)
         {
            // A screen with no data is rebuilt under the same name with the last context.
            screen = new ScreenIdentifier(screen.getName(), lastScreen);
         }
         else
         if (o instanceof ContextSource)
         {
            lastScreen = (ContextSource)o;
         }
      }

      HelpProvider contentProvider = screenRegistry.find(screen);
      if (contentProvider == null)
      {
         // With assertions off, a missing screen just returns false, and the current group keeps
         // running.
         assert false : "Screen not found!";

         return false;
      }

      SubscriptionManager subscriptions = new SubscriptionManager(navHistory, logWindow);
      // These three kinds are shown at once. Only the first two are added to the subscriptions in
      // this branch.
      if ((contentProvider instanceof StatefulController)
            || (contentProvider instanceof CompositeEditor)
            || (contentProvider instanceof LabelHelpProvider))
      {
         deactivateCurrentScreen();

         // A dialog (Backup, Restore) is shown over the current screen, which stays current for
         // Refresh, Back and context help (its file chooser has help of its own).
         if (!(contentProvider instanceof DialogView))
         navHistory.visit(screen, isForward);
         // The screen is shown in every case here, because the check above skips only the history
         // visit.
         contentProvider.show(frame, screen);
         // Stops the previous screen's subscription group.
         refreshCurrentGroup();

         if ((contentProvider instanceof StatefulController)
               || (contentProvider instanceof CompositeEditor))
         {
            subscriptions.add(contentProvider);
         }
      }
      else
      if (contentProvider instanceof LazyScreen)
      {
         // The load handler is installed once and kept for later visits to the same screen.
         if (!((LazyScreen)contentProvider).hasLoadHandler())
         {
            ((LazyScreen)contentProvider).setLoadHandler(new ScreenLoadHandler(this));
         }

         contentProvider.refresh();

         // Loading runs later on the event thread, after this method has set up and started the
         // new group.
         SwingUtilities.invokeLater(new DeferredLoader(this, contentProvider, screen));

         refreshCurrentGroup();
         subscriptions.add(contentProvider);
      }
      else
      {
         assert false : ("Unknown screen type: "
               + screen
               + " "
               + contentProvider);
         // An unknown kind returns before activation, so the previous group is left running.
         return false;
      }

      activateScreens();

      // The problems event browser is always left out of both activation and subscription, and a
      // dialog (whose activation opens its file chooser) runs only while it is the one shown.
      for (Iterator it = screenRegistry.getAll().iterator(); it.hasNext(); )
      {
         HelpProvider provider =
            (HelpProvider)it.next();
         if (isNotProblemsBrowser(provider) && !(provider instanceof DialogView))
         {
            subscriptions.add(provider);
         }
      }

      navHistory.fireChanged();
      subscriptions.start();

      currentGroup = subscriptions;

      return true;
   }

   /**
    * Refreshes every registered screen except the problems browser.
    */
   private void activateScreens()
   {
      // Activate screens
      for (Iterator it = screenRegistry.getAll().iterator(); it.hasNext(); )
      {
         HelpProvider provider =
            (HelpProvider)it.next();
         if (isNotProblemsBrowser(provider))
         {
            provider.refresh();
         }
      }
   }

   /**
    * Refreshes the screen the history holds as current, if the registry knows it.
    */
   private void deactivateCurrentScreen()
   {
      HelpProvider currentProvider = getCurrentScreen();
      if (currentProvider != null)
      {
         currentProvider.refresh();
      }
   }

   /**
    * @pre GuiManager.this.session != null
    */
   final void refreshAll()
   {
      // Updates are batched until endUpdate. The finally block reaches endUpdate even if a step
      // throws.
      session.beginUpdate();
      try
      {
         deactivateCurrentScreen();
         activateScreens();
         session.reload();
         // The screen is rebuilt from its name alone, so any data carried by the current entry is
         // not passed on.
         ScreenIdentifier screen =
            new ScreenIdentifier(navHistory.getCurrent().getName());
         showScreen(screen, false);
      }
      finally
      {
         session.endUpdate();
      }
   }

   /**
    * Stops the group that is current, if there is one. showScreen replaces the field later.
    */
   private void refreshCurrentGroup()
   {
      if (currentGroup != null)
      {
         currentGroup.stop(true);
      }
   }

   private static boolean isNotProblemsBrowser(HelpProvider contentProvider)
   {
      boolean isNotProblemsBrowser = true;

      // The problems browser is identified by its name.
      if ("DiagProblemsEventBrowser".equals(contentProvider.getName()))
      {
         isNotProblemsBrowser = false;
      }

      return isNotProblemsBrowser;
   }

   /**
    * A message that fits becomes a label. A large message comes back as the scroll pane.
    */
   public static JComponent createMessageComponent(String message)
   {
      Object o;
      return (o = wrapIfLarge(message)) instanceof String
         ? (JComponent)(new JLabel((String)o))
         : (JComponent)o;
   }

   /**
    * Returns the message itself when a label of it fits within two thirds of the screen in both
    * directions. Otherwise it returns a scroll pane 20 pixels larger than the label each way,
    * capped at that limit. On a 1920×1080 screen the limit is 1280×720, so a 400×900 label gets a
    * 420×720 pane.
    */
   public static Object wrapIfLarge(String message)
   {
      JLabel label;
      Dimension labelSize = (label = new JLabel(message)).getPreferredSize();
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension maxSize =
         new Dimension(
            2 * screenSize.width / 3,
            2 * screenSize.height / 3);

      if ((labelSize.height > maxSize.height)
            || (labelSize.width > maxSize.width))
      {
         JScrollPane pane;
         (pane = new JScrollPane(label)).
            setPreferredSize(
               new Dimension(
                  Math.min(labelSize.width + 20, maxSize.width),
                  Math.min(labelSize.height + 20, maxSize.height)));
         return pane;
      }

      return message;
   }

   final HelpProvider getCurrentScreen()
   {
      // Null when the current history entry is not registered.
      return screenRegistry.find(navHistory.getCurrent());
   }

   final void stopConfiguration()
   {
      session.stop();
      navHistory.reset();
      navHistory.select(-1, 0);
   }

   public final void actionPerformed(ActionEvent e)
   {
      // ShowScreenEvent3 shows its screen as a forward step and is checked first. For
      // ShowScreenEvent, the screen is only marked visited, not shown.
      if (e instanceof ShowScreenEvent3)
      {
         showScreen(((ShowScreenEvent3)e).getScreen(), true);

         return;
      }

      if (e instanceof ShowScreenEvent)
      {
         ScreenIdentifier screenId =
               ((ShowScreenEvent)e).getScreen();

         navHistory.markVisited(screenId);

         return;
      }

      // Most commands must match exactly. Export and import match any command that ends in their
      // name, and an unknown command does nothing.
      String command = e.getActionCommand();
      if (command.equals("FileExit"))
      {
         exitApp();

         return;
      }
      else
      if (command.equals("FileRefreshAll"))
      {
         refreshAll();

         return;
      }
      else
      if (command.equals("FileCommitAll"))
      {
         // Focus moves to the frame and the current screen stops editing first, so any edit still
         // open is ended before pending changes are checked.
         frame.requestFocusInWindow();

         HelpProvider helpProvider = getCurrentScreen();
         if (helpProvider != null)
         {
            helpProvider.stopEditing();
         }
         // With no pending changes, nothing is committed and exitPublisher is left unchanged.
         if (session.hasPendingChanges())
         {
            final ClosePanelListener listener =
               new ClosePanelListener(this, frame);
            navHistory.fireChanged();
            // exitPublisher becomes true before the commit starts. ProgressTracker receives it
            // along with the history and the close listener.
            exitPublisher.setValue(CalendarFormatter.toBoolean(true));
            session.commit(
               new ProgressTracker(
                  navHistory,
                  listener,
                  exitPublisher));
         }

         return;
      }
      else
      if (command.equals("ConfStop"))
      {
         stopConfiguration();

         return;
      }
      else
      if (command.endsWith("FileExportCustomSettings"))
      {
         System.out.println("GuiManager::actionPerformed export");
         File file;
         if ((file = FileChooserUtil.chooseSaveFile(wmt.common.gui.views.FileCategories.CUSTOM_SETTINGS, Messages.SETTINGS_FILE_DESCRIPTION.format(new String[0])))
            != null)
         {
            CustomSettings.exportTo(file);
         }

         return;
      }
      else
      if (command.endsWith("FileImportCustomSettings"))
      {
         File file;
         if ((file = FileChooserUtil.chooseOpenFile(wmt.common.gui.views.FileCategories.CUSTOM_SETTINGS, Messages.SETTINGS_FILE_DESCRIPTION.format(new String[0])))
            != null)
         {
            CustomSettings.importFrom(file);
         }

         return;
      }
      else
      if (command.equals("FileBackPage"))
      {
         // The history steps back first, and then the entry it returns is shown with isForward
         // false.
         ScreenIdentifier screenId = navHistory.back();
         showScreen(screenId, false);

         return;
      }
      else
      if (command.equals("FileForwardPage"))
      {
         ScreenIdentifier screenId= navHistory.forward();
         showScreen(screenId, false);

         return;
      }
      else
      if (command.equals("HelpEclipseManual"))
      {
         showHelp(HelpTopic.ECLIPSE);

         return;
      }
      else
      if (command.equals("HelpContents"))
      {
         showHelp(HelpTopic.DEFAULT);

         return;
      }
      else
      if (command.equals("HelpPortalManual"))
      {
         showHelp(HelpTopic.PORTAL);

         return;
      }
      else
      if (command.equals("HelpContextSensitive"))
      {
         // Help follows the focused screen, which may differ from the current one.
         HelpProvider currentProvider = screenRegistry.find(navHistory.getFocused());
         HelpTopic helpKey = currentProvider.getHelpTopic();
         showHelp(helpKey);

         return;
      }
      else
      if (command.equals("DebugViewLog"))
      {
         LogViewer.show(wmt.common.framework.ConnectionManager.getInstance().getLog().getLogFile());

         return;
      }
      else
      if (command.equals("ReloadScreen"))
      {
         // Unlike refreshAll, this keeps the entry's data and does not reload the session.
         showScreen(navHistory.getCurrent(), false);

         return;
      }
   }

   private void showHelp(HelpTopic helpTopic)
   {
      HelpSubsystem helpSystem =
         wmt.common.app.AppServices.getHelpSubsystem(new Scope(session.getContext()));
      // If the help set is missing, a warning is shown instead of a topic.
      if (helpSystem.doesHelpSetExist())
      {
         helpSystem.showManualTopic(helpTopic.toString());
      }
      else
      {
         helpSystem.showWarningMessage();
      }
   }

   public final void onEvent(wmt.common.framework.RestartRequest plaq)
   {
      RestartDialog restart =
         new RestartDialog(frame, Messages.RESTART_MESSAGE_START.format(new String[0]) + " " + wmt.common.app.AppInfo.getName() + LocalizedText.RESTART_MESSAGE_MIDDLE.format(new String[0]) + " " + wmt.common.app.AppInfo.getName() + Messages.RESTART_MESSAGE_VERSION.format(new String[0]) + " " + wmt.common.app.AppInfo.getVersion() + LocalizedText.RESTART_MESSAGE_END.format(new String[0]) + " ");

      // The dialog is modal, so show blocks until a choice is made. Dispose is reached only when
      // neither exit branch runs.
      assert (restart.isModal());
      restart.show();

      // Restart hands the request's message over and exits, and Close exits at once. Otherwise the
      // notifier gets setLoaded(true) and the application keeps running.
      if (restart.isRestartChosen())
      {
         // Hand the restart request over, then exit
         wmt.common.app.Restarter.requestRestart(
            plaq.getMessage());
         System.exit(0);
      }
      else
      if (restart.isCloseChosen())
      {
         System.exit(0);
      }
      else
      {
         wmt.common.framework.RestartNotifier.getInstance().
            setLoaded(true);
      }

      restart.dispose();
   }

   final void exitApp()
   {
      // Exits only when confirmExit returns true.
      if (ErrorReportRegistry.confirmExit(frame))
      {
         System.exit(0);
      }
   }

   public final void showScreenById(ScreenIdentifier screenId)
   {
      // The screen is added to the history and its provider is handed to the frame, without going
      // through showScreen.
      navHistory.add(screenId);
      HelpProvider helpProvider = screenRegistry.find(screenId);
      frame.onEvent(helpProvider);
   }

   public static void restartApp()
   {
      wmt.common.app.Restarter.requestRestart(
         wmt.common.framework.ConnectionManager.getInstance().getRestartArguments());

      System.exit(0);
   }

   public final WindowController2 getNavigationTree()
   {
      return navigationTree;
   }

   public static portal.publishers.ValueSource2 getCurrentPublisher()
   {
      // Needs a constructed manager on which setSession has run, because the tree is created
      // there.
      return GuiManager.instance.navigationTree.getSelection();
   }

   /**
    * Returns the path entries collected for the last screen shown and clears
    * them.
    *
    * @return A List of zero or more path entries. Never <code>null</code>.
    */
   public static List drainPendingPaths()
   {
      // Before any manager exists, there are no paths to hand out.
      if (GuiManager.instance == null)
      {
         return new ArrayList();
      }

      // Hand out the paths only once
      List paths = new ArrayList(GuiManager.instance.pendingPaths);
      GuiManager.instance.pendingPaths.clear();

      return paths;
   }

   /**
    * Marks the manager as shutting down.
    */
   public static void markShuttingDown()
   {
      // Does nothing before a manager is constructed.
      if (instance != null)
      {
         instance.shuttingDown = true;
      }
   }

   /**
    * Asks for confirmation with a "don't ask again" check box, unless the
    * prompt has been suppressed.
    */
   static boolean confirmUnlessSuppressed(String message, JFrame parent)
   {
      // A suppressed prompt returns false, the same result as Cancel.
      if (wmt.common.app.UserPreferences.isPromptSuppressed())
      {
         return false;
      }

      JCheckBox box = new JCheckBox(Messages.DONT_ASK_AGAIN.format(new String[0]));
      // Only the first button, at index 0, confirms. Closing the dialog gives -1, which counts as
      // no.
      boolean confirmed =
         JOptionPane.showOptionDialog(
            parent,
            new Object[]{ message, box },
            Messages.CONFIRM_TITLE.format(new String[0]),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE,
            null,
            new Object[]
            {
               LocalizedText.CONFIRM_BUTTON.format(new String[0])
               , Messages.CANCEL_BUTTON.format(new String[0])
            },
            null) == 0;
      // The check box is saved whatever the answer. Ticking it and pressing Cancel therefore also
      // suppresses later prompts, which then all return false.
      wmt.common.app.UserPreferences.setPromptSuppressed(box.isSelected());

      return confirmed;
   }

   static void handleSessionEvent(GuiManager manager, wmt.common.framework.SessionEvent event)
   {
      // With pending changes, the application log is registered unless quiet mode is on. With
      // none, it is unregistered, and the history's commit state is updated in both cases.
      if (event.getType() == wmt.common.framework.SessionEventType.PENDING_CHANGES)
      {
         if (manager.session.hasPendingChanges())
         {
            if (!wmt.common.app.AppMode.getInstance().isQuietMode())
            {
               ErrorReportRegistry.register(appLog);
            }
         }
         else
         {
            ErrorReportRegistry.unregister(appLog);
         }
         manager.navHistory.setCommitState(manager.session.hasPendingChanges(), manager.session.canCommit());

         return;
      }

      // A lock change is passed to the history and to the screen shown. Other event types are
      // ignored.
      if (event.getType() == wmt.common.framework.SessionEventType.LOCK_CHANGED)
      {
         boolean locked = manager.session.isLocked();
         manager.navHistory.setLocked(locked);

         HelpProvider currentProvider = manager.getCurrentScreen();
         if (currentProvider != null)
         {
            currentProvider.setLocked(locked);
         }
      }
   }

   /**
    * Takes the terminal's last switch time into the store; true when the store held another time,
    * so the screens shown were built from an older configuration. The first time taken is no
    * change, as in ServerSelectionUpdater.
    */
   static boolean updateSwitchTime(GuiManager manager, ScreenCache store)
   {
      // Without a publisher or a value, the store is left untouched.
      if ((manager.lastSwitchTimePublisher == null) || !manager.lastSwitchTimePublisher.hasValue())
      {
         return false;
      }
      Object time = manager.lastSwitchTimePublisher.getValue();
      Object held = store.get();
      // The new time is stored before the comparison. Held null with time A gives false. Held A
      // with time B stores B and gives true, and held B with time B gives false.
      store.set(time);
      return (held != null) && !held.equals(time);
   }

   /**
    * What a new navigation history is set up with: the action dispatcher it reports the enabled
    * state of the navigation and commit actions to.
    */
   static final class NavigationDefaults
   {
      static ChangeListener3 get()
      {
         return ActionDispatcher2.getInstance();
      }
   }
}
