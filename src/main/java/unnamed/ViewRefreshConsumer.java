package unnamed;

final class ViewRefreshConsumer implements Consumer
{
    private ArrowControlPanel view;
    
    ViewRefreshConsumer(final ArrowControlPanel view) {
        this.view = view;
    }
    
    /**
     * Pushes the view's current interval to a listener; o must be a ResultListener.
     */
    public final void accept(final Object o) {
        ((wmt.common.gui.views.ResultListener)o).accept(this.view.model);
    }
}
