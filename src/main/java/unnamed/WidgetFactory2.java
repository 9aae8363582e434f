package unnamed;

/**
 * Builds the widgets and start and end handles for a view model.
 */
public interface WidgetFactory2
{
   public abstract portal.ui.widgets.BooleanToggleWidget createWidget( ViewModel model );

   public abstract WidgetHandle createStart( ViewModel model );

   public abstract WidgetHandle createEnd( ViewModel model );

   public abstract boolean isEditable();
}
