package app.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;
import com.nimbusds.jose.crypto.impl.e_2;
import com.nimbusds.jose.crypto.impl.l_2;
import com.nimbusds.jose.crypto.impl.o_2;

import jose.EncryptedParts;
import jose.EncryptionAlgorithm;
import jose.EncryptionMethod;
import jose.Encrypter;
import jose.Session;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import keys.SymmetricKey;

import util.ByteUtil;

/**
 * AES encrypter of JSON Web Encryption (JWE) objects with a symmetric key.
 */
public class AesEncrypter extends o_2 implements Encrypter {
    public AesEncrypter(final SecretKey kek)
        throws KeyLengthException {

        super(kek);
    }

    public AesEncrypter(final byte[] keyBytes)
        throws KeyLengthException {
        this(new SecretKeySpec(keyBytes, "AES"));
    }

    public AesEncrypter(final SymmetricKey keyProvider)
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
    public EncryptedParts encrypt(final Session header, final byte[] clearText)
        throws JOSEException {

        // Only DIR is accepted, and any other algorithm throws before the key length is looked at.
        final EncryptionAlgorithm alg = header.getAlgorithm();
        if (!alg.equals(EncryptionAlgorithm.DIR)) {
            throw new JOSEException(e_2.c(alg, SUPPORTED_ALGORITHMS));
        }

        // The key length must match the encryption method
        final EncryptionMethod enc = header.getEncryptionMethod();
        if (enc.keyBitLength() != ByteUtil.bitLength(getKey().getEncoded())) {
            // Carries the method's expected bit length; a method needing 256 bits rejects a key
            // whose bit length is 128.
            throw new KeyLengthException(enc.keyBitLength(), enc);
        }

        // The encrypted key is null because direct encryption uses the shared key itself as the
        // content key.
        return l_2.c(header, clearText, getKey(), null, getJCAContext());
    }
}
