package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IntEquality;
import portal.publishers.OptionalValue;
import portal.publishers.PublishedValue2;
import portal.publishers.RadioPublishedScalar;
import portal.publishers.RunOnceTrigger;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.components.DualList;
import wmt.common.components.LogExporter;
import wmt.common.components.ModelType;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.ProtectionLevel;
import wmt.common.components.TimelinePeriod;
import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.EquipmentSummary;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.ModelNode;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.NamedLocation;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.ServiceEvent;
import wmt.common.framework.ServiceListener;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.UnitType;
import wmt.common.framework.ZonedDate;
import wmt.common.gui.utilities.HtmlBuilder;
import wmt.common.gui.views.DetailsPanel;

/**
 * The Diagnostics screens' models against the radio stand-in: the history reset row of the
 * protection table (History Reset, Event Browser) and the unit type of a context that the module
 * lists (System / Controls, History, Performance Monitor, Active Alarms, Parts) read; the event
 * log (Event Browser), as a history reset filters it, and its index read again when a screen
 * comes back (the helpdesk report); a module reset (Software Reset); History Reset's Recover,
 * which clears the reset date; a plug-in card's parts, under the unit type its slot reports.
 */
public class DiagnosticsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    /**
     * Builds the screen's sources on the event thread and attaches them, as a shown screen does;
     * then waits for the last to hold a value, and gives them.
     */
    private static PublishedValue2[] attachAndWait(final boolean history) throws Exception {
        return attachAndWait(history, false);
    }

    private static PublishedValue2[] attachAndWait(final boolean history, final boolean events) throws Exception {
        final PublishedValue2[] sources = new PublishedValue2[history && !events ? 2 : 1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                if (history && !events) {
                    sources[0] = ProtectionStreams.buildProtectionSource(scope);
                    sources[1] = ProtectionStreams.createProtectionStream(scope);
                } else if (events && history) {
                    // as the event browser (AlarmHistoryPanel) filters the log by the history reset
                    ValueSource2 reset = ProtectionStreams.createCachedProtectionStream(scope);
                    sources[0] = TableFactory.create(AlarmPublisher.createModel(scope),
                        new FunctionPublisher(new ModelRefresher(null, reset), reset));
                } else if (events) {
                    sources[0] = AlarmPublisher.createModel(scope);
                } else {
                    sources[0] = Mapping.of(scope).getTarget();
                }
                for (int i = 0; i < sources.length; i++) {
                    sources[i].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            }
        });
        for (int i = 0; i < 100 && !sources[sources.length - 1].isEditable(); i++) {
            Thread.sleep(200);
        }
        return sources;
    }

    @Test
    public void summedHistoryPeriodsHoldEachPeriodsChangeEventsOnce() {
        // as SampleHistoryService files a period's change events, then TimelinePeriod sums the periods
        PeriodDataKey changes = new PeriodDataKey(ModelType.secondaryType, ProtectionLevel.NONE);
        TimeZone utc = TimeZone.getTimeZone("UTC");
        TimelinePeriod first = new TimelinePeriod(new ZonedDate(new Date(0), utc), new ZonedDate(new Date(900000), utc));
        first.addData(changes, new DualList(Arrays.asList(new String[] {"config 1"}), Arrays.asList(new String[] {"software 1"})));
        TimelinePeriod second = new TimelinePeriod(new ZonedDate(new Date(900000), utc), new ZonedDate(new Date(1800000), utc));
        second.addData(changes, new DualList(Arrays.asList(new String[] {"config 2"}), Arrays.asList(new String[] {"software 2"})));
        DualList sum = (DualList) TimelinePeriod.sumPeriodRange(new TimelinePeriod[] {first, second}).getData(changes);
        assertEquals(Arrays.asList(new String[] {"config 1", "config 2"}), sum.getRoutes());
        assertEquals(Arrays.asList(new String[] {"software 1", "software 2"}), sum.getLabels());
    }

    @Test
    public void theHistoryResetRowIsReadFromTheTerminal() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            PublishedValue2[] sources = attachAndWait(true);
            assertEquals(HistoryResetType.historyReset.getDescription(),
                ((TableView)sources[0]).getValue(0, MibDefinitions.protectionDataId));
            assertTrue("the date is read", ((ValueSource2)sources[1]).hasValue());
            assertNull("no reset yet", ((OptionalValue)((ValueSource2)sources[1]).getValue())._x);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aContextsUnitTypeIsAUnit() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            ValueSource2 unit = (ValueSource2)attachAndWait(false)[0];
            assertTrue("a unit type: " + unit.getValue(), unit.getValue() instanceof UnitType);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * The module screens key their views on the unit type a slot reports: the GEv3 of the cards
     * config, whose Parts entry (EquipmentSummary, for GEV3 as ScreenFactory joins it) reads the
     * card's part number and serial.
     */
    @Test
    public void aCardsPartsAreReadUnderTheUnitTypeItsSlotReports() throws Exception {
        TerminalLoginTest.stopStandIn();
        TerminalLoginTest.startStandIn(new String[] {"--name", "IDU 300", "--config", "stubs/idu-300-cards.cfg"});
        try {
            TerminalLoginTest.connect("secret");
            final Object[] card = new Object[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope slot = new Scope(new AppWiring().host, wmt.common.framework.ContextId.slot1);
                    card[0] = Mapping.of(slot).getTarget();
                    card[1] = EquipmentSummary.create(slot);
                    Refreshable3 shown = new Refreshable3() {
                        public void getSources() {
                        }
                    };
                    ((ValueSource2)card[0]).attach(shown);
                    ((EquipmentSummary)card[1]).attach(shown);
                }
            });
            final String[] html = new String[1];
            for (int i = 0; i < 100 && (html[0] == null || html[0].indexOf("GEV3-0100") < 0); i++) {
                Thread.sleep(200);
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        HtmlBuilder parts = new HtmlBuilder();
                        ((EquipmentSummary)card[1]).writeHtml(parts);
                        html[0] = parts.getHtml();
                    }
                });
            }
            assertEquals(UnitType.GEV3, ((ValueSource2)card[0]).getValue());
            assertTrue(html[0], html[0].indexOf("GEV3-0100") >= 0 && html[0].indexOf("GE10000421") >= 0);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
            TerminalLoginTest.stopStandIn();
            TerminalLoginTest.startStandIn();
        }
    }

    @Test
    public void theEventBrowserShowsTheTerminalsEvents() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            Table events = (Table)attachAndWait(false, true)[0];
            assertTrue("events: " + events.getRowCount(), events.getRowCount() >= 1);
            assertEquals("Terminal started", events.getValue(0, AlarmPublisher.nameColumn));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aHistoryResetHidesTheEventsLoggedBeforeIt() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            resetHistory(session, Publisher.encodeDateAndTime(new ZonedDate(new Date(System.currentTimeMillis() + 60000),
                TimeZone.getTimeZone("UTC"))));
            Table events = (Table)attachAndWait(true, true)[0];
            assertEquals(0, events.getRowCount());
        } finally {
            resetHistory(session, new byte[0]);
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void showingAllForTheSessionLeavesNoResetDate() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            resetHistory(session, Publisher.encodeDateAndTime(new ZonedDate(new Date(System.currentTimeMillis() + 60000),
                TimeZone.getTimeZone("UTC"))));
            final ValueSource2[] reset = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // the Event Browser's "Show all for this session" ticked
                    DetailsPanel.defaultPublisher.matches(Boolean.TRUE);
                    reset[0] = ProtectionStreams.createCachedProtectionStream(new Scope(new AppWiring().host,
                        wmt.common.framework.ContextId.terminal));
                    reset[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !reset[0].isEditable(); i++) {
                Thread.sleep(100);
            }
            // what ConnectionInfoUpdater reads as the date before which the events are hidden: none
            assertEquals(null, ((OptionalValue) reset[0].getValue()).value);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    DetailsPanel.defaultPublisher.matches(Boolean.FALSE);
                }
            });
            resetHistory(session, new byte[0]);
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void historyResetsRecoverClearsTheResetDate() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            resetHistory(session, Publisher.encodeDateAndTime(new ZonedDate(new Date(), TimeZone.getTimeZone("UTC"))));
            final TimedModel[] clear = new TimedModel[1];
            final DetailsPanel[] page = new DetailsPanel[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // the history-clear model as ComponentFactory8 builds it, on History Reset's page
                    Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                    clear[0] = new TimedModel(new NamedDataSource("clear"), new StoredPropertyView(new NamedDataSource("store"), scope),
                        new CurrentTimeModel(new NamedDataSource("time"), scope));
                    clear[0].registerServiceRequest2("page", new ServiceListener() {
                        public void handle(ServiceEvent event) {
                        }
                    });
                    ModelRegistry2 models = new ModelRegistry2();
                    models.register(new FetchRequest(ModelId.historyClearModel, ProtectionMode2.MODE_ONE), null, clear[0]);
                    page[0] = new DetailsPanel(scope);
                    page[0].setSettings(models);
                }
            });
            for (int i = 0; i < 100 && !clear[0].isValid(); i++) {
                Thread.sleep(100);
            }
            assertTrue("the reset date is read", clear[0].isValid());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    JButton recover = findButton(page[0], LocalizedText.recover.join());
                    for (int i = 0; i < recover.getActionListeners().length; i++) {
                        recover.getActionListeners()[i].actionPerformed(null);
                    }
                }
            });
            assertFalse("no reset date once recovered", clear[0].isValid());
        } finally {
            resetHistory(session, new byte[0]);
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    private static JButton findButton(Container in, String text) {
        for (int i = 0; i < in.getComponentCount(); i++) {
            Component c = in.getComponent(i);
            JButton found = c instanceof JButton && text.equals(((JButton)c).getText()) ? (JButton)c
                : c instanceof Container ? findButton((Container)c, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes the history reset date (the protection table's row 1) as the terminal holds it. */
    private static void resetHistory(TerminalConnection session, byte[] date) throws Exception {
        OctetStringValue reset = new OctetStringValue(ContextId.ACTIVE, MibDefinitions.protectionContextId, new DottedValue(1));
        reset.setValue(date);
        session.sendAndWait(new Transaction(reset), Multiplicity.single(LogLevel.GSET), 30000);
    }

    @Test
    public void theEventLogsIndexIsReadAgainWhenItsScreenComesBack() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            // as ComponentFactory8 builds the alarm log's index (AlarmRenamer); a screen's models
            // are let go when another is shown, and asked for again when it comes back
            final IndexModel[] index = new IndexModel[1];
            final ServiceListener screen = new ServiceListener() {
                public void handle(ServiceEvent event) {
                }
            };
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    index[0] = new IndexModel(new NamedDataSource("alarmRenamer"), new AppWiring().host, new Locatable() {
                        public Location getLocation() {
                            return new NamedLocation(wmt.common.framework.ContextId.terminal.toString());
                        }
                    }, new ManagedIntegerField("Last alarm index", MibDefinitions.eventLogLatestEntryIndex, new DottedValue(0)), true);
                    index[0].registerServiceRequest2("screen", screen);
                }
            });
            for (int i = 0; i < 100 && !index[0].isModelValid(); i++) {
                Thread.sleep(100);
            }
            assertTrue("read", index[0].isModelValid());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    index[0].deregisterServiceRequest2("screen");
                    index[0].registerServiceRequest2("screen", screen);
                }
            });
            for (int i = 0; i < 100 && !index[0].isModelValid(); i++) {
                Thread.sleep(100);
            }
            assertTrue("read again", index[0].isModelValid());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void theLockOutPageShowsTheAddressTheTerminalIsLockedTo() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            lockOut(session, 1);
            final ValueSource2[] page = new ValueSource2[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // as ScopedDetailPanel binds its check box and address
                    Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                    page[0] = IntEquality.wrap(scope.query(MibDefinitions.engProvisionLockout));
                    page[1] = scope.query(MibDefinitions.engProvisionLockoutIp);
                    for (int i = 0; i < page.length; i++) {
                        page[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !(page[0].hasValue() && page[1].hasValue()); i++) {
                Thread.sleep(100);
            }
            assertEquals(Boolean.TRUE, page[0].getValue());
            assertEquals("127.0.0.1", page[1].getValue());
        } finally {
            lockOut(session, 0);
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** Locks or frees provisioning, as Send writes the page's check box: edited, then running. */
    private static void lockOut(TerminalConnection session, int locked) throws Exception {
        ContextId[] contexts = new ContextId[] {ContextId.PASSIVE, ContextId.ACTIVE};
        for (int i = 0; i < contexts.length; i++) {
            IntegerValue lock = new IntegerValue(contexts[i], MibDefinitions.engProvisionLockout, new DottedValue());
            lock.setInt(locked);
            session.sendAndWait(new Transaction(lock), Multiplicity.single(LogLevel.GSET), 30000);
        }
    }

    @Test
    public void aModuleResetSavesTheHelpdeskFileAndTheTerminalLogsIt() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        String home = System.getProperty("user.home");
        File folder = Files.createTempDirectory("helpdesk").toFile();
        System.setProperty("user.home", folder.getPath());
        try {
            int before = latestEvent(session);
            NoModules none = new NoModules();
            LogExporter reset = new LogExporter(none, new ReportViewModel(new NamedDataSource("report"),
                new DataExporter[0], new DataExporter[0], "helpdesk.dat"), none, new NamedDataSource("reset"));
            reset.reset(wmt.common.framework.ContextId.terminal, true);
            for (int i = 0; i < 100 && reset.isBusy(); i++) {
                Thread.sleep(100);
            }
            assertEquals(LocalizedText.resetSuccessful.format(new String[0]), reset.getStatusText());
            assertTrue("the helpdesk file", new File(folder, "helpdesk.dat").isFile());
            assertEquals(before + 1, latestEvent(session));
        } finally {
            System.setProperty("user.home", home);
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    private static int latestEvent(TerminalConnection session) throws Exception {
        Transaction got = session.sendAndWait(new Transaction(new IntegerValue(ContextId.ACTIVE,
            MibDefinitions.eventLogLatestEntryIndex, new DottedValue())), Multiplicity.single(LogLevel.GGET), 30000);
        return ((IntegerValue)got.getTarget()).getValue();
    }

    /** A terminal's modules and report view, none of which the reset needs. */
    static final class NoModules extends AbstractServiceModel implements ComponentGroup, PanelControl {
        NoModules() {
            super(new NamedDataSource("none"));
        }

        public PhysicalComponent[] getPhysicalComponents() {
            return new PhysicalComponent[0];
        }

        public ModelNode[] getChannels() {
            return new ModelNode[0];
        }

        public int getComponentCount() {
            return 0;
        }

        public void setCurrent(wmt.common.framework.ContextId unitId) {
        }

        public boolean isActive() {
            return false;
        }

        public boolean isVisible() {
            return false;
        }

        public boolean isLocked() {
            return false;
        }

        public boolean isReadOnlyFlag() {
            return true;
        }
    }

    /**
     * History with a module that has no view of its own (the cards) shows its default panel, the
     * info text: the screen activates the panel as it shows it, and the text shows until the
     * screen is left.
     */
    @Test
    public void historysDefaultPanelShowsItsTextWhileShown() throws Exception {
        final boolean[] shown = new boolean[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                wmt.common.gui.views.IconLabelPanel panel = new wmt.common.gui.views.IconLabelPanel(
                    LocalizedText.HISTORY_INFO.join(new String[0]), wmt.common.gui.utilities.Icons.INFO_ICON);
                panel.setSettings(new ModelRegistry2());
                panel.activate();
                shown[0] = panel.getComponent(0).isVisible();
                panel.deactivate();
                shown[1] = panel.getComponent(0).isVisible();
            }
        });
        assertTrue("the info text shows with the screen", shown[0]);
        assertFalse("and goes with it", shown[1]);
    }

    /**
     * A channel's History shows two link panels: the first headed as connected, the second as
     * disconnected.
     */
    @Test
    public void aChannelsHistoryHeadsItsSecondLinkPanelDisconnected() throws Exception {
        final java.util.List texts = new java.util.ArrayList();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // as SettingsPanel5 builds them
                Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                collectLabels((Container) new portal.ui.widgets.ConnectionPanel(scope, new portal.publishers.PublishedValue(), true).getComponent(), texts);
                collectLabels((Container) new portal.ui.widgets.ConnectionPanel(scope).getComponent(), texts);
            }
        });
        assertTrue(texts.toString(), texts.contains("<html><b>" + Messages.connectedHeading.join(new String[0]) + "</b></html>"));
        assertTrue(texts.toString(), texts.contains("<html><b>" + Messages.disconnectedHeading.join(new String[0]) + "</b></html>"));
    }

    private static void collectLabels(Container container, java.util.List texts) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (child instanceof javax.swing.JLabel) {
                texts.add(((javax.swing.JLabel) child).getText());
            } else if (child instanceof Container) {
                collectLabels((Container) child, texts);
            }
        }
    }

    /**
     * Lock Out's check box, ticked, stays ticked until Send though the page reads the flag again
     * each second (the terminal still answers 0): the edit is what Send writes.
     */
    @Test
    public void aTickedLockOutOutlivesTheTerminalsNextAnswer() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final ValueSource2[] box = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                    box[0] = IntEquality.wrap(scope.query(MibDefinitions.engProvisionLockout));
                    box[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !box[0].hasValue(); i++) {
                Thread.sleep(100);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    box[0].matches(Boolean.TRUE);
                }
            });
            Thread.sleep(3000);
            assertEquals(Boolean.TRUE, box[0].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void theEventBrowsersOnlyActiveFilterKeepsTheRaisedEvents() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            // as Event Browser's Show All Alarms toggle filters the log (AlarmHistoryPanel, SelectedRows)
            Table events = (Table) attachAndWait(false, true)[0];
            assertTrue(new ShowAllFilter(false).applies(new portal.publishers.IndexedRow(events, 0)));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void securitysTimedChoiceWritesTheTimeChosen() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final RadioPublishedScalar[] setting = new RadioPublishedScalar[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // as Security (ConfigPanel4) binds its choice
                    Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                    setting[0] = (RadioPublishedScalar) scope.getManager().resolveQuery(ResourceRequest.ofContextPersistent(
                        wmt.common.framework.ContextId.terminal, MibDefinitions.settingObject, new DottedValue(0), 800));
                    setting[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !setting[0].isEditable(); i++) {
                Thread.sleep(100);
            }
            final String on = "Default";
            final OptionValue choice = new OptionValue(setting[0], on, null);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // as ChoiceEditor.choose: the time from its dialog, then the choice
                    choice.setBound(new IntHolder(86400));
                    choice.setValue(on);
                }
            });
            assertEquals(86400, ((IntHolder) setting[0].getValue()).intValue());
            assertEquals(86400, choice.getSelectedIndex().intValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * History Reset's task (RunOnceTrigger, as TrendSource builds it) asks for the history-clear
     * model through the terminal's cache, which hands it to the subscription factory it was built
     * with.
     */
    @Test
    public void theHistoryResetTaskAsksTheCachesSubscriptionFactory() {
        final ValueSource2 model = new ConstantValue("history clear");
        SubscriptionFactory models = new SubscriptionFactory() {
            public ValueSource2 createSubscription(FetchRequest request, wmt.common.framework.ContextId context, boolean enabled,
                FetchOptions options) {
                return model;
            }
        };
        assertSame(model, RunOnceTrigger.createTask(new ScopeCache(null, null, models)));
    }
}
