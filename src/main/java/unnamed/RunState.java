package unnamed;

/**
 * The run states of a terminal that decide which protection modes may be chosen: a basic
 * terminal runs restricted, a standard one unrestricted.
 */
public final class RunState {
    public static final ResourceStatus RESTRICTED = ResourceStatus.BASIC;
    public static final ResourceStatus UNRESTRICTED = ResourceStatus.STANDARD;

    private RunState() {
    }
}
