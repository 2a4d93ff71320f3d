package cfca.sadk.cgb.toolkit;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.org.bouncycastle.util.encoders.Hex;
import cfca.sadk.x509.certificate.X509CRL;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * X509证书验证类
 */
public final class X509CertValidator {

    /**
     * 证书验证结果：合法证书
     */
    public static final int VERIFY_CERT_RESULT_VALID = 1;

    /**
     * 证书验证结果：尚未生效的证书
     */
    public static final int VERIFY_CERT_RESULT_NOT_YET_VALID = -1;

    /**
     * 证书验证结果：已过期的证书
     */
    public static final int VERIFY_CERT_RESULT_HAS_EXPIRED = -2;

    /**
     * 信任的CA证书Map对象，该对象持有信任的以证书主题为key，公钥为value的键值对信息.
     * <p>
     * 该信息必须事先填充。
     * <p>
     * trustCerts 中 key 是证书的subjectDN（若有 SubjectKeyIdentifier，另以其十六进制值为key），value为相应证书的公钥.
     * <p>
     * 在validateCertSignature 里面， 先按待验证者的 AuthorityKeyIdentifier，再按 issuerDN 来和 trustCerts 的 key 来进行匹配。
     */
    private static final Map trustCerts = new Hashtable();

    /**
     * 更新信任CA证书Map对象，将信任的CA证书添加到 trustCerts 里面.
     *
     * @param trustCertPaths 信任CA证书路径.
     * @throws PKIException 更新信任CA证书出错.
     */
    public static void updateTrustCertsMap(ArrayList trustCertPaths) throws PKIException {
        if (trustCertPaths == null) {
            throw new IllegalArgumentException("null not allowed for trustCertPaths");
        }
        Iterator iterator = trustCertPaths.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to String. If one path fails, the CAs loaded before it stay in
            // the map.
            updateTrustCertsMap((String)iterator.next());
        }
    }

    /**
     * 更新信任CA证书Map对象，将信任的CA证书添加到 trustCerts 里面.
     *
     * @param trustCerPath 信任CA证书路径.
     * @throws PKIException 更新信任CA证书出错异常.
     */
    public static void updateTrustCertsMap(String trustCerPath) throws PKIException {
        if (trustCerPath == null) {
            throw new IllegalArgumentException("null not allowed for trustCerPath");
        }
        X509Cert cert = loadTrustCert(trustCerPath);
        synchronized (trustCerts) {
            // Each CA is stored under its subject DN and, if present, under its hex key
            // identifier. The map is static and shared by every caller. A later CA with the same
            // subject or identifier replaces the earlier entry.
            trustCerts.put(cert.getSubject(), cert.getPublicKey());
            if (cert.getSubjectKeyIdentifier() != null) {
                try {
                    // The hex form must match the format validateCertSignature uses for the
                    // authority key identifier, or the two lookups never meet. If extracting the
                    // identifier fails, the CA stays reachable by subject only.
                    String id = Hex.toHexString(cert.getSubjectKeyIdentifier().getKeyIdentifier());
                    trustCerts.put(id, cert.getPublicKey());
                } catch (Exception e) {}
            }
        }
    }

    /**
     * 加载信任CA证书.
     * <p> 解析 trustCerPath 中保存的信任CA证书
     *
     * @param trustCerPath 信任CA证书路径.
     * @return 根据 trustCerPath 生成的 X509Cert 对象.
     * @throws PKIException 加载信任CA证书出错异常.
     */
    private static X509Cert loadTrustCert(String trustCerPath) throws PKIException {
        if (trustCerPath == null) {
            throw new IllegalArgumentException("null not allowed for trustCerPath");
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(trustCerPath);
            return new X509Cert(fis);
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("update trust certificate failure", e);
        } finally {
            if (fis != null){
                try {
                    fis.close();
                } catch (Exception e) {}
            }
        }
    }

    /**
     * 清空信任CA证书.
     */
    public static void clearTrustCertsMap() {
        synchronized (trustCerts) {
            trustCerts.clear();
        }
    }

    /**
     * 验证证书是否为一个可信证书. 证书在有效期内而且可以用 trustCerts
     * 里面的公钥验证其签名，就认为是一个可信证书.
     *
     * @param certBytes 待验证的证书
     * @return 证书验证结果 其对应值分别为： VERIFY_CERT_RESULT_VALID - 证书通过验证；
     *         VERIFY_CERT_RESULT_NOT_YET_VALID - 证书签名没有通过验证；
     *         VERIFY_CERT_RESULT_HAS_EXPIRED - 证书不在有效期内
     * @throws PKIException 验证证书出错
     */
    public static int verifyCertificate(byte[] certBytes) throws PKIException {

        // Dates are checked first, so the signature and trust lookup run only for a certificate
        // inside its validity period.
        if (VERIFY_CERT_RESULT_VALID == verifyCertDate(certBytes)) {
            if (validateCertSignature(certBytes)) {
                return VERIFY_CERT_RESULT_VALID;
            } else {
                return VERIFY_CERT_RESULT_NOT_YET_VALID;
            }
        } else {
            return VERIFY_CERT_RESULT_HAS_EXPIRED;
        }
    }

    /**
     * 验证证书的合法性.
     *
     * @param certBytes 待验证的证书
     * @return 合法性验证结果
     * @throws PKIException 验证证书合法性出错异常.
     */
    public static boolean validateCertSignature(byte[] certBytes) throws PKIException {

        if (certBytes == null) {
            throw new IllegalArgumentException("null not allowed for certBytes");
        }

        X509Cert cert = new X509Cert(certBytes);
        PublicKey pubKey = null;
        if (cert.getAuthorityKeyIdentifier() != null) {
            try {
                // The key identifier is tried first, so CAs that share a subject DN can still be
                // told apart.
                String id = Hex.toHexString(cert.getAuthorityKeyIdentifier().getKeyIdentifier());
                pubKey = (PublicKey)trustCerts.get(id);
            } catch (Exception e) {}
        }

        if (pubKey == null) {  //无 AuthorityKeyIdentifier 或者 AuthorityKeyIdentifier 找不到ca证书的时候，使用证书的 Issuer 属性.
            // This fallback matches only when the issuer string equals the CA's getSubject string
            // exactly.
            pubKey = (PublicKey) trustCerts.get(cert.getIssuer());
        }
        if (pubKey == null) {
            // An unknown issuer throws instead of returning false.
            throw new PKIException("the ca trust certs is wrong,can not get the user cert's issuer");
        }

        return cert.verify(pubKey);
    }

    /**
     * 验证证书有效期.
     *
     * @param certBytes 待验证的证书
     * @return 如果当前时间在证书的有效开始时间和结束时间之间，则认为验证通过.
     * @throws PKIException 验证证书日期出错异常.
     */
    private static int verifyCertDate(byte[] certBytes) throws PKIException {

        if (certBytes == null) {
            throw new IllegalArgumentException("null not allowed for certBytes");
        }

        X509Cert cert = new X509Cert(certBytes);
        Date current = new Date();
        // The comparisons are strict, so a time exactly at notBefore or notAfter still counts as
        // valid.
        if (current.before(cert.getNotBefore())) {
            return VERIFY_CERT_RESULT_NOT_YET_VALID;
        } else if (current.after(cert.getNotAfter())) {
            return VERIFY_CERT_RESULT_HAS_EXPIRED;
        }

        return VERIFY_CERT_RESULT_VALID;
    }

    /**
     * 验证CRL文件来确定所请求证书不在CRL列表中（不包括证书的有效性）.
     *
     * @param certBytes 待验证的证书
     * @param crlPath 黑名单列表路径
     * @return 黑名单查询结果：true - 证书未被吊销; false - 证书已被吊销
     * @throws PKIException 验证CRL出错异常.
     */
    public static boolean verifyCertByCRL(byte[] certBytes, String crlPath) throws PKIException {
        if (certBytes == null) {
            throw new IllegalArgumentException("null not allowed for certBytes");
        }
        if (crlPath == null) {
            throw new IllegalArgumentException("null not allowed for crlPath");
        }

        X509Cert cert = new X509Cert(certBytes);

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(crlPath);
            X509CRL crl = new X509CRL(fis);
            // The CRL must verify with the key trusted for the certificate's issuer DN; the
            // certificate is then matched against it by serial number alone.
            PublicKey issuerKey = (PublicKey) trustCerts.get(cert.getIssuer());
            if (issuerKey == null || !crl.verify(issuerKey)) {
                throw new PKIException("CRL signature verify failure");
            }
            boolean isRevoke = crl.isRevoke(cert.getSerialNumber());
            return (isRevoke) ? false : true;
        } catch (PKIException ex) {
            throw ex;
        } catch (FileNotFoundException ex) {
            // A missing CRL file becomes a PKIException with code 850906.
            throw new PKIException("850906","CRL文件不存在",ex);
        } finally {
            if (fis != null){
                try {
                    fis.close();
                } catch (Exception e) {}
            }
        }
    }
}
