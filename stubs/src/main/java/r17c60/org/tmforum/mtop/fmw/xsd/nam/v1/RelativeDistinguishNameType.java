// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.fmw.xsd.nam.v1;

import lombok.Data;

@Data
public class RelativeDistinguishNameType {
	private String type;
	private String value;
}
