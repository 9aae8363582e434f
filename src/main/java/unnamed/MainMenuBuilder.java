package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import wmt.common.app.AppPreferences;

/**
 * Builds the main window's menu bar from the actions that ActionDispatcher2 keeps under their
 * IDs, and the bar at its foot. The callback adds the screen menus between the Edit and Help menus; the builder
 * itself adds the File, Edit and Help menus, the connection entries of the File menu and, in debug
 * mode, a Debug menu.
 */
public final class MainMenuBuilder {

    private final JMenuBar menuBar = new JMenuBar();

    private final JToolBar toolBar = new JToolBar();

    private final Set dynamicLabels = new HashSet();

    /**
     * The connection entries of the File menu, by label.
     */
    private final Map dynamicItems = new HashMap();

    private MainMenuBuilderListener callback;

    private JMenu currentMenu;

    private JMenu fileMenu;

    /**
     * Where the next connection entry goes in the File menu, or -1 before the File menu exists.
     */
    private int dynamicIndex = -1;

    public MainMenuBuilder() {
        this.toolBar.setFloatable(false);
        this.toolBar.setName("mainToolBar");
    }

    public final void setCallback(final MainMenuBuilderListener callback) {
        this.callback = callback;
    }

    /**
     * Fills the bar at the foot of the window: the status bar, the logged-in user label and the
     * error indicator on the right. The action buttons are MainToolBar's, above the views.
     */
    public final void setToolbarContents(final StatusBar status, final JLabel userLabel, final ErrorIndicatorPanel errors) {
        this.toolBar.removeAll();
        this.toolBar.add(Box.createHorizontalGlue());
        this.toolBar.add(status);
        this.toolBar.add(userLabel);
        this.toolBar.add(errors);
    }

    /**
     * Builds the menus through the callback and puts the menu bar on the window and the bar at
     * its foot.
     */
    public final void installInto(final MainFrame parent) {
        this.menuBar.removeAll();
        this.currentMenu = null;
        if (this.callback != null) {
            this.callback.onMainMenuBuilder(this);
        } else {
            addFileMenu();
            addEditMenu();
            addHelpMenu();
            addDebugMenuIfEnabled();
        }
        parent.setJMenuBar(this.menuBar);
        parent.addFooter(this.toolBar);
    }

    /**
     * Adds a menu to the bar; the items added next go into it.
     */
    public final JMenu addMenu(final String title, final char mnemonic) {
        final JMenu menu = new JMenu(title);
        menu.setMnemonic(mnemonic);
        this.menuBar.add(menu);
        this.currentMenu = menu;
        return menu;
    }

    public final JMenu addNamedMenu(final String title, final char mnemonic, final String name) {
        final JMenu menu = addMenu(title, mnemonic);
        menu.setName(name);
        return menu;
    }

    public final MenuHandle currentMenu() {
        return new MenuHandle(this.currentMenu);
    }

    /**
     * Adds the item of the registered action to the current menu.
     */
    public final JMenuItem addItem(final String actionID) {
        return addItemTo(this.currentMenu, actionID, false);
    }

    /**
     * Adds the item and gives it a component name, so that it can be found by name.
     */
    public final JMenuItem addItemNamed(final String actionID, final String name) {
        final JMenuItem item = addItem(actionID);
        item.setName(name);
        return item;
    }

    public final JMenuItem addItemWithSeparator(final String actionID, final boolean separatorBefore) {
        return addItemTo(this.currentMenu, actionID, separatorBefore);
    }

    /**
     * Adds an item to a menu captured earlier with currentMenu, for items that only become
     * available after the menus were built.
     */
    public final JMenuItem addItemToHandle(final String actionID, final boolean separatorBefore, final MenuHandle handle) {
        return addItemTo(handle.getMenu(), actionID, separatorBefore);
    }

    /**
     * Adds a connection entry to the File menu, above Exit: choosing it hands the value to the
     * handler. A blank label, or one already in the menu, is rejected.
     */
    public final JMenuItem addDynamicItem(final String label, final LaunchType type, final ObjectListener handler, final String value) {
        if (label == null || label.trim().length() == 0) {
            throw new IllegalArgumentException("Empty menu entry");
        }
        if (this.fileMenu == null) {
            throw new IllegalStateException("The File menu has not been built");
        }
        if (!this.dynamicLabels.add(label)) {
            throw new IllegalArgumentException("Menu entry already present: " + label);
        }
        final JMenuItem item = new JMenuItem(new HandlerAction(label, handler, value));
        item.setName(type + "MenuItem");
        this.fileMenu.insert(item, this.dynamicIndex++);
        this.dynamicItems.put(label, item);
        return item;
    }

    /**
     * Enables the connection entry of that label only while its target is available; an unknown
     * label is ignored.
     */
    public final void update(final String label, final boolean available) {
        final JMenuItem item = (JMenuItem) this.dynamicItems.get(label);
        if (item != null) {
            item.setEnabled(available);
        }
    }

    public final void addFileMenu() {
        this.fileMenu = addMenu(LocalizedText.fileMenu.join(new String[0]), 'F');
        addItem("FileRefreshAll");
        addItem("FileCommitAll");
        addItemWithSeparator("FileBackPage", true);
        addItem("FileForwardPage");
        addItemWithSeparator("FileExportCustomSettings", true);
        addItem("FileImportCustomSettings");
        addItem("FileBackup");
        addItem("FileRestore");
        this.fileMenu.addSeparator();
        // Connection entries go between this separator and the one before Exit.
        this.dynamicIndex = this.fileMenu.getMenuComponentCount();
        this.dynamicLabels.clear();
        this.dynamicItems.clear();
        addItemWithSeparator("FileExit", true);
    }

    public final void addEditMenu() {
        addMenu(LocalizedText.editMenu.join(new String[0]), 'E');
        addItem("EditCut");
        addItem("EditCopy");
        addItem("EditPaste");
        addItemWithSeparator("EditPreferences", true);
    }

    public final void addHelpMenu() {
        addMenu(LocalizedText.helpButtonText.join(new String[0]), 'H');
        addItem("HelpContents");
        addItem("HelpContextSensitive");
        addItem("HelpEclipseManual");
        addItem("HelpPortalManual");
        addItemWithSeparator("HelpCustomerSupport", true);
        addItem("HelpAboutWMT");
    }

    /**
     * Adds the Debug menu only in debug mode.
     */
    public final void addDebugMenuIfEnabled() {
        if (!AppPreferences.isDebugMode()) {
            return;
        }
        final JMenu menu = addNamedMenu(LocalizedText.debugMenu.join(new String[0]), 'B', "debugMenu");
        addItem("DebugViewLog");
        addItem("ReloadScreen");
        menu.addSeparator();
        menu.add(new HandlerAction("Commander", new CommanderAction(this), null));
        menu.add(new HandlerAction("Start Debug Service", new StartDebugServiceListener(this), null));
        menu.add(new HandlerAction("Watch Event OID...", new ShowOidInputAction(this), null));
        menu.add(new HandlerAction("Object Tree...", new TreeDialogAction(this), null));
        menu.add(new HandlerAction("Screen Resolution...", new ActionOne(this), null));
        menu.addSeparator();
        menu.add(new HandlerAction("Broadcast Sessions", new ReloadAction3(this), null));
        menu.add(new HandlerAction("Stop Services", new ResetListener2(this), null));
        menu.addSeparator();
        menu.add(new HandlerAction("Toggle Debug Mode", new ToggleSettingEAction(this), null));
        menu.add(new HandlerAction("Toggle Initialized", new ToggleSettingFAction(this), null));
        menu.add(new HandlerAction("Toggle Flag U", new ToggleSettingOAction(this), null));
        menu.add(new HandlerAction("Toggle Flag V", new ToggleSettingNAction(this), null));
        menu.add(new HandlerAction("Clear Fake Terminals", new ResetSettingsAction(this), null));
        menu.addSeparator();
        menu.add(new HandlerAction("Snapshot Object Counts", new EnableHandler(this), null));
        menu.add(new HandlerAction("Report Object Leaks", new DisableHandler(this), null));
        menu.add(new HandlerAction("Garbage Collect", new GarbageCollectAction(this), null));
    }

    /**
     * An ID with no registered action is a programming error and throws.
     */
    private static JMenuItem addItemTo(final JMenu menu, final String actionID, final boolean separatorBefore) {
        if (menu == null) {
            throw new IllegalStateException("No menu to add " + actionID + " to");
        }
        final Action action = ActionDispatcher2.getInstance().getAction(actionID);
        if (action == null) {
            throw new IllegalArgumentException("Action ID not known: " + actionID);
        }
        if (separatorBefore) {
            menu.addSeparator();
        }
        final JMenuItem item = menu.add(action);
        item.setName(actionID);
        return item;
    }
}
