/*
 * Reads a ContextId from the holder source and returns the String value that the DependencyContext
 * supplies for that id and for the key the Scope derives from it.
 */
package wmt.common.components;

import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.ValueSource2;

import unnamed.Mapping;
import unnamed.Scope;

import unnamed.EvaluationException;
import wmt.common.framework.ContextId;

final class ValueResolver implements Evaluator {

    public final Object evaluate(DependencyContext context) throws EvaluationException {
        // Returns null when the context lacks the holder or require yields no source; a value that
        // is not a String fails the cast.
        if (context.contains(holder)) {
            ValueSource2 result = (ValueSource2) context.require((ContextId) holder.getValue(), Mapping.of(resolver.withFramework((ContextId) holder.getValue())).getKey());
            if (result != null) {
                return (String) result.getValue();
            }
        }
        return null;
    }

    final private ValueSource2 holder;

    final private Scope resolver;

    ValueResolver(PartnerTypeDialog ptd, ValueSource2 valueSource, Scope scp) {
        this.holder = valueSource;
        this.resolver = scp;
    }

}
