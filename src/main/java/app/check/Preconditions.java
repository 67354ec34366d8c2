package app.check;

/**
 * Stateless helper. A failed check throws instead of returning a flag, so callers can use the
 * returned value directly in a chain.
 */
public final class Preconditions {

    /**
     * Raises {@link NullPointerException} if the reference is null.
     * @param reference argument to be checked
     * @param errorMessage message for {@link NullPointerException}
     * @param <T> generic type parameter to be used in a chain of methods
     * @return original <code>reference</code> value if it is not null
     */
    public static <T> T checkNotNull(final T reference, final String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
