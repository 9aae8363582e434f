package unnamed;

public class ValueHolder3 {

	public	static int				signum( int i ) { return ( i == 0 ? 0 : ( i < 0 ? -1 : 1 ) ); }
	/**
	 * Values from -128 to 127 come from a shared cache, so equal small values are the same
	 * instance; larger ones are new objects.
	 */
	public	static Integer			boxInt( int i ) { return ( i >= -128 && i <= 127 ) ? IntegerCache.cache[ i + 128 ] : new Integer( i ); }

	/** Same as boxInt. */
	public	static Integer			valueOf( int i ) { return boxInt( i ); }
	/** The integer as its callers read it back (as Integer), as boxInt. */
	public	static Integer			intHolder( int i ) { return boxInt( i ); }

	private Object value;

	private ValueHolder3() {
	}

	public ValueHolder3( Object value ) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue( Object value ) {
		this.value = value;
	}

	/** Same as getValue. */
	public Object get() {
		return value;
	}

	/** Same as setValue. */
	public void publish( Object value ) {
		this.value = value;
	}

}
