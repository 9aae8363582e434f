package syviza.definition;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a column of a Tables interface to the ConfigAttribute, named by value(), whose object fills
 * it; TableProxyHandler reads it as the method's SelectionListener (unnamed.AnnotationUtil).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigColumn {
    String value();
}
