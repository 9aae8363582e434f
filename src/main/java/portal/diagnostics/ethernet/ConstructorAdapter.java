/*
 * Creates objects of a chosen class by passing each value to that class's public one-argument
 * IntHolder constructor, and converts forward by reading a SelfEncodingInteger's encoding.
 */
package portal.diagnostics.ethernet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import portal.publishers.Converter;
import portal.publishers.SelfEncodingInteger;
import portal.publishers.Transformer2;

import unnamed.IntHolder;

public final class ConstructorAdapter implements Transformer2, Converter
{

    private Constructor constructor;

    public ConstructorAdapter(Class cls)
    {
        try
        {
            // getConstructor finds only public constructors, so a class without one fails here
            // with a wrapping RuntimeException.
            constructor = cls.getConstructor(new Class[] {
              IntHolder.class
            });
        }
        catch(NoSuchMethodException e)
        {
            throw new RuntimeException(e);
        }
    }

    public final Object transform(Object obj)
        throws IllegalAccessException, InstantiationException, InvocationTargetException
    {
        // An exception thrown by the constructor itself arrives wrapped in
        // InvocationTargetException.
        return constructor.newInstance(new Object[] {
          obj
        });
    }

    public final Object forward(Object obj)
    {
        // A value that is not a SelfEncodingInteger throws ClassCastException.
        return ((SelfEncodingInteger)obj).getEncoding();
    }
}
