package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import wmt.common.app.ProgressCallback;
import wmt.common.app.UserInfo;
import wmt.common.framework.ObjectDefinitionManager;

/**
 * The web server of one radio terminal, as the craft tool logs in to it and moves files through
 * it. On creation it reads GET /prelogin.xml: the root element's "mode" attribute gives the login
 * mode (0 none, 1 login, 2 login over HTTPS) and its PreLoginBanner element the text shown in the
 * login dialog; a server without that file needs no login. Logging in posts the form fields "user"
 * and "password" to /login.xml, which answers with a root element whose "result" attribute is 1
 * when the login is accepted and whose "server" attribute names the session, sent back as the
 * "session" cookie and in the terminal's log-on. While logged in a heartbeat keeps the session.
 */
final class HostEntry
{
    static final String PRE_LOGIN_PATH = "/prelogin.xml";
    static final String LOGIN_PATH = "/login.xml";
    private static final int BOUNDED_TEXT = 1 << 20;

    private final String host;
    private boolean available;
    private int mode;
    private String loginResponse = "";
    private String token;
    private boolean loggedIn;
    private HeartBeatThread worker;

    HostEntry(String host)
    {
        this.host = host;
        try
        {
            HttpURLConnection connection = (HttpURLConnection)connect(host + PRE_LOGIN_PATH);
            int code = connection.getResponseCode();
            available = true;
            if (code == HttpURLConnection.HTTP_OK)
            {
                readPreLogin(readBytes(connection.getInputStream(), BOUNDED_TEXT));
            }
            connection.disconnect();
        }
        catch (Exception e)
        {
            available = e instanceof SAXException || e instanceof ParserConfigurationException;
        }
    }

    private void readPreLogin(byte[] document) throws IOException, SAXException, ParserConfigurationException
    {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(document)).getDocumentElement();
        String modeText = root.getAttribute("mode");
        mode = modeText.length() == 0 ? 0 : Integer.parseInt(modeText.trim());
        StringBuffer banner = new StringBuffer();
        SAXParserFactory.newInstance().newSAXParser()
            .parse(new ByteArrayInputStream(document), new PreLoginBannerHandler(this, banner));
        loginResponse = banner.toString().trim();
    }

    final boolean isAvailable()
    {
        return available;
    }

    /** 0 when no login is needed, 1 for a login, 2 for a login over HTTPS. */
    final int getMode()
    {
        return mode;
    }

    final String getLoginResponse()
    {
        return loginResponse;
    }

    final synchronized boolean isLoggedIn()
    {
        return mode == 0 || loggedIn;
    }

    /** The session name the server gave at login, null before. */
    final synchronized String getToken()
    {
        return token;
    }

    final UserInfo getUserInfo()
    {
        return UserInfo.getInstance();
    }

    /**
     * Logs in to the server of the given host.
     *
     * @return 1 when the login is accepted, 0 when it is refused
     */
    final int login(String host, String user, char[] password)
        throws IOException, ParserConfigurationException, SAXException
    {
        String form = "user=" + encode(user) + "&password=" + encode(new String(password));
        HttpURLConnection connection = (HttpURLConnection)connect(host + LOGIN_PATH);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        try
        {
            out.write(form.getBytes("UTF-8"));
        }
        finally
        {
            out.close();
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
        {
            return 0;
        }
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(readBytes(connection.getInputStream(), BOUNDED_TEXT)))
            .getDocumentElement();
        boolean accepted = "1".equals(root.getAttribute("result").trim());
        // A refused login ends an earlier one: the log-on that follows must not ride its session.
        synchronized (this)
        {
            loggedIn = accepted;
            token = accepted ? root.getAttribute("server") : null;
        }
        if (accepted)
        {
            // The reply names the user and the level the terminal grants.
            getUserInfo().login(root.getAttribute("user"), password, Integer.parseInt(root.getAttribute("level").trim()), mode);
        }
        return accepted ? 1 : 0;
    }

    /**
     * Logs in to this entry's host.
     *
     * @return 1 when the login is accepted, 0 when it is refused or fails
     */
    final int authenticate(String user, char[] password)
    {
        try
        {
            return login(host, user, password);
        }
        catch (Exception e)
        {
            ErrorReporter.printError(e);
            return 0;
        }
    }

    /**
     * Opens a connection to a URL given without its scheme, over HTTPS in mode 2, carrying the
     * session cookie once logged in.
     */
    final URLConnection connect(String address) throws IOException
    {
        int slash = address.indexOf('/');
        String authority = slash < 0 ? address : address.substring(0, slash);
        // Plain HTTP goes to the port the program was started with when the address names none.
        if (mode != 2 && authority.indexOf(':') < 0)
            address = authority + ":" + ObjectDefinitionManager.getInstance().getPort() + (slash < 0 ? "" : address.substring(slash));
        URLConnection connection = new URL((mode == 2 ? "https://" : "http://") + address).openConnection();
        if (connection instanceof HttpsURLConnection)
        {
            try
            {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[] { new TrustAllCertificates(this) }, new SecureRandom());
                ((HttpsURLConnection)connection).setSSLSocketFactory(context.getSocketFactory());
                ((HttpsURLConnection)connection).setHostnameVerifier(new AcceptAllHostnames(this));
            }
            catch (Exception e)
            {
                throw new IOException(e.toString());
            }
        }
        String session = getToken();
        if (session != null)
        {
            connection.setRequestProperty("Cookie", "session=" + session);
        }
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        return connection;
    }

    /**
     * The text of a response.
     *
     * @throws IOException when the server answers with an error
     */
    final String readResponse(URLConnection connection) throws IOException
    {
        checkStatus(connection);
        return new String(readBytes(connection.getInputStream(), Integer.MAX_VALUE), "UTF-8");
    }

    final String fetchText(String address) throws IOException
    {
        URLConnection connection = connect(address);
        checkStatus(connection);
        return new String(readBytes(connection.getInputStream(), BOUNDED_TEXT), "UTF-8");
    }

    /**
     * The whole text at the address, waiting at most timeout milliseconds for data (0 waits for
     * ever).
     */
    final String fetchTextUnbounded(String address, int timeout) throws IOException
    {
        URLConnection connection = connect(address);
        connection.setReadTimeout(timeout);
        return readResponse(connection);
    }

    final InputStream openStream(String address) throws IOException
    {
        URLConnection connection = connect(address);
        checkStatus(connection);
        return connection.getInputStream();
    }

    /**
     * Saves the file at the address to the local path, telling the callback the percentage read.
     */
    final void downloadFile(String address, String localPath, ProgressCallback callback) throws IOException
    {
        URLConnection connection = connect(address);
        checkStatus(connection);
        long length = connection.getContentLength();
        InputStream in = connection.getInputStream();
        try
        {
            OutputStream out = new FileOutputStream(new File(localPath));
            try
            {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) > 0)
                {
                    out.write(buffer, 0, n);
                    done += n;
                    if (length > 0 && callback != null)
                    {
                        callback.setProgress((int)(done * 100 / length));
                    }
                }
            }
            finally
            {
                out.close();
            }
        }
        finally
        {
            in.close();
        }
        if (callback != null)
        {
            callback.finish();
        }
    }

    /**
     * Posts the parameters as a multipart form, each value as text or, for a byte array, as a file.
     *
     * @return the response, or null when the post fails
     */
    final byte[] postMultipartBytes(String address, Map params)
    {
        try
        {
            Multipart form = new Multipart();
            for (Iterator it = params.entrySet().iterator(); it.hasNext();)
            {
                Map.Entry entry = (Map.Entry)it.next();
                form.add(String.valueOf(entry.getKey()), entry.getValue());
            }
            URLConnection connection = form.post(this, address);
            checkStatus(connection);
            return readBytes(connection.getInputStream(), Integer.MAX_VALUE);
        }
        catch (IOException e)
        {
            ErrorReporter.printError(e);
            return null;
        }
    }

    /**
     * Posts a configuration file ("config") with its map ("map") as a multipart form.
     *
     * @return the response text, or null when the upload fails
     */
    final String uploadConfig(String address, byte[] data, InputStream map)
    {
        try
        {
            Multipart form = new Multipart();
            form.add("config", data);
            if (map != null)
            {
                form.add("map", readBytes(map, Integer.MAX_VALUE));
            }
            return readResponse(form.post(this, address));
        }
        catch (IOException e)
        {
            ErrorReporter.printError(e);
            return null;
        }
    }

    /** Starts the heartbeat that keeps the session of the host alive. */
    final synchronized void startWorker(String host)
    {
        if (worker == null || !worker.isAlive())
        {
            worker = new HeartBeatThread(this, host);
            worker.setDaemon(true);
            worker.start();
        }
    }

    /**
     * Stops the heartbeat, as the management channel is closed or lost; the login stays, so that
     * the program logs on again with its session once the terminal answers (after a restart).
     * A host that is removed (HostConnection.removeHost) takes its login with it.
     */
    final synchronized void stopWorker()
    {
        if (worker != null)
        {
            worker.interrupt();
            worker = null;
        }
    }

    private static void checkStatus(URLConnection connection) throws IOException
    {
        if (connection instanceof HttpURLConnection)
        {
            int code = ((HttpURLConnection)connection).getResponseCode();
            if (code >= 400)
            {
                throw new IOException("HTTP " + code + " for " + connection.getURL());
            }
        }
    }

    private static byte[] readBytes(InputStream in, int limit) throws IOException
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while (out.size() < limit && (n = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, Math.min(n, limit - out.size()));
            }
            return out.toByteArray();
        }
        finally
        {
            in.close();
        }
    }

    private static String encode(String text) throws UnsupportedEncodingException
    {
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * A multipart/form-data body.
     */
    private static final class Multipart
    {
        private final String boundary = "----wmt" + Long.toHexString(System.currentTimeMillis());
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();

        final void add(String name, Object value) throws IOException
        {
            StringBuffer head = new StringBuffer();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(name).append('"');
            byte[] data;
            if (value instanceof byte[])
            {
                head.append("; filename=\"").append(name).append("\"\r\n");
                head.append("Content-Type: application/octet-stream\r\n");
                data = (byte[])value;
            }
            else
            {
                head.append("\r\n");
                data = String.valueOf(value).getBytes("UTF-8");
            }
            head.append("\r\n");
            body.write(head.toString().getBytes("UTF-8"));
            body.write(data);
            body.write("\r\n".getBytes("UTF-8"));
        }

        final URLConnection post(HostEntry entry, String address) throws IOException
        {
            body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            HttpURLConnection connection = (HttpURLConnection)entry.connect(address);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            try
            {
                body.writeTo(out);
            }
            finally
            {
                out.close();
            }
            return connection;
        }
    }
}
