package portal.config.ethernet.ce;

import portal.publishers.Evaluator2;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Computed node that displays operand value.
 */
final class OperandValueFunction implements Evaluator2 {

    private PublishedValue2 operand;
    private Gev3PortSelector owner;

    /**
     * Constructor.
     * 
     * @param owner port selector that owns this function.
     * @param operand operand node.
     */
    OperandValueFunction(Gev3PortSelector owner, PublishedValue2 operand) {
        this.owner = owner;
        this.operand = operand;
    }


    /** {@inheritDoc} */
    public Object evaluate(ValueSource2[] node) {
        // Returns the rule the owner's value source reports for the operand, not the operand's raw
        // value; the node argument is ignored.
        return owner.valueSource.ruleFor(operand);
    }

}
