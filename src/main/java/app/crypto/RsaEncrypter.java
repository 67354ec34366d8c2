package app.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.RSA_OAEP;
import com.nimbusds.jose.crypto.impl.RSA_OAEP_SHA2;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.RSA1_5;
import com.nimbusds.jose.crypto.impl.RSACryptoProvider;

import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;

import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import com.nimbusds.jose.util.Base64URL;

/**
 * RSA encrypter of JWE objects with a public RSA key.
 */
public class RsaEncrypter extends RSACryptoProvider implements JWEEncrypter {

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
    public JWECryptoParts encrypt(final JWEHeader header, final byte[] clearText)
        throws JOSEException {

        final JWEAlgorithm alg = header.getAlgorithm();
        final EncryptionMethod enc = header.getEncryptionMethod();

        // Use the given Content Encryption Key (CEK) or generate one
        final SecretKey cek;

        if (contentKey != null) {
            cek = contentKey;
        } else {
            // Generated for the header's encryption method, once per call.
            cek = ContentCryptoProvider.generateCEK(enc, getJCAContext().getSecureRandom());
        }

        // Encrypt the CEK, producing the recipient JWE encrypted key
        final Base64URL encryptedKey;

        // Every branch wraps the same CEK; the OAEP variants pass 256, 384 or 512 to match their
        // names.
        if (alg.equals(JWEAlgorithm.RSA1_5)) {
            encryptedKey = Base64URL.encode(RSA1_5.encryptCEK(publicKey, cek, getJCAContext().getKeyEncryptionProvider()));
        }  else if (alg.equals(JWEAlgorithm.RSA_OAEP)) {
            encryptedKey = Base64URL.encode(RSA_OAEP.encryptCEK(publicKey, cek, getJCAContext().getKeyEncryptionProvider()));
        }  else if (alg.equals(JWEAlgorithm.RSA_OAEP_256)) {
            encryptedKey = Base64URL.encode(RSA_OAEP_SHA2.encryptCEK(publicKey, cek, 256, getJCAContext().getKeyEncryptionProvider()));
        }  else if (alg.equals(JWEAlgorithm.RSA_OAEP_384)) {
            encryptedKey = Base64URL.encode(RSA_OAEP_SHA2.encryptCEK(publicKey, cek, 384, getJCAContext().getKeyEncryptionProvider()));
        }  else if (alg.equals(JWEAlgorithm.RSA_OAEP_512)) {
            encryptedKey = Base64URL.encode(RSA_OAEP_SHA2.encryptCEK(publicKey, cek, 512, getJCAContext().getKeyEncryptionProvider()));
        } else {
            // Any other algorithm throws before the payload is encrypted, and the CEK chosen above
            // goes unused.
            throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, RSACryptoProvider.SUPPORTED_ALGORITHMS));
        }

        // Encrypt the JWE payload
        return ContentCryptoProvider.encrypt(header, clearText, cek, encryptedKey, getJCAContext());
    }
}
