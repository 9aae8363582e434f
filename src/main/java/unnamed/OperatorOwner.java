package unnamed;

/**
 * The owner that an operator over a list of operands is built for; the operator keeps only the
 * operands.
 */
final class OperatorOwner {
}
