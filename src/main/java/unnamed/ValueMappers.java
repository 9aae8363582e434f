package unnamed;

/**
 * Mappers that turn raw terminal values into display texts.
 */
public final class ValueMappers {

    /**
     * The licence certificate status: 1 is a licensed certificate, 0 none; any other code is
     * shown as unknown, with the code.
     */
    public static final Mapper certificateStatus = new CertificateStatusMapper();

    private ValueMappers() {
    }

    /** Maps a certificate status code to its text, as the list entry the status field (ValueExtractor) reads. */
    private static final class CertificateStatusMapper implements Mapper {
        public final Object apply(Object obj) {
            if (!(obj instanceof Number)) {
                return obj;
            }
            int code = ((Number) obj).intValue();
            if (code == 1) {
                return new ListEntry(Messages.licensed.join(new String[0]));
            }
            if (code == 0) {
                return new ListEntry(LocalizedText.notLicensed.join(new String[0]));
            }
            return new ListEntry("Unknown (" + code + ")");
        }
    }
}
