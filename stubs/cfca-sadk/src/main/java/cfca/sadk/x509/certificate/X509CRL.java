// Stand-in for the CFCA SADK class cfca.sadk.x509.certificate.X509CRL: an X.509 CRL (DER, Base64 or PEM) read with
// BouncyCastle.
package cfca.sadk.x509.certificate;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.CertificateList;
import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2PublicKey;

public class X509CRL {
    private final X509CRLHolder crl;

    public X509CRL(byte[] data) throws PKIException {
        try {
            crl = new X509CRLHolder(CertificateList.getInstance(X509Cert.toDER(data)));
        } catch (RuntimeException e) {
            throw new PKIException("parse CRL failure", e);
        }
    }

    public X509CRL(InputStream in) throws PKIException {
        this(X509Cert.readAll(in));
    }

    /** True when the CRL lists the serial number. */
    public boolean isRevoke(BigInteger serialNumber) throws PKIException {
        return crl.getRevokedCertificate(serialNumber) != null;
    }

    /** Checks the CRL's signature with the issuer's public key. */
    public boolean verify(PublicKey issuerKey) throws PKIException {
        try {
            if (issuerKey instanceof SM2PublicKey) {
                CertificateList list = crl.toASN1Structure();
                if (!GMObjectIdentifiers.sm2sign_with_sm3.equals(list.getSignatureAlgorithm().getAlgorithm())) {
                    return false;
                }
                SM2Signer signer = new SM2Signer();
                signer.init(false, new ECPublicKeyParameters(((SM2PublicKey) issuerKey).getQ(), SM2PublicKey.DOMAIN));
                byte[] tbs = list.getTBSCertList().getEncoded(ASN1Encoding.DER);
                signer.update(tbs, 0, tbs.length);
                return signer.verifySignature(list.getSignature().getOctets());
            }
            return crl.isSignatureValid(new JcaContentVerifierProviderBuilder().build(issuerKey));
        } catch (Exception e) {
            throw new PKIException("verify CRL failure", e);
        }
    }
}
