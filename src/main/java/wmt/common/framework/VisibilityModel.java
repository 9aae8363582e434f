package wmt.common.framework;

/**
 * A model that knows whether the thing it stands for is shown.
 */
public interface VisibilityModel extends ValidatedModel
{
    boolean isShown();
}
