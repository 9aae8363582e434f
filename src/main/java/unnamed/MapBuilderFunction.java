/*
 * Builds a fresh map on each evaluation by handing every row of the table view, as a RowMap, to
 * the consumer that fills the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;

final class MapBuilderFunction implements Evaluator2
{
	private TableView source;

	private MapConsumer mapper;

	MapBuilderFunction(TableView source, MapConsumer mapper)
	{
		this.source = source;
		this.mapper = mapper;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		HashMap target = new HashMap();
		// Row count is reread on each pass; an empty table gives an empty map.
		for( int i = 0; i < this.source.getRowCount(); i++ )
		{
			this.mapper.apply(target, new RowMap(this.source, i));
		}
		return target;
	}
}
