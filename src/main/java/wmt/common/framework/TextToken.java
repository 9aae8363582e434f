package wmt.common.framework;

/**
 * This class is used for messages. It is primarily used to gain typesafety on
 * floating chunks of text. Cannot be null.
 */

public final class TextToken {
  /**
   * Create a token; the text must not be null.
   */
  TextToken(String value) {
    // Checked only when assertions are enabled.
    assert value != null;
    text = value;
  }

  /**
   * toString. Need to get text back.
   */
  public final String toString() {
      return text;
  }

  /*
   * Attribute.
   */

  private final String text;
}
