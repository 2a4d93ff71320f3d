// Stand-in for the CFCA SADK class cfca.sadk.algorithm.sm2.SM2Crypto: SM2 public-key encryption (GM/T 0003.4)
// by BouncyCastle's SM2Engine. The ciphertext is C1||C3||C2 with C1 = 04||x1||y1 (the GM/T 0003-2012 order).
package cfca.sadk.algorithm.sm2;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECPoint;

public class SM2Crypto {
    private final SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);

    public void initEncrypt(ECPoint q) {
        engine.init(true, new ParametersWithRandom(new ECPublicKeyParameters(q, SM2PublicKey.DOMAIN), new SecureRandom()));
    }

    public byte[] encrypt(byte[] data) throws InvalidCipherTextException {
        return engine.processBlock(data, 0, data.length);
    }

    public void initDecrypt(BigInteger d) {
        engine.init(false, new ECPrivateKeyParameters(d, SM2PublicKey.DOMAIN));
    }

    public byte[] decrypt(byte[] data) throws InvalidCipherTextException {
        return engine.processBlock(data, 0, data.length);
    }
}
