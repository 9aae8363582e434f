/*
 * Model factory that builds a DiagnosticViewComponent for the diagnostic view model id, using the
 * node's ID and location. Every other id is handed to the base class's buildComponent.
 */
package unnamed;

public final class ManagedServiceFactory extends BaseModelFactory {
   public ManagedServiceFactory(ModelProvider2 context, ResourceState settings, wmt.common.framework.AddressedTarget target, wmt.common.framework.Locatable locatable, wmt.common.framework.ModelNode node, wmt.common.framework.DataSource predicate) {
      super(context, settings, target, locatable, node, predicate);
   }

   protected final wmt.common.framework.ValidatedModel createComponent(ModelId type, wmt.common.framework.DataSource context) {
      wmt.common.framework.ValidatedModel component;
      // ModelId values are compared by identity, as shared constants.
      if (type == ModelId.diagnosticViewModel) {
         component = new DiagnosticViewComponent(context, this.getNode().getID(), this.getLocation());
      } else {
         component = this.buildComponent(type, context);
      }

      return component;
   }
}
