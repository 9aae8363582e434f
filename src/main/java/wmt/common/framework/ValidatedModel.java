package wmt.common.framework;

public interface ValidatedModel extends ModelChangeNotifier
{

    public abstract boolean isModelValid();

    public abstract String getName();
}
