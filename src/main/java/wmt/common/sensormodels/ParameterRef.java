package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayLabel;

/**
 * Pairs a statistic descriptor with its index; instances are only made through flatten or clone.
 */
public final class ParameterRef {

    private final StatisticDescriptor definition;

    private int number;

    /**
     * Constructor
     *
     * @param source Parameter instance
     */
    private ParameterRef(ParameterRef source) {
        // The copy shares the same descriptor instance.
        this(source.number, source.definition);
    }

    /**
     * Clones this value.
     */
    protected final Object clone() {
        return new ParameterRef(this);
    }

    /**
     * Constructor
     *
     * @param index parameterIndex
     * @param parameterDef parameter definition
     */
    private ParameterRef(int index, StatisticDescriptor parameterDef) {
        this.number = index;
        this.definition = parameterDef;
    }

    /**
     * Returns the definition associated with this parameter
     */
    public final StatisticDescriptor getDefinition() {
        return definition;
    }

    /**
     * Returns the size given by the definition
     */
    public final int getNumber() {
        // Despite its name this returns the descriptor size, not the stored index; getIndex
        // returns that.
        return definition.getSize();
    }

    /**
     * Returns the unlocalized name of this parameter
     */
    public final String getName() {
        return definition.getName();
    }

    /**
     * Returns the description of this parameter
     */
    public final String getDescription() {
        return definition.getDescription();
    }

    /**
     * Returns the index of this parameter
     */
    public final int getIndex() {
        return number;
    }

    /**
     * Returns true if this parameter is read only
     */
    public final boolean isReadOnly() {
        // Read-only here means the descriptor is hidden.
        return definition.isHidden();
    }

    /**
     * Returns the value handler of this parameter
     */
    public final DisplayLabel getType() {
        return definition.getType();
    }

    /**
     * Returns a reference for every statistic of the given models.
     */
    public static ParameterRef[] flatten(StatisticsModel[] parameterptors) {
        // A null array or a null model throws NullPointerException; an empty array yields an empty
        // result.
        final List params = new ArrayList();

        for (int i = 0; i < parameterptors.length; i++) {
            final StatisticsModel parameterptor = parameterptors[i];

            final StatisticDescriptor[] parameters = parameterptor.getStatistics();
            for (int j = 0; j < parameters.length; ++j) {
                final StatisticDescriptor parameter = parameters[j];
                // Each reference takes its index from its own descriptor, so model order does not
                // change indices; duplicates are kept.
                params.add(new ParameterRef(parameter.getIndex(), parameter));
            }
        }

        return (ParameterRef[]) params.toArray(new ParameterRef[params.size()]);
    }
}
