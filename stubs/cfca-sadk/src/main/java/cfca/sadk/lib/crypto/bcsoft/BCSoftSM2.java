// Stand-in for the CFCA SADK class cfca.sadk.lib.crypto.bcsoft.BCSoftSM2: the SM2 signature of GM/T 0003.2 over a
// precomputed e = SM3(Z||M), worked out with BouncyCastle's curve arithmetic.
package cfca.sadk.lib.crypto.bcsoft;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.util.BigIntegers;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2PublicKey;

public final class BCSoftSM2 {
    private static final BigInteger N = SM2PublicKey.DOMAIN.getN();
    private static final SecureRandom RANDOM = new SecureRandom();

    private BCSoftSM2() {
    }

    /** Signs e with d; the result is the 64 bytes r||s when rawRS is true, else DER SEQUENCE { r, s }. */
    public static byte[] sign(byte[] e, BigInteger d, boolean rawRS) throws PKIException {
        try {
            BigInteger ev = new BigInteger(1, e);
            BigInteger dInv = BigIntegers.modOddInverse(N, d.add(BigInteger.ONE));
            FixedPointCombMultiplier mult = new FixedPointCombMultiplier();
            while (true) {
                BigInteger k = BigIntegers.createRandomInRange(BigInteger.ONE, N.subtract(BigInteger.ONE), RANDOM);
                BigInteger x1 = mult.multiply(SM2PublicKey.DOMAIN.getG(), k).normalize().getAffineXCoord().toBigInteger();
                BigInteger r = ev.add(x1).mod(N);
                if (r.signum() == 0 || r.add(k).equals(N)) {
                    continue;
                }
                BigInteger s = dInv.multiply(k.subtract(r.multiply(d))).mod(N);
                if (s.signum() != 0) {
                    return (rawRS ? PlainDSAEncoding.INSTANCE : StandardDSAEncoding.INSTANCE).encode(N, r, s);
                }
            }
        } catch (Exception ex) {
            throw new PKIException("SM2 sign failure", ex);
        }
    }

    /** Checks a signature given as 64 bytes r||s or as DER against e and the public point q. */
    public static boolean verify(byte[] e, byte[] signature, ECPoint q) throws PKIException {
        BigInteger[] rs;
        try {
            rs = (signature.length == 64 ? PlainDSAEncoding.INSTANCE : StandardDSAEncoding.INSTANCE).decode(N, signature);
        } catch (Exception ex) {
            return false;
        }
        BigInteger r = rs[0], s = rs[1];
        if (r.signum() <= 0 || r.compareTo(N) >= 0 || s.signum() <= 0 || s.compareTo(N) >= 0) {
            return false;
        }
        BigInteger t = r.add(s).mod(N);
        if (t.signum() == 0) {
            return false;
        }
        try {
            ECPoint p = ECAlgorithms.sumOfTwoMultiplies(SM2PublicKey.DOMAIN.getG(), s, q, t).normalize();
            return !p.isInfinity() && new BigInteger(1, e).add(p.getAffineXCoord().toBigInteger()).mod(N).equals(r);
        } catch (RuntimeException ex) {
            throw new PKIException("SM2 verify failure", ex);
        }
    }
}
