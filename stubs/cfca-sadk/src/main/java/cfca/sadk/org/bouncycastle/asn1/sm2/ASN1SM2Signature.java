// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.asn1.sm2.ASN1SM2Signature: an SM2 signature
// SEQUENCE { r INTEGER, s INTEGER } (GM/T 0009), read from DER or from the 64-byte raw form r||s.
package cfca.sadk.org.bouncycastle.asn1.sm2;

import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class ASN1SM2Signature extends ASN1Object {
    private final ASN1Integer r;
    private final ASN1Integer s;

    private ASN1SM2Signature(ASN1Integer r, ASN1Integer s) {
        this.r = r;
        this.s = s;
    }

    /** Exactly 64 bytes are taken as r||s, anything else as DER. */
    public static ASN1SM2Signature getInstance(byte[] data) {
        if (data.length == 64) {
            return new ASN1SM2Signature(new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(data, 0, 32))),
                    new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(data, 32, 64))));
        }
        ASN1Sequence seq = ASN1Sequence.getInstance(data);
        if (seq.size() != 2) {
            throw new IllegalArgumentException("not an SM2 signature");
        }
        return new ASN1SM2Signature(ASN1Integer.getInstance(seq.getObjectAt(0)), ASN1Integer.getInstance(seq.getObjectAt(1)));
    }

    public ASN1Integer getR() {
        return r;
    }

    public ASN1Integer getS() {
        return s;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(new ASN1Integer[] {r, s});
    }
}
