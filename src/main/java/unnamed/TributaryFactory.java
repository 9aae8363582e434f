/*
 * Cell evaluator that builds a PortConfig from one row of the port table. evaluate reads the
 * interface type, the name, the tributary list with its key, the VCG count and a set of flag and
 * size columns, then passes them to PortConfig with routing fixed to DISABLED. When the parent
 * source is editable, its value is set as the result's validator, and assign always returns false.
 */
package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import syviza.definition.Definitions;
import syviza.definition.MibDefinitions;

final class TributaryFactory implements CellEvaluator {
    private ValueSource2 parentSource;

    TributaryFactory(ValueSource2 parentSource) {
        this.parentSource = parentSource;
    }

    public final boolean assign(ValueTable table, Object obj) {
        return false;
    }

    public final Object evaluate(ValueTable table) {

        IntHolder interfaceType = (IntHolder) table.getValue(MibDefinitions.IF_TYPE);
        String gfpMode = (String) table.getValue(Definitions.NAME);
        // The tributary fields are built from the list string and its key together.
        KeyField[] tributaries = TribTableView.buildFields((String) table.getValue(MibDefinitions.TRIBUTARY_LIST), (ByteArrayKey) table.getValue(MibDefinitions.TRIBUTARY_KEY));
        IntHolder vcgCount = (IntHolder) table.getValue(MibDefinitions.VCG_COUNT);
        Boolean autoneg = (Boolean) table.getValue(Definitions.FRAGMENT);
        IntHolder duplex = (IntHolder) table.getValue(Definitions.FRAGMENT_SIZE);
        IntHolder speed = (IntHolder) table.getValue(Definitions.SEQUENCE_SIZE);
        Boolean flowControlEnabled = (Boolean) table.getValue(Definitions.ACFC);
        Boolean transparentEnabled = (Boolean) table.getValue(Definitions.PFC);
        Boolean vcatSelfCheckEnabled = (Boolean) table.getValue(MibDefinitions.VCAT_SELF_CHECK);
        IntHolder payloadSize = (IntHolder) table.getValue(MibDefinitions.PAYLOAD_SIZE);
        Boolean rxVcatPaidEnabled = (Boolean) table.getValue(MibDefinitions.RX_VCAT_PAID);
        IntHolder pricingScheme = (IntHolder) table.getValue(MibDefinitions.PRICING_SCHEME);
        // Every int and Boolean cell is unboxed here, so a row with any of these cells null throws
        // NullPointerException. The SEQUENCE_SIZE code is turned into a SequenceSize through the
        // descriptor's lookupOrFallback.
        PortConfig result = new PortConfig(InterfaceType2.fromCode(interfaceType.intValue()), gfpMode, RoutingType.DISABLED, tributaries, vcgCount.intValue(), autoneg.booleanValue(), duplex.intValue(), (SequenceSize) SequenceSize.descriptor.lookupOrFallback(speed.intValue()),
                flowControlEnabled.booleanValue(), transparentEnabled.booleanValue(), vcatSelfCheckEnabled.booleanValue(), payloadSize.intValue(), rxVcatPaidEnabled.booleanValue(), pricingScheme.intValue(), true);
        // The validator is set only while the parent source is editable; otherwise none is set
        // here.
        if (this.parentSource.isEditable()) {
            result.setValidator((Validator) this.parentSource.getValue());
        }
        return result;
    }
}
