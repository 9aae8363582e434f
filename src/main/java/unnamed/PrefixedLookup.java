/*
 * Forwarding sink that answers only for its root: getRootEntry builds a MapFieldEntry from the
 * collector's owner and results, while both other lookups return the shared do-nothing handler.
 */
package unnamed;

final class PrefixedLookup extends ForwardingSink {
	PrefixedLookup(AnnotationCollector collector, LogWriter writer, String responseRoot, String prefix) {
		super(writer);
		
		this.context = collector;
		this.keyName = responseRoot;
		this.target = prefix;
	}
	
	public EntryHandler getRootEntry() {
		// Drops the first two characters, so "abKey" becomes "Key"; a root shorter than two
		// characters throws.
		String keyRoot = this.keyName.substring(2);
		return new MapFieldEntry(context.owner, this.target, keyRoot, context.results);
	}
	
	public EntryHandler lookupEntry(String oid, boolean objectParent) {
		return EntryConstants.EMPTY;
	}

	public EntryHandler lookupEntryAt(int index, String part, boolean searching) {
		return EntryConstants.EMPTY;
	}

	private AnnotationCollector context;
	private String keyName;
	private String target;

	/** The entry handler of entries that are not kept: it takes them and stores nothing. */
	static final class EntryConstants implements EntryHandler {
		/**
		 * One shared instance serves every lookup that keeps nothing.
		 */
		static final EntryHandler EMPTY = new EntryConstants();

		private EntryConstants() {
		}
	}
}
