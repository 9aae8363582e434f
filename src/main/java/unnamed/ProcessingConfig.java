package unnamed;

/**
 * The settings that a processing task factory hands to each task it makes.
 */
public final class ProcessingConfig {
}
