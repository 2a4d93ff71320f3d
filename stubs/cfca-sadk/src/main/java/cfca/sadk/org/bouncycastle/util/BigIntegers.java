// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.util.BigIntegers (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.util;

import java.math.BigInteger;

public final class BigIntegers {
    private BigIntegers() {
    }

    public static byte[] asUnsignedByteArray(int length, BigInteger value) {
        return org.bouncycastle.util.BigIntegers.asUnsignedByteArray(length, value);
    }
}
