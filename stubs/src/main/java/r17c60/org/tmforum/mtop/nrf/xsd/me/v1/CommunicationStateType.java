// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.nrf.xsd.me.v1;

public enum CommunicationStateType {
	CS_AVAILABLE, CS_UNAVAILABLE;

	public String value() {
		return name();
	}
}
