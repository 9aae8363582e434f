package wmt.common.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.DialogContext;

/**
 * Starts further instances of the application in their own Java process, each for a host, and
 * remembers in a file of the temporary folder the host the last start connected to.
 */
public final class Launcher {

    static final String MAIN_CLASS = "wmt.radiodist.app.RadioWmtBuilderInternal";
    private static final String LAST_HOST_FILE = "wmt-last-host.txt";

    private Launcher() {
    }

    /** Starts an instance for the given host. */
    public static void launch(Object host) {
        launch(host, null, null);
    }

    /** Starts an instance that shows the start-up dialog. */
    public static void launchDefault() {
        launch(null, null, null);
    }

    /**
     * Starts an instance for the host (none when null), of the given version (the running one
     * when null), with the further arguments.
     */
    public static void launch(Object host, VersionNumber version, String[] args) {
        launchProcess(host, version, args);
    }

    public static void launchProcess(Object host, VersionNumber version, String[] args) {
        List command = new ArrayList();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(MAIN_CLASS);
        if (host != null) {
            command.add(host.toString());
        }
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (host == null || !args[i].equals(host.toString())) {
                    command.add(args[i]);
                }
            }
        }
        if (version != null) {
            System.out.println("Launching version " + version);
        }
        try {
            new ProcessBuilder(command).inheritIO().start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the running Java can run the given version of the application here: it must
     * differ from the running one, and Java must be 1.8 or later.
     */
    public static boolean isJavaCompatible(VersionNumber version) {
        if (version == null || version.equals(VersionNumber.current())) {
            return false;
        }
        String spec = System.getProperty("java.specification.version", "0");
        VersionNumber java = new VersionNumber(spec.startsWith("1.") ? spec.substring(2) : spec);
        return java.compareTo(new VersionNumber("8")) >= 0;
    }

    /** Remembers the host connected to, for the next start. */
    public static void setInstallDir(Object host) {
        if (host == null) {
            return;
        }
        try {
            FileWriter out = new FileWriter(lastHostFile());
            try {
                out.write(host.toString());
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The host the last start connected to, or null when none is known. */
    public static DialogContext readTempInstall() {
        File file = lastHostFile();
        if (!file.isFile()) {
            return null;
        }
        try {
            BufferedReader in = new BufferedReader(new FileReader(file));
            try {
                String line = in.readLine();
                return line == null || line.trim().length() == 0 ? null : new DialogContext(line.trim());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static File lastHostFile() {
        return new File(System.getProperty("java.io.tmpdir"), LAST_HOST_FILE);
    }
}
