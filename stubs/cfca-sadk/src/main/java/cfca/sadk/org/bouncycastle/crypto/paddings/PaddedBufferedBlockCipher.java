// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.crypto.paddings;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.paddings.BlockCipherPadding;

public class PaddedBufferedBlockCipher extends org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher {
    public PaddedBufferedBlockCipher(BlockCipher cipher, BlockCipherPadding padding) {
        super(cipher, padding);
    }
}
