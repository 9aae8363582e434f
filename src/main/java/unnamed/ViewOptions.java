/*
 * Options for a view: sortable, visible, a title and a cell renderer. Each with method returns a
 * changed copy made by the private copy constructor and leaves this instance as it was. New
 * options start unsorted, visible, untitled, with a PassThroughMapper renderer.
 */
package unnamed;

/**
 * A set of options that can be specified for a new view.
 *
 */
public final class ViewOptions {
    private boolean sortable;
    private boolean visible;
    private String title;
    private CellValueMapper renderer;

    public final boolean isSortable() {
        return sortable;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final ViewOptions withSortable(final boolean sortable) {
        ViewOptions result;

        (result = new ViewOptions(this)).sortable=true;
        return result;
    }

    public final ViewOptions withHidden(final boolean visible) {
        ViewOptions result;

        (result = new ViewOptions(this)).visible=false;
        return result;
    }

    /**
     * Title and renderer are always set together on the copy.
     */
    public final ViewOptions withTitle(final String title, final CellValueMapper renderer) {
        ViewOptions result;

        (result = new ViewOptions(this)).title=title;
		result.renderer = renderer;
        return result;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Delegates to the current renderer, which by default is the PassThroughMapper created by the
     * public constructor.
     */
    public final Object render(final int colIndex, final Object value) {
        return renderer.map(colIndex, value);
    }

    public ViewOptions() {
		super();
		sortable = false;
        visible = true;
        title = null;
        renderer = new PassThroughMapper( this );
	}

	/**
	 * Copies every field; the renderer object is shared between the copies, not duplicated.
	 */
	private ViewOptions(final ViewOptions other) {
        this.sortable = other.sortable;
        this.visible = other.visible;
        this.title = other.title;
		this.renderer = other.renderer;
    }
}
