/*
 * Builds one shared table of Swing actions for the File, Edit, Configuration, Diagnostics and Help
 * commands. Each entry is keyed by a string ID and wired to a single ActionEventMulticaster. The
 * constructor creates and registers every action up front, setting labels, mnemonics,
 * accelerators, icons, access flags and initial enabled state. Later, fireAction dispatches a
 * command through the multicaster when the current user's access level allows it. onChange enables
 * or disables actions, or restyles the commit action, as GUI state events arrive. Listeners added
 * with addListener receive every event fired through the group.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

import wmt.common.app.AppInfo;
import wmt.common.app.UserInfo;
import wmt.common.gui.utilities.Icons;

public final class ActionDispatcher2 implements ActionProvider, ChangeListener3 {
  /**
   * This is created on the first getInstance call and kept for the life of the class, so every
   * caller shares one action table and one multicaster.
   */
  private static ActionDispatcher2 instance = null;

  /**
   * The instance is created lazily, so the whole constructor, including every icon and text
   * lookup, runs on the first call rather than at class load.
   */
  public static ActionDispatcher2 getInstance() {
    if( instance == null ) {
      instance = new ActionDispatcher2();
    }

    return instance;
  }

  /**
   * Maps an action ID string to its Action. A put with an existing ID replaces the earlier entry,
   * so the last registration for an ID wins.
   */
  private final HashMap actionMap = new HashMap();
  /**
   * Every BaseAction and ShowScreenEvent2 is built with this one multicaster. fireAction sends
   * through it, and addListener subscribes to it.
   */
  private final ActionEventMulticaster actionGroup = new ActionEventMulticaster();

  /**
   * These three commit icons are loaded once here and swapped onto FileCommitAll by onChange when
   * a COMMIT_STATE event arrives.
   */
  private final Icon offIcon;
  private final Icon onIcon;
  private final Icon neutralIcon;

  /**
   * Every getMenuItem call below follows the registration of its key. If the order were swapped,
   * the lookup would return null and the chained setter would throw NullPointerException.
   */
  private ActionDispatcher2() {
    offIcon = Icons.commitOff.getIcon( (Object)this, false );
    onIcon = Icons.commitOn.getIcon( (Object)this, false );
    neutralIcon = Icons.commitNeutral.getIcon( (Object)this, false );

    // Refresh starts disabled and is enabled only by a REFRESH state event in onChange. Its
    // accelerator is F5 with no modifier.
    BaseAction fileRefreshAction = new BaseAction(
                                                  this.actionGroup,
                                                  "FileRefreshAll",
                                                  LocalizedText.refresh.join(),
                                                  LocalizedText.refresh.join(),
                                                  LocalizedText.refreshFromTerminal.join(),
                                                  KeyEvent.VK_R,
                                                  UserInfo.GENERAL
                                                  );
    fileRefreshAction.setEnabled( false );
    fileRefreshAction.setAccelerator( KeyEvent.VK_F5, 0 );
    fileRefreshAction.setSmallIcon( Icons.refresh.getIcon( (Object)this, false ) );
    this.register( fileRefreshAction );

    // Commit starts disabled, showing the off icon and not throbbing. A COMMIT event enables it,
    // and COMMIT_STATE events later change its icon, throb style and description.
    BaseAction fileCommitAction = new BaseAction(
                                                 this.actionGroup,
                                                 "FileCommitAll",
                                                 LocalizedText.sendPadded.join(),
                                                 LocalizedText.sendPadded.join(),
                                                 LocalizedText.sendToTheTerminal.join(),
                                                 KeyEvent.VK_S,
                                                 UserInfo.COMMIT
                                                 );
    fileCommitAction.setEnabled( false );
    fileCommitAction.setAccelerator( KeyEvent.VK_F7, 0 );
    fileCommitAction.setSmallIcon( offIcon );
    fileCommitAction.setThrobbing( false, ThrobberButton.HIGHLIGHT );
    this.register( fileCommitAction );

    // Back and forward page actions start disabled. They are toggled by BACK_PAGE and FORWARD_PAGE
    // events and bound to Alt+Left and Alt+Right.
    BaseAction fileBackPageAction = new BaseAction(
                                                   actionGroup,
                                                   "FileBackPage",
                                                   Messages.backPage.join(),
                                                   Messages.backPageDescription.join(),
                                                   null,
                                                   KeyEvent.VK_B,
                                                   UserInfo.GENERAL
                                                   );
    fileBackPageAction.setEnabled( false );
    fileBackPageAction.setAccelerator( KeyEvent.VK_LEFT, KeyEvent.ALT_MASK );
    fileBackPageAction.setSmallIcon( Icons.back.getIcon( (Object)this, false ) );
    this.register( fileBackPageAction );

    BaseAction fileForwardPageAction = new BaseAction(
                                                      actionGroup,
                                                      "FileForwardPage",
                                                      Messages.forwardPage.join(),
                                                      Messages.forwardPageDescription.join(),
                                                      null,
                                                      KeyEvent.VK_F,
                                                      UserInfo.GENERAL
                                                      );
    fileForwardPageAction.setEnabled( false );
    fileForwardPageAction.setAccelerator( KeyEvent.VK_RIGHT, KeyEvent.ALT_MASK );
    fileForwardPageAction.setSmallIcon( Icons.forward.getIcon( (Object)this, false ) );
    this.register( fileForwardPageAction );

    // Backup is a screen action whose screen identifier and map key are both "FileBackup". Its
    // enabled state is not set here, so it keeps whatever ShowScreenEvent2 starts with.
    ShowScreenEvent2 fileBackupAction = new ShowScreenEvent2(
                                                            actionGroup,
                                                            new ScreenIdentifier( "FileBackup" ),
                                                            Messages.backup.join(),
                                                            Messages.backup.join(),
                                                            null,
                                                            KeyEvent.VK_C,
                                                            UserInfo.BACKUP
                                                            );
    fileBackupAction.setAccelerator( KeyEvent.VK_C, KeyEvent.ALT_MASK | KeyEvent.SHIFT_MASK );
    this.putAction( "FileBackup", fileBackupAction );

    // Restore starts disabled and is enabled or disabled together with FileCommitAll whenever a
    // COMMIT event arrives.
    ShowScreenEvent2 fileRestoreAction = new ShowScreenEvent2(
                                                             actionGroup,
                                                             new ScreenIdentifier( "FileRestore" ),
                                                             LocalizedText.restore.join(),
                                                             LocalizedText.restore.join(),
                                                             null,
                                                             KeyEvent.VK_T,
                                                             UserInfo.BACKUP
                                                             );
    fileRestoreAction.setEnabled( false );
    fileRestoreAction.setAccelerator( KeyEvent.VK_T, KeyEvent.ALT_MASK | KeyEvent.SHIFT_MASK );
    this.putAction( "FileRestore", fileRestoreAction );

    // Export and import of custom settings are explicitly enabled and have no accelerator. They
    // are stored under keys equal to their command strings.
    BaseAction fileExportCustomSettingsAction = new BaseAction(
                                                               actionGroup,
                                                               "FileExportCustomSettings",
                                                               Messages.exportCustomSettings.join(),
                                                               Messages.exportCustomSettings.join(),
                                                               null,
                                                               KeyEvent.VK_E,
                                                               UserInfo.GENERAL
                                                               );
    fileExportCustomSettingsAction.setEnabled( true );
    this.putAction( "FileExportCustomSettings", fileExportCustomSettingsAction );

    BaseAction fileImportCustomSettingsAction = new BaseAction(
                                                               actionGroup,
                                                               "FileImportCustomSettings",
                                                               Messages.importCustomSettings.join(),
                                                               Messages.importCustomSettings.join(),
                                                               null,
                                                               KeyEvent.VK_I,
                                                               UserInfo.GENERAL
                                                               );
    fileImportCustomSettingsAction.setEnabled( true );
    this.putAction( "FileImportCustomSettings", fileImportCustomSettingsAction );

    // Only one of these two actions is registered, and both use the ID "FileExit". The embedded
    // check chooses only the label text.
    if( UserInfo.getInstance().isEmbedded() ) {
      this.register(
                    new BaseAction(
                                   this.actionGroup,
                                   "FileExit",
                                   Messages.exitEmbedded.join(),
                                   "",
                                   null,
                                   KeyEvent.VK_X,
                                   UserInfo.GENERAL
                                   )
                    );
    } else {
      this.register(
                    new BaseAction(
                                   this.actionGroup,
                                   "FileExit",
                                   Messages.exit.join(),
                                   "",
                                   null,
                                   KeyEvent.VK_X,
                                   UserInfo.GENERAL
                                   )
                    );
    }

    // Internationalized.
    DefaultEditorKit.CutAction cutAction = new DefaultEditorKit.CutAction();
    // This uses the library's text-component cut action, configured directly through Swing
    // properties. It binds Ctrl+X with mnemonic T.
    this.addSimpleActionConfigure(
                                  cutAction,
                                  "EditCut",
                                  Messages.cut.join(),
                                  "",
                                  null,
                                  KeyEvent.VK_T,
                                  Icons.cut.getIcon( (Object)this, false ),
                                  KeyEvent.VK_X,
                                  KeyEvent.CTRL_MASK
                                  );

    // Internationalized.
    DefaultEditorKit.CopyAction copyAction = new DefaultEditorKit.CopyAction();
    // Copy binds Ctrl+C with mnemonic C and uses the same direct Swing property configuration as
    // cut.
    this.addSimpleActionConfigure(
                                  copyAction,
                                  "EditCopy",
                                  Messages.copy.join(),
                                  "",
                                  null,
                                  KeyEvent.VK_C,
                                  Icons.copy.getIcon( (Object)this, false ),
                                  KeyEvent.VK_C,
                                  KeyEvent.CTRL_MASK
                                  );

    // Internationalized.
    DefaultEditorKit.PasteAction pasteAction = new DefaultEditorKit.PasteAction();
    // Paste binds Ctrl+V with mnemonic P. Like cut and copy, it is not a BaseAction, so it must be
    // fetched with getAction rather than getMenuItem.
    this.addSimpleActionConfigure(
                                  pasteAction,
                                  "EditPaste",
                                  LocalizedText.paste.join(),
                                  "",
                                  null,
                                  KeyEvent.VK_P,
                                  Icons.paste.getIcon( (Object)this, false ),
                                  KeyEvent.VK_V,
                                  KeyEvent.CTRL_MASK
                                  );

    // addSimpleAction builds a ShowScreenEvent2 whose screen identifier and map key are the same
    // string. The icon is set afterwards through the map lookup.
    this.addSimpleAction( "EditPreferences", LocalizedText.preferences.join(), "", null, KeyEvent.VK_F, UserInfo.GENERAL );
    this.getMenuItem( "EditPreferences" ).setSmallIcon( Icons.preferences.getIcon( (Object)this, false ) );

    // Licensing gets only a mnemonic, with no accelerator or icon.
    this.addSimpleAction( "InstLicensing", Messages.licensing.join(), "", null, KeyEvent.VK_L, UserInfo.GENERAL );

    // The as-built report uses Alt+Ctrl+R, the same modifier pair as the configuration screens
    // below.
    this.addSimpleAction( "AsBuiltReport", LocalizedText.asBuiltReport.join(), "", null, KeyEvent.VK_R, UserInfo.GENERAL );
    this.getMenuItem( "AsBuiltReport" ).setAccelerator( KeyEvent.VK_R, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    // Configuration screens carry the CONFIGURE flag and each take Alt+Ctrl plus their mnemonic
    // letter as the accelerator.
    this.addSimpleAction(
                         "ConfEditInformation",
                         Messages.editInformation.join(),
                         "",
                         null,
                         KeyEvent.VK_I,
                         UserInfo.CONFIGURE
                         );
    this.getMenuItem( "ConfEditInformation" )
        .setAccelerator( KeyEvent.VK_I, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "ConfEditPlugins",
                         LocalizedText.plugins.join(),
                         "",
                         null,
                         KeyEvent.VK_U,
                         UserInfo.CONFIGURE
                         );
    this.getMenuItem( "ConfEditPlugins" )
        .setAccelerator( KeyEvent.VK_U, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    // This shares its label, mnemonic U and Alt+Ctrl+U accelerator with ConfEditPlugins. It
    // differs only in passing the SECURITY flag instead of CONFIGURE.
    this.addSimpleAction( "ConfEditCryptoPlugins", LocalizedText.plugins.join(), "", null, KeyEvent.VK_U, UserInfo.SECURITY );
    this.getMenuItem( "ConfEditCryptoPlugins" )
        .setAccelerator( KeyEvent.VK_U, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "ConfEditCircuits",
                         Messages.circuits.join(),
                         "",
                         null,
                         KeyEvent.VK_C,
                         UserInfo.CONFIGURE
                         );
    this.getMenuItem( "ConfEditCircuits" )
        .setAccelerator( KeyEvent.VK_C, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "ConfEditNetworking",
                         LocalizedText.networking.join(),
                         "",
                         null,
                         KeyEvent.VK_N,
                         UserInfo.CONFIGURE
                         );
    this.getMenuItem( "ConfEditNetworking" )
        .setAccelerator( KeyEvent.VK_N, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "ConfEditProtection",
                         LocalizedText.protection.join(),
                         "",
                         null,
                         KeyEvent.VK_P,
                         UserInfo.CONFIGURE
                         );
    this.getMenuItem( "ConfEditProtection" )
        .setAccelerator( KeyEvent.VK_P, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    // This shares its label, mnemonic P and Alt+Ctrl+P accelerator with ConfEditProtection. Only
    // the key and screen identifier differ.
    this.addSimpleAction(
                         "ConfEditUnitProtection",
                         LocalizedText.protection.join(),
                         "",
                         null,
                         KeyEvent.VK_P,
                         UserInfo.CONFIGURE
                         );
    this.getMenuItem( "ConfEditUnitProtection" )
        .setAccelerator( KeyEvent.VK_P, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "ConfEditTime",
                         LocalizedText.time.join(),
                         "",
                         null,
                         KeyEvent.VK_T,
                         UserInfo.CONFIGURE
                         );
    this.getMenuItem( "ConfEditTime" )
        .setAccelerator( KeyEvent.VK_T, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "ConfAlarmActions",
                         Messages.alarmActions.join(),
                         "",
                         null,
                         KeyEvent.VK_A,
                         UserInfo.CONFIGURE
                         );
    this.getMenuItem( "ConfAlarmActions" )
        .setAccelerator( KeyEvent.VK_A, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    // Events carries the GENERAL flag and starts disabled. No branch of onChange enables it.
    this.addSimpleAction(
                         "ConfEditEvents",
                         Messages.events.join(),
                         "",
                         null,
                         KeyEvent.VK_V,
                         UserInfo.GENERAL
                         );
    this.getMenuItem( "ConfEditEvents" )
        .setAccelerator( KeyEvent.VK_V, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );
    this.getMenuItem( "ConfEditEvents" ).setEnabled( false );

    // Stop is registered with a null short name. It starts disabled, shows the stop icon, binds
    // F9, and is enabled only by a STOP state event.
    this.register( new BaseAction( this.actionGroup, "ConfStop", LocalizedText.stop.join(), null, null, KeyEvent.VK_T, UserInfo.GENERAL ) );
    this.getMenuItem( "ConfStop" ).setEnabled( false );
    this.getMenuItem( "ConfStop" ).setSmallIcon( Icons.stop.getIcon( (Object)this, false ) );
    this.getMenuItem( "ConfStop" ).setEnabled( false );
    this.getMenuItem( "ConfStop" ).setAccelerator( KeyEvent.VK_F9, 0 );

    // Open script and save script both start disabled. No branch of onChange changes their state.
    this.register(
                  new BaseAction(
                                 actionGroup,
                                 "ConfOpenScript",
                                 LocalizedText.openScript.join(),
                                 "",
                                 null,
                                 KeyEvent.VK_L,
                                 UserInfo.GENERAL
                                 )
                  );
    this.getMenuItem( "ConfOpenScript" ).setEnabled( false );

    this.register(
                  new BaseAction(
                                 actionGroup,
                                 "ConfSaveScript",
                                 LocalizedText.saveScript.join(),
                                 "",
                                 null,
                                 KeyEvent.VK_S,
                                 UserInfo.GENERAL
                                 )
                  );
    this.getMenuItem( "ConfSaveScript" ).setEnabled( false );

    // Secure management carries the SECURITY flag and uses Alt+Ctrl+S.
    this.addSimpleAction(
                         "ConfSecureManagement",
                         LocalizedText.secureManagement.join(),
                         "",
                         null,
                         KeyEvent.VK_S,
                         UserInfo.SECURITY
                         );
    this.getMenuItem( "ConfSecureManagement" )
        .setAccelerator( KeyEvent.VK_S, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    // The mnemonic is S, but the accelerator is Shift+Ctrl+U.
    this.addSimpleAction(
                         "DiagSecurity",
                         LocalizedText.security.join(),
                         "",
                         null,
                         KeyEvent.VK_S,
                         UserInfo.SECURITY
                         );
    this.getMenuItem( "DiagSecurity" )
        .setAccelerator( KeyEvent.VK_U, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    // User management carries the GENERAL flag rather than CONFIGURE, although it uses the same
    // Alt+Ctrl accelerator pattern.
    this.addSimpleAction(
                         "ConfUserManagement",
                         LocalizedText.userManagement.join(),
                         "",
                         null,
                         KeyEvent.VK_G,
                         UserInfo.GENERAL
                         );
    this.getMenuItem( "ConfUserManagement" )
        .setAccelerator( KeyEvent.VK_G, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    // RADIUS management is the only action here that passes the RADIUS flag alone.
    this.addSimpleAction(
                         "ConfRadiusManagement",
                         LocalizedText.radiusManagement.join(),
                         "",
                         null,
                         KeyEvent.VK_W,
                         UserInfo.RADIUS
                         );
    this.getMenuItem( "ConfRadiusManagement" )
        .setAccelerator( KeyEvent.VK_W, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "ConfSoftwareManagement",
                         LocalizedText.softwareManagement.join(),
                         "",
                         null,
                         KeyEvent.VK_O,
                         UserInfo.GENERAL
                         );
    this.getMenuItem( "ConfSoftwareManagement" )
        .setAccelerator( KeyEvent.VK_O, KeyEvent.ALT_MASK | KeyEvent.CTRL_MASK );

    // Diagnostics screens carry the DIAGNOSTICS flag and take Shift+Ctrl plus their mnemonic
    // letter. Terminal summary also passes its label as the short name and gets an icon.
    this.addSimpleAction(
                         "DiagTerminalSummary",
                         LocalizedText.terminalSummary.join(),
                         LocalizedText.terminalSummary.join(),
                         null,
                         KeyEvent.VK_S,
                         UserInfo.DIAGNOSTICS
                         );
    this.getMenuItem( "DiagTerminalSummary" )
        .setAccelerator( KeyEvent.VK_S, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );
    this.getMenuItem( "DiagTerminalSummary" )
        .setSmallIcon( Icons.terminalSummary.getIcon( (Object)this, false ) );

    this.addSimpleAction(
                         "DiagSystemControls",
                         LocalizedText.systemControls.join(),
                         "",
                         null,
                         KeyEvent.VK_C,
                         UserInfo.DIAGNOSTICS
                         );
    this.getMenuItem( "DiagSystemControls" )
        .setAccelerator( KeyEvent.VK_C, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "DiagHistory",
                         Messages.history.join(),
                         "",
                         null,
                         KeyEvent.VK_H,
                         UserInfo.DIAGNOSTICS
                         );
    this.getMenuItem( "DiagHistory" )
        .setAccelerator( KeyEvent.VK_H, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "DiagPerformanceMonitor",
                         Messages.performanceMonitor.join(),
                         "",
                         null,
                         KeyEvent.VK_P,
                         UserInfo.DIAGNOSTICS
                         );
    this.getMenuItem( "DiagPerformanceMonitor" )
        .setAccelerator( KeyEvent.VK_P, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    // Active alarms carries the GENERAL flag and is explicitly enabled.
    this.addSimpleAction(
                         "DiagProblemsActiveAlarms",
                         Messages.activeAlarms.join(),
                         "",
                         null,
                         KeyEvent.VK_A,
                         UserInfo.GENERAL
                         );
    this.getMenuItem( "DiagProblemsActiveAlarms" ).setEnabled( true );
    this.getMenuItem( "DiagProblemsActiveAlarms" )
        .setAccelerator( KeyEvent.VK_A, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    // Three access flags are combined with bitwise OR into one int, so this screen is tied to the
    // RADIUS, SECURITY and DIAGNOSTICS groups together.
    this.addSimpleAction(
                         "DiagProblemsEventBrowser",
                         Messages.eventBrowser.join(),
                         "",
                         null,
                         KeyEvent.VK_E,
                         UserInfo.RADIUS | UserInfo.SECURITY | UserInfo.DIAGNOSTICS
                         );
    this.getMenuItem( "DiagProblemsEventBrowser" )
        .setAccelerator( KeyEvent.VK_E, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "DiagParts",
                         LocalizedText.parts.join(),
                         "",
                         null,
                         KeyEvent.VK_R,
                         UserInfo.DIAGNOSTICS
                         );
    this.getMenuItem( "DiagParts" )
        .setAccelerator( KeyEvent.VK_R, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "DiagCircuitLoopbacks",
                         Messages.circuitLoopbacks.join(),
                         "",
                         null,
                         KeyEvent.VK_I,
                         UserInfo.DIAGNOSTICS
                         );
    this.getMenuItem( "DiagCircuitLoopbacks" )
        .setAccelerator( KeyEvent.VK_I, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    this.addSimpleAction(
                         "DiagSoftwareReset",
                         LocalizedText.softwareReset.join(),
                         "",
                         null,
                         KeyEvent.VK_M,
                         UserInfo.DIAGNOSTICS
                         );
    this.getMenuItem( "DiagSoftwareReset" )
        .setAccelerator( KeyEvent.VK_M, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK );

    // History reset gets only a mnemonic, with no accelerator.
    this.addSimpleAction(
                         "DiagHistoryReset",
                         Messages.historyReset.join(),
                         "",
                         null,
                         KeyEvent.VK_H,
                         UserInfo.DIAGNOSTICS
                         );

    // Help contents is a plain BaseAction, not a screen action, and is fired through the
    // multicaster like the File actions.
    this.register(
                  new BaseAction(
                                 this.actionGroup,
                                 "HelpContents",
                                 Messages.helpContents.join(),
                                 Messages.helpDescription.join(),
                                 null,
                                 KeyEvent.VK_C,
                                 UserInfo.GENERAL
                                 )
                  );
    this.getMenuItem( "HelpContents" ).setSmallIcon( Icons.help.getIcon( (Object)this, false ) );

    this.addSimpleAction( "HelpCustomerSupport", Messages.customerSupport.join(), "", null, KeyEvent.VK_P, UserInfo.GENERAL );

    // The label is built at construction by appending the product name from AppInfo after a space,
    // so it reflects the product name at that moment.
    this.addSimpleAction( "HelpAboutWMT", Messages.about.join() + " " + AppInfo.getProductName(), "", null, KeyEvent.VK_A, UserInfo.GENERAL );
    this.getMenuItem( "HelpAboutWMT" ).setSmallIcon( Icons.about.getIcon( (Object)this, false ) );

    // The two manual labels prefix the localized word with names from AppInfo. Only the portal
    // manual gets an accelerator, Shift+F1.
    this.register(
                  new BaseAction(
                                 this.actionGroup,
                                 "HelpEclipseManual",
                                 AppInfo.getEclipseName() + " " + Messages.manual.join(),
                                 "",
                                 null,
                                 KeyEvent.VK_E,
                                 UserInfo.GENERAL
                                 )
                  );
    this.register(
                  new BaseAction(
                                 this.actionGroup,
                                 "HelpPortalManual",
                                 AppInfo.getPortalName() + " " + Messages.manual.join(),
                                 "",
                                 null,
                                 KeyEvent.VK_M,
                                 UserInfo.GENERAL
                                 )
                  );
    this.getMenuItem( "HelpPortalManual" )
        .setAccelerator( KeyEvent.VK_F1, KeyEvent.SHIFT_MASK );

    this.register(
                  new BaseAction(
                                 this.actionGroup,
                                 "HelpContextSensitive",
                                 LocalizedText.contextHelp.join(),
                                 Messages.helpDescription.join(),
                                 null,
                                 KeyEvent.VK_X,
                                 UserInfo.GENERAL
                                 )
                  );
    // Plain F1 goes to context-sensitive help, while Shift+F1 goes to the portal manual.
    this.getMenuItem( "HelpContextSensitive" ).setAccelerator( KeyEvent.VK_F1, 0 );
    this.getMenuItem( "HelpContextSensitive" ).setSmallIcon( Icons.help.getIcon( (Object)this, false ) );

    // Debugging action.
    this.register(
                  new BaseAction(
                                 actionGroup,
                                 "DebugViewLog",
                                 LocalizedText.viewLog.join(),
                                 "",
                                 null,
                                 KeyEvent.VK_S,
                                 UserInfo.GENERAL
                                 )
                  );

    // Debugging action.
    this.register(
                  new BaseAction(
                                 actionGroup,
                                 "ReloadScreen",
                                 LocalizedText.reloadScreen.join(),
                                 null,
                                 null,
                                 0,
                                 UserInfo.GENERAL
                                 )
                  );
  }

  /**
   * Returns null for an unknown ID. The null check on the ID is an assertion, so it runs only when
   * assertions are enabled.
   */
  @Override // ActionProvider
  public Action getAction( final String actionID ) {

    assert actionID != null;

    return (Action)this.actionMap.get( actionID );
  }

  @Override // ActionProvider
  public BaseAction getMenuItem( final String key ) {
    // The cast requires the stored entry to be a BaseAction. The DefaultEditorKit cut, copy and
    // paste entries are not, so fetching them here throws ClassCastException.
    return (BaseAction)getAction( key );
  }

  @Override // ActionProvider
  public void fireAction( String actionID, Object source, Object target ) {

    // The ID and target are checked before the lookup, so a null argument fails here rather than
    // inside the map or the event.
    ContextValidator.requireNonNull( actionID, target );

    Action action = this.getAction( actionID );
    if( action != null ) {
      // A known but unpermitted action is dropped silently. Only an unknown ID throws.
      if( checkPermitted( action ) ) {
        // The event carries the target as its source and a ScreenIdentifier built from the ID and
        // the original source, and it goes to every listener on the shared group.
        actionGroup.fire( new ShowScreenEvent3( target, 1001, new ScreenIdentifier( actionID, source ) ) );
      }
    } else {
      throw new IllegalArgumentException( "Action ID not known" );
    }
  }

  /**
   * Registers a listener for action events.
   *
   * @param listener the listener to register.
   */
  public void addListener( ActionListener listener ) {
    actionGroup.addActionListener( listener );
  }

  @Override // ChangeListener3
  public void onChange( GuiStateEvent event ) {
    // Items are compared with ==, so events must carry the same NamedConstant instances. An item
    // that matches no branch is ignored.
    if( event.getItem() == NamedConstant.BACK_PAGE ) {
      getAction( "FileBackPage" ).setEnabled( event.isActive() );
    } else if( event.getItem() == NamedConstant.FORWARD_PAGE ) {
      getAction( "FileForwardPage" ).setEnabled( event.isActive() );
    } else if( event.getItem() == NamedConstant.REFRESH ) {
      getAction( "FileRefreshAll" ).setEnabled( event.isActive() );
    } else if( event.getItem() == NamedConstant.COMMIT ) {
      // One COMMIT event sets both commit and restore to the same enabled state.
      getAction( "FileCommitAll" ).setEnabled( event.isActive() );
      getAction( "FileRestore" ).setEnabled( event.isActive() );
    } else if( event.getItem() == NamedConstant.STOP ) {
      getAction( "ConfStop" ).setEnabled( event.isActive() );
    } else if( event.getItem() == NamedConstant.OPERATE_ON_REMOTE ) {
      if( findAction( "ConfOperateOnRemote" ) != null ) {
        getMenuItem( "ConfOperateOnRemote" ).setMnemonicEnabled( event.isActive() );
      }
    } else if( event.getItem() == NamedConstant.COMMIT_STATE ) {
      // A persistent state shows the on or off icon and matching description with the highlight
      // throb. A non-persistent state shows the neutral icon with the warning throb, whatever
      // isActive says.
      if( event.isPersistent() ) {
        getMenuItem( "FileCommitAll" ).setThrobbing( event.isActive(), ThrobberButton.HIGHLIGHT );
        getMenuItem( "FileCommitAll" ).setSmallIcon( event.isActive() ? onIcon : offIcon );
        getMenuItem( "FileCommitAll" ).setShortDescription(
                                                    event.isActive() ? LocalizedText.commitOnDescription.join() : LocalizedText.commitOffDescription.join() );
      } else {
        getMenuItem( "FileCommitAll" ).setThrobbing( event.isActive(), ThrobberButton.WARNING );
        getMenuItem( "FileCommitAll" ).setSmallIcon( neutralIcon );
        getMenuItem( "FileCommitAll" ).setShortDescription( LocalizedText.commitNeutralDescription.join() );
      }
    }
  }

  private void register( BaseAction action ) {
    // The key is the action's own command string, so lookups by a literal ID succeed only when
    // that command equals the ID passed to the constructor.
    this.putAction( action.getActionCommand(), action );
  }

  private void putAction( String actionID, Action action ) {
    // Storing an action under a key that is already present replaces the previous action for that
    // key.
    actionMap.put( actionID, action );
  }

  /**
   * Registers a screen action under the given key.
   * 
   * @param key         the key to use for looking up the action
   * @param name        the caption
   * @param shortName   the short name
   * @param description not used; no description is set
   * @param mnemonicKey the mnemonic key code
   * @param accelKey    the access flags required for the action
   */
  private void addSimpleAction(
                               String key,
                               String name,
                               String shortName,
                               String description,
                               int mnemonicKey,
                               int accelKey
                               ) {
    // The key doubles as the screen identifier, so each simple action opens the screen named by
    // its own ID. The description argument is never passed on.
    ScreenIdentifier screenID = new ScreenIdentifier( key );
    ShowScreenEvent2 action = new ShowScreenEvent2(
                                                 actionGroup,
                                                 screenID,
                                                 name,
                                                 shortName,
                                                 null,
                                                 mnemonicKey,
                                                 accelKey
                                                 );
    putAction( key, action );
  }

  /**
   * Configures the given action and registers it under the given key.
   * 
   * @param action      the Action to configure
   * @param key         the key to use for looking up the action
   * @param name        the caption
   * @param shortName   the short name
   * @param description not used; the short description is cleared
   * @param mnemonic    the mnemonic key code
   * @param icon        the icon to use to indicate the action
   * @param conKey      CTRL + this key for keyboard shortcut
   * @param conMask     not used; CTRL is always applied
   */
  private void addSimpleActionConfigure(
                                       Action action,
                                       String key,
                                       String name,
                                       String shortName,
                                       String description,
                                       int mnemonic,
                                       Icon icon,
                                       int conKey,
                                       int conMask
                                       ) {
    // Properties are written directly onto the Swing action, so these entries bypass the
    // multicaster and permission flags used by BaseAction.
    action.putValue( Action.NAME, name );
    action.putValue( "ShortName", shortName );
    action.putValue( Action.MNEMONIC_KEY, new Integer( mnemonic ) );
    action.putValue( Action.SMALL_ICON, icon );
    // The third argument false makes the keystroke trigger on key press rather than release.
    action.putValue( Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke( conKey, KeyEvent.CTRL_MASK, false ) );
    // Clearing SHORT_DESCRIPTION leaves the action with no tooltip text, whatever description was
    // passed.
    action.putValue( Action.SHORT_DESCRIPTION, null );
    putAction( key, action );
  }

  @Override // ActionProvider
  public boolean isPermitted( String key ) {
    // An unknown key gives null, which fails the instanceof test in checkPermitted, so isPermitted
    // returns true for it.
    return checkPermitted( actionMap.get( key ) );
  }

  private static boolean checkPermitted( Object action ) {
    // Only IndexedAction entries are restricted. The action gives an index for the user's current
    // access level, and that single index is checked with hasAccess. Every other action, including
    // the editor-kit ones, is always allowed.
    if( action instanceof IndexedAction ) {
      return UserInfo.getInstance().hasAccess(
                                                   new int[]{ ( (IndexedAction)action )
                                                       .getIndex( UserInfo.getInstance().getAccessKey() ) } );
    } else {
      return true;
    }
  }

  /**
   * Fires the action with the given context; the sender becomes the event's source.
   */
  public void dispatch( String actionID, Object context, Object sender ) {
    fireAction( actionID, context, sender );
  }

  /**
   * Returns the BaseAction registered under the ID, or null when there is none.
   */
  public BaseAction findAction( String actionID ) {
    Object action = this.actionMap.get( actionID );
    return action instanceof BaseAction ? (BaseAction)action : null;
  }

  public boolean isRegistered( String actionID ) {
    return this.actionMap.containsKey( actionID );
  }

  /**
   * The caption of the action registered under the ID; an ID with no action is its own caption.
   */
  public Caption lookup( String actionID ) {
    Action action = getAction( actionID );
    Object name = action == null ? null : action.getValue( Action.NAME );
    return new Caption( name == null ? actionID : name.toString() );
  }

  /**
   * The caption of an action as menus show it.
   */
  public static final class Caption {
    private final String text;

    Caption( String text ) {
      this.text = text;
    }

    public String getText() {
      return this.text;
    }

    public String getLabel() {
      return this.text;
    }
  }
}
