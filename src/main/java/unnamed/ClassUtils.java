package unnamed;

/**
 * Class name helpers.
 */
public final class ClassUtils {

    private ClassUtils() {
    }

    /**
     * Returns the class name without its package, so nested classes keep their outer name
     * (Outer$Inner).
     */
    public static String getSimpleName(Class type) {
        String name = type.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(dot + 1);
    }
}
