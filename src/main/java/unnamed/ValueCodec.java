package unnamed;

public interface ValueCodec {

  /**
   * Converts a model value to its string form.
   */
  public String encode(Object model);

  /**
   * Rebuilds a value from text; the model argument gives the decoding context.
   */
  public Object decode(Object model, String value);
}
