// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.crypto.params.ParametersWithIV (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.crypto.params;

import org.bouncycastle.crypto.CipherParameters;

public class ParametersWithIV extends org.bouncycastle.crypto.params.ParametersWithIV {
    public ParametersWithIV(CipherParameters parameters, byte[] iv) {
        super(parameters, iv);
    }
}
