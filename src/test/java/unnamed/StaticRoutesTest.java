package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import syviza.definition.ObjectIds;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.NamedLocation;
import wmt.common.framework.Refreshable;
import wmt.common.framework.TerminalLoginTest;

/**
 * Networking's static routes against the radio stand-in: the route table's task (RouteTableService,
 * as ComponentFactory8 builds it for the routing model) reads the routes the terminal holds and
 * hands each to its model.
 */
public class StaticRoutesTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void theTerminalsRoutesAreRead() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            // The terminal's route 10.2.0.0/255.255.0.0 on the first interface via 127.0.0.3.
            IntegerValue held = new IntegerValue(ContextId.ACTIVE, ObjectIds.routeKeyColumn, new DottedValue(
                new IpV4Instance(new byte[] {10, 2, 0, 0}), new IpV4Instance(new byte[] {-1, -1, 0, 0}),
                new IntInstance(0), new IpV4Instance(new byte[] {127, 0, 0, 3})));
            held.setInt(InterfaceType.ROW_1.getCode());
            session.sendAndWait(new Transaction(held), Multiplicity.single(LogLevel.GSET), 30000);
            final AddressedTarget terminal = new AddressedTarget() {
                public DialogContext getAddress() {
                    return ConnectionManager.getInstance().getCurrentPoint();
                }

                public void addListener(Refreshable listener) {
                }
            };
            final Locatable location = new Locatable() {
                public Location getLocation() {
                    return new NamedLocation(wmt.common.framework.ContextId.terminal.toString());
                }
            };
            final List read = new ArrayList();
            final SlotHandler model = new SlotHandler() {
                public void reset() {
                    read.clear();
                }

                public int size() {
                    return 0;
                }

                public boolean matches(ItemType destination, ItemType mask, InterfaceType type, ItemType nextHop) {
                    read.add(destination + "/" + mask + " " + type.getCode() + " via " + nextHop);
                    return true;
                }

                public RawRouteData getRawRoute(int i) {
                    return null;
                }
            };
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    new RouteTableService("terminal", terminal, location, model).start();
                }
            });
            for (int i = 0; i < 100 && read.isEmpty(); i++) {
                Thread.sleep(200);
            }
            assertEquals("[10.2.0.0/255.255.0.0 16 via 127.0.0.3]", read.toString());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
