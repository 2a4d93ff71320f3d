// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.util.encoders.Hex (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.util.encoders;

public class Hex extends org.bouncycastle.util.encoders.Hex {
}
