package unnamed;

/**
 * Builds the widgets and start and end handles for a view model.
 */
public interface WidgetFactory2
{
   public abstract portal.ui.widgets.BooleanToggleWidget createWidget( ViewModel model );

   public abstract InfoBalloon createStart( ViewModel model );

   public abstract InfoBalloon createEnd( ViewModel model );

   public abstract boolean isEditable();

   /** Whether the panel shows an information label above the rows. */
   public abstract boolean showsInfoLabel();
}
