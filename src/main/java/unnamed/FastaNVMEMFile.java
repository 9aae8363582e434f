package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * One page of a slot's non-volatile memory image (pcr_NN.nv), read whole over HTTP. A page that
 * the terminal does not serve raises FileNotFoundException.
 */
public final class FastaNVMEMFile
{
    private byte[] data = new byte[0];

    /**
     * Replaces the page's data with the bytes served at the given URL.
     */
    public final void read(String url) throws IOException
    {
        InputStream in = new URL(url).openStream();
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1)
                out.write(buffer, 0, count);
            data = out.toByteArray();
        }
        finally
        {
            in.close();
        }
    }

    public final byte[] getData()
    {
        return data;
    }
}
