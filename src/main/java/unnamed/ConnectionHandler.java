/*
 * Reads framed messages from a DecodingInputStream on its own thread and routes each one to the
 * Session registered under its id. readLoop marks the stream at each message start and parses a
 * header into a scratch Session. The registered session then reads the body; if no session is
 * registered, the stream rewinds and skips the message. An exception ends the loop, and
 * reportError logs it unless close was called, then hands a ConnectionStatus to the Swing event
 * thread.
 */
package unnamed;

import java.awt.EventQueue;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

public final class ConnectionHandler {

  private final DecodingInputStream stream;
  private final SessionRegistry registry;
  private final Thread thread;
  final List pending = new ArrayList();
  private boolean closed = false;
  private int count;

  public ConnectionHandler(DecodingInputStream stream, SessionRegistry registry) {
    this.stream = stream;
    this.registry = registry;
    this.thread = new Thread(new TaskRunner(this), "IncomingConnection");
  }

  public final void start() {
    this.thread.start();
  }

  /**
   * Leaves the loop only by exception; each pass handles one message and then increments count.
   */
  public final void readLoop() {
    Session session = new Session(this.registry);
    try {
      while(true) {
        stream.setFlag(false);
        // mark the message start so it can be skipped or dumped later
        stream.mark(1600);
        session.readHeader(stream);
        Integer sessionId = session.getSessionId();
        Session sessionObj;
        if (registry.containsSession(sessionId)) {
          (sessionObj = registry.getSession(sessionId)).copyFrom(session);
          if ((sessionObj.readResponse(new DataInputStream(stream), sessionObj.getSequence())).hasDetailText()) {
            registry.removeSession(sessionObj);
          }
        } else {
          stream.setFlag(false);
          // Rewinds to the mark and skips getLength bytes from the message start, so the length is
          // counted from the header onward.
          skipBytes(session.getLength());
        }
        this.count++;
      }
    } catch (SocketException socketException) {
      this.reportError(socketException);
    } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
      this.reportError(arrayIndexOutOfBoundsException);
    } catch (Exception exception) {
      this.reportError(exception);
    }
  }

  private void reportError(Exception e) {
    ConnectionStatus status = ConnectionStatus.fromException(e);
    if(!this.closed) {
      if(status.isCorrupt()) {
        this.logProtocolError(e);
      } else {
        System.out.println("Connection Lost: " + status.toString());
      }
    }

    try {
      // Runs the callback on the event thread even after close, and blocks this reader until the
      // callback finishes.
      EventQueue.invokeAndWait(new CallbackRunner(this, status));
    } catch (InterruptedException interrupted) {
      interrupted.printStackTrace();
    } catch (InvocationTargetException invocationFailure) {
      invocationFailure.printStackTrace();
    }
  }

  /**
   * Loops until count bytes are consumed, because one skip call may consume fewer.
   */
  private void skipBytes(int count) throws IOException {
    this.stream.reset();
    int remaining = count;

    do {
      long skipped;
      if ((skipped = this.stream.skip((long)remaining)) > 0L) {
        remaining = (int)((long)remaining - skipped);
      } else if (this.stream.read() == -1) {
        throw new EOFException();
      } else {
        remaining--;
      }
    } while(remaining > 0);

  }

  private void logProtocolError(Exception e) {
    PrintStream ps = System.out;
    ps.println("Protocol Error: " + e.getMessage());

    try {
      this.dumpBytes();
    } catch (IOException dumpFailure) {
      ps.println(" -- Failed to dump current transation --");
    }

    e.printStackTrace(ps);
  }

  private void dumpBytes() throws IOException {
    this.stream.reset();
    int b = this.stream.read();
    int count = 0;

    // Prints at most 1000 bytes from the message start in hex and starts a new line every 32
    // bytes, when count & 31 is 0.
    while (b != -1 && count < 1000) {
      String hex = (new BigInteger(new StringBuffer().append("").append(b & 255).toString())).toString(16);
      System.out.print(StringUtils2.padLeft('0', hex, 2) + " ");
      b = this.stream.read();
      ++count;
      if ((count & 31) == 0) {
        System.out.println();
      }
    }

  }

  public final void addPending(ValueChangeListener2 event) {
    // listeners may only be registered before the reader thread runs
    assert !this.thread.isAlive();
    this.pending.add(event);
  }

  /**
   * Only silences logging in reportError; it does not stop the reader thread.
   */
  public final void close() {
    this.closed = true;
  }

  public final int getCount() {
    return this.count;
  }
}
