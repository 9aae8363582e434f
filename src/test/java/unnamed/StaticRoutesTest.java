package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import syviza.definition.ObjectDef;
import syviza.definition.ObjectIds;
import wmt.common.components.ControlActions;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.NamedLocation;
import wmt.common.framework.Refreshable;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.ValidatedModel;
import wmt.common.gui.views.StaticRoutingPanel;

/**
 * Networking's static routes against the radio stand-in: the route table's task (RouteTableService,
 * as ComponentFactory8 builds it for the routing model) reads the routes the terminal holds and
 * hands each to its model.
 */
public class StaticRoutesTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void theTerminalsRoutesAreRead() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            // The terminal's route 10.2.0.0/255.255.0.0 on the first interface via 127.0.0.3.
            write(session, ObjectIds.routeKeyColumn, 2, InterfaceType.ROW_1.getCode());
            String read = readRoutes("10.2.0.0").toString();
            assertTrue(read, read.indexOf("10.2.0.0/255.255.0.0 16 via 127.0.0.3") >= 0);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aRemovedRouteIsGone() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            // 10.3.0.0/16 and 10.4.0.0/16 held; 10.3.0.0/16 removed as the route table's task
            // removes one: row status 6 (destroy) at its instance.
            write(session, ObjectIds.routeKeyColumn, 3, InterfaceType.ROW_1.getCode());
            write(session, ObjectIds.routeKeyColumn, 4, InterfaceType.ROW_1.getCode());
            write(session, ObjectIds.rowNumberColumn, 3, 6);
            String read = readRoutes("10.4.0.0").toString();
            assertEquals(read, -1, read.indexOf("10.3.0.0"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** Writes the value to the column at route 10.n.0.0/255.255.0.0 via 127.0.0.3, active. */
    private static void write(TerminalConnection session, ObjectDef column, int n, int value) throws Exception {
        IntegerValue held = new IntegerValue(ContextId.ACTIVE, column, new DottedValue(
            new IpV4Instance(new byte[] {10, (byte)n, 0, 0}), new IpV4Instance(new byte[] {-1, -1, 0, 0}),
            new IntInstance(0), new IpV4Instance(new byte[] {127, 0, 0, 3})));
        held.setInt(value);
        session.sendAndWait(new Transaction(held), Multiplicity.single(LogLevel.GSET), 30000);
    }

    /** The routes the route table's task reads, once it has read the one to the wanted destination. */
    private static List readRoutes(final String wanted) throws Exception {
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
        final List read = Collections.synchronizedList(new ArrayList());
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
        for (int i = 0; i < 100 && read.toString().indexOf(wanted) < 0; i++) {
            Thread.sleep(200);
        }
        return read;
    }

    /**
     * The default gateway's next hop field, set up as StaticRoutingPanel sets it (locked for
     * editing, filtered, its caret policy the panel's check): typed keys go into it and each is
     * handed to the check, which colours a wrong hop red.
     */
    @Test
    public void aTypedNextHopReachesItsCheck() throws Exception {
        final List heard = new ArrayList();
        final FilteredTextField[] field = new FilteredTextField[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                field[0] = new FilteredTextField() {
                    {
                        lockEditing(true);
                        enableFiltering(true);
                        setCaretPolicy(new DataListener() {
                            public void onDataChanged(SourceEvent event) {
                                heard.add(getText());
                            }
                        });
                        getFocusListeners()[0].focusGained(new java.awt.event.FocusEvent(this, java.awt.event.FocusEvent.FOCUS_GAINED));
                        String typed = "999.1";
                        for (int i = 0; i < typed.length(); i++) {
                            processKeyEvent(new java.awt.event.KeyEvent(this, java.awt.event.KeyEvent.KEY_TYPED, 0L, 0, java.awt.event.KeyEvent.VK_UNDEFINED, typed.charAt(i)));
                            processKeyEvent(new java.awt.event.KeyEvent(this, java.awt.event.KeyEvent.KEY_RELEASED, 0L, 0, java.awt.event.KeyEvent.VK_1, typed.charAt(i)));
                        }
                    }
                };
            }
        });
        assertEquals("999.1", field[0].getText());
        assertEquals("the check heard each key", "[9, 99, 999, 999., 999.1]", heard.toString());
    }

    /**
     * The static routing view opened before the terminal's interfaces are known: the gateway's
     * interface list is empty, no model is valid yet, and the view still comes up.
     */
    @Test
    public void theViewOpensBeforeTheInterfacesAreKnown() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                InvocationHandler unknown = new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Class type = method.getReturnType();
                        if (method.getName().equals("equals")) {
                            return Boolean.valueOf(proxy == args[0]);
                        }
                        return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
                            : type.isArray() ? Array.newInstance(type.getComponentType(), 0) : null;
                    }
                };
                ModelRegistry2 models = new ModelRegistry2();
                models.register(new FetchRequest(ModelId.ipRoutingViewModel, ProtectionMode2.MODE_ONE), null,
                    (ValidatedModel) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[] { ValidatedModel.class, ControlActions.class }, unknown));
                models.register(new FetchRequest(ModelId.ipRoutingModel, ProtectionMode2.MODE_ONE), null,
                    new GatewayConfig((ValueProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[] { ValueProvider.class }, unknown), new ProbeView(new NamedDataSource("addresses"), null) {
                            public SortableRecord[] getCells() {
                                return new SortableRecord[0];
                            }

                            public SortableRecord getCell(InterfaceType type) {
                                return null;
                            }
                        }, new NamedDataSource("routes")));
                StaticRoutingPanel view = new StaticRoutingPanel(null);
                view.setSettings(models);
                view.activate();
            }
        });
    }
}
