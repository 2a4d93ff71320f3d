/*
 * Tests the static X509CertVerifier methods, which share one static trust map; @Before clears it
 * before each test. The checks cover signatures against trusted CAs and validity dates. A
 * self-signed P-256 ECDSA CA under the same DN is not found as the issuer of an SM2 certificate,
 * while a self-signed RSA certificate validates against itself. CRLs are checked from a file and
 * over LDAP, with the LDAP case served by an in-memory directory on a free local port whose
 * entries hold the good CRL and one signed by OTHER. getCRLPointName picks the LDAP distribution
 * point and rejects certificates that have none.
 */
package cfca.sadk.x509.certificate;

import static cfca.sadk.x509.certificate.X509CertVerifier.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Entry;

import cfca.Pki;
import cfca.sadk.algorithm.common.PKIException;

public class X509CertVerifierTest {
    /**
     * An LDAP URL naming host and port, the entry CN=crl1, the attribute
     * certificateRevocationList, scope base and an objectclass filter. Port 389 is replaced with
     * the test server's real port.
     */
    private static final String LDAP_DP = "ldap://127.0.0.1:389/CN=crl1,O=Test,C=CN?certificateRevocationList?base?objectclass=cRLDistributionPoint";

    @Before
    public void emptyTrustMap() {
        clearTrustCertsMap();
    }

    /**
     * Certificates from this helper carry USER's key, are signed by CA with an authority key
     * identifier, and list the given CRL URIs as distribution points.
     */
    private static X509Cert cert(String subject, long serial, String... crlUris) throws PKIException {
        return new X509Cert(Pki.cert("SM3withSM2", subject, Pki.USER.getPublic(), serial, -1, 365, Pki.CA.getPrivate(), true, crlUris));
    }

    @Test
    public void trustMapSignatureAndDates() throws Exception {
        updateTrustCertsMap(Pki.file(Pki.CA_CERT));
        assertTrue(validateCertSign(new X509Cert(Pki.USER_CERT)));
        assertFalse(validateCertSign(new X509Cert(Pki.FORGED_CERT)));
        assertTrue(verifyCertDate(new X509Cert(Pki.USER_CERT)));
        assertFalse(verifyCertDate(new X509Cert(Pki.EXPIRED_CERT)));
        assertFalse(verifyCertDate(new X509Cert(Pki.NOT_YET_VALID_CERT)));
    }

    @Test
    public void onlySm2SignedOrRsaKeyedCasAreTrusted() throws Exception {
        java.security.KeyPair ec = Pki.keys("EC", "P-256");
        // The array overload loads only this ECDSA-signed CA, which has the same DN as the real
        // one.
        updateTrustCertsMap(new X509Cert[] {new X509Cert(Pki.cert("SHA256withECDSA", Pki.CA_DN, ec.getPublic(), 1, -1, 365, ec.getPrivate(), false))});
        assertEquals("can not get the user issuer's cert",
                assertThrows(PKIException.class, () -> validateCertSign(new X509Cert(Pki.USER_CERT))).getErrDesc());
        X509Cert rsa = new X509Cert(Pki.rsaCert());
        // The single-certificate overload; the RSA certificate is then both the trusted CA and the
        // certificate checked.
        updateTrustCertsMap(rsa);
        assertTrue(validateCertSign(rsa));
    }

    @Test
    public void crlFileOffline() throws Exception {
        updateTrustCertsMap(Pki.file(Pki.CA_CERT));
        String crl = Pki.file(Pki.CRL);
        assertTrue(verifyCertByCRLOutLine(new X509Cert(Pki.USER_CERT), crl));
        assertFalse(verifyCertByCRLOutLine(new X509Cert(Pki.REVOKED_CERT), crl));
        assertTrue(assertThrows(PKIException.class, () -> verifyCertByCRLOutLine(new X509Cert(Pki.USER_CERT), crl + ".missing"))
                .getMessage().contains("850906"));
        // a CRL under the CA's name signed by another key
        assertThrows(PKIException.class, () -> verifyCertByCRLOutLine(new X509Cert(Pki.REVOKED_CERT), Pki.file(Pki.crl(Pki.OTHER.getPrivate()))));
    }

    @Test
    public void crlPointNameIsTheLdapOne() throws Exception {
        // With an LDAP and an HTTP distribution point, the returned name contains the LDAP one.
        String name = getCRLPointName(cert("CN=two points,O=Test,C=CN", 8, LDAP_DP, "http://127.0.0.1/ca.crl"));
        assertTrue(name, name.contains(LDAP_DP));
        // A certificate with no distribution points and one with only an HTTP point both give an
        // error containing 850904.
        assertTrue(assertThrows(PKIException.class, () -> getCRLPointName(new X509Cert(Pki.USER_CERT))).getMessage().contains("850904"));
        assertTrue(assertThrows(PKIException.class, () -> getCRLPointName(cert("CN=http,O=Test,C=CN", 9, "http://127.0.0.1/ca.crl")))
                .getMessage().contains("850904"));
    }

    @Test
    public void crlOverLdap() throws Exception {
        updateTrustCertsMap(Pki.file(Pki.CA_CERT));
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("O=Test,C=CN");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", java.net.InetAddress.getByName("127.0.0.1"), 0, null));
        InMemoryDirectoryServer ldap = new InMemoryDirectoryServer(config);
        ldap.startListening();
        try {
            // The base entry must exist before entries are added beneath it.
            ldap.add(new Entry("O=Test,C=CN", new Attribute("objectClass", "organization"), new Attribute("o", "Test")));
            ldap.add(new Entry("CN=crl1,O=Test,C=CN", new Attribute("objectClass", "cRLDistributionPoint"),
                    new Attribute("cn", "crl1"), new Attribute("certificateRevocationList;binary", Pki.CRL)));
            ldap.add(new Entry("CN=crl3,O=Test,C=CN", new Attribute("objectClass", "cRLDistributionPoint"),
                    new Attribute("cn", "crl3"), new Attribute("certificateRevocationList;binary", Pki.crl(Pki.OTHER.getPrivate()))));
            String dp = LDAP_DP.replace("389", String.valueOf(ldap.getListenPort()));
            // Serial 2 is not listed in the CRL at crl1, so the certificate passes; serial 3 is
            // listed.
            assertTrue(verifyCertByLDAP(cert("CN=user,O=Test,C=CN", 2, dp)));
            assertFalse(verifyCertByLDAP(cert("CN=revoked,O=Test,C=CN", 3, dp)));
            // No crl2 entry exists, and the lookup fails with 850905.
            assertTrue(assertThrows(PKIException.class, () -> verifyCertByLDAP(cert("CN=user,O=Test,C=CN", 2, dp.replace("crl1", "crl2"))))
                    .getMessage().contains("850905"));
            // crl3 holds a CRL under the CA's name signed by OTHER, and the check throws.
            assertThrows(PKIException.class, () -> verifyCertByLDAP(cert("CN=revoked,O=Test,C=CN", 3, dp.replace("crl1", "crl3"))));
            // no port: LDAP's 389, where no server answers here
            assertTrue(assertThrows(PKIException.class, () -> verifyCertByLDAP(cert("CN=user,O=Test,C=CN", 2, LDAP_DP.replace(":389", ""))))
                    .getMessage().contains("850905"));
        } finally {
            // Runs in finally so the listener stops and its connections close even when an
            // assertion fails.
            ldap.shutDown(true);
        }
    }
}
