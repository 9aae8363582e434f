package portal.publishers;

/**
 * Joins the string forms of its sources' values; concatOf builds such a value from sources and
 * fixed strings.
 */
public final class StringConcat implements Evaluator2 {

  /** Strings among the parts stand for themselves, every other part must be a value source. */
  public static ValueSource2 concatOf(Object... parts) {
    ValueSource2 sources[] = new ValueSource2[parts.length];
    for(int i = 0; i < parts.length; i++)
      sources[i] = (parts[i] instanceof String) ? new ConstantValue(parts[i]) : (ValueSource2)parts[i];
    return new FunctionPublisher(sources, new StringConcat());
  }

  public final Object evaluate(ValueSource2 sources[]) {
    StringBuffer text = new StringBuffer();
    for(int i = 0; i < sources.length; i++)
      text.append(sources[i].getValue());
    return text.toString();
  }
}
