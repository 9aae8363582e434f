/*
 * The application's main window. create stores the new frame in a static field that getFrame and
 * getInstance return, so create must run before either is used. Views are swapped into the centre
 * of a content panel that also holds a footer and an environment bar, and a toolbar sits above in
 * the content pane. Help entries go to the error indicator panel. The title is rebuilt from the
 * logged-in user, a prefix, a subtitle and the application name whenever one of these, the view or
 * a refreshed help component changes. The frame also keeps a name-to-integer map and the time
 * since construction.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import wmt.common.app.AppInfo;
import wmt.common.app.UserInfo;
import wmt.common.framework.ApplicationFrame;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.views.ConnectPanel;

public final class MainFrame extends JFrame
    implements WindowController, IntSettings, ApplicationFrame
{

    private MainFrame(ErrorIndicatorPanel errorindicatorpanel)
    {
        contentPanel = new JPanel(new BorderLayout());
        currentView = null;
        subtitle = null;
        viewController = null;
        startTime = System.currentTimeMillis();
        properties = new HashMap();
        errorPanel = errorindicatorpanel;
        // Any mouse, mouse-motion or key input is passed to the tracker.
        getToolkit().addAWTEventListener(new ActivityTracker(this), AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        addWindowFocusListener(new WindowFocusHandler(this));
        // This runs before a prefix or subtitle is set, so the first title is the user part
        // followed by the application name.
        updateTitle();
        setName(Messages.frameName.format(new String[0]));
        // Closing the window must be handled by a listener.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setSize(796, 596);
        ListenerRegistry2.init((JComponent)getContentPane());
        setIconImage(Icons.load(this, AppInfo.getIconPath()).getImage());
        getContentPane().setLayout(new BorderLayout());
        // On low-memory machines a notice label sits above the content panel inside a bordered
        // panel. Otherwise the content panel fills the centre directly.
        if(ConnectPanel.isLowMemoryMachine())
        {
            JPanel jpanel = PanelFactory.createBorderPanel();
            JLabel jlabel;
            (jlabel = new JLabel(HelpEntry.lowMem.getLabel().replaceAll("<br>", " "))).setIcon(Icons.notice.getIcon());
            jlabel.setVerticalTextPosition(SwingConstants.TOP);
            jpanel.add(jlabel, "North");
            jpanel.add(contentPanel, "Center");
            getContentPane().add(jpanel, "Center");
        } else
        {
            getContentPane().add(contentPanel, "Center");
        }
    }

    /**
     * The model can be set only once; with assertions enabled a second call throws AssertionError.
     * The controller is created for this frame and installed at once.
     */
    public final void setViewModel(Holder holder)
    {
        if(!assertionsDisabled && viewController != null)
            throw new AssertionError();
        viewController = new ViewModelController(this, holder);
        viewController.install();
    }

    /**
     * The toolbar goes north in the content pane, outside the content panel, so it stays above the
     * environment bar.
     */
    public final void addToolBar(JToolBar jtoolbar)
    {
        if(!assertionsDisabled && jtoolbar == null)
            throw new AssertionError();
        else
            getContentPane().add(jtoolbar, "North");
    }

    /**
     * The footer sits south inside the content panel, below the current view.
     */
    public final void addFooter(Component component)
    {
        if(!assertionsDisabled && component == null)
            throw new AssertionError();
        else
            contentPanel.add(component, "South");
    }

    /**
     * A different component replaces the current view, and the same component is left in place. In
     * both cases the help entries and the title are refreshed.
     */
    public final void showDialog(Component component, String as[], HelpEntry ahelpentry[])
    {
        if(!assertionsDisabled && component == null)
            throw new AssertionError();
        if(component != currentView)
        {
            // Invalidating before the swap, then validating and repainting after it, makes the
            // panel lay out and draw the new view.
            contentPanel.invalidate();
            if(currentView != null)
                contentPanel.remove(currentView);
            contentPanel.add(component, "Center");
            contentPanel.validate();
            contentPanel.repaint();
            // The frame requests focus after each swap.
            requestFocus();
            currentView = component;
        }
        if(!assertionsDisabled && as == null)
            throw new AssertionError();
        else
        {
            showItems(ahelpentry);
            updateTitle();
            return;
        }
    }

    public final void showItems(HelpEntry ahelpentry[])
    {
        errorPanel.setItems(ahelpentry);
    }

    public final void removeView(Component component)
    {
        if(!assertionsDisabled && component == null)
            throw new AssertionError();
        // Only the current view is removed; any other component is ignored.
        if(currentView != null && component == currentView)
        {
            contentPanel.remove(currentView);
            contentPanel.validate();
            currentView = null;
        }
    }

    public final void showWindow(Window window)
    {
        if(!assertionsDisabled && window == null)
            throw new AssertionError();
        // The window is prepared before it is shown.
        WindowUtils.prepare(window);
        window.setVisible(true);
        // Restores a minimised frame when it is shown.
        if(window instanceof Frame)
            ((Frame)window).setState(Frame.NORMAL);
    }

    public final void hideWindow(Window window)
    {
        if(!assertionsDisabled && window == null)
            throw new AssertionError();
        else
        {
            window.setVisible(false);
            return;
        }
    }

    /**
     * Shows the component as the current view, with no help entries.
     */
    public final void display(Component component)
    {
        showDialog(component, new String[0], new HelpEntry[0]);
    }

    /**
     * Puts the bar above the views, in place of any bar set before.
     */
    public final void setEnvironmentBar(Component component)
    {
        if(!assertionsDisabled && component == null)
            throw new AssertionError();
        if(environmentBar != null)
            contentPanel.remove(environmentBar);
        environmentBar = component;
        contentPanel.add(component, "North");
        contentPanel.validate();
    }

    public final void setSubtitle(String s)
    {
        // A null subtitle fails only when assertions are enabled. An empty or blank subtitle is
        // left out of the title.
        if(!assertionsDisabled && s == null)
        {
            throw new AssertionError();
        } else
        {
            subtitle = s;
            updateTitle();
            return;
        }
    }

    public static JFrame getFrame()
    {
        return instance;
    }

    /**
     * Each call builds a new frame and replaces the stored one.
     */
    public static MainFrame create(ErrorIndicatorPanel errorindicatorpanel)
    {
        instance = new MainFrame(errorindicatorpanel);
        return instance;
    }

    public static MainFrame getInstance()
    {
        return instance;
    }

    /**
     * With user u logged in, prefix P and subtitle " S ", the title is "u@ P - S - " followed by
     * the application name. With none of these set, the title is the application name alone.
     */
    private void updateTitle()
    {
        StringBuffer stringbuffer = new StringBuffer();
        UserInfo userinfo;
        if((userinfo = UserInfo.getCurrent()) != null && userinfo.isLoggedIn())
        {
            stringbuffer.append(userinfo.getUserName());
            stringbuffer.append("@");
        }
        if(prefix != null)
        {
            stringbuffer.append(" ");
            stringbuffer.append(prefix);
            stringbuffer.append(" - ");
        }
        if(subtitle != null && subtitle.trim().length() > 0)
        {
            stringbuffer.append(subtitle.trim());
            stringbuffer.append(" - ");
        }
        stringbuffer.append(AppInfo.getName());
        setTitle(stringbuffer.toString());
    }

    /**
     * Only HelpableComponent providers are refreshed and retitle the frame; other providers are
     * ignored.
     */
    public final void onEvent(HelpProvider provider)
    {
        if(provider instanceof HelpableComponent)
        {
            ((HelpableComponent)provider).refresh();
            updateTitle();
        }
    }

    public final long getElapsedTime()
    {
        return System.currentTimeMillis() - startTime;
    }

    public final void setPrefix(String s)
    {
        prefix = s;
        updateTitle();
    }

    /**
     * Stores the value under the key and replaces any earlier value. A null key is stored as well.
     */
    public final void putInt(String s, Integer integer)
    {
        if(s != null && properties.containsKey(s))
            properties.remove(s);
        properties.put(s, integer);
    }

    /**
     * A null key or a key that is not present gives 0.
     */
    public final int getInt(String s)
    {
        if(s != null && properties.containsKey(s))
            return ((Integer)properties.get(s)).intValue();
        else
            return 0;
    }

    /**
     * Set by create and null until then.
     */
    private static MainFrame instance;
    private final JPanel contentPanel;
    private final ErrorIndicatorPanel errorPanel;
    private Component currentView;
    private Component environmentBar;
    private String subtitle;
    private ViewModelController viewController;
    private String prefix;
    /**
     * Milliseconds at construction, read by getElapsedTime.
     */
    long startTime;
    private Map properties;
    /**
     * Set once when the class loads, so the assertion checks here run only when assertions are
     * enabled for this class.
     */
    private static boolean assertionsDisabled;
    private static Class frameClass;

    static 
    {
        assertionsDisabled = !(frameClass == null ? frameClass = new MainFrame[0].getClass().getComponentType() : frameClass).desiredAssertionStatus();
    }
}
