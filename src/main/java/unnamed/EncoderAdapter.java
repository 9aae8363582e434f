/*
 * Adapts a Transformer2 to the Converter interface in one direction only: transform delegates to
 * the encoder, while forward always returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import portal.publishers.Converter;
import portal.publishers.Transformer2;

public final class EncoderAdapter implements Converter
{
   private final Transformer2 encoder;
   
   public EncoderAdapter( final Transformer2 encoder )
   {
      this.encoder = encoder;
   }

   public Object forward( final Object presentationValue )
   {
      return null;
   }

   public Object transform( final Object modelValue ) 
         throws IllegalAccessException, InstantiationException, InvocationTargetException, EvaluationException 
   {
      try
      {
         return encoder.transform( modelValue );
      }
      catch( ClassCastException e )
      {
         // A ClassCastException from the encoder is printed and turns into a null result; any
         // other exception propagates to the caller.
         System.out.println( "EncoderAdapter::toPresentationValue" );
      }
      
      return null;
   }
   
   public Transformer2 getEncoder()
   {
      return encoder;
   }
}
