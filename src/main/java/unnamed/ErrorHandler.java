package unnamed;

/**
 * Reports a publisher whose function failed, by its description, on the error stream.
 */
public final class ErrorHandler {

  private ErrorHandler() {
  }

  public static void report(Object publisher) {
    System.err.println("Publisher failed: " + Descriptions.describe(publisher));
  }
}
