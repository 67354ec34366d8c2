package app.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.DirectCryptoProvider;

import com.nimbusds.jose.JWEDecrypter;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.nimbusds.jose.util.Base64URL;

/**
 * AES decrypter of JWE objects with a symmetric key.
 */
public class AesDecrypter extends DirectCryptoProvider implements JWEDecrypter {
    /**
     * Checks the header before decryption.
     */
    private final CriticalHeaderParamsDeferral replayChecker = new CriticalHeaderParamsDeferral();

    /**
     * When {@code true}, the algorithm and encrypted key checks are skipped.
     */
    private final boolean wrapMode;

    /**
     * Creates a new AES decrypter.
     *
     * @param kek       The symmetric key.
     * @param wrapMode  {@code true} to skip the algorithm and encrypted key
     *                  checks, {@code false} for directly encrypted JWEs.
     *
     * @throws KeyLengthException If the symmetric key length is not accepted.
     */
    public AesDecrypter(final SecretKey kek, final boolean wrapMode)
        throws KeyLengthException {
        super(kek);
        this.wrapMode = wrapMode;
    }

    /**
     * Creates a new direct AES decrypter.
     *
     * @param keyBytes The symmetric key byte array.
     *
     * @throws KeyLengthException If the symmetric key length is not accepted.
     */
    public AesDecrypter(final byte[] keyBytes)
        throws KeyLengthException {
        // Always uses wrapMode false, so decrypt requires the DIR algorithm and an absent
        // encrypted key.
        this(new SecretKeySpec(keyBytes, "AES"), false);
    }

    /**
     * Decrypts the specified parts of a JSON Web Encryption (JWE) object.
     *
     * @param header        The JWE header.
     * @param encryptedKey  The JWE encrypted key, {@code null} for direct
     *                      symmetric decryption.
     * @param iv            The initialisation vector (IV). Must not be
     *                      {@code null}.
     * @param ciphertext    The cipher text.
     * @param authTag       The authentication tag. Must not be {@code null}.
     *
     * @return The cleartext.
     *
     * @throws JOSEException If decryption failed.
     */
    @Override
    public byte[] decrypt(final JWEHeader header,
                          final Base64URL encryptedKey,
                          final Base64URL iv,
                          final Base64URL ciphertext,
                          final Base64URL authTag)
        throws JOSEException {

        // Validate required JWE parts
        if (!wrapMode) {
            // Runs only when wrapMode is false; in wrap mode any algorithm and a present encrypted
            // key pass on to the checks below.
            final JWEAlgorithm alg = header.getAlgorithm();
            if (!alg.equals(JWEAlgorithm.DIR)) {
                throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, SUPPORTED_ALGORITHMS));
            }
            // A DIR header must not carry an encrypted key, so null is the only accepted value.
            if (encryptedKey != null) {
                throw new JOSEException("Unexpected present JWE encrypted key");
            }
        }

        // The IV and tag checks run in both modes.
        if (iv == null) {
            throw new JOSEException("Unexpected present JWE initialization vector (IV)");
        }

        if (authTag == null) {
            throw new JOSEException("Missing JWE authentication tag");
        }

        // Reached only after every part check passed, so malformed input fails with a part error
        // first.
        replayChecker.ensureHeaderPasses(header);

        return ContentCryptoProvider.decrypt(header, null, iv, ciphertext, authTag, getKey(), getJCAContext());
    }

}
