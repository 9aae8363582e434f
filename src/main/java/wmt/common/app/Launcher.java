package wmt.common.app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DialogContext;

/**
 * Starts further instances of the application in their own Java process, each for a host, with
 * the switches and -D settings this process was started with (its address left out). The host
 * is handed on in a file of the temporary folder, which the new instance reads once at its start;
 * another file there remembers the host the last start connected to.
 */
public final class Launcher {

    static final String MAIN_CLASS = "wmt.radiodist.app.RadioWmtBuilderInternal";
    private static final String LAST_HOST_FILE = "wmt-last-host.txt";
    private static final String LAUNCH_HOST_FILE = "wmt-launch-host.txt";
    private static final String HTTP_PORT_SWITCH = "--httpport";

    /** The arguments this process was started with. */
    private static String[] commandArgs = new String[0];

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

    /** Keeps the arguments this process was started with, for the instances it starts. */
    public static void setCommandArgs(String[] args) {
        commandArgs = args == null ? new String[0] : args.clone();
    }

    public static void launchProcess(Object host, VersionNumber version, String[] args) {
        List command = new ArrayList();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        // the settings this Java was started with, and the program's own ones however they were set
        for (Iterator i = ManagementFactory.getRuntimeMXBean().getInputArguments().iterator(); i.hasNext();) {
            String setting = (String)i.next();
            if (setting.startsWith("-D")) {
                command.add(setting);
            }
        }
        for (Iterator i = System.getProperties().keySet().iterator(); i.hasNext();) {
            String name = i.next().toString();
            if (name.startsWith("wmt.") && !command.contains("-D" + name + "=" + System.getProperty(name))) {
                command.add("-D" + name + "=" + System.getProperty(name));
            }
        }
        command.add("-cp");
        command.add(classPath());
        command.add(MAIN_CLASS);
        // the switches of this process; its address (the argument that is no switch or port) stays
        for (int i = 0; i < commandArgs.length; i++) {
            if (commandArgs[i].startsWith("-")) {
                command.add(commandArgs[i]);
                if (HTTP_PORT_SWITCH.equalsIgnoreCase(commandArgs[i]) && i + 1 < commandArgs.length) {
                    command.add(commandArgs[++i]);
                }
            }
        }
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (!command.contains(args[i]) && (host == null || !args[i].equals(host.toString()))) {
                    command.add(args[i]);
                }
            }
        }
        if (version != null) {
            System.out.println("Launching version " + version);
        }
        try {
            writeHost(new File(System.getProperty("java.io.tmpdir"), LAUNCH_HOST_FILE), host);
            new ProcessBuilder(command).inheritIO().start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The class path this program was loaded from, as a Java command line takes it. */
    private static String classPath() {
        ClassLoader loader = Launcher.class.getClassLoader();
        if (!(loader instanceof URLClassLoader)) {
            return System.getProperty("java.class.path");
        }
        // started inside another program, such as Maven's exec:java, with a class path of its own
        URL[] urls = ((URLClassLoader)loader).getURLs();
        StringBuffer path = new StringBuffer();
        for (int i = 0; i < urls.length; i++) {
            try {
                path.append(i == 0 ? "" : File.pathSeparator).append(new File(urls[i].toURI()).getPath());
            } catch (URISyntaxException e) {
                path.append(i == 0 ? "" : File.pathSeparator).append(urls[i].getPath());
            }
        }
        return path.toString();
    }

    /**
     * Whether the running Java can run the given version of the application here (the version
     * reader launches the client for the terminal's version, this one's too): Java must be 1.8
     * or later.
     */
    public static boolean isJavaCompatible(VersionNumber version) {
        if (version == null) {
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
            writeHost(lastHostFile(), host);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the host into the file; no host removes the file. */
    private static void writeHost(File file, Object host) throws IOException {
        if (host == null) {
            file.delete();
            return;
        }
        FileWriter out = new FileWriter(file);
        try {
            out.write(host.toString());
        } finally {
            out.close();
        }
    }

    /** The host the instance that started this one handed on, once; null when none was. */
    public static DialogContext readTempInstall() {
        File file = new File(System.getProperty("java.io.tmpdir"), LAUNCH_HOST_FILE);
        DialogContext host = readHost(file);
        file.delete();
        return host;
    }

    /** The host the last start connected to, or null when none is known. */
    public static DialogContext lastHost() {
        return readHost(lastHostFile());
    }

    private static DialogContext readHost(File file) {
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
