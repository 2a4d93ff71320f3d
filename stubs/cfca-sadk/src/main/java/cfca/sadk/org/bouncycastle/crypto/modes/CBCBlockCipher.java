// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.crypto.modes.CBCBlockCipher (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.crypto.modes;

import org.bouncycastle.crypto.BlockCipher;

public class CBCBlockCipher extends org.bouncycastle.crypto.modes.CBCBlockCipher {
    @SuppressWarnings("deprecation")
    public CBCBlockCipher(BlockCipher cipher) {
        super(cipher);
    }
}
