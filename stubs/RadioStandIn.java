/*
 * A stand-in for the radio terminal (the device that the craft tool manages and that is not
 * here). It is not part of the program: it is a small program of its own, started from the
 * project root with
 *
 *     java stubs/RadioStandIn.java --user U --password P [--httpport 80] [--name NAME] [--config FILE] [--src src/main/java]
 *         [--mode 2 --truststore FILE] [--embedded VERSION] [--version 1.0] [--upgrades DIR] [--level N]
 *
 * and it listens on 127.0.0.1 only. It keeps its own state: the object definitions, a value for
 * each (object id, context, instance) that the program has read or written, its one user, the
 * HTTP sessions of that user, the hosts logged on to its management channel and a log of what
 * happened. Every answer comes from that state. A value is made when first asked for: zero, an
 * empty string or 0.0.0.0, except the terminal's own name (TERMINAL_NAME, NAME: --name),
 * address (IP_ADDRESS: 127.0.0.1), time zone (TIME_ZONE: +00:00) and each module's software
 * version (SW_DETAILS_VERSION: --embedded). --config FILE starts it with
 * the values of a backup in the /cfg-active format below, and named as its header says unless
 * --name is given: stubs/idu-300.cfg is an IDU ("IDU 300", TERMINAL_RATE 4 slots); without it the
 * terminal is of the other kind.
 *
 * Object definitions: read at start from the constant declarations of every definitions
 * catalogue in syviza.definition under --src (MibDefinitions, Definitions, ObjectIds, ...: the
 * define(id, "NAME", TYPE, width, scalar, writable) calls and the new ObjectDef(id, "NAME",
 * (byte) type, width, scalar, variant, writable, ...) calls, with TYPE resolved through the
 * "private static final byte" constants of the same file), plus object 10000 (LOG_ON_OFF,
 * INTEGER, width -1) and the circuit table's objects of unnamed.ContextFactory. The XML type names
 * come from syviza.definition.SnmpTypeRegistry. So both sides always hold the same ids, types and
 * widths.
 *
 * TCP 127.0.0.1:26003, the management channel (all big-endian; in login mode 2 it is served over
 * TLS on 26007 instead):
 *   frame    u16 total length (including itself), u8 version 2, u8 type, s8 session id,
 *            i32 sequence, i32 offset, body.
 *   request  u16 count, then per entry: i32 context, instance (u8 length + tagged parts:
 *            1 = base-128 varint, 3 = 4 IPv4 bytes, 2 = u8 n + n bytes), i16 flags,
 *            u16 object id, u16 len, len value bytes (len 0 in gets).
 *   response the same header with the type and session id echoed, the sequence = index of the
 *            response in the session (from 0), offset 0; body i16 status, u8 final, u16 count,
 *            entries as above. Gets answer with values (integer: len = width, -1 counts as 4;
 *            octet/display strings, dates and IP addresses: len = 2 + N, u16 N, N bytes); sets
 *            and log-on/off echo each entry with len 0. An error status carries no entries.
 *   types    2/5 get, 4/6 get-next (a walk: up to "sequence" responses, one a
 *            step, each step naming the held instance that follows the asked one; after the
 *            allowed steps, or running off the end, OK, final, no entries ends the walk; a list, type 6, always runs to the end), 7/8 set
 *            (a set of object 10000 alone is the log-on/off).
 *            A get-next walk (4) ends with status 33 (end of list) in place of OK.
 *            A request with sequence 0 cancels its session and gets no answer.
 *   polls    a get (2, 5) asking for more than one answer (sequence above 1, as the program's
 *            status polls ask) stays open: it is answered again each time one of its values
 *            changes (looked at once a second) until that many answers are given (the last
 *            final), the program cancels it or the channel closes.
 *   log-on   object 10000, context 1 (ACTIVE), instance DottedValue(). The log-on is the
 *            octet string 00 01 B2 07 00 00 + server name + 00 (padded), the server name being
 *            the one the HTTP login gave; an unknown name, or the plain integer 111111 (login
 *            mode 0, not offered here), answers 71. More than MAX_HOSTS hosts answer 13; the
 *            client then reads CONNECTED_HOST at instances 1, 2, ... (4 IPv4 bytes each, 33 after
 *            the last); a walk of HOST_ADDRESS lists them too. Integer 222222 logs off. Before a
 *            log-on, any other object answers 71.
 *   status   0 OK, 8 wrong length, 10 wrong value (a licence certificate), 13 too many connections, 17 not writable, 32 no such object,
 *            33 end of list, 71 log-on rejected.
 *   commit   REFRESH_REQUEST, CONFIG_COMMIT_SAVE and CONFIG_COMMIT_SWITCH written as 1 are carried
 *            out at once and then read 3 (done); the switch copies each value of a passive context
 *            (mode bits 0x20) to its active twin (0x10) and sets CONFIG_LAST_SWITCH_TIME to its
 *            clock; CONFIG_STATUS reads 0 (in service).
 *   slots    a walk of a slot table (SLOT_CONFIG_*) lists a row for each of the TERMINAL_RATE
 *            slots (instances 1, 2, ...): an empty slot (0) where --config or the program put no
 *            value; so the terminal presents its modules from its own state.
 *   actions  a walk of the event-action table (EVENT_ACTION_*) lists its EVENT_ACTION_ROWS rows,
 *            unused (no context name) until the program writes an alarm action into one; so do
 *            the trap destinations (TRAP_DESTINATION_ROWS, manager address 0.0.0.0 port 0) and
 *            the circuit table (CIRCUIT_ROWS; a row of CIRCUIT_SIZE 0 is free, as one freed). The
 *            settings pair (PAIR_VALUE, PAIR_SELECTION) is one row, instance 1: area 0.0.0.0;
 *            so is the address table (IP_CONFIG_AD_ENT_*): interface row 1, 127.0.0.1/255.0.0.0,
 *            and a row (2) for its second interface (10), 0.0.0.0 until written; each row's RIP
 *            mode (IP_CONFIG_AUTOROUTING_RIP_ENABLE) 0, disabled.
 *            The SNTP server list (SNTP_SERVERS) holds SNTP_SERVER_ROWS rows, no address until written;
 *            so do the management access lists (IP_ACCESS_*, SNMP_ACCESS_*: ACCESS_ROWS rows).
 *            A plug-in module's static routes (IP_ADDRESS, SUBNET_MASK, IP_MODE, NEXT_HOP in its
 *            own context) hold NCM_ROUTE_ROWS rows, unused (IP_MODE 0) until written; its multilink
 *            PPP bundles (NCM_BUNDLE_COLUMNS) NCM_BUNDLE_ROWS rows, unused (INTERFACE 0) until written.
 *   routes   the static route table (ROUTE_*_COLUMN) holds only the routes written: a route written
 *            through ROUTE_KEY_COLUMN holds its addresses in the index columns, and a get of a route
 *            it does not hold answers the entry with flags 33 (no such instance); ROW_NUMBER_COLUMN
 *            written as 6 (destroy) at a route's instance drops that route's row in that context.
 *   licence  a walk of the licence-details table (LICENSE_DETAILS_*) in a context that holds no
 *            row of it holds its radio's row (instance 1, context name odu1), unlicensed (0).
 *            A licence certificate written (LICENSE_CERTIFICATE) is always refused with 10 (wrong
 *            value): it holds no key to verify one; logged, with the licence it keeps.
 *   clock    CLOCK_DATE_TIME reads the stand-in's clock (UTC).
 *   events   the event log (EVENT_LOG_* rows 1, 2, ... in context 17, the last row's number in
 *            EVENT_LOG_LATEST_ENTRY_INDEX): the start, each log-on, each module reset and the
 *            --config lines "# event STATE SEVERITY OID NAME" (STATE 1 raised, 0 cleared;
 *            SEVERITY 1 critical ... 5 informational).
 *   reset    MODULE_RESET written as 1 to a module's context resets it: logged, and it reads 0.
 *   software a module's SENSOR_STATUS_PRIMARY reads 7 (in order); a software pack POSTed to
 *            /software-load (context=, mode=) is transferred (1, with its percent in
 *            SENSOR_STATUS_SECONDARY), then activated (2) and run (SW_DETAILS_VERSION, 7), or,
 *            loaded only, left awaiting activation (8); a body with no NAME-VERSION.BDF: 400.
 *            ACTIVATION_STATE written 2 or 6 (activate) runs the pack a module awaits, 4 (rollback)
 *            the version it ran before (10 when there is none). An activation (also a load's)
 *            or rollback soft-resets the terminal: a second later its management channels close,
 *            for 5 s no channel is served and HTTP answers 503, then the modules run the new
 *            software (7); the HTTP sessions outlive the reset, so a host logs on again with its own.
 *   PRBS     a tributary's PRBS_RESULTS row (held from --config) counts elapsed and available
 *            seconds, no errors, while its TRIB_FAULT_LINK_TEST_ENABLED in that context is non-zero;
 *            PRBS_RESET written true (1) at the tributary starts it again from zero.
 *   PM       TRIBUTARY_PM_ENABLED_DEFINITION written non-zero at a tributary (a setup change of its
 *            performance monitor) starts its counts again: CLOCK_TIMESTAMP now, PRIMARY_ and
 *            SECONDARY_CLOCK_VALUE (CRC errored frames, frame alignment errors) 0.
 *   stats    an Ethernet card's port records (ETHERNET_STATS, held from --config) count on: their
 *            elapsed ms by the time since start; port 1's frames received (bytes 16, 64) and sent
 *            (184) by the frames of the management channels, the traffic the stand-in carries.
 *   aux      an aux port's loopback (AUX_FAULT_CHAN_LOOPBACK_DURATION above 0 s) counts its
 *            duration down from when it is first seen held; at 0 the loopback has ended.
 *   MACs     ADDRESS_TABLE_SIZE written as 1 to an Ethernet card's context takes a snapshot of its
 *            MAC address table (ADDRESS_TABLE pages of 13-byte entries in the slot's active
 *            context): logged, and it then reads the number of entries.
 *   SNTP     SNTP_SYNCHRONIZE written as 1 asks each listed SNTP server (UDP 123) for the time:
 *            SNTP_STATUS reads 0 meanwhile, then 1 (one answered) or 2 (none did).
 *   lock-out ENG_PROVISION_LOCKOUT written as 1 locks the settings to the address that wrote it
 *            (ENG_PROVISION_LOCKOUT_IP); sets from another address then answer 17 until it is 0.
 *   alive    every 10 s the channel gets a frame of session id 0 (status 0, final, no entries),
 *            which the client skips; it keeps the client's 30 s read timeout from firing.
 *
 * HTTP on 127.0.0.1:--httpport (default 80), login mode 1 (login over plain HTTP):
 *   GET  /prelogin.xml     <prelogin mode="1"><PreLoginBanner>text</PreLoginBanner></prelogin>
 *   With --mode 2 (login over HTTPS, the secure session) prelogin.xml says mode="2", the same
 *   paths are served over HTTPS on 127.0.0.1:443 as well (the client's HTTPS port; binding it
 *   needs root or a user namespace) and the management channel is TLS on 26007. The key pair and
 *   its self-signed certificate (for the address served) are made at each start with the JDK's
 *   keytool; the certificate is written to the trust store FILE (PKCS12, password "standin"),
 *   which the program is given as its platform trust store (javax.net.ssl.trustStore).
 *   POST /login.xml        form user, password -> <login result="1" server="TOKEN" user=".."
 *                          level="2"/> (--level N: 0 read only, 1 engineer, 2 administrator),
 *                          or result="0" for any other user or password.
 *   The paths below marked (s) need the cookie session=TOKEN of a live login (403 otherwise);
 *   a session lives 10 minutes after its last request.
 *   GET  /index.htm (s)    keep-alive page; renews the session.
 *   GET  /version.xml      <version number="--version" embedded=".." foundation="1"
 *                          obj_def_file="objdefs.xml.gz" obj_def_size="bytes of the gzip" ip="..">
 *                          <file from to size crc/> a file FROM_TO.jar of --upgrades</version>
 *   GET  /FROM_TO.jar      that upgrade file.
 *   GET  /objdefs.xml.gz   gzip of <objects version="protocolVersion"><object id name type size
 *                          dimension class access permissions/>..., then the alarms of --config (# alarm
 *                          lines): <alarm_unit name=NAME/>, <module name/><alarm index severity oid name/>...</objects>
 *   GET  /cfg-active (s)   the backup: "# cfg-active NAME EMBEDDED" then one line a held value,
 *                          "objectId context instanceHex valueHex" (value = the bytes after len);
 *                          ?helpfile=1 puts "# NAME = decoded value" before each line.
 *   POST /cfg-active (s)   multipart field "key": the encrypted backup, 8 header bytes 12 ED 58 FD
 *                          0F 42 53 79, then the backup XOR SHA-256(key + block number) blocks.
 *   POST /restore-config (s) multipart field "config" (or a plain body) in the backup format,
 *                          or a zip whose "cfg-active" entry holds it (the file the program
 *                          saves), encrypted or not (multipart field "map": the password);
 *                          every line is checked first, then the values are replaced; answers
 *                          "OK <count>", or 400 with the first fault.
 *   GET  /syslst (s)       the system listing: identity, uptime, counts, hosts, sessions.
 *   GET  /logread (s), /logread-all (s)  the last 50 / all lines of the stand-in's log.
 *   GET  /AsBuiltReport.csv (s)  Object,Id,Context,Instance,Value for every held value.
 *   GET  /reset_password?key=K  "OK" when K is the reset key printed at start (the user's
 *                          password goes back to the one given at start and a new key is made),
 *                          else "Invalid key". The key is printed also in the client's base-32
 *                          form (alphabet 23456789ABCDEFGHJKLMNPQRSTUVWXYZ) for reset_key.txt.
 *
 * UDP 127.0.0.1:26005, discovery: a datagram "BART...RadioDiscover..." is answered from port
 * 26005 with "BART" + "RadioName=NAME\0RadioBadge=EMBEDDED\0RadioIp=127.0.0.1\0"; a datagram
 * "BART...RadioIp=a.b.c.d\0" (the manager announcing itself) is only logged.
 */

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The radio terminal stand-in: its state and its three channels.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class RadioStandIn {
    static final String LOCAL = "127.0.0.1";
    static final int TERMINAL_PORT = 26003;
    static final int TLS_TERMINAL_PORT = 26007;
    static final int HTTPS_PORT = 443;
    static final String TLS_PASSWORD = "standin";
    static final int DISCOVERY_PORT = 26005;
    static final int LOG_ON_OFF = 10000;
    static final int LOG_ON = 111111;
    static final int LOG_OFF = 222222;
    static final int MAX_HOSTS = 4;
    /** The rows of the event-action table (EVENT_ACTION_*) that a terminal holds in each context. */
    static final int EVENT_ACTION_ROWS = 8;
    /** The rows of the trap destination table (TRAP_* of TRAP_DESTINATION_COLUMNS) a terminal holds. */
    static final int TRAP_DESTINATION_ROWS = 10;
    static final List TRAP_DESTINATION_COLUMNS = Arrays.asList(new String[] { "TRAP_ELEMENT_MANAGER_ADDRESS",
        "TRAP_HEART_BEAT_RATE", "TRAP_TRANSMIT_MINUTE_LIMIT", "TRAP_SUSPEND", "TRAP_EVENT_CHANGE_NOTIFY", "TRAP_OPERATION_MODE" });
    /** The rows of the circuit table (CIR_CONFIG_NEW_CIRCUIT_*, CIRCUIT_SIZE, CIRCUIT_NAME): free (size 0) until written. */
    static final int CIRCUIT_ROWS = 16;
    /** The rows of the SNTP server list (SNTP_SERVERS) a terminal holds: no address (empty) until written. */
    static final int SNTP_SERVER_ROWS = 4;
    /** The rows of each management access list (IP_ACCESS_*, SNMP_ACCESS_*): no address until written. */
    static final int ACCESS_ROWS = 8;
    static final List ACCESS_COLUMNS = Arrays.asList(new String[] { "IP_ACCESS_ADDRESS", "IP_ACCESS_MASK",
        "SNMP_ACCESS_ADDRESS", "SNMP_ACCESS_MASK" });
    /** The rows of a plug-in module's static route table (NCM_ROUTE_COLUMNS) that it holds. */
    static final int NCM_ROUTE_ROWS = 8;
    static final List NCM_ROUTE_COLUMNS = Arrays.asList(new String[] { "IP_ADDRESS", "SUBNET_MASK", "IP_MODE", "NEXT_HOP" });
    /**
     * The rows of a plug-in module's multilink PPP bundle table that it holds: its objects in the
     * Definitions catalogue (unnamed.PortConfig's allProperties and headerProperties).
     */
    static final int NCM_BUNDLE_ROWS = 4;
    static final List NCM_BUNDLE_COLUMNS = Arrays.asList(new String[] { "NAME", "MRRU", "FRAGMENT", "FRAGMENT_SIZE",
        "SEQUENCE_SIZE", "ACFC", "PFC", "LINK_COUNT", "LINK_STATUS", "BUNDLE_STATUS", "LCP_STATUS", "IPCP_STATUS", "EGRESS_VID",
        "EGRESS_VID_ENABLE", "INGRESS_VID_ENABLE", "INGRESS_VID", "RX_PACKETS", "TX_PACKETS", "RX_DROPS", "TX_DROPS",
        "INTERFACE", "DESCRIPTION", "KEY" });
    /**
     * The IP interfaces of its address table (IP_CONFIG_AD_ENT_*), one row each: its two channels,
     * interface 1 and interface 10 (the program's "Row 10", its Channel 2).
     */
    static final int[] IP_INTERFACES = { 1, 10 };
    static final long SESSION_LIFE = 10 * 60 * 1000L;
    static String EMBEDDED = "1.0.0";          // the terminal's software version: --embedded
    static String LEVEL = "2";                 // the level its user logs in at: --level
    static final String DEF_FILE = "objdefs.xml.gz";
    static final String BASE32 = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    static final int[] STRING_TYPES = { 4, 20, 36, 64 };

    final String user;
    final String initialPassword;
    String password;
    final String name;
    int mode = 1;
    final long started = System.currentTimeMillis();
    final Map defs = new TreeMap();            // Integer id -> Def
    final Map catalogues = new HashMap();      // Integer id -> the file that defines it
    final TreeMap values = new TreeMap();      // Key -> byte[] value (the bytes after len)
    final Map sessions = new HashMap();        // token -> Long last seen
    final List hosts = new ArrayList();        // addresses logged on to the management channel
    final List log = new ArrayList();
    String protocolVersion = "0";
    byte[] defFile;
    String resetKey;
    final SecureRandom random = new SecureRandom();

    String version = "1.0";                    // the client software the terminal offers (--version)
    File upgrades;                             // its upgrade files, FROM_TO.jar (--upgrades)

    RadioStandIn(String user, String password, String name) {
        this.user = user;
        this.initialPassword = password;
        this.password = password;
        this.name = name;
    }

    public static void main(String[] args) throws Exception {
        Map options = new HashMap();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        if (options.get("--user") == null || options.get("--password") == null) {
            System.err.println("usage: java stubs/RadioStandIn.java --user U --password P [--httpport N] [--name NAME] [--config FILE] [--src DIR] [--mode 2 --truststore FILE] [--embedded VERSION] [--version V] [--upgrades DIR] [--level N]");
            System.exit(2);
        }
        String src = options.containsKey("--src") ? (String)options.get("--src") : "src/main/java";
        if (options.containsKey("--embedded")) {
            EMBEDDED = (String)options.get("--embedded");
        }
        if (options.containsKey("--level")) {
            LEVEL = String.valueOf(Integer.parseInt((String)options.get("--level")));
        }
        int httpPort = Integer.parseInt(options.containsKey("--httpport") ? (String)options.get("--httpport") : "80");
        // --config FILE: a backup (as /cfg-active gives it) loaded at start; its header names the
        // terminal unless --name does.
        String config = options.containsKey("--config")
            ? new String(Files.readAllBytes(new File((String)options.get("--config")).toPath()), StandardCharsets.UTF_8) : null;
        String configName = config != null && config.startsWith("# cfg-active ")
            ? config.substring(13, config.indexOf('\n')).trim().replaceFirst("\\s+\\S+$", "") : "radio-stand-in";
        RadioStandIn radio = new RadioStandIn((String)options.get("--user"), (String)options.get("--password"),
            options.containsKey("--name") ? (String)options.get("--name") : configName);
        radio.readDefinitions(new File(src, "syviza/definition"));
        String fault = config == null ? null : radio.restore(config);
        if (fault != null) {
            System.err.println("--config " + options.get("--config") + ": " + fault);
            System.exit(2);
        }
        if (config != null) {
            radio.addAlarmDefinitions(config);
        }
        radio.logEvents(config);
        radio.setUpgrades((String)options.get("--version"), (String)options.get("--upgrades"));
        radio.newResetKey();
        radio.startHttp(httpPort);
        radio.startDiscovery();
        ServerSocket terminal = new ServerSocket();
        if ("2".equals(options.get("--mode"))) {
            SSLContext tls = makeTls((String)options.get("--truststore"));
            HttpsServer https = HttpsServer.create(new InetSocketAddress(LOCAL, HTTPS_PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", new Web(radio));
            https.start();
            radio.mode = 2;
            terminal = tls.getServerSocketFactory().createServerSocket();
        }
        terminal.bind(new InetSocketAddress(LOCAL, radio.mode == 2 ? TLS_TERMINAL_PORT : TERMINAL_PORT));
        radio.record("ready: " + radio.defs.size() + " object definitions, "
            + (radio.mode == 2 ? "TLS " + TLS_TERMINAL_PORT + ", HTTPS " + HTTPS_PORT : "TCP " + TERMINAL_PORT) + ", HTTP " + httpPort
            + ", UDP " + DISCOVERY_PORT + " on " + LOCAL + ", login mode " + radio.mode);
        radio.serveTerminal(terminal);
    }

    /**
     * A key pair and a self-signed certificate for the address served, made with the JDK's keytool
     * in a folder of its own; the certificate goes into the trust store file for the program.
     */
    static SSLContext makeTls(String trustStore) throws Exception {
        if (trustStore == null) {
            throw new IllegalArgumentException("--mode 2 needs --truststore FILE");
        }
        File dir = Files.createTempDirectory("stand-in-tls").toFile();
        File keys = new File(dir, "keys.p12");
        File cert = new File(dir, "terminal.cer");
        File trust = new File(trustStore).getAbsoluteFile();
        trust.delete();
        trust.getParentFile().mkdirs();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        runTool(new String[] { keytool, "-genkeypair", "-alias", "terminal", "-keyalg", "RSA", "-keysize", "2048",
            "-validity", "30", "-dname", "CN=" + LOCAL, "-ext", "SAN=ip:" + LOCAL, "-keystore", keys.getPath(),
            "-storetype", "PKCS12", "-storepass", TLS_PASSWORD });
        runTool(new String[] { keytool, "-exportcert", "-alias", "terminal", "-keystore", keys.getPath(),
            "-storepass", TLS_PASSWORD, "-file", cert.getPath() });
        runTool(new String[] { keytool, "-importcert", "-noprompt", "-alias", "terminal", "-file", cert.getPath(),
            "-keystore", trust.getPath(), "-storetype", "PKCS12", "-storepass", TLS_PASSWORD });
        KeyStore store = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(keys);
        try {
            store.load(in, TLS_PASSWORD.toCharArray());
        } finally {
            in.close();
        }
        keys.delete();
        cert.delete();
        dir.delete();
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, TLS_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    static void runTool(String[] command) throws Exception {
        Process tool = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(Web.readAll(tool.getInputStream()), StandardCharsets.UTF_8);
        if (tool.waitFor() != 0) {
            throw new IOException(command[1] + " failed: " + output);
        }
    }

    // ---------------------------------------------------------------- state

    synchronized void record(String line) {
        String stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + line;
        log.add(stamped);
        System.out.println(stamped);
    }

    synchronized List logLines(int last) {
        return new ArrayList(log.subList(Math.max(0, log.size() - last), log.size()));
    }

    void newResetKey() {
        StringBuffer key = new StringBuffer();
        for (int i = 0; i < 10; i++) {
            key.append((char)('A' + random.nextInt(26)));
        }
        resetKey = key.toString();
        record("password reset key: " + resetKey + " (base-32 for reset_key.txt: " + base32(resetKey.getBytes(StandardCharsets.US_ASCII)) + ")");
    }

    static String base32(byte[] data) {
        StringBuffer bits = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            String b = Integer.toBinaryString(data[i] & 0xFF);
            bits.append("00000000".substring(b.length())).append(b);
        }
        while (bits.length() % 5 != 0) {
            bits.append('0');
        }
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < bits.length(); i += 5) {
            out.append(BASE32.charAt(Integer.parseInt(bits.substring(i, i + 5), 2)));
        }
        return out.toString();
    }

    /** A new HTTP session for the user, or null when the user or password is wrong. */
    synchronized String login(String who, String pw) {
        if (!user.equals(who) || !password.equals(pw)) {
            return null;
        }
        String token = "S" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(token, Long.valueOf(System.currentTimeMillis()));
        return token;
    }

    /** True when the token is a live session; a live session is renewed. */
    synchronized boolean touch(String token) {
        Long seen = token == null ? null : (Long)sessions.get(token);
        long now = System.currentTimeMillis();
        if (seen == null || now - seen.longValue() > SESSION_LIFE) {
            if (seen != null) {
                sessions.remove(token);
            }
            return false;
        }
        sessions.put(token, Long.valueOf(now));
        return true;
    }

    // ---------------------------------------------------------------- definitions

    /** One object definition. */
    static final class Def {
        final int id;
        final String name;
        final int type;
        final int width;
        final boolean scalar;
        final boolean writable;

        Def(int id, String name, int type, int width, boolean scalar, boolean writable) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.width = width;
            this.scalar = scalar;
            this.writable = writable;
        }

        boolean isString() {
            for (int i = 0; i < STRING_TYPES.length; i++) {
                if (STRING_TYPES[i] == type) {
                    return true;
                }
            }
            return false;
        }

        int intWidth() {
            return width == -1 ? 4 : width;
        }

        /** The value a new object starts with, as the bytes after len. */
        byte[] initial(int context) {
            if (isString()) {
                int n = type == 64 ? 4 : 0;
                byte[] v = new byte[2 + n];
                v[1] = (byte)n;
                return v;
            }
            byte[] v = new byte[intWidth()];
            if (type == 116 && v.length == 4) {
                putInt(v, context);
            }
            return v;
        }
    }

    void readDefinitions(File dir) throws IOException {
        Pattern typeConstant = Pattern.compile("static final byte (\\w+) = (-?\\d+);");
        Pattern define = Pattern.compile("define\\((\\d+),\\s*\"([^\"]+)\",\\s*(\\w+),\\s*(-?\\d+),\\s*(true|false),\\s*(true|false)");
        Pattern direct = Pattern.compile("new ObjectDef\\((\\d+),\\s*\"([^\"]+)\",\\s*\\(byte\\)\\s*(-?\\d+),\\s*(-?\\d+),\\s*(true|false),\\s*ProtocolVariant\\.\\w+,\\s*(true|false)");
        File[] files = dir.listFiles();
        Arrays.sort(files);
        for (int f = 0; f < files.length; f++) {
            String text = new String(Files.readAllBytes(files[f].toPath()), StandardCharsets.UTF_8);
            if (!files[f].getName().endsWith(".java") || !text.contains("ObjectDef")) {
                continue;
            }
            Map types = new HashMap();
            for (Matcher m = typeConstant.matcher(text); m.find();) {
                types.put(m.group(1), Integer.valueOf(m.group(2)));
            }
            for (Matcher m = define.matcher(text); m.find();) {
                Integer type = (Integer)types.get(m.group(3));
                if (type != null) {
                    catalogues.put(Integer.valueOf(m.group(1)), files[f].getName());
                    addDef(new Def(Integer.parseInt(m.group(1)), m.group(2), type.intValue(), Integer.parseInt(m.group(4)),
                        Boolean.parseBoolean(m.group(5)), Boolean.parseBoolean(m.group(6))));
                }
            }
            for (Matcher m = direct.matcher(text); m.find();) {
                addDef(new Def(Integer.parseInt(m.group(1)), m.group(2), Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)),
                    Boolean.parseBoolean(m.group(5)), Boolean.parseBoolean(m.group(6))));
            }
            Matcher version = Pattern.compile("protocolVersion = \\w+\\.boxInt\\((\\d+)\\)").matcher(text);
            if (version.find()) {
                protocolVersion = version.group(1);
            }
        }
        addDef(new Def(LOG_ON_OFF, "LOG_ON_OFF", 2, -1, true, true));
        readCircuitDefinitions(new File(dir, "../../unnamed/ContextFactory.java"));

        Map typeNames = new HashMap();
        String registry = new String(Files.readAllBytes(new File(dir, "SnmpTypeRegistry.java").toPath()), StandardCharsets.UTF_8);
        for (Matcher m = Pattern.compile("put\\(\"(\\w+)\", \\w+\\.box\\(\\(byte\\) (\\d+)\\)\\)").matcher(registry); m.find();) {
            Integer code = Integer.valueOf((byte)Integer.parseInt(m.group(2)));
            if (!typeNames.containsKey(code)) {
                typeNames.put(code, m.group(1));
            }
        }
        StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<objects version=\"" + protocolVersion + "\">\n");
        for (Iterator it = defs.values().iterator(); it.hasNext();) {
            Def d = (Def)it.next();
            String typeName = (String)typeNames.get(Integer.valueOf((byte)d.type));
            if (typeName == null) {
                throw new IOException("no XML type name for type " + d.type + " of " + d.name);
            }
            xml.append("  <object id=\"").append(d.id).append("\" name=\"").append(d.name).append("\" type=\"").append(typeName)
                .append("\" size=\"").append(d.width).append("\" dimension=\"").append(d.scalar ? "SCALAR_OBJ" : "COLUMNAR_OBJ")
                .append("\" class=\"SNMP\" access=\"").append(d.writable ? "RW" : "RO")
                .append("\" permissions=\"(B_DEFAULT|W_VIEW)\"/>\n");
        }
        xml.append("</objects>\n");
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(gz);
        out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        defFile = gz.toByteArray();
    }

    /**
     * The circuit table's objects, which the program defines in unnamed.ContextFactory as
     * define(id, "NAME", TYPE, values): integers of width 4, columnar and writable.
     */
    private void readCircuitDefinitions(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        Map types = new HashMap();
        for (Matcher m = Pattern.compile("static final byte (\\w+) = (-?\\d+);").matcher(text); m.find();) {
            types.put(m.group(1), Integer.valueOf(m.group(2)));
        }
        for (Matcher m = Pattern.compile("define\\((\\d+), \"([^\"]+)\", (\\w+),").matcher(text); m.find();) {
            addDef(new Def(Integer.parseInt(m.group(1)), m.group(2), ((Integer)types.get(m.group(3))).intValue(), 4, false, true));
        }
    }

    private void addDef(Def d) {
        if (!defs.containsKey(Integer.valueOf(d.id))) {
            defs.put(Integer.valueOf(d.id), d);
        }
    }

    Def def(int id) {
        return (Def)defs.get(Integer.valueOf(id));
    }

    Def defNamed(String defName) {
        for (Iterator it = defs.values().iterator(); it.hasNext();) {
            Def d = (Def)it.next();
            if (d.name.equals(defName)) {
                return d;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- values

    /** Where a value is held: object id, context and instance; ordered for get-next. */
    static final class Key implements Comparable {
        final int id;
        final int context;
        final byte[] instance;   // the instance bytes after its length byte

        Key(int id, int context, byte[] instance) {
            this.id = id;
            this.context = context;
            this.instance = instance;
        }

        public int compareTo(Object o) {
            Key k = (Key)o;
            if (id != k.id) {
                return id < k.id ? -1 : 1;
            }
            if (context != k.context) {
                return context < k.context ? -1 : 1;
            }
            return compareInstances(instance, k.instance);
        }

        public boolean equals(Object o) {
            return o instanceof Key && compareTo(o) == 0;
        }

        public int hashCode() {
            return id * 31 + context;
        }
    }

    /** The parts of an instance in wire order: numbers for tags 1 and 3, the rest as bytes. */
    static List parts(byte[] instance) {
        List parts = new ArrayList();
        int i = 0;
        while (i < instance.length) {
            int tag = instance[i++];
            if (tag == 1) {
                long v = 0;
                int b;
                do {
                    b = i < instance.length ? instance[i++] & 0xFF : 0;
                    v = (v << 7) | (b & 0x7F);
                } while ((b & 0x80) != 0);
                parts.add(Long.valueOf(v));
            } else if (tag == 3 && i + 4 <= instance.length) {
                parts.add(Long.valueOf(getInt(instance, i) & 0xFFFFFFFFL));
                i += 4;
            } else if (tag == 2 && i < instance.length && i + 1 + (instance[i] & 0xFF) <= instance.length) {
                int n = 2 + (instance[i] & 0xFF);
                byte[] encoded = new byte[n];
                System.arraycopy(instance, i - 1, encoded, 0, n);
                parts.add(encoded);
                i += n - 1;
            } else {
                byte[] rest = new byte[instance.length - i + 1];
                System.arraycopy(instance, i - 1, rest, 0, rest.length);
                parts.add(rest);
                i = instance.length;
            }
        }
        return parts;
    }

    static int compareInstances(byte[] a, byte[] b) {
        List pa = parts(a);
        List pb = parts(b);
        for (int i = 0; i < Math.min(pa.size(), pb.size()); i++) {
            Object x = pa.get(i);
            Object y = pb.get(i);
            int c;
            if (x instanceof Long && y instanceof Long) {
                c = ((Long)x).compareTo((Long)y);
            } else if (x instanceof Long) {
                c = -1;
            } else if (y instanceof Long) {
                c = 1;
            } else {
                c = java.util.Arrays.compare((byte[])x, (byte[])y);
            }
            if (c != 0) {
                return c;
            }
        }
        return pa.size() - pb.size();
    }

    static String instanceText(byte[] instance) {
        List parts = parts(instance);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.size(); i++) {
            sb.append(i == 0 ? "" : ".").append(parts.get(i) instanceof Long ? parts.get(i).toString() : hex((byte[])parts.get(i)));
        }
        return sb.toString();
    }

    /** The held value, made from the definition when it is not held yet. */
    synchronized byte[] valueAt(Key key, Def d) {
        if (d.name.equals("CLOCK_DATE_TIME")) {
            return dateAndTime();
        }
        byte[] v = (byte[])values.get(key);
        if (v != null && d.name.equals("PRBS_RESULTS")) {
            return linkTestResult(key, v);
        }
        if (v != null && d.name.equals("ETHERNET_STATS")) {
            return portStatistics(key, v);
        }
        if (v != null && d.name.equals("AUX_FAULT_CHAN_LOOPBACK_DURATION")) {
            return loopbackLeft(key, v);
        }
        if (v == null) {
            v = d.initial(key.context);
            // The terminal's own name and address are the stand-in's, as discovery gives them.
            if (d.name.equals("TERMINAL_NAME") || d.name.equals("NAME")) {
                byte[] text = name.getBytes(StandardCharsets.UTF_8);
                v = new byte[2 + text.length];
                v[1] = (byte)text.length;
                System.arraycopy(text, 0, v, 2, text.length);
            } else if (d.name.equals("IP_ADDRESS")) {
                v = new byte[] { 0, 4, 127, 0, 0, 1 };
            } else if (d.name.equals("SW_DETAILS_VERSION")) {
                // each module runs the terminal's software version (--embedded), or the one loaded into it
                Object loaded = loadedVersions.get(Integer.valueOf(key.context & ~0xF0));
                byte[] text = (loaded != null ? (String)loaded : EMBEDDED).getBytes(StandardCharsets.UTF_8);
                v = new byte[2 + text.length];
                v[1] = (byte)text.length;
                System.arraycopy(text, 0, v, 2, text.length);
            } else if (d.name.equals("SENSOR_STATUS_PRIMARY")) {
                putInt(v, 7);   // the module's software is in order (the program's LED states: 7)
            } else if (d.name.equals("TIME_ZONE")) {
                v = new byte[] { 0, 3, '+', 0, 0 };   // sign, hours, minutes: the terminal runs on UTC
            } else if (d.name.equals("CONFIG_LAST_SWITCH_TIME")) {
                v = dateAndTime();   // the running configuration's since first asked, until a switch
            }
            values.put(key, v);
        }
        return v;
    }

    /**
     * The rows that a terminal always holds, held from the first walk of their table in a context:
     * the history reset row (code 1) of the protection table, its date empty until a reset; the
     * EVENT_ACTION_ROWS rows of the event-action table, unused (no context name) until written;
     * the TRAP_DESTINATION_ROWS rows of the trap destinations, unused (manager address 0.0.0.0,
     * port 0) until written; the CIRCUIT_ROWS rows of the circuit table in the terminal's contexts,
     * free (CIRCUIT_SIZE 0) until written; the row of its settings pair (PAIR_VALUE, PAIR_SELECTION, instance
     * 1), the OSPF area 0.0.0.0 (left to the terminal) and selection 0; the rows of its address
     * table (IP_CONFIG_AD_ENT_*, one an interface): its address on its first interface, none
     * (0.0.0.0) on the others; each interface's RIP mode (IP_CONFIG_AUTOROUTING_RIP_ENABLE) 0, disabled;
     * its own trap setting (TRAP_SETTING, instance 1: the first row, the terminal's, of Inband
     * NMS), 0 (none chosen) until written.
     */
    synchronized void holdTerminalRows(Def d, int context) {
        int rows = d.name.startsWith("EVENT_ACTION_") ? EVENT_ACTION_ROWS
            : TRAP_DESTINATION_COLUMNS.contains(d.name) ? TRAP_DESTINATION_ROWS
            : context < 0x1000 && (d.name.startsWith("CIR_CONFIG_NEW_") || d.name.equals("CIRCUIT_SIZE") || d.name.equals("CIRCUIT_NAME")) ? CIRCUIT_ROWS : 0;
        for (int r = 1; r <= rows; r++) {
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)r });
            if (!values.containsKey(row)) {
                values.put(row, d.name.equals("TRAP_ELEMENT_MANAGER_ADDRESS") ? new byte[] { 0, 6, 0, 0, 0, 0, 0, 0 } : d.initial(context));
            }
        }
        for (int r = 1; context >= 0x1000 && NCM_ROUTE_COLUMNS.contains(d.name) && r <= NCM_ROUTE_ROWS; r++) {
            // a plug-in module's static routes, in its own context: unused (IP_MODE 0, no address)
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)r });
            if (!values.containsKey(row)) {
                values.put(row, d.name.equals("IP_MODE") ? d.initial(context) : new byte[] { 0, 4, 0, 0, 0, 0 });
            }
        }
        boolean bundle = NCM_BUNDLE_COLUMNS.contains(d.name) && "Definitions.java".equals(catalogues.get(Integer.valueOf(d.id)));
        for (int r = 1; context >= 0x1000 && bundle && r <= NCM_BUNDLE_ROWS; r++) {
            // a plug-in module's PPP bundles, in its own context: unused (INTERFACE 0) until written
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)r });
            if (!values.containsKey(row)) {
                values.put(row, d.initial(context));
            }
        }
        for (int r = 1; ACCESS_COLUMNS.contains(d.name) && r <= ACCESS_ROWS; r++) {
            // the management access lists: no address (0.0.0.0, an empty entry) until written
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)r });
            if (!values.containsKey(row)) {
                values.put(row, new byte[] { 0, 4, 0, 0, 0, 0 });
            }
        }
        for (int r = 1; d.name.equals("SNTP_SERVERS") && r <= SNTP_SERVER_ROWS; r++) {
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)r });
            if (!values.containsKey(row)) {
                values.put(row, new byte[] { 0, 0 });
            }
        }
        for (int r = 1; (d.name.startsWith("IP_CONFIG_AD_ENT_") || d.name.equals("IP_CONFIG_AUTOROUTING_RIP_ENABLE")) && r <= IP_INTERFACES.length; r++) {
            // its address (127.0.0.1, as IP_ADDRESS) on its first interface (row number 1), with the
            // mask of that address's network (255.0.0.0); the other interfaces have none (0.0.0.0)
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)r });
            if (!values.containsKey(row)) {
                values.put(row, d.name.equals("IP_CONFIG_AD_ENT_ADDRESS") ? new byte[] { 0, 4, (byte)(r == 1 ? 127 : 0), 0, 0, (byte)(r == 1 ? 1 : 0) }
                    : d.name.equals("IP_CONFIG_AD_ENT_NET_MASK") ? new byte[] { 0, 4, (byte)(r == 1 ? 255 : 0), 0, 0, 0 }
                    : d.name.equals("IP_CONFIG_AD_ENT_INTERFACE") ? new byte[] { 0, 0, 0, (byte)IP_INTERFACES[r - 1] } : d.initial(context));
            }
        }
        if (d.name.equals("PAIR_VALUE") || d.name.equals("PAIR_SELECTION") || d.name.equals("TRAP_SETTING")) {
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, 1 });
            if (!values.containsKey(row)) {
                values.put(row, d.name.equals("PAIR_VALUE") ? new byte[] { 0, 4, 0, 0, 0, 0 } : d.initial(context));
            }
        }
        if (d.name.equals("PROTECTION_DATA_ID") || d.name.equals("PROTECTION_CONTEXT_ID")) {
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, 1 });
            if (!values.containsKey(row) && nextKey(new Key(d.id, context, new byte[0])) == null) {
                byte[] text = "History reset date".getBytes(StandardCharsets.UTF_8);
                byte[] v = new byte[2 + (d.name.equals("PROTECTION_DATA_ID") ? text.length : 0)];
                v[1] = (byte)(v.length - 2);
                System.arraycopy(text, 0, v, 2, v.length - 2);
                values.put(row, v);
            }
        }
    }

    /**
     * The terminal's slots, as a terminal lists them: a walk of a slot table (SLOT_CONFIG_*) in a
     * context holds a row for each of its TERMINAL_RATE slots (instances 1, 2, ...), read in that
     * context or in its active or passive twin. A slot that --config or the program gave no value
     * reads as any value does: 0, an empty slot (no unit, status Empty).
     */
    synchronized void holdSlotRows(Def d, int context) {
        if (!d.name.startsWith("SLOT_CONFIG_")) {
            return;
        }
        int rateId = defNamed("TERMINAL_RATE").id;
        byte[] scalar = new byte[] { 1, 0, 1, 0, 1, 0, 1, 0 };
        byte[] rate = (byte[])values.get(new Key(rateId, context, scalar));
        for (int mode = 0x10; rate == null && mode <= 0x20; mode += 0x10) {
            rate = (byte[])values.get(new Key(rateId, (context & ~0xF0) | mode, scalar));
        }
        for (int slot = 1; rate != null && rate.length == 4 && slot <= getInt(rate, 0) && slot < 128; slot++) {
            Key row = new Key(d.id, context, new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)slot });
            if (!values.containsKey(row)) {
                values.put(row, d.initial(context));
            }
        }
    }

    /**
     * The licence of the terminal's radio, as a terminal lists it: a walk of the licence-details
     * table (LICENSE_DETAILS_*) in a context that holds no row of it holds the row of its first
     * radio (instance 1, context name odu1), its capacities and modulations 0 (None: unlicensed)
     * until --config or the program gives them.
     */
    synchronized void holdLicenceRows(Def d, int context) {
        if (!d.name.startsWith("LICENSE_DETAILS_") || nextKey(new Key(defNamed("LICENSE_DETAILS_CONTEXT_NAME").id, context, new byte[0])) != null) {
            return;
        }
        byte[] radio = new byte[] { 1, 0, 1, 0, 1, 0, 1, 1 };
        for (Iterator it = defs.values().iterator(); it.hasNext();) {
            Def row = (Def)it.next();
            if (row.name.startsWith("LICENSE_DETAILS_") && !values.containsKey(new Key(row.id, context, radio))) {
                values.put(new Key(row.id, context, radio), row.name.equals("LICENSE_DETAILS_CONTEXT_NAME")
                    ? new byte[] { 0, 4, 'o', 'd', 'u', '1' } : row.initial(context));
            }
        }
    }

    /** The held key after the given one with the same object and context, or null. */
    synchronized Key nextKey(Key key) {
        Key next = (Key)values.higherKey(key);
        return next != null && next.id == key.id && next.context == key.context ? next : null;
    }

    /** Why the value cannot be set to the object, or null when it can. */
    String checkValue(Def d, byte[] v, boolean restoring) {
        if (d == null) {
            return "32 no such object";
        }
        if (!d.writable && !restoring) {
            return "17 " + d.name + " is not writable";
        }
        if (d.isString()) {
            int n = v.length < 2 ? -1 : ((v[0] & 0xFF) << 8) | (v[1] & 0xFF);
            return n == v.length - 2 && n <= d.width ? null : "8 " + d.name + " takes at most " + d.width + " bytes";
        }
        return v.length == d.intWidth() ? null : "8 " + d.name + " takes " + d.intWidth() + " bytes";
    }

    /**
     * A licence certificate written to the terminal (LICENSE_CERTIFICATE): a terminal takes one
     * only once it has verified it as made out to it, and this stand-in holds no key to verify one
     * with, so, as a licence server's stand-in, it refuses every certificate with 10 (wrong value),
     * naming the licence it is made out to (its first 32 bytes) and the one it holds
     * (LICENSE_SERIAL_NUMBER), which stays as it was. Null for any other object.
     */
    synchronized String refuseCertificate(Def d, byte[] v) {
        if (d == null || !d.name.equals("LICENSE_CERTIFICATE")) {
            return null;
        }
        int end = 2;
        while (end < Math.min(v.length, 34) && v[end] != 0) {
            end++;
        }
        String held = "none";
        Def serial = defNamed("LICENSE_SERIAL_NUMBER");
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry h = (Map.Entry)it.next();
            if (((Key)h.getKey()).id == serial.id) {
                held = display(serial, (byte[])h.getValue());
            }
        }
        return "10 the certificate of " + (v.length - 2) + " bytes made out to '"
            + new String(v, 2, end - 2, StandardCharsets.US_ASCII) + "' is not verified: licence " + held + " stays";
    }

    String display(Def d, byte[] v) {
        if (d == null) {
            return hex(v);
        }
        if (!d.isString()) {
            long n = 0;
            for (int i = 0; i < v.length; i++) {
                n = (n << 8) | (v[i] & 0xFF);
            }
            if (v.length > 0 && v.length < 8 && (v[0] & 0x80) != 0) {
                n -= 1L << (8 * v.length);
            }
            return Long.toString(n);
        }
        byte[] data = new byte[Math.max(0, v.length - 2)];
        System.arraycopy(v, 2, data, 0, data.length);
        if (d.type == 20) {
            return new String(data, StandardCharsets.UTF_8);
        }
        if (d.type == 64 && data.length == 4) {
            return (data[0] & 0xFF) + "." + (data[1] & 0xFF) + "." + (data[2] & 0xFF) + "." + (data[3] & 0xFF);
        }
        return hex(data);
    }

    static String hex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            sb.append(Character.forDigit((data[i] >> 4) & 0xF, 16)).append(Character.forDigit(data[i] & 0xF, 16));
        }
        return sb.toString();
    }

    static byte[] unhex(String text) {
        if (text.equals("-")) {
            return new byte[0];
        }
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte)Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    static int getInt(byte[] b, int at) {
        return ((b[at] & 0xFF) << 24) | ((b[at + 1] & 0xFF) << 16) | ((b[at + 2] & 0xFF) << 8) | (b[at + 3] & 0xFF);
    }

    static void putInt(byte[] b, int v) {
        b[0] = (byte)(v >> 24);
        b[1] = (byte)(v >> 16);
        b[2] = (byte)(v >> 8);
        b[3] = (byte)v;
    }

    // ---------------------------------------------------------------- refresh and commit

    /**
     * The terminal's side of the refresh and commit handshake (unnamed.ConnectionStateMachine and
     * unnamed.StatusOwner): REFRESH_REQUEST, CONFIG_COMMIT_SAVE or CONFIG_COMMIT_SWITCH written as 1
     * is carried out at once, and the object then reads 3 (done) until it is written again;
     * CONFIG_STATUS keeps reading 0 (in service). The switch makes the edited (passive)
     * configuration the running one: each value held in a passive context (mode bits 0x20) is
     * copied to the same context in active mode (0x10). Called holding the lock.
     */
    void carryOut(Def d, Entry e) {
        boolean request = d.name.equals("REFRESH_REQUEST") || d.name.equals("CONFIG_COMMIT_SAVE") || d.name.equals("CONFIG_COMMIT_SWITCH");
        if (!request || e.value.length != 4 || getInt(e.value, 0) != 1) {
            return;
        }
        int copied = 0;
        if (d.name.equals("CONFIG_COMMIT_SWITCH")) {
            Object[] keys = values.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                Key k = (Key)keys[i];
                String name = def(k.id).name;
                if (name.equals("CONFIG_LAST_SWITCH_TIME")) {
                    values.put(k, dateAndTime());
                }
                if ((k.context & 0xF0) == 0x20 && !name.startsWith("CONFIG_COMMIT") && !name.equals("REFRESH_REQUEST")) {
                    values.put(new Key(k.id, (k.context & ~0xF0) | 0x10, k.instance), values.get(k));
                    copied++;
                }
            }
        }
        byte[] done = new byte[4];
        putInt(done, 3);
        values.put(new Key(e.id, e.context, e.instance), done);
        record("terminal: " + d.name + " carried out" + (copied > 0 || d.name.equals("CONFIG_COMMIT_SWITCH") ? ", " + copied + " passive values now active" : ""));
    }

    /** The static route table's columns (ROUTE_*_COLUMN), which hold only the routes written. */
    boolean isRouteColumn(Def d) {
        return d.name.startsWith("ROUTE_") && d.name.endsWith("_COLUMN");
    }

    synchronized boolean holds(Key key) {
        return values.containsKey(key);
    }

    /**
     * A static route written through its key column (ROUTE_KEY_COLUMN, its interface, at the
     * instance next-hop.0.mask.destination, as the wire orders it) is a row of the route table:
     * its index columns (ROUTE_VIA_COLUMN, ROUTE_DESTINATION_COLUMN: the mask, ROUTE_ORIGIN_COLUMN)
     * hold the instance's addresses, so a walk of the table lists it. ROW_NUMBER_COLUMN written
     * as 6 at such an instance removes the route. Called holding the lock.
     */
    void holdRouteRow(Def d, Entry e) {
        if (d.name.equals("ROW_NUMBER_COLUMN") && e.value.length == 4 && getInt(e.value, 0) == 6) {
            // row status 6 (destroy) at a route's instance drops that route's row in that context
            for (Iterator it = values.keySet().iterator(); it.hasNext();) {
                Key k = (Key)it.next();
                if (k.context == e.context && Arrays.equals(k.instance, e.instance)
                    && (k.id == e.id || def(k.id) != null && isRouteColumn(def(k.id)))) {
                    it.remove();
                }
            }
            return;
        }
        List p = parts(e.instance);
        if (!d.name.equals("ROUTE_KEY_COLUMN") || p.size() != 4) {
            return;
        }
        String[] columns = { "ROUTE_VIA_COLUMN", null, "ROUTE_DESTINATION_COLUMN", "ROUTE_ORIGIN_COLUMN" };
        for (int i = 0; i < columns.length; i++) {
            if (columns[i] != null && p.get(i) instanceof Long) {
                long a = ((Long)p.get(i)).longValue();
                values.put(new Key(defNamed(columns[i]).id, e.context, e.instance),
                    new byte[] { 0, 4, (byte)(a >> 24), (byte)(a >> 16), (byte)(a >> 8), (byte)a });
            }
        }
    }

    /**
     * A software reset of a module (MODULE_RESET written as 1 to the module's context, as the
     * software reset screen does): the module restarts, which the log records, and the object
     * reads 0 again, ready for the next reset. Called holding the lock.
     */
    void resetModule(Def d, Entry e) {
        if (!d.name.equals("MODULE_RESET") || e.value.length != 4 || getInt(e.value, 0) != 1) {
            return;
        }
        values.put(new Key(e.id, e.context, e.instance), new byte[4]);
        record("terminal: module of context " + e.context + " reset, restarting");
        logEvent(1, 4, "1.3.6.1.4.1.2509.8.3", "Module software reset", "context " + e.context);
    }

    /** The software version each module (context, mode bits cleared) runs after a software load. */
    final Map loadedVersions = new HashMap();

    /**
     * A software pack posted to /software-load for one module (context=, mode=, the pack as the
     * body): the pack is a zip archive holding a .bdf descriptor whose name carries the version
     * (NAME-01_02_03.BDF is 01.02.03), as the program reads it. The module then shows the
     * transfer (SENSOR_STATUS_PRIMARY 1, transferring, SENSOR_STATUS_SECONDARY its percentage);
     * a load that activates (mode LOAD_AND_ACTIVATE, FORCE_LOAD) then activates it (2) and the
     * module runs the pack's version (SW_DETAILS_VERSION) and is in order (7); a load only leaves
     * it transferred, awaiting activation (8). Returns the fault, or null once the load has begun.
     */
    String loadSoftware(Map form, byte[] pack) throws IOException {
        String version = null;
        java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(pack));
        for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null && version == null; e = zip.getNextEntry()) {
            String entry = e.getName().toUpperCase();
            int dash = entry.lastIndexOf('-');
            if (entry.endsWith(".BDF") && dash >= 0) {
                version = entry.substring(dash + 1, entry.length() - 4).replace('_', '.');
            }
        }
        if (version == null || form.get("context") == null) {
            return "not a software pack: no NAME-VERSION.BDF descriptor";
        }
        final int context = Integer.parseInt((String)form.get("context"));
        final String mode = String.valueOf(form.get("mode"));
        final String loaded = version;
        record("terminal: software pack " + loaded + " (" + pack.length + " bytes) for context " + context + ", " + mode);
        new Thread() {
            public void run() {
                try {
                    for (int percent = 0; percent <= 100; percent += 25) {
                        softwareState(context, 1, percent);
                        Thread.sleep(1000);
                    }
                    if (!mode.equals("LOAD_AND_ACTIVATE") && !mode.equals("FORCE_LOAD")) {
                        synchronized (RadioStandIn.this) {
                            pendingVersions.put(Integer.valueOf(context & ~0xF0), loaded);
                            softwareState(context, 8, 0);
                        }
                        return;
                    }
                    synchronized (RadioStandIn.this) {
                        softwareState(context, 2, 0);
                        restartVersions.put(Integer.valueOf(context), loaded);
                        restart();
                    }
                } catch (InterruptedException e) {
                    record("terminal: software load for context " + context + " stopped");
                }
            }
        }.start();
        return null;
    }

    /** The pack each module holds loaded, awaiting activation; the version each ran before its last. */
    final Map pendingVersions = new HashMap();
    final Map previousVersions = new HashMap();

    /** The module runs the version (SW_DETAILS_VERSION) and is in order (7). */
    synchronized void runSoftware(int context, String version) {
        Integer module = Integer.valueOf(context & ~0xF0);
        previousVersions.put(module, loadedVersions.containsKey(module) ? loadedVersions.get(module) : EMBEDDED);
        loadedVersions.put(module, version);
        int id = defNamed("SW_DETAILS_VERSION").id;
        for (Iterator i = new ArrayList(values.keySet()).iterator(); i.hasNext();) {
            Key k = (Key)i.next();
            if (k.id == id && (k.context & ~0xF0) == module.intValue()) {
                values.put(k, text(version));
            }
        }
        softwareState(context, 7, 0);
        record("terminal: context " + context + " runs software " + version);
    }

    /**
     * ACTIVATION_STATE written to a module's context (the program's activation states: 2 activate,
     * 6 force activate, 4 rollback): an activation runs the pack the module holds loaded, a
     * rollback the version it ran before. Called holding the lock.
     */
    void activateSoftware(Def d, Entry e) {
        if (!d.name.equals("ACTIVATION_STATE") || e.value.length != 4) {
            return;
        }
        int state = getInt(e.value, 0);
        Integer module = Integer.valueOf(e.context & ~0xF0);
        Object version = state == 2 || state == 6 ? pendingVersions.remove(module) : state == 4 ? previousVersions.get(module) : null;
        if (version != null) {
            softwareState(e.context, state == 4 ? 4 : 2, 0);   // rolling back, or activating
            restartVersions.put(Integer.valueOf(e.context), version);
            restart();
        }
    }

    /**
     * An activation (ACTIVATION_STATE 2, 6) of a module that holds no pack awaiting it, or a
     * rollback (4) of one that has run no other software, is refused with 10 (wrong value).
     */
    synchronized String refuseActivation(Def d, Entry e) {
        if (d == null || !d.name.equals("ACTIVATION_STATE") || e.value.length != 4) {
            return null;
        }
        int state = getInt(e.value, 0);
        Integer module = Integer.valueOf(e.context & ~0xF0);
        if ((state == 2 || state == 6) && !pendingVersions.containsKey(module)) {
            return "10 no software pack awaits activation in context " + e.context;
        }
        if (state == 4 && !previousVersions.containsKey(module)) {
            return "10 no earlier software to roll back to in context " + e.context;
        }
        return null;
    }

    /** The software each module (context) runs once the terminal has restarted. */
    final Map restartVersions = new HashMap();
    /** The management channels open now. */
    final List channels = new ArrayList();
    /** While it restarts, no channel is served and HTTP answers 503. */
    volatile boolean restarting;
    boolean restartDue;
    static final long RESTART_TIME = 5000;

    /**
     * The terminal soft-resets its software, as an activation or a rollback makes it: a second
     * after the request its management channels close (the hosts logged on with them) and for
     * RESTART_TIME nothing answers, channel or HTTP; it then comes back with its modules running
     * the software the reset was for, in order (7). The HTTP sessions outlive the reset, so a
     * host logs on again with its session. One reset serves every request made before it.
     * Called holding the lock.
     */
    void restart() {
        if (restartDue) {
            return;
        }
        restartDue = true;
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1000);
                    List open;
                    synchronized (RadioStandIn.this) {
                        restarting = true;
                        open = new ArrayList(channels);
                    }
                    record("terminal: restarting its software, " + open.size() + " channel(s) closed");
                    for (int i = 0; i < open.size(); i++) {
                        try {
                            ((Channel)open.get(i)).socket.close();
                        } catch (IOException e) {
                        }
                    }
                    Thread.sleep(RESTART_TIME);
                    synchronized (RadioStandIn.this) {
                        for (Iterator i = restartVersions.entrySet().iterator(); i.hasNext();) {
                            Map.Entry run = (Map.Entry)i.next();
                            runSoftware(((Integer)run.getKey()).intValue(), (String)run.getValue());
                        }
                        restartVersions.clear();
                        restartDue = false;
                        restarting = false;
                    }
                    logEvent(1, 5, "1.3.6.1.4.1.2509.8.1", "Terminal started", name);
                } catch (InterruptedException e) {
                }
            }
        }, "restart");
        t.setDaemon(true);
        t.start();
    }

    /** The values the entries ask for, one after another, as a get answers them now. */
    synchronized byte[] snapshot(List entries) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = (Entry)entries.get(i);
            Def d = def(e.id);
            byte[] v = d == null ? new byte[0] : valueAt(new Key(e.id, e.context, e.instance), d);
            all.write(v, 0, v.length);
        }
        return all.toByteArray();
    }

    /** The module's software state and percentage, as the program's progress sensor reads them. */
    synchronized void softwareState(int context, int state, int percent) {
        byte[] scalar = new byte[] { 1, 0, 1, 0, 1, 0, 1, 0 };
        byte[] v = new byte[4];
        putInt(v, state);
        values.put(new Key(defNamed("SENSOR_STATUS_PRIMARY").id, context, scalar), v);
        v = new byte[4];
        putInt(v, percent);
        values.put(new Key(defNamed("SENSOR_STATUS_SECONDARY").id, context, scalar), v);
    }

    static byte[] text(String s) {
        byte[] t = s.getBytes(StandardCharsets.UTF_8);
        byte[] v = new byte[2 + t.length];
        v[1] = (byte)t.length;
        System.arraycopy(t, 0, v, 2, t.length);
        return v;
    }

    /** The frames the management channels have received and sent, the traffic port 1 carries. */
    final java.util.concurrent.atomic.AtomicLong framesIn = new java.util.concurrent.atomic.AtomicLong();
    final java.util.concurrent.atomic.AtomicLong framesOut = new java.util.concurrent.atomic.AtomicLong();

    /**
     * An Ethernet card's port statistics (ETHERNET_STATS, held from --config: 8-byte counters from
     * byte 16 of the 512-byte record, then its elapsed time in ms) count on from the held record:
     * its elapsed time by the time since the stand-in started, and, on port 1 (the record at
     * instance part 1), by the frames the management channels carry: each frame received counts
     * as a frame received (byte 16) and a unicast frame received (64), each frame sent as a
     * unicast frame sent (184). The held record stays as it was. Called holding the lock.
     */
    byte[] portStatistics(Key key, byte[] held) {
        if (held.length != 2 + 520) {
            return held;
        }
        byte[] v = held.clone();
        addCount(v, 2 + 512, System.currentTimeMillis() - started);
        List parts = parts(key.instance);
        if (!parts.isEmpty() && Long.valueOf(1).equals(parts.get(parts.size() - 1))) {
            addCount(v, 2 + 16, framesIn.get());
            addCount(v, 2 + 64, framesIn.get());
            addCount(v, 2 + 184, framesOut.get());
        }
        return v;
    }

    /** Adds n to the 8-byte big-endian count at the offset. */
    static void addCount(byte[] b, int at, long n) {
        long count = 0;
        for (int i = 0; i < 8; i++) {
            count = (count << 8) | (b[at + i] & 0xFF);
        }
        count += n;
        for (int i = 7; i >= 0; i--) {
            b[at + i] = (byte)count;
            count >>= 8;
        }
    }

    /** Each timed aux loopback's held duration and when it was first seen held, by its key. */
    final Map auxLoopbacks = new HashMap();

    /**
     * An aux port's loopback (AUX_FAULT_CHAN_LOOPBACK_DURATION, s) runs for its duration from when
     * the stand-in first sees that duration held (from --config, a restore or the program's set):
     * the duration reads the seconds left, and when they run out the loopback ends: the duration
     * is held as 0 (in the running and the edited context), which the aux diagnostics read as no
     * loopback. A duration of 0 or less stays as it is. Called holding the lock, for a held one.
     */
    byte[] loopbackLeft(Key key, byte[] held) {
        if (held.length != 4 || getInt(held, 0) <= 0) {
            return held;
        }
        Object[] seen = (Object[])auxLoopbacks.get(key);
        if (seen == null || seen[0] != held) {
            seen = new Object[] { held, Long.valueOf(System.currentTimeMillis()) };
            auxLoopbacks.put(key, seen);
        }
        byte[] v = new byte[4];
        putInt(v, Math.max(0, getInt(held, 0) - (int)((System.currentTimeMillis() - ((Long)seen[1]).longValue()) / 1000)));
        if (getInt(v, 0) == 0) {
            // it ends in the running context and in its edited twin, which a commit would copy back
            for (int mode = 0x10; mode <= 0x20; mode += 0x10) {
                Key twin = new Key(key.id, (key.context & ~0xF0) | mode, key.instance);
                if (values.containsKey(twin)) {
                    values.put(twin, v);
                }
            }
            values.put(key, v);
            auxLoopbacks.remove(key);
            record("terminal: aux loopback of context " + key.context + " port " + instanceText(key.instance) + " ended");
        }
        return v;
    }

    /** When each running PRBS test was first seen running, by its PRBS_RESULTS key. */
    final Map linkTests = new HashMap();

    /**
     * A tributary's PRBS test result (PRBS_RESULTS, the 44-byte record the diagnostics decode: bit
     * errors, their ratio, errored and severely errored seconds and their ratios, then available,
     * unavailable and elapsed seconds). While the tributary's TRIB_FAULT_LINK_TEST_ENABLED in the
     * same context is non-zero the test runs over the stand-in's clean loop: elapsed and available
     * seconds count from when it was first seen running, with no errors; once it stops, its last
     * record stays. Called holding the lock, for a held result row.
     */
    byte[] linkTestResult(Key key, byte[] held) {
        Def enabled = defNamed("TRIB_FAULT_LINK_TEST_ENABLED");
        byte[] flag = enabled == null ? null : (byte[])values.get(new Key(enabled.id, key.context, key.instance));
        if (flag == null || flag.length != 4 || getInt(flag, 0) == 0) {
            linkTests.remove(key);
            return held;
        }
        Long start = (Long)linkTests.get(key);
        if (start == null) {
            start = Long.valueOf(System.currentTimeMillis());
            linkTests.put(key, start);
            record("terminal: PRBS test of context " + key.context + " trib " + instanceText(key.instance) + " running");
        }
        byte[] seconds = new byte[4];
        putInt(seconds, (int)((System.currentTimeMillis() - start.longValue()) / 1000));
        byte[] v = new byte[2 + 44];
        v[1] = 44;
        System.arraycopy(seconds, 0, v, 2 + 32, 4);
        System.arraycopy(seconds, 0, v, 2 + 40, 4);
        values.put(key, v);
        return v;
    }

    /**
     * A PRBS test's reset (PRBS_RESET written true at a tributary, the results' Reset button): its
     * result (PRBS_RESULTS in the running context) starts again from zero, counting on from now
     * while the test runs. Called holding the lock.
     */
    void restartLinkTest(Def d, Entry e) {
        if (!d.name.equals("PRBS_RESET") || e.value.length != 1 || e.value[0] != 1) {
            return;
        }
        Key result = new Key(defNamed("PRBS_RESULTS").id, (e.context & ~0xF0) | 0x10, e.instance);
        if (values.containsKey(result)) {
            byte[] v = new byte[2 + 44];
            v[1] = 44;
            values.put(result, v);
            if (linkTests.containsKey(result)) {
                linkTests.put(result, Long.valueOf(System.currentTimeMillis()));
            }
            record("terminal: PRBS test of context " + result.context + " trib " + instanceText(e.instance) + " reset");
        }
    }

    /**
     * A setup change of a tributary's performance monitor (TRIBUTARY_PM_ENABLED_DEFINITION written
     * non-zero at it, as the program writes the monitor's rows back): its counts start again, from
     * now (CLOCK_TIMESTAMP) with no CRC errored frames or frame alignment errors (PRIMARY_ and
     * SECONDARY_CLOCK_VALUE), in the slot's active and passive contexts. Called holding the lock.
     */
    void restartTributaryMonitor(Def d, Entry e) {
        if (!d.name.equals("TRIBUTARY_PM_ENABLED_DEFINITION") || e.value.length != 4 || getInt(e.value, 0) == 0) {
            return;
        }
        for (int mode = 0x10; mode <= 0x20; mode += 0x10) {
            int context = (e.context & ~0xF0) | mode;
            values.put(new Key(defNamed("CLOCK_TIMESTAMP").id, context, e.instance), dateAndTime());
            values.put(new Key(defNamed("PRIMARY_CLOCK_VALUE").id, context, e.instance), new byte[4]);
            values.put(new Key(defNamed("SECONDARY_CLOCK_VALUE").id, context, e.instance), new byte[4]);
        }
        record("terminal: performance monitor of context " + e.context + " trib " + instanceText(e.instance) + " restarted");
    }

    /**
     * A snapshot of an Ethernet card's MAC address table (the Ethernet diagnostics' load button
     * writes ADDRESS_TABLE_SIZE as 1, which reads 1 while the snapshot is taken): the terminal
     * counts the entries (13 bytes each) of the card's ADDRESS_TABLE pages in the running (active)
     * context of its slot, logs the snapshot, and ADDRESS_TABLE_SIZE then reads that count. Called
     * holding the lock.
     */
    void snapshotAddressTable(Def d, Entry e) {
        if (!d.name.equals("ADDRESS_TABLE_SIZE") || e.value.length != 4 || getInt(e.value, 0) != 1) {
            return;
        }
        int entries = 0;
        int active = (e.context & ~0xF0) | 0x10;
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry held = (Map.Entry)it.next();
            Key k = (Key)held.getKey();
            if (k.context == active && def(k.id).name.equals("ADDRESS_TABLE")) {
                entries += (((byte[])held.getValue()).length - 2) / 13;
            }
        }
        byte[] count = new byte[4];
        putInt(count, entries);
        values.put(new Key(e.id, e.context, e.instance), count);
        record("terminal: MAC address table snapshot of context " + e.context + ": " + entries + " entries");
    }

    /**
     * A time synchronisation (Configuration > Time's Synchronize Now writes SNTP_SYNCHRONIZE as 1):
     * SNTP_STATUS (the terminal's, in its running and edited contexts alike) reads 0 (updating) while the terminal asks each server of its running SNTP list
     * (SNTP_SERVERS) for the time, one SNTP request (UDP port 123, 2 s) each, then 1 (updated) once
     * one answered, else 2 (failed to contact the time server). Called holding the lock.
     */
    void synchronizeTime(Def d, Entry e) {
        if (!d.name.equals("SNTP_SYNCHRONIZE") || e.value.length != 1 || e.value[0] != 1) {
            return;
        }
        final int context = e.context & ~0xF0;
        final List servers = new ArrayList();
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry held = (Map.Entry)it.next();
            Key k = (Key)held.getKey();
            byte[] v = (byte[])held.getValue();
            if (k.context == (context | 0x10) && def(k.id).name.equals("SNTP_SERVERS") && v.length == 6) {
                servers.add(Arrays.copyOfRange(v, 2, 6));
            }
        }
        final Def status = defNamed("SNTP_STATUS");
        for (int side = 0x10; side <= 0x20; side += 0x10) {
            values.put(new Key(status.id, context | side, new byte[] { 1, 0, 1, 0, 1, 0, 1, 0 }), new byte[4]);
        }
        new Thread() {
            public void run() {
                String answered = null;
                for (int i = 0; i < servers.size() && answered == null; i++) {
                    try (DatagramSocket socket = new DatagramSocket()) {
                        byte[] request = new byte[48];
                        request[0] = 0x1B;   // SNTP version 3, client
                        InetAddress server = InetAddress.getByAddress((byte[])servers.get(i));
                        socket.setSoTimeout(2000);
                        socket.send(new DatagramPacket(request, 48, server, 123));
                        socket.receive(new DatagramPacket(new byte[48], 48));
                        answered = server.getHostAddress();
                    } catch (IOException x) {
                        // no answer from this server
                    }
                }
                synchronized (RadioStandIn.this) {
                    for (int side = 0x10; side <= 0x20; side += 0x10) {
                        values.put(new Key(status.id, context | side, new byte[] { 1, 0, 1, 0, 1, 0, 1, 0 }), new byte[] { 0, 0, 0, (byte)(answered != null ? 1 : 2) });
                    }
                }
                record("terminal: SNTP synchronisation " + (answered != null ? "from " + answered : "failed, no server answered"));
            }
        }.start();
    }

    /**
     * The provisioning lock-out (the lock out page): ENG_PROVISION_LOCKOUT written as 1 locks the
     * terminal's settings to the address that wrote it, which ENG_PROVISION_LOCKOUT_IP then
     * reads; written as 0 it frees them. Both are held in the context written (the edited one on
     * Send) and run once switched, so a lock is freed by its own address. Called holding the lock.
     */
    void lockOut(Def d, Entry e, String address) {
        if (!d.name.equals("ENG_PROVISION_LOCKOUT") || e.value.length != 4) {
            return;
        }
        boolean locked = getInt(e.value, 0) == 1;
        byte[] text = (locked ? address : "").getBytes(StandardCharsets.UTF_8);
        byte[] v = new byte[2 + text.length];
        v[1] = (byte)text.length;
        System.arraycopy(text, 0, v, 2, text.length);
        Def ip = defNamed("ENG_PROVISION_LOCKOUT_IP");
        values.put(new Key(ip.id, e.context, e.instance), v);
        record("terminal: provisioning " + (locked ? "locked out for all but " + address : "no longer locked out"));
    }

    /** Whether provisioning is locked out for all but another address than this one. */
    synchronized boolean lockedOut(String address) {
        Def d = defNamed("ENG_PROVISION_LOCKOUT");
        Def ip = defNamed("ENG_PROVISION_LOCKOUT_IP");
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry v = (Map.Entry)it.next();
            Key k = (Key)v.getKey();
            if (k.id == d.id && (k.context & 0xF0) == 0x10 && getInt((byte[])v.getValue(), 0) == 1) {
                byte[] holder = valueAt(new Key(ip.id, k.context, k.instance), ip);
                return !new String(holder, 2, holder.length - 2, StandardCharsets.UTF_8).equals(address);
            }
        }
        return false;
    }

    /**
     * The terminal's event log, as the event browser reads it: a row an event at instance 1, 2,
     * ... of the EVENT_LOG_* columns in the active terminal context (17), the last row's number in
     * EVENT_LOG_LATEST_ENTRY_INDEX. The terminal logs its start, each log-on of a manager and each
     * module reset; --config adds "# event STATE SEVERITY OID NAME" lines first (STATE 1 raised or
     * 0 cleared, SEVERITY 1 critical ... 5 informational).
     */
    void logEvents(String config) {
        Matcher m = Pattern.compile("(?m)^# event (\\d) (\\d) (\\S+) (.+)$").matcher(config == null ? "" : config);
        while (m.find()) {
            logEvent(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3), m.group(4), "");
        }
        logEvent(1, 5, "1.3.6.1.4.1.2509.8.1", "Terminal started", name);
    }

    synchronized void logEvent(int state, int severity, String oid, String description, String detail) {
        Def latest = defNamed("EVENT_LOG_LATEST_ENTRY_INDEX");
        Key last = new Key(latest.id, 17, new byte[] { 1, 0, 1, 0, 1, 0, 1, 0 });
        int row = getInt(valueAt(last, latest), 0) + 1;
        byte[] number = new byte[4];
        putInt(number, row);
        values.put(last, number);
        byte[] instance = row < 128 ? new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)row }
            : new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)(0x80 | (row >> 7)), (byte)(row & 0x7F) };
        byte[] time = dateAndTime();
        time = Arrays.copyOfRange(time, 2, time.length);
        ByteArrayOutputStream oidBytes = new ByteArrayOutputStream();
        String[] parts = oid.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            long n = Long.parseLong(parts[i]);
            for (int shift = 56; shift > 0; shift -= 7) {
                if (n >> shift != 0) {
                    oidBytes.write((int)((n >> shift) & 0x7F) | 0x80);
                }
            }
            oidBytes.write((int)(n & 0x7F));
        }
        putEvent("EVENT_LOG_TIME", instance, time);
        putEvent("EVENT_LOG_STATE", instance, new byte[] { 0, 0, 0, (byte)state });
        putEvent("EVENT_LOG_SEVERITY", instance, new byte[] { 0, 0, 0, (byte)severity });
        // The description is the terminal's log line: its time in 22 columns, then the name in 32.
        String line = String.format("%-22s%-32.32s%s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), description, detail);
        putEvent("EVENT_LOG_DESCRIPTION", instance, line.getBytes(StandardCharsets.UTF_8));
        putEvent("EVENT_LOG_OID", instance, oidBytes.toByteArray());
        putEvent("EVENT_LOG_CONTEXT", instance, "terminal".getBytes(StandardCharsets.UTF_8));
        putEvent("EVENT_LOG_SOURCE", instance, name.getBytes(StandardCharsets.UTF_8));
        putEvent("EVENT_LOG_DETAIL", instance, detail.getBytes(StandardCharsets.UTF_8));
        record("event " + row + ": " + description + (detail.length() > 0 ? " (" + detail + ")" : ""));
    }

    /** The terminal's clock (CLOCK_DATE_TIME, read-only here), as a held date and time: UTC, to the second. */
    static byte[] dateAndTime() {
        java.util.Calendar now = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        int year = now.get(java.util.Calendar.YEAR);
        return new byte[] { 0, 11, (byte)(year >> 8), (byte)year, (byte)(now.get(java.util.Calendar.MONTH) + 1),
            (byte)now.get(java.util.Calendar.DAY_OF_MONTH), (byte)now.get(java.util.Calendar.HOUR_OF_DAY),
            (byte)now.get(java.util.Calendar.MINUTE), (byte)now.get(java.util.Calendar.SECOND), 0, '+', 0, 0 };
    }

    /** One cell of an event row; strings and dates get their length in front. */
    private void putEvent(String column, byte[] instance, byte[] data) {
        Def d = defNamed(column);
        byte[] v = data;
        if (d.isString()) {
            v = new byte[2 + data.length];
            v[0] = (byte)(data.length >> 8);
            v[1] = (byte)data.length;
            System.arraycopy(data, 0, v, 2, data.length);
        }
        values.put(new Key(d.id, 17, instance), v);
    }

    // ---------------------------------------------------------------- backup and reports

    synchronized String backup(boolean help) {
        StringBuffer sb = new StringBuffer("# cfg-active " + name + " " + EMBEDDED + "\n");
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry)it.next();
            Key k = (Key)e.getKey();
            byte[] v = (byte[])e.getValue();
            if (help) {
                Def d = def(k.id);
                sb.append("# ").append(d.name).append(" = ").append(display(d, v)).append('\n');
            }
            sb.append(k.id).append(' ').append(k.context).append(' ').append(k.instance.length == 0 ? "-" : hex(k.instance))
                .append(' ').append(v.length == 0 ? "-" : hex(v)).append('\n');
        }
        return sb.toString();
    }

    /**
     * The terminal's alarms, from the "# alarm MODULE INDEX SEVERITY OID NAME" lines of --config: each
     * goes into the definitions file under the terminal's name and its module (the unit type's name:
     * IDU, Other, DAC SMX, ...); INDEX is its byte in the module's ALARM_STATES, raised while bit 0 is set.
     */
    void addAlarmDefinitions(String config) throws IOException {
        StringBuffer alarms = new StringBuffer("  <alarm_unit name=\"" + Web.escape(name) + "\"/>\n");
        Matcher m = Pattern.compile("(?m)^# alarm (.+?) (\\d+) (\\S+) (\\S+) (.+)$").matcher(config);
        while (m.find()) {
            alarms.append("  <module name=\"").append(Web.escape(m.group(1))).append("\"/><alarm index=\"").append(m.group(2))
                .append("\" severity=\"").append(m.group(3)).append("\" oid=\"").append(m.group(4))
                .append("\" name=\"").append(Web.escape(m.group(5).trim())).append("\"/>\n");
        }
        String xml = new String(Web.readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(defFile))), StandardCharsets.UTF_8);
        xml = xml.replace("</objects>", alarms + "</objects>");
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(gz);
        out.write(xml.getBytes(StandardCharsets.UTF_8));
        out.close();
        defFile = gz.toByteArray();
    }

    /** Replaces the held values by those of a backup; null when done, else the first fault. */
    /** Replaces the held values by those of a backup; null when done, else the first fault. */
    String restore(String text) {
        TreeMap restored = new TreeMap();
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s+");
            try {
                if (f.length != 4) {
                    throw new IllegalArgumentException("4 fields expected");
                }
                Def d = def(Integer.parseInt(f[0]));
                byte[] v = unhex(f[3]);
                String fault = checkValue(d, v, true);
                if (fault != null) {
                    throw new IllegalArgumentException(fault);
                }
                restored.put(new Key(d.id, Integer.parseInt(f[1]), unhex(f[2])), v);
            } catch (RuntimeException e) {
                return "line " + (i + 1) + ": " + e.getMessage();
            }
        }
        synchronized (this) {
            values.clear();
            values.putAll(restored);
        }
        record("configuration restored: " + restored.size() + " values");
        return null;
    }

    synchronized String systemList() {
        StringBuffer sb = new StringBuffer();
        sb.append("name: ").append(name).append('\n');
        sb.append("address: ").append(LOCAL).append('\n');
        sb.append("software: ").append(EMBEDDED).append(", object definitions ").append(protocolVersion).append('\n');
        sb.append("uptime: ").append((System.currentTimeMillis() - started) / 1000).append(" s\n");
        sb.append("objects defined: ").append(defs.size()).append(", values held: ").append(values.size()).append('\n');
        sb.append("user: ").append(user).append(", HTTP sessions: ").append(sessions.size()).append('\n');
        sb.append("hosts logged on: ").append(hosts).append('\n');
        return sb.toString();
    }

    synchronized String asBuiltReport() {
        StringBuffer sb = new StringBuffer("Object,Id,Context,Instance,Value\n");
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry)it.next();
            Key k = (Key)e.getKey();
            Def d = def(k.id);
            sb.append(d.name).append(',').append(k.id).append(',').append(k.context).append(',')
                .append(instanceText(k.instance)).append(",\"").append(display(d, (byte[])e.getValue()).replace("\"", "\"\""))
                .append("\"\n");
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- TCP management channel

    void serveTerminal(ServerSocket server) throws IOException {
        while (true) {
            final Socket socket = server.accept();
            if (restarting) {
                // restarting its software: nothing serves the channel yet
                socket.close();
                continue;
            }
            new Thread(new Runnable() {
                public void run() {
                    new Channel(RadioStandIn.this, socket).run();
                }
            }, "terminal " + socket.getRemoteSocketAddress()).start();
        }
    }

    /** One entry of a frame body. */
    static final class Entry {
        int context;
        byte[] instance;
        short flags;
        int id;
        byte[] value;
    }

    /** One client on the management channel. */
    static final class Channel {
        final RadioStandIn radio;
        final Socket socket;
        final String address;
        DataOutputStream out;
        boolean loggedOn;
        volatile boolean open = true;

        Channel(RadioStandIn radio, Socket socket) {
            this.radio = radio;
            this.socket = socket;
            this.address = socket.getInetAddress().getHostAddress();
        }

        void run() {
            radio.record("terminal: connection from " + socket.getRemoteSocketAddress());
            synchronized (radio) {
                radio.channels.add(this);
            }
            try {
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                startKeepAlive();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readUnsignedShort();
                    byte[] frame = new byte[length - 2];
                    in.readFully(frame);
                    radio.framesIn.incrementAndGet();
                    handle(new DataInputStream(new java.io.ByteArrayInputStream(frame)));
                }
            } catch (EOFException e) {
                radio.record("terminal: " + address + " closed the connection");
            } catch (IOException e) {
                radio.record("terminal: " + address + " connection lost: " + e);
            } finally {
                open = false;
                synchronized (radio) {
                    radio.channels.remove(this);
                }
                synchronized (polls) {
                    for (Iterator i = polls.values().iterator(); i.hasNext();) {
                        ((Thread)i.next()).interrupt();
                    }
                }
                logOff();
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }

        void startKeepAlive() {
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        while (open) {
                            Thread.sleep(10000);
                            if (open) {
                                send(0, (byte)0, 0, (short)0, true, new ArrayList(), false);
                            }
                        }
                    } catch (Exception e) {
                        open = false;
                    }
                }
            }, "keep-alive " + address);
            t.setDaemon(true);
            t.start();
        }

        void handle(DataInputStream in) throws IOException {
            int version = in.readUnsignedByte();
            int type = in.readUnsignedByte();
            byte sid = in.readByte();
            int count = in.readInt();
            in.readInt();
            if (version != 2) {
                throw new IOException("frame version " + version + " is not served");
            }
            List entries = new ArrayList();
            int n = in.readUnsignedShort();
            for (int i = 0; i < n; i++) {
                Entry e = new Entry();
                e.context = in.readInt();
                e.instance = new byte[in.readUnsignedByte()];
                in.readFully(e.instance);
                e.flags = in.readShort();
                e.id = in.readUnsignedShort();
                e.value = new byte[in.readUnsignedShort()];
                in.readFully(e.value);
                entries.add(e);
            }
            endPoll(sid);   // cancelled, or the id taken again for a new request
            if (count == 0) {
                radio.record("terminal: session " + (sid & 0xFF) + " cancelled");
                return;
            }
            if (type == 8 && !entries.isEmpty() && ((Entry)entries.get(0)).id == LOG_ON_OFF) {
                logOnOff(sid, entries);
            } else if (!loggedOn && !onlyHostQuery(entries)) {
                radio.record("terminal: " + address + " not logged on, type " + type + " refused");
                send(type, sid, 0, (short)71, true, null, false);
            } else if (type == 7 || type == 8) {
                set(type, sid, entries);
            } else if (type == 4 || type == 6) {
                walk(type, sid, count, entries);
            } else if (get(type, sid, entries, 0, count <= 1) && count > 1) {
                poll(type, sid, count, entries);
            }
        }

        /** The gets answered again as their values change (poll), by session id. */
        final Map polls = new HashMap();

        /**
         * A get asked for more than one answer (a count above 1: the program's status polls, such
         * as a module's software state and transfer percentage) stays open: it is answered again
         * each time one of its values changes (looked at once a second), until its count is spent
         * (the last answer final), the program cancels it or the channel closes.
         */
        void poll(final int type, final byte sid, final int count, final List entries) {
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        byte[] last = radio.snapshot(entries);
                        for (int index = 1; index < count && open && !Thread.interrupted();) {
                            Thread.sleep(1000);
                            byte[] now = radio.snapshot(entries);
                            if (!Arrays.equals(now, last)) {
                                last = now;
                                get(type, sid, entries, index, ++index == count);
                            }
                        }
                    } catch (InterruptedException e) {
                    } catch (IOException e) {
                    }
                }
            }, "poll " + (sid & 0xFF) + " " + address);
            t.setDaemon(true);
            synchronized (polls) {
                polls.put(Byte.valueOf(sid), t);
            }
            radio.record("terminal: session " + (sid & 0xFF) + " of " + address + " polls " + radio.def(((Entry)entries.get(0)).id).name + " (" + entries.size() + " objects) in context " + ((Entry)entries.get(0)).context);
            t.start();
        }

        void endPoll(byte sid) {
            Thread t;
            synchronized (polls) {
                t = (Thread)polls.remove(Byte.valueOf(sid));
            }
            if (t != null) {
                t.interrupt();
            }
        }

        boolean onlyHostQuery(List entries) {
            Def hostDef = radio.defNamed("CONNECTED_HOST");
            for (int i = 0; i < entries.size(); i++) {
                if (hostDef == null || ((Entry)entries.get(i)).id != hostDef.id) {
                    return false;
                }
            }
            return !entries.isEmpty();
        }

        void logOnOff(byte sid, List entries) throws IOException {
            Entry e = entries.size() == 1 ? (Entry)entries.get(0) : null;
            if (e == null || e.id != LOG_ON_OFF) {
                send(8, sid, 0, (short)32, true, null, false);
                return;
            }
            if (e.value.length == 4 && getInt(e.value, 0) == LOG_OFF) {
                radio.record("terminal: " + address + " logged off");
                logOff();
                send(8, sid, 0, (short)0, true, entries, false);
                return;
            }
            String server = null;
            if (e.value.length >= 2 + 6 && getInt(e.value, 2) == LOG_ON) {
                int end = 8;
                while (end < e.value.length && e.value[end] != 0) {
                    end++;
                }
                server = new String(e.value, 8, end - 8, StandardCharsets.UTF_8);
            }
            if (server == null || !radio.touch(server)) {
                radio.record("terminal: log-on from " + address + " refused (" + (server == null ? "no login" : "unknown session " + server) + ")");
                send(8, sid, 0, (short)71, true, null, false);
                return;
            }
            synchronized (radio) {
                if (!loggedOn && radio.hosts.size() >= MAX_HOSTS) {
                    radio.record("terminal: log-on from " + address + " refused, " + MAX_HOSTS + " hosts logged on");
                    send(8, sid, 0, (short)13, true, null, false);
                    return;
                }
                if (!loggedOn) {
                    radio.hosts.add(address);
                }
                loggedOn = true;
            }
            radio.record("terminal: " + address + " logged on (session " + server + ")");
            radio.logEvent(1, 5, "1.3.6.1.4.1.2509.8.2", "Management log-on", address);
            send(8, sid, 0, (short)0, true, entries, false);
        }

        void logOff() {
            synchronized (radio) {
                if (loggedOn) {
                    radio.hosts.remove(address);
                }
                loggedOn = false;
            }
        }

        /** Answers a get (answer: its number in the session, from 0); false when it is refused. */
        boolean get(int type, byte sid, List entries, int answer, boolean last) throws IOException {
            Def hostDef = radio.defNamed("CONNECTED_HOST");
            for (int i = 0; i < entries.size(); i++) {
                Entry e = (Entry)entries.get(i);
                Def d = radio.def(e.id);
                if (d == null) {
                    radio.record("terminal: get of unknown object " + e.id);
                    send(type, sid, answer, (short)32, true, null, false);
                    return false;
                }
                if (hostDef != null && e.id == hostDef.id) {
                    List p = parts(e.instance);
                    int index = p.isEmpty() || !(p.get(p.size() - 1) instanceof Long) ? 0 : ((Long)p.get(p.size() - 1)).intValue();
                    String host;
                    synchronized (radio) {
                        host = index >= 1 && index <= radio.hosts.size() ? (String)radio.hosts.get(index - 1) : null;
                    }
                    if (host == null) {
                        send(type, sid, answer, (short)33, true, null, false);
                        return false;
                    }
                    byte[] ip = InetAddress.getByName(host).getAddress();
                    e.value = new byte[] { 0, 4, ip[0], ip[1], ip[2], ip[3] };
                } else if (radio.isRouteColumn(d) && !radio.holds(new Key(e.id, e.context, e.instance))) {
                    // the route table holds only the routes written to it: no such instance
                    e.flags = 33;
                    e.value = d.initial(e.context);
                } else {
                    e.value = radio.valueAt(new Key(e.id, e.context, e.instance), d);
                }
            }
            send(type, sid, answer, (short)0, last, entries, true);
            return true;
        }

        void walk(int type, byte sid, int count, List entries) throws IOException {
            // A list (type 6) reads the whole table in each pass, and a snapshot (count 1) is one
            // pass: its rows run to the end of the table, as an unlimited list's do.
            if (type == 6) {
                count = Integer.MAX_VALUE;
            }
            for (int step = 0; step < count; step++) {
                for (int i = 0; i < entries.size(); i++) {
                    Entry e = (Entry)entries.get(i);
                    Def d = radio.def(e.id);
                    if (d == null) {
                        send(type, sid, step, (short)32, true, null, false);
                        return;
                    }
                    radio.holdTerminalRows(d, e.context);
                    radio.holdSlotRows(d, e.context);
                    radio.holdLicenceRows(d, e.context);
                    if (e.id == radio.defNamed("HOST_ADDRESS").id) {
                        // the hosts logged on, at instances 1, 2, ...
                        List p = parts(e.instance);
                        int index = 1 + (p.isEmpty() || !(p.get(p.size() - 1) instanceof Long) ? 0 : ((Long)p.get(p.size() - 1)).intValue());
                        String host;
                        synchronized (radio) {
                            host = index <= radio.hosts.size() ? (String)radio.hosts.get(index - 1) : null;
                        }
                        if (host == null) {
                            send(type, sid, step, (short)0, true, new ArrayList(), true);
                            return;
                        }
                        byte[] ip = InetAddress.getByName(host).getAddress();
                        e.instance = new byte[] { 1, 0, 1, 0, 1, 0, 1, (byte)index };
                        e.value = new byte[] { 0, 4, ip[0], ip[1], ip[2], ip[3] };
                        continue;
                    }
                    Key next = radio.nextKey(new Key(e.id, e.context, e.instance));
                    if (next == null) {
                        send(type, sid, step, endOfWalk(type), true, new ArrayList(), true);
                        return;
                    }
                    e.instance = next.instance;
                    e.value = radio.valueAt(next, d);
                }
                send(type, sid, step, (short)0, false, entries, true);
            }
            // The allowed steps are taken: a final answer without entries closes the walk, as the
            // program takes a list's rows from the steps before the final answer.
            send(type, sid, count, endOfWalk(type), true, new ArrayList(), true);
        }

        /** A get-next walk (type 4) ends with 33, end of list; a list (type 6) with OK. */
        static short endOfWalk(int type) {
            return (short)(type == 4 ? 33 : 0);
        }

        void set(int type, byte sid, List entries) throws IOException {
            if (radio.lockedOut(address)) {
                radio.record("terminal: set from " + address + " refused: provisioning is locked out");
                send(type, sid, 0, (short)17, true, null, false);
                return;
            }
            for (int i = 0; i < entries.size(); i++) {
                Entry e = (Entry)entries.get(i);
                String fault = radio.checkValue(radio.def(e.id), e.value, false);
                if (fault == null) {
                    fault = radio.refuseCertificate(radio.def(e.id), e.value);
                }
                if (fault == null) {
                    fault = radio.refuseActivation(radio.def(e.id), e);
                }
                if (fault != null) {
                    radio.record("terminal: set of " + e.id + " refused: " + fault);
                    send(type, sid, 0, Short.parseShort(fault.substring(0, fault.indexOf(' '))), true, null, false);
                    return;
                }
            }
            StringBuffer done = new StringBuffer();
            synchronized (radio) {
                for (int i = 0; i < entries.size(); i++) {
                    Entry e = (Entry)entries.get(i);
                    Def d = radio.def(e.id);
                    radio.values.put(new Key(e.id, e.context, e.instance), e.value);
                    radio.carryOut(d, e);
                    radio.resetModule(d, e);
                    radio.activateSoftware(d, e);
                    radio.lockOut(d, e, address);
                    radio.holdRouteRow(d, e);
                    radio.snapshotAddressTable(d, e);
                    radio.synchronizeTime(d, e);
                    radio.restartLinkTest(d, e);
                    radio.restartTributaryMonitor(d, e);
                    done.append(i == 0 ? "" : ", ").append(d.name).append('[').append(e.context).append('/')
                        .append(instanceText(e.instance)).append("]=").append(radio.display(d, e.value));
                }
            }
            radio.record("terminal: " + address + " set " + done);
            send(type, sid, 0, (short)0, true, entries, false);
        }

        synchronized void send(int type, byte sid, int index, short status, boolean last, List entries, boolean withValues)
            throws IOException {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(body);
            d.writeByte(2);
            d.writeByte(type);
            d.writeByte(sid);
            d.writeInt(index);
            d.writeInt(0);
            d.writeShort(status);
            d.writeByte(last ? 1 : 0);
            int n = status == 0 && entries != null ? entries.size() : 0;
            d.writeShort(n);
            for (int i = 0; i < n; i++) {
                Entry e = (Entry)entries.get(i);
                d.writeInt(e.context);
                d.writeByte(e.instance.length);
                d.write(e.instance);
                d.writeShort(e.flags);
                d.writeShort(e.id);
                byte[] v = withValues ? e.value : new byte[0];
                d.writeShort(v.length);
                d.write(v);
            }
            out.writeShort(body.size() + 2);
            body.writeTo(out);
            out.flush();
            radio.framesOut.incrementAndGet();
        }
    }

    // ---------------------------------------------------------------- backup files

    /** The header of an encrypted backup (the client's PasswordPrompt looks for it). */
    static final byte[] CRYPT_HEADER = { 18, -19, 88, -3, 15, 66, 83, 121 };

    /**
     * The encrypted backup: the header, then the backup XOR a key stream of SHA-256 blocks of the
     * key and a block counter. Its own inverse after the header.
     */
    static byte[] encrypt(byte[] data, byte[] key) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(CRYPT_HEADER);
        out.write(crypt(data, key));
        return out.toByteArray();
    }

    static byte[] crypt(byte[] data, byte[] key) {
        try {
            byte[] result = new byte[data.length];
            byte[] block = new byte[0];
            for (int i = 0; i < data.length; i++) {
                if (i % 32 == 0) {
                    java.security.MessageDigest sha = java.security.MessageDigest.getInstance("SHA-256");
                    sha.update(key);
                    sha.update(Integer.toString(i / 32).getBytes(StandardCharsets.US_ASCII));
                    block = sha.digest();
                }
                result[i] = (byte)(data[i] ^ block[i % 32]);
            }
            return result;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The backup text of a restored file: the file as the program saves it is a zip whose
     * "cfg-active" entry holds the backup; an encrypted backup is decrypted with the password
     * (null: none given), so a wrong one gives lines that restore refuses.
     */
    static String backupText(byte[] file, byte[] password) throws IOException {
        byte[] data = file;
        java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(file));
        for (java.util.zip.ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
            if (e.getName().equals("cfg-active")) {
                data = Web.readAll(zip);
            }
        }
        if (data.length >= CRYPT_HEADER.length && Arrays.equals(Arrays.copyOf(data, CRYPT_HEADER.length), CRYPT_HEADER)) {
            data = password == null ? new byte[0] : crypt(Arrays.copyOfRange(data, CRYPT_HEADER.length, data.length), password);
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- client upgrades

    void setUpgrades(String version, String folder) {
        if (version != null) {
            this.version = version;
        }
        if (folder != null) {
            upgrades = new File(folder);
        }
    }

    /** An element a file of the upgrade folder named FROM_TO.jar: from, to, size and CRC-32. */
    String upgradeList() throws IOException {
        File[] files = upgrades == null ? null : upgrades.listFiles();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; files != null && i < files.length; i++) {
            Matcher m = Pattern.compile("([0-9.]+)_([0-9.]+)\\.jar").matcher(files[i].getName());
            if (m.matches()) {
                java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                crc.update(Files.readAllBytes(files[i].toPath()));
                sb.append("<file from=\"" + m.group(1) + "\" to=\"" + m.group(2) + "\" size=\"" + files[i].length()
                    + "\" crc=\"" + crc.getValue() + "\"/>");
            }
        }
        return sb.toString();
    }

    /** The upgrade file a path names, or null. */
    File upgradeFile(String path) {
        File file = upgrades == null ? null : new File(upgrades, path.substring(1));
        return file != null && path.endsWith(".jar") && path.indexOf('/', 1) < 0 && file.isFile() ? file : null;
    }

    // ---------------------------------------------------------------- HTTP

    void startHttp(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(LOCAL, port), 0);
        server.createContext("/", new Web(this));
        server.start();
    }

    /** The web server of the terminal. */
    static final class Web implements HttpHandler {
        final RadioStandIn radio;

        Web(RadioStandIn radio) {
            this.radio = radio;
        }

        public void handle(HttpExchange x) throws IOException {
            try {
                answer(x);
            } catch (RuntimeException e) {
                radio.record("http: " + x.getRequestURI() + " failed: " + e);
                reply(x, 500, "text/plain", e.toString());
            }
        }

        void answer(HttpExchange x) throws IOException {
            String path = x.getRequestURI().getPath();
            if (radio.restarting) {
                reply(x, 503, "text/plain", "Restarting\n");
                return;
            }
            String query = x.getRequestURI().getRawQuery();
            boolean post = "POST".equalsIgnoreCase(x.getRequestMethod());
            if (path.equals("/prelogin.xml")) {
                reply(x, 200, "text/xml", "<?xml version=\"1.0\"?>\n<prelogin mode=\"" + radio.mode + "\"><PreLoginBanner>" + escape(radio.name)
                    + ": authorised users only.</PreLoginBanner></prelogin>\n");
            } else if (path.equals("/login.xml") && post) {
                Map form = parseForm(new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8));
                String who = (String)form.get("user");
                String token = radio.login(who, (String)form.get("password"));
                radio.record("http: login of " + who + (token == null ? " refused" : " accepted, session " + token));
                reply(x, 200, "text/xml", "<?xml version=\"1.0\"?>\n" + (token == null ? "<login result=\"0\"/>\n"
                    : "<login result=\"1\" server=\"" + token + "\" user=\"" + escape(who) + "\" level=\"" + LEVEL + "\"/>\n"));
            } else if (path.equals("/version.xml")) {
                reply(x, 200, "text/xml", "<?xml version=\"1.0\"?>\n<version number=\"" + radio.version + "\" embedded=\"" + EMBEDDED
                    + "\" foundation=\"1\" obj_def_file=\"" + DEF_FILE + "\" obj_def_size=\"" + radio.defFile.length
                    + "\" ip=\"" + LOCAL + "\">" + radio.upgradeList() + "</version>\n");
            } else if (radio.upgradeFile(path) != null) {
                radio.record("http: upgrade file " + path + " fetched");
                reply(x, 200, "application/java-archive", Files.readAllBytes(radio.upgradeFile(path).toPath()));
            } else if (path.equals("/" + DEF_FILE)) {
                reply(x, 200, "application/gzip", radio.defFile);
            } else if (path.equals("/reset_password")) {
                Map form = parseForm(query == null ? "" : query);
                boolean ok;
                synchronized (radio) {
                    ok = radio.resetKey.equals(form.get("key"));
                    if (ok) {
                        radio.password = radio.initialPassword;
                    }
                }
                radio.record("http: password reset " + (ok ? "done" : "refused, wrong key"));
                if (ok) {
                    radio.newResetKey();
                }
                reply(x, 200, "text/plain", ok ? "OK\n" : "Invalid key\n");
            } else if (!radio.touch(sessionOf(x))) {
                radio.record("http: " + path + " refused, no live session");
                reply(x, 403, "text/plain", "Forbidden: log in first\n");
            } else if (path.equals("/index.htm")) {
                reply(x, 200, "text/html", "<html><head><title>" + escape(radio.name) + "</title></head><body><h1>"
                    + escape(radio.name) + "</h1><pre>" + escape(radio.systemList()) + "</pre></body></html>\n");
            } else if (path.equals("/cfg-active") && post) {
                byte[] body = readAll(x.getRequestBody());
                String type = x.getRequestHeaders().getFirst("Content-Type");
                byte[] key = type != null && type.startsWith("multipart/form-data") ? part(body, type, "key") : null;
                reply(x, key == null ? 400 : 200, "application/octet-stream", key == null ? "no key part\n".getBytes()
                    : encrypt(radio.backup(false).getBytes(StandardCharsets.UTF_8), key));
            } else if (path.equals("/cfg-active")) {
                reply(x, 200, "text/plain", radio.backup("helpfile=1".equals(query)));
            } else if (path.equals("/restore-config") && post) {
                byte[] body = readAll(x.getRequestBody());
                String type = x.getRequestHeaders().getFirst("Content-Type");
                boolean multipart = type != null && type.startsWith("multipart/form-data");
                byte[] config = multipart ? part(body, type, "config") : body;
                String fault = config == null ? "no config part"
                    : radio.restore(backupText(config, multipart ? part(body, type, "map") : null));
                if (fault != null) {
                    radio.record("http: restore refused: " + fault);
                }
                reply(x, fault == null ? 200 : 400, "text/plain", fault == null ? "OK " + radio.values.size() + "\n" : fault + "\n");
            } else if (path.equals("/syslst")) {
                reply(x, 200, "text/plain", radio.systemList());
            } else if (path.equals("/logread") || path.equals("/logread-all")) {
                List lines = radio.logLines(path.equals("/logread") ? 50 : Integer.MAX_VALUE);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < lines.size(); i++) {
                    sb.append(lines.get(i)).append('\n');
                }
                reply(x, 200, "text/plain", sb.toString());
            } else if (path.equals("/software-load") && post) {
                String fault = radio.loadSoftware(parseForm(query == null ? "" : query), readAll(x.getRequestBody()));
                reply(x, fault == null ? 200 : 400, "text/plain", fault == null ? "OK\n" : fault + "\n");
            } else if (path.equals("/AsBuiltReport.csv")) {
                reply(x, 200, "text/csv", radio.asBuiltReport());
            } else {
                reply(x, 404, "text/plain", "Not found: " + path + "\n");
            }
        }

        static String sessionOf(HttpExchange x) {
            List cookies = x.getRequestHeaders().get("Cookie");
            for (int i = 0; cookies != null && i < cookies.size(); i++) {
                String[] pairs = ((String)cookies.get(i)).split(";");
                for (int j = 0; j < pairs.length; j++) {
                    String pair = pairs[j].trim();
                    if (pair.startsWith("session=")) {
                        return pair.substring("session=".length());
                    }
                }
            }
            return null;
        }

        static Map parseForm(String text) {
            Map form = new HashMap();
            String[] pairs = text.split("&");
            for (int i = 0; i < pairs.length; i++) {
                int eq = pairs[i].indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pairs[i].substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pairs[i].substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return form;
        }

        /** The content of the named part of a multipart/form-data body, or null. */
        static byte[] part(byte[] body, String contentType, String partName) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int at = 0;
            while ((at = text.indexOf(boundary, at)) >= 0) {
                int headEnd = text.indexOf("\r\n\r\n", at);
                int next = text.indexOf("\r\n" + boundary, at + boundary.length());
                if (headEnd < 0 || next < 0) {
                    return null;
                }
                if (text.substring(at, headEnd).contains("name=\"" + partName + "\"")) {
                    return text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                }
                at = next + 2;
            }
            return null;
        }

        static byte[] readAll(InputStream in) throws IOException {
            return in.readAllBytes();
        }

        static String escape(String text) {
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }

        static void reply(HttpExchange x, int code, String type, String text) throws IOException {
            reply(x, code, type, text.getBytes(StandardCharsets.UTF_8));
        }

        static void reply(HttpExchange x, int code, String type, byte[] data) throws IOException {
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(code, data.length);
            OutputStream out = x.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    // ---------------------------------------------------------------- UDP discovery

    void startDiscovery() throws IOException {
        final DatagramSocket socket = new DatagramSocket(new InetSocketAddress(LOCAL, DISCOVERY_PORT));
        Thread t = new Thread(new Runnable() {
            public void run() {
                byte[] buffer = new byte[1522];
                while (true) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        socket.receive(packet);
                        String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.ISO_8859_1);
                        if (!text.startsWith("BART")) {
                            continue;
                        }
                        int ip = text.indexOf("RadioIp=");
                        if (text.contains("RadioDiscover")) {
                            byte[] reply = ("BART" + "RadioName=" + name + "\0RadioBadge=" + EMBEDDED + "\0RadioIp=" + LOCAL + "\0")
                                .getBytes(StandardCharsets.US_ASCII);
                            socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                            record("discovery: answered probe from " + packet.getSocketAddress());
                        } else if (ip >= 0) {
                            int end = text.indexOf('\0', ip);
                            record("discovery: manager announces " + text.substring(ip + 8, end < 0 ? text.length() : end).replaceAll("[^0-9.]", ""));
                        }
                    } catch (IOException e) {
                        record("discovery: " + e);
                    }
                }
            }
        }, "discovery");
        t.setDaemon(true);
        t.start();
    }
}
