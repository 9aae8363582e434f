/*
 * Test interface with one row-node accessor, mapped to a column named debug1.
 */
package portal.publishers;

public interface TableProxyTester$TestTable1 extends TableColumns, TableView {
	PublishedRowNode debug1();
}
