package wmt.common.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import portal.core.protocol.commander.CommandProcessor;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import unnamed.ComponentHost;
import unnamed.ConnectionHandler;
import unnamed.ConnectionStateMachine;
import unnamed.ConnectionStatus;
import unnamed.ContextId;
import unnamed.DecodingInputStream;
import unnamed.DialogContext;
import unnamed.DottedValue;
import unnamed.HostConnection;
import unnamed.IntegerValue;
import unnamed.Messages;
import unnamed.LogLevel;
import unnamed.ModelBinder;
import unnamed.Multiplicity;
import unnamed.PublisherRegistry;
import unnamed.Refreshable3;
import unnamed.ResourceRequest;
import unnamed.ScopeCache;
import unnamed.ServiceSession;
import unnamed.SessionRegistry;
import unnamed.StatusChangeEvent;
import unnamed.StatusOwner;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import unnamed.ValueChangeEvent;
import unnamed.ValueChangeListener2;
import wmt.common.app.ApplicationException;
import wmt.common.app.ProgressCallback;
import wmt.common.app.RestoreFile;
import wmt.common.app.VersionChecker;
import wmt.common.components.PasswordPrompt;

/**
 * The program's start against the radio stand-in: the HTTP login, then the log-on of
 * ConnectionManager over the management channel. A value set over the session is read back
 * from the stand-in; a wrong password ends in the program's "User Login Failed", and an address
 * where nothing answers in its failed control request. The jobs that ride on the connection:
 * Refresh, Commander, a backup restored, the client version check.
 */
public class TerminalLoginTest {

    private static final DialogContext RADIO = new DialogContext("127.0.0.1");
    private static Process standIn;
    private static final File UPGRADES = new File("target/upgrades");
    private static final byte[] CLIENT = new byte[1000]; // the download must come within 1% of this size

    @BeforeClass
    public static void startStandIn() throws Exception {
        startStandIn(new String[0]);
    }

    /** The stand-in started with further options, e.g. --config FILE. */
    public static void startStandIn(String[] options) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The stand-in of a class run before may hold the ports for a moment: it then exits at once.
        for (int attempt = 0; standIn == null || !standIn.isAlive(); attempt++) {
            assertTrue("the stand-in did not start", attempt < 10);
            Thread.sleep(attempt * 500);
            UPGRADES.mkdirs();
            Files.write(new File(UPGRADES, "1.0_1.1.jar").toPath(), CLIENT);
            List command = new ArrayList(Arrays.asList(new String[] {java, "stubs/RadioStandIn.java", "--user", "admin",
                "--password", "secret", "--httpport", "18080", "--version", "1.1", "--upgrades", UPGRADES.getPath()}));
            command.addAll(Arrays.asList(options));
            standIn = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream(), "UTF-8"));
            String line;
            while ((line = out.readLine()) != null && line.indexOf("ready:") < 0) {
            }
            Thread.sleep(500); // the terminal port is bound after the ready line
        }
        ObjectDefinitionManager.getInstance().setPort(18080);
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        if (standIn != null) {
            standIn.destroy();
            standIn.waitFor();
        }
    }

    /** The stand-in of a whole test class, as its @ClassRule: started with the options before it, stopped after it. */
    public static TestRule standIn(String[] options) {
        return standIn(options, true);
    }

    /** As standIn(options); without assertions, the classes loaded from then on run as in the program (no -ea). */
    public static TestRule standIn(final String[] options, final boolean assertions) {
        return new TestRule() {
            public Statement apply(final Statement tests, Description testClass) {
                return new Statement() {
                    public void evaluate() throws Throwable {
                        try {
                            if (!assertions) {
                                TerminalLoginTest.class.getClassLoader().setDefaultAssertionStatus(false);
                            }
                            startStandIn(options);
                            tests.evaluate();
                        } finally {
                            stopStandIn();
                        }
                    }
                };
            }
        };
    }

    /** Gives the stand-in the values of a file in the backup format, as a restore does (over a live login). */
    public static void restoreConfig(String file) throws Exception {
        restoreConfig(Files.readAllBytes(new File(file).toPath()));
    }

    public static void restoreConfig(byte[] config) throws Exception {
        assertTrue(new HostConnection("127.0.0.1/restore-config").sendBytes(config, null).startsWith("OK"));
    }

    /** As the program's bootSession: the terminal chosen, then a synchronous connect. */
    public static TerminalConnection connect(String password) throws Exception {
        int accepted = new HostConnection("127.0.0.1", true, null).authenticate("admin", password.toCharArray());
        assertEquals(password.equals("secret") ? 1 : 0, accepted);
        ObjectDefinitionManager.getInstance().setLocation(RADIO);
        // The connection point is published on the event thread; the connect, which waits for
        // replies that the event thread delivers, runs off it as in the program's boot.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ConnectionManager.getInstance().setConnected(RADIO);
            }
        });
        return ConnectionManager.getInstance().connect(null, null);
    }

    /**
     * Send (F7), the update batch as AppController.prepareSession builds it: the pre-commit poll,
     * the writes of the models' pending changes (models may be null) and of the registry's
     * publishers (registry may be null), the final commit. Its end event, or null when it did not end.
     */
    public static TrackerEvent send(List models, PublisherRegistry registry) throws Exception {
        AddressedTarget terminal = new AddressedTarget() {
            public DialogContext getAddress() {
                return ConnectionManager.getInstance().getCurrentPoint();
            }

            public void addListener(Refreshable listener) {
            }
        };
        ModelContainer preCommit = new ModelContainer(new NamedDataSource("preCommit"));
        preCommit.setHandler(new ConnectionStateMachine("preCommit", terminal, preCommit));
        ModelContainer commit = new ModelContainer(new NamedDataSource("commit"));
        commit.setHandler(new StatusOwner("commit", terminal, commit));
        commit.setContext(terminal.getAddress());
        final UpdateBatch batch = new UpdateBatch(null);
        if (models != null) {
            batch.addModels(models);
        }
        batch.addCommit(commit, preCommit);
        if (registry != null) {
            batch.add(new ServiceSession(registry));
        }
        final TrackerEvent[] end = new TrackerEvent[1];
        batch.setTracker(new TrackerListener() {
            public void trackerEventArrived(TrackerEvent event) {
                synchronized (end) {
                    if (event.getType() != 0) {
                        end[0] = event;
                        end.notifyAll();
                    }
                }
            }
        });
        // Send runs on the event thread, as the menu action does; the answers come there too.
        SwingUtilities.invokeLater(batch);
        synchronized (end) {
            for (long until = System.currentTimeMillis() + 30000; end[0] == null && System.currentTimeMillis() < until;) {
                end.wait(1000);
            }
        }
        return end[0];
    }

    @Test
    public void readsBackAValueSetOverTheSession() throws Exception {
        TerminalConnection session = connect("secret");
        try {
            assertTrue(ConnectionManager.getInstance().isConnected());
            // The login hands the user at the level the terminal grants him to the program.
            assertTrue(wmt.common.app.UserInfo.getInstance().isLoggedIn() && wmt.common.app.UserInfo.getInstance().isAdmin());
            IntegerValue set = new IntegerValue(ContextId.ACTIVE, MibDefinitions.ACM_PROFILE, new DottedValue());
            set.setInt(4711);
            assertFalse(session.sendAndWait(new Transaction(set), Multiplicity.single(LogLevel.GSET), 30000).isReady());
            Transaction got = session.sendAndWait(new Transaction(
                new IntegerValue(ContextId.ACTIVE, MibDefinitions.ACM_PROFILE, new DottedValue())),
                Multiplicity.single(LogLevel.GGET), 30000);
            assertFalse(got.isReady());
            assertEquals(4711, ((IntegerValue)got.getTarget()).getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void theStartsServiceRequestsAreReportedAsTheTotalStillToComplete() {
        // as Terminal.start registers the requests it waits for; neither is served yet
        final List events = new ArrayList();
        new ServiceRegistrar(this).register(new ServiceRequest[] {new ServiceRequest() {}, new ServiceRequest() {}},
            new TrackerListener[] {new TrackerListener() {
                public void trackerEventArrived(TrackerEvent event) {
                    events.add(event.getType() + ": " + event.getCompleted() + " of " + event.getTotal());
                }
            }});
        assertEquals(Arrays.asList(new String[] {"0: 0 of 2"}), events);
    }

    @Test(timeout = 30000)
    public void aConnectionEndingInAMessageForNoSessionIsReportedLost() throws Exception {
        // A header for session 0, which nothing waits for, announces 40 bytes; 16 come.
        byte[] cut = {0, 40, 2, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 9, 9, 9};
        final ConnectionHandler handler = new ConnectionHandler(
            new DecodingInputStream(new BufferedInputStream(new ByteArrayInputStream(cut))), new SessionRegistry());
        final Object[] status = new Object[1];
        handler.addPending(new ValueChangeListener2() {
            public void onValueChanged(ValueChangeEvent event) {
                status[0] = ((StatusChangeEvent) event).getStatus();
            }
        });
        Thread reader = new Thread(new Runnable() {
            public void run() {
                handler.readLoop();
            }
        });
        reader.setDaemon(true);
        reader.start();
        reader.join(10000);
        assertEquals(ConnectionStatus.disrupted, status[0]);
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        try {
            connect("wrong");
            fail("connected with a wrong password");
        } catch (ControlException refused) {
            assertEquals("User Login Failed", refused.getMessage());
        }
        assertFalse(ConnectionManager.getInstance().isConnected());
    }

    @Test
    public void anAddressWhereNothingAnswersIsReported() throws Exception {
        final DialogContext silent = new DialogContext("127.0.0.2");
        ObjectDefinitionManager.getInstance().setLocation(silent);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ConnectionManager.getInstance().setConnected(silent);
            }
        });
        try {
            ConnectionManager.getInstance().connect(null, null);
            fail("connected where nothing answers");
        } catch (ControlException unreachable) {
            assertEquals(new ControlException().getDetail(), unreachable.getDetail());
        }
        assertFalse(ConnectionManager.getInstance().isConnected());
        // As the main window is built while the chosen terminal does not answer (yet).
        assertFalse(ConnectionManager.getInstance().isReady());
    }

    @Test(timeout = 120000)
    public void aFullTerminalThatFallsSilentIsReportedFull() throws Exception {
        // A terminal of its own address: it refuses the log-on as full (13, final, no entries) and
        // then answers nothing, so the connected-host query gets no response.
        final java.net.ServerSocket full = new java.net.ServerSocket(26003, 1, java.net.InetAddress.getByName("127.0.0.3"));
        Thread terminal = new Thread(new Runnable() {
            public void run() {
                try {
                    java.net.Socket channel = full.accept();
                    java.io.DataInputStream in = new java.io.DataInputStream(channel.getInputStream());
                    byte[] logOn = new byte[in.readUnsignedShort() - 2];
                    in.readFully(logOn);
                    channel.getOutputStream().write(new byte[] {0, 18, 2, logOn[1], logOn[2], 0, 0, 0, 0, 0, 0, 0, 0, 0, 13, 1, 0, 0});
                    while (in.read() >= 0) {
                    }
                } catch (java.io.IOException closed) {
                }
            }
        });
        terminal.setDaemon(true);
        terminal.start();
        try {
            new TerminalConnection(full.getInetAddress(), 26003, null).connect(null);
            fail("connected to a full terminal");
        } catch (ControlException refused) {
            assertEquals("Too many connections", refused.getMessage());
            assertTrue(refused.getDetail(), refused.getDetail().endsWith("the following hosts:\n"));
        } finally {
            full.close();
        }
    }

    @Test
    public void commanderSetsAndGetsANamedObject() throws Exception {
        connect("secret");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new CommandProcessor(new ByteArrayInputStream(("<request><type>set</type><object>ACM_PROFILE</object>"
                + "<value>00001267</value></request>\n<request><type>get</type><object>ACM_PROFILE</object></request>\n")
                .getBytes("UTF-8")), out);
            for (int i = 0; i < 100 && out.toString("UTF-8").split("</response>", -1).length < 3; i++) {
                Thread.sleep(100);
            }
            String[] responses = out.toString("UTF-8").split("\n");
            assertEquals(2, responses.length);
            assertTrue(responses[0], responses[0].contains("<status>0</status>"));
            assertTrue(responses[1], responses[1].contains("<object>1001</object>") && responses[1].contains("4711"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void restoresTheBackupItSaved() throws Exception {
        TerminalConnection session = connect("secret");
        try {
            IntegerValue value = new IntegerValue(ContextId.ACTIVE, MibDefinitions.ACM_PROFILE, new DottedValue());
            value.setInt(7);
            session.sendAndWait(new Transaction(value), Multiplicity.single(LogLevel.GSET), 30000);
            // The backup as the backup view model saves it: a zip whose cfg-active entry is the
            // backup fetched as PasswordFetcher fetches it in the secure session, encrypted with a key.
            Map key = new HashMap();
            key.put("key", "backup-pw".getBytes());
            File backup = new File("target/backup.dat");
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(backup));
            zip.putNextEntry(new ZipEntry("cfg-active"));
            zip.write(new HostConnection("127.0.0.1/cfg-active").fetchBytes(key));
            zip.close();
            value.setInt(8);
            session.sendAndWait(new Transaction(value), Multiplicity.single(LogLevel.GSET), 30000);
            // The restore as RestoreDialog and its ResponseReader send it.
            RestoreFile file = new RestoreFile();
            file.load(backup);
            // An administrator restores only an encrypted file (RestoreDialog's rule), with its password.
            assertTrue(new PasswordPrompt().verifyHeader(file.getHeader()));
            assertTrue(new HostConnection("127.0.0.1/restore-config").sendBytes(Files.readAllBytes(backup.toPath()),
                new ByteArrayInputStream("backup-pw".getBytes())).startsWith("OK"));
            Transaction got = session.sendAndWait(new Transaction(
                new IntegerValue(ContextId.ACTIVE, MibDefinitions.ACM_PROFILE, new DottedValue())),
                Multiplicity.single(LogLevel.GGET), 30000);
            assertEquals(7, ((IntegerValue)got.getTarget()).getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void refreshReadsAChangedValueAgain() throws Exception {
        TerminalConnection session = connect("secret");
        try {
            final IntegerValue value = new IntegerValue(ContextId.PASSIVE, MibDefinitions.ACM_PROFILE, new DottedValue());
            value.setInt(21);
            session.sendAndWait(new Transaction(value), Multiplicity.single(LogLevel.GSET), 30000);
            // A screen's value as the program publishes it: the scope cache registers it with the
            // publisher registry that AppController.onRenewServiceInformation refreshes.
            final ComponentHost components = new ComponentHost(ConnectionManager.getInstance(), new ModelBinder());
            final PublisherRegistry registry = new PublisherRegistry(components);
            final ValueSource2[] shown = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    shown[0] = new ScopeCache(components, registry, null).resolveQuery(ResourceRequest.ofContextDetached(
                        wmt.common.framework.ContextId.terminal, MibDefinitions.ACM_PROFILE, new DottedValue()));
                    shown[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            assertEquals("21", shownAfter(shown[0], "21"));
            value.setInt(22);
            session.sendAndWait(new Transaction(value), Multiplicity.single(LogLevel.GSET), 30000);
            assertEquals("21", shownAfter(shown[0], "22"));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    registry.refresh();
                }
            });
            assertEquals("22", shownAfter(shown[0], "22"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** The value shown once it is the expected one, or after three seconds. */
    private static String shownAfter(final ValueSource2 shown, String expected) throws Exception {
        final String[] value = new String[1];
        for (int i = 0; i < 30 && !expected.equals(value[0]); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    value[0] = String.valueOf(shown.getValue());
                }
            });
        }
        return value[0];
    }

    @Test
    public void theVersionCheckFetchesTheTerminalsClient() throws Exception {
        assertEquals(1, new HostConnection("127.0.0.1", true, null).authenticate("admin", "secret".toCharArray()));
        File fetched = new File(System.getProperty("user.dir"), "1.0_1.1.jar");
        try {
            VersionChecker checker = new VersionChecker(new HostConnection("127.0.0.1/version.xml", true, null).fetchPathText());
            checker.resolveUpgradePath();
            checker.fetchFiles("http://127.0.0.1/", new ProgressCallback() {
                public void setProgress(int progress) {
                }

                public void finish() {
                }
            });
            assertEquals(CLIENT.length, Files.readAllBytes(fetched.toPath()).length);
        } finally {
            fetched.delete();
        }
    }

    @Test
    public void aClientOfTheWrongSizeIsReportedAsNotValid() throws Exception {
        File client = new File(UPGRADES, "short.jar");
        Files.write(client.toPath(), new byte[10]);
        try {
            new FileDownloader().download(client.toURI().toString(), CLIENT.length, -1L, new File(UPGRADES, "fetched.jar").getPath(), false, false);
            fail();
        } catch (ApplicationException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().endsWith(Messages.invalidDownloadSuffix.join()));
        }
    }
}
