// Stand-in for the CFCA SADK class cfca.sadk.algorithm.sm2.SM2PrivateKey: an SM2 private scalar d on sm2p256v1,
// done with BouncyCastle.
package cfca.sadk.algorithm.sm2;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PrivateKey;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.sec.ECPrivateKey;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;

public class SM2PrivateKey implements PrivateKey {
    private final BigInteger d;

    private SM2PrivateKey(BigInteger d) {
        if (d.signum() <= 0 || d.compareTo(SM2PublicKey.DOMAIN.getN()) >= 0) {
            throw new IllegalArgumentException("SM2 private key out of range");
        }
        this.d = d;
    }

    /** Accepts the raw scalar d (at most 32 bytes), DER PKCS#8 PrivateKeyInfo or DER SEC1 ECPrivateKey. */
    public static SM2PrivateKey getInstance(byte[] encoding) throws IOException {
        if (encoding.length <= 32) {
            return new SM2PrivateKey(new BigInteger(1, encoding));
        }
        ASN1Sequence seq = ASN1Sequence.getInstance(encoding);
        ECPrivateKey sec1 = seq.getObjectAt(1) instanceof ASN1OctetString
                ? ECPrivateKey.getInstance(seq)
                : ECPrivateKey.getInstance(PrivateKeyInfo.getInstance(seq).parsePrivateKey());
        return new SM2PrivateKey(sec1.getKey());
    }

    public BigInteger dBigInteger() {
        return d;
    }

    public SM2PublicKey getSM2PublicKey() {
        return new SM2PublicKey(new FixedPointCombMultiplier().multiply(SM2PublicKey.DOMAIN.getG(), d).getEncoded(false));
    }

    @Override
    public String getAlgorithm() {
        return "SM2";
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    /** DER PKCS#8 PrivateKeyInfo. */
    @Override
    public byte[] getEncoded() {
        try {
            return new PrivateKeyInfo(SM2PublicKey.ALGORITHM, new ECPrivateKey(256, d)).getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
