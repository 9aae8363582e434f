package unnamed;

/**
 * Told when a value it watches has changed; it reads the new value itself.
 */
interface ChangeListener {

  void onChange();
}
