package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The menus each kind of terminal gets: an IDU-named terminal is of the IDU type, for which the
 * main window builds ConfigMenu; every other terminal gets ConfigMenuBuilder's Installation,
 * Configuration and Diagnostics menus, each item opening its screen.
 */
public class TerminalMenusTest {

    @Test
    public void eachKindOfTerminalGetsTheMenusOfItsScreens() throws Exception {
        // ObjectBinding.getFormat hands BASIC for the IDU names, STANDARD for the others.
        assertTrue(new ResourceState(TerminalType.of(ResourceStatus.BASIC, 4), ResourceStatus.SPECIAL).isReadable());
        assertFalse(new ResourceState(TerminalType.of(ResourceStatus.STANDARD, 4), ResourceStatus.SPECIAL).isReadable());

        // The menus are built on the event thread, as the main window builds them.
        final JMenuBar[] built = new JMenuBar[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MainMenuBuilder builder = new MainMenuBuilder();
                new ConfigMenuBuilder().onMainMenuBuilder(builder);
                built[0] = (JMenuBar) builder.currentMenu().getMenu().getParent();
            }
        });
        JMenuBar bar = built[0];
        List names = new ArrayList();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu menu = bar.getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++) {
                JMenuItem item = menu.getItem(j);
                if (item != null && item.getAction() instanceof ShowScreenEvent2) {
                    names.add(menu.getText() + ":" + item.getName());
                }
            }
        }
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList(new String[] {
            "File:FileBackup", "Installation:InstLicensing", "Configuration:ConfEditProtection",
            "Configuration:ConfEditCircuits", "Configuration:ConfSoftwareManagement",
            "Diagnostics:DiagTerminalSummary", "Diagnostics:DiagCircuitLoopbacks", "Diagnostics:DiagHistoryReset" })));
        assertEquals(-1, names.indexOf("Configuration:ConfEditUnitProtection"));
    }
}
