package unnamed;

/**
 * The function of an auxiliary port: used locally on the terminal, or carrying network
 * management traffic. STANDARD and NMS_TYPE name the same two values.
 */
public final class NetworkMode extends EnumBase {

    public static final NetworkMode LOCAL = new NetworkMode("Local", 0);
    public static final NetworkMode NETWORK = new NetworkMode("Network", 1);
    public static final NetworkMode STANDARD = LOCAL;
    public static final NetworkMode NMS_TYPE = NETWORK;

    private NetworkMode(String name, int code) {
        super(name, code);
    }
}
