/*
 * Formats each log record as a date, a colon and the message on one line, followed by the stack
 * trace of any attached throwable.
 */
package wmt.common.app;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

final class TimestampLogFormatter extends Formatter {

   TimestampLogFormatter() {
   }

   public final String format(LogRecord lr) {
      StringBuffer s = new StringBuffer();

      // SimpleDateFormat() uses the default locale's short date and time pattern.
      s.append(m_format.format((new Date(lr.getMillis()))));

      // The message is appended raw, so {0}-style parameters and localization are not applied, and
      // a null message appears as "null".
      s.append(": ");

      //Appending the message
      s.append(lr.getMessage());
      s.append('\n');

      // Appending the throwable if any
      if (lr.getThrown() != null) {
         // Any failure while printing the trace is swallowed, so the record still formats without
         // it.
         try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            lr.getThrown().printStackTrace(pw);
            pw.close();
            s.append(sw.toString());
         } catch (Exception exc) {}
      }
      return s.toString();
   }

   private DateFormat m_format = new SimpleDateFormat();
   
}
