/*
 * Collects rows of objects and writes them as a quoted, separator-joined text file with a CSV
 * extension. exportTo checks the export gate and file permissions and replaces any existing file,
 * then writeFile emits each row through formatRow.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.app.AppPreferences;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.ExportGate;
import wmt.common.gui.views.ExtensionFileFilter;

public final class CsvExporter2
{

	private final List rows = new ArrayList();
	private String separator;

	public final void addRow(Object[] row)
	{
		// Rows are copied so later changes to the caller's array do not alter the export.
		Object[] r = new Object[row.length];
		System.arraycopy(row, 0, r, 0, r.length);
		rows.add(r);
	}

	public final void exportTo(File file) throws IOException
	{
		// verify the application will let us export
		if (!ExportGate.isEnabled())
		{
			// When export is disabled the call returns without writing or reporting anything.
			return;
		}

		ContextValidator.requireNonNull(file);

		File f = FileChoosers.withExtension(file, ExtensionFileFilter.CSV_FILTER
				.getExtension());

		// File checks are wrapped so any failure surfaces as an IOException carrying the same
		// message.
		boolean r_exists, w_readable;
		try
		{
			r_exists = f.exists();
			w_readable = f.canWrite();
		}
		catch (Exception ex)
		{
			throw new IOException(ex.getMessage());
		}
		if (r_exists && !w_readable)
		{
			// cannot overwrite a read-only file
			throw new IOException("File '" + f.getName()
					+ "' is read only.");
		}

		try
		{
			// An existing writable file is deleted and recreated before writing.
			if (r_exists)
			{
				// delete the old version first
				f.delete();
			}
		}
		catch (Exception ex)
		{
			throw new IOException(ex.getMessage());
		}
		try
		{
			f.createNewFile();
		}
		catch (Exception ex)
		{
			throw new IOException(ex.getMessage());
		}

		// file exists and is ready to write
		writeFile(f);
	}

	private void writeFile(File file) throws IOException
	{
		assert file != null;
		{
			String sep;
			sep = AppPreferences.getSetting(PreferenceKey.CSV_SEPARATOR);
			// The separator is read from preferences on every write.
			separator = sep != null ? sep : ""; //$NON-NLS-1$
		}

		BufferedWriter out = new BufferedWriter(new FileWriter(file));
		try
		{
			Iterator iter;
			iter = rows.listIterator();
			while (iter.hasNext())
			{
				Object[] row;
				row = (Object[]) iter.next();
				out.write(formatRow(row));
				// Rows are separated by newlines, with none after the last row.
				if (iter.hasNext())
				{
					out.newLine();
				}
			}
		}
		finally
		{
			out.close();
		}
	}

	private String formatRow(Object[] row)
	{
		StringBuffer result = new StringBuffer(""); //$NON-NLS-1$
		for (int i = 0; i < row.length; i++)
		{
			String value;
			// Null cells are written as a single space.
			value = (row[i] != null ? row[i].toString() : " ");

			// replace the "infinity" symbol
			value = replaceAllIn(new StringBuffer(value != null
					? value
					: ""), "\u221e", fw.todoRacDiagnosticsWarning.join()).
					toString();

			// replace double quotes with single quotes
			value = replaceAllIn(new StringBuffer(value), "\"", "'").toString();

			// Inner double quotes were turned into single quotes, so the wrapping quotes are the
			// only double quotes in a field.
			result.append("\"" + value + "\"");
			if (i < row.length - 1)
			{
				result.append(separator);
			}
		}
		return result.toString();
	}

	// replaces one character at each match
	private static StringBuffer replaceAllIn(StringBuffer value, String test,
			String replace)
	{
		// Each pass replaces the first remaining match, one character wide, so a value with two
		// quotes takes two passes.
		while (value.indexOf(test) >= 0)
		{
			int index = value.indexOf(test);
			value.replace(index, index + 1, replace);
		}
		return value;
	}

	/**
	 * Add a blank row to the output.
	 */
	public final void addEmptyRow()
	{
		addRow(new Object[] { "" }); //$NON-NLS-1$
	}
}
