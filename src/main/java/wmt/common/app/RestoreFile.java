package wmt.common.app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.ConfigDiff;

import wmt.common.framework.ConfigDocument;
import wmt.common.framework.ContextId;
import wmt.common.framework.RadioType;
import wmt.common.framework.Version;
import wmt.common.sensormodels.ModelKey;
import wmt.common.sensormodels.Range;
import wmt.common.sensormodels.RecordIndex;

/**
 * A configuration backup chosen for a restore, read whole from its file. The backup the program
 * saves is a zip whose "cfg-active" entry holds the terminal's backup (a file of that backup alone
 * is read as well) and whose "settings.xml" entry holds the components' versions and the
 * interfaces as they were (ConfigDocument). A plain backup begins with the line
 * "# cfg-active NAME VERSION", naming the software version the terminal ran when it was saved, and
 * then holds one line a value; an encrypted one begins with the encryption header.
 */
public final class RestoreFile
{
    /** The zip entry of the terminal's backup. */
    private static final String ENTRY = "cfg-active";

    /** The zip entry of the settings saved with it. */
    private static final String SETTINGS = "settings.xml";

    /** The first word of a plain backup's first line. */
    private static final String MARK = "# cfg-active";

    /** The least length of the header handed out, as long as the encryption header. */
    private static final int HEADER_LENGTH = 8;

    private File file;

    private byte[] data = new byte[0];

    private RecordIndex versions = new RecordIndex();

    private ConfigDiff config;

    public RestoreFile()
    {
    }

    /**
     * Reads the file, and the versions and interfaces of its settings, with the version that the
     * backup's first line names (an encrypted backup, or one without that line, names none) where
     * the settings hold none; without settings, that version and no interfaces.
     */
    public final void load(final File file) throws IOException
    {
        final InputStream in = new FileInputStream(file);
        try
        {
            final byte[] bytes = new byte[(int)file.length()];
            int read = 0;
            while (read < bytes.length)
            {
                final int count = in.read(bytes, read, bytes.length - read);
                if (count < 0)
                {
                    throw new IOException("The file ended before its length was read.");
                }
                read += count;
            }
            this.data = bytes;
        }
        finally
        {
            in.close();
        }
        this.file = file;
        final byte[] settings = entry(SETTINGS);
        if (settings == null)
        {
            this.versions = readVersions(backup());
            this.config = null;
            return;
        }
        try
        {
            final ConfigDocument document = new ConfigDocument(new ByteArrayInputStream(settings));
            // The settings' versions, over the one the backup's first line names.
            this.versions = readVersions(backup());
            for (final Iterator i = document.getComponents().recordIterator(); i.hasNext();)
            {
                this.versions.addRecord((ModelKey)i.next());
            }
            this.config = document.getInterfaces();
        }
        catch (Exception exception)
        {
            throw new IOException(exception.getMessage());
        }
    }

    /** The terminal's backup in the file: its zip entry, or the whole file when it is no zip. */
    private byte[] backup() throws IOException
    {
        final byte[] backup = entry(ENTRY);
        return backup == null ? data : backup;
    }

    /** The bytes of the file's zip entry of that name, null when it has none or is no zip. */
    private byte[] entry(final String name) throws IOException
    {
        final ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
        try
        {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
            {
                if (name.equals(entry.getName()))
                {
                    final ByteArrayOutputStream out = new ByteArrayOutputStream();
                    final byte[] buffer = new byte[4096];
                    for (int n = zip.read(buffer); n > 0; n = zip.read(buffer))
                    {
                        out.write(buffer, 0, n);
                    }
                    return out.toByteArray();
                }
            }
        }
        finally
        {
            zip.close();
        }
        return null;
    }

    /** The file the backup was read from. */
    public final File getFile()
    {
        return file;
    }

    /**
     * The leading bytes of the terminal's backup in the file, at least as many as the encryption
     * header (a shorter backup is padded with zeros).
     */
    public final byte[] getHeader() throws IOException
    {
        final byte[] backup = backup();
        final byte[] header = new byte[Math.max(HEADER_LENGTH, backup.length)];
        System.arraycopy(backup, 0, header, 0, backup.length);
        return header;
    }

    /** The components' versions the backup was saved with (or the one it names, for the IDU context). */
    public final RecordIndex getVersions()
    {
        return versions;
    }

    /**
     * The interfaces the backup was saved with; null for a backup without settings (or settings
     * without interfaces), which the restore check reports as no configuration to compare.
     */
    public final ConfigDiff getConfig()
    {
        return config;
    }

    private static RecordIndex readVersions(final byte[] bytes)
    {
        final RecordIndex index = new RecordIndex();
        int end = 0;
        while (end < bytes.length && bytes[end] != '\n' && bytes[end] != '\r')
        {
            end++;
        }
        final String line = new String(bytes, 0, end);
        if (!line.startsWith(MARK))
        {
            return index;
        }
        final String[] words = line.substring(MARK.length()).trim().split("\\s+");
        // The version is the last word, after the terminal's name.
        if (words.length >= 2)
        {
            final Range active = new Range();
            active.setMinBound(new Version(words[words.length - 1]));
            index.addRecord(new ModelKey(RadioType.forContext(ContextId.idu), active, new Range()));
        }
        return index;
    }
}
