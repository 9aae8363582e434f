package unnamed;

/**
 * Holds one int index that can be read and replaced.
 */
public interface IndexHolder {

	int getValue();

	void setValue(int value);
}
