package portal.ui.widgets;

import java.util.ArrayList;

/**
 * List of the slots gathered for a port selection, in the order added.
 */
final class SlotCollection extends ArrayList
{
}
