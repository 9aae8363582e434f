package unnamed;

/**
 * The model of a unit's protection pairings, such as the SlotProtectionManager of a terminal; a
 * VlanInfoPanel is made for one. It declares nothing of its own.
 */
public interface ProtectionModel
{
}
