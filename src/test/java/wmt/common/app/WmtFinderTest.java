package wmt.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.DialogContext;

/**
 * Discovery as the start-up dialog runs it: the finder built on the program's fixed probe address,
 * pointed at this machine by the wmt.discovery.host setting, finds the radio stand-in by its name.
 */
public class WmtFinderTest {

    private static Process standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder builder = new ProcessBuilder(java, "stubs/RadioStandIn.java", "--user", "admin",
            "--password", "secret", "--httpport", "18080", "--name", "test-radio");
        builder.redirectErrorStream(true);
        standIn = builder.start();
        BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream(), "UTF-8"));
        String line;
        while ((line = out.readLine()) != null && line.indexOf("ready:") < 0) {
        }
        assertNotNull("the stand-in stopped before it was ready", line);
    }

    @AfterClass
    public static void stopStandIn() {
        if (standIn != null) {
            standIn.destroy();
        }
    }

    @Test
    public void findsTheStandInByItsName() throws Exception {
        System.setProperty("wmt.discovery.host", "127.0.0.1");
        final BlockingQueue found = new ArrayBlockingQueue(10);
        WmtFinder finder = new WmtFinder(new DialogContext("192.168.255.225"));
        finder.addListener(new DiscoveryCallback() {
            public void terminalFound(TerminalInfo info) {
                found.offer(info);
            }

            public void discoveryError() {
                found.offer("error");
            }
        });
        finder.start();
        try {
            Object first = found.poll(20, TimeUnit.SECONDS);
            assertNotNull("no reply to the discovery probe", first);
            TerminalInfo info = (TerminalInfo)first;
            assertEquals("test-radio", info.getDescription());
            assertEquals("127.0.0.1", info.getInetAddress().getHostAddress());
        } finally {
            finder.stop();
        }
    }
}
