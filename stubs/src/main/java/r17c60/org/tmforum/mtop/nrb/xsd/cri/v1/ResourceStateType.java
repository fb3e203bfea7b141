// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.nrb.xsd.cri.v1;

import javax.xml.bind.annotation.XmlValue;

public class ResourceStateType {
	@XmlValue
	private String value;

	@Override
	public String toString() {
		return value;
	}
}
