/*
 * Holds four ScopeTypes and passes them to OduIduDiagram.setModes for a given diagram.
 */
package unnamed;

public final class QuadBinding
{
    private final ScopeType first;
    private final ScopeType third;
    private final ScopeType second;
    private final ScopeType fourth;




    public QuadBinding( final ScopeType alphaBinding, final ScopeType betaBinding,
                         final ScopeType gammaBinding, final ScopeType deltaBinding)
    {
        first = alphaBinding;
        second = betaBinding;
        third = gammaBinding;
        fourth = deltaBinding;
    }

    public final void applyTo(final OduIduDiagram cgm)
    {
        // Arguments go in constructor order, alpha, beta, gamma, delta, whatever order the fields
        // are declared in.
        OduIduDiagram.setModes(cgm, first, second, third, fourth);
    }
}
