package app.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.a0_2;
import com.nimbusds.jose.crypto.impl.b0_2;
import com.nimbusds.jose.crypto.impl.e_2;
import com.nimbusds.jose.crypto.impl.l_2;
import com.nimbusds.jose.crypto.impl.w_2;
import com.nimbusds.jose.crypto.impl.x_2;

import jose.EncryptedParts;
import jose.EncryptionAlgorithm;
import jose.EncryptionMethod;
import jose.Encrypter;
import jose.Session;

import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import util.PromoCodeRequest;

/**
 * RSA encrypter of JWE objects with a public RSA key.
 */
public class RsaEncrypter extends x_2 implements Encrypter {

    /**
     * The public RSA key.
     */
    private final RSAPublicKey publicKey;

    /**
     * The optional Content Encryption Key (CEK).
     */
    private final SecretKey contentKey;

    /**
     * Creates a new RSA encrypter.
     *
     * @param publicRSAKey The recipient's public RSA key. Must not be
     *                     {@code null}.
     */
    public RsaEncrypter(final RSAPublicKey publicRSAKey) {

        // With no content key, encrypt generates a fresh one on each call.
        this(publicRSAKey, null);
    }


    /**
     * Creates a new RSA encrypter.
     *
     * @param publicRSAKey   The recipient's public RSA key. Must not be
     *                       {@code null}.
     * @param contentEncKey  The optional Content Encryption Key (CEK) to use,
     *                       with the algorithm AES or ChaCha20. If
     *                       {@code null}, a CEK is generated on each
     *                       encryption.
     */
    public RsaEncrypter(final RSAPublicKey publicRSAKey,
                        final SecretKey contentEncKey) {

        if (publicRSAKey == null) {
            throw new IllegalArgumentException("The public RSA key must not be null");
        }

        publicKey = publicRSAKey;

        // Names are matched exactly and case-sensitively, so "AES" passes but "aes" does not.
        Set<String> acceptedAlgs = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("AES", "ChaCha20")));

        if (contentEncKey != null) {

            // The null test gives a key without an algorithm name the same error as an unlisted
            // name.
            if (contentEncKey.getAlgorithm() == null || !acceptedAlgs.contains(contentEncKey.getAlgorithm())) {
                throw new IllegalArgumentException("The algorithm of the content encryption key (CEK) must be AES or ChaCha20");
            }

            // A supplied key is reused on every encrypt call, so all resulting JWEs share one
            // content key.
            contentKey = contentEncKey;

        } else {
            contentKey = null;
        }
    }


    /**
     * Encrypts the specified clear text of a JSON Web Encryption (JWE) object.
     *
     * @param header    The JWE header.
     * @param clearText The clear text.
     *
     * @return The resulting encrypted parts.
     *
     * @throws JOSEException If encryption failed.
     */
    @Override
    public EncryptedParts encrypt(final Session header, final byte[] clearText)
        throws JOSEException {

        final EncryptionAlgorithm alg = header.getAlgorithm();
        final EncryptionMethod enc = header.getEncryptionMethod();

        // Use the given Content Encryption Key (CEK) or generate one
        final SecretKey cek;

        if (contentKey != null) {
            cek = contentKey;
        } else {
            // Generated for the header's encryption method, once per call.
            cek = l_2.d(enc, getJCAContext().b());
        }

        // Encrypt the CEK, producing the recipient JWE encrypted key
        final PromoCodeRequest encryptedKey;

        // Every branch wraps the same CEK; the OAEP variants pass 256, 384 or 512 to match their
        // names.
        if (alg.equals(EncryptionAlgorithm.RSA1_5)) {
            encryptedKey = PromoCodeRequest.encode(w_2.a(publicKey, cek, getJCAContext().e()));
        }  else if (alg.equals(EncryptionAlgorithm.RSA_OAEP)) {
            encryptedKey = PromoCodeRequest.encode(a0_2.a(publicKey, cek, getJCAContext().e()));
        }  else if (alg.equals(EncryptionAlgorithm.RSA_OAEP_256)) {
            encryptedKey = PromoCodeRequest.encode(b0_2.a(publicKey, cek, 256, getJCAContext().e()));
        }  else if (alg.equals(EncryptionAlgorithm.RSA_OAEP_384)) {
            encryptedKey = PromoCodeRequest.encode(b0_2.a(publicKey, cek, 384, getJCAContext().e()));
        }  else if (alg.equals(EncryptionAlgorithm.RSA_OAEP_512)) {
            encryptedKey = PromoCodeRequest.encode(b0_2.a(publicKey, cek, 512, getJCAContext().e()));
        } else {
            // Any other algorithm throws before the payload is encrypted, and the CEK chosen above
            // goes unused.
            throw new JOSEException(e_2.c(alg, x_2.a));
        }

        // Encrypt the JWE payload
        return l_2.c(header, clearText, cek, encryptedKey, getJCAContext());
    }
}
