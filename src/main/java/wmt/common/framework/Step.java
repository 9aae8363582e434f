package wmt.common.framework;

/**
 * One step of a phase: bound to its phase and initialised once, entered at each round, reset,
 * completed and exited. A step reports to its phase through the stage it is bound to.
 */
public abstract class Step
{
    private Stage stage;

    public final void bind(Phase phase)
    {
        this.stage = phase;
    }

    protected final Stage getStage()
    {
        return stage;
    }

    public void initialize()
    {
    }

    public void enter(Phase phase)
    {
    }

    public void exit()
    {
    }

    public void reset()
    {
    }

    public void complete()
    {
    }
}
