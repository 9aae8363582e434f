/*
 * Treats the low 8 bits as a signed byte: transform sign-extends when bit 7 is set, so 200 (0xC8)
 * becomes -56, and forward masks back, so -56 becomes 200.
 */
package unnamed;

public final class ByteValueConverter
   implements portal.publishers.Converter
{
   public Object transform(Object obj)
      {
         IntHolder i = (IntHolder) obj;
         int j = i.intValue();
         if((j & 0x0080) != 0)
            {
               j |= 0xFFFFFF80;
               return(new IntHolder(j));
            }

         return(i);
      }

   public Object forward(Object obj)
      {
         IntHolder i = (IntHolder) obj;
         int j = i.intValue();
         return(new IntHolder(j & 0x00FF));
      }
}
