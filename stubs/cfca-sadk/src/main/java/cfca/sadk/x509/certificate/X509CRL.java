// Stand-in for the CFCA SADK class cfca.sadk.x509.certificate.X509CRL: an X.509 CRL (DER, Base64 or PEM) read with
// BouncyCastle.
package cfca.sadk.x509.certificate;

import java.io.InputStream;
import java.math.BigInteger;

import org.bouncycastle.asn1.x509.CertificateList;
import org.bouncycastle.cert.X509CRLHolder;

import cfca.sadk.algorithm.common.PKIException;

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
}
