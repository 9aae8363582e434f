package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import unnamed.EvaluationException;

/**
 * A derived cell: the value of one column of the row, passed through a transformer. A cell is
 * written back only through a Converter, which maps the value forward onto the column.
 */
public final class ColumnAccessor2 implements CellEvaluator {
  private final Column column;
  private final Transformer2 transformer;

  public ColumnAccessor2(Column column, Transformer2 transformer) {
    this.column = column;
    this.transformer = transformer;
  }

  public final Object evaluate(ValueTable table) throws IllegalAccessException,
      InstantiationException, InvocationTargetException, EvaluationException {
    Object value = table.getValue(column);
    return value == null ? null : transformer.transform(value);
  }

  public final boolean assign(ValueTable table, Object value) {
    if(!(transformer instanceof Converter))
      return false;
    return table.setValue(column, ((Converter)transformer).forward(value));
  }
}
