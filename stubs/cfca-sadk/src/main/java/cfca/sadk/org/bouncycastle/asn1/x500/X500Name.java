// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.asn1.x500.X500Name (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.asn1.x500;

public class X500Name extends org.bouncycastle.asn1.x500.X500Name {
    public X500Name(org.bouncycastle.asn1.x500.X500Name name) {
        super(name.getRDNs());
    }
}
