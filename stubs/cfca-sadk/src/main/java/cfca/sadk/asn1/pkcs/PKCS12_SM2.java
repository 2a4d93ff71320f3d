// Stand-in for the CFCA SADK class cfca.sadk.asn1.pkcs.PKCS12_SM2: the .sm2 key file, read with BouncyCastle.
// Layout: SEQUENCE { INTEGER 1,
//   SEQUENCE { OID 1.2.156.10197.6.1.4.2.1, OID 1.2.156.10197.1.104 (SM4), OCTET STRING encrypted d },
//   SEQUENCE { OID 1.2.156.10197.6.1.4.2.1, OCTET STRING certificate DER } }.
// The encrypted d is SM4-CBC/PKCS#7 of the 32-byte scalar; K = KDF(password, 32) of GM/T 0003 with SM3,
// IV = K[0..16), key = K[16..32).
package cfca.sadk.asn1.pkcs;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.generators.KDF2BytesGenerator;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KDFParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.algorithm.sm2.SM3Digest;
import cfca.sadk.algorithm.sm2.SM4Engine;
import cfca.sadk.x509.certificate.X509Cert;

public class PKCS12_SM2 {
    private final ASN1OctetString encryptedKey;
    private final ASN1OctetString certificate;

    private PKCS12_SM2(ASN1OctetString encryptedKey, ASN1OctetString certificate) {
        this.encryptedKey = encryptedKey;
        this.certificate = certificate;
    }

    /** The key part is the SEQUENCE of three items, the certificate part the SEQUENCE of two; either may be absent. */
    public static PKCS12_SM2 getInstance(Object obj) {
        ASN1Sequence seq = ASN1Sequence.getInstance(obj);
        ASN1OctetString key = null, cert = null;
        for (int i = 1; i < seq.size(); i++) {
            ASN1Sequence part = ASN1Sequence.getInstance(seq.getObjectAt(i));
            ASN1OctetString value = ASN1OctetString.getInstance(part.getObjectAt(part.size() - 1));
            if (part.size() == 3) {
                key = value;
            } else {
                cert = value;
            }
        }
        return new PKCS12_SM2(key, cert);
    }

    /** Null when the file holds no private key; a wrong password gives a PKIException. */
    public PrivateKey getPrivateKey(String password) throws PKIException {
        if (encryptedKey == null) {
            return null;
        }
        try {
            byte[] k = new byte[32];
            KDF2BytesGenerator kdf = new KDF2BytesGenerator(new SM3Digest());
            kdf.init(new KDFParameters(password.getBytes(StandardCharsets.UTF_8), null));
            kdf.generateBytes(k, 0, 32);
            PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SM4Engine()), new PKCS7Padding());
            c.init(false, new ParametersWithIV(new KeyParameter(k, 16, 16), k, 0, 16));
            byte[] in = encryptedKey.getOctets();
            byte[] d = new byte[c.getOutputSize(in.length)];
            int n = c.processBytes(in, 0, in.length, d, 0);
            n += c.doFinal(d, n);
            if (n != 32) {
                throw new IllegalStateException("decrypted key has " + n + " bytes");
            }
            return SM2PrivateKey.getInstance(Arrays.copyOf(d, 32));
        } catch (Exception e) {
            throw new PKIException("decrypt sm2 private key failure (wrong password?)", e);
        }
    }

    /** The certificate, or an empty array when the file holds none. */
    public X509Cert[] getPublicCert() throws PKIException {
        return certificate == null ? new X509Cert[0] : new X509Cert[] {new X509Cert(certificate.getOctets())};
    }
}
