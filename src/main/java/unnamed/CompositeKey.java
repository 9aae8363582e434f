/*
 * Immutable key made of a context, a flag and two capacity/modulation pairs, plus a PathLicense
 * derived from the first pair. equals and hashCode cover all seven fields, so two keys match only
 * when every part matches, with null matching only null.
 */
package unnamed;

import wmt.common.framework.Context;
import syviza.definition.CapacityType;
import syviza.definition.ModulationType;

public final class CompositeKey {
    private final Context context;
    private final boolean flag;
    private final CapacityType keyA;
    private final ModulationType valueA;
    private final CapacityType keyB;
    private final ModulationType valueB;
    /**
     * Set only by the constructor from keyA and valueA, and DEFAULT when either of them is null.
     */
    private final PathLicense calc;

    public CompositeKey(Context context, boolean flag, CapacityType bandwidth, ModulationType modulationType, CapacityType bandwidth2, ModulationType modulationType2) {
        // The context must not be null, because equals and hashCode call it without a check; the
        // four pair fields may be null.
        ContextValidator.requireNonNull(context);
        this.context = context;
        this.flag = flag;
        this.keyA = bandwidth;
        this.valueA = modulationType;
        this.keyB = bandwidth2;
        this.valueB = modulationType2;
        if (this.keyA == null || this.valueA == null) {
            this.calc = PathLicense.DEFAULT;
        } else {
            this.calc = new PathLicense(this.keyA, this.valueA);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public final CapacityType getKeyA() {
        return this.keyA;
    }

    public final PathLicense getCalc() {
        return this.calc;
    }

    /**
     * The order of the field checks affects only how soon a mismatch returns, not the result.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CompositeKey) {
            CompositeKey compositeKey = (CompositeKey)object;
            if (this.flag != compositeKey.flag) {
                return false;
            }
            if (this.keyB != null ? !this.keyB.equals(compositeKey.keyB) : compositeKey.keyB != null) {
                return false;
            }
            if (this.valueB != null ? !this.valueB.equals(compositeKey.valueB) : compositeKey.valueB != null) {
                return false;
            }
            if (this.calc != null ? !this.calc.equals(compositeKey.calc) : compositeKey.calc != null) {
                return false;
            }
            if (!this.context.equals(compositeKey.context)) {
                return false;
            }
            if (this.keyA != null ? !this.keyA.equals(compositeKey.keyA) : compositeKey.keyA != null) {
                return false;
            }
            if (this.valueA != null ? !this.valueA.equals(compositeKey.valueA) : compositeKey.valueA != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Polynomial hash with base 29 where null parts add 0, and int overflow wraps. Example:
        // with a context hash of 1, the flag true and every later part adding 0, the result is 30
        // times 29 to the fifth, which is 615334470.
        return (((((this.context.hashCode() * 29 + (this.flag ? 1 : 0)) * 29 + (this.keyA != null ? this.keyA.hashCode() : 0)) * 29 + (this.valueA != null ? this.valueA.hashCode() : 0)) * 29 + (this.keyB != null ? this.keyB.hashCode() : 0)) * 29 + (this.valueB != null ? this.valueB.hashCode() : 0)) * 29 + (this.calc != null ? this.calc.hashCode() : 0);
    }
}
