// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.asn1.ASN1InputStream (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.asn1;

import java.io.InputStream;

public class ASN1InputStream extends org.bouncycastle.asn1.ASN1InputStream {
    public ASN1InputStream(InputStream in) {
        super(in);
    }
}
