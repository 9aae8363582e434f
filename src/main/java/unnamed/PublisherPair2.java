/*
 * Builds two linked published values for a slot from a node's settings: a flag made from the
 * slot's primary column, and the slot's secondary column value. Both come from one table built
 * from the node's enabled state, its two-column table and an empty map-backed table. Each gets an
 * entry in a shared PublisherRegistry, and each entry's on-add listener holds the other source.
 */
package unnamed;

import portal.publishers.ChooserTable;
import portal.publishers.ConvertedValue;
import portal.publishers.IntEquality;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ObservedValue;
import portal.publishers.PublisherRegistry;
import portal.publishers.SimpleTable2;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;

public final class PublisherPair2
{
    // Fields

    ObservedValue forwardPublisher;
    ObservedValue reversePublisher;

    // Constructors

    private PublisherPair2(ValueSource2 publisher1, ValueSource2 publisher2)
    {
        PublisherRegistry p = new PublisherRegistry( new ValueSource2[]
        { publisher2, publisher1 } );

        // From create, publisher1 is the primary flag and publisher2 is the secondary value. So
        // the forward entry wraps the secondary value, and its listener holds the primary flag.
        forwardPublisher = p.getEntry( publisher2 );
        forwardPublisher.setOnAdd( new ForwardEntryListener( this, publisher1 ) );

        reversePublisher = p.getEntry( publisher1 );
        reversePublisher.setOnAdd( new ForwardEntryListener( this, publisher2 ) );
    }

    // Methods

    public ValueSource2 getReversePublisher()
    {
        return reversePublisher;
    }

    public ValueSource2 getForwardPublisher()
    {
        return forwardPublisher;
    }

    public static PublisherPair2
            create(PublisherSource source, HierarchyNode node, Slot slot)
    {
        // IntEquality(1, 0) converts the node's enabled state, and the same conversion turns the
        // primary column into a flag below.
        ConvertedValue enabled = new ConvertedValue(
                source.resolveQuery( ResourceRequest.ofContextDefault( node
                        .getKind(),
                        syviza.definition.ObjectDefinitions.enabledState ) ),
                new IntEquality( 1, 0 ) );

        TableView columns = source
                .resolveTable( FieldQuery
                        .of(
                                node.getKind(),
                                new syviza.definition.ObjectDef[]
                                { syviza.definition.ObjectDefinitions.primaryColumn,
                                        syviza.definition.ObjectDefinitions.secondaryColumn } ) );

        ChooserTable table = new ChooserTable( enabled, columns,
                new SimpleTable2( new MapValue() ) );

        // Slot numbers start at 1 and table rows start at 0, so slot 1 reads row 0.
        PublishedTableScalar primary = new PublishedTableScalar( table,
                slot.getNumber() - 1,
                syviza.definition.ObjectDefinitions.primaryColumn );
        ConvertedValue primaryFlag = new ConvertedValue( primary,
                new IntEquality( 1, 0 ) );

        PublishedTableScalar secondary = new PublishedTableScalar( table,
                slot.getNumber() - 1,
                syviza.definition.ObjectDefinitions.secondaryColumn );

        return new PublisherPair2( primaryFlag, secondary );
    }
}
