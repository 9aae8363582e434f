/*
 * Builds an operator from the entity id currently held in value and wraps it in a
 * FilteredOperandList. The kind of id picks the operator. Slots use the factory registered for
 * their module type. Root, protected protection entities get a ProtectedPairOperator over the
 * operators of their second and third keys. Everything else gets the default publisher. value,
 * range and owner are returned as the operands, so the result is tied to all three sources.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.Capability;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModuleType;

/**
 * Chooses the operator for the entity currently held by a value.
 */
final class OperandSource implements Operation {
	/**
     * Creates the resolver.
     *
     * @param context the source of context data
     * @param value holds the current entity
     * @param range looks up the module type of a slot
     * @param owner supplies protection information
     */
    public OperandSource(Scope context,
                         ValueSource2 value,
                         Factories range, SlotProtectionManager owner) {
        this.context = context;
        this.value = value;
        this.range = range;
        this.owner = owner;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { value, range, owner };
    }

    private Operation resolveOperand(ContextId parent) {
        ServiceFactory factory = null;

        // A slot whose module type is absent gets the default publisher at once. Otherwise the
        // type selects a factory, and a type with no registered factory falls through to the
        // default publisher at the end.
        if (parent.isSlot()) {
        	if( !range.lookup( parent ).isPresent())
        	{
        		return PublisherFactory7.defaultPublisher.createPublisher(context);
        	}
        	
            final Object typ = range.lookup( parent ).get();
            factory = (ServiceFactory) PublisherFactory7.factories.get(typ);
        } else if (parent.isProt()) {
            final Capability capability = owner.getProtectionInfo2( parent ).getCapability();

            // Unprotected capabilities, and capabilities that are not their own root, get the
            // default operator; only a protected root gets the pair.
            if( capability.isUnprotected() || capability.getRoot() != capability )
            {
        		return PublisherFactory7.defaultPublisher.createPublisher(context);
            }
            
            final Capability[] children = new Capability[] {
                Capability.PRIMARY,
                Capability.SECONDARY
            };
            
            final ProtectionInfo mm = owner.getProtectionInfo2( parent );

            // Recurses into both keys, so each member of the pair is resolved by the same slot,
            // protection and default rules.
            return new ProtectedPairOperator(
            	this,
            	resolveOperand(
            		mm.getSecondKey()
                ),
            	resolveOperand(
            		mm.getThirdKey()
            	),
                children 
            );
            
        }

        if (factory != null) {
            return factory.create(context.withFramework( parent ));
        } else {
            return PublisherFactory7.defaultPublisher.createPublisher(context);
        }
    }

    public final void inverse(Object edited) {
    }

    /**
     * The operator is resolved anew from the current entity id on every call, so a changed value
     * yields a newly built list.
     */
    public final Object operate() {
        final ContextId parent = (ContextId) value.getValue();
        final Operation child = resolveOperand( parent );
        
        return new FilteredOperandList(this, child, parent );
    }

    final SlotProtectionManager owner;
    private final Scope context;
    private final ValueSource2 value;
    private final Factories range;
}
