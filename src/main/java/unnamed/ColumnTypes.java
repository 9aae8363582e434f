/*
 * Holds twelve shared ValueFunction2 constants, typeA through typeL, each an instance of a
 * different class, all created once when ColumnTypes is loaded.
 */
package unnamed;

/**
 * The fields are static and final, so every user of typeG, for example, shares the same
 * WidthScaler instance.
 */
public final class ColumnTypes {

  public static final ValueFunction2 typeA = new AfCValueSource();
  public static final ValueFunction2 typeB = new AfBValueSource();
  public static final ValueFunction2 typeC = new AfDValueSource();
  public static final ValueFunction2 typeD = new ICValueSource();
  public static final ValueFunction2 typeE = new IBValueSource();
  public static final ValueFunction2 typeF = new IDValueSource();
  public static final ValueFunction2 typeG = new WidthScaler();
  public static final ValueFunction2 typeH = new HeightScaler();
  public static final ValueFunction2 typeI = new SpanScaler();
  public static final ValueFunction2 typeJ = new RatioValueExtractor();
  public static final ValueFunction2 typeK = new ValueExtractor2();
  public static final ValueFunction2 typeL = new ComponentValueReader();
   
}
