package unnamed;

import java.util.Arrays;

import portal.publishers.ConstantValue;
import portal.publishers.ScalarStrategy;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;

/**
 * Gives a service panel the tributary capability records of a scope's ports, as the rows that its
 * combiner groups (PublisherCombiner): each record's capability type and value, with the line
 * encoding and impedance it allows.
 */
final class PortRowFactory implements ModelProvider {

    /** The panel is accepted but not kept. */
    PortRowFactory(ServicePanel panel) {
    }

    public final ValueSource2 provideModel(Scope scope) {
        TableView records = scope.queryAllMany(new ObjectDef[] { MibDefinitions.tribConfigCapabilityType,
            MibDefinitions.tribCapabilityValue, MibDefinitions.tribConfigLineEncoding, MibDefinitions.tribConfigImpedance });
        return new ScalarStrategy(new ConstantValue(new ContextualOperation(null, null, records, null,
            Arrays.asList(new Object[] { records }), null, false)));
    }
}
