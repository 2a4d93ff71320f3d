/*
 * Compares X509Cert with BouncyCastle's parse of the same certificates. For SM2, getSignature
 * returns fixed-width r||s, 32 bytes each, taken from the DER SEQUENCE in the certificate; for RSA
 * it returns the signature bytes unchanged. The RSA algorithm name is reported as
 * SHA256withRSAEncryption. Verification succeeds with the issuing CA's key and fails with the
 * certificate's own key. Bytes that are not a certificate throw the sm2rsa PKIException.
 */
package cfca.x509.certificate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.Arrays;
import org.junit.Test;

import cfca.Pki;
import cfca.sm2rsa.common.PKIException;

public class X509CertTest {
    @Test
    public void sm2CertificateParsedAndVerified() throws Exception {
        Certificate bc = Certificate.getInstance(Pki.USER_CERT);
        X509Cert cert = new X509Cert(new ByteArrayInputStream(Pki.USER_CERT));
        // The stream constructor keeps the DER, so getEncoded returns the input bytes.
        assertArrayEquals(Pki.USER_CERT, cert.getEncoded());
        assertEquals("CN=user,O=Test,C=CN", cert.getDN());
        assertEquals(Pki.CA_DN, cert.getIssuerDN());
        assertEquals("SM3withSM2", cert.getSignatureAlgName());
        ASN1Sequence rs = ASN1Sequence.getInstance(bc.getSignature().getOctets());
        // Unsigned and left-padded to 32 bytes, so an r or s with leading zero bytes still fills
        // its half.
        byte[] r = BigIntegers.asUnsignedByteArray(32, ((org.bouncycastle.asn1.ASN1Integer) rs.getObjectAt(0)).getValue());
        byte[] s = BigIntegers.asUnsignedByteArray(32, ((org.bouncycastle.asn1.ASN1Integer) rs.getObjectAt(1)).getValue());
        assertArrayEquals(Arrays.concatenate(r, s), cert.getSignature());
        assertTrue(cert.verify(new X509Cert(Pki.CA_CERT).getPublicKey()));
        // The certificate's own key is USER's, not the CA key that signed it.
        assertFalse(cert.verify(cert.getPublicKey()));
        assertThrows(PKIException.class, () -> new X509Cert("not a certificate".getBytes("UTF-8")));
    }

    @Test
    public void rsaNameIsNormalisedAndSignatureKept() throws Exception {
        byte[] der = Pki.rsaCert();
        X509Cert cert = new X509Cert(der);
        assertEquals("SHA256withRSAEncryption", cert.getSignatureAlgName());
        assertArrayEquals(Certificate.getInstance(der).getSignature().getOctets(), cert.getSignature());
    }
}
