package wmt.common.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Puts the application's log files (the *.log files of the working directory) into a zip
 * archive, one entry a file.
 */
public final class LogBundler
{
    private LogBundler()
    {
    }

    public static void writeLogs(final ZipOutputStream zip) throws IOException
    {
        File[] files = new File(System.getProperty("user.dir")).listFiles();
        if (files == null)
        {
            return;
        }
        byte[] buffer = new byte[8192];
        for (int i = 0; i < files.length; i++)
        {
            if (!files[i].isFile() || !files[i].getName().toLowerCase().endsWith(".log"))
            {
                continue;
            }
            zip.putNextEntry(new ZipEntry(files[i].getName()));
            InputStream in = new FileInputStream(files[i]);
            try
            {
                int n;
                while ((n = in.read(buffer)) > 0)
                {
                    zip.write(buffer, 0, n);
                }
            }
            finally
            {
                in.close();
            }
            zip.closeEntry();
        }
    }
}
