// Stand-in for the CFCA SADK class cfca.sadk.algorithm.common.PKIException: the checked error of every SADK call.
package cfca.sadk.algorithm.common;

public class PKIException extends Exception {
    private final String errDesc;

    public PKIException(String desc) {
        this(null, desc, null);
    }

    public PKIException(String desc, Throwable cause) {
        this(null, desc, cause);
    }

    public PKIException(String code, String desc) {
        this(code, desc, null);
    }

    /** The message is "code: desc" when a code is given. */
    public PKIException(String code, String desc, Throwable cause) {
        super(code == null ? desc : code + ": " + desc, cause);
        this.errDesc = desc;
    }

    public String getErrDesc() {
        return errDesc;
    }
}
