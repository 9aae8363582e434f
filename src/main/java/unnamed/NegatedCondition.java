/*
 * A startup gate that is available exactly when the wrapped gate is not.
 */
package unnamed;

final class NegatedCondition implements StartupGate
{
    private StartupGate inner;

    NegatedCondition(final StartupGate condition)
    {
        inner = condition;
    }

    public boolean isAvailable()
	{
		return !inner.isAvailable();
	}
}
