package wmt.common.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Element;

import unnamed.XmlDocumentParser;

/**
 * The upgrade files already present in the user's directory, listed in its version.xml (the
 * same from/to/size/crc elements the terminal serves); or, once a start has fetched a path, the
 * host and the path it took.
 */
final class VersionInfo
{
    static final String FILE_NAME = "version.xml";

    private File directory;
    private String host;
    private String path;

    VersionInfo(final File directory)
    {
        super();
        this.directory = directory;
    }

    VersionInfo(final String host, final String path)
    {
        super();
        this.host = host;
        this.path = path;
    }

    /** The root element of the local list, or null when there is none or it cannot be read. */
    final Element read() throws FetchException
    {
        File file = new File(this.directory, FILE_NAME);
        if (!file.isFile())
        {
            return null;
        }
        try
        {
            InputStream in = new FileInputStream(file);
            try
            {
                byte[] data = new byte[(int)file.length()];
                int n = 0;
                while (n < data.length)
                {
                    int r = in.read(data, n, data.length - n);
                    if (r < 0)
                    {
                        break;
                    }
                    n += r;
                }
                return XmlDocumentParser.parseXml(new String(data, 0, n, "UTF-8"));
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new FetchException(AppInfo.getAppName() + " cannot read " + file + ": " + e.getMessage());
        }
        catch (org.xml.sax.SAXException e)
        {
            throw new FetchException(AppInfo.getAppName() + " cannot read " + file + ": " + e.getMessage());
        }
    }

    public final String toString()
    {
        return this.directory != null ? this.directory.toString() : this.host + " " + this.path;
    }
}
