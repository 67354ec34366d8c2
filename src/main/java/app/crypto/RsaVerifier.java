package app.crypto;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.RSASSA;
import com.nimbusds.jose.crypto.impl.RSASSAProvider;

import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

import com.nimbusds.jose.util.Base64URL;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.util.Set;

/**
 * RSA verifier of Signatures. Expects a public RSA key.
 */
public class RsaVerifier extends RSASSAProvider implements JWSVerifier {
    /**
     * The public RSA key.
     */
    private final RSAPublicKey publicKey;

    /**
     * Header checker, given the accepted algorithm names in the constructor.
     */
    private final CriticalHeaderParamsDeferral replayChecker = new CriticalHeaderParamsDeferral();

    /**
     * Creates a new RSA verifier.
     *
     * @param publicRSAKey The public RSA key. Must not be {@code null}.
     */
    public RsaVerifier(final RSAPublicKey publicRSAKey) {

        this(publicRSAKey, null);
    }

    /**
     * Creates a new RSA verifier.
     *
     * @param publicRSAKey         The public RSA key. Must not be {@code
     *                             null}.
     * @param acceptedAlgs         The accepted JWS algorithm names.
     */
    public RsaVerifier(final RSAPublicKey publicRSAKey, final Set<String> acceptedAlgs) {

        // Null is refused here so verify never fails on a missing key.
        if (publicRSAKey == null) {
            throw new IllegalArgumentException("The public RSA key must not be null");
        }

        publicKey = publicRSAKey;
        // A null set from the one-argument constructor is passed through as is.
        replayChecker.setDeferredCriticalHeaderParams(acceptedAlgs);
    }


    @Override
    public boolean verify(final JWSHeader header, final byte[] signedContent, final Base64URL signature)
        throws JOSEException {

        // The header must pass the checker
        if (!replayChecker.headerPasses(header)) {
	        return false;
        }

        // The Signature is built for the header algorithm only after the header passed the
        // checker.
        final Signature verifier = RSASSA.getSignerAndVerifier(header.getAlgorithm(),
                getJCAContext().getProvider());

        try {
            verifier.initVerify(publicKey);
        }  catch (InvalidKeyException e) {
            // An unusable key throws, whereas a malformed or wrong signature below only returns
            // false.
            throw new JOSEException("Invalid public RSA key: " + e.getMessage(), e);
        }

        try {
            verifier.update(signedContent);
            return verifier.verify(signature.decode());
        }  catch (SignatureException e) {
            return false;
        }
    }
}
