/*
 * Test interface adding two row-node accessors, each mapped to a column named after its method.
 */
package portal.publishers;

public interface TableProxyTester$TestTable extends TableColumns, TableView {
	PublishedRowNode debug();
	PublishedRowNode debug1();
}
