/*
 * Wraps a core certificate object and exposes it through this package's API. Each core
 * PKIException is converted into this package's PKIException with the same error description.
 * Signature algorithm names are normalised through a fixed table. SM2 signature bytes are switched
 * between raw and ASN.1 form according to an environment flag read once at class load.
 */
package cfca.x509.certificate;

import cfca.sadk.org.bouncycastle.asn1.sm2.ASN1SM2Signature;
import cfca.sadk.org.bouncycastle.asn1.x500.X500Name;
import cfca.sadk.org.bouncycastle.util.BigIntegers;
import cfca.sm2rsa.common.PKIException;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.PublicKey;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class X509Cert {
	/**
	 * Set by each constructor; every accessor delegates to it.
	 */
	cfca.sadk.x509.certificate.X509Cert core = null;

    public X509Cert(byte[] certData) throws PKIException {
    	try {
    		core = new cfca.sadk.x509.certificate.X509Cert(certData);
		} catch (cfca.sadk.algorithm.common.PKIException e) {
			throw new PKIException(e.getErrDesc(), e);
		}
    }
	public X509Cert(InputStream is) throws PKIException {
    	try {
    		core = new cfca.sadk.x509.certificate.X509Cert(is);
		} catch (cfca.sadk.algorithm.common.PKIException e) {
			throw new PKIException(e.getErrDesc(), e);
		}
    }
	public byte[] getEncoded() throws PKIException {
	    	try {
				return core.getEncoded();
			} catch (cfca.sadk.algorithm.common.PKIException e) {
				throw new PKIException(e.getErrDesc(), e);
			}
	    }
	public String getIssuerDN() {
		// Both DN getters return the X500Name's string form, so its formatting decides the text.
		return core.getIssuerX500Name().toString();
		
	}
	
	public String getDN() {
        X500Name x500SubjectName =  core.getSubjectX500Name();
		return x500SubjectName.toString();
	}
	public Date getNotBefore() {
		return core.getNotBefore();
	}
	public Date getNotAfter() {
		return core.getNotAfter();
	}
	public BigInteger getSerialNumber() {
		return core.getSerialNumber();
	}

    public String getStringSerialNumber() {
        return core.getStringSerialNumber();
    }

    /**
     * Maps core algorithm names to the spelling returned by getSignatureAlgName. Four SM2 variants
     * all map to SM3withSM2.
     */
    private static final Map algFormTable;
	
	static {
		algFormTable = new HashMap();
		algFormTable.put("md2WithRSAEncryption",       "MD2withRSAEncryption");
		algFormTable.put("md5WithRSAEncryption",       "MD5withRSAEncryption");
		algFormTable.put("sha1WithRSAEncryption",      "SHA1withRSAEncryption");
		algFormTable.put("sha256WithRSAEncryption",    "SHA256withRSAEncryption");
		algFormTable.put("sha512WithRSAEncryption",    "SHA512withRSAEncryption");

		algFormTable.put("sm3WithSM2Encryption",       "SM3withSM2");
		algFormTable.put("sm3WithSM2Encryption_OLD",   "SM3withSM2");
		algFormTable.put("SM3WithSM2",   "SM3withSM2");
		algFormTable.put("SM2WithSM3",   "SM3withSM2");
	}

    /**
     * True only when the environment variable is exactly 1. It is read once, so later environment
     * changes have no effect in the running process.
     */
    private static boolean signAsn1Flag = "1".equals(System.getenv("smcert.sign.asn1Flag"));
    public String getSignatureAlgName() {
        String sigAlg = core.getSignatureAlgName();
        // A name not in the table is returned exactly as the core gives it.
        String value = (String)algFormTable.get(sigAlg);
        if (value==null){
            value = sigAlg;
        }
        return value;
	}

    public PublicKey getPublicKey() throws PKIException {
        try {
            return core.getPublicKey();
        } catch (cfca.sadk.algorithm.common.PKIException e) {
            throw new PKIException(e.getErrDesc(), e);
        }
    }

    public boolean verify(PublicKey pubKey) throws PKIException {
        try {
            return core.verify(pubKey);
        } catch (cfca.sadk.algorithm.common.PKIException e) {
            throw new PKIException(e.getErrDesc(), e);
        }
    }

    public byte[] getPublicKeyData() throws PKIException {
        try {
            return core.getPublicKeyData();
        } catch (cfca.sadk.algorithm.common.PKIException e) {
            throw new PKIException(e.getErrDesc(), e);
        }
    }

    public byte[] getTBSCertificate() throws PKIException {
        try {
            return core.getTBSCertificate();
        } catch (cfca.sadk.algorithm.common.PKIException e) {
            throw new PKIException(e.getErrDesc(), e);
        }
    }

    // SM2 signatures are returned as raw r||s (64 bytes) or ASN.1, depending on signAsn1Flag
    public byte[] getSignature() {
        byte[] signValue = core.getSignature();
        String signAlgName = getSignatureAlgName();
        // The check uses the normalised name, so any name containing SM2 in any letter case
        // qualifies.
        if (signAlgName!=null && signAlgName.toUpperCase().indexOf("SM2")>=0) {
            try {
                // A 64-byte value is treated as raw r||s. It is re-encoded as ASN.1 only when the
                // flag is set, and is otherwise kept.
                if (signValue.length==64) {
                    if (signAsn1Flag) {
                        signValue = ASN1SM2Signature.getInstance(signValue).getEncoded();
                    }
                } else {
                    // Any other length is parsed as ASN.1. When the flag is clear, r and s are
                    // each written as 32 unsigned big-endian bytes at offsets 0 and 32; with the
                    // flag set the value is kept.
                    if (!signAsn1Flag) {
                        ASN1SM2Signature sig = ASN1SM2Signature.getInstance(signValue);
                        byte[] value = new byte[64];
                        System.arraycopy(BigIntegers.asUnsignedByteArray(32, sig.getR().getValue()), 0, value, 0, 32);
                        System.arraycopy(BigIntegers.asUnsignedByteArray(32, sig.getS().getValue()), 0, value, 32, 32);
                        signValue = value;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        // If any conversion step throws, the bytes from the core are returned unchanged.
        return signValue;
    }
}
