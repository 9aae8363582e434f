/*
 * Caches a single value computed by a ValueEvaluator for the most recent ContextId. A call with
 * the same key as the last one returns the stored value. Any other key runs the evaluator again
 * and replaces both key and value, so alternating keys A, B, A compute three times.
 */
package unnamed;

import wmt.common.framework.ContextId;

public final class LazyValueCache {

	private final ValueEvaluator factory;
	private ContextId cachedKey; // null = not cached yet; others have value
	private Object cachedValue; // cache; see cachedKey

	/**
	 * Requests the value for the specified key. If the value was previously
	 * requested with the same key, it is returned instead of making a new call
	 * to the factory.
	 *
	 * @param scope the Scope that may be used as the value factory input
	 * @param key   a 'cache key', a uniquely identifying value used to determine
	 *              whether a new Object is about to be created.
	 * @return a new value for the key, or possibly the previously cached value
	 */
	public Object getOrCompute(Scope scope, ContextId key) {
		// A null key is never a cache hit. It is stored as null, which also marks the cache as
		// empty, so every call with null recomputes.
		if (cachedKey == null || !cachedKey.equals(key)) {
			// The value is stored before the key is updated, so an exception from the evaluator
			// leaves the previous key and value in place.
			cachedValue = factory.evaluate(scope.withFramework(key));
			cachedKey = key;
		}
		return cachedValue;
	}


	public LazyValueCache(ValueEvaluator factory) {
		this.factory = factory;
	}
}
