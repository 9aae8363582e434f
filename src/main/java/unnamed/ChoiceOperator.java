/*
 * Picks a link rate that must be one of the available choices: the selected mode's choice if
 * listed, otherwise the fallback value if listed, otherwise LinkRate.NONE.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.LinkRate;

final class ChoiceOperator implements Operation {
    private final ValueSource2 choices, selectedInput, fallbackInput;

    public ChoiceOperator(ValueSource2 choices, ValueSource2 selectedInput,
            ValueSource2 fallbackInput) {
        this.choices = choices;
        this.selectedInput = selectedInput;
        this.fallbackInput = fallbackInput;
    }

    public Object operate() {
        List choiceList = (List) this.choices.getValue();

        // With choices [A, B], a selected C and a fallback B give B, while a fallback D gives
        // NONE. A listed selection is also handed to the fallback through matches.
        if (choiceList.contains(((Mode) this.selectedInput.getValue()).getChoice())) {
            
            LinkRate result = ((Mode) this.selectedInput.getValue()).getChoice();            
            this.fallbackInput.matches(result);
            
            return result;
        }

        LinkRate choice = (LinkRate) this.fallbackInput.getValue();
        if (choiceList.contains(choice)) {
            return choice;
        } else {
            return LinkRate.NONE;
        }
    }

    public void inverse(Object ob) {}

    public PublishedValue2[] getOperands() {
        return new ValueSource2[] { this.fallbackInput, this.selectedInput, this.choices };
    }
}
