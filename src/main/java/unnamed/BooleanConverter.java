package unnamed;

/**
 *  Converts between a frequency band type and whether it is the
 *  standard band.
 */

final class BooleanConverter
   implements portal.publishers.Converter
   {
      /**
       * Only STANDARD maps to true.
       */
      public Object transform(Object obj)
         {
            FrequencyBandType bandType = (FrequencyBandType) obj;
            return(CalendarFormatter.toBoolean(bandType == FrequencyBandType.STANDARD));
         }

      public Object forward(Object obj)
         {
            Boolean flag = (Boolean) obj;
            // Converts the flag back through FrequencyBandType.of, so a round trip depends on that
            // mapping.
            return(FrequencyBandType.of(flag.booleanValue()));
         }
   }
