package unnamed;

/**
 * The settings a Scheduler keeps for one of its columns: whether the column takes a share of the
 * spare width (it does until told otherwise), and the row it is tied to.
 */
public final class RowHandle {
    private boolean resizable = true;
    private int rowIndex;

    public final void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public final boolean isResizable() {
        return this.resizable;
    }

    public final void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
}
