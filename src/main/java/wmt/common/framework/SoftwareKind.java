package wmt.common.framework;

/**
 * The software kind of status code.
 */
final class SoftwareKind extends KindType
{
    SoftwareKind(String name, int code)
    {
        super(name, code);
    }
}
