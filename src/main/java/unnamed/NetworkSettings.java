package unnamed;

/**
 * The IP settings of a terminal's management interface: DHCP, gateway, broadcast and netmask.
 */
public interface NetworkSettings {
}
