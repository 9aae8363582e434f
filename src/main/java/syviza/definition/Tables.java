package syviza.definition;

import portal.publishers.BracketedCell;
import portal.publishers.MutableTable;
import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedTable;
import portal.publishers.TableColumns;

/**
 * The radio's tables as typed column sets: each nested interface names the columns of one table,
 * and a proxy made for it reads and writes those columns of the table it is bound to.
 */
public interface Tables {
    /**
     * Async capability columns. Every accessor, instance() included, returns a BracketedCell.
     */
    public interface AuxConfigAsyncCapability extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("AUX_CONFIG_ASYNC_CAPABILITY_MAX_RATE")
        public abstract BracketedCell maxRate();

        @ConfigColumn("AUX_CONFIG_ASYNC_CAPABILITY_DATA_BITS")
        public abstract BracketedCell dataBits();

        @ConfigColumn("AUX_CONFIG_ASYNC_CAPABILITY_STOP_BITS")
        public abstract BracketedCell stopBits();

        @ConfigColumn("AUX_CONFIG_ASYNC_CAPABILITY_PARITY")
        public abstract BracketedCell parity();
    }

    /**
     * Aux channel configuration. instance() is a BracketedCell; all other columns are
     * PublishedRowNode.
     */
    public interface AuxConfigChannel extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("AUX_CONFIG_CHAN_PORT_NAME")
        public abstract PublishedRowNode portName();

        @ConfigColumn("AUX_CONFIG_CHAN_PORT_TYPE")
        public abstract PublishedRowNode portType();

        @ConfigColumn("AUX_CONFIG_CHAN_PORT_COMMISSIONED")
        public abstract PublishedRowNode portCommissioned();

        @ConfigColumn("AUX_CONFIG_CHAN_ASYNC_PORT_TYPE")
        public abstract PublishedRowNode asyncPortType();

        @ConfigColumn("AUX_CONFIG_CHAN_ASYNC_PORT_RATE")
        public abstract PublishedRowNode asyncPortRate();

        @ConfigColumn("AUX_CONFIG_CHAN_ASYNC_PORT_DATA_BITS")
        public abstract PublishedRowNode asyncPortDataBits();

        @ConfigColumn("AUX_CONFIG_CHAN_ASYNC_PORT_STOP_BITS")
        public abstract PublishedRowNode asyncPortStopBits();

        @ConfigColumn("AUX_CONFIG_CHAN_ASYNC_PORT_PARITY")
        public abstract PublishedRowNode asyncPortParity();

        /**
         * The sync clock columns sit beside the async ones in the same row type.
         */
        @ConfigColumn("AUX_CONFIG_CHAN_SYNC_IN_CLOCK_SOURCE")
        public abstract PublishedRowNode syncInClockSource();

        @ConfigColumn("AUX_CONFIG_CHAN_SYNC_RX_CLOCK_PHASE")
        public abstract PublishedRowNode syncRxClockPhase();

        @ConfigColumn("AUX_CONFIG_CHAN_SYNC_TX_CLOCK_PHASE")
        public abstract PublishedRowNode syncTxClockPhase();
    }

    /**
     * Aux loopback diagnostics. instance() is a BracketedCell; the two loopback columns are
     * PublishedRowNode.
     */
    public interface AuxDiagnostics extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("AUX_FAULT_CHAN_LOOP_BACK_TYPE")
        public abstract PublishedRowNode loopBackType();

        @ConfigColumn("AUX_FAULT_CHAN_LOOPBACK_DURATION")
        public abstract PublishedRowNode loopbackDuration();
    }

    /**
     * Basic trib row with name and commissioned columns. instance() is the only BracketedCell.
     */
    public interface BasicTribTable extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("TRIB_CONFIG_NAME")
        public abstract PublishedRowNode name();

        @ConfigColumn("TRIB_CONFIG_COMMISSIONED")
        public abstract PublishedRowNode commissioned();
    }

    /**
     * Buffer profile with one port limit, then two sets of eight per-queue columns numbered Q0 to Q7.
     */
    public interface BufferProfileTable extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_PORT_LIMIT")
        public abstract PublishedRowNode portLimit();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0")
        public abstract PublishedRowNode guaranteedQ0();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1")
        public abstract PublishedRowNode guaranteedQ1();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2")
        public abstract PublishedRowNode guaranteedQ2();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3")
        public abstract PublishedRowNode guaranteedQ3();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4")
        public abstract PublishedRowNode guaranteedQ4();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5")
        public abstract PublishedRowNode guaranteedQ5();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6")
        public abstract PublishedRowNode guaranteedQ6();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7")
        public abstract PublishedRowNode guaranteedQ7();

        /**
         * Each useSharedEnQn pairs with the guaranteedQn of the same n.
         */
        @ConfigColumn("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0")
        public abstract PublishedRowNode useSharedEnQ0();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1")
        public abstract PublishedRowNode useSharedEnQ1();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2")
        public abstract PublishedRowNode useSharedEnQ2();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3")
        public abstract PublishedRowNode useSharedEnQ3();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4")
        public abstract PublishedRowNode useSharedEnQ4();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5")
        public abstract PublishedRowNode useSharedEnQ5();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6")
        public abstract PublishedRowNode useSharedEnQ6();

        @ConfigColumn("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7")
        public abstract PublishedRowNode useSharedEnQ7();
    }

    /**
     * Policer map row. instance() is a BracketedCell; the port, vlan, mask, pattern and enable columns
     * are PublishedRowNode.
     */
    public interface CePolicierMapMib extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode port();

        public abstract PublishedRowNode vlan();

        public abstract PublishedRowNode policerIndex();

        public abstract PublishedRowNode mask();

        public abstract PublishedRowNode pattern();

        public abstract PublishedRowNode enable();
    }

    /**
     * A single L1LA enable column, keyed by instance().
     */
    public interface CePortConfigL1La extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("CE_CONFIG_PORT_L1LA_ENABLE")
        public abstract PublishedRowNode portL1laEnable();
    }

    /**
     * Mib2 port configuration. Only instance() is a BracketedCell; the other eight columns are
     * PublishedRowNode.
     */
    public interface CePortConfigMib2 extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("ETH_CONFIG_PORT_MASTER_SLAVE_MODE")
        public abstract PublishedRowNode masterSlaveMode();

        @ConfigColumn("CE_CONFIG_PORT_MAC_LEARNING")
        public abstract PublishedRowNode macLearning();

        @ConfigColumn("CE_CONFIG_PORT_CONNECTION_ID")
        public abstract PublishedRowNode connectionId();

        @ConfigColumn("CE_CONFIG_PORT_TC_MODE")
        public abstract PublishedRowNode tcMode();

        @ConfigColumn("CE_CONFIG_PORT_MAX_SET_CAPACITY")
        public abstract PublishedRowNode maxSetCapacity();

        @ConfigColumn("CE_CONFIG_PORT_POLICER_ENTRY")
        public abstract PublishedRowNode policerEntry();

        @ConfigColumn("CE_CONFIG_PORT_TX_DROP_BUFFER_MODE")
        public abstract PublishedRowNode txDropBufferMode();

        @ConfigColumn("CE_CONFIG_PORT_STORM_CTL_ENABLE")
        public abstract PublishedRowNode stormCtlEnable();
    }

    /**
     * Both columns are BracketedCell; this table has no PublishedRowNode column.
     */
    public interface CePortType extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract BracketedCell type();
    }

    /**
     * Common Ethernet port settings. instance() is the only BracketedCell column.
     */
    public interface CommonEthPortConfigMib extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("ETH_CONFIG_PORT_NAME")
        public abstract PublishedRowNode name();

        @ConfigColumn("ETH_CONFIG_PORT_SPEED")
        public abstract PublishedRowNode speed();

        @ConfigColumn("ETH_CONFIG_PORT_DUPLEX")
        public abstract PublishedRowNode duplex();

        @ConfigColumn("ETH_CONFIG_PORT_MAX_FRAME_SIZE")
        public abstract PublishedRowNode maxFrameSize();

        @ConfigColumn("ETH_CONFIG_PORT_FLOW_CONTROL")
        public abstract PublishedRowNode flowControl();
    }

    /**
     * A single loopback type column, keyed by instance().
     */
    public interface DacDiagnosticsConfig extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("TRIB_FAULT_TRIB_LOOPBACK_TYPE")
        public abstract PublishedRowNode loopbackType();
    }

    /**
     * Polled diagnostics. loopbackDuration and aIS are PublishedRowNode.
     */
    public interface DacDiagnosticsPolled extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("TRIB_FAULT_TRIB_LOOPBACK_DURATION")
        public abstract PublishedRowNode loopbackDuration();

        @ConfigColumn("TRIB_FAULT_TRIB_A_I_S")
        public abstract PublishedRowNode aIS();
    }

    /**
     * Line settings for the plugin. instance() is the only BracketedCell.
     */
    public interface DacPluginConfTable extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode lineEncoding();

        public abstract PublishedRowNode lineLength();

        public abstract PublishedRowNode impedance();
    }

    /**
     * Diagnostic columns. loopbackType and loopback are separate columns.
     */
    public interface DacSmxBDiagTable extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("INU_SMX_B_TRIB_FAULT_LOOPBACK_TYPE")
        public abstract PublishedRowNode loopbackType();

        @ConfigColumn("INU_SMX_B_TRIB_FAULT_LOOPBACK")
        public abstract PublishedRowNode loopback();

        @ConfigColumn("INU_SMX_B_TRIB_FAULT_A_I_S")
        public abstract PublishedRowNode aIS();
    }

    /**
     * Name, type, commissioned and signal label columns. instance() is the only BracketedCell.
     */
    public interface DacSmxBTable extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("INU_SMX_B_TRIB_CONFIG_NAME")
        public abstract PublishedRowNode name();

        @ConfigColumn("INU_SMX_B_TRIB_CONFIG_TYPE")
        public abstract PublishedRowNode type();

        @ConfigColumn("INU_SMX_B_TRIB_CONFIG_COMMISSIONED")
        public abstract PublishedRowNode commissioned();

        @ConfigColumn("INU_SMX_B_TRIB_CONFIG_SIGNAL_LABEL")
        public abstract PublishedRowNode signalLabel();
    }

    /**
     * A single mode column, keyed by instance().
     */
    public interface EthPortConfigMode extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode mode();
    }

    /**
     * Event action row. The severity threshold and its logic are separate columns.
     */
    public interface EventActions extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("EVENT_ACTION_IDENTITY")
        public abstract PublishedRowNode identity();

        @ConfigColumn("EVENT_ACTION_DEFINITION")
        public abstract PublishedRowNode definition();

        @ConfigColumn("EVENT_ACTION_CONTEXT_NAME")
        public abstract PublishedRowNode contextName();

        @ConfigColumn("EVENT_ACTION_UNIT")
        public abstract PublishedRowNode unit();

        @ConfigColumn("EVENT_ACTION_SEVERITY_THRESHOLD")
        public abstract PublishedRowNode severityThreshold();

        @ConfigColumn("EVENT_ACTION_SEVERITY_THRESHOLD_LOGIC")
        public abstract PublishedRowNode severityThresholdLogic();
    }

    /**
     * A single MDI column, keyed by instance().
     */
    public interface NCMPortConfigMDI extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode mdi();
    }

    /**
     * SSM enable and forced QL columns, keyed by instance().
     */
    public interface NetSyncConfig extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode sourceSsmEnable();

        public abstract PublishedRowNode sourceSsmForcedQl();
    }

    /**
     * A single source column, keyed by instance().
     */
    public interface NetSyncSource extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode source();
    }

    /**
     * Status columns. Every accessor here is a BracketedCell.
     */
    public interface NetSyncStatus extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract BracketedCell state();

        public abstract BracketedCell ssmRxQl();

        public abstract BracketedCell ssmTxQl();

        public abstract BracketedCell waitToRestoreTime();
    }

    /**
     * PRBS result columns, all BracketedCell. Each ratio column sits next to the count it relates to.
     */
    public interface PRBSData extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_STATUS")
        public abstract BracketedCell status();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_ELAPSED_TIME")
        public abstract BracketedCell elapsedTime();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_AVAILABLE_TIME")
        public abstract BracketedCell availableTime();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_UNAVAILABLE_TIME")
        public abstract BracketedCell unavailableTime();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT")
        public abstract BracketedCell bitErrorCount();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_BIT_ERROR_RATIO")
        public abstract BracketedCell bitErrorRatio();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_ERRORED_SECONDS")
        public abstract BracketedCell erroredSeconds();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_ERRORED_SECONDS_RATIO")
        public abstract BracketedCell erroredSecondsRatio();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECONDS")
        public abstract BracketedCell severelyErroredSeconds();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECS_RATIO")
        public abstract BracketedCell severelyErroredSecsRatio();
    }

    /**
     * A single enabled column, keyed by instance().
     */
    public interface PRBSTestTable extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("TRIB_FAULT_LINK_TEST_ENABLED")
        public abstract PublishedRowNode enabled();
    }

    /**
     * Yellow and red index columns, keyed by instance().
     */
    public interface PolicerRemarkTable extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode yellowIndex();

        public abstract PublishedRowNode redIndex();
    }

    /**
     * Policer schedule. The four trTcm columns hold CIR, CBS, PIR and PBS; the yellow and red commands
     * are separate columns.
     */
    public interface PolicerScheduleTable extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode colorMode();

        public abstract PublishedRowNode trTcmCir();

        public abstract PublishedRowNode trTcmCbs();

        public abstract PublishedRowNode trTcmPir();

        public abstract PublishedRowNode trTcmPbs();

        public abstract PublishedRowNode yellowCmd();

        public abstract PublishedRowNode redCmd();

        public abstract PublishedRowNode qosProfile();

        public abstract PublishedRowNode name();

        public abstract PublishedRowNode groupId();
    }

    /**
     * Capacity capability row. Every column, including obsolete and unused, is a BracketedCell.
     */
    public interface RacCapacityCapablity extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract BracketedCell modulation();

        public abstract BracketedCell capacity();

        public abstract BracketedCell numOfAuxChanMax();

        public abstract BracketedCell bandwidth();

        public abstract BracketedCell obsolete();

        public abstract BracketedCell numOfTribChanMax();

        public abstract BracketedCell bitRate();

        public abstract BracketedCell tribType();

        public abstract BracketedCell unused();

        public abstract BracketedCell info();

        public abstract BracketedCell xpic();

        public abstract BracketedCell payloadEncryption();

        public abstract BracketedCell numWayside();

        public abstract BracketedCell synceCapable();
    }

    /**
     * SNMP user row. The auth and privacy protocols each have their own passkey column.
     */
    public interface SnmpUser extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        public abstract PublishedRowNode name();

        public abstract PublishedRowNode authProt();

        public abstract PublishedRowNode authPasskey();

        public abstract PublishedRowNode privProt();

        public abstract PublishedRowNode privPasskey();

        public abstract PublishedRowNode accessLevel();
    }

    /**
     * The only table here that also extends MutableTable. All of its columns are BracketedCell.
     */
    public interface StaticRoutingTable extends TableColumns, MutableTable,
        PublishedTable {
        public abstract BracketedCell instance();

        public abstract BracketedCell dest();

        public abstract BracketedCell mask();

        public abstract BracketedCell ifIndex();

        public abstract BracketedCell nextHop();
    }

    /**
     * Trap destination row. instance() is the only BracketedCell.
     */
    public interface TrapDestinations extends TableColumns, PublishedTable {
        public abstract BracketedCell instance();

        @ConfigColumn("TRAP_ELEMENT_MANAGER_ADDRESS")
        public abstract PublishedRowNode elementManagerAddress();

        @ConfigColumn("TRAP_HEART_BEAT_RATE")
        public abstract PublishedRowNode heartBeatRate();

        @ConfigColumn("TRAP_TRANSMIT_MINUTE_LIMIT")
        public abstract PublishedRowNode transmitMinuteLimit();

        @ConfigColumn("TRAP_SUSPEND")
        public abstract PublishedRowNode suspend();

        @ConfigColumn("TRAP_EVENT_CHANGE_NOTIFY")
        public abstract PublishedRowNode eventChangeNotify();

        @ConfigColumn("TRAP_OPERATION_MODE")
        public abstract PublishedRowNode operationMode();
    }
}
