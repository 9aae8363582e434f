package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.List;

/**
 * Where one statistic lies in a raw statistics record: its byte offset and length.
 */
public final class FieldLayout {

    private final int offset;

    private final int length;

    public FieldLayout(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    /**
     * One layout per statistic of the models, in the models' order and then each model's
     * statistics order.
     */
    public static FieldLayout[] forModels(StatisticsModel[] models) {
        List layouts = new ArrayList();
        for (int i = 0; i < models.length; i++) {
            StatisticDescriptor[] statistics = models[i].getStatistics();
            for (int j = 0; j < statistics.length; j++) {
                layouts.add(new FieldLayout(statistics[j].getIndex(), statistics[j].getSize()));
            }
        }
        return (FieldLayout[]) layouts.toArray(new FieldLayout[layouts.size()]);
    }

    public final int getOffset() {
        return offset;
    }

    public final int getLength() {
        return length;
    }
}
