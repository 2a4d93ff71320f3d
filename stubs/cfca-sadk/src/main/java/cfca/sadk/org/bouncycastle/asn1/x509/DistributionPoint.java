// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.asn1.x509.DistributionPoint (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.asn1.x509;

public class DistributionPoint extends org.bouncycastle.asn1.x509.DistributionPoint {
    public DistributionPoint(org.bouncycastle.asn1.x509.DistributionPoint point) {
        super(point.getDistributionPoint(), point.getReasons(), point.getCRLIssuer());
    }
}
