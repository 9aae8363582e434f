package unnamed;

/**
 * The owner that a NullableCodec is created for.
 */
final class CodecOwner {
}
