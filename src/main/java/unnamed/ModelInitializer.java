package unnamed;

/**
 * Made once when the report table model's class is set up; it holds no state and building it has
 * no further effect.
 */
final class ModelInitializer {

    ModelInitializer() {
    }
}
