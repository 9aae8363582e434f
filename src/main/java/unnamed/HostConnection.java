/*
 * Represents one client view of a device host. The constructor strips port suffixes from the
 * address, splits out the dotted address and the path, and shares one HostEntry per host through a
 * static map. It shows a login dialog when that entry is available but not logged in. The fetch,
 * upload and post methods address host plus path through the entry, and four of them then tell the
 * ProgressCallback listeners the transfer is complete. Static state holds the default host, an
 * access-denied flag and cached cipher suites.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.swing.SwingUtilities;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import wmt.common.app.ProgressCallback;
import wmt.common.app.UserInfo;

public final class HostConnection {
	
   /**
    * Maps each host string to one HostEntry shared by every HostConnection to that host. An entry
    * that reports itself unavailable is replaced on the next construction.
    */
   private static Map connections = new HashMap();
   /**
    * markAccessDenied sets this flag and showAccessDenied clears it, choosing its message by
    * whether the flag was set.
    */
   private static boolean accessDenied = false;
 
   HostEntry connection = null;
   private final Pattern ipPattern = Pattern.compile("(\\D*)(\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3})(.*)");
   private String host = null;
   /**
    * Set to the first host a connection is built for, or later by makeDefault. The no-argument
    * constructor uses it.
    */
   private static String defaultHost = null;
   private String path = null;
   private static String[] cipherSuites = null;
   /**
    * Listeners added through addListener. notifyListeners and notifyProgress walk this list.
    */
   ArrayList listeners = new ArrayList();
   /**
    * An adapter around this connection that is handed to the transfer in uploadText.
    */
   private final ProgressCallback progressListener = new ProgressListenerAdapter(this);
   
   public HostConnection() throws IOException {
      // While no default host is set this passes null, and the main constructor throws
      // "Unspecified IP Address.".
      this(defaultHost);
   }

   /**
    * Runs the action at once on the Swing event thread, and otherwise queues it there with
    * invokeLater.
    */
   protected static void runOnEventThread(Runnable a) {
      if (SwingUtilities.isEventDispatchThread())
         a.run();
      else
         SwingUtilities.invokeLater(a);
   }

   public HostConnection(final String ipAddress) throws IOException {
	  this(ipAddress, false, null);
   }

   public HostConnection(String host, ErrorReporter reporter) throws IOException {
      this(host, false, reporter);
   }

   public HostConnection(final String ipAddress, final boolean keepAlive, final ErrorReporter r) throws IOException {
      if (ipAddress != null) {
         // The lookahead removes ":80" only when no digit follows, so ":8080" is kept. ":443" is
         // handled the same way on the next line.
         String text = ipAddress.replaceAll(":80(?!\\d)", "");
         text = text.replaceAll(":443(?!\\d)", "");
         // The port the program was started with is the one HostEntry adds back.
         text = text.replaceAll(":" + wmt.common.framework.ObjectDefinitionManager.getInstance().getPort() + "(?!\\d)", "");
         Matcher matcher;
         
         // matches needs the whole text to fit the pattern. Text without four digit groups gets no
         // host and throws "Invalid IP Address specified.".
         if ((matcher = ipPattern.matcher(text)).matches()) {
            host = matcher.group(2);
            path = matcher.group(3);

            if (defaultHost == null) {
               defaultHost = host;
            }

            connection = (HostEntry) connections.get(host);
            // A cached entry is reused only while it is available, and otherwise a new entry
            // replaces it in the map.
            if (connection == null || !connection.isAvailable()) {
               connection = new HostEntry(host);
               connections.put(host, connection);            
            }
            // The dialog is skipped when keepAlive is set. An exception while showing it is
            // printed, and the constructor still returns normally.
            if (!connection.isLoggedIn() && !keepAlive && connection.isAvailable()) {
               try {
                  PasswordDialog.show(MainFrame.getFrame(), Messages.loginTitle.format(new String[0]) + ":", connection.getLoginResponse(), Messages.loginMessage.format(new String[0]), 
                     "<html><div style='color: #FF0000;'>Access Denied!</div>" + Messages.accessDeniedDetail.format(new String[0]), new PasswordCheckHandler(this),
                     connection.getMode() == 1, n(), r);
               }
               catch (Exception e) {
                  ErrorReporter.printError(e);
               }
            }
            return;
         }
      
         throw new IOException("Invalid IP Address specified.");
      }
      throw new IOException("Unspecified IP Address.");      
   }

   public final void makeDefault() {
      defaultHost = host;
   }

   public final UserInfo getStatus() {
      return connection.getUserInfo();
   }
   
   public final int getPermissions() {
      return connection.getMode();
   }

   public final String fetchText() throws IOException {
      // A null result from the entry becomes an empty string, and this happens after the listeners
      // have been told the fetch finished.
      String out = connection.fetchTextUnbounded(this.host + HostConnection.withLeadingSlash(this.path), 0);
      notifyListeners();
      return out != null ? out : "";
   }

   public final String fetchPathText() throws IOException {
      final String fetchPath = path;
      String result = this.connection.fetchText(this.host + HostConnection.withLeadingSlash(fetchPath));
      notifyListeners();
      return result != null ? result : "";
   }

   /**
    * Unlike the other fetches, this addresses the given key instead of the stored path and does
    * not notify the listeners.
    */
   public final InputStream fetchStream(final String key) throws IOException {
      return this.connection.openStream(this.host + HostConnection.withLeadingSlash(key));
   }

   public final int loadDocument(final String state, final char[] password) throws IOException, ParserConfigurationException, SAXException {
      return this.connection.login(this.host, state, password);
   }

   public final void uploadText(final String update) throws IOException {
      // The transfer gets progressListener, and notifyListeners is not called here.
      connection.downloadFile(host + withLeadingSlash(this.path), update, progressListener);
   }

   public final byte[] fetchBytes(final Map params) {
      byte[] buf = connection.postMultipartBytes(
            this.host + HostConnection.withLeadingSlash(this.path), params);
      notifyListeners();
      return buf;
   }
   
   public final String sendBytes(final byte[] data, final InputStream map) {
      final String out = connection.uploadConfig(host + withLeadingSlash(this.path), data, map);
      notifyListeners();
      return out;
   }

   private static String withLeadingSlash(final String value) {
      // Null stays null and "a/b" becomes "/a/b". A value that already starts with "/" is returned
      // unchanged.
      return (value != null && !value.startsWith("/")) ? ('/' + value) : value;
   }

   public final boolean isValid() {
      return connection.isAvailable();
   }

   public final String getServerName() {
      return connection.getToken();
   }
   
   public final void showAccessDenied() {
      try {
         // The flag is read and then cleared, so a second call without markAccessDenied in between
         // shows the first-time message again.
         boolean wasDenied = accessDenied;
         String message = wasDenied ? Messages.repeatedDenialMessage.format(new String[0]) : Messages.denialMessage.format(new String[0]);

         accessDenied = false;
         String details = "<html><div style='color: #FF0000;'>Access Denied!</div>" + Messages.accessDeniedInfo.format(new String[0]) +
            (wasDenied ? "" : (Messages.retryHint.format(new String[0]) + LocalizedText.retryHintSuffix.format(new String[0])));
         
         // A first denial passes a 120000 ms limit, which is two minutes, and adds the retry hint.
         // A repeated denial passes -1 and no hint.
         PasswordDialog.showWithTimeout(MainFrame.getFrame(), Messages.loginTitle.format(new String[0]) + ":", null, message, details, new PasswordCheckHandlerAlt(this), connection.getUserInfo().isPrivileged(), wasDenied ? -1 : 120000, false, n(), null);
      }
      catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   private ItemType n() {
      return new ItemType(host);
   }

   public final int authenticate(final String user, final char[] password) {
      return connection.authenticate(user, password);
   }
   
   public final void addListener(final ProgressCallback listener) {
      listeners.add(listener);
   }
   
   /**
    * Each listener is set to 100 and then finished, which marks the transfer complete.
    */
   final void notifyListeners() {
      for (Iterator it = listeners.iterator(); it.hasNext(); ) {
         ProgressCallback l = (ProgressCallback) it.next();
         l.setProgress(100);
         l.finish();
      }
   }
   
   public final void evictCache() {
      connection.startWorker(host);
   }

   public static String[] getCipherSuites() {
      // The suites are looked up once and kept. If the lookup throws, the field stays null, null
      // is returned, and the next call tries again.
      if (cipherSuites == null) {
         try {
            // This context is used only to read the socket factory's default cipher suite names,
            // and no connection is opened here.
            TrustManager[] trustManagerArray = {new PermissiveTrustManager()};
            SSLContext context = SSLContext.getInstance("SSL");
        
            context.init(null, trustManagerArray, new SecureRandom());
            SSLSocketFactory factory = context.getSocketFactory();
            cipherSuites  = factory.getDefaultCipherSuites();
         }
         catch (Exception e) {
            e.printStackTrace();
         }
      
      }
      return cipherSuites;
   }

   public static boolean isDefaultHostSet() {
      return defaultHost != null;
   }
   
   /**
    * Stops the worker of the cached entry but keeps the entry in the map, whereas removeHost also
    * removes it.
    */
   public static void refreshHost(String currentHost) {
      HostEntry connection = (HostEntry) connections.get(currentHost);
      if (connection != null)
         connection.stopWorker();
   }

   public static void removeHost(String host) {
      HostEntry connection = (HostEntry) connections.remove(host);
      if (connection != null)
         connection.stopWorker();
   }

   public static void markAccessDenied() {
      accessDenied = true;
   }
   
   public static boolean isAccessDenied() {
      return accessDenied;
   }

   /** Reports the progress of a transfer of the connection, from the event thread. */
   static void refreshFor(HostConnection owner, int progress) {
      notifyProgress(owner, progress);
   }

   /** Ends a transfer of the connection: its listeners are told it is complete. */
   final void shutdown() {
      notifyListeners();
   }

   // Reports intermediate progress to every registered listener.
   static void notifyProgress(HostConnection owner, int progress) {
      for (Iterator it = owner.listeners.iterator(); it.hasNext(); ) {
         ProgressCallback l = (ProgressCallback) it.next();
         l.setProgress(progress);
      }
   }

}
