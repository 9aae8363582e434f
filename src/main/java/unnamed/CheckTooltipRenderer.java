/*
 * Supplies tooltip texts for checked and unchecked states by forwarding each query to a
 * CheckTooltipProvider built from the two texts. Two renderers are equal, and hash alike, exactly
 * when their delegates are.
 */
package unnamed;

public final class CheckTooltipRenderer
    implements BooleanRendererInformation, Expression {

  private final BooleanRendererInformation _booleanRendererInformation;

  /**
   * The delegate takes the texts in the same order: checked first, then unchecked.
   */
  public CheckTooltipRenderer(String checkedText, String uncheckedText) {
    // Both texts are checked together before the delegate is built.
    ContextValidator.requireNonNull(checkedText, uncheckedText);
    _booleanRendererInformation = new CheckTooltipProvider(checkedText, uncheckedText);
  }

  public final String getCheckedToolTip(int index, boolean selected) {
    return _booleanRendererInformation.getCheckedToolTip(index, selected);
  }

  public final String getUncheckedToolTip(int index, boolean selected) {
    return _booleanRendererInformation.getUncheckedToolTip(index, selected);
  }

  /**
   * The exact-class check keeps a subclass instance from ever comparing equal, so equals stays
   * symmetric.
   */
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    CheckTooltipRenderer other = (CheckTooltipRenderer) o;
    if (!_booleanRendererInformation.equals(other._booleanRendererInformation)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: equal renderers share a delegate that compares equal, so their hash codes
   * agree.
   */
  public final int hashCode() {
    return _booleanRendererInformation.hashCode();
  }
}
