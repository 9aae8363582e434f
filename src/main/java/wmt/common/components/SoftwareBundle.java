package wmt.common.components;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import portal.core.protocol.commander.StreamUtil;
import unnamed.BG;
import unnamed.fw;
import wmt.common.framework.Version;

/**
 * An object representing a software package file, i.e. an archive
 * that contains a <code>.bdf</code> descriptor.
 */
public final class SoftwareBundle {

	/** The software package file. */
	private final File bundleFile;
	
	/** The name of the descriptor entry of the software package file. */
	private final String entryName;
	
	/** The version for this BDF. */
	private final Version descriptor;
	
	/** The default version. */
	private static final String defaultName = fw.hb.a(new String[0]);


	/**
	 * Creates a new SoftwareBundle object.
	 * @param bundleFile The file of the software bundle.
	 * @throws SettingsException If the bundle file cannot be read.
	 */
	public SoftwareBundle(final File bundleFile) throws SettingsException {
		super();
		this.bundleFile = bundleFile;
		// Fails early with a settings error rather than letting the JarFile constructor raise an
		// IOException for a missing file.
		if (this.bundleFile.exists() == false) {
			throw new SettingsException("Software pack file '" + bundleFile + "' does not exist.");
		}

		JarFile inZip = null;
		try {
			inZip = new JarFile(bundleFile);
			// The first entry whose name ends in .bdf, compared case-insensitively, is taken as
			// the descriptor; findBdfEntry throws if none exists.
			final JarEntry bdfEntry = findBdfEntry(inZip, this.bundleFile);
			this.entryName = bdfEntry.getName();
			Version value = readDescriptor(inZip, bdfEntry);
			// When the descriptor has no version line, the version is taken from the entry name,
			// e.g. "PACK-01_02_03.BDF" gives "01.02.03".
			if (value == null) {
				// Upper-casing lets the suffix strip below work for any case of ".bdf".
				final String temp = this.entryName.toUpperCase();
				assert temp.endsWith(".BDF".toUpperCase());
				final String tempPrefix = temp.substring(0, temp.length() - ".BDF".length());
				final int pos = tempPrefix.lastIndexOf('-');
				if (pos == -1) {
					// Revision number missing from BDF file.
					value = new Version(defaultName);
				}
				else {
					final int begin = pos + 1;
					// The suffix after the last dash is expected to be exactly 8 characters, such
					// as "01_02_03".
					assert begin == tempPrefix.length() - 8;
					// Underscores in the file name stand for the dots of the version string.
					value = new Version(tempPrefix.substring(begin).replace('_', '.'));
				}
			}
			this.descriptor = value;
		}
		catch (final IOException ex) {
			throw new SettingsException(ex.getMessage());
		}
		finally {
			// Closed on every path, including when findBdfEntry throws SettingsException.
			StreamUtil.closeQuietly(inZip);
		}
	}
	
	/**
	* Reads configuration information from the .BDF file.
	 * @param inZip The zip file.
	 * @param bdfEntry The BDF entry.
	* @throws IOException If there is a problem reading or extracting files.
	*/
	private static Version readDescriptor(JarFile inZip, JarEntry bdfEntry) throws IOException {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(inZip.getInputStream(bdfEntry)));
			String line;
			// Lines are only checked for a version while the current section equals this starting
			// section name.
			String section = fw.lB.a(new String[0]);
			while ((line = reader.readLine()) != null) {
				if (line.startsWith(BG.ki.a(new String[0]) + " ")) {
					// Drops a fixed 8-character prefix, so the section keyword plus its trailing
					// space must be exactly 8 characters long.
					final String token = line.substring(8);
					// Section names are trimmed and lower-cased before they are compared.
					section = token.trim().toLowerCase();
					continue;
				}
				if (section.equals(fw.lB.a(new String[0]))) {
					if (line.startsWith(BG.yh.a(new String[0]) + " ")) {
						// As with section lines, the key plus its space must be 8 characters.
						line = line.substring(8);
						line = line.trim();
						final Version descriptor = new Version(line);
						// The first matching line wins, and any later version lines are ignored.
						return descriptor;
					}
				}
			}
		}
		finally {
			if (reader != null) {
				reader.close();
			}
		}
		// Null tells the constructor to fall back to the version in the entry name.
		return null;
	}
	
	/**
	 * @return the descriptor.
	 */
	public Version getDescriptor() {
		return this.descriptor;
	}

	
	/**
	 * @return the entryName.
	 */
	public String getEntryName() {
		return this.entryName;
	}
	
	public File getFile() {
		return this.bundleFile;
	}
	
	public String toString() {
		return "SoftwareBundle[" + this.bundleFile + "]"; 
	}
	
	/**
	 * Extracts the content of the bundle to the specified path.
	 * @param path The absolute or relative path where to extract files to.  
	 * @throws IOException
	 */
	public void extractTo(final String path) throws IOException {
		JarFile inZip = null;
		try {
			inZip = new JarFile(this.bundleFile);
			final Enumeration zipFiles = inZip.entries();
			while (zipFiles.hasMoreElements()) {
				// Each entry is written separately; if one throws, extraction stops and the files
				// already written stay in place.
				extractEntry(inZip, (JarEntry)zipFiles.nextElement(), path);
			}
		}
		finally {
			StreamUtil.closeQuietly(inZip);
		}
	}
	
	/**
	* Extracts a single zip entry to a file.
	* @param inZip The zip file.
	* @param entry The entry in the zip file.
	* @throws IOException If there is a problem reading or extracting files.
	*/
	private static void extractEntry(final JarFile inZip, final JarEntry entry, final String basePath) throws IOException {
		// Directory entries are skipped, because the parent directories are created when each file
		// is written.
		if (entry.isDirectory() == false) {
			final String queryPath = entry.getName();
			final File f = new File(queryPath);
			final String path = f.getPath();
			
			BufferedInputStream in = null;
			BufferedOutputStream out = null;
			try {
				in = new BufferedInputStream(inZip.getInputStream(entry));
				// Adds a trailing separator so that entry paths are appended below basePath.
				final String temp = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
				final String dest = temp + path;
				final File destFile = new File(dest);
				final String baseDir = new File(temp).getCanonicalPath();
				final String basePrefix = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
				// Canonical paths resolve ".." and links, so an entry such as "../x" is rejected
				// before anything is written.
				if (destFile.getCanonicalPath().startsWith(basePrefix) == false) {
					throw new IOException("Bundle entry '" + queryPath + "' lies outside of '" + basePath + "'.");
				}
				// Extracted files are deleted when the JVM exits.
				destFile.deleteOnExit();
				final File parent = destFile.getParentFile();
				parent.mkdirs();
				destFile.createNewFile();
				out = new BufferedOutputStream(new FileOutputStream(destFile));
				// Copies one byte at a time; both streams are buffered.
				int b = in.read();
				while (b != -1) {
					out.write(b);
					b = in.read();
				}
				out.close();
			}
			// Ensure that all IO streams are closed.
			finally {
				StreamUtil.closeQuietly(new Object[] {in, out});
			}
		}
	}
	
	/**
	 * Attempts to locate the single BDF file in a bundle.
	 * @param inZip The bundle to search.
	 * @param bundleFile The bundle file to name in any error messages.
	 * @return The located bdf file.
	 * @throws SettingsException If no BDF file was found.
	 */
	private static JarEntry findBdfEntry(final JarFile inZip, final File bundleFile) throws SettingsException {
		final Enumeration zipFiles = inZip.entries();
		while (zipFiles.hasMoreElements()) {
			final JarEntry entry = (JarEntry)zipFiles.nextElement();
			final String name = entry.getName();
			if (name.toUpperCase().endsWith(".BDF".toUpperCase())) {
				return entry;
			}
		}
		throw new SettingsException("Could not find a BDF file in the software pack " + bundleFile);
	}
	
} // End of SoftwareBundle.
