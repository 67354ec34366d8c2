package app.crypto;

import com.nimbusds.jose.crypto.utils.ECChecks;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.AlgorithmSupportMessage;
import com.nimbusds.jose.crypto.impl.CriticalHeaderParamsDeferral;
import com.nimbusds.jose.crypto.impl.ECDSA;
import com.nimbusds.jose.crypto.impl.ECDSAProvider;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSVerifier;

import com.nimbusds.jose.jwk.Curve;

import com.nimbusds.jose.util.Base64URL;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.util.Set;

/**
 * Elliptic Curve (EC) verifier of digital signatures.
 */
public class EcVerifier extends ECDSAProvider implements JWSVerifier {
    /**
     * The public EC key.
     */
    private final ECPublicKey publicKey;

    /**
     * Checks the header before verification.
     */
    private final CriticalHeaderParamsDeferral replayChecker = new CriticalHeaderParamsDeferral();

    /**
     * Creates a new Elliptic Curve (EC) verifier accepting all input JWS
     * algorithms.
     *
     * @param publicKey The public EC key.
     *
     * @throws JOSEException If the curve and public key parameters mismatch.
     */
    public EcVerifier(final ECPublicKey publicKey)
        throws JOSEException {

        this(publicKey, null);
    }

    /**
     * Creates a new Elliptic Curve (EC) verifier accepting a subset of JWS algorithms.
     *
     * @param publicKey             The public EC key.
     * @param acceptedEcJwsAlgs     The subset of JWS algorithms to accept.
     *
     * @throws JOSEException If the curve and public key parameters mismatch.
     */
    public EcVerifier(ECPublicKey publicKey, final Set<String> acceptedEcJwsAlgs)
        throws JOSEException {

        super(ECDSA.resolveAlgorithm(publicKey));
        this.publicKey = publicKey ;

        // Only the first curve the set yields is compared with the key; an empty set makes next()
        // throw NoSuchElementException.
        Set<Curve> curves = Curve.forJWSAlgorithm(supportedECDSAAlgorithm());

        Curve curve = curves.iterator().next();

        // A key whose parameters differ from that curve is refused at construction, so verify
        // never sees it.
        if (! ECChecks.isPointOnCurve(publicKey, curve.toECParameterSpec())) {
            throw new JOSEException("Curve / public key parameters mismatch");
        }

        replayChecker.setDeferredCriticalHeaderParams(acceptedEcJwsAlgs);
    }

    /**
     * Verifies the signature of the specified JSON Web Signature (JWS) object.
     *
     * @param header         The JWS header. Must specify a supported algorithm.
     * @param signedContent  The signed content.
     * @param ecJwsSig       The EC signature.
     *
     * @return {@code true} if the signature was verified, otherwise
     * {@code false}.
     *
     * @throws JOSEException If the algorithm is not supported or the public
     *                       key is invalid.
     */
    @Override
    public boolean verify(final JWSHeader header, final byte[] signedContent, final Base64URL ecJwsSig)
        throws JOSEException {

        // Validate required header params
        JWSAlgorithm alg = header.getAlgorithm();
        // An unsupported algorithm throws, unlike the later checks, which return false.
        if (! supportedJWSAlgorithms().contains(alg)) {
            throw new JOSEException(AlgorithmSupportMessage.unsupportedJWSAlgorithm(alg, supportedJWSAlgorithms()));
        }

        // The header must pass the checker
        if (! replayChecker.headerPasses(header)) return false;

        byte[] jwsSignature = ecJwsSig.decode();

        // The decoded signature length must equal the value ECDSA.a gives for the header algorithm;
        // a mismatch returns false before any conversion.
        if (ECDSA.getSignatureByteArrayLength(header.getAlgorithm()) != jwsSignature.length )
            return false;

        byte[] derSignature;

        try {
            // A conversion failure counts as a bad signature and returns false, not an error.
            derSignature = ECDSA.transcodeSignatureToDER(jwsSignature);

        } catch (JOSEException e) {
            // JWS signature format error
            return false;

        }

        Signature sig = ECDSA.getSignerAndVerifier(alg, getJCAContext().getProvider());

        try {
            sig.initVerify(publicKey);
            sig.update(signedContent);

            return sig.verify(derSignature);

        } catch (InvalidKeyException e) {
            // Only a key the provider rejects throws; a SignatureException returns false like any
            // failed check.
            throw new JOSEException("Invalid EC public key: " + e.getMessage(), e);

        } catch (SignatureException e) {
            return false;
        }
    }

}
