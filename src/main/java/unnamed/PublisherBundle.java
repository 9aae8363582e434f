/*
 * Combines four publishers for one scope and node into a single OperationScalar: the object
 * binding, the wrapped protection publisher, an integer equality on the first priority field, and
 * a VLAN chooser. The same result then feeds three FunctionPublishers, each with its own
 * extractor, so all three update from one shared computation. The chooser is built on a second
 * Scope made from the same arguments.
 */
package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.IntEquality;
import portal.publishers.ValueSource2;
import syviza.definition.ObjectIds;

public final class PublisherBundle
{
    private final ValueSource2 primaryPublisher;
    private final ValueSource2 secondaryPublisher;
    private final ValueSource2 tertiaryPublisher;

    public PublisherBundle(PublisherSource rptssource, HierarchyNode dottedvalue)
    {
        Scope scope = new Scope(rptssource, dottedvalue);
        // The equality works on the first value the scope returns for the priority field.
        ValueSource2 priorityCheck = IntEquality.of(scope.queryFirst(ObjectIds.priorityField));
        ValueSource2 isCapable = PortalPublisherService.createWrappedPublisher(scope);
        ObjectBinding activeData = new ObjectBinding(scope);
        ValueSource2 vlan = VlanChooser.buildChooser(new Scope(rptssource, dottedvalue));
        OperationScalar result = new OperationScalar(new OperandSet(activeData, isCapable, priorityCheck, vlan));
        // Only the capability checker gets no reference to the bundle; the other two extractors
        // are given this.
        primaryPublisher = new FunctionPublisher(result, new CapableChecker());
        secondaryPublisher = new FunctionPublisher(result, new ErrorMessageExtractor(this));
        tertiaryPublisher = new FunctionPublisher(result, new ToolTipExtractor(this));
    }

    public final ValueSource2 getPrimaryPublisher()
    {
        return primaryPublisher;
    }

    public final ValueSource2 getSecondaryPublisher()
    {
        return secondaryPublisher;
    }

    public final ValueSource2 getTertiaryPublisher()
    {
        return tertiaryPublisher;
    }
}
