package app.crypto;

import checks.ByteCompare;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.m_2;
import com.nimbusds.jose.crypto.impl.s_2;
import com.nimbusds.jose.crypto.impl.v_2;

import jose.SignatureHeader;
import jose.Verifier;

import java.util.Set;

import javax.crypto.SecretKey;

import util.PromoCodeRequest;

/**
 * Message authentication code (MAC) verifier of digital signatures.
 */
public class MacVerifier extends v_2 implements Verifier {
    /**
     * Checks the header before verification.
     */
    private final m_2 replayChecker = new m_2();

    public MacVerifier(final byte[] sharedKeyBytes)
        throws JOSEException {

        this(sharedKeyBytes, null);
    }

    public MacVerifier(final byte[] sharedKeyBytes, final Set<String> acceptedMACJWSAlgs)
        throws JOSEException {

        super(sharedKeyBytes, v_2.d);
        replayChecker.e(acceptedMACJWSAlgs);
    }

    public MacVerifier(SecretKey sharedKey)
        throws JOSEException {

        // The encoded bytes are passed as they are; getEncoded returns null for a key that does
        // not support encoding.
        this(sharedKey.getEncoded());
    }


    @Override
    public boolean verify(final SignatureHeader header, final byte[] signedContent, final PromoCodeRequest signature)
        throws JOSEException {

        // The header must pass the checker
        if (!replayChecker.d(header)) {
	        return false;
        }

        // The signature is decoded only after the header passed the checker, then compared with
        // the value derived from the header algorithm, the key and the content.
        return ByteCompare.areEqual(s_2.a(v_2.d(header.getAlgorithm()),
                e(),
                signedContent,
                getJCAContext().a()),
                signature.decode());
    }


}
