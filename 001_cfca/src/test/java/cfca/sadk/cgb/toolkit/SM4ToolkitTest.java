/*
 * Checks that SM4Toolkit round-trips data and files once SM4Init has set a key and IV. The output
 * grows by the padding, up to a full extra 16-byte block. Any use before init throws PKIException
 * with "params not inited". Decryption under a different key throws, for both data and files.
 */
package cfca.sadk.cgb.toolkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import cfca.Pki;
import cfca.sadk.algorithm.common.PKIException;

public class SM4ToolkitTest {
    /** The example of GB/T 32907: this key encrypts this block to 681edf34d206965e86b3e94f536e4246. */
    private static final byte[] KEY = Hex.decode("0123456789abcdeffedcba9876543210"), IV = new byte[16];

    @Test
    public void dataAndFileRoundTrips() throws Exception {
        SM4Toolkit sm4 = new SM4Toolkit();
        assertTrue(sm4.SM4Init(KEY, IV));
        // A 16-byte input gives 32 bytes, so a full padding block is added. With the all-zero IV
        // the first block matches the GB/T 32907 example.
        byte[] cipher = sm4.SM4EncryptData(KEY);
        assertEquals(32, cipher.length);
        assertEquals("681edf34d206965e86b3e94f536e4246", Hex.toHexString(Arrays.copyOf(cipher, 16)));
        assertArrayEquals(KEY, sm4.SM4DecryptData(cipher));

        // 150001 bytes is 9375 blocks plus one byte, so the padded output is 9376 × 16 = 150016
        // bytes.
        byte[] big = new byte[150001];
        // A fixed seed makes the input the same on every run.
        new Random(7).nextBytes(big);
        String in = Pki.file(big), enc = Pki.file(new byte[0]), dec = Pki.file(new byte[0]);
        assertTrue(sm4.SM4EncryptFile(in, enc));
        assertEquals(150016, Files.size(Paths.get(enc)));
        assertTrue(sm4.SM4DecryptFile(enc, dec));
        assertArrayEquals(big, Files.readAllBytes(Paths.get(dec)));
    }

    @Test
    public void refusesWithoutInitAndWithWrongKey() throws Exception {
        SM4Toolkit fresh = new SM4Toolkit();
        assertEquals("params not inited", assertThrows(PKIException.class, () -> fresh.SM4EncryptData(KEY)).getMessage());
        assertEquals("params not inited", assertThrows(PKIException.class, () -> fresh.SM4DecryptFile("a", "b")).getMessage());

        SM4Toolkit sm4 = new SM4Toolkit();
        sm4.SM4Init(KEY, IV);
        byte[] cipher = sm4.SM4EncryptData("account 6222 0200 1234".getBytes("UTF-8"));
        // fresh is now initialised, but with a different key from the one that encrypted cipher.
        fresh.SM4Init(Hex.decode("00112233445566778899aabbccddeeff"), IV);
        assertThrows(PKIException.class, () -> fresh.SM4DecryptData(cipher));
        String enc = Pki.file(cipher);
        assertThrows(PKIException.class, () -> fresh.SM4DecryptFile(enc, enc + ".out"));
    }
}
