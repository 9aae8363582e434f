/*
 * Downloads a file to this machine and checks its length and checksum; a listener hears how far
 * the download has come.
 */
package wmt.common.framework;

import java.io.File;

import wmt.common.app.ApplicationException;
import wmt.common.app.ProgressCallback;

public interface DownloadService
{
    void setProgressListener(ProgressCallback progressListener);

    File download(String urlString, long expectedLength, long expectedCrc, String localFileName, boolean expandArchive,
            boolean debugMode) throws ApplicationException;
}
