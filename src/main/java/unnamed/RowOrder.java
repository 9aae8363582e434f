package unnamed;

import java.util.Comparator;

import portal.publishers.RowMap;

/**
 * An order of table rows, used to sort a sorted publisher's rows.
 */
public interface RowOrder extends Comparator<RowMap> {
}
