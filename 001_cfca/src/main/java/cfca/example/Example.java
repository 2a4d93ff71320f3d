/*
 * Runs once from main and prints hex and text results. It makes an SM2 key pair through
 * SM2Toolkit, then signs and verifies a fixed payment message, and encrypts and decrypts it with
 * the same pair. Next an SM4Toolkit is keyed with a random key and IV, which must happen before
 * its encrypt and decrypt calls, and it round-trips a short text. Last, a self-signed SM2
 * certificate is built with BouncyCastle and read back through X509Cert. The program prints its
 * names, serial, dates, algorithm and raw signature, and checks the signature against the
 * certificate's own public key.
 */
package cfca.example;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.encoders.Hex;

import cfca.sadk.cgb.toolkit.SM2Toolkit;
import cfca.sadk.cgb.toolkit.SM4Toolkit;
import cfca.x509.certificate.X509Cert;

/**
 * Walks through the library: an SM2 key pair, a signature, an SM2 encryption, an SM4 encryption and a
 * certificate read through X509Cert. Run: mvn -q -f 001_cfca/pom.xml compile exec:java
 */
public final class Example {

    public static void main(String[] args) throws Exception {
        byte[] message = "pay 100.00 to merchant 8830".getBytes(StandardCharsets.UTF_8);

        SM2Toolkit sm2 = new SM2Toolkit();
        KeyPair pair = sm2.SM2GenerateKeyPair();
        System.out.println("SM2 public key: " + Hex.toHexString(pair.getPublic().getEncoded()));

        byte[] signature = sm2.SM2Sign(pair.getPrivate(), message);
        System.out.println("SM2 signature (r||s): " + Hex.toHexString(signature));
        System.out.println("signature verifies: " + sm2.SM2Verify(pair.getPublic(), message, signature));
        // The signature was made over message, so verifying it against other bytes is expected to
        // print false.
        System.out.println("signature verifies for other data: " + sm2.SM2Verify(pair.getPublic(), "other".getBytes(StandardCharsets.UTF_8), signature));

        // The key pair is used the other way round here: the public key encrypts and the private
        // key recovers the original UTF-8 text.
        byte[] sm2Cipher = sm2.SM2EncryptData(pair.getPublic(), message);
        System.out.println("SM2 ciphertext: " + Hex.toHexString(sm2Cipher));
        System.out.println("SM2 decrypted: " + new String(sm2.SM2DecryptData(pair.getPrivate(), sm2Cipher), StandardCharsets.UTF_8));

        SM4Toolkit sm4 = new SM4Toolkit();
        // SM4 uses a 128-bit key and a 128-bit block, so the key and the IV are 16 bytes each.
        byte[] key = new byte[16], iv = new byte[16];
        new SecureRandom().nextBytes(key);
        new SecureRandom().nextBytes(iv);
        // SM4EncryptData and SM4DecryptData throw "params not inited" on a toolkit that has not
        // been through SM4Init, as SM4ToolkitTest shows, so this call must come first.
        sm4.SM4Init(key, iv);
        byte[] sm4Cipher = sm4.SM4EncryptData("SM4 secret text".getBytes(StandardCharsets.UTF_8));
        System.out.println("SM4 ciphertext: " + Hex.toHexString(sm4Cipher));
        System.out.println("SM4 decrypted: " + new String(sm4.SM4DecryptData(sm4Cipher), StandardCharsets.UTF_8));

        X509Cert cert = new X509Cert(selfSignedSm2Certificate());
        System.out.println("certificate subject: " + cert.getDN());
        System.out.println("certificate issuer: " + cert.getIssuerDN());
        System.out.println("certificate serial: " + cert.getStringSerialNumber());
        System.out.println("certificate valid: " + cert.getNotBefore() + " .. " + cert.getNotAfter());
        System.out.println("certificate signature algorithm: " + cert.getSignatureAlgName());
        System.out.println("certificate signature (r||s unless env smcert.sign.asn1Flag=1): " + Hex.toHexString(cert.getSignature()));
        // Issuer and subject share one key pair in selfSignedSm2Certificate, so the certificate's
        // own public key is the right key to verify it.
        System.out.println("certificate verifies with its own key: " + cert.verify(cert.getPublicKey()));
    }

    /** A self-signed SM2 certificate made with BouncyCastle. */
    private static byte[] selfSignedSm2Certificate() throws Exception {
        // Must run before any getInstance call that names "BC". Installing the provider a second
        // time returns -1 and changes nothing.
        Security.addProvider(new BouncyCastleProvider());
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC", "BC");
        gen.initialize(new ECGenParameterSpec("sm2p256v1"));
        KeyPair ca = gen.generateKeyPair();
        X500Name name = new X500Name("CN=Example SM2 CA,O=Example,C=CN");
        long now = System.currentTimeMillis();
        // Issuer and subject are the same name and the CA's private key signs its own public key.
        // The serial is the current time in milliseconds, and the validity runs from one minute
        // ago to 365 days ahead (365 × 86400000 ms).
        return new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 60000L),
                new Date(now + 365L * 86400000L), name, ca.getPublic())
                .build(new JcaContentSignerBuilder("SM3withSM2").setProvider("BC").build(ca.getPrivate()))
                .getEncoded();
    }
}
