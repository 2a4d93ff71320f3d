/*
 * Provides SM2 key generation, loading of a key pair from a password-protected PKCS#12 structure,
 * import of single keys from Base64, encryption and decryption, and signing and verification. The
 * class holds no fields: every call builds its own generator, parser, cipher or digest, so calls
 * do not depend on one another or on their order. The text and file loaders both reduce their
 * input to DER bytes and pass it to the private SM2BuildKeyPair. SM2Sign and SM2Verify hash the
 * key's Z value followed by the message through the private SM3 helper before calling BCSoftSM2.
 * The *Hash variants take that 32-byte digest already computed.
 */
package cfca.sadk.cgb.toolkit;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2Crypto;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.algorithm.sm2.SM3Digest;
import cfca.sadk.asn1.parser.ASN1Parser;
import cfca.sadk.asn1.pkcs.PKCS12_SM2;
import cfca.sadk.jcajce.asymmetric.keypair.SM2KeyPairGenerator;
import cfca.sadk.lib.crypto.bcsoft.BCSoftSM2;
import cfca.sadk.org.bouncycastle.asn1.ASN1InputStream;
import cfca.sadk.system.FileHelper;
import cfca.sadk.util.Base64;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

/**
 * SM2算法工具包
 * <p>
 * SM2证书格式：PKCS#12
 * <p>
 * 注意事项：
 * <p>1. 采用bc软算法实现；
 *
 */
public final class SM2Toolkit {

    /**
     * 生成SM2密钥对
     * <p>
     * 算法参数：
     * <p> keySize = 256
     *
     * @return 密钥对
     * @throws PKIException 失败异常
     */
    public final KeyPair SM2GenerateKeyPair() throws PKIException {
        try {
            SM2KeyPairGenerator gen = new SM2KeyPairGenerator();
            // The key size is fixed at 256 and a new SecureRandom is created on each call, so
            // callers cannot choose curve size or randomness source.
            gen.initialize(256, new SecureRandom());
            return gen.generateKeyPair();
        } catch (Exception e) {
            // Every failure in the generator, checked or unchecked, reaches the caller as a
            // PKIException with the original as its cause.
            throw new PKIException("generate keypair failure", e);
        }
    }

    /**
     * 读取SM2文件（Base64编码）生成密钥对
     *
     * @param sm2Base64Text     SM2公私钥（Base64编码的PKCS#12数据）
     * @param sm2FilePassword   sm2文件解密密码
     * @return 密钥对
     * @throws PKIException 失败异常
     */
    public final KeyPair SM2BuildKeyPairByText(String sm2Base64Text, String sm2FilePassword) throws PKIException {
        // The null checks sit outside the try block, so a null argument surfaces as
        // IllegalArgumentException and is not wrapped into a PKIException.
        if (sm2Base64Text == null) {
            throw new IllegalArgumentException("null not allowed for sm2Base64Text");
        }
        if (sm2FilePassword == null) {
            throw new IllegalArgumentException("null not allowed for sm2FilePassword");
        }
        try {
            // The generic catch also catches the PKIException that SM2BuildKeyPair throws, so a
            // missing key or certificate arrives here wrapped inside a second "build keypair
            // failure" exception; its specific message is on the cause.
            return SM2BuildKeyPair(Base64.decode(sm2Base64Text), sm2FilePassword);
        } catch (Exception e) {
            throw new PKIException("build keypair failure", e);
        }
    }

    /**
     * 读取SM2文件（Base64格式或二进制）生成密钥对
     *
     * @param sm2FilePath       SM2公私钥文件路径
     * @param sm2FilePassword   sm2文件解密密码
     * @return 密钥对
     * @throws PKIException 失败异常
     */
    public final KeyPair SM2BuildKeyPairByFile(String sm2FilePath, String sm2FilePassword) throws PKIException {
        if (sm2FilePath == null) {
            throw new IllegalArgumentException("null not allowed for sm2FilePath");
        }
        if (sm2FilePassword == null) {
            throw new IllegalArgumentException("null not allowed for sm2FilePassword");
        }
        try {
            byte[] sm2Bytes = FileHelper.read(sm2FilePath);
            // The file may hold Base64 text or raw binary; only text that the parser accepts as
            // Base64 is decoded, so both forms reach SM2BuildKeyPair as binary bytes.
            boolean isB64 = ASN1Parser.isBase64Compatability(sm2Bytes);
            if (isB64) {
                sm2Bytes = Base64.decode(sm2Bytes);
            }
            return SM2BuildKeyPair(sm2Bytes, sm2FilePassword);
        } catch (Exception e) {
            throw new PKIException("build keypair failure", e);
        }
    }

    /**
     * 二进制SM2文件数据生成SM2密钥对
     *
     * @param sm2Bytes          SM2公私钥二进制数据
     * @param sm2FilePassword   sm2文件解密密码
     * @return 密钥对
     * @throws PKIException 失败异常
     */
    private final KeyPair SM2BuildKeyPair(byte[] sm2Bytes, String sm2FilePassword) throws PKIException {
        if (sm2Bytes == null) {
            throw new IllegalArgumentException("null not allowed for sm2Bytes");
        }
        if (sm2FilePassword == null) {
            throw new IllegalArgumentException("null not allowed for sm2FilePassword");
        }

        ASN1InputStream in = null;
        try {
            // 读取SM2数据文件
            in = new ASN1InputStream(new ByteArrayInputStream(sm2Bytes));
            // Only the first ASN.1 object read from the buffer is interpreted as the PKCS#12
            // structure.
            PKCS12_SM2 pkcs12 = PKCS12_SM2.getInstance(in.readObject());

            // 加载SM2私钥
            PrivateKey privateKey = pkcs12.getPrivateKey(sm2FilePassword);
            // A null result from getPrivateKey is turned into an explicit failure, so callers
            // never get a KeyPair with a null private half.
            if (privateKey == null) {
                throw new PKIException("build keypair failure: not found sm2PrivateKey");
            }

            // 加载SM2公钥
            X509Cert[] certs = pkcs12.getPublicCert();
            // Both a null and an empty certificate array are rejected before certs[0] is indexed,
            // which would otherwise fail with an index exception.
            if (certs == null || certs.length == 0) {
                throw new PKIException("build keypair failure: not found sm2PublicKey");
            }

            // 构造密钥对
            return new KeyPair(certs[0].getPublicKey(), privateKey);
        } catch (FileNotFoundException e) {
            throw new PKIException("build keypair failure", e);
        } catch (PKIException e) {
            // This catch must stay above the generic Exception catch: it rethrows the "not found"
            // failures unchanged instead of rewrapping them with the generic message.
            throw e;
        } catch (Exception e) {
            throw new PKIException("build keypair failure", e);
        } finally {
            // Close errors are swallowed so they cannot replace the returned key pair or the
            // exception already in flight.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {}
            }
        }
    }

    /**
     * 导入SM2Key（公钥）
     *
     * @param sm2Base64PublicKey    SM2公钥值（Base64编码）
     * @return SM2公钥
     * @throws PKIException 失败异常
     */
    public final PublicKey SM2BuildPublicKey(String sm2Base64PublicKey) throws PKIException {
        if (sm2Base64PublicKey == null) {
            throw new IllegalArgumentException("null not allowed for sm2Base64PublicKey");
        }

        try {
            byte[] encoding = Base64.decode(sm2Base64PublicKey);
            return new SM2PublicKey(encoding);
        } catch (Exception e) {
            throw new PKIException("build sm2PublicKey failure", e);
        }
    }

    /**
     * 导入SM2Key（私钥）
     *
     * @param sm2Base64PrivateKey SM2私钥值（Base64编码）
     * @return SM2私钥
     * @throws PKIException 失败异常
     */
    public final PrivateKey SM2BuildPrivateKey(String sm2Base64PrivateKey) throws PKIException {
        if (sm2Base64PrivateKey == null) {
            throw new IllegalArgumentException("null not allowed for sm2Base64PrivateKey");
        }
        try {
            byte[] encoding = Base64.decode(sm2Base64PrivateKey);
            return SM2PrivateKey.getInstance(encoding);
        } catch (Exception e) {
            throw new PKIException("build sm2PrivateKey failure", e);
        }
    }

    /**
     * SM2算法加密
     *
     * @param sm2PublicKey  SM2公钥
     * @param data          待加密数据
     * @return 加密结果
     * @throws PKIException 失败异常
     */
    public final byte[] SM2EncryptData(PublicKey sm2PublicKey, byte[] data) throws PKIException {
        // The instanceof test also rejects null; it guards the cast below, since a PublicKey from
        // another provider would otherwise throw ClassCastException outside the try block.
        if (sm2PublicKey == null || !(sm2PublicKey instanceof SM2PublicKey)) {
            throw new IllegalArgumentException("null/type not allowed for sm2PublicKey");
        }
        if (data == null) {
            throw new IllegalArgumentException("null not allowed for data");
        }

        SM2PublicKey publicKey = (SM2PublicKey) sm2PublicKey;
        try {
            SM2Crypto engine = new SM2Crypto();
            // Encryption uses only the public point Q; a new SM2Crypto per call keeps concurrent
            // callers from sharing engine state.
            engine.initEncrypt(publicKey.getQ());
            return engine.encrypt(data);
        } catch (Exception e) {
            throw new PKIException("encrypted failure", e);
        }
    }

    /**
     * SM2算法解密
     *
     * @param sm2PrivateKey SM2私钥
     * @param data          待解密数据
     * @return 解密结果
     * @throws PKIException 失败异常
     */
    public final byte[] SM2DecryptData(PrivateKey sm2PrivateKey, byte[] data) throws PKIException {
        if (sm2PrivateKey == null || !(sm2PrivateKey instanceof SM2PrivateKey)) {
            throw new IllegalArgumentException("null/type not allowed for sm2PrivateKey");
        }
        if (data == null) {
            throw new IllegalArgumentException("null not allowed for data");
        }

        SM2PrivateKey privateKey = (SM2PrivateKey) sm2PrivateKey;
        try {
            SM2Crypto engine = new SM2Crypto();
            // Decryption is keyed by the private scalar taken as a BigInteger from the
            // SM2PrivateKey.
            engine.initDecrypt(privateKey.dBigInteger());
            return engine.decrypt(data);
        } catch (Exception e) {
            throw new PKIException("decrypted failure", e);
        }
    }

    /**
     * SM2算法数据签名
     * <p>
     * 先计算Hash(Z,M)，再对其签名
     *
     * @param sm2PrivateKey SM2私钥
     * @param data          待签名数据
     * @return 签名结果
     * @throws PKIException 失败异常
     */
    public final byte[] SM2Sign(PrivateKey sm2PrivateKey, byte[] data) throws PKIException {
        if (sm2PrivateKey == null || !(sm2PrivateKey instanceof SM2PrivateKey)) {
            throw new IllegalArgumentException("null/type not allowed for sm2PrivateKey");
        }
        if (data == null) {
            throw new IllegalArgumentException("null not allowed for data");
        }

        SM2PrivateKey privateKey = (SM2PrivateKey) sm2PrivateKey;
        try {
            // The digest is SM3 over Z followed by the message, with Z taken from the public key
            // that belongs to this private key. SM2Verify computes Z the same way from the public
            // key, so a signature made here only verifies against the matching public key.
            byte[] hash = SM3(data, privateKey.getSM2PublicKey().getDefaultZ());
            return BCSoftSM2.sign(hash, privateKey.dBigInteger(), true);
        } catch (Exception e) {
            throw new PKIException("signature signed failure", e);
        }
    }

    /**
     * SM2算法数据验签
     * <p>
     * 先计算Hash(Z,M)，再对其验签；签名结果不足64字节时返回false
     *
     * @param sm2PublicKey  SM2公钥
     * @param data          待验签数据
     * @param signature     待验签的签名结果
     * @return 验签结果
     * @throws PKIException 失败异常
     */
    public final boolean SM2Verify(PublicKey sm2PublicKey, byte[] data, byte[] signature) throws PKIException {
        if (sm2PublicKey == null || !(sm2PublicKey instanceof SM2PublicKey)) {
            throw new IllegalArgumentException("null/type not allowed for sm2PublicKey");
        }
        if (data == null) {
            throw new IllegalArgumentException("null not allowed for data");
        }
        // A null signature or one shorter than 64 bytes yields false at once without reaching the
        // verifier; the data check above it still throws, so a null message is treated as a caller
        // error.
        if (signature == null || signature.length < 64) {
            return false;
        }

        SM2PublicKey publicKey = (SM2PublicKey) sm2PublicKey;
        try {
            byte[] hash = SM3(data, publicKey.getDefaultZ());
            // Verification checks the recomputed Z-and-message digest against the public point Q;
            // a failed match comes back as false, while errors raised inside are wrapped as
            // PKIException.
            return BCSoftSM2.verify(hash, signature, publicKey.getQ());
        } catch (Exception e) {
            throw new PKIException("signature verified failure", e);
        }
    }

    /**
     * SM2算法数据签名
     *
     * @param sm2PrivateKey SM2私钥
     * @param hash          已处理的Hash(Z,M)数据（32字节）
     * @return 签名结果
     * @throws PKIException 失败异常
     */
    public final byte[] SM2SignHash(PrivateKey sm2PrivateKey, byte[] hash) throws PKIException {
        if (sm2PrivateKey == null || !(sm2PrivateKey instanceof SM2PrivateKey)) {
            throw new IllegalArgumentException("null/type not allowed for sm2PrivateKey");
        }
        // The hash must be exactly 32 bytes, the SM3 output size produced by the SM3 helper. With
        // no try block here, whatever BCSoftSM2.sign throws propagates unwrapped.
        if (hash == null || hash.length != 32) {
            throw new IllegalArgumentException("null/length not allowed for hash");
        }

        return BCSoftSM2.sign(hash, ((SM2PrivateKey)sm2PrivateKey).dBigInteger(), true);
    }

    /**
     * SM2算法数据验签
     *
     * @param sm2PublicKey  SM2公钥
     * @param hash          已处理的Hash(Z,M)数据（32字节）
     * @param signature     待验签的签名结果
     * @return 验签结果
     * @throws PKIException 失败异常
     */
    public final boolean SM2VerifyHash(PublicKey sm2PublicKey, byte[] hash, byte[] signature) throws PKIException {
        if (sm2PublicKey == null || !(sm2PublicKey instanceof SM2PublicKey)) {
            throw new IllegalArgumentException("null/type not allowed for sm2PublicKey");
        }
        // Unlike SM2SignHash, a missing or wrong-length hash gives false instead of an exception;
        // for example, a 20-byte digest returns false and is never passed to the verifier.
        if (hash == null || hash.length != 32) {
            return false;
        }
        if (signature == null || signature.length < 64) {
            return false;
        }

        return BCSoftSM2.verify(hash, signature, ((SM2PublicKey)sm2PublicKey).getQ());
    }

    /**
     * hash(Z,M)预处理数据
     *
     * @param data  待处理数据
     * @param zvalue    Z值
     * @return Hash(Z,M)预处理数据（32字节）
     */
    private final byte[] SM3(byte[] data, byte[] zvalue) {
        // 32 bytes matches the SM3 digest length that doFinal writes at offset 0.
        byte[] hash = new byte[32];
        SM3Digest digest = new SM3Digest();
        // Z must be fed before the data. Swapping the two updates yields a different digest, and
        // signatures would then fail against any verifier that hashes Z first. A null zvalue
        // throws here, and the calling try blocks wrap that as PKIException.
        digest.update(zvalue, 0, zvalue.length);
        digest.update(data, 0, data.length);
        digest.doFinal(hash, 0);
        return hash;
    }
}
