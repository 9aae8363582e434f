package wmt.common.sensormodels;

import wmt.common.components.Model;
import wmt.common.components.ModelType;
import wmt.common.framework.DateAndTime;

/**
 * Data covering a time span, grouped by category.
 */
public abstract interface DataSource {

    DateAndTime getStartTime();

    DateAndTime getEndTime();

    ModelType[] getDataCategories();

    /**
     * Returns the data for one of the categories from getDataCategories.
     */
    Model getData(ModelType category);
}
