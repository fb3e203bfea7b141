// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.mri.xsd.tlr.v1;

import lombok.Data;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.NamingAttributeType;

@Data
public class GetAllTopologicalLinksRequest {
	private NamingAttributeType mlsnRef;
}
