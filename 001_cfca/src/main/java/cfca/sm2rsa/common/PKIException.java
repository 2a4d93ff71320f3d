package cfca.sm2rsa.common;

public class PKIException extends cfca.sadk.algorithm.common.PKIException {

	/**
	 * Adds nothing; the constructor only delegates to the sadk PKIException.
	 */
	public PKIException(String desc, Throwable cause) {
		super(desc, cause);
	}

}
