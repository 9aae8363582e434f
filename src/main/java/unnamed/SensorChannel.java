/*
 * Builds a group of published values for one sensor. Each value is cut from the sensor's position
 * in a record stream queried from the scope, wrapped in a DifferencePublisher and registered in a
 * PublisherGroup that getResult hands out. The constructor creates the group with a label made
 * from the model description and the 1-based sensor number, then calls buildPipeline.
 * buildPipeline clears the group, registers an elapsed-time value and one value per flattened
 * model parameter, and activates the group.
 */
package unnamed;

import portal.publishers.ByteSliceNumber;
import portal.publishers.ConstantValue;
import portal.publishers.DifferencePublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedSource;
import portal.publishers.IndexedValue;
import portal.publishers.IntDivideFunction;
import portal.publishers.ListenerGroup;
import portal.publishers.ValueSource2;
import wmt.common.sensormodels.ParameterRef;
import wmt.common.sensormodels.StatisticsModel;
import syviza.definition.ObjectDef;

public final class SensorChannel
    implements HasResult
{
    private Scope scope;
    private PublisherGroup group;
    private final int sensorIndex;
    private StatisticsModel sensorModel;
    private StatisticsModel sensorModels[];
    private IndexedSource publisher;
    private ObjectDef definition;
    private DisplayLabel descriptor;

    public SensorChannel(String s, Scope scope1, int i, StatisticsModel statisticsModel, ObjectDef objectdef, DisplayLabel channellabel)
    {
        definition = objectdef;
        scope = scope1;
        sensorIndex = i;
        sensorModel = statisticsModel;
        descriptor = channellabel;
        ValueSource2 valuesource = scope.invoke(new ChannelOptions(), new Boolean(true));
        sensorModels = (new StatisticsModel[] {
            sensorModel
        });
        // This source only feeds the listener group below; buildPipeline queries the scope again
        // for the source its values read from.
        publisher = scope.queryIterator(definition, 1000);
        ListenerGroup listenergroup = new ListenerGroup();
        listenergroup.addChild(new IndexedValue(publisher, sensorIndex));
        // The label is the description, a space and i + 1, so a description "Fan" with index 0
        // gives "Fan 1".
        group = new PublisherGroup(descriptor, String.valueOf((new StringBuffer()).append(statisticsModel.getDescription()).append(" ").append(i + 1)), listenergroup, valuesource);
        buildPipeline();
    }

    private ValueSource2 buildPipeline()
    {
        group.clearAll();
        IndexedValue indexedvalue = new IndexedValue(scope.queryIterator(definition, 1000), sensorIndex);
        PublisherGroup accessorsystem = group;
        ValueDescriptor valuedescriptor = new ValueDescriptor(Messages.sensorName.join(new String[0]), new ScaledFormat(1000D, DecimalFormats.getInstance().getDecimalFormat()), LocalizedText.elapsedTimeSeconds.join(new String[0]), false, DacPerformanceDataGrabber.lock, 0, new DisplayLabel(0, Messages.sensorLabel.join(new String[0])));
        DifferencePublisher elapsedPublisher = new DifferencePublisher();
        // The elapsed value is a ByteSliceNumber built from the model's record size and 8, then
        // divided by the constant 1000 with IntDivideFunction; its ScaledFormat also uses 1000.
        ByteSliceNumber elapsedSlice = new ByteSliceNumber(indexedvalue, sensorModel.getRecordSize(), 8, true);
        elapsedPublisher.setSource(new FunctionPublisher(new IntDivideFunction(), elapsedSlice, new ConstantValue(1000)));
        accessorsystem.register(valuedescriptor, elapsedPublisher, null);
        ParameterRef aparameterref[] = ParameterRef.flatten(sensorModels);
        for(int i = 0; i < aparameterref.length; i++)
        {
            ParameterRef parameterref;
            // null entries from flatten are skipped, so they register no value.
            if((parameterref = aparameterref[i]) == null)
                continue;
            String s = aparameterref[i].getName();
            accessorsystem = group;
            ValueDescriptor valuedescriptor1 = new ValueDescriptor(s, DecimalFormats.getInstance().getDecimalFormat(), parameterref.getDescription(), parameterref.isReadOnly(), parameterref.getDefinition(), 0, parameterref.getType());
            // Every parameter is sliced from the same indexedvalue at its own index and number, so
            // all values of the group read one shared source.
            ByteSliceNumber byteslicenumber = new ByteSliceNumber(indexedvalue, parameterref.getIndex(), parameterref.getNumber(), true);
            DifferencePublisher differencepublisher = new DifferencePublisher();
            differencepublisher.setSource(byteslicenumber);
            accessorsystem.register(valuedescriptor1, differencepublisher, null);
        }

        // Activation comes last, so the group starts only after every value is registered.
        group.activate();
        return indexedvalue;
    }

    public final SourceItem getResult()
    {
        return group;
    }
}
