/*
 * Chains two condition results. When the first ConditionSpec is valid, it builds a new spec that
 * takes its validity from the second and joins the two texts. When the first is invalid, it is
 * returned unchanged, and the second source is never read.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ConditionalConcatSelector implements Evaluator2 {
  private ValueSource2 first;
  private ValueSource2 second;

  ConditionalConcatSelector(ValueSource2 first, ValueSource2 second) {
    this.first = first;
    this.second = second;
  }

  public Object evaluate(ValueSource2[] arguments) {
    if( ((ConditionSpec)this.first.getValue()).isValid() ) {
      // The new spec is valid exactly when the second spec is valid. For example, a valid first
      // spec with an invalid second spec gives an invalid result whose text joins both texts with
      // a single space separator.
      return new ConditionSpec(
                               ((ConditionSpec)this.second.getValue()).isValid(),
                               StringUtils2.joinNonBlank(
                                                 ((ConditionSpec)this.first.getValue()).text,
                                                 " ",
                                                 ((ConditionSpec)this.second.getValue()).text
                                                 )
                               );
    } else {
      // An invalid first spec ends the chain, so its own text is returned without the second
      // source's text.
      return (ConditionSpec)this.first.getValue();
    }
  }
}
