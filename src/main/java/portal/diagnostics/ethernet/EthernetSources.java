/*
 * Builds the published values that describe one Ethernet port row. The AP name is "AP" followed by
 * the channel source summed with BASE, and the description is read straight from the
 * PORT_DESCRIPTION column. The main value is a product of a MicrosFunction over the scope's
 * condition gate, the port rate and the status. buildCombined instead pairs the condition gate
 * with a table of the required columns and merges them with WeightedSumOperator.
 */
package portal.diagnostics.ethernet;

import portal.publishers.ValueTable;
import portal.publishers.ChooserTable;
import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedTable2;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ProductReducer;
import portal.publishers.StringConcat;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.ConditionGate;
import unnamed.HierarchyNode;
import unnamed.MicrosFunction;
import unnamed.PublisherSource;
import unnamed.Scope;
import unnamed.SumFunction;

import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;

public final class EthernetSources
{
    /**
     * The columns buildSource queries, in this order: description, status, rate.
     */
    public static final ObjectDef requiredCodes[] = {MibDefinitions.PORT_DESCRIPTION, MibDefinitions.PORT_STATUS, MibDefinitions.PORT_RATE};
    private final ValueSource2 mainPublisher;
    private final ValueSource2 auxPublisher;
    private final ValueSource2 apPublisher;
	
    public EthernetSources(PublisherSource gateway, HierarchyNode context, ValueTable channels)
    {
        Scope queryModel = new Scope(gateway, context);
        apPublisher = StringConcat.concatOf("AP", SumFunction.sumOf(channels.getSource(), ConstantValue.BASE));
        PublishedTableScalar statusSource = new PublishedTableScalar(channels, MibDefinitions.PORT_STATUS);
        PublishedTableScalar rateSource = new PublishedTableScalar(channels, MibDefinitions.PORT_RATE);
        buildSource(queryModel);
        ValueSource2 valuesPublisher = ConditionGate.createFor(queryModel);
        FunctionPublisher countsPublisher = new FunctionPublisher(valuesPublisher, new MicrosFunction());
        // ProductReducer receives counts, rate and status, in that order.
        mainPublisher = new FunctionPublisher(new ValueSource2[] {countsPublisher, rateSource, statusSource}, new ProductReducer());
        auxPublisher = new PublishedTableScalar(channels, MibDefinitions.PORT_DESCRIPTION);
    }
	
	public static ValueSource2 buildCombined(Scope context)
	{
       	final ValueSource2 valuesPublisher;
        // A new table is built from the scope on every call; nothing is cached.
        Table valueTable = buildSource(context);
        valuesPublisher = ConditionGate.createFor(context);
        return new FunctionPublisher(new ValueSource2[]{valuesPublisher, new PublishedTable2(valueTable)}, new WeightedSumOperator());
    }
    
    public final ValueSource2 getApPublisher()
    {
        return apPublisher;
    }
    
    public final ValueSource2 getMainPublisher()
    {
        return mainPublisher;
    }

    public final ValueSource2 getAuxPublisher()
    {
        return auxPublisher;
    }
	
	// Builds the table of the required port values.
    public static Table buildSource(Scope view) {
        // Keys the chooser on the port index value and the three required columns.
        return ChooserTable.create(view.queryValue(MibDefinitions.PORT_INDEX), view.queryList(requiredCodes));
    }
}
