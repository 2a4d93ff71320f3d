/*
 * Checks X.509 certificates against a process-wide table of trusted issuer public keys. The
 * updateTrustCertsMap overloads fill that table, keyed by subject DN and, when present, by the hex
 * subject key identifier; clearTrustCertsMap empties it. validateCertSign looks up the issuer key
 * by authority key identifier, then by issuer DN, and verifies the certificate's signature with
 * it. Revocation is checked against a CRL read from a local file or fetched over LDAP; the CRL's
 * signature must verify with the issuer-DN key before its serial list is consulted. Trust keys
 * must therefore be loaded before any verify call.
 */
package cfca.sadk.x509.certificate;

import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.org.bouncycastle.asn1.x509.CRLDistPoint;
import cfca.sadk.org.bouncycastle.asn1.x509.DistributionPoint;
import cfca.sadk.org.bouncycastle.util.encoders.Hex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PublicKey;
import java.util.Date;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

public final class X509CertVerifier {
	/**
	 * Shared by every caller in the process. Values are PublicKey objects, and keys are either the
	 * subject returned by getSubject or a hex key identifier string. A later certificate with the
	 * same subject or identifier replaces the earlier key.
	 */
	private static Hashtable trustCerts = new Hashtable();

	public static void updateTrustCertsMap(String trustCerPath) throws PKIException {
		try {
			// Loads the certificate from the path first. PKIExceptions pass through unchanged, and
			// anything else is wrapped.
			updateTrustCertsMap(new X509Cert(trustCerPath));
		} catch (PKIException e) {
            throw e;
		} catch (Exception e) {
            throw new  PKIException("CertVerifier update failure", e);
		}
	}
	
	public static void updateTrustCertsMap(X509Cert trustCert) throws PKIException {
        // Certificates rejected by isValid are skipped without error, so this can return normally
        // having added nothing.
        if(isValid(trustCert)){
        	try {
        		synchronized (trustCerts) {
        			trustCerts.put(trustCert.getSubject(), trustCert.getPublicKey());
        			if (trustCert.getSubjectKeyIdentifier() != null) {
        				// By this point the DN entry is already stored, so a failure reading or
        				// encoding the key identifier is swallowed and leaves only that entry.
        				try {
                            String id = Hex.toHexString(trustCert.getSubjectKeyIdentifier().getKeyIdentifier());
            				trustCerts.put(id, trustCert.getPublicKey());
        				} catch (Exception e) {}
        			}
        		}
        	} catch (PKIException e) {
        		throw e;
        	} catch (Exception e) {
        		throw new  PKIException("CertVerifier update failure", e);
        	}
        }
	}

    /**
     * A non-null certificate passes when its signature algorithm OID equals signAlgorithmId or its
     * public key algorithm OID equals keyTypeAlgorithmId. Either match suffices, and null gives
     * false.
     */
    private static boolean isValid(X509Cert trustCert) {
        String signAlgorithmId  = "1.2.156.10197.1.501";//国密证书的签名算法代号
        String keyTypeAlgorithmId = "1.2.840.113549.1.1.1";//国际证书的公钥算法代号
        boolean isValid = false;
        if(trustCert!=null){
            isValid =
                    signAlgorithmId.equals(trustCert.getCertStructure().getSignatureAlgorithm().getAlgorithm().getId())
                || keyTypeAlgorithmId.equals(trustCert.cert.getSubjectPublicKeyInfo().getAlgorithm().getAlgorithm().getId());
        }
        return isValid;
    }

    public static void updateTrustCertsMap(X509Cert[] trustCerts) throws PKIException {	
		// A null array is ignored. Elements go through the single-certificate overload in order,
		// so a null or rejected element is skipped, and an exception stops the loop while keeping
		// entries already added.
		if (trustCerts != null) {
			for (int i = 0; i < trustCerts.length; i++) {
				updateTrustCertsMap(trustCerts[i]);
			}
		}
	}
	
	public static void clearTrustCertsMap()
	{
		synchronized (trustCerts) {
			trustCerts.clear();
		}
	}
	
	public static boolean validateCertSign(X509Cert cert) throws PKIException {
		if(cert == null){
			throw new PKIException("null not allowed for parameter@cert");
		}
		PublicKey pubKey = null;
		// The authority key identifier is tried first, against the hex entry stored from the
		// issuer's subject key identifier. Any error reading it falls through to the DN lookup.
		if(cert.getAuthorityKeyIdentifier() != null){
			try {
                String id = Hex.toHexString(cert.getAuthorityKeyIdentifier().getKeyIdentifier());
				pubKey = (PublicKey)trustCerts.get(id);
			} catch (Exception e) {
			}
		}
		if(pubKey == null){
			pubKey = (PublicKey)trustCerts.get(cert.getIssuer());
		}
		// With no key found this throws instead of returning false, so false means only that the
		// signature did not verify.
		if(pubKey == null){
			throw new PKIException("can not get the user issuer's cert");
		}
		return cert.verify(pubKey);
	}
	
	public static boolean verifyCertDate(X509Cert cert) {
		if(cert == null){
			throw new SecurityException("null not allowed for parameter@cert");
		}
		Date current = new Date();
		boolean okay = true;
		// Bounds are inclusive: before and after are strict, so a current time equal to notBefore
		// or notAfter still passes.
		if(current.before(cert.getNotBefore()) || current.after(cert.getNotAfter())){
			okay = false;
		}
		return okay;	
	}
	
	/**
	 * Returns true when the serial number is absent from the CRL file at crlPath. A missing file
	 * raises code 850906, and a CRL whose signature fails raises instead of returning false.
	 */
	public static boolean verifyCertByCRLOutLine(X509Cert cert, String crlPath) throws PKIException {
		File file = new File(crlPath);
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
		} catch (FileNotFoundException ex) {
            throw new PKIException("850906", "CRL文件不存在", ex);
		}

        X509CRL crl = null;
		try {
			crl = new X509CRL(fis);
		} finally {
			try {
				fis.close();
			} catch (Exception e) {}
		}
		verifyCRLSign(cert, crl);

		return !crl.isRevoke(cert.getSerialNumber());

	}	
	
	// The CRL must verify with the key trusted for the certificate's issuer DN.
	private static void verifyCRLSign(X509Cert cert, X509CRL crl) throws PKIException {
		// Only the issuer-DN entry is used here, not the key identifier entry that
		// validateCertSign tries first.
		PublicKey issuerKey = (PublicKey)trustCerts.get(cert.getIssuer());
		if(issuerKey == null || !crl.verify(issuerKey)){
			throw new PKIException("CRL signature verify failure");
		}
	}

	public static String getCRLPointName(X509Cert cert) throws PKIException {  
		  CRLDistPoint crlDistExt =  cert.getCRLDistributionPoints(); 	  
		  if(crlDistExt ==  null ||  crlDistExt.getDistributionPoints() == null){
			  throw new PKIException("850904", "用户证书中没有CRL颁发点信息");
		  }
		  int crlDistCount = crlDistExt.getDistributionPoints().length;
		  String crl = null;
		  for(int i = 0; i < crlDistCount; i++) {
			  DistributionPoint crlName = crlDistExt.getDistributionPoints()[i];
			  String crlPointName = crlName.getDistributionPoint().toString();
			  if(crlPointName.indexOf("ldap://") != -1){
				  crl = crlPointName;
			  }
		  }
		  if(crl == null){
			 throw new PKIException("850904", "用户证书中没有CRL的目录信息");
		  }
		  return crl;
	}
	
	public static boolean verifyCertByLDAP(X509Cert cert) throws PKIException {
		String crlPointName = getCRLPointName(cert);

		if(crlPointName == null) {
            throw new PKIException("850904", "用户证书中没有CRL颁发点信息");
		}
		
		// split ldap://host[:port]/dn?... into its parts; without a port, LDAP's 389 is used
		int ldapIndex = crlPointName.indexOf("ldap://");
		crlPointName =  crlPointName.substring(ldapIndex + 7, crlPointName.length());
		// A colon before the first slash means an explicit port; otherwise :389 is inserted. For
		// example, host/cn=crl1,ou=ca?x becomes host:389/cn=crl1,ou=ca?x, giving ip host and port
		// 389.
		if(crlPointName.lastIndexOf(':', crlPointName.indexOf('/')) == -1){
			crlPointName = crlPointName.replaceFirst("/", ":389/");
		}
		ldapIndex = crlPointName.indexOf(":");
		String ip =  crlPointName.substring(0, ldapIndex);
		
		crlPointName =  crlPointName.substring(ldapIndex + 1, crlPointName.length());
		ldapIndex = crlPointName.indexOf("/");
		String port = crlPointName.substring(0,ldapIndex);
		
		crlPointName = crlPointName.substring(ldapIndex + 1, crlPointName.length());
		ldapIndex = crlPointName.indexOf("?");
		// The DN runs up to the first ?, so a ? must follow it. In the example dn is
		// cn=crl1,ou=ca.
		String dn = crlPointName.substring(0, ldapIndex);
		
		// cn is the text between the first = and the first comma after the port, which gives crl1
		// in the example. It feeds the search filter.
		String cn = crlPointName.substring(crlPointName.indexOf("=") + 1, crlPointName.indexOf(","));
		X509CRL x509Crl = null;
		try {
			x509Crl = getCRLFromLDAP(ip, port, dn, cn);
		} catch (Exception ex) {
            throw new PKIException("850905", "从目录服务器下载CRL失败", ex);
		}
		// A search with no matching entry yields null and ends in the same 850905 error as a
		// failed download.
		if(x509Crl != null){
			verifyCRLSign(cert, x509Crl);
			return !x509Crl.isRevoke(cert.getSerialNumber());
		}
		throw new PKIException("850905", "从目录服务器下载CRL失败");
	}
	
	private static X509CRL getCRLFromLDAP(String ip, String port, String dn, String cn) throws Exception{
		DirContext ctx = null;
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY,
				"com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, "ldap://" + ip + ":" + port);

		// This makes the JNDI LDAP provider return the attribute as byte[] rather than String,
		// which the byte[] cast below relies on.
		env.put("java.naming.ldap.attributes.binary", "certificateRevocationList");

		try {
			ctx = new InitialDirContext(env);
		} catch (NamingException e) {
			throw e;
		}
		SearchControls tConstraints = new SearchControls();
		tConstraints.setSearchScope(SearchControls.SUBTREE_SCOPE);

		NamingEnumeration tResults = null;

		// cn is escaped so characters such as * or ( in the distribution point text cannot change
		// the filter's structure.
		String filter = "(&(objectclass=cRLDistributionPoint)(cn=" + escapeFilterValue(cn) + "))";
		String[] attrs = {"certificateRevocationList;binary"};
		X509CRL crl = null;
		try {
			tResults = ctx.search(dn, filter, attrs,
					tConstraints);
			if (tResults == null || !tResults.hasMore()) {

			} else {
				// When several entries match, each is parsed and the last one is returned.
				while (tResults.hasMore()) {
					SearchResult tSearchRel = (SearchResult) tResults.next();
					Attributes allAttrs = tSearchRel.getAttributes();
					Attribute attCRL = allAttrs.get("certificateRevocationList;binary");
                    byte[] bCRL = (byte[]) attCRL.get(0);

                    crl = new X509CRL(bCRL);
				}
			}

		} catch (Exception ex) {
			throw ex;
		} finally {
			// Once the context exists, both the enumeration and the context are closed on every
			// path.
			if (tResults != null) {
				tResults.close();
			}
			ctx.close();
		}		
		
		return crl;
	}

	// escapes LDAP filter special characters (RFC 4515)
	private static String escapeFilterValue(String value) {
		// For example, a*b(c) becomes a\2ab\28c\29; every other character is copied unchanged.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\': sb.append("\\5c"); break;
				case '*': sb.append("\\2a"); break;
				case '(': sb.append("\\28"); break;
				case ')': sb.append("\\29"); break;
				case '\0': sb.append("\\00"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
