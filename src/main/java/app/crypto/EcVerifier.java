package app.crypto;

import checks.EcKeyCheck;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.e_2;
import com.nimbusds.jose.crypto.impl.m_2;
import com.nimbusds.jose.crypto.impl.q_2;
import com.nimbusds.jose.crypto.impl.r_2;

import jose.SignatureAlgorithm;
import jose.SignatureHeader;
import jose.Verifier;

import keys.EcCurve;

import util.PromoCodeRequest;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.util.Set;

/**
 * Elliptic Curve (EC) verifier of digital signatures.
 */
public class EcVerifier extends r_2 implements Verifier {
    /**
     * The public EC key.
     */
    private final ECPublicKey publicKey;

    /**
     * Checks the header before verification.
     */
    private final m_2 replayChecker = new m_2();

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

        super(q_2.c(publicKey));
        this.publicKey = publicKey ;

        // Only the first curve the set yields is compared with the key; an empty set makes next()
        // throw NoSuchElementException.
        Set<EcCurve> curves = EcCurve.forAlgorithm(d());

        EcCurve curve = curves.iterator().next();

        // A key whose parameters differ from that curve is refused at construction, so verify
        // never sees it.
        if (! EcKeyCheck.matchesCurve(publicKey, curve.toParameterSpec())) {
            throw new JOSEException("Curve / public key parameters mismatch");
        }

        replayChecker.e(acceptedEcJwsAlgs);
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
    public boolean verify(final SignatureHeader header, final byte[] signedContent, final PromoCodeRequest ecJwsSig)
        throws JOSEException {

        // Validate required header params
        SignatureAlgorithm alg = header.getAlgorithm();
        // An unsupported algorithm throws, unlike the later checks, which return false.
        if (! c().contains(alg)) {
            throw new JOSEException(e_2.d(alg, c()));
        }

        // The header must pass the checker
        if (! replayChecker.d(header)) return false;

        byte[] jwsSignature = ecJwsSig.decode();

        // The decoded signature length must equal the value q_2.a gives for the header algorithm;
        // a mismatch returns false before any conversion.
        if (q_2.a(header.getAlgorithm()) != jwsSignature.length )
            return false;

        byte[] derSignature;

        try {
            // A conversion failure counts as a bad signature and returns false, not an error.
            derSignature = q_2.e(jwsSignature);

        } catch (JOSEException e) {
            // JWS signature format error
            return false;

        }

        Signature sig = q_2.b(alg, getJCAContext().a());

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
