package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ProtectionType;
import wmt.common.framework.UnitType;

public final class PublisherFactory7 {

   static final Map factories = new HashMap();

   static final PublisherFactory6 defaultPublisher = new PublisherFactory6();
   
   static {
      factories.put(UnitType.DUAL, new PublisherFactory8());
      factories.put(UnitType.HYBRID, new PublisherFactory6(ProtectionType.STANDARD));
      factories.put(UnitType.DUAL_EXTENDED, new PublisherFactory8());
      factories.put(UnitType.BASIC, new PublisherFactory9());
   }

   public static portal.publishers.ValueSource2 createPublisher(final Scope o) {
      portal.publishers.ConstantValue data =
            new portal.publishers.ConstantValue(o.getFramework(), (byte) 0);

      return new portal.publishers.ScalarStrategy(new portal.publishers.OperationScalar(
            new OperandSource(o, data,
                  Factories.forScope(o),
                  SlotProtectionManager.getInstance(o))));                  
   }

   public static portal.publishers.ValueSource2 createAggregate(final Scope o) {
      return portal.publishers.LazyPublisher.create(o, new CollectionCopier(), new ActiveItemFilter());
   }

   /**
    * The rules of every context of the scope, by context: a copy of what createPublisher
    * publishes for each, as createAggregate gives for slots and protections alone.
    */
   public static portal.publishers.ValueSource2 rules(final Scope o) {
      return portal.publishers.LazyPublisher.create(o, new CollectionCopier(), new AcceptAllFilter());
   }

   public static portal.publishers.ValueSource2 createWrapped(final Scope o) {
      return BooleanInverter.inverted(SourceAdapter.adapt(createPublisher(o)));
   }

   /** Turns a source of a list into a source of whether that list is empty. */
   static final class SourceAdapter {
      private SourceAdapter() {
      }

      static portal.publishers.ValueSource2 adapt(final portal.publishers.ValueSource2 source) {
         return new portal.publishers.FunctionPublisher(new EmptyCheck(source), source);
      }
   }
   
}
