package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

import wmt.common.framework.ServiceRequest;
import wmt.common.framework.TrackerException;

/**
 * The terminal the tool works with, as a component store holds it: the host it is reached at.
 * It is valid once a host is known, and its display tells whether that host is this computer.
 */
public final class TerminalModel implements ServiceRequest {
   private final DialogContext host;

   public TerminalModel(DialogContext host) {
      this.host = host;
   }

   /**
    * @throws TrackerException when no terminal host is known
    */
   public final void checkModelValid() throws TrackerException {
      if (host == null || host.equals(DialogContext.NO_HOST))
         throw new TrackerException("No terminal selected");
   }

   /**
    * A local display when the terminal is this computer.
    */
   public final Display getDisplay() {
      boolean local;
      try {
         local = host != null && host.equals(new DialogContext(InetAddress.getLocalHost()));
      } catch (UnknownHostException e) {
         local = false;
      }
      return new Display(local);
   }
}
