/*
 * Gives each terminal type a fixed set of buffer settings: size, count, burst length and scale.
 * The constructor chooses them once and the getters only return them.
 */
package unnamed;

final class BufferSpec {
    private final TerminalType type;

    private final int bufferSize;

    private final int bufferCount;

    private final int burstLength;

    private final int scale;

    /**
     * SHORT_TYPE gives size 4, count 1, burst 1 and scale 2. LONG_TYPE gives 10, 2, 1 and 4. Any
     * other type gives zeros with scale 1, so callers can multiply by scale without a zero check.
     */
    public BufferSpec(final StatusIcon statusIcon, final TerminalType type) {
        ContextValidator.requireNonNull(type);
        this.type = type;
        if (this.type == TerminalType.SHORT_TYPE) {
            this.bufferSize = 4;
            this.bufferCount = 1;
            this.burstLength = 1;
            this.scale = 2;
        } else if (this.type == TerminalType.LONG_TYPE) {
            this.bufferSize = 10;
            this.bufferCount = 2;
            this.burstLength = 1;
            this.scale = 4;
        } else {
            this.bufferSize = 0;
            this.bufferCount = 0;
            this.burstLength = 0;
            this.scale = 1;
        }
    }

    public final TerminalType getType() {
        return this.type;
    }

    public final int getBufferSize() {
        return this.bufferSize;
    }

    public final int getBufferCount() {
        return this.bufferCount;
    }

    public final int getBurstLength() {
        return this.burstLength;
    }

    public final int getScale() {
        return this.scale;
    }
}
