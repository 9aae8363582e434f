package unnamed;

/**
 * One link of a label's list of forward references: the label reached, the frame index it was
 * reached from, and the next link.
 */
final class ListNode {

    int index;

    JumpLabel value;

    ListNode next;
}
