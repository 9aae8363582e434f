package wmt.common.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import unnamed.DialogContext;
import unnamed.ListenerRegistry;
import unnamed.ObjectDefinitionRegistry;
import unnamed.XmlDocumentParser;

import wmt.common.app.DefinitionException;
import wmt.common.app.VersionException;
import wmt.common.app.VersionFetcher;
import wmt.common.components.SettingsException;

public final class ObjectDefinitionManager
{

    private ObjectDefinitionManager()
    {
        definitionStore = new SimpleListenerRegistry();
        loaded = false;
        port = 80;
    }

    public static synchronized ObjectDefinitionManager getInstance()
    {
        if(instance == null)
            instance = new ObjectDefinitionManager();
        return instance;
    }

    public void setListener(ComponentListener2 subscriber)
    {
        changed = false;
        definitionStore.addListener(subscriber);
    }

    public boolean isUpToDate(DialogContext location)
        throws ControlException
    {
        try
        {
            if(!$assertionsDisabled && this.location == null)
                throw new AssertionError();
            if(!location.equals(this.location))
            {
                String obj = fetchDefinition(location);
                if(!$assertionsDisabled && currentContent == null)
                    throw new AssertionError();
                return obj.equals(currentContent);
            }
            if(!loaded)
            {
                if(changed)
                    return false;
                String newContent = fetchDefinition(this.location);
                if(currentContent == null)
                {
                    currentContent = newContent;
                    return true;
                }
                changed = !newContent.equals(currentContent);
                if(changed)
                {
                    definitionStore.fireEvent(new ValueChangeEvent(this, newContent));
                    return false;
                }
            }
        }
        catch(Exception ex)
        {
            throw new ControlException();
        }
        return true;
    }

    public String fetchDefinition(DialogContext location)
        throws IOException, SAXException, VersionException, SettingsException
    {
        String result = null;
        result = createConfigReader().fetchVersionXml(location);
        wmt.common.app.VersionChecker checker = new wmt.common.app.VersionChecker(result);
        return checker.getVersionString();
    }

    private VersionFetcher createConfigReader()
    {
        return new VersionFetcher(port);
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = true;
    }

    public void setLocation(DialogContext location)
    {
        this.location = location;
        changed = false;
        loaded = false;
        currentContent = null;
        definitionStore = new SimpleListenerRegistry();
        configReader = null;
    }

    public File downloadDefinitionsFile(FileDownloader downloader)
        throws IOException, SAXException, DefinitionException, SettingsException
    {
        String fileContent = createConfigReader().fetchVersionXml(location);
        Element rootElement = XmlDocumentParser.parseXml(fileContent);
        String remoteFilepath = rootElement.getAttribute("obj_def_file");
        String embeddedVersion = rootElement.getAttribute("embedded");
        if(embeddedVersion.length() == 0)
            embeddedVersion = rootElement.getAttribute("embedded_version");
        String downloadCommand = downloader.resolveLocalFile(new File(remoteFilepath)).getName();
        String base = downloadCommand.substring(0, downloadCommand.indexOf('.'));
        String extension = downloadCommand.substring(downloadCommand.indexOf('.'));
        // a local copy named after the embedded version is reused instead of downloading
        File embedded = new File((new StringBuilder()).append(base).append("-").append(embeddedVersion).append(extension).toString());
        if(embedded != null && embedded.exists())
            return embedded;
        String fileSize = rootElement.getAttribute("obj_def_size");
        downloadCommand = (new StringBuilder()).append("http://").append(location.getHost().getHostAddress()).append(":").append(port).append("/").append(remoteFilepath).toString();
        System.out.println((new StringBuilder()).append("Object Definitions: Downloading object definitions file '").append(downloadCommand).append("'.").toString());
        return downloader.download(downloadCommand, Long.parseLong(fileSize), -1L, embedded.getName(), true, false);
    }

    /** Downloads the terminal's object definitions file and loads it into the registry of named objects. */
    public void loadDefinitions()
        throws IOException, SAXException, DefinitionException, SettingsException
    {
        InputStream in = new FileInputStream(downloadDefinitionsFile(new FileDownloader()));
        try
        {
            ObjectDefinitionRegistry.getInstance().load(in);
        }
        finally
        {
            in.close();
        }
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    /** The terminal's HTTP port, 80 unless the program was started with another. */
    public int getPort()
    {
        return port;
    }

    private ListenerRegistry definitionStore;
    private VersionFetcher configReader;
    private boolean loaded;
    private boolean changed;
    private String currentContent;
    private DialogContext location;
    private int port;
    private static ObjectDefinitionManager instance = null;
    static final boolean $assertionsDisabled;
    private static Class manager;

    static 
    {
        $assertionsDisabled = !(manager != null ? manager : (manager = new ObjectDefinitionManager[0].getClass().getComponentType())).desiredAssertionStatus();
    }
}
