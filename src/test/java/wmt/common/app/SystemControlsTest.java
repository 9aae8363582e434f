package wmt.common.app;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

import unnamed.ActionDispatcher2;
import unnamed.ShowScreenEvent3;

/**
 * The buttons of Diagnostics > System / Controls that open another screen: a plug-in module's
 * Plug-ins button (PluginControlsListener, as ScreenFactory joins it to PluginControlsHandler)
 * opens Configuration > Plug-ins the way its menu item does, through the program's actions.
 */
public class SystemControlsTest {

    @Test
    public void aPlugInsPlugInsButtonOpensThePlugInsScreen() throws Exception {
        final List shown = new ArrayList();
        ActionListener window = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                if (event instanceof ShowScreenEvent3) {
                    shown.add(((ShowScreenEvent3) event).getScreen().getName());
                }
            }
        };
        ActionDispatcher2.getInstance().addListener(window);
        new PluginControlsListener(null).actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));
        assertEquals("[ConfEditPlugins]", shown.toString());
    }
}
