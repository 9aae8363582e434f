package unnamed;

final class ValueFilter implements ObjectFilter {

	// Accepts entries that are flagged or whose key is not the default one.
	@Override
	public boolean applies(Object obj) {
		// Assumes a Pair whose first element is a ValueTable holding a Boolean under the tertiary
		// key; any other shape throws.
		Pair elementEntry = (Pair)obj;	
		if( ((Boolean)((portal.publishers.ValueTable)elementEntry._x).getValue(PublisherConstants.tertiaryPublisher)).booleanValue() ) {
			return true;
		}
		else if(!Constants.DEFAULT_KEY.equals(elementEntry._y)) {
			return true;
		}
		else{
			return false;
		}
	}
	
	ValueFilter(SettingsPanel8 filterobj) {
	}
}
