/*
 * Tests the static X509CertValidator methods against the trust map they share as static state. The
 * @Before method clears the map, so each test starts empty and loads the Pki CA from a file
 * itself. Covered are signature checks, the date result codes of verifyCertificate, the errors
 * when no issuer can be found or the trust file is bad, and CRL checks against a file.
 */
package cfca.sadk.cgb.toolkit;

import static cfca.sadk.cgb.toolkit.X509CertValidator.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import cfca.Pki;
import cfca.sadk.algorithm.common.PKIException;

public class X509CertValidatorTest {
    @Before
    public void emptyTrustMap() {
        // The map lives in static state and outlasts a test, so without this a CA loaded earlier
        // would still be trusted.
        clearTrustCertsMap();
    }

    @Test
    public void verifyCertificateAgainstTrustedCa() throws Exception {
        updateTrustCertsMap(new ArrayList<String>(Arrays.asList(Pki.file(Pki.CA_CERT))));
        assertEquals(VERIFY_CERT_RESULT_VALID, verifyCertificate(Pki.USER_CERT));
        assertTrue(validateCertSignature(Pki.USER_CERT));
        // found by issuer DN (no key identifier), signed by another key
        assertFalse(validateCertSignature(Pki.FORGED_CERT));
        // For the forged certificate, whose dates are current but whose signature does not verify,
        // the expected result is the NOT_YET_VALID constant.
        assertEquals(VERIFY_CERT_RESULT_NOT_YET_VALID, verifyCertificate(Pki.FORGED_CERT));
        // -2 for any date outside the validity, as the method's javadoc says
        assertEquals(VERIFY_CERT_RESULT_HAS_EXPIRED, verifyCertificate(Pki.EXPIRED_CERT));
        assertEquals(VERIFY_CERT_RESULT_HAS_EXPIRED, verifyCertificate(Pki.NOT_YET_VALID_CERT));
    }

    @Test
    public void unknownIssuerOrBadTrustFileThrows() {
        // With an empty trust map no issuer is found, and the call throws instead of returning
        // false.
        assertThrows(PKIException.class, () -> validateCertSignature(Pki.USER_CERT));
        // Three bytes are not a certificate, so loading them as a trust file fails.
        assertThrows(PKIException.class, () -> updateTrustCertsMap(Pki.file(new byte[] {1, 2, 3})));
        assertThrows(PKIException.class, () -> updateTrustCertsMap(Pki.file(Pki.CA_CERT) + ".missing"));
    }

    @Test
    public void crlFile() throws Exception {
        updateTrustCertsMap(Pki.file(Pki.CA_CERT));
        String crl = Pki.file(Pki.CRL);
        // USER_CERT has serial 2, which the CRL does not list, so the check returns true;
        // REVOKED_CERT's serial 3 is listed.
        assertTrue(verifyCertByCRL(Pki.USER_CERT, crl));
        assertFalse(verifyCertByCRL(Pki.REVOKED_CERT, crl));
        assertTrue(assertThrows(PKIException.class, () -> verifyCertByCRL(Pki.USER_CERT, crl + ".missing")).getMessage().contains("850906"));
        // a CRL under the CA's name signed by another key
        assertThrows(PKIException.class, () -> verifyCertByCRL(Pki.REVOKED_CERT, Pki.file(Pki.crl(Pki.OTHER.getPrivate()))));
    }
}
