/*
 * Builds test fixtures once, in static initialisers that run in textual order. The BouncyCastle
 * provider is registered first, then three SM2 key pairs, the CA certificate, user certificates
 * with chosen validity windows or signers, and a CRL that revokes serial 3. Each certificate and
 * the CRL is signed with the private key of CA or OTHER, and cert reads CA for the authority key
 * identifier, so the key pairs must be declared above them. Every helper wraps checked exceptions
 * in IllegalStateException so it can run in a field initialiser. sm2File packs a key and a
 * certificate into the ASN.1 form that SM2Toolkit loads back, and file writes bytes to a temporary
 * path for the file-based APIs.
 */
package cfca;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.BigIntegers;

/** Test data made with BouncyCastle: keys, a self-signed SM2 CA, certificates it signs, a CRL and .sm2 files. */
public final class Pki {
    static {
        // The static block sits above the fields, so the provider is present before keys() asks
        // for "BC".
        Security.addProvider(new BouncyCastleProvider());
    }
    /**
     * Every certificate and every CRL made here names this DN as issuer, whichever key signs it.
     */
    public static final String CA_DN = "CN=Test SM2 CA,O=Test,C=CN";
    /**
     * Three independent SM2 pairs. USER's public key goes into every user certificate; OTHER signs
     * the forged certificate and the bad CRLs.
     */
    public static final KeyPair CA = keys("EC", "sm2p256v1"), USER = keys("EC", "sm2p256v1"), OTHER = keys("EC", "sm2p256v1");
    /**
     * Self-signed: the subject is CA_DN, CA's own private key signs, the serial is 1, and there is
     * no authority key identifier.
     */
    public static final byte[] CA_CERT = cert("SM3withSM2", CA_DN, CA.getPublic(), 1, -1, 365, CA.getPrivate(), false);
    /**
     * Serial 2 does not appear in CRL, so revocation checks treat this certificate as good.
     */
    public static final byte[] USER_CERT = cert("SM3withSM2", "CN=user,O=Test,C=CN", USER.getPublic(), 2, -1, 365, CA.getPrivate(), true);
    /** Revoked by CRL. */
    public static final byte[] REVOKED_CERT = cert("SM3withSM2", "CN=revoked,O=Test,C=CN", USER.getPublic(), 3, -1, 365, CA.getPrivate(), true);
    /** Claims CA_DN as issuer (no key identifier) but is signed by OTHER. */
    public static final byte[] FORGED_CERT = cert("SM3withSM2", "CN=forged,O=Test,C=CN", USER.getPublic(), 4, -1, 365, OTHER.getPrivate(), false);
    /**
     * The window runs from 30 days ago to one day ago, so it has already ended.
     */
    public static final byte[] EXPIRED_CERT = cert("SM3withSM2", "CN=expired,O=Test,C=CN", USER.getPublic(), 5, -30, -1, CA.getPrivate(), true);
    /**
     * The window starts one day from now and ends 30 days from now.
     */
    public static final byte[] NOT_YET_VALID_CERT = cert("SM3withSM2", "CN=later,O=Test,C=CN", USER.getPublic(), 6, 1, 30, CA.getPrivate(), true);
    /**
     * Serial 3 matches REVOKED_CERT.
     */
    public static final byte[] CRL = crl(CA.getPrivate(), 3);

    /** A self-signed RSA certificate under CA_DN. */
    public static byte[] rsaCert() {
        KeyPair rsa = keys("RSA", null);
        // RSA-signed and self-signed, with both issuer and subject set to CA_DN and serial 7.
        return cert("SHA256withRSA", CA_DN, rsa.getPublic(), 7, -1, 365, rsa.getPrivate(), false);
    }

    private Pki() {
    }

    /**
     * With a curve name it initialises an EC generator on that named curve; with null it asks for
     * a 2048-bit key, as used for RSA. An unknown algorithm or curve surfaces as
     * IllegalStateException.
     */
    public static KeyPair keys(String algorithm, String curve) {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance(algorithm, "BC");
            if (curve != null) {
                gen.initialize(new ECGenParameterSpec(curve));
            } else {
                gen.initialize(2048);
            }
            return gen.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A certificate issued under CA_DN (the CA's own when subject is CA_DN), valid from/to days from now. */
    public static byte[] cert(String sigAlg, String subject, PublicKey key, long serial, int fromDays, int toDays,
            PrivateKey signer, boolean withAuthorityKeyId, String... crlUris) {
        try {
            long now = System.currentTimeMillis();
            JcaX509ExtensionUtils ext = new JcaX509ExtensionUtils();
            // Day offsets are multiplied by a long constant. For example, 365 days is
            // 31,536,000,000 ms, which would overflow int arithmetic.
            JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(new X500Name(CA_DN), BigInteger.valueOf(serial),
                    new Date(now + fromDays * 86400000L), new Date(now + toDays * 86400000L), new X500Name(subject), key);
            // A subject key identifier is added to every certificate, computed from the certified
            // key.
            b.addExtension(Extension.subjectKeyIdentifier, false, ext.createSubjectKeyIdentifier(key));
            if (withAuthorityKeyId) {
                // The authority key identifier comes from CA's public key even when another key
                // signs. FORGED_CERT passes false, so it can only be matched to its issuer by DN.
                b.addExtension(Extension.authorityKeyIdentifier, false, ext.createAuthorityKeyIdentifier(CA.getPublic()));
            }
            // Each URI becomes its own distribution point, holding one URI general name and no
            // reasons or CRL issuer. With no URIs the extension is left out.
            if (crlUris.length > 0) {
                DistributionPoint[] dps = new DistributionPoint[crlUris.length];
                for (int i = 0; i < dps.length; i++) {
                    dps[i] = new DistributionPoint(new DistributionPointName(new GeneralNames(
                            new GeneralName(GeneralName.uniformResourceIdentifier, crlUris[i]))), null, null);
                }
                b.addExtension(Extension.cRLDistributionPoints, false, new CRLDistPoint(dps));
            }
            // sigAlg must suit the signer's key type, for example SM3withSM2 for the SM2 pairs and
            // SHA256withRSA for the RSA pair.
            return b.build(new JcaContentSignerBuilder(sigAlg).setProvider("BC").build(signer)).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A CRL under CA_DN, signed by signer, revoking the given serial numbers. */
    public static byte[] crl(PrivateKey signer, long... serials) {
        try {
            Date now = new Date();
            // thisUpdate is the current time and no nextUpdate is set.
            X509v2CRLBuilder b = new X509v2CRLBuilder(new X500Name(CA_DN), now);
            for (long s : serials) {
                // Each serial becomes an entry dated now with reason keyCompromise. With no
                // serials the CRL has no entries, which is how the OTHER-signed CRLs are built.
                b.addCRLEntry(BigInteger.valueOf(s), now, CRLReason.keyCompromise);
            }
            return b.build(new JcaContentSignerBuilder("SM3withSM2").setProvider("BC").build(signer)).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A .sm2 file: the key part (d SM4-encrypted under SM3(password||00000001)) and the certificate part, each optional. */
    public static byte[] sm2File(String password, PrivateKey key, byte[] cert) {
        try {
            ASN1ObjectIdentifier data = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.1");
            ASN1EncodableVector v = new ASN1EncodableVector();
            // The outer SEQUENCE starts with INTEGER 1 and is followed by the key part and then
            // the certificate part, each only when given.
            v.add(new ASN1Integer(1));
            if (key != null) {
                // k receives the 32-byte SM3 digest of the UTF-8 password followed by the four
                // counter bytes.
                byte[] k = new byte[32], pwd = password.getBytes("UTF-8");
                SM3Digest sm3 = new SM3Digest();
                sm3.update(pwd, 0, pwd.length);
                sm3.update(new byte[] {0, 0, 0, 1}, 0, 4);
                sm3.doFinal(k, 0);
                PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SM4Engine()));
                // Digest bytes 16 to 31 form the SM4 key and bytes 0 to 15 the IV of the CBC
                // encryption.
                c.init(true, new ParametersWithIV(new KeyParameter(k, 16, 16), k, 0, 16));
                // The private scalar is left-padded to exactly 32 bytes. The padded cipher adds a
                // full 16-byte block to a 32-byte input, so 48 bytes come out.
                byte[] d = BigIntegers.asUnsignedByteArray(32, ((ECPrivateKey) key).getS()), out = new byte[48];
                // processBytes returns how many bytes it has already written, and doFinal writes
                // the rest, including the padding block, from that offset.
                c.doFinal(out, c.processBytes(d, 0, 32, out, 0));
                v.add(new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {data,
                        new ASN1ObjectIdentifier("1.2.156.10197.1.104"), new DEROctetString(out)}));
            }
            if (cert != null) {
                // The certificate part reuses the same first OID and carries the DER certificate
                // as an OCTET STRING.
                v.add(new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {data, new DEROctetString(cert)}));
            }
            return new DERSequence(v).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes data to a temporary file and gives its path. */
    public static String file(byte[] data) {
        try {
            // The file is deleted when the JVM exits, so tests do not clean up after themselves.
            File f = File.createTempFile("cfca", ".bin");
            f.deleteOnExit();
            Files.write(f.toPath(), data);
            return f.getPath();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
