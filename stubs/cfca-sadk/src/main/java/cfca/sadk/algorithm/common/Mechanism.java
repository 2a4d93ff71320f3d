// Stand-in for the CFCA SADK class cfca.sadk.algorithm.common.Mechanism: names an algorithm and its parameter,
// neither of which is kept, as nothing reads them.
package cfca.sadk.algorithm.common;

public class Mechanism {
    public Mechanism(String mechanismType) {
        this(mechanismType, null);
    }

    public Mechanism(String mechanismType, Object param) {
    }
}
