package unnamed;

/**
 * Model keys that many views fetch besides their own: the logical component node they show and
 * the task handle that gives them the terminal's publishers.
 */
public final class CommonKeys {
    public static final FetchRequest modelNode =
        new FetchRequest(ModelId.logicalComponentInfoModel, ProtectionMode2.MODE_TWO);
    public static final FetchRequest taskHandle =
        new FetchRequest(ModelId.portalModel, ProtectionMode2.MODE_ONE);

    private CommonKeys() {
    }
}
