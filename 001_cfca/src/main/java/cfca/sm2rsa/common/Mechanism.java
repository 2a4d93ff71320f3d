/*
 * Exposes the base Mechanism under this package, passing both constructors straight to the
 * superclass.
 */
package cfca.sm2rsa.common;

public class Mechanism extends cfca.sadk.algorithm.common.Mechanism {
	
	public Mechanism(String mechanismType) {
		super(mechanismType);
	}
	
	public Mechanism(String mechanismType, Object param) {
		super(mechanismType, param);
	}

}
