/*
 * Verifies HMAC-based JWS signatures with a shared secret. The header is first run through a
 * critical-header-parameter checker. The HMAC of the signed content is then computed for the
 * header's algorithm and compared to the decoded signature in constant time.
 */
package app.crypto;

import com.nimbusds.jose.crypto.utils.ConstantTimeUtils;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.HMAC;
import com.nimbusds.jose.crypto.impl.MACProvider;

import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

import java.util.Set;

import javax.crypto.SecretKey;

import com.nimbusds.jose.util.Base64URL;

/**
 * Message authentication code (MAC) verifier of digital signatures.
 */
public class MacVerifier extends MACProvider implements JWSVerifier {
    /**
     * Checks the header before verification.
     */
    private final CriticalHeaderParamsDeferral replayChecker = new CriticalHeaderParamsDeferral();

    public MacVerifier(final byte[] sharedKeyBytes)
        throws JOSEException {

        this(sharedKeyBytes, null);
    }

    public MacVerifier(final byte[] sharedKeyBytes, final Set<String> acceptedMACJWSAlgs)
        throws JOSEException {

        // Passes the secret along with the provider's full supported-algorithm set. The optional
        // name set goes to the checker as its deferred critical parameters, and the one-argument
        // constructor passes null for it.
        super(sharedKeyBytes, MACProvider.SUPPORTED_ALGORITHMS);
        replayChecker.setDeferredCriticalHeaderParams(acceptedMACJWSAlgs);
    }

    public MacVerifier(SecretKey sharedKey)
        throws JOSEException {

        this(sharedKey.getEncoded());
    }


    @Override
    public boolean verify(final JWSHeader header, final byte[] signedContent, final Base64URL signature)
        throws JOSEException {

        // The header must pass the checker
        if (!replayChecker.headerPasses(header)) {
	        return false;
        }

        // The constant-time comparison keeps the running time independent of where the bytes first
        // differ.
        return ConstantTimeUtils.areEqual(HMAC.compute(getJCAAlgorithmName(header.getAlgorithm()),
                getSecret(),
                signedContent,
                getJCAContext().getProvider()),
                signature.decode());
    }


}
