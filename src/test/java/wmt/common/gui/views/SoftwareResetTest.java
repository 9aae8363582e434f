package wmt.common.gui.views;

import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.Test;

import unnamed.AppWiring;
import unnamed.Factories;
import unnamed.PortInfo;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.UnitType;

/** Software Reset's module list against the radio stand-in: the modules its slots report. */
public class SoftwareResetTest {

    /** The cards config holds a GEv3 in slot 1: the list offers it under its type. */
    @Test
    public void theListOffersEachSlotsModuleUnderItsType() throws Exception {
        TerminalLoginTest.startStandIn(new String[] {"--name", "IDU 300", "--config", "stubs/idu-300-cards.cfg"});
        try {
            TerminalLoginTest.connect("secret");
            final DetailPanel[] panel = new DetailPanel[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Refreshable3 shown = new Refreshable3() {
                        public void getSources() {
                        }
                    };
                    Scope scope = new Scope(new AppWiring().host, ContextId.terminal);
                    // the main window's views keep the terminal's slots read while a screen shows
                    Factories.create(scope).attach(shown);
                    // as ScreenFactory builds the screen; its list attaches the source once shown
                    panel[0] = new DetailPanel(scope);
                    panel[0].table.getPublisher().attach(shown);
                }
            });
            boolean found = false;
            for (int i = 0; i < 100 && !found; i++) {
                Thread.sleep(200);
                Object modules = panel[0].table.getPublisher().getValue();
                Collection listed = modules instanceof Map ? ((Map)modules).values() : (Collection)modules;
                for (Iterator it = listed == null ? null : listed.iterator(); it != null && it.hasNext();) {
                    PortInfo module = (PortInfo)it.next();
                    found |= ContextId.slot1.equals(module.getConnectable().getContextId()) && module.getModuleType() == UnitType.GEV3;
                }
            }
            assertTrue("slot 1's GEv3 is listed", found);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
            TerminalLoginTest.stopStandIn();
        }
    }
}
