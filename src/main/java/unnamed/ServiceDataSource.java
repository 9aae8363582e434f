/*
 * Publishes one value derived from the scope's modulation publisher. A fixed row list of three
 * modulation types, a constant QPSK and the live modulation are combined by a RangeSublist ordered
 * with a NaturalComparator. A ListScalarAdaptor then turns that list into the scalar that getData
 * returns.
 */
package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.ListRows;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.NaturalComparator;
import portal.publishers.RangeSublist;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

public final class ServiceDataSource {

    private final ValueSource2 data;
    private static final ModulationType[] types;

    static {
        types = (new ModulationType[] {
            ModulationType.QPSK
            , ModulationType.QAM_16
            , ModulationType.QAM_64
        });
    }

    public ServiceDataSource(final Scope scope) {
        final ListRows listrows = new ListRows(ServiceDataSource.types);
        final ConstantValue constantvalue = new ConstantValue(ModulationType.QPSK, (byte) 0);
        // Checked only with assertions enabled: the scope's session must not be open yet when this
        // is built.
        assert !scope.getContext().getSession().isOpen();
        final ValueSource2 valuesource2 = scope.getPublisher(MibDefinitions.modulation);
        final RangeSublist rangesublist = new RangeSublist(new NaturalComparator(), constantvalue, valuesource2, listrows);
        data = new ListScalarAdaptor(rangesublist);
    }

    public final ValueSource2 getData() {
        return data;
    }

}
