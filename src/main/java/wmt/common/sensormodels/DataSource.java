/*
 * Reports the start and end time of its data, the categories it offers, and the Model for one
 * category.
 */
package wmt.common.sensormodels;

import wmt.common.components.Model;
import wmt.common.components.ModelType;
import wmt.common.framework.ZonedDate;

public abstract interface DataSource {

    ZonedDate getStartTime();

    ZonedDate getEndTime();

    ModelType[] getDataCategories();

    Model getData(ModelType category);
}
