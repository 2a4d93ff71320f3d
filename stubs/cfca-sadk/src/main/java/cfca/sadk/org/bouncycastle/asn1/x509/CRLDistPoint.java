// Stand-in for the CFCA SADK class cfca.sadk.org.bouncycastle.asn1.x509.CRLDistPoint (SADK's renamed BouncyCastle copy).
package cfca.sadk.org.bouncycastle.asn1.x509;

public class CRLDistPoint extends org.bouncycastle.asn1.x509.CRLDistPoint {
    private final DistributionPoint[] points;

    public CRLDistPoint(org.bouncycastle.asn1.x509.CRLDistPoint bc) {
        super(bc.getDistributionPoints());
        org.bouncycastle.asn1.x509.DistributionPoint[] src = bc.getDistributionPoints();
        points = new DistributionPoint[src.length];
        for (int i = 0; i < src.length; i++) {
            points[i] = new DistributionPoint(src[i]);
        }
    }

    @Override
    public DistributionPoint[] getDistributionPoints() {
        return points.clone();
    }
}
