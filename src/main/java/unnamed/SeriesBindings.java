/*
 * Immutable bundle of one series' chart settings: its line style plus up to two value sources and
 * three unit formatters. The shorter constructors chain to the full one and pass null for the
 * parts they omit. So getSecondaryScale, getSecondaryAxis and getTertiaryAxis return null unless
 * supplied.
 */
package unnamed;

import wmt.common.components.LineStyle;
import wmt.common.gui.views.UnitFormatter;

/**
 * Value object type used to conglomerate chart settings.
 */
public final class SeriesBindings {
  private final LineStyle series;
  /**
   * LineChartRenderer reads values from this source through valueAt(data, index).
   */
  private final SeriesSource primaryScale;
  /**
   * Formats this series' values for tooltip text.
   */
  private final UnitFormatter primaryAxis;
  private final SeriesSource secondaryScale;
  private final UnitFormatter secondaryAxis;
  private final UnitFormatter tertiaryAxis;

  /**
   * Only style, values and formatter; every secondary or tertiary part is null.
   */
  public SeriesBindings(LineStyle series, SeriesSource primaryScale, UnitFormatter primaryAxis) {
    this(series, primaryScale, primaryAxis, null, null, null);
  }


  /**
   * Leaves only the tertiary formatter null.
   */
  public SeriesBindings(LineStyle series, SeriesSource primaryScale, UnitFormatter primaryAxis, SeriesSource secondaryScale, UnitFormatter secondaryAxis) {
    this(series, primaryScale, primaryAxis, secondaryScale, secondaryAxis, null);
  }

  public SeriesBindings(LineStyle series, SeriesSource primaryScale, UnitFormatter primaryAxis, SeriesSource secondaryScale, UnitFormatter secondaryAxis, UnitFormatter tertiaryAxis) {
    this.series = series;
    this.primaryScale = primaryScale;
    this.primaryAxis = primaryAxis;
    this.secondaryScale = secondaryScale;
    this.secondaryAxis = secondaryAxis;
    this.tertiaryAxis = tertiaryAxis;
  }


  public final LineStyle getSeries() {
    return series;
  }

  public final SeriesSource getPrimaryScale() {
    return primaryScale;
  }

  public final SeriesSource getSecondaryScale() {
    return secondaryScale;
  }

  public final UnitFormatter getPrimaryAxis() {
    return primaryAxis;
  }

  public final UnitFormatter getSecondaryAxis() {
    return secondaryAxis;
  }

  public final UnitFormatter getTertiaryAxis() {
    return tertiaryAxis;
  }
}
