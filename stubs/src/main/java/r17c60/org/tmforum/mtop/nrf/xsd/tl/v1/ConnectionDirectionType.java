// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.nrf.xsd.tl.v1;

public enum ConnectionDirectionType {
	CD_UNI, CD_BI;

	public String value() {
		return name();
	}
}
