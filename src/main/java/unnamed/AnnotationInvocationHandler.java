/*
 * Builds proxy objects that act as instances of an annotation-like interface, answering each
 * attribute method from a map of attribute names to values. createAnnotation pairs each proxy with
 * a new handler holding a copy of the map, and every call on the proxy reaches invoke. invoke
 * answers attribute methods from the map and hands all other methods to the handler itself, so
 * equality, hash code and text form come from the handler's own methods.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AnnotationInvocationHandler implements InvocationHandler, Expression {

  private final Class annotationType_;
  private final Map attributes;
  /**
   * Object.clone, made accessible in the static block so array attribute values can be copied
   * reflectively.
   */
  private static final Method cloneMethod;
  private static Class objectClass;

  public static Expression createAnnotation(Class annotationType_, Map attributes) {
    try {
       // Both class fields are filled lazily on first use; the proxy is defined in this class's
       // loader, so annotationType_ has to be visible from it.
       return (Expression)Proxy.newProxyInstance(annotationImplClass ==null? (annotationImplClass=new AnnotationInvocationHandler[0].getClass().getComponentType()).getClassLoader(): annotationImplClass.getClassLoader(), 
          new Class[] {
           annotationClass==null? (annotationClass=new Expression[0].getClass().getComponentType()):annotationClass, 
           annotationType_ 
          }, 
            new AnnotationInvocationHandler(annotationType_, attributes));       
    } catch(IllegalArgumentException illegalArgumentException) {
      // Proxy.newProxyInstance throws this when, for example, annotationType_ is not an interface;
      // it is rethrown wrapped, with the type named in the message.
      throw new WrappedError((new StringBuffer("Unexpected exception while trying to ")).append("create an annotation of type: ").append(annotationType_).toString(), illegalArgumentException);
    }
  }

  public final Object invoke(Object proxy, Method method, Object[] args)
      throws IllegalAccessException, InvocationTargetException {
    // Only methods declared by annotationType_ itself count as attributes; methods from Expression
    // or Object fall through to the handler below.
    if (method.getDeclaringClass().equals(annotationType_)) {
      Object result;
      if (attributes.containsKey(method.getName())) {
        result = attributes.get(method.getName());
      }
      else {
        // An attribute method with no entry in the map fails here instead of returning a default.
        throw new ClassResolutionException(annotationType_, method.getName());
      }
      if (result == null) {
        return result;
      }
      // Arrays are copied so callers cannot change the stored attribute
      if (result.getClass().isArray()) {
        return cloneMethod.invoke(result);
      } else {
        return result;
      }
    }
    // For proxy.equals(otherProxy) the other proxy's handler is passed in, so the
    // handler-to-handler comparison in equals applies; a non-proxy argument is compared as is.
    if (method.getName().equals("equals") && method.getParameterTypes().length == 1
        && args[0] != null && Proxy.isProxyClass(args[0].getClass())) {
      return method.invoke(this, new Object[] { Proxy.getInvocationHandler(args[0]) });
    }
    return method.invoke(this, args);
  }

  public final boolean equals(Object o) {
    if (o instanceof AnnotationInvocationHandler) {
      Class type = ((AnnotationInvocationHandler)o).annotationType_;
      // Types are compared by identity and maps by Map.equals, so two array values match only when
      // they are the same array object.
      if (type == annotationType_ && attributes.equals(((AnnotationInvocationHandler)o).attributes)) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    return toString().hashCode();
  }

  public final String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append('@').append(annotationType_.getName()).append('(');
    boolean first = true;
    for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      if (first) {
        first = false;
      } else {
        buffer.append(", ");
      }
      buffer.append((String)entry.getKey()).append('=');
      Object value = entry.getValue();
      // Array values are first turned into Object[] so primitive arrays can be formatted too;
      // other values use their own toString, and null prints as null.
      if (value != null && value.getClass().isArray()) {
        buffer.append(ArrayUtils.formatDeep(toObjectArray(value)));
      } else {
        buffer.append(value);
      }
    }
    buffer.append(')');
    return buffer.toString();
  }

  private static Object[] toObjectArray(Object array) {
    if (array instanceof Object[]) {
      return (Object[])array;
    }
    // Primitive arrays are copied element by element, and Array.get boxes each one, so int[]{1, 2}
    // becomes Integer 1 and Integer 2.
    Object[] result = new Object[Array.getLength(array)];
    for (int i = 0; i < result.length; i++) {
      result[i] = Array.get(array, i);
    }
    return result;
  }

  private AnnotationInvocationHandler(Class annotationType_, Map attributes) {
    // The caller's map is copied, so later changes to it do not reach the annotation.
    this.attributes = new HashMap(attributes);
    this.annotationType_ = annotationType_;
  }
  
  static {
    try {
      Class class_ = objectClass==null? (objectClass=(new Object[0]).getClass().getComponentType()):objectClass;
      cloneMethod = class_.getDeclaredMethod("clone");
      // clone is protected in Object, so it is made accessible before it is invoked on arrays.
      cloneMethod.setAccessible(true);
    } catch(NoSuchMethodException noMethodException) {
      throw new RuntimeException(noMethodException.getMessage());
    }
  }

  private static Class annotationImplClass;
  private static Class annotationClass;
}
