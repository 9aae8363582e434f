package wmt.common.gui.views;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.FunctionPublisher;
import unnamed.AppWiring;
import unnamed.ObjectBinding;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * Configuration > Edit Information's Terminal Type against the radio stand-in of the usual kind (4
 * slots): the field (as RouteSettingsPanel binds it) names the terminal's type once, "Indoor Unit (INU)".
 */
public class TerminalTypeFieldTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[] { "--config", "stubs/idu-300.cfg", "--name", "radio" });

    @Test
    public void theTypeIsNamedOnce() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final FunctionPublisher[] type = new FunctionPublisher[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ObjectBinding binding = new ObjectBinding(new Scope(wiring.host, ContextId.terminal).rootScope());
                    type[0] = new FunctionPublisher(new StatusQuery(null, binding), binding);
                    type[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && type[0].getValue() == null; i++) {
                Thread.sleep(200);
            }
            assertEquals("Indoor Unit (INU)", type[0].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
