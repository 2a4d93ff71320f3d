// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.crypto.paddings.PKCS7Padding (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.crypto.paddings;

public class PKCS7Padding extends org.bouncycastle.crypto.paddings.PKCS7Padding {
}
