package unnamed;

/**
 * The invoke request of the network settings page: asks the terminal for the connection state,
 * given whether the user is logged in.
 */
final class Invoker extends TypeInfo {
}
