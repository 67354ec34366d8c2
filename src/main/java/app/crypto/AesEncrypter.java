package app.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.DirectCryptoProvider;

import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.nimbusds.jose.jwk.OctetSequenceKey;

import com.nimbusds.jose.util.ByteUtils;

/**
 * AES encrypter of JSON Web Encryption (JWE) objects with a symmetric key.
 */
public class AesEncrypter extends DirectCryptoProvider implements JWEEncrypter {
    public AesEncrypter(final SecretKey kek)
        throws KeyLengthException {

        super(kek);
    }

    public AesEncrypter(final byte[] keyBytes)
        throws KeyLengthException {
        this(new SecretKeySpec(keyBytes, "AES"));
    }

    public AesEncrypter(final OctetSequenceKey keyProvider)
        throws KeyLengthException {
        this(keyProvider.toSecretKey("AES"));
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

        // Only DIR is accepted, and any other algorithm throws before the key length is looked at.
        final JWEAlgorithm alg = header.getAlgorithm();
        if (!alg.equals(JWEAlgorithm.DIR)) {
            throw new JOSEException(AlgorithmSupportMessage.unsupportedJWEAlgorithm(alg, SUPPORTED_ALGORITHMS));
        }

        // The key length must match the encryption method
        final EncryptionMethod enc = header.getEncryptionMethod();
        if (enc.cekBitLength() != ByteUtils.bitLength(getKey().getEncoded())) {
            // Carries the method's expected bit length; a method needing 256 bits rejects a key
            // whose bit length is 128.
            throw new KeyLengthException(enc.cekBitLength(), enc);
        }

        // The encrypted key is null because direct encryption uses the shared key itself as the
        // content key.
        return ContentCryptoProvider.encrypt(header, clearText, getKey(), null, getJCAContext());
    }
}
