// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.crypto.params.KeyParameter (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.crypto.params;

public class KeyParameter extends org.bouncycastle.crypto.params.KeyParameter {
    public KeyParameter(byte[] key) {
        super(key);
    }
}
