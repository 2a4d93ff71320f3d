// Stand-in for the CFCA SADK class cfca.sadk.algorithm.sm2.SM3Digest: BouncyCastle's SM3 (GM/T 0004).
package cfca.sadk.algorithm.sm2;

public class SM3Digest extends org.bouncycastle.crypto.digests.SM3Digest {
}
