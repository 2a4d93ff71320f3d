// Stand-in for the CFCA SADK class cfca.sadk.algorithm.sm2.SM4Engine: BouncyCastle's SM4 block cipher (GB/T 32907).
package cfca.sadk.algorithm.sm2;

public class SM4Engine extends org.bouncycastle.crypto.engines.SM4Engine {
}
