/*
 * DataSource with a fixed name and its own in-memory store; the store is created with the source,
 * and every getStore call returns that same store.
 */
package wmt.common.framework;

public final class NamedDataSource implements wmt.common.framework.DataSource {
	private final String name;

	private final wmt.common.framework.DataStore store = new MemoryDataStore();

	public NamedDataSource(String s) {
		name = s;
	}

	public final String getName() {
		return name;
	}

	public final wmt.common.framework.DataStore getStore() {
		return store;
	}
}
