package unnamed;

import syviza.definition.FlowControl;

/**
 * Codec for converting Boolean values to syviza.definition.FlowControl values and back again.
 * @see syviza.definition.FlowControl
 * @see portal.publishers.Converter
 */
public final class BooleanFlagCodec implements portal.publishers.Converter {

    /**
     * Encode Boolean as syviza.definition.FlowControl value
     * @see portal.publishers.Converter#encode(java.lang.Object)
     *
     * @param t_arg Object value
     * @return Object containing syviza.definition.FlowControl.obeyAndGenerate if t_arg is true; syviza.definition.FlowControl.disabled otherwise
     */
    public final Object forward(final Object t_arg){
        // A null argument throws NullPointerException on unboxing.
        if ((Boolean) t_arg){
            return FlowControl.obeyAndGenerate;
        } else {
            return FlowControl.disabled;
        }
    }

    /**
      * Decode syviza.definition.FlowControl to boolean.
      * @see portal.publishers.Converter#transform(java.lang.Object)
      * @param t_arg Object containing the flow control value
      * @return Object - Boolean, false only for disabled
      */
     public final Object transform(final Object t_arg){
         FlowControl t_b = (FlowControl) t_arg;
         // Every flow control value except disabled decodes to true, so obeyAndGenerate and any
         // other mode both round-trip to true.
         if (t_b != FlowControl.disabled){
             return BooleanBox.box(true);
         } else {
             return BooleanBox.box(false);
         }
     }

}
