// Stand-in for the CFCA SADK class cfca.sadk.util.Base64: BouncyCastle's Base64 (decode skips whitespace).
package cfca.sadk.util;

public class Base64 extends org.bouncycastle.util.encoders.Base64 {
}
