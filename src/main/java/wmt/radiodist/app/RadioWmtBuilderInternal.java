package wmt.radiodist.app;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import portal.publishers.PublishedValue;
import portal.publishers.TableView;
import portal.publishers.Observable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.TableFactory;
import portal.ui.widgets.ShowingBinder;

import unnamed.BooleanBox;
import unnamed.LocalizedText;
import unnamed.ConfigMenu;
import unnamed.CountPublisherFactory;
import unnamed.DialogContext;
import unnamed.MainFrame;
import unnamed.DisplayText;
import unnamed.EventBus;
import unnamed.FetchRequest;
import unnamed.FieldQuery;
import unnamed.GuiManager;
import unnamed.HostConnection;
import unnamed.MainMenuBuilder;
import unnamed.MessageStrings;
import unnamed.MainMenuBuilderListener;
import unnamed.Scope;
import unnamed.ModelId;
import unnamed.ProgressEvent;
import unnamed.ProtectionMode2;
import unnamed.ScreenRegistry;
import unnamed.StatusBar;
import unnamed.WindowBoundsStore;
import unnamed.ContextValidator;
import unnamed.ConfigMenuBuilder;
import unnamed.ErrorIndicatorPanel;
import unnamed.ResourceState;
import unnamed.ActionDispatcher2;
import unnamed.LaunchType;
import unnamed.MainToolBar;
import unnamed.HostTableModel;

import wmt.common.app.CommandLineArgumentAcceptor;
import wmt.common.app.Terminal;
import wmt.common.app.AppPreferences;
import wmt.common.app.ScreenFactory;
import wmt.common.app.RadioHostHandler;
import wmt.common.app.PreferenceKey;
import wmt.common.app.Launcher;
import wmt.common.app.WmtFinder;
import wmt.common.app.AppInfo;
import wmt.common.app.Bootstrap;
import wmt.common.app.HostSelectionModel;
import wmt.common.framework.ControlException;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionManager;
import wmt.common.framework.ConfigurationException;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ConnectPanel;
import wmt.common.gui.views.StartupDialog;

import syviza.definition.MibDefinitions;

/**
 * Application startup: shows the startup dialog, connects to the selected host and then
 * builds the main window. Events are queued and processed one at a time by the event loop.
 */
public class RadioWmtBuilderInternal implements Runnable, CommandLineArgumentAcceptor
{
/**
 * the main controlling frame
 */
    MainFrame frame = null;
/**
 * manages the screens of the main window
 */
    private GuiManager progressWindow = null;
    /**
     * the startup dialog
     */
    StartupDialog view = null;
    /**
     * Tracks which host is currently selected for connecting to
     */
    HostSelectionModel session;

    /**
     * Dispatches progress events and monitors the host selection
     */
    private final EventBus connectionManager;

    /**
     * Request constants for the terminal and unit protection models; nothing in this class reads
     * them.
     */
    static final FetchRequest terminalRequest = new FetchRequest(ModelId.terminalType, ProtectionMode2.MODE_ONE);
    static final FetchRequest unitProtectionRequest = new FetchRequest(ModelId.unitProtectionModel, ProtectionMode2.MODE_ONE);
    /**
     * Created once the host model has been started
     */
    private BootTask bootTask = null;

    /**
     * the connection panel shown in the startup dialog
     */
    private ConnectPanel mainView;
    /**
     * an event which needs to be processed on the event thread
     */
    private int pendingEvent = -1;
    /**
     * changed to true when the event loop should stop
     */
    private boolean shuttingDown = false;
    /**
     * Created while event 131 is handled; setupMainUi dereferences it, so that method must only
     * run after this is assigned.
     */
    private LoginFlow loginHandler;
    /**
     * binds the data and status sources to the configuration panel
     */
    private final ShowingBinder dataLoader = new ShowingBinder();
    /**
     * listener registered on the host selection model
     */
    private SessionListener sessionListener;
    /**
     * model that holds the active host selection and handles associated methods
     */
    protected final Terminal hostModel;
    /**
     * The command line arguments passed into the application, if any
     */
    protected String[] commandArgs;
    /**
     * Nothing in this class sets or reads this flag.
     */
    boolean initialized = false;
    /**
     * The command line arguments tag corresponding to the host name
     */
    private static final String hostOption = MessageStrings.hostOptionName.get();
    /**
     * The command line arguments tag corresponding to the user name
     */
    private static final String userOption = MessageStrings.userOptionName.get();
    /**
     * The command line arguments tag corresponding to the password
     */
    private static final String passwordOption = MessageStrings.passwordOptionName.get();
    /**
     * UI panel that displays general connectivity status
     */
    final StatusBar statusBar;
    /**
     * <code>true</code> if a dialog is currently open
     */
    boolean dialogOpen = false;
    /**
     * <code>true</code> while the boot connection is in progress
     */
    boolean booting;
    /**
     * Created in the constructor before the frame exists, because Initializer passes it to
     * MainFrame.create.
     */
    ErrorIndicatorPanel configuration;
    /**
     * The username passed on the command line (if set)
     */
    private String userName;
    /**
     * The password passed on the command line (if set)
     */
    private char[] password;
    /**
     * The data source to use
     */
    private ValueSource2 dataSource;
    /**
     * The data source that handles counts etc
     */
    ValueSource2 statusSource;
    /**
     * Status message that is displayed when the boot connection has been made.
     */
    private static final String readyMessage = MessageStrings.readyText.get();
    /**
     * <code>true</code> once the launcher has been called on exit
     */
    boolean warned = false;
    /**
     * Holds the inverse of ConnectionManager.isReady(), set when the main UI is built; starts as
     * false.
     */
    static PublishedValue sharedState = new PublishedValue(BooleanBox.toBoolean(false));
    /**
     * Text appended to startup error messages
     */
    private static String footerText = LocalizedText.problemMayOccurBooting.join()
        + MessageStrings.connectingPrefix.get() + MessageStrings.connectingSuffix.get();

    /**
     * Entry point and main method
     *
     * @param args The command line arguments
     */
    public static void main(String[] args)
    {
        // Runs before the window is created, so everything started from here runs with no security
        // manager installed.
        System.setSecurityManager(null);
        start(new RadioWmtBuilderInternal(), args);
    }

    /** Sets the given start going with the command line: its switches, its host, its event loop. */
    protected static void start(RadioWmtBuilderInternal window, String[] args)
    {
        window.setArgs(args);
        // Arguments are read in order. A user or password switch calls attemptLogin each time, so
        // the login only happens once both values and a host are known at that point; an earlier
        // call does nothing.
        for (int i = 0; i < args.length; i++)
        {
            // Matches anywhere in the argument, and the value is whatever follows the first '=';
            // with no '=' the index is -1, so the whole argument becomes the value.
            if (args[i].indexOf(RadioWmtBuilderInternal.userOption) >= 0)
            {
                window.userName = args[i].substring(args[i].indexOf('=') + 1);

                window.attemptLogin();
            }
            else if (!(args[i].indexOf("-locale") >= 0) && !(args[i].indexOf("-debugLang") >= 0))//skip locale switches
            {
                if (args[i].indexOf(RadioWmtBuilderInternal.passwordOption) >= 0)
                {
                    window.password = args[i].substring(args[i].indexOf('=') + 1).toCharArray();

                    window.attemptLogin();
                }
                else if ("--httpport".equalsIgnoreCase(args[i]) && i + 1 < args.length)
                {
                    try
                    {
                        int port = Integer.parseInt(args[i + 1]);
                        ObjectDefinitionManager.getInstance().setPort(port);
                        i++;
                        System.out.println(LocalizedText.usingPort.join() + " " + port);
                    }
                    catch (NumberFormatException e)
                    {
                        System.out.println(LocalizedText.thePortQuote.join() + args[i + 1] + MessageStrings.withErrorsTab.get());
                    }
                }
                else if (args[i].startsWith("-"))
                {
                    System.err.println(LocalizedText.unknownSwitch.join() + " " + args[i]);
                }
                else if (window.hostModel.getSelection() == null)
                {
                    try
                    {
                        window.hostModel.setSelection(new DialogContext(args[i]));
                    }
                    catch (IllegalArgumentException e)
                    {
                        //ignore invalid host names
                    }
                }
            }
        }
        // Blocks the main thread until shuttingDown is set.
        window.runEventLoop();
    }


    /**
     * default constructor
     */
    public RadioWmtBuilderInternal()
    {
        // The look and feel is installed before any Swing component is created, so the status bar
        // and panels below pick it up.
        PortalLookAndFeel.install();
        initEnvironment();
        printClasspath();
        connectionManager = new EventBus();

        hostModel = new Terminal();
        statusBar = new StatusBar();
        configuration = new ErrorIndicatorPanel();
    }

    /**
     * Prints the class loader chain and the URLs of each URL class loader
     */
    private void printClasspath()
    {
        System.out.println("== Classpath ==");
        ClassLoader parent = getClass().getClassLoader();
        while (parent != null)
        {

            if (parent instanceof URLClassLoader)
            {
                URL[] urls = ((URLClassLoader) parent).getURLs();
                for (URL url : urls)
                {
                    System.out.println(url);
                }
            }
            else
            {
                System.out.println(parent.getClass().getName());
            }
            // Climbs up to the bootstrap loader, which is null and ends the loop.
            parent = parent.getParent();
            System.out.println();
        }
        System.out.println("== /Classpath ==");
    }

    /**
     * installs the common application environment
     */
    protected void initEnvironment()
    {

        Bootstrap.install();
    }

    /**
     * Called when this thread runs
     */
    public void run()
    {
        runEventLoop();
    }

    /**
     * overridden
     * sets the host model when this model is compared to a non-blank string, clears it otherwise
     *
     * @param object other object to compare model to
     * @return the result of {@link Object#equals(Object)}
     * @see Object#equals(Object)
     */
    public boolean equals(Object object)
    {
        // This equals has a side effect: every comparison changes the host selection, and a null,
        // non-String or blank argument clears it. The result is still identity.
        hostModel.setSelection(object != null && object instanceof String && object.toString().trim().length() != 0
                               ? new DialogContext(object.toString()) : null);
        return super.equals(object);
    }

    /**
     * starts the boot process
     *
     * @return <code>true</code> if the boot process is running properly
     */
    protected boolean bootSession()
    {
        DialogContext host = hostModel.getSelection();
        // Login uses the selection read above, and it clears the password, so a later boot cannot
        // log in again.
        attemptLogin();
        boolean failed = false;
        postStatus(1, 65, MessageStrings.bootingMessage.get() + " " + host);
        ObjectDefinitionManager.getInstance().setLocation(host);
        try
        {
            //turn on a timer that posts a message during the boot process
            booting = true;
            // A separate thread posts the booting message while connect blocks. StatusPoster drops
            // the message once booting has gone back to false.
            BootTimer timer = new BootTimer(this, "booting timeout", 65, 70);
            timer.start();

            ConnectionManager.getInstance().setConnected(host);
            // A ControlException here shows the dialog, and that dialog may queue event 190 or
            // exit the process before this method returns.
            ConnectionManager.getInstance().connect(null, null);
        }
        catch (ControlException ay)
        {
            ay.printStackTrace();
            showErrorDialog(buildErrorMessage(ay.getDetail()));
			failed = true;
        }
        finally
        {
            booting = false;
        }

        if (!failed)
        {
            postStatus(1, 70, RadioWmtBuilderInternal.readyMessage);
        }
        return !failed;
    }

    /**
     * Builds an error message for display in dialogs and error screens
     *
     * @param detail Supplemental text that gets added after the normal failure message
     * @return the fully composed error message
     */
    protected final String buildErrorMessage(String detail)
    {
        // The message text ends with a quote, so the host appears quoted, for example "...to
        // 'host'.\n\n" followed by the detail.
        return AppInfo.getName() + MessageStrings.failedToConnectTo.get() + hostModel.getSelection() + "'.\n\n" + detail;
    }

    /**
     * Accepts the arguments passed from the java runtime and stores them for later use
     *
     * @param name  The switch tag to parse
     * @param value The parameter passed with the switch
     */
    public void addCommandLineArgument(String name, String value)
    {
        if (name.equals(RadioWmtBuilderInternal.hostOption))
        {
            hostModel.setSelection(new DialogContext(value));
        }
        else if (name.equals(RadioWmtBuilderInternal.userOption))
        {
            userName = value;
        }
        else if (name.equals(RadioWmtBuilderInternal.passwordOption))
        {
            password = value.toCharArray();
        }
        else if (name.equals("-locale"))
        {
            //ignore the locale switch
        }
    }

    /**
     * Save the application's command line arguments
     *
     * @param args The command line arguments passed in through the main() method
     */
    public void setArgs(String[] args)
    {
        commandArgs = args;
        Launcher.setCommandArgs(args);
    }

    /**
     * Logs in to the selected host with the user name and password given on the command line,
     * then clears the password.
     */
    private void attemptLogin()
    {
        // All four values must be set; otherwise the password stays in memory uncleared until a
        // later call succeeds.
        if (userName != null && password != null && hostModel != null && hostModel.getSelection() != null)
        {
            try
            {
                HostConnection authenticator = new HostConnection(hostModel.getSelection().toString(), true, null);
                authenticator.authenticate(userName, password);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                //always clear out the password, even if an exception was thrown
                for (int i = 0; i < password.length; i++)
                {
                    password[i] = 0;
                }
                password = null;
            }
        }
    }

    /**
     * Coordinate all events
     */
    private void runEventLoop()
    {
        try
        {
            // The frame and startup dialog are built on the Swing thread. The loop below runs on
            // the calling thread and only starts after that work is done.
            EventQueue.invokeAndWait(new Initializer(this));
            while (!shuttingDown)
            {
                // At most one event is handled per pass, and passes are about 50 ms apart.
                dispatchEvent();
                //allow other threads time to complete their work
                pause(50);
            }
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Shows the startup dialog where the user can choose the host to connect to.
     * Preserves the state of any previously used host in this dialog.
     */
    protected final void showMainWindow()
    {
        // Only the first call builds the dialog and the listeners; later calls, from events 132
        // and 190, just reset the selection and show the page again.
        if (session == null)
        {
            session = new HostSelectionModel();
            sessionListener = new SessionListener(this);
            session.addListener(sessionListener);

            connectionManager.register(session);

            HostTableModel hostModel = new HostTableModel();
            // A fixed address given to the probe; it is used as it stands.
            WmtFinder probe = new WmtFinder(new DialogContext("192.168.255.225"));
            mainView = new ConnectPanel(session, hostModel, probe);
            view = new StartupDialog(frame);
            view.addMouseMotionListener(new MouseActivityListener(this, probe));
            view.showPage(mainView, mainView);
            frame.setLocation(view.getLocation());
            frame.setSize(view.getSize());
            frame.setExtendedState(Frame.NORMAL);
            frame.show();
            view.show();
        }
        else
        {
            session.reset();
            view.showPage(mainView, mainView);
        }

        // With no host from the command line, the one read from Launcher.readTempInstall is used,
        // and it may be null.
        if (hostModel.getSelection() == null)
        {
            //use the most recently used host
            DialogContext target = Launcher.readTempInstall();
            hostModel.setSelection(target);
        }

        if (hostModel.getSelection() != null)
        {
            //select the host and connect to it
            session.selectHost(hostModel.getSelection().toString());
            // queueEvent asserts that the queue is empty, so calling this while another event is
            // pending fails when assertions are enabled.
            queueEvent(110);
        }
    }

    public static ValueSource2 getSharedState()
    {
        return sharedState;
    }

    /**
     * Stops the event loop and releases the startup listeners
     */
    protected final void shutdown()
    {
        // The loop only sees this after its current dispatch returns, plus up to one pause.
        shuttingDown = true;

        if (session != null)
        {
            session.removeListener(sessionListener);
            connectionManager.unregister(this.session);
        }

        if (mainView != null)
        {
            mainView.detachListeners();
            mainView = null;
        }

        if (bootTask != null)
        {
            bootTask.stop();
        }
    }

    /**
     * Posts a status update for the given window layout to the main frame
     *
     * @param name the window layout key
     */
    private void showStatus(PreferenceKey name)
    {
        // The value is either 50 or 0, depending on whether the session is busy.
        int progress = session.isBusy() ? 50 : 0;
        frame.setViewModel(new WindowBoundsStore(name, progress));
    }

    /**
     * Creates the primary WMT user interface
     */
    private void setupMainUi()
    {
        ResourceState display = hostModel.getDisplay();
        // This holds needsLogin(), not password validity; it is passed to ConfigMenu as it
        // is.
        boolean passwordValid = loginHandler.needsLogin();
        assert display != null;

        Scope source = new Scope(hostModel.getHandler().getContext());
        MainMenuBuilderListener callback = display.isReadable() ? new ConfigMenu(display, passwordValid, source) : new ConfigMenuBuilder();
        MainMenuBuilder menuBuilder = new MainMenuBuilder();
        menuBuilder.setCallback(callback);
        StatusBar status = statusBar;

        JLabel label = new JLabel();
        label.setName("userLoggedIn");
        label.setIcon(Icons.userLoggedInIcon.get());
        label.setVisible(false);

        //update the logged in users icon
        FieldQuery unitQuery = FieldQuery.create(ContextId.terminal, MibDefinitions.HOST_ADDRESS, 4000);
        TableView monitor = hostModel.getHandler().getContext().query(unitQuery);
        Table updater = TableFactory.create(monitor, new ValidHostFilter(this));
        // This is a fresh binder, not the dataLoader field, so these bindings are separate from
        // those made in event 131.
        new ShowingBinder().bind(updater, frame.getRootPane(), new LabelVisibilityUpdater(this, updater, label));

        menuBuilder.setToolbarContents(status, label, configuration);
        menuBuilder.installInto(frame);

        //add special case to create a new connection
        RadioHostHandler handler = new RadioHostHandler();
        menuBuilder.addDynamicItem(LocalizedText.newEllipsis.join(), LaunchType.NEW, handler, null);
        // A venue the builder rejects is logged and skipped, so one bad entry does not stop the
        // menu from being built.
        for (Iterator iterator = AppPreferences.getHistoricVenues(); iterator.hasNext();)
        {
            String entry = (String) iterator.next();
            try
            {
                menuBuilder.addDynamicItem(entry, LaunchType.RECENT, handler, entry);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }

        //customize the menu when a login is needed
        try
        {
            if (loginHandler.needsLogin())
            {
                loginHandler.configure(menuBuilder);
            }
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
            // Choosing retry in this dialog queues event 190 while setupMainUi is still running
            // inside event 131.
            showErrorDialog(AppInfo.getName() + MessageStrings.startFailed.get()
                + RadioWmtBuilderInternal.footerText);
        }

        boolean ready = ConnectionManager.getInstance().isReady();

        // Stores the inverse of isReady; the status bar shows whether the terminal is connected.
        sharedState.update(BooleanBox.toBoolean(!ready));

        status.setOnline(ConnectionManager.getInstance().isConnected());

        //follow connection state changes
        ConnectionManager.getInstance().addStatusListener(new ConnectionStateListener(this));
    }

    /**
     * Looks at the network address and returns <code>true</code> if it is the address of the local machine 
     * @param address The host name or address to look at
     * @return <code>true</code> if the specified address is the address of this machine, <code>false</code> otherwise
     */
    private static boolean isLocalHost(DialogContext address)
    {
        try
        {
            // A DialogContext is compared with the local address. An UnknownHostException counts
            // as not local.
            return address.equals(new DialogContext(InetAddress.getLocalHost()));
        }
        catch (UnknownHostException e1)
        {
            e1.printStackTrace();
            return false;
        }
    }

    /**
     * Posts the specified status message as a progress event
     *
     * @param name     the kind of status event
     * @param progress the progress value
     * @param message  the status message to be displayed
     */
    public final void postStatus(int name, int progress, String message)
    {
        connectionManager.post(new ProgressEvent(this, name, progress, message));
    }

    /**
     * Shows an error when the selected host cannot be reached
     */
    private void showHostError()
    {
        showErrorDialog(AppInfo.getName() + MessageStrings.failedToReadHost.get()
                        + DisplayText.orDefault(hostModel.getSelection(), "(unknown)") + "'.\n" + RadioWmtBuilderInternal.footerText);
    }

    /**
     * suspends the event thread and allows async processes to advance to the next checkpoint
     */
    private static void pause(int pauseTime)
    {
        try
        {
            // Always sleeps 50 ms; pauseTime is ignored.
            Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Exits the GUI and shuts down the machine
     */
    final void exitApplication()
    {
        shutdown();
        System.exit(0);
    }

    /**
     * Retrieves the application's main window.
     *
     * @return The main frame
     */
    public final Window getWindow()
    {
        return frame;
    }

    /**
     * Sets the target host and queues a connect event if it differs from the current one
     *
     * @param host the host to be configured
     */
    private void setTargetHost(DialogContext host)
    {
        // Events are queued only when the host actually changes. Setting null while null is
        // already selected queues nothing.
        if (!ContextValidator.equalsNullSafe(hostModel.getSelection(), host))
        {
            hostModel.setSelection(host);
            queueEvent(110);
        }
    }

    /**
     * prevents re-entrant requests
     *
     * @param id The unique identifier that corresponds to a pending event
     */
    private synchronized void queueEvent(int id)
    {
        // Only one slot exists. With assertions disabled, a second queueEvent silently replaces
        // the pending one.
        assert pendingEvent == -1 : "Event " + pendingEvent + " is already in the queue!";
        pendingEvent = id;
    }

    /**
     * Processes the pending event, if any
     */
    private void dispatchEvent()
    {
        int current;
        synchronized (this)
        {
            if (pendingEvent == -1)
            {
                return;
            }

            //copy queued event code to temp variable in case handlers add new events
            current = pendingEvent;
            pendingEvent = -1;
        }

        switch (current)
        {
            case 110:
            {
                if (hostModel.getSelection() != null)
                {
                    // A failed boot queues nothing here; what happens next depends on the reply to
                    // the error dialog.
                    if (bootSession())
                    {
                        try
                        {
                            startTasks();
                        }
                        catch (ConfigurationException e)
                        {
                            showHostError();
                        }
                    }
                }
                break;
            }
            // Event 120 only forwards to 131, so 131 runs on a later loop pass after startTasks
            // has returned.
            case 120:
            {
                queueEvent(131);
                break;
            }
            case 131:
            {
                // Much of this handler calls Swing from the event-loop thread, not the Swing
                // thread.
                view.showPage(mainView, mainView);
                postStatus(1, 80, new StringBuffer(MessageStrings.launchStatusPrefix.get())
                    .append(" ").append(AppInfo.getName()).append(" ...").toString());
                try
                {
                    progressWindow = new GuiManager(frame);
                    progressWindow.setOnline(true);
                    ActionDispatcher2.getInstance().addListener(progressWindow);
                    progressWindow.setSession(hostModel.getHandler());

                    ScreenRegistry registry = new ScreenRegistry(new ScreenFactory(frame, hostModel.getSettings(),
                        hostModel.getHandler(), hostModel.getDisplay(), progressWindow));
                    progressWindow.setScreenRegistry(registry);

                    loginHandler = new LoginFlow(hostModel.getHandler());
                    setupMainUi();

                    frame.addToolBar(new MainToolBar(ActionDispatcher2.getInstance()));

                    statusSource = CountPublisherFactory.createCountPublisher(new Scope(hostModel.getHandler().getContext()));
                    dataSource = ConnectionManager.getInstance().getPublisher();
                    dataLoader.bindAll(new Observable[] {dataSource, statusSource}, configuration, new StatusTextUpdater(this));
                    loginHandler.getContext().display(frame);

                    if (loginHandler.isActive())
                    {
                        showStatus(loginHandler.isSecondary() ? PreferenceKey.MULTIPLE_WINDOW_LAYOUT_1 : PreferenceKey.MULTIPLE_WINDOW_LAYOUT_2);
                    }
                    else
                    {
                        showStatus(PreferenceKey.DEFAULT_WINDOW_LAYOUT);
                    }

                }
                catch (IllegalStateException e)
                {
                    // Whatever failed, the rest of this handler is skipped so the loop can
                    // process event 207.
                    queueEvent(207);
                    break;
                }
                postStatus(1, 90, MessageStrings.readyStatus.get());

                Launcher.setInstallDir(hostModel.getSelection());

                hostModel.getHandler().activate();
                frame.setVisible(true);

                progressWindow.showStartupScreens();

                assert view != null;
                view.hide();
                view.dispose();
                view = null;
                // After the main window is shown the startup loop is stopped.
                shutdown();
                break;
            }
            case 121:
            {
                showErrorDialog(AppInfo.getName() + MessageStrings.startupFailed.get() + RadioWmtBuilderInternal.footerText);
                break;
            }
            case 207:
            {
                showHostError();
                break;
            }
            // Both codes clear the host and reopen the startup page. Clearing the host queues
            // nothing because the selection becomes null.
            case 132:
            case 190:
            {
                setTargetHost(null);
                showMainWindow();
                break;
            }
        }
    }

    /**
     * Starts the host model and the boot task, then queues the event that opens the main window.
     */
    protected void startTasks() throws ConfigurationException
    {
        StringBuffer consoleMessage = new StringBuffer();
        consoleMessage.append(LocalizedText.starting.join() + " ");
        consoleMessage.append(AppInfo.getName());
        consoleMessage.append(": ");
        consoleMessage.append("7.0.95");
        consoleMessage.append(LocalizedText.withJava.join() + " ");
        consoleMessage.append(System.getProperty("java.version"));
        consoleMessage.append(")");
        System.out.println(consoleMessage.toString());
        hostModel.start();

        bootTask = new BootTask(this, hostModel.getHandler());
        // Queues 120 through the task's owner; event 110 has already cleared the slot.
        bootTask.owner.queueEvent(120);
    }

    /**
     * Shows the specified error message to a modal dialog to attract the user's attention
     * @param errorMessage String to display before the Retry/Quit buttons
     */
    private void showErrorDialog(String errorMessage)
    {
        //prepare dynamic button titles
        String stopButton = LocalizedText.ok.join();
        // The second button offers to restart with the application name. The option indices are 0
        // for OK and 1 for restart.
        String restartButton = MessageStrings.appLabel.get() + " " + AppInfo.getName();

        Object[] options = new Object[] {stopButton, restartButton};
        int reply = JOptionPane.showOptionDialog(frame, errorMessage, LocalizedText.startUpFailure.join(),
                                                 JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options,
                                                 options[0]);
        // YES_OPTION is 0, which is the first button, OK. OK therefore queues event 190 and
        // retries, while the second button or closing the dialog exits.
        if (reply == JOptionPane.YES_OPTION)
        {
            queueEvent(190);
        }
        else
        {
            if (reply == 1)
            {
                Launcher.launchDefault();
            }
            exitApplication();
        }
    }

    /**
     * Reacts to a change of the host selection: exits when requested, otherwise connects to the entered host.
     */
    void handleSessionChange()
    {
        if (session.isExitRequested())
        {
            // The launcher runs at most once per instance, and only on a confirmed exit.
            if (session.isConfirmed() && !warned)
            {
                warned = true;
                Launcher.launch(null, null, null);
            }
            exitApplication();
            return;
        }
        if (session.isConfirmed())
        {
            try
            {
                // An invalid name is caught and reported in a dialog; the current selection is
                // left unchanged.
                setTargetHost(new DialogContext(session.getHostName(), true));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                showErrorDialog(AppInfo.getName() + MessageStrings.invalidHostName.get()
                    + session.getHostName() + "'.");
            }
        }
    }

    /**
     * Lists the host names of the table as HTML table rows. The first local host is left out
     * unless one has already been seen.
     *
     * @param localHostSeen <code>true</code> if the local host should not be left out
     * @param table         the table holding the host addresses
     * @return the HTML table
     */
    StringBuffer buildHostTable(boolean localHostSeen, Table table)
    {
        StringBuffer buffer = new StringBuffer(MessageStrings.hostTableHeader.get());
        for (int i = 0; i < table.getRowCount(); i++)
        {
            DialogContext host = ValidHostFilter.hostOf(table.getValue(i, MibDefinitions.HOST_ADDRESS));
            // Only the first local-host row is skipped, and only when localHostSeen starts false;
            // any further local rows are listed.
            if (!localHostSeen && isLocalHost(host))
            {
                localHostSeen = true;
            }
            else
            {
                buffer.append("<tr><td>");
                // getHostName may do a reverse DNS lookup for each row.
                buffer.append(host.getAddress().getHostName());
                buffer.append("</td></tr>");
                if (i + 1 < table.getRowCount())
                {
                }
            }
        }
        buffer.append("</table>");
        return buffer;
    }
}
