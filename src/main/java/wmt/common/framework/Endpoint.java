/*
 * One end of a port's configuration: the common part, or side A or side B of a configuration that
 * has endpoints.
 */
package wmt.common.framework;

public final class Endpoint
{
    public static final Endpoint COMMON = new Endpoint("common");
    public static final Endpoint SIDE_A = new Endpoint("A");
    public static final Endpoint SIDE_B = new Endpoint("B");

    private final String name;

    private Endpoint(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
