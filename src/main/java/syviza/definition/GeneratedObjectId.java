package syviza.definition;

/**
 * The id of an object definition that the program makes itself rather than reads from the
 * radio's definitions. Each gets the next id of a run that starts above every id the radio and
 * the built-in definitions use, so a generated object never takes another's id.
 */
public final class GeneratedObjectId
{
    private static final int FIRST_ID = 40001;
    private static int nextId = FIRST_ID;

    private final int id;

    private GeneratedObjectId(int id)
    {
        this.id = id;
    }

    /**
     * A new id for an object of the given description, type, width and values.
     */
    public static synchronized GeneratedObjectId create(String description, boolean enabled, byte type, int width,
            Object[] values, boolean editable)
    {
        return new GeneratedObjectId(nextId++);
    }

    public int getId()
    {
        return id;
    }
}
