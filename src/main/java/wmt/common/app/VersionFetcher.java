package wmt.common.app;

import java.io.IOException;

import unnamed.HostConnection;
import unnamed.DialogContext;

/**
 * Reads a version file from a device over HTTP.
 */
public class VersionFetcher
{
    /** Fetches the version.xml file from the given host as a string. If no
     *  host is given or the file cannot be read, an IOException is thrown.
     */
    public String fetchVersionXml(DialogContext host) throws IOException
    {
        if (host == null) throw new IOException("No Host Specified");

        // The host's string form is used directly as the authority part of the URL.
        String hostSpec = "http://" + host + "/" + "version.xml";

        final HostConnection hostFile = new HostConnection(hostSpec, true, null);
        return hostFile.fetchPathText();
    }

    public VersionFetcher()
    {
    }

    public VersionFetcher(int i)
    {
    }
}
