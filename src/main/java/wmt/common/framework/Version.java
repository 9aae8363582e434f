/*
 * Parses a version string into numeric parts and orders versions part by part. When one is a
 * prefix of the other, the shorter comes first. equals follows that order, and isCompatibleWith is
 * a looser check on the first three parts.
 */
package wmt.common.framework;

import java.util.StringTokenizer;

public final class Version implements Comparable
{
	/**
	 * Has one part, the unparsable dash token read as 0, so it compares equal to version 0.
	 */
	public static final Version EMPTY = new Version("----");

	private final String versionString;
	private final Integer[] parts;

	public Version(String versionString)
	{
		this.versionString = versionString;
		// Dots and hashes both split parts and empty tokens are skipped, so 1..2#x yields 1, 2 and
		// 0.
		StringTokenizer tokenizer = new StringTokenizer(versionString, ".#");
		parts = new Integer[tokenizer.countTokens()];
		for (int i = 0; i < parts.length; ++i)
		{
			try
			{
				parts[i] = new Integer(tokenizer.nextToken());
			}

			catch (NumberFormatException e)
			{
				parts[i] = new Integer(0);
			}
		}
	}

	public final String toString()
	{
		return versionString;
	}

	public final int compareTo(Object other)
	{
		Version version = (Version) other;

		for (int i = 0; i < parts.length && i < version.parts.length; ++i)
		{
			int compareResult = parts[i].compareTo(version.parts[i]);
			if (compareResult != 0)
			{
				return compareResult;
			}
		}

		// Example: 1.2 sorts before 1.2.0, since the shared parts tie and it has fewer.
		if (parts.length < version.parts.length)
		{
			return -1;
		}

		if (parts.length > version.parts.length)
		{
			return 1;
		}

		return 0;
	}

	public final boolean equals(Object other)
	{
		if (compareTo(other) == 0)
		{
			return true;
		}

		return false;
	}

	// compares the first three parts; beyond them only whether both have more
	public final boolean isCompatibleWith(Version other, int level)
	{
		int i = 0;

		for (i = 0; i < parts.length && i < other.parts.length && i < 3;
		     ++i)
		{
			int compareResult = parts[i].compareTo(other.parts[i]);
			if (compareResult != 0)
			{
				return false;
			}
		}

		if (parts.length == other.parts.length)
		{
			return true;
		}

		if (parts.length > 3 && other.parts.length > 3)
		{
			return true;
		}

		return false;
	}
}
