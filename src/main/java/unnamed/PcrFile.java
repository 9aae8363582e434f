package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A file of downloaded PCR pages (the slots' non-volatile memory images) with a name, a
 * description and a comment. On disk it holds the three texts, the page count and each page's
 * length and bytes, in that order. A file made without a path lives in memory only.
 */
public final class PcrFile
{
    private final String path;
    private final List pages = new ArrayList();
    private String name = "";
    private String description = "";
    private String comment = "";
    private boolean completed;

    /**
     * The file at the given path, with the pages it already holds; a file that cannot be read
     * starts empty and is written anew on save.
     */
    public PcrFile(String path)
    {
        this.path = path;
        File file = new File(path);
        try
        {
            if (file.exists() && file.length() > 0)
                load(file);
        }
        catch (IOException e)
        {
            pages.clear();
        }
    }

    /** An empty file kept in memory. */
    public PcrFile()
    {
        this.path = null;
    }

    private void load(File file) throws IOException
    {
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try
        {
            name = in.readUTF();
            description = in.readUTF();
            comment = in.readUTF();
            int count = in.readInt();
            for (int i = 0; i < count; i++)
            {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                pages.add(data);
            }
        }
        finally
        {
            in.close();
        }
    }

    /** Drops every page and text, and empties the file on disk. */
    public final void clear() throws IOException
    {
        pages.clear();
        name = "";
        description = "";
        comment = "";
        completed = false;
        if (path != null)
            new FileOutputStream(path).close();
    }

    /** Adds a page; an empty page, or one added once the file is complete, is refused. */
    public final boolean addPage(FastaNVMEMFile page)
    {
        if (completed || page.getData().length == 0)
            return false;
        pages.add(page.getData());
        return true;
    }

    /** Marks the pages as complete: no page is added after this. */
    public final void complete()
    {
        completed = true;
    }

    /** Adds the pages of the other file after this file's own. */
    public final void merge(PcrFile other)
    {
        pages.addAll(other.pages);
    }

    public final void setName(String name)
    {
        this.name = name == null ? "" : name;
    }

    public final void setDescription(String description)
    {
        this.description = description == null ? "" : description;
    }

    public final void setComment(String comment)
    {
        this.comment = comment == null ? "" : comment;
    }

    /** Writes the texts and the pages to the file's path. */
    public final void save() throws IOException
    {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(path));
        try
        {
            out.writeUTF(name);
            out.writeUTF(description);
            out.writeUTF(comment);
            out.writeInt(pages.size());
            for (Iterator it = pages.iterator(); it.hasNext();)
            {
                byte[] data = (byte[]) it.next();
                out.writeInt(data.length);
                out.write(data);
            }
        }
        finally
        {
            out.close();
        }
    }
}
