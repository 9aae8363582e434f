/*
 * Package-private contract that pairs a replaceable entry list and a cache map with evaluator
 * lookup and handle creation per Scope.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import portal.publishers.PublishedValue2;

interface DataRegistry
{
	List getEntries();

	ValueEvaluator lookup(Object object);

	PublishedValue2 createHandle(Scope scope, ValueEvaluator evaluator);

	Map getCache();

	void setEntries(List newEntries);
}
