package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

/**
 * The HTTP client a software load talks to the terminal through: it posts a software package to
 * the terminal for one server (a unit of the terminal, such as a slot) and asks it to abort the
 * loads running on servers. The host may carry a port ("10.0.0.1:8080").
 */
final class SoftwareLoadingHttpClient
{
    /** The path a package is posted to. */
    static final String LOAD_PATH = "/software-load";
    /** The path an abort is asked at. */
    static final String ABORT_PATH = "/software-abort";

    private final String host;
    private volatile HttpURLConnection current;

    SoftwareLoadingHttpClient(String host)
    {
        this.host = host;
    }

    /**
     * Posts the package file for the server, with the user and the activation mode as query
     * parameters, and returns the HTTP status of the reply.
     */
    final int upload(File file, String server, String user, ActivationState mode) throws IOException
    {
        HttpURLConnection connection = open(LOAD_PATH + "?server=" + encode(server) + "&context="
                + ContextId.parseName(server, true).flags() + "&user=" + encode(user) + "&mode=" + encode(mode.getName()));
        current = connection;
        try
        {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(file.length());
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try
            {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1)
                {
                    if (Thread.currentThread().isInterrupted())
                        throw new IOException("Software load aborted");
                    out.write(buffer, 0, read);
                }
            }
            finally
            {
                in.close();
                out.close();
            }
            return connection.getResponseCode();
        }
        finally
        {
            current = null;
            connection.disconnect();
        }
    }

    /**
     * Asks the terminal to abort the loads of the servers and returns the HTTP status of the
     * reply.
     */
    final int abort(String user, String[] servers) throws IOException
    {
        StringBuffer query = new StringBuffer(ABORT_PATH).append("?user=").append(encode(user));
        for (int i = 0; i < servers.length; i++)
            query.append("&server=").append(encode(servers[i]));
        HttpURLConnection connection = open(query.toString());
        try
        {
            return connection.getResponseCode();
        }
        finally
        {
            connection.disconnect();
        }
    }

    /** Drops the transfer under way, if any. */
    final void cancel()
    {
        HttpURLConnection connection = current;
        if (connection != null)
            connection.disconnect();
    }

    private HttpURLConnection open(String pathAndQuery) throws IOException
    {
        // through the logged-on host: its HTTP port and its session
        return (HttpURLConnection) new HostConnection(host).connection.connect(host + pathAndQuery);
    }

    private static String encode(String text) throws IOException
    {
        return URLEncoder.encode(text == null ? "" : text, "UTF-8");
    }
}
