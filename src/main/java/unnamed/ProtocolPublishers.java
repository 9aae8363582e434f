/*
 * Builds value sources and tables over MIB object definitions, all read through a Scope. Simple
 * publishers are plain scope queries. gatedPublisher overrides main-key columns with converters
 * and a row decorator, then picks between secondary-key rows and a repeated view of the main rows
 * using a gate value, and joins both. combinedPublisher and scaledPublisher concatenate overridden
 * tables and pass one column with a fallback value to AllEqualPublisher. The get methods just
 * forward to these builders.
 */
package unnamed;

import portal.publishers.ChooserTable;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.CompositeTable2;
import portal.publishers.ConcatenatedTable;
import portal.publishers.RowMap;
import portal.publishers.IntEquality;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.TableView;
import portal.publishers.PublishedTable3;
import portal.publishers.ValueMap;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.PortMdiXMode;

public final class ProtocolPublishers {

    /**
     * Keys queried together for the main rows in gatedPublisher; mainKey1 and mainKey3 to mainKey6
     * also feed override columns there.
     */
    private static ObjectDef[] mainKeys = new ObjectDef[] {
            MibDefinitions.mainKey1, MibDefinitions.defaultKey,
            MibDefinitions.mainKey3, MibDefinitions.mainKey4,
            MibDefinitions.mainKey5, MibDefinitions.mainKey6,
            MibDefinitions.mainKey7
    };

    /**
     * Keys for the secondary rows; secondaryKey1 and secondaryKey2 also serve as the speed and
     * distance columns, and 3 to 5 feed overrides.
     */
    private static ObjectDef[] secondaryKeys = new ObjectDef[] {
            MibDefinitions.secondaryKey1, MibDefinitions.secondaryKey2,
            MibDefinitions.secondaryKey3, MibDefinitions.secondaryKey4,
            MibDefinitions.secondaryKey5
    };

    /**
     * Private derived columns used only in gatedPublisher's main-row overrides.
     */
    private static Column intColumn = new NamedColumn(false);
    private static Column severityColumn = new NamedColumn(false);

    public static final Column radioEnabled = new NamedColumn("RADIO_ENABLED", true);
    /**
     * An ObjectDef is assignable to Column, so MIB definitions double as public columns.
     */
    public static final Column defaultPublisher = MibDefinitions.defaultKey;

    public static final Column dataSourceEnabled = new NamedColumn(true);
    public static final Column networkEnabled = new NamedColumn(true);
    public static final Column cacheEnabled = new NamedColumn(true);
    public static final Column syncEnabled = new NamedColumn(true);

    /**
     * combinedPublisher maps combinedKey into this column and then hands it to AllEqualPublisher.
     */
    private static Column pollingPublisher = MibDefinitions.mainKey7;
    private static Column scalePublisher = MibDefinitions.scaleKey;
    public static final Column speedPublisher = MibDefinitions.secondaryKey1;
    public static final Column distancePublisher = MibDefinitions.secondaryKey2;
    /** The first and second value of a channel row. */
    public static final Column firstValueColumn = speedPublisher;
    public static final Column secondValueColumn = distancePublisher;

    public static final Column gpsEnabled = new NamedColumn(true);
    public static final Column motionEnabled = new NamedColumn(true);
    public static final Column alertEnabled = new NamedColumn(true);

    public static ValueSource2 enabledPublisher(Scope scope) {
        return scope.queryFirst(MibDefinitions.enabledKey);
    }

    public static ValueSource2 visibilityPublisher(Scope scope) {
        return scope.queryAlias(MibDefinitions.visibilityKey);
    }

    public static ValueSource2 combinedPublisher(Scope scope) {

        // The gated table is placed first in the concatenation, ahead of the combinedKey rows.
        Table repetitions = gatedPublisher(scope);

        OverrideTable overrides = new OverrideTable(scope.queryList(new ObjectDef[] {MibDefinitions.combinedKey}));
        BIPassThroughConverter combiningConverter = new BIPassThroughConverter();

        overrides.put(pollingPublisher, MibDefinitions.combinedKey, combiningConverter);

        ConcatenatedTable unified = new ConcatenatedTable(repetitions, overrides);

        // IntHolder.ZERO is passed as the fallback alongside the column.
        return AllEqualPublisher.create(unified, pollingPublisher, IntHolder.ZERO);
    }

    public static ValueSource2 scaledPublisher(Scope scope) {

        OverrideTable left = new OverrideTable(scope.queryList(new ObjectDef[] {MibDefinitions.scaleKey}));
        ValueAccessor accessor = new ValueAccessor();

        // The left table's scalePublisher column comes from a ValueAccessor. The right table maps
        // filterKey into the same column, so both halves of the concatenation fill it.
        left.putOverride(scalePublisher, accessor);

        OverrideTable right = new OverrideTable(scope.queryList(new ObjectDef[] {MibDefinitions.filterKey}));
        BIIdentityConverter dualConverter = new BIIdentityConverter();

        right.put(scalePublisher, MibDefinitions.filterKey, dualConverter);

        ConcatenatedTable unified = new ConcatenatedTable(left, right);

        // The fallback passed here is 100.0, not zero as in combinedPublisher.
        return AllEqualPublisher.create(unified, scalePublisher, new IntHolder(100.0));
    }

    /** The lowest size the link may be set to, as enabledPublisher. */
    public static ValueSource2 getMinimum(Scope scope) {
        return enabledPublisher(scope);
    }

    /** The highest size the link may be set to, as visibilityPublisher. */
    public static ValueSource2 getMaximum(Scope scope) {
        return visibilityPublisher(scope);
    }

    /** The size the link is set to, as combinedPublisher. */
    public static ValueSource2 getValue(Scope scope) {
        return combinedPublisher(scope);
    }

    /** The link's metric in percent, as scaledPublisher. */
    public static ValueSource2 getMetric(Scope scope) {
        return scaledPublisher(scope);
    }

    public static ValueSource2 filteredPublisher(Scope scope) {
        // This gate value is the predicate that gatedPublisher gives to ChooserTable.
        return IntEquality.wrap(scope.queryFirst(MibDefinitions.gateKey));
    }

    public static Table gatedPublisher(Scope scope) {

        ValueSource2 predicate = filteredPublisher(scope);

        Table frequency;
        {
            // One TableView is shared by the overrides and syncPredicate, so both read the same
            // rows.
            TableView rows = scope.queryList(mainKeys);
            OverrideTable overrides = new OverrideTable(rows);

            overrides.put(intColumn, PublishedTable3.integerType, new IntegerConverter());
            // Severity is derived from mainKey1 with Severity.low as the extra argument; mainKey1
            // also feeds radioEnabled below.
            overrides.putWithDefault(severityColumn, MibDefinitions.mainKey1, Severity.descriptor, Severity.low);
            overrides.put(radioEnabled, MibDefinitions.mainKey1, new BooleanRangeConverter());
            overrides.put(dataSourceEnabled, MibDefinitions.mainKey3, LinkSpeed.SPEED_OPTION);
            overrides.put(networkEnabled, MibDefinitions.mainKey4, Slot.DEFAULT_SPEC);
            overrides.put(cacheEnabled, MibDefinitions.mainKey5, PortMdiXMode.portMdiXProperty);

            ObjectDef lastKey = MibDefinitions.mainKey6;

            // syncEnabled comes from a row predicate over mainKey6, using its name and
            // IntEquality, rather than from a converter.
            ValidatedRowPredicate syncPredicate = new ValidatedRowPredicate(rows, lastKey, lastKey.getName(), IntEquality.instance());
            overrides.putOverride(syncEnabled, syncPredicate);

            // The main-row table is built first because the second block and the final composite
            // both use it.
            Table directTable = TableFactory.wrap(overrides, new MainRowDecorator());
            frequency = directTable;
        }

        ChooserTable negated;
        {
            OverrideTable bimetric = new OverrideTable(scope.queryList(secondaryKeys));

            bimetric.putWithDefault(gpsEnabled, MibDefinitions.secondaryKey3, DisplayOption2.DEFAULT_OPTION, DisplayOption2.OPTION_ONE);
            bimetric.putWithDefault(motionEnabled, MibDefinitions.secondaryKey4, ReportType.DEFAULT, ReportType.ALL);
            bimetric.put(alertEnabled, MibDefinitions.secondaryKey5, new AlertConverter());

            // The main-row table, passed through RepeatedRowTable and CombinedTable, is one of the
            // two alternatives the gate predicate chooses between.
            RepeatedRowTable lookup = new RepeatedRowTable(frequency);
            CombinedTable timed = new CombinedTable(lookup);
            ChooserTable alternatives = new ChooserTable(predicate, bimetric, timed);
            negated = alternatives;
        }

        // The composite of main rows and chosen rows runs through the scope under the one static
        // holder key; the cast relies on executeWith returning a Table.
        return (Table) scope.executeWith(new CompositeTable2(frequency, negated), holder);
    }

    // Default values of the secondary columns
    static RowMap defaultValues() {
        // Speed and distance default to zero and alert text to empty. gpsEnabled and motionEnabled
        // take the values given last to putWithDefault in gatedPublisher.
        ValueMap values = new ValueMap();
        values.put(speedPublisher, IntHolder.ZERO);
        values.put(distancePublisher, IntHolder.ZERO);
        values.put(gpsEnabled, DisplayOption2.OPTION_ONE);
        values.put(motionEnabled, ReportType.ALL);
        values.put(alertEnabled, "");
        return new RowMap(values);
    }

    /**
     * A single static key shared by every gatedPublisher call.
     */
    private static final ScopeKey holder = new ScopeKey();

}
