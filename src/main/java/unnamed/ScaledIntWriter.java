/*
 * Parses the stage's text as an int and multiplies it by the IntHolder value in the second target.
 * It hands the product to the first target through matches.
 */
package unnamed;

final class ScaledIntWriter implements portal.publishers.Applier
{
    ScaledIntWriter(ControlPanel2 ctx) {}

    public final void apply(Object stage, portal.publishers.ValueSource2[] targets)
    {
        // Non-numeric text throws NumberFormatException.
        int number = Integer.parseInt(stage.toString());

        int result = number * ((IntHolder)targets[1].getValue()).intValue();


        targets[0].matches(new IntHolder(result));
    }
}
