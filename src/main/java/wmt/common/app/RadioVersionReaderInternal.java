/*
 * Start-up program that asks the host for its version description, downloads the files an upgrade
 * path needs, and then launches the client process. startTasks drives the run. printClasspath
 * fetches version.xml, lets VersionChecker choose and fetch the files while posting progress from
 * 10 to 65, and records the target version. Each caught failure ends in an error dialog that exits
 * the process, so the refresh thread, the final step to 100 and the launch happen only after
 * success. The last progress is also kept in fields so refresh can post it again.
 */
package wmt.common.app;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;

import javax.swing.JOptionPane;

import org.xml.sax.SAXException;

import unnamed.HostConnection;
import unnamed.LocalizedText;
import unnamed.Messages;

import wmt.radiodist.app.RadioWmtBuilderInternal;

public class RadioVersionReaderInternal extends RadioWmtBuilderInternal {

   /** Checks the client's version against the terminal's, fetches an upgrade and relaunches. */
   public static void main(String[] args) {
      start(new RadioVersionReaderInternal(), args);
   }

   protected final void startTasks() {
      // The version printed is the fixed literal in this line, not one read from the host.
      System.out.println(Messages.VERSION_BANNER_PREFIX.format(new String[0]) + " " + AppInfo.getAppName() + ": " + "7.0.95");
      
      postStatus(0, 0, Messages.STATUS_START_PREFIX.format(new String[0]) + " " + AppInfo.getAppName()
            + LocalizedText.STATUS_START_SUFFIX.format(new String[0]));
      // Catch order matters. ConnectException is a SocketException, so it must come before that
      // clause to get its own message. The final Exception clause takes anything else, while
      // Errors other than NoClassDefFoundError pass through.
      try {
         printClasspath();
      } catch (VersionException x) {
         showErrorDialog(x.getMessage());
      } catch (ConfigFileNotFoundException x) {
         String message = x.getMessage();
         // A blank or missing exception message is replaced by the standard text about a missing
         // configuration file.
         if (message == null || message.trim().length() <= 0)
            message = AppInfo.getAppName() + Messages.CONFIG_MISSING_PART1.format(new String[0])
                  + Messages.CONFIG_MISSING_PART2.format(new String[0])
                  + LocalizedText.ERROR_FOOTER_HEAD.format(new String[0]) + " "
                  + AppInfo.getVendorName() + LocalizedText.ERROR_FOOTER_TAIL.format(new String[0]);
         showErrorDialog(message);
      } catch (FileNotFoundException x) {
         String message = AppInfo.getAppName() + Messages.FILE_MISSING_PART1.format(new String[0]) + " "
               + AppInfo.getDeviceName() + Messages.FILE_MISSING_PART2.format(new String[0])
               + LocalizedText.FILE_MISSING_PART3.format(new String[0])
               + LocalizedText.ERROR_FOOTER_HEAD.format(new String[0]) + " " + AppInfo.getVendorName()
               + LocalizedText.ERROR_FOOTER_TAIL.format(new String[0]);
         showErrorDialog(message);
      } catch (ConnectException x) {
         String message = describeConnectError(new wmt.common.framework.ControlException().getDetail());
         showErrorDialog(message);
      } catch (NoClassDefFoundError e) {
         String message = AppInfo.getAppName() + Messages.CLASS_MISSING_PART1.format(new String[0])
               + Messages.CLASS_MISSING_PART2.format(new String[0])
               + e.getMessage() + ").\n" + LocalizedText.ERROR_FOOTER_HEAD.format(new String[0]) + " "
               + AppInfo.getVendorName() + LocalizedText.ERROR_FOOTER_TAIL.format(new String[0]);
         showErrorDialog(message);
      } catch (FetchException x) {
         showErrorDialog(x.getMessage());
      } catch (SocketException x) {
         showErrorDialog(AppInfo.getAppName() + Messages.SOCKET_ERROR_PART1.format(new String[0])
               + LocalizedText.SOCKET_ERROR_PART2.format(new String[0])
               + LocalizedText.SOCKET_ERROR_PART3.format(new String[0])
               + Messages.SOCKET_ERROR_PART4.format(new String[0]) + " " + AppInfo.getVendorName()
               + LocalizedText.ERROR_FOOTER_TAIL.format(new String[0]));
      } catch (Exception x) {
         x.printStackTrace();
         showErrorDialog(x.getMessage());
      }
      
      try {
         // Runs DelayedRefresh on its own thread so the remaining steps continue at once. A
         // failure to start that thread is ignored.
         new Thread(new DelayedRefresh(this)).start();
      } catch (Exception x) {
      }
      
      // Sets progress to 100 with the last message, before any launch.
      completeStartup();
      // launch the client process when the negotiated version allows it
      if (Launcher.isJavaCompatible(remoteVersion)) {
         System.out.println(LocalizedText.LAUNCH_NOTICE.format(new String[0]));
         Launcher.launchProcess(hostModel.getAddress(),
               remoteVersion,
               commandArgs);
         try {
            // Waits 30 seconds after starting the client, then exits. An interrupt cuts the wait
            // short, and the exit still follows.
            Thread.sleep(30*1000L);
         } catch (InterruptedException ix) {
         }
         System.exit(0);
      }
   }
   
   protected final boolean bootSession() {
      return true;
   }
   
   protected final void initEnvironment() {
   }

   /**
    * Needs hostModel to hold the host address. The steps must run in this order: fetchFiles and
    * the progress text use the path chosen by resolveUpgradePath, and remoteVersionRef is valid
    * only after that call.
    */
   private void printClasspath()
                 throws IOException,
                        SAXException,
                        VersionException,
                        FetchException,
                        wmt.common.components.SettingsException {
      
      // Plain HTTP to the host. The same prefix is used for version.xml and for every downloaded
      // file.
      String localUrl = "http://" + hostModel.getAddress() + "/";

      String versionXml = new HostConnection(localUrl + "version.xml", true, null).fetchPathText();

      postStatus(1, 10,
            Messages.STATUS_CHECK_PREFIX.format(new String[0]) + " " + AppInfo.getAppName()
                  + LocalizedText.STATUS_CHECK_SUFFIX.format(new String[0]));

      VersionChecker checker = new VersionChecker(versionXml);

      checker.resolveUpgradePath();

      postStatus(1, 15, checker.getProgressText());

      // The reporter is given 15 and 65 as bounds for the download steps.
      checker.fetchFiles(localUrl, new ProgressReporter(this, 15, 65, checker));
      
      remoteVersion = checker.remoteVersionRef;

      postStatus(1, 65,
            LocalizedText.STATUS_LAUNCH_PREFIX.format(new String[0]) + " " + AppInfo.getAppName()
                  + LocalizedText.STATUS_LAUNCH_SUFFIX.format(new String[0]));
      
      // Kept for toString. It pairs the host address with the chosen path's name.
      versionInfo = new VersionInfo(hostModel.getAddress().toString(), checker.selectedFile.getName());
   }
   
   private static void showErrorDialog(String message) {
      // Blocks until the dialog is closed, then ends the process with status 0, so no code after
      // the call runs.
      JOptionPane.showMessageDialog(null, message, Messages.ERROR_DIALOG_TITLE.format(new String[0]), JOptionPane.ERROR_MESSAGE);
      System.exit(0);
   }
   

   private VersionNumber remoteVersion;
   private VersionInfo versionInfo;

   /**
    * Last values passed to reportProgress. lastMessage starts empty, so a refresh before any
    * report posts 0 with an empty message.
    */
   private int lastProgress;
   private String lastMessage = "";

   /** Shows the progress of a start step and keeps it for refresh. */
   final void reportProgress(int kind, int progress, String message) {
      lastProgress = progress;
      lastMessage = message;
      postStatus(kind, progress, message);
   }

   /** Shows the last progress again, once the status display is up. */
   final void refresh() {
      // Always posts with kind 1, whatever kind the stored report used.
      postStatus(1, lastProgress, lastMessage);
   }

   /** Marks the start steps as done. */
   private void completeStartup() {
      // Reuses the last message, so only the progress value changes.
      reportProgress(1, 100, lastMessage);
   }

   /** The message shown when the terminal refuses the connection, with the given detail. */
   private String describeConnectError(String detail) {
      return AppInfo.getAppName() + " cannot connect to " + AppInfo.getDeviceName() + " "
            + hostModel.getAddress() + ".\n" + detail + "\n"
            + LocalizedText.ERROR_FOOTER_HEAD.format(new String[0]) + " " + AppInfo.getVendorName()
            + LocalizedText.ERROR_FOOTER_TAIL.format(new String[0]);
   }

   public String toString() {
      // Empty until printClasspath has finished.
      if (versionInfo == null)
         return "";
      return versionInfo.toString();
   }

}
