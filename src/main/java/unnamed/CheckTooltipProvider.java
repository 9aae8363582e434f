package unnamed;

public final class CheckTooltipProvider implements BooleanRendererInformation {

	public CheckTooltipProvider(String theCheckedText, String theUncheckedText) {
		// Both texts are used unguarded by equals and hashCode, so a null would throw there.
		ContextValidator.requireNonNull(theCheckedText, theUncheckedText);

		checkedText = theCheckedText;
		uncheckedText = theUncheckedText;
	}

	public String getCheckedToolTip(int aRow, boolean aEditable) {
		return checkedText + editableSuffix(aEditable);
	}

	public String getUncheckedToolTip(int aRow, boolean aEditable) {
		return uncheckedText + editableSuffix(aEditable);
	}

	private static String editableSuffix(boolean isEditable) {
		// The editable suffix gets a trailing space; the read-only suffix gets a leading space.
		return (isEditable ? Messages.editable.join() + " " : " (Not editable)");
	}

	/**
	 * Equal when both texts match, so the same pair of strings gives interchangeable providers.
	 */
	public boolean equals(Object anObject) {

		// if the object is a reference to this object
		if (this == anObject) {
			// return that they are equal
			return true;
		}

		// if the objects are of different classes
		if ((anObject == null) || (this.getClass() != anObject.getClass())) {
			// return that they are not equal
			return false;
		}

		// cast the object to an CheckTooltipProvider
		CheckTooltipProvider provider = (CheckTooltipProvider) anObject;

		// compare checked text
		if (!(checkedText.equals(provider.checkedText))) {
			// return that they are different
			return false;
		}

		// compare unchecked text
		if (!(uncheckedText.equals(provider.uncheckedText))) {
			// return that they are different
			return false;
		}

		// return that they are same
		return true;
	}

	public int hashCode() {
		// Multiplying by 29 makes swapped text pairs usually hash differently.
		return 29 * checkedText.hashCode() + uncheckedText.hashCode();
	}

	private final String checkedText;
	private final String uncheckedText;
}
