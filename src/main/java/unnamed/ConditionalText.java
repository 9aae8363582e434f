/*
 * Evaluates to a ConditionSpec. When the condition source is true, its flag is true only if the
 * state source is not SynceArtMode.off, and it carries the unsupported frequency-diversity text.
 * Otherwise the flag is true and the text is empty.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.SynceArtMode;

final class ConditionalText implements Evaluator2 {

    private ValueSource2 condition;
    private ValueSource2 state;

    ConditionalText(final TabListBuilder stl, final ValueSource2 condition, final ValueSource2 state) {
        this.condition = condition;
        this.state = state;
    }

    public final Object evaluate(final ValueSource2 args[]) {

        if (((Boolean) condition.getValue()).booleanValue()) {
            return new ConditionSpec(!SynceArtMode.off.equals(state.getValue()), LocalizedText.notSupportedFrequencyDiversity.join());
        } else {
            return new ConditionSpec(true, "");
        }
    }
}
