/*
 * Works out which files must be downloaded to move to the version described by a host's XML, then
 * downloads them. The constructor parses the XML and reads its version attributes.
 * resolveUpgradePath combines the remote and locally recorded path sets, picks the path needing
 * the least work, and collects the files missing locally. fetchFiles then downloads those files
 * into the working directory. Calls must follow this order, because fetchFiles and getProgressText
 * use state set by resolveUpgradePath.
 */
package wmt.common.app;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import unnamed.EtaEstimator;
import unnamed.LocalizedText;
import unnamed.XmlDocumentParser;

import wmt.common.framework.DownloadService;
import wmt.common.framework.FileDownloader;

public final class VersionChecker {

   public VersionChecker(String p_firmwareXml)
            throws IOException, SAXException, VersionException,
                   wmt.common.components.SettingsException
   {
      this.xmlElement = XmlDocumentParser.parseXml(p_firmwareXml);
      // A missing or empty number attribute means the host's description cannot be used for
      // automatic versioning, which is reported as VersionException.
      final String number = xmlElement.getAttribute("number");
      if (number == null || number.length() == 0)
         throw new VersionException(
               AppInfo.getAppName() + " cannot connect to " +
               AppInfo.getDeviceName() + " because the software in\n" +
               "use does not support Auto-version.\n" +
               "Please contact your " + AppInfo.getVendorName() + " Technical Help Desk.");
      localVersion = new VersionNumber(number);
      
      // get current embedded version
      final String embedded = xmlElement.getAttribute("embedded");
      embeddedVersion = (embedded == null || embedded.length() == 0 ? new String("0.0.0") : new String(embedded));
   }
   
   public final String getVersionString() {
      // Example: with no embedded attribute, the result is the version text followed by "-0.0.0".
      return localVersion.toString() + "-" + embeddedVersion;
   }
   
   public final void resolveUpgradePath()
                 throws VersionException,
                        FetchException
   {
      // The trailing separator does not change the File. Local version records are read from the
      // current working directory.
      final File userDir = new File(System.getProperty("user.dir") + File.separator);
      final Element root = xmlElement;
      // Runs before any path set is built.
      AutoVersionChecker.checkCompatibility(root);
      
      remoteFile = new UpgradePathSet(root);
      final VersionInfo local = new VersionInfo(userDir);
      localFile = new UpgradePathSet(local.read());
      
      // Looks up the target version in the local set, using the version from the XML. The caller
      // reads it afterwards.
      remoteVersionRef = localFile.find(localVersion);

      final VersionNumber thisVersion = VersionNumber.current();
      
      // iterate over all possible paths and select the best one
      UpgradePathSet best = new UpgradePathSet(localFile, remoteFile);
      // Paths run from the running application's version to that target and are drawn from the
      // combined local and remote sets.
      final List paths = best.findPaths(thisVersion, remoteVersionRef);
      // A null here means no path was found, and the method throws before any file state is set.
      selectedFile = selectBest(paths);
      if (selectedFile == null)
         throw new FetchException(
               AppInfo.getAppName() + " cannot locate a file, required for version " +
               remoteVersionRef + "\n" +
               "Please contact your " + AppInfo.getVendorName() + " Technical Help Desk.");
      
      // files of the selected path that are missing locally
      fileSet = selectedFile.missingFrom(localFile);
      // The estimator is sized by the number of files to download. The clock starts when
      // resolution ends, not at the first download.
      progressTimer = new EtaEstimator(fileSet.size());
      startTime = System.currentTimeMillis();
   }
   
   public final void fetchFiles(final String p_hostPrefix,
         final ProgressCallback p_progressCallback)
                 throws FetchException
   {
      // fileSet must have been set by resolveUpgradePath, or this throws NullPointerException.
      final int fileCount = fileSet.size();
      int fileIndex = 0;
      
      Iterator elements = fileSet.iterator();
      while (elements.hasNext()) {
         final OduEntry next = (OduEntry)elements.next();
         
         // Each file gets its own listener with its index and the total; for example, the third of
         // five files has index 2.
         final DownloadProgressListener progressListener =
               new DownloadProgressListener(this, fileIndex, p_progressCallback, fileCount);

         final String userDir = System.getProperty("user.dir");

         final DownloadService fetcher = new FileDownloader();
         
         fetcher.setProgressListener(progressListener);
         
         final String urlPath = p_hostPrefix + next.getPath();
         
         // Checked before each download. An entry whose path leaves the working directory stops
         // the loop with FetchException, and files downloaded before it stay in place.
         checkInsideDir(userDir, next.getPath());
         
         fetcher.download(urlPath,
               next.getSize(), next.getChecksum(),
               userDir + File.separator + next.getPath(),
               false,
               false);
         fileIndex++;
      }
   }
   
   public final String toString() {
      return "present=" + localFile +
            " remote=" + remoteFile;
   }
   
   public final String getProgressText() {
      // count is package-visible and is not changed in this class. The elapsed time runs from the
      // end of resolveUpgradePath.
      final String eta = progressTimer.estimate(count, System.currentTimeMillis() - startTime);
      return LocalizedText.DOWNLOAD_PROGRESS_PREFIX.format(new String[0]) + " " + remoteVersionRef + "... " + eta + ".";
   }
   
   private UpgradePathSet remoteFile;
   private UpgradePathSet localFile;
   private Element xmlElement;
   int count;
   /**
    * Package-visible so RadioVersionReaderInternal can read the chosen path and the target version
    * after resolution.
    */
   UpgradePathSet selectedFile;
   VersionNumber remoteVersionRef;
   private UpgradePathSet fileSet;
   private EtaEstimator progressTimer;
   private long startTime;
   private VersionNumber localVersion;
   private String embeddedVersion;
   
   /**
    * Canonical forms resolve "..", "." and symbolic links, then the target's ancestors are walked
    * up in search of base. Base /app with "lib/a.jar" gives /app/lib/a.jar, whose chain reaches
    * /app and passes. "../x" gives /x, whose chain ends at null and throws. An empty path gives
    * base itself, whose ancestors never equal base, so it throws too.
    */
   private static void checkInsideDir(String p_baseDir, String p_relative)
                 throws FetchException
   {
      File base;
      File target;
      try {
         base = new File(p_baseDir).getCanonicalFile();
         target = new File(base, p_relative).getCanonicalFile();
      } catch (IOException x) {
         // A path that cannot be made canonical is reported the same way as one outside the
         // directory.
         throw new FetchException(
               AppInfo.getAppName() + " cannot store file " + p_relative + "\n" +
               "Please contact your " + AppInfo.getVendorName() + " Technical Help Desk.");
      }
      File parent = target.getParentFile();
      while (parent != null && !parent.equals(base))
         parent = parent.getParentFile();
      if (parent == null)
         throw new FetchException(
               AppInfo.getAppName() + " cannot store file " + p_relative + "\n" +
               "Please contact your " + AppInfo.getVendorName() + " Technical Help Desk.");
   }
   
   /**
    * Picks the path with the smallest distance to the local set. The strict less-than keeps the
    * earliest of equal paths, so distances 3, 1, 1 choose the second. An empty list, or one where
    * every distance is Integer.MAX_VALUE, gives null.
    */
   private UpgradePathSet selectBest(List p_paths) {
      int minimumWork = Integer.MAX_VALUE;
      UpgradePathSet currentBest = null;
      final Iterator iter = p_paths.iterator();
      while (iter.hasNext()) {
         final UpgradePathSet nextPath = (UpgradePathSet)iter.next();
         final int localMatches = nextPath.distanceTo(this.localFile);
         if (localMatches < minimumWork) {
            minimumWork = localMatches;
            currentBest = nextPath;
         }
      }
      return currentBest;
   }
   
}
