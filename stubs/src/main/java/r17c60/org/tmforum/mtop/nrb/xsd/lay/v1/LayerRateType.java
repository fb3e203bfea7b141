// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.nrb.xsd.lay.v1;

import javax.xml.bind.annotation.XmlValue;

import lombok.Getter;

public class LayerRateType {
	@XmlValue
	@Getter
	private String value;
}
