package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import portal.diagnostics.ethernet.EthernetSources;
import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.IntEquality;
import portal.publishers.NumberConverter;
import portal.publishers.Operation;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedTable2;
import portal.publishers.PublishedValue2;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.components.VlanMode;
import wmt.common.framework.MessageKind;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Chooses a protection mode from a table of VLAN ids and types, and
 * publishes the chosen mode.
 *
 */
public final class VlanChooser implements Operation {


    //--------------------------------------------------------------------------
    // Attributes - Instance
    //--------------------------------------------------------------------------

    private TableView source;

    private final ValueSource2 idColumn;

    private final ValueSource2 typeColumn;

    private final ComponentSource bridge;

    private static ObjectDef idColumnKey = MibDefinitions.vlanId;

    private static ObjectDef typeColumnKey = MibDefinitions.vlanType;

    private static final ScopeKey lock = new ScopeKey();

    /** The operands of this operation. */
    private ValueSource2[] operands;

    //--------------------------------------------------------------------------
    // Static Methods
    //--------------------------------------------------------------------------

    

    /**
     * Returns a data source that reports the chosen protection mode.
     *
     * @param   scope  A reference to a manageable scope.
     *
     * @return  A data source that reports the protection mode.
     *          
     */
    public static ValueSource2 createPublisher(Scope scope) {

        // Get the full source of information.
        ValueSource2 fullSource = buildChooser(scope);

        // Wrap the source in a function publisher.
        return new FunctionPublisher(
            new ResultFunction(fullSource), fullSource);

    }

    /** The chosen protection mode of the scope's unit; same as buildChooser. */
    public static ValueSource2 forScope(Scope scope) {
        return buildChooser(scope);
    }

    /** The chosen protection mode that bounds the scope's link settings; same as buildChooser. */
    public static ValueSource2 getLimit(Scope scope) {
        return buildChooser(scope);
    }

    /**
     * Returns a data source that represents the chosen protection mode.
     *
     * @param   scope  A reference to a manageable scope.
     * @return  A data source that represents the chosen protection mode.
     *
     */
    public static ValueSource2 buildChooser(Scope scope) {


ValueSource2 selectedNumber = scope.invoke(PortTableFactory.DEFAULT, (Object) null);


        // The chooser's id column is the row-count source and its type column is the port source.
        // The constructor's parameter names do not follow this wiring.
        OperationScalar finalResult =
            new OperationScalar(
                new VlanChooser(scope.queryList(new ObjectDef[]{
                    idColumnKey, typeColumnKey}), createRowCount(scope),
                    selectedNumber,
                    new ObjectBinding(
                        scope)));

        ValueSource2 selectedMessage =
            Mapping.forScope(scope).getSource();

        // Return the switch contingent on the selected message.
        SwitchPublisher switchSource;
        (switchSource = new SwitchPublisher(
            "VlanChooser", selectedMessage, finalResult)).addCase(MessageKind.NONE,
            new ConstantValue(
                ProtectionMode.DEFAULT, (byte) 0));

// Execution goes through one shared static lock, so every chooser built here is serialised on it.
return (ValueSource2) scope.executeWith(switchSource, lock);
    }

    /**
     * Returns a source for the default selection mode, switched on the
     * base unit type.
     *
     * @param   scope  The implementation within which to act.
     *
     * @return  A source for the default selection mode.
     *
     */
    public static ValueSource2 createRowCount(Scope scope) {
            // See if there are ethernet circuits.
            ConvertedValue hasEthernet =
                new ConvertedValue(
                    scope.queryFirst(MibDefinitions.ethernetCircuits),
                    new NumberConverter(SelectionMode.ETHERNET));

            // Get the ethernet circuit table.
            Table circuitTable =
                EthernetSources.buildSource(scope);

            // See if there are configured ethernet circuits.
            OperationScalar hasEthernetCircuits =
                new OperationScalar(
                    new ModeToggle(
                        circuitTable, hasEthernet,
                        ConditionGate.createForSpec(
                            scope.getManager(), scope.getContext())));

            // Get the specified base unit type.
            ValueSource2 baseUnitType = createTypeSource(scope);

            // Calculate the effective default selection mode.
            return

                new SwitchPublisher(baseUnitType, hasEthernetCircuits,
                    new ConstantValue(SelectionMode.NONE, (byte) 0));
    }

    /**
     * Gets the specified base unit type of the reference context.
     *
     * @param   scope  The implementation within which to act.
     *
     * @return  The specified base unit type of the reference context.
     */
    public static ValueSource2 createTypeSource(Scope scope) {

        return IntEquality.of(
            scope.queryFirst(MibDefinitions.baseUnitType));

    }

    /**
     * Creates a VlanChooser.
     * @param   source       A data table source for this Chooser
     * @param   idColumn     The selection mode source
     * @param   typeColumn   The source reset for modes other than the default
     * @param   bridge       The bridge mode contingency
     */
    private VlanChooser(
            TableView source,
        ValueSource2 idColumn,
        ValueSource2 typeColumn,
        ComponentSource bridge) {

        this.source = source;
        this.idColumn = idColumn;
        this.typeColumn = typeColumn;
        this.bridge = bridge;

        // The order of operands is id column, bridge, then type column, which differs from the
        // field order.
        this.operands = new ValueSource2[] {
            new PublishedTable2(this.source),
                this.idColumn,
                this.bridge,
                this.typeColumn
        };

    } // ctor

    //--------------------------------------------------------------------------
    // Local methods
    //--------------------------------------------------------------------------

    /**
     * Apply the new value of type to the sub components.
     *
     * @param   type    The new type of the chosen mode.
     */
    private void applyType(ProtectionMode type) {

        EthernetVlanPortSet[] vlanTypes;

        // The flag in typeColumn is cleared for every mode except DEFAULT and is left untouched
        // for DEFAULT.
        if (type != ProtectionMode.DEFAULT) {

            // Reset the flag for any mode but the default.
            typeColumn.setValue(Boolean.FALSE);
        }

        // Is this a dot1q mode?
        if (type.isDot1q()) {

            // Use the default mode's types for the selectable table.
            vlanTypes =
                ProtectionMode.DEFAULT.getProtections();

            // Select the mode's own selection.
            idColumn.setValue(type.getSelectionMode());
        } else {

            // Use the given modes for the selectable table.
            vlanTypes = type.getProtections();

            // Clear the selection.
            idColumn.setValue(SelectionMode.NONE);
        }

        // Set the selectable table.
        for (int i = 0; i < vlanTypes.length; i++) {

            // Set the id.
            source.setValueAt(
                i, idColumnKey, new IntHolder(i + 1));

            // Set the type.
            source.setValueAt(
                i, typeColumnKey,
                new IntHolder(
                    vlanTypes[i].portBitmask()));
        }

        // Clear the unuseds.
        for (int i = vlanTypes.length; i < source.getRowCount();
            i++) {

            // Set the id.
            source.setValueAt(
                i, idColumnKey, new IntHolder(0.0));

            // Set the type.
            source.setValueAt(
                i, typeColumnKey, new IntHolder(0.0));
        }

    } // applyType

    /**
     * Returns a list of applicable VLan types for a given protection mode.
     *
     * @param   type  The protection mode for which a list of applicable
     *                VLan types is requested.
     *
     * @return  A list of applicable VLan types for a given protection mode.
     */
    public static List typesFor(ProtectionMode type) {

        // UNTAGGED is always offered. TAGGED and DOT1Q are added for every mode except NO_DOT1Q.
        List result;

        (result = new ArrayList())
            .add(
            VlanMode.UNTAGGED);

        // True if there is no Dot1Q capability.
        if (type != ProtectionMode.NO_DOT1Q) {

            // Add tagged to the selection list.
            result.add(
                VlanMode.TAGGED);

            // Add dot1q to the selection list.
            result.add(
                VlanMode.DOT1Q);
        }

        return result;

    } // typesFor

    //
    //  Operation
    //

    /**
     * Applies a protection mode to the table and the selections.
     *
     * @param value  the protection mode
     */
    public final void inverse(Object value) {

        ProtectionMode desiredType  = (ProtectionMode) value;
        applyType(desiredType);

    }

    /**
     * Returns the chosen protection mode. Without a selection, the mode is
     * matched against the VLAN types in the table, falling back to a default.
     *
     * @return  The chosen protection mode.
     */
    public final Object operate() {

        // Build the list.
        List vlanTypes = new ArrayList();

        // Rows with id 0 were cleared by applyType and are skipped. Ids are written 1-based so
        // that used rows are never 0.
        for (int i = 0; i < source.getRowCount(); i++) {

            // Is this a configured slot?
            if (((IntHolder) source.
                getValueAt(i, idColumnKey)).intValue() != 0) {

                // Add the type to the list.
                vlanTypes.add(
                    EthernetVlanPortSet.fromBitmask(((IntHolder)
                    source.getValueAt(i, typeColumnKey)).
                    intValue()));
            }
        }

        // Without a selection, derive the mode from the table.
        if (idColumn.getValue() == SelectionMode.NONE) {

            // Look for a matching protection type.
            EthernetVlanPortSet[] thisVlanType;
            // The first mode whose VLAN types match as a set wins. The size check keeps a table
            // with a duplicate type from matching a smaller set.
            for (ProtectionMode type : ProtectionMode.ALL) {

                thisVlanType = type.getProtections();

                if (vlanTypes != null && thisVlanType != null
                    && vlanTypes.size() == thisVlanType.length
                    && new HashSet(vlanTypes).
                        equals(new HashSet(
                        Arrays.asList(thisVlanType)))) {

                    // Return the matching protection mode.
                    return type;
                } // if
            } // for loop

            // Get the default protection mode.
            ProtectionMode defaultMode =
                bridge.getComponent().getKind() == ComponentKind.BRIDGE
                    ? ProtectionMode.BRIDGED
                    : ProtectionMode.DEFAULT;

            // Report the fallback to the default mode.
            source.set(
                MessageFormatter.format(Messages.invalidModeWarning.join(), "Invalid/Unknown", defaultMode.getLabel()));

            // The fallback writes the default mode back into the table and selection, so the next
            // call finds a consistent state.
            applyType(defaultMode);

            return defaultMode;
        }

        // When a selection exists, the mode comes straight from it and the table is not consulted.
        return ProtectionMode.fromSelectionMode((SelectionMode) idColumn.getValue());

    } // operate

    /**
     * Returns the source list of operands.
     *
     * @return  The source list of operands.
     */
    public final PublishedValue2[] getOperands() {

        return operands;

    } // getOperands

    /**
     * Fills a message's numbered places ({0}, {1} ...) with the given texts.
     */
    static final class MessageFormatter {

        static String format(String pattern, Object... args) {
            return java.text.MessageFormat.format(pattern, args);
        }
    }

} // class VlanChooser
