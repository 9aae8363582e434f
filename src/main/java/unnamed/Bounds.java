package unnamed;

/**
 * Mutable box; the model argument is not stored.
 */
public final class Bounds {

    // the z argument is ignored; z always starts at 0
    public Bounds(RowLayout model, int x, int y, int z, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.z = 0;
        this.width = width;
        this.height = height;
    }

    public int x;
    public int y;
    public int z;
    public int width;
    public int height;
}
