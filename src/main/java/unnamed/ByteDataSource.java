/*
 * Turns the byte array held by a ByteArrayKey value source into table rows. getRows2 reads the
 * array two bytes at a time, and each pair gives one row: the first byte is its ID column value
 * and the second is turned into a LineStatus. getChildSources returns that one source, and
 * getColumns3 names the two columns that the rows fill.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.PublishedTable3;
import portal.publishers.RowMap;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

final class ByteDataSource implements portal.publishers.RowSource {
    private ValueSource2 source;

    ByteDataSource(ErrorTestPanel panel, ValueSource2 byteSource) {
        this.source = byteSource;
    }

    public final Integer getCount() {
        return null;
    }

    public final List filterRows(List rows) {
        return null;
    }

    public final List getRows2() {
        ArrayList rows = new ArrayList();
        byte[] bytes = ((ByteArrayKey)this.source.getValue()).getBytes();
	int offset = 0;
	// entries are byte pairs: key, then status code
	while (offset < bytes.length) {
	    ValueMap values = new ValueMap();
	    // Masking reads the byte as 0 to 255, so the byte -1 gives key 255 instead of -1.
	    int key = 0xFF & bytes[offset];
	    values.put(PublishedTable3.ID_COLUMN, new DottedValue(key));
	    int statusCode = 0xFF & bytes[offset + 1];
	    values.put(ErrorTestPanel.alwaysFalse, LineStatus.lineStatus.fromCode(statusCode));
	    // A pair whose key is 0 makes no row, though its two bytes are still consumed.
	    if (key != 0) {
                rows.add(new RowMap(values));
	    }
            offset += 2;
	}
	return rows;
    }

    public final Observable[] getChildSources() {
	return new Observable[] {this.source};
    }

    public final Column[] getColumns3() {
	return new Column[] {ErrorTestPanel.alwaysFalse,PublishedTable3.ID_COLUMN};
    }
}
