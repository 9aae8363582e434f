/*
 * A validated, managed value model whose value is a double, together with a DecimalFormat for that
 * value.
 */
package wmt.common.sensormodels;

import java.text.DecimalFormat;

import wmt.common.framework.ManagedService;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.ValueModel;

public abstract interface DoubleValueInterface extends ValueModel, ValidatedModel, ManagedService {

    double getDoubleValue();

    DecimalFormat getDecimalFormat();
}
