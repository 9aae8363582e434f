/*
 * Extends the first test interface with one more row-node accessor, mapped to a column named
 * extra.
 */
package portal.publishers;

public interface TableProxyTester$TestTable2 extends TableProxyTester$TestTable {
	PublishedRowNode extra();
}
