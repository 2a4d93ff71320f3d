package cfca.sadk.cgb.toolkit;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM4Engine;
import cfca.sadk.org.bouncycastle.crypto.modes.CBCBlockCipher;
import cfca.sadk.org.bouncycastle.crypto.paddings.PKCS7Padding;
import cfca.sadk.org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import cfca.sadk.org.bouncycastle.crypto.params.KeyParameter;
import cfca.sadk.org.bouncycastle.crypto.params.ParametersWithIV;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 *
 * SM4算法工具包
 *
 * 算法工作模式：密码分组链接模式（CBC）
 *
 * 填充方式：PKCS#7
 *
 */
public final class SM4Toolkit {

    /**
     * 算法参数
     */
    private ParametersWithIV params = null;

    // <------------------------------------------------------------------------>
    //     工具包 - [SM4]
    // <------------------------------------------------------------------------>

    /**
     * 工具包 - [SM4]算法初始化
     * <p>
     * 算法参数：
     * <p> mode = CBC
     * <p> padding = PKCS7
     *
     * @param key 密钥
     * @param iv  向量
     * @return true - 成功; false - 失败
     * @throws PKIException 失败异常
     */
    public final boolean SM4Init(byte[] key, byte[] iv) throws PKIException {
        // SM4 keys and blocks are both 16 bytes, so the key and IV must be exactly that long.
        if (key == null || key.length != 16) {
            throw new IllegalArgumentException("null/length not allowed for key");
        }
        if (iv == null || iv.length != 16) {
            throw new IllegalArgumentException("null/length not allowed for iv");
        }

        // Every later encrypt or decrypt on this instance uses this key and IV until SM4Init is
        // called again.
        params = new ParametersWithIV(new KeyParameter(key), iv);
        return true;
    }

    /**
     * 工具包 - [SM4]数据加密
     * <p>
     * 算法参数：
     * <p> mode = CBC
     * <p> padding = PKCS7
     *
     * @param data 待加密数据
     * @return SM4加密数据
     * @throws PKIException 失败异常
     */
    public final byte[] SM4EncryptData(byte[] data) throws PKIException {
        return SM4Message(true, data);
    }

    /**
     * 工具包 - [SM4]数据解密
     * <p>
     * 算法参数：
     * <p> mode = CBC
     * <p> padding = PKCS7
     *
     * @param data 待解密数据
     * @return SM4解密数据
     * @throws PKIException 失败异常
     */
    public final byte[] SM4DecryptData(byte[] data) throws PKIException {
        return SM4Message(false, data);
    }

    /**
     * 工具包 - [SM4]文件加密
     * <p>
     * 算法参数：
     * <p> mode = CBC
     * <p> padding = PKCS7
     *
     * @param inFile 待加密文件路径
     * @param outFile 加密后的文件路径；如存在同名文件则覆盖
     * @return true - 成功; false - 失败
     * @throws PKIException 失败异常
     */
    public final boolean SM4EncryptFile(String inFile, String outFile) throws PKIException {
        return SM4File(true, inFile, outFile);
    }

    /**
     * 工具包 - [SM4]文件解密
     * <p>
     * 算法参数：
     * <p> mode = CBC
     * <p> padding = PKCS7
     *
     * @param inFile 待解密文件路径
     * @param outFile 解密后的文件路径；如存在同名文件则覆盖
     * @return true - 成功; false - 失败
     * @throws PKIException 失败异常
     */
    public final boolean SM4DecryptFile(String inFile, String outFile) throws PKIException {
        return SM4File(false, inFile, outFile);
    }

    /**
     * 工具包 - [SM4]数据加密/解密
     * <p>
     * 算法参数：
     * <p> mode = CBC
     * <p> padding = PKCS7
     *
     * @param isEncrypted true - 加密; false - 解密
     * @param data 待加密/解密的数据
     * @return SM4加密/解密数据
     * @throws PKIException 失败异常
     */
    private final byte[] SM4Message(boolean isEncrypted, byte[] data) throws PKIException {
        if (data == null) {
            throw new IllegalArgumentException("null not allowed for data");
        }
        if (params == null) {
            throw new PKIException("params not inited");
        }
        try {
            // A new cipher is built for every call, so CBC chaining never carries over between
            // calls. Each message starts again from the IV given to SM4Init.
            PaddedBufferedBlockCipher engine = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()), new PKCS7Padding());
            engine.init(isEncrypted, params);

            // getOutputSize is an upper bound. Encrypting 20 bytes yields 32, and 32 bytes yields
            // 48, because PKCS#7 adds a whole block when the input is aligned. Decrypting 32 bytes
            // reserves 32 but may return only 20 once padding is removed, hence the trim below.
            int len = engine.getOutputSize(data.length);
            byte[] buffer = new byte[len];
            int dLength = engine.processBytes(data, 0, data.length, buffer, 0);
            int fLength = engine.doFinal(buffer, dLength);
            int rLength = dLength + fLength;
            // When nothing needs trimming, the buffer is returned without a copy.
            if (rLength >= len) {
                return buffer;
            }
            byte[] out = new byte[rLength];
            System.arraycopy(buffer, 0, out, 0, rLength);
            return out;
        } catch (Exception e) {
            throw new PKIException("SM4 operation failure", e);
        }
    }

    /**
     * 工具包 - [SM4]文件加密/解密
     * <p>
     * 算法参数：
     * <p> mode = CBC
     * <p> padding = PKCS7
     *
     * @param isEncrypted true - 加密; false - 解密
     * @param inFile 待加密/解密的文件路径
     * @param outFile 加密/解密后的文件路径；如存在同名文件则覆盖
     * @return true - 成功; false - 失败
     * @throws PKIException 失败异常
     */
    private final boolean SM4File(boolean isEncrypted, String inFile, String outFile) throws PKIException {
        if (inFile == null) {
            throw new IllegalArgumentException("null not allowed for inFile");
        }
        if (outFile == null) {
            throw new IllegalArgumentException("null not allowed for outFile");
        }
        if (params == null) {
            throw new PKIException("params not inited");
        }

        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(inFile);
            // Opening the output truncates an existing file at once. Bytes already written stay in
            // it if a later step throws.
            out = new FileOutputStream(outFile);

            PaddedBufferedBlockCipher engine = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()), new PKCS7Padding());
            engine.init(isEncrypted, params);

            int rLength;
            byte[] inBytes = new byte[0x10000];
            // The output buffer is one block larger than the input chunk. processBytes can emit a
            // block held back from the previous chunk together with the current one.
            byte[] ouBytes = new byte[inBytes.length + 16];
            while ((rLength = in.read(inBytes, 0, inBytes.length)) != -1) {
                int oLength = engine.processBytes(inBytes, 0, rLength, ouBytes, 0);
                out.write(ouBytes, 0, oLength);
                out.flush();
            }

            // This writes the held-back final block. When decrypting, the padding is checked here,
            // so a wrong key, IV or truncated file usually fails at this point.
            int oLength = engine.doFinal(ouBytes, 0);
            if (oLength > 0) {
                out.write(ouBytes, 0, oLength);
                out.flush();
            }

            return true;
        } catch (FileNotFoundException e) {
            throw new PKIException("SM4 operation failure", e);
        } catch (Exception e) {
            throw new PKIException("SM4 operation failure", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {}
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignore) {}
            }
        }
    }
}
