/*
 * Builds a table of port data for a scope by joining an attribute table with per-row values taken
 * from the scope's port view models. create first wraps a query for nine attributes in an
 * OverrideTable, binds named columns to attributes with descriptor objects, and derives a mode
 * column from the label column. It then fills one column-to-value map per view model, builds a row
 * of fallback values, and passes both to JoinedTable.join along with a key on the index column.
 * The column constants serve as the table's column keys for other code, and three of them are
 * exposed again under second names.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.ColumnKey;
import portal.publishers.ConstantValue;
import portal.publishers.MutableNothing;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueMap;
import syviza.definition.MibDefinitions;
import syviza.definition.PortMdiXMode;

public final class PublisherConstants {

    /**
     * Builds the port table for the given scope, with one extra row of
     * values per port and defaults for those values.
     */
    public static Table create(Scope scope) {
        // Each putOverride binds one column to one of the queried attributes together with a
        // descriptor object. Primary and secondary each get their own fresh MutableNothing.
        OverrideTable tbl;
        (tbl = new OverrideTable(scope.queryAllMany(MibDefinitions.PRIMARY_ATTRIBUTE, MibDefinitions.SECONDARY_ATTRIBUTE,
                           MibDefinitions.STATUS_ATTRIBUTE, MibDefinitions.LABEL_ATTRIBUTE,
                           MibDefinitions.MDIX_ATTRIBUTE, MibDefinitions.DETAIL_ATTRIBUTE,
                           MibDefinitions.DESCRIPTION_ATTRIBUTE, MibDefinitions.ALIAS_ATTRIBUTE,
                           MibDefinitions.STAGE_ATTRIBUTE))).putOverride(
                           primaryPublisher, MibDefinitions.PRIMARY_ATTRIBUTE,

                           MutableNothing.create());
        tbl.putOverride(secondaryPublisher,
                           MibDefinitions.SECONDARY_ATTRIBUTE, MutableNothing.create());
        tbl.putOverride(statusPublisher, MibDefinitions.STATUS_ATTRIBUTE,
                           Slot.DEFAULT_SPEC);
        tbl.putOverride(labelPublisher, MibDefinitions.LABEL_ATTRIBUTE,
                           LinkSpeed.SPEED_OPTION);
        tbl.putOverride(keyPublisher, MibDefinitions.MDIX_ATTRIBUTE,
                           PortMdiXMode.portMdiXProperty);
        // Mode is not bound to an attribute. It is computed from the label column through a
        // LinkSpeedValueMapper.
        tbl.putDerived(modePublisher, labelPublisher,
                           new LinkSpeedValueMapper());
        tbl.putOverride(stagePublisher, MibDefinitions.STAGE_ATTRIBUTE,
                           Severity.descriptor);

        // There is one view model per row. extras holds one map per model at the same index, so
        // its length always equals rows.length.
        ViewModel[] rows = PortTableFactory.forScope(scope)
                           .getModels();
        Map[] extras = new Map[rows.length];

        for (int y = 0; y < rows.length; y++) {
            Map local = new HashMap();
			/* Collect values for each row.  */
            local.put(quantityPublisher, rows[y].getFooter());
            local.put(requiredPublisher, rows[y].getToggle());
            local.put(tertiaryPublisher, rows[y].getRows());
            // The filter's index is boxed and wrapped as a constant, then stored under
            // indexPublisher, the column the join key is built from.
            ConstantValue idx = new ConstantValue(

                           ValueHolder3.boxInt(rows[y].getFilter()
                           .getIndex()), (byte) 0);
            local.put(indexPublisher, idx);
            // The total column holds the filter object itself, while the index column holds only
            // its number.
            local.put(totalPublisher, new ConstantValue(

                           rows[y].getFilter(), (byte) 0));

            // Runs only with assertions enabled, and fails if boxInt did not produce an Integer.
            if (!assertionsDisabled
                && !(idx.getValue() instanceof Integer)) {
                throw new AssertionError();
            }

            extras[y] = local;
        }

        // Fallback values for the five extra columns: a not-applicable footer, index 0,
        // Slot.NO_PORT, and false for both required and tertiary.
        ValueMap table;
        (table = new ValueMap()).put(quantityPublisher,
                           FooterValues.EMPTY);
        table.put(indexPublisher, ValueHolder3.boxInt(0));
        table.put(totalPublisher, Slot.NO_PORT);
        table.put(requiredPublisher,
                           CalendarFormatter.toBoolean(false));
        table.put(tertiaryPublisher,
                           CalendarFormatter.toBoolean(false));
        RowMap defaultRow = new RowMap(table);
        ObjectValueReader reader = new ObjectValueReader();
        MultiMapTableModel groupFactory = new MultiMapTableModel(extras);
        ColumnKey rowBuilder = new ColumnKey(indexPublisher);
        // join receives the override table, a reader, the per-row maps, the index-column key and
        // the fallback row, in that order.
        return JoinedTable.join(tbl, reader, groupFactory,
                           rowBuilder, defaultRow);
    }

    public static final Column primaryPublisher = new NamedColumn(

                           Messages.primaryColumnName.join(new String[0]),
                           false);
    public static final Column secondaryPublisher = new NamedColumn(

                           Messages.secondaryColumnName.join(new String[0]),
                           false);
    public static final Column tertiaryPublisher = new NamedColumn(

                           Messages.tertiaryColumnName.join(new String[0]),
                           false);
    public static final Column requiredPublisher = new NamedColumn(

                           Messages.requiredColumnName.join(new String[0]),
                           true);
    private static Column labelPublisher = new NamedColumn(LocalizedText.labelColumnName.join(new String[0]), false);
    private static Column statusPublisher = new NamedColumn(

                           Messages.statusColumnName.join(new String[0]),
                           false);
    /**
     * The only column whose name is a literal rather than localized text.
     */
    private static Column keyPublisher = new NamedColumn(

                           "mDiX", false);
    /**
     * The quantity, index and total columns are created without a name.
     */
    public static final Column quantityPublisher = new NamedColumn(

                           false);
    private static Column stagePublisher = new NamedColumn(LocalizedText.stageColumnName.join(new String[0]), false);
    private static Column modePublisher = new NamedColumn(

                           Messages.modeColumnName.join(new String[0]),
                           false);
    private static final Column indexPublisher = new NamedColumn(

                           false);
    /**
     * slotPublisher, flagPublisher and defaultFlagPublisher are the same objects as total,
     * required and tertiary, so a value read or written under one name is the value under the
     * other.
     */
    public static final Column totalPublisher = new NamedColumn(false);
    /** The row's slot, kept in the total column. */
    public static final Column slotPublisher = totalPublisher;
    /** Whether the row's view is switched on. */
    public static final Column flagPublisher = requiredPublisher;
    /** Whether the row's view applies to the default entry. */
    public static final Column defaultFlagPublisher = tertiaryPublisher;

    /** The port table of the scope, as create. */
    public static Table createDataModel(Scope scope) {
        return create(scope);
    }

    /** The footer value of a row that has no port view. */
    static final class FooterValues {
        static final LinkMedium EMPTY = LinkMedium.notApplicable;

        private FooterValues() {
        }
    }
    /**
     * Although declared last, this is set before create can run, because calling a static method
     * first initializes the class.
     */
    private static boolean assertionsDisabled =
		        !PublisherConstants.class.desiredAssertionStatus();
}
