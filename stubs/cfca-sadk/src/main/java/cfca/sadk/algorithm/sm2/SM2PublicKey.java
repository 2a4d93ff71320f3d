// Stand-in for the CFCA SADK class cfca.sadk.algorithm.sm2.SM2PublicKey: an SM2 public point Q on the GM/T 0003
// curve sm2p256v1, done with BouncyCastle.
package cfca.sadk.algorithm.sm2;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECPoint;

public class SM2PublicKey implements PublicKey {
    /** The curve sm2p256v1, shared by the SM2 classes of this stand-in. */
    public static final ECDomainParameters DOMAIN = new ECDomainParameters(GMNamedCurves.getByName("sm2p256v1"));
    static final AlgorithmIdentifier ALGORITHM = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, GMObjectIdentifiers.sm2p256v1);
    /** The default user ID of GM/T 0009. */
    private static final byte[] DEFAULT_ID = "1234567812345678".getBytes();

    private final ECPoint q;

    /**
     * Accepts a DER SubjectPublicKeyInfo, an encoded point (04||X||Y or compressed) or the 64 bytes X||Y.
     * The length 64 is tested first, since X may begin with 0x30 like DER.
     */
    public SM2PublicKey(byte[] encoding) {
        byte[] point = encoding;
        if (encoding.length == 64) {
            point = new byte[65];
            point[0] = 4;
            System.arraycopy(encoding, 0, point, 1, 64);
        } else if (encoding.length > 0 && encoding[0] == 0x30) {
            point = SubjectPublicKeyInfo.getInstance(encoding).getPublicKeyData().getOctets();
        }
        ECPoint p = DOMAIN.getCurve().decodePoint(point);
        q = DOMAIN.validatePublicPoint(p);
    }

    public ECPoint getQ() {
        return q;
    }

    /** Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA) with the default ID (GM/T 0003.2). */
    public byte[] getDefaultZ() {
        SM3Digest d = new SM3Digest();
        int bits = DEFAULT_ID.length * 8;
        d.update((byte) (bits >> 8));
        d.update((byte) bits);
        d.update(DEFAULT_ID, 0, DEFAULT_ID.length);
        ECPoint g = DOMAIN.getG();
        for (byte[] b : new byte[][] {DOMAIN.getCurve().getA().getEncoded(), DOMAIN.getCurve().getB().getEncoded(),
                g.getAffineXCoord().getEncoded(), g.getAffineYCoord().getEncoded(),
                q.getAffineXCoord().getEncoded(), q.getAffineYCoord().getEncoded()}) {
            d.update(b, 0, b.length);
        }
        byte[] z = new byte[32];
        d.doFinal(z, 0);
        return z;
    }

    @Override
    public String getAlgorithm() {
        return "SM2";
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    /** DER SubjectPublicKeyInfo. */
    @Override
    public byte[] getEncoded() {
        try {
            return new SubjectPublicKeyInfo(ALGORITHM, q.getEncoded(false)).getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
