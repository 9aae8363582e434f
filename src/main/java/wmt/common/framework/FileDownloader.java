/*
 * Fetches a file from a URL, or copies it from a local file URI, then checks its size and optional
 * CRC. It can expand the file from gzip and moves the result to the requested path. Work happens
 * in temporary files beside the destination, so the last step is a rename within one directory.
 * The finally block removes whatever temporaries remain. Failures surface as ApplicationException,
 * and a progress listener set beforehand is attached only to network transfers.
 */
package wmt.common.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.zip.GZIPInputStream;

import unnamed.FileUtilities;
import unnamed.HostConnection;
import unnamed.Messages;
import wmt.common.app.ApplicationException;
import wmt.common.app.FileChecksum;

public final class FileDownloader implements DownloadService
{
	/**
	 * Optional; while it is null, network downloads report no progress.
	 */
	private wmt.common.app.ProgressCallback progressListener;

	public final void setProgressListener(wmt.common.app.ProgressCallback progressListener)
	{
		this.progressListener = progressListener;
	}

	public final File download(String urlString, long expectedLength,
	                           long expectedCrc, String localFileName,
	                           boolean expandArchive, boolean debugMode)
			throws ApplicationException
	{
		long startTime = System.currentTimeMillis();
		// A null result means the string is not a file URI, and that sends the work down the
		// network branch.
		File sourceFile = toFile(urlString);
		File expandedFile = null;
		File downloadedFile = null;

		try
		{
			File localFile = new File(localFileName).getAbsoluteFile();
			// Both temporaries are named after the destination and created in its directory; the
			// expanded one exists only when expandArchive is set.
			expandedFile = expandArchive ? File.createTempFile(
					localFile.getName(), ".tmp", localFile.getParentFile()) : null;
			downloadedFile = File.createTempFile(
					localFile.getName(), ".tmp", localFile.getParentFile());
			// The file that gets renamed: the expanded copy for archives, otherwise the raw
			// download.
			File targetFile = expandArchive ? expandedFile : downloadedFile;

			if (sourceFile == null)
			{
				HostConnection connection =
						new HostConnection(urlString);

				if (this.progressListener != null)
				{
					connection.addListener(this.progressListener);
				}

				// The connection is given the temporary file's path, and only that file is checked
				// afterwards.
				connection.uploadText(downloadedFile.getPath());
				verifyDownload(downloadedFile, expectedLength, expectedCrc);
			}
			else
			{
				// A local source is checked before it is copied, so a file that fails the check is
				// never copied.
				verifyDownload(sourceFile, expectedLength, expectedCrc);
				FileUtilities.copy(sourceFile, downloadedFile);
			}

			if (expandArchive)
			{
				decompressGzip(downloadedFile, expandedFile);
			}

			// A failed rename still counts as success when something already exists at the
			// destination path, and that file is returned.
			if (!targetFile.renameTo(localFile) && !localFile.exists())
			{
				throw new ApplicationException(
						new StringBuffer().append("Unable to complete download, plea"
						                          + "se try again rename file failed ").append(
								targetFile.getPath()).append(" to ").append(
								localFile.getPath()).append(".").toString());
			}
			return localFile;
		}

		catch (ApplicationException e)
		{
			// Rethrown unchanged so the broader Exception handler below does not replace its
			// message.
			throw e;
		}

		catch (IOException e)
		{
			// Every I/O failure, including temp file creation and gzip errors, ends in this one
			// message.
			throw new ApplicationException(
					"Unable to save to this directory, " +
					"trying USER_HOME instead.");
		}

		catch (Exception e)
		{
			e.printStackTrace(System.out);
			throw new ApplicationException(
					"Unable to complete download, please "
					+ "try again.");
		}

		finally
		{
			// After a successful rename the renamed temporary no longer exists under its temp
			// name, so deleting it does nothing; the other temporary is the one actually removed.
			if (downloadedFile != null)
			{
				downloadedFile.delete();
			}

			if (expandedFile != null)
			{
				expandedFile.delete();
			}

			// Printed on success and failure alike, timed from the start of the call.
			System.out.println(new StringBuffer().append(Messages.downloadTimingPrefix.join()).append(
					" time taken ").append(System.currentTimeMillis() - startTime)
			.append(" ms").toString());
		}
	}

	private static File toFile(String urlString)
	{
		File sourceFile;
		try
		{
			// new File(URI) accepts only absolute file-scheme URIs, so http URLs and malformed
			// strings both end up as null.
			sourceFile = new File(new URI(urlString));
		}

		catch (Throwable x)
		{
			sourceFile = null;
		}
		return sourceFile;
	}

	/**
	 * Reads the compressed first argument and writes the plain bytes to the second, at most 8000
	 * bytes per read.
	 */
	private static void decompressGzip(File localFile, File expandedFile)
			throws IOException
	{
		GZIPInputStream archiveStream =
				new GZIPInputStream(new FileInputStream(localFile));
		FileOutputStream fileStream = new FileOutputStream(expandedFile);

		try
		{
			byte[] buffer = new byte[8000];
			int read = 0;
			// read returns -1 only at end of stream; a zero-length read writes nothing and loops
			// again.
			while ((read = archiveStream.read(buffer)) > -1)
				fileStream.write(buffer, 0, read);
		}

		finally
		{
			archiveStream.close();
			fileStream.close();
		}
	}

	/**
	 * The local file that a download of the given remote file ends in: the same name in the
	 * working directory, without the ".gz" of a compressed archive, which download expands.
	 */
	public final File resolveLocalFile(File remoteFile)
	{
		String name = remoteFile.getName();
		if (name.endsWith(".gz"))
		{
			name = name.substring(0, name.length() - ".gz".length());
		}
		return new File(name);
	}

	/**
	 * Cuts the absolute path at its last dot, so /data/map.tar.gz becomes /data/map.tar.
	 */
	public final File stripExtension(File urlFile)
	{
		String path = urlFile.getAbsolutePath();
		int lastDotPos = path.lastIndexOf(".");
		return new File(urlFile.getAbsolutePath().substring(0, lastDotPos));
	}

	// the length must lie within 1% of the expected one; a crc of -1 skips the checksum test
	private static void verifyDownload(File fileName, long expectedLength,
	                                   long expectedCrc)
			throws ApplicationException
	{
		File localFile = new File(fileName.getAbsolutePath());
		long localLength = localFile.length();
		long crc;
		// Example: expected 1000 and actual 990 give delta 19 and a gap of 10, which passes, while
		// actual 980 gives a gap of 20, which fails. An empty file always fails, because with zero
		// bytes the gap is never below delta.
		long delta = (localLength + expectedLength) / 100;
		if (Math.abs(localLength - expectedLength) >= delta ||
		    ((crc = expectedCrc) != -1 &&
		     FileChecksum.computeCrc(fileName) != crc))
		{
			// The checked file is deleted before the exception is thrown.
			fileName.delete();

			String message;
			// Zero length gets its own message, so an empty transfer reads differently from a
			// corrupt one.
			if (localLength == 0)
			{
				message =
				new StringBuffer().append(Messages.emptyDownloadPrefix.join()).append(fileName).append(
						Messages.emptyDownloadSuffix.join()).toString();
			}
			else
			{
				message =
				new StringBuffer().append(Messages.invalidDownloadPrefix.join()).append(fileName).append(
						Messages.invalidDownloadSuffix.join()).toString();
			}

			throw new ApplicationException(message);
		}
	}
}
