/*
 * Exercises SM2Toolkit with its own keys, with BouncyCastle's SM2 signer and JCA keys, and with
 * the .sm2 container built by Pki. A signature must verify for the right key and data, and fail
 * for changed data, another key, a truncated signature or a shortened hash. Decrypting with the
 * wrong private key must throw PKIException. Public keys are accepted as full DER, as 04||X||Y and
 * as bare X||Y. Key pairs load from .sm2 text or files, and are refused for a wrong password, a
 * missing key or certificate part, or a missing file.
 */
package cfca.sadk.cgb.toolkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.util.encoders.Base64;
import org.junit.Test;

import cfca.Pki;
import cfca.sadk.algorithm.common.PKIException;

public class SM2ToolkitTest {
    private static final byte[] MSG = "transfer 100".getBytes(StandardCharsets.UTF_8);
    /**
     * JUnit makes a new instance for each test, so each test gets its own toolkit.
     */
    private final SM2Toolkit sm2 = new SM2Toolkit();

    @Test
    public void generatedPairSignsVerifiesAndEncrypts() throws Exception {
        KeyPair kp = sm2.SM2GenerateKeyPair(), other = sm2.SM2GenerateKeyPair();
        byte[] sig = sm2.SM2Sign(kp.getPrivate(), MSG);
        assertTrue(sm2.SM2Verify(kp.getPublic(), MSG, sig));
        assertFalse(sm2.SM2Verify(kp.getPublic(), "transfer 900".getBytes(StandardCharsets.UTF_8), sig));
        assertFalse(sm2.SM2Verify(other.getPublic(), MSG, sig));
        // An r||s signature on this 256-bit curve is 64 bytes; dropping the last byte must give
        // false rather than an exception.
        assertFalse(sm2.SM2Verify(kp.getPublic(), MSG, Arrays.copyOf(sig, 63)));
        byte[] cipher = sm2.SM2EncryptData(kp.getPublic(), MSG);
        assertArrayEquals(MSG, sm2.SM2DecryptData(kp.getPrivate(), cipher));
        // Decryption under a foreign private key throws instead of returning bytes.
        assertThrows(PKIException.class, () -> sm2.SM2DecryptData(other.getPrivate(), cipher));
    }

    @Test
    public void signHashAndVerifyHash() throws Exception {
        KeyPair kp = sm2.SM2GenerateKeyPair(), other = sm2.SM2GenerateKeyPair();
        // e is the 32-byte SM3 of MSG, and SM2SignHash signs that value as given.
        byte[] e = sm3(MSG), sig = sm2.SM2SignHash(kp.getPrivate(), e);
        assertTrue(sm2.SM2VerifyHash(kp.getPublic(), e, sig));
        assertFalse(sm2.SM2VerifyHash(kp.getPublic(), sm3(e), sig));
        assertFalse(sm2.SM2VerifyHash(other.getPublic(), e, sig));
        // On the verify side, a 31-byte hash just returns false, while SM2SignHash on the next
        // line rejects the same length with IllegalArgumentException.
        assertFalse(sm2.SM2VerifyHash(kp.getPublic(), Arrays.copyOf(e, 31), sig));
        assertThrows(IllegalArgumentException.class, () -> sm2.SM2SignHash(kp.getPrivate(), Arrays.copyOf(e, 31)));
    }

    /** Keys from base64 DER; signatures interoperate with BouncyCastle's GM/T 0003 signer (Z with the default ID). */
    @Test
    public void base64KeysAndStandardSignatures() throws Exception {
        // The toolkit takes base64 of the JCA encodings: PKCS#8 for the private key and
        // SubjectPublicKeyInfo for the public key.
        PrivateKey priv = sm2.SM2BuildPrivateKey(Base64.toBase64String(Pki.USER.getPrivate().getEncoded()));
        PublicKey pub = sm2.SM2BuildPublicKey(Base64.toBase64String(Pki.USER.getPublic().getEncoded()));

        // BouncyCastle's signer with plain encoding reads the toolkit's output as fixed-width r||s
        // and must accept it.
        SM2Signer bc = new SM2Signer(PlainDSAEncoding.INSTANCE, new SM3Digest());
        bc.init(false, ECUtil.generatePublicKeyParameter(Pki.USER.getPublic()));
        bc.update(MSG, 0, MSG.length);
        assertTrue(bc.verifySignature(sm2.SM2Sign(priv, MSG)));

        // A signature from BouncyCastle's own SM3withSM2 JCA signer must also verify through the
        // toolkit.
        Signature jca = Signature.getInstance("SM3withSM2", "BC");
        jca.initSign(Pki.USER.getPrivate());
        jca.update(MSG);
        assertTrue(sm2.SM2Verify(pub, MSG, jca.sign()));

        // Sixty-five zero bytes do not decode as a public key, and the toolkit reports this as
        // PKIException.
        assertThrows(PKIException.class, () -> sm2.SM2BuildPublicKey(Base64.toBase64String(new byte[65])));
        assertThrows(PKIException.class, () -> sm2.SM2BuildPrivateKey("not base64!"));
    }

    /** Public keys from DER, 04||X||Y and X||Y, also when X begins with 0x30 (the tag of a DER SEQUENCE). */
    @Test
    public void publicKeyFromDerPointAndXY() throws Exception {
        KeyPair tagged;
        byte[] der;
        // In the DER form the last 65 bytes are 04||X||Y, so index length - 64 is the first byte
        // of X. The loop retries until that byte is 0x30, which takes about 256 tries on average.
        do {
            tagged = sm2.SM2GenerateKeyPair();
            der = tagged.getPublic().getEncoded();
        } while (der[der.length - 64] != 0x30);
        for (KeyPair kp : new KeyPair[] {sm2.SM2GenerateKeyPair(), tagged}) {
            der = kp.getPublic().getEncoded();
            byte[] sig = sm2.SM2Sign(kp.getPrivate(), MSG);
            // The offsets give three inputs: the full DER, the 65-byte uncompressed point, and the
            // 64-byte X||Y.
            for (int from : new int[] {0, der.length - 65, der.length - 64}) {
                PublicKey pub = sm2.SM2BuildPublicKey(Base64.toBase64String(Arrays.copyOfRange(der, from, der.length)));
                // Whichever form went in, the rebuilt key encodes back to the same DER.
                assertArrayEquals(der, pub.getEncoded());
                assertTrue(sm2.SM2Verify(pub, MSG, sig));
                assertArrayEquals(MSG, sm2.SM2DecryptData(kp.getPrivate(), sm2.SM2EncryptData(pub, MSG)));
            }
        }
    }

    @Test
    public void keyPairFromSm2TextAndFiles() throws Exception {
        byte[] der = Pki.sm2File("secret", Pki.USER.getPrivate(), Pki.USER_CERT);
        PublicKey certKey = sm2.SM2BuildPublicKey(Base64.toBase64String(Pki.USER.getPublic().getEncoded()));
        // Three sources for the same pair: base64 text, a binary file, and a file of base64
        // wrapped every 64 characters with CRLF.
        for (KeyPair kp : new KeyPair[] {sm2.SM2BuildKeyPairByText(Base64.toBase64String(der), "secret"),
                sm2.SM2BuildKeyPairByFile(Pki.file(der), "secret"),
                sm2.SM2BuildKeyPairByFile(Pki.file(org.bouncycastle.util.Strings.toByteArray(
                        Base64.toBase64String(der).replaceAll("(.{64})", "$1\r\n"))), "secret")}) {
            assertArrayEquals(certKey.getEncoded(), kp.getPublic().getEncoded());
            // A signature from the loaded private key verifies under the certificate's key, which
            // shows the two halves of the pair match.
            assertTrue(sm2.SM2Verify(certKey, MSG, sm2.SM2Sign(kp.getPrivate(), MSG)));
        }
    }

    @Test
    public void sm2FileRefusals() {
        String wrongPassword = Pki.file(Pki.sm2File("secret", Pki.USER.getPrivate(), Pki.USER_CERT));
        // The password differs only in case, and that is enough for the load to be refused.
        assertThrows(PKIException.class, () -> sm2.SM2BuildKeyPairByFile(wrongPassword, "Secret"));
        assertTrue(assertThrows(PKIException.class, () -> sm2.SM2BuildKeyPairByText(Base64.toBase64String(
                Pki.sm2File("secret", null, Pki.USER_CERT)), "secret")).getCause().getMessage().contains("not found sm2PrivateKey"));
        assertTrue(assertThrows(PKIException.class, () -> sm2.SM2BuildKeyPairByFile(Pki.file(
                Pki.sm2File("secret", Pki.USER.getPrivate(), null)), "secret")).getCause().getMessage().contains("not found sm2PublicKey"));
        // A path that does not exist is also reported as PKIException.
        assertThrows(PKIException.class, () -> sm2.SM2BuildKeyPairByFile(wrongPassword + ".missing", "secret"));
    }

    private static byte[] sm3(byte[] data) {
        byte[] out = new byte[32];
        SM3Digest d = new SM3Digest();
        d.update(data, 0, data.length);
        d.doFinal(out, 0);
        return out;
    }
}
