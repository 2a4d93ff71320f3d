// Stand-in for the CFCA SADK class cfca.sadk.asn1.parser.ASN1Parser: tells Base64 text from binary DER.
package cfca.sadk.asn1.parser;

public final class ASN1Parser {
    private ASN1Parser() {
    }

    /** True when every byte is a Base64 character, '=' padding or whitespace. */
    public static boolean isBase64Compatability(byte[] data) {
        for (byte b : data) {
            boolean ok = (b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9')
                    || b == '+' || b == '/' || b == '=' || b == '\r' || b == '\n' || b == ' ' || b == '\t';
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
