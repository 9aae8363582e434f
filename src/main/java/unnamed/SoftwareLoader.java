package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Loads a software package onto the servers of a terminal, one after the other, in a thread of
 * its own, telling its reporter how each load goes. An abort stops the loads that are left and
 * asks the terminal to abort the one under way.
 */
public final class SoftwareLoader extends Thread
{
    /** Told of the course of a software load. */
    public interface Reporter
    {
        /** The load onto the server has begun. */
        void loadStarted(String server);

        /** The load onto the server has ended, well or not, with a message for the user. */
        void loadFinished(String server, boolean succeeded, String message);

        /** Every load has ended, or the loads were aborted. */
        void allFinished(boolean aborted);
    }

    private final Reporter reporter;
    private final String host;
    private final ActivationState mode;
    private final SoftwareLoadingHttpClient client;
    private String filePath;
    private String user = "";
    private String[] servers = new String[0];
    private volatile boolean aborted;

    public SoftwareLoader(Reporter reporter, String host, ActivationState mode)
    {
        super("SoftwareLoader " + host);
        this.reporter = reporter;
        this.host = host;
        this.mode = mode;
        this.client = new SoftwareLoadingHttpClient(host);
        setDaemon(true);
    }

    public final void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public final void setUser(String user)
    {
        this.user = user;
    }

    public final void setServers(String[] servers)
    {
        this.servers = servers.clone();
    }

    public final void run()
    {
        File file = new File(filePath);
        for (int i = 0; i < servers.length && !aborted; i++)
        {
            String server = servers[i];
            reporter.loadStarted(server);
            try
            {
                int status = client.upload(file, server, user, mode);
                boolean succeeded = status == HttpURLConnection.HTTP_OK;
                reporter.loadFinished(server, succeeded, succeeded ? "" : "HTTP " + status);
            }
            catch (IOException e)
            {
                reporter.loadFinished(server, false, String.valueOf(e.getMessage()));
            }
        }
        reporter.allFinished(aborted);
    }

    /**
     * Stops the loads: the transfer under way is dropped and the terminal asked to abort it.
     */
    public final void abort()
    {
        aborted = true;
        interrupt();
        client.cancel();
        abortOnServers(host, user, servers);
    }

    /**
     * Asks the terminal at the host to abort the loads running on the servers, for a load that
     * this program did not start or no longer follows. A terminal that cannot be reached has no
     * load to abort, so the failure is only printed.
     */
    public static void abortOnServers(String host, String user, String[] servers)
    {
        try
        {
            new SoftwareLoadingHttpClient(host).abort(user, servers);
        }
        catch (IOException e)
        {
            System.out.println("Software load abort failed: " + e.getMessage());
        }
    }
}
