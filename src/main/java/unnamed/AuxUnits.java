package unnamed;

/**
 * Units in which aux capacity is counted; PORT names one aux port, as in "4xAux".
 */
public final class AuxUnits {
    public static final AuxUnits PORT = new AuxUnits("Aux");

    private final String name;

    private AuxUnits(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final String toString() {
        return name;
    }
}
