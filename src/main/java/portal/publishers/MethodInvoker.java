package portal.publishers;

import java.lang.reflect.InvocationTargetException;

/**
 * Invokes methods on behalf of a {@link TableProxyHandler}.
 */
interface MethodInvoker
{
  /**
   * Invokes the cached method.
   *
   * @param args the method arguments
   * @return the return value of the method
   *
   * @throws IllegalAccessException    if the cached method is non-accessible.
   * @throws InvocationTargetException if the method throws an exception.
   */
  public Object invoke(Object[] args)
    throws IllegalAccessException, InvocationTargetException;
}
