/*
 * Connects a managed object to a value holder. attach copies the object's current value into the
 * holder and then listens for changes through a ViewRefresher3. detach stops listening, and
 * applyValue writes the holder's value back into the object.
 */
package unnamed;

final class ManagedObjectBinding
   implements PublisherAdapter
{

   final ManagedObject managedObject;
   private final StateListener2 changeListener;
   final ValueHolder valueSource;
   private final boolean useString;

   @SuppressWarnings("unused")
   private final DataListener bindingListener;

   public ManagedObjectBinding(
      ManagedObject managedObject
      , ValueHolder valueSource
      , boolean useString)
   {
      this.managedObject = managedObject;
      this.valueSource = valueSource;
      // The constructor argument decides whether pushValue writes the string form.
      this.useString = useString;
      changeListener = new ViewRefresher3(this);
      bindingListener = new ForwardingListener(this);
   }

   final void pushValue()
   {
      if (useString)
      {
         valueSource.setValue(managedObject.stringValue());
      }
      else
      {
         valueSource.setValue(managedObject.getObject());
      }
   }

   public final void attach()
   {
      // Pushing before adding the listener fills the holder even if the object never changes
      // afterwards.
      pushValue();
      managedObject.addManagedObjectChangeListener(changeListener);
   }

   public final void detach()
   {
      managedObject.removeManagedObjectChangeListener(changeListener);
   }

   static void applyValue(ManagedObjectBinding binding)
   {
      binding.managedObject.setObject(binding.valueSource.getValue());
   }

}
