/*
 * A FileFilter that accepts only readable regular files exactly 170 bytes long. When the required
 * name is null, or equals the localized "none" or "no license" text, every such file passes.
 * Otherwise the file is read as a ChannelLicense and passes only if its name equals the required
 * name.
 */
package wmt.common.components;

import java.io.File;
import java.io.FileFilter;

import unnamed.ChannelLicense;
import unnamed.LocalizedText;
import unnamed.Messages;

final class ConfigFileFilter implements FileFilter {
	private final String noLicenseText = LocalizedText.noLicense
			.format(new String[0]);
	private final String readyText = LocalizedText.none
			.format(new String[0]);
	private final String requiredName;

	public ConfigFileFilter(String paramString) {
		requiredName = paramString;
	}

	public final boolean accept(File paramFile) {
		boolean bool = false;

		if (paramFile.isFile()) {
			if (paramFile.canRead()) {
				if (paramFile.length() == 170L) {
					if ((requiredName == null)
							|| (requiredName.equals(readyText))
							|| (requiredName.equals(noLicenseText)))
						bool = true;
					else
						try {
							ChannelLicense localChannelLicense;
							// Any exception thrown while the license is read, or while its name is
							// compared, leaves the file rejected.
							if ((localChannelLicense = new ChannelLicense(
									paramFile)).getName()
									.equals(requiredName)) {
								bool = true;
							}
						} catch (Exception localException) {
						}
				}
			}
		}
		return bool;
	}
}
