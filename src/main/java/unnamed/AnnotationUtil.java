package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Reads annotations of reflected methods.
 */
public final class AnnotationUtil {

    private AnnotationUtil() {
    }

    /**
     * Returns the method's annotation of the given type, or null when the method does not carry
     * one.
     */
    public static Annotation getAnnotation(Method method, Class type) {
        return method.getAnnotation(type);
    }
}
