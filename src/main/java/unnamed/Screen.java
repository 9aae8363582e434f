package unnamed;

/**
 * A screen as its component factories see it: the source its components read, and the tree of
 * the models it shows.
 */
public final class Screen {
    private final Object source;
    private final Tree tree;

    public Screen(Object source, Object model) {
        this.source = source;
        this.tree = new Tree(model);
    }

    /** The source the screen's components read. */
    public final Object getSource() {
        return this.source;
    }

    /** The tree of the models the screen shows. */
    public final Tree getTree() {
        return this.tree;
    }

    /**
     * The tree of a screen, rooted at the model of the whole terminal.
     */
    public static final class Tree {
        private final Object model;

        Tree(Object model) {
            this.model = model;
        }

        public final Object getModel() {
            return this.model;
        }
    }
}
