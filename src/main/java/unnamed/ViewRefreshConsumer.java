package unnamed;

final class ViewRefreshConsumer implements Consumer
{
    private ArrowControlPanel view;
    
    ViewRefreshConsumer(final ArrowControlPanel view) {
        this.view = view;
    }
    
    /**
     * Pushes the view's current interval to a listener; o must be an IntervalListener.
     */
    public final void accept(final Object o) {
        ((wmt.common.gui.views.IntervalListener)o).intervalChanged(this.view.model);
    }
}
