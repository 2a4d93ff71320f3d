// Stand-in for the CFCA SADK class cfca.sadk.x509.certificate.X509Cert: an X.509 certificate (DER, Base64 or PEM)
// read and checked with BouncyCastle; SM2 keys and SM3withSM2 signatures follow GM/T 0015 and GM/T 0009.
package cfca.sadk.x509.certificate;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.PublicKey;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.operator.DefaultAlgorithmNameFinder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.util.io.Streams;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.asn1.parser.ASN1Parser;
import cfca.sadk.org.bouncycastle.asn1.x500.X500Name;
import cfca.sadk.org.bouncycastle.asn1.x509.CRLDistPoint;
import cfca.sadk.util.Base64;

public class X509Cert {
    private static final Map<String, String> SIG_NAMES = new HashMap<String, String>();

    static {
        SIG_NAMES.put(GMObjectIdentifiers.sm2sign_with_sm3.getId(), "sm3WithSM2Encryption");
        SIG_NAMES.put("1.2.840.113549.1.1.2", "md2WithRSAEncryption");
        SIG_NAMES.put("1.2.840.113549.1.1.4", "md5WithRSAEncryption");
        SIG_NAMES.put("1.2.840.113549.1.1.5", "sha1WithRSAEncryption");
        SIG_NAMES.put("1.2.840.113549.1.1.11", "sha256WithRSAEncryption");
        SIG_NAMES.put("1.2.840.113549.1.1.13", "sha512WithRSAEncryption");
    }

    /** The certificate structure; X509CertVerifier reads it directly. */
    final Certificate cert;

    public X509Cert(byte[] data) throws PKIException {
        try {
            cert = Certificate.getInstance(toDER(data));
        } catch (RuntimeException e) {
            throw new PKIException("parse certificate failure", e);
        }
    }

    public X509Cert(InputStream in) throws PKIException {
        this(readAll(in));
    }

    public X509Cert(String path) throws PKIException {
        this(readFile(path));
    }

    /** Turns PEM or Base64 text into DER; DER passes unchanged. */
    static byte[] toDER(byte[] data) {
        if (data.length > 0 && data[0] == '-') {
            data = new String(data, StandardCharsets.ISO_8859_1).replaceAll("-----[^-]*-----", "").getBytes(StandardCharsets.ISO_8859_1);
        }
        return ASN1Parser.isBase64Compatability(data) ? Base64.decode(data) : data;
    }

    static byte[] readAll(InputStream in) throws PKIException {
        try {
            return Streams.readAll(in);
        } catch (IOException e) {
            throw new PKIException("read failure", e);
        }
    }

    private static byte[] readFile(String path) throws PKIException {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new PKIException("read certificate file failure", e);
        }
    }

    public Certificate getCertStructure() {
        return cert;
    }

    public byte[] getEncoded() throws PKIException {
        return der(cert);
    }

    public byte[] getTBSCertificate() throws PKIException {
        return der(cert.getTBSCertificate());
    }

    private static byte[] der(org.bouncycastle.asn1.ASN1Object o) throws PKIException {
        try {
            return o.getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new PKIException("encode failure", e);
        }
    }

    public X500Name getIssuerX500Name() {
        return new X500Name(cert.getIssuer());
    }

    public X500Name getSubjectX500Name() {
        return new X500Name(cert.getSubject());
    }

    /** The issuer DN in the same string form as getSubject, so the two can be matched. */
    public String getIssuer() {
        return getIssuerX500Name().toString();
    }

    public String getSubject() {
        return getSubjectX500Name().toString();
    }

    public Date getNotBefore() {
        return cert.getStartDate().getDate();
    }

    public Date getNotAfter() {
        return cert.getEndDate().getDate();
    }

    public BigInteger getSerialNumber() {
        return cert.getSerialNumber().getValue();
    }

    /** The serial number in hexadecimal. */
    public String getStringSerialNumber() {
        return getSerialNumber().toString(16);
    }

    /** sm3WithSM2Encryption, md2/md5/sha1/sha256/sha512WithRSAEncryption, else BouncyCastle's name for it. */
    public String getSignatureAlgName() {
        AlgorithmIdentifier alg = cert.getSignatureAlgorithm();
        String name = SIG_NAMES.get(alg.getAlgorithm().getId());
        return name != null ? name : new DefaultAlgorithmNameFinder().getAlgorithmName(alg);
    }

    /** The signature bits as stored (DER SEQUENCE { r, s } for SM2). */
    public byte[] getSignature() {
        return cert.getSignature().getOctets();
    }

    private boolean isSM2Key() {
        AlgorithmIdentifier alg = cert.getSubjectPublicKeyInfo().getAlgorithm();
        return GMObjectIdentifiers.sm2p256v1.equals(alg.getParameters())
                || GMObjectIdentifiers.sm2p256v1.equals(alg.getAlgorithm());
    }

    /** An SM2PublicKey for an SM2 key, else the JDK's key (e.g. RSA). */
    public PublicKey getPublicKey() throws PKIException {
        SubjectPublicKeyInfo spki = cert.getSubjectPublicKeyInfo();
        try {
            return isSM2Key() ? new SM2PublicKey(spki.getPublicKeyData().getOctets()) : new JcaPEMKeyConverter().getPublicKey(spki);
        } catch (Exception e) {
            throw new PKIException("get public key failure", e);
        }
    }

    /** The public key bits (04||X||Y for SM2). */
    public byte[] getPublicKeyData() throws PKIException {
        return cert.getSubjectPublicKeyInfo().getPublicKeyData().getOctets();
    }

    /** Checks the certificate's signature with the issuer's public key. */
    public boolean verify(PublicKey issuerKey) throws PKIException {
        try {
            if (issuerKey instanceof SM2PublicKey) {
                if (!GMObjectIdentifiers.sm2sign_with_sm3.equals(cert.getSignatureAlgorithm().getAlgorithm())) {
                    return false;
                }
                SM2Signer signer = new SM2Signer();
                signer.init(false, new ECPublicKeyParameters(((SM2PublicKey) issuerKey).getQ(), SM2PublicKey.DOMAIN));
                byte[] tbs = getTBSCertificate();
                signer.update(tbs, 0, tbs.length);
                return signer.verifySignature(getSignature());
            }
            return new X509CertificateHolder(cert).isSignatureValid(new JcaContentVerifierProviderBuilder().build(issuerKey));
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("verify certificate failure", e);
        }
    }

    public SubjectKeyIdentifier getSubjectKeyIdentifier() {
        return SubjectKeyIdentifier.fromExtensions(extensions());
    }

    public AuthorityKeyIdentifier getAuthorityKeyIdentifier() {
        return AuthorityKeyIdentifier.fromExtensions(extensions());
    }

    /** Null when the certificate has no CRL distribution points. */
    public CRLDistPoint getCRLDistributionPoints() throws PKIException {
        try {
            org.bouncycastle.asn1.x509.CRLDistPoint points = org.bouncycastle.asn1.x509.CRLDistPoint.fromExtensions(extensions());
            return points == null ? null : new CRLDistPoint(points);
        } catch (RuntimeException e) {
            throw new PKIException("parse CRL distribution points failure", e);
        }
    }

    private Extensions extensions() {
        return cert.getTBSCertificate().getExtensions();
    }
}
