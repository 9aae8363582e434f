/*
 * Maps port numbers within a value range to 1-based positions and back, counting up from the
 * range's minimum or down from its maximum. Equality and hashing go by all fields through
 * reflection; ordering compares only the ranges.
 */
package unnamed;

public final class PortMapping implements Comparable, Expression {
	private final ValueSet _portRange;
	private final int _maxSize;
	private final boolean _forwards;
	private final CircuitKey _connectable;

	public PortMapping(final ValueSet portRange, final int maxSize,
					   final CircuitKey connectable,
					   final boolean forwards) {
		_portRange = portRange;
		_maxSize = maxSize;
		_connectable = connectable;
		_forwards = forwards;
	}

	public boolean equals(final Object obj) {
		return ReflectionUtil.fieldsEqual(this, obj);
	}

	public int hashCode() {
		return ReflectionUtil.computeHashCode(this);
	}

	public int compareTo(final PortMapping obj) {
		return _portRange.compareTo(obj._portRange);
	}

	public ValueSet getRange() {
		return _portRange;
	}

	public CircuitKey getConnectable() {
		return _connectable;
	}

	public String toString() {
		return _portRange + ":" + _maxSize + ":" + _connectable;
	}

	public int translatPort(int port) {
		// Forward example: range 5 to 8, port 6 gives 6 - 5 + 1 = 2. Backward, port 6 gives 8 - 6
		// + 1 = 3.
		return _forwards ?
				   port - getRange().getMin() + 1 :
				   getRange().getMax() - port + 1;
	}

	public int getRawPort(int port) {
		// Inverse of translatPort: forward position 2 in range 5 to 8 gives 6, and backward
		// position 3 gives 8 - 3 + 1 = 6.
		return _forwards ?
				   getRange().getMin() + port - 1 :
				   getRange().getMax() - port + 1;
	}

	/**
	 * Bridges Comparable's Object signature; a non-PortMapping argument fails the cast.
	 */
	public int compareTo(final Object obj) {
		return compareTo((PortMapping) obj);
	}
}
