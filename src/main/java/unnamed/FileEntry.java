package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * A file listed by a file browser: its name, its path and a description taken from its first
 * comment line (a line starting with '#'), which is empty when the file has none or can't be read.
 */
public final class FileEntry
{
    private final File file;
    private String description;

    public FileEntry(File file)
    {
        this.file = file;
    }

    public final String getName()
    {
        return file.getName();
    }

    public final String getFileName()
    {
        return file.getName();
    }

    public final String getPath()
    {
        return file.getPath();
    }

    /**
     * Read from the file once, on first use.
     */
    public final String getDescription()
    {
        if (description == null)
            description = readDescription();
        return description;
    }

    private String readDescription()
    {
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            if (line != null && line.startsWith("#"))
                return line.substring(1).trim();
            return "";
        }
        catch (IOException e)
        {
            return "";
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
    }
}
