/*
 * Acts as a two-way conditional over three sources, where source 0 holds a Boolean that picks
 * source 1 when true and source 2 when false, both when reading a value and when applying one.
 */
package unnamed;

import portal.publishers.Applier;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

public final class ConditionalSelector implements Applier, Evaluator2 {
  public final Object evaluate(ValueSource2 inputs[]) {
    // Source 0 must hold a Boolean; a null or non-Boolean value fails on the cast or the unboxing.
    assert inputs.length==3;
    if(((Boolean)inputs[0].getValue()).booleanValue())
      return inputs[1].getValue();
    else
      return inputs[2].getValue();
  }

  public final void apply(Object input, ValueSource2 outputs[]) {
    // Only the chosen branch is given the input; the other source is left untouched.
    assert outputs.length==3;
    if(((Boolean)outputs[0].getValue()).booleanValue())
      outputs[1].matches(input);
    else
      outputs[2].matches(input);
  }

  public ConditionalSelector() { }
}
