package unnamed;

/**
 * Builds the model components of a matrix node; it adds no types of its own and leaves every one
 * to the base factory.
 */
public final class TableFactory extends BaseModelFactory {
   public TableFactory(ModelProvider2 context, ResourceState settings, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable locatable, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource componentContext) {
      super(context, settings, target, locatable, node, componentContext);
   }

   protected final wmt.common.framework.ValidatedModel createComponent(ModelId type, wmt.common.framework.DataSource context) {
      return this.buildComponent(type, context);
   }
}
