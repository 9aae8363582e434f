package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import syviza.definition.Attributes;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.LinkComponent;
import wmt.common.framework.ModelNode;
import wmt.common.framework.ServiceRegistrar;
import wmt.common.framework.ServiceRequest;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.TrackerEvent;
import wmt.common.framework.TrackerListener;

/**
 * Diagnostics > System / Controls for a radio access card (stubs/idu-300-radio.cfg): the view of
 * the card that the terminal reports in its slot, which its link's view (ViewContext) shows as
 * this unit, is the card's own controls panel.
 */
public class RacControlsTest {

    // the program runs without assertions; the main window's models trip some (AppController)
    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-radio.cfg", "--name", "IDU 300"}, false);

    @Test(timeout = 90000)
    public void theRadioAccessCardsViewShowsItsControls() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final wmt.common.app.Terminal terminal = new wmt.common.app.Terminal();
            terminal.setSelection(new DialogContext("127.0.0.1"));
            terminal.start();
            final ModelBinder units = (ModelBinder) terminal.getHandler().getPortalState();
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    new ServiceRegistrar(units).register(new ServiceRequest[] {(ServiceRequest) units.modelSource},
                        new TrackerListener[0]);
                }
            });
            while (!units.modelSource.isModelValid()) {
                Thread.sleep(200);
            }
            final ModelNode[] services = ((ServiceGroup) units.modelSource).getServices();
            final ModelNode[] rac = new ModelNode[1];
            final TitledComponent[] view = new TitledComponent[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    for (int i = 0; i < services.length; i++) {
                        if (services[i] instanceof LinkComponent) {
                            rac[0] = ((LinkComponent) services[i]).getPrimaryComponent();
                        }
                    }
                    // as the link's view (ViewContext) takes its primary's
                    view[0] = (TitledComponent) rac[0].getModel(ModelId.diagnosticViewModel, ProtectionMode2.MODE_TWO, true);
                }
            });
            assertEquals(rac[0].getID(), view[0].getTitle());
            assertTrue("the card's TX Mute", holds(view[0].getComponent(), "TX Mute:"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * The card's Restore Mode, bound as its controls panel (SettingsPanel6) binds it: Manual, handed
     * on as its editor does (the time first, then the mode), reads as Manual and reaches the
     * terminal on Send.
     */
    @Test(timeout = 60000)
    public void theRestoreModeChosenReachesTheTerminal() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final ValueBinding[] mode = new ValueBinding[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope card = new Scope(wiring.host, ContextId.slot1);
                    mode[0] = new ValueBinding(new ConnectionKey2(card.getContext(), Attributes.revertiveState,
                        Attributes.revertiveCommand), card.getDataModel());
                    mode[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !mode[0].isEditable(); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    mode[0].setBound(new IntHolder(60));
                    mode[0].setValue(RestoreMode.MANUAL);
                }
            });
            assertEquals(RestoreMode.MANUAL, mode[0].getValue());
            TrackerEvent end = TerminalLoginTest.send(null, wiring.serviceManager);
            assertEquals("Send succeeded", 2, end == null ? -1 : end.getType());
            assertTrue("Manual in the card's running configuration", new HostConnection("127.0.0.1/cfg-active")
                .fetchText().contains("18021 4131 0100010001000100 00000002"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    private static boolean holds(Container panel, String label) {
        Component[] parts = panel.getComponents();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] instanceof JLabel && label.equals(((JLabel) parts[i]).getText())
                    || parts[i] instanceof Container && holds((Container) parts[i], label)) {
                return true;
            }
        }
        return false;
    }
}
