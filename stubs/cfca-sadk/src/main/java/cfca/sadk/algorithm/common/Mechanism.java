// Stand-in for the CFCA SADK class cfca.sadk.algorithm.common.Mechanism: names an algorithm and holds its parameter.
package cfca.sadk.algorithm.common;

public class Mechanism {
    private final String mechanismType;
    private final Object param;

    public Mechanism(String mechanismType) {
        this(mechanismType, null);
    }

    public Mechanism(String mechanismType, Object param) {
        this.mechanismType = mechanismType;
        this.param = param;
    }
}
