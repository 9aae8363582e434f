package wmt.common.framework;

/**
 * A stage of a sequence that steps are bound to; a step reports its progress to the stage that it
 * entered.
 */
public interface Stage
{
    void onEvent(PhaseEvent event);
}
