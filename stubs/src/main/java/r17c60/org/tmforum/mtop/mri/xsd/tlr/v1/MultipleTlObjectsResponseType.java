// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.mri.xsd.tlr.v1;

import lombok.Data;
import r17c60.org.tmforum.mtop.nrf.xsd.tl.v1.TopologicalLinkListType;

@Data
public class MultipleTlObjectsResponseType {
	private TopologicalLinkListType tlList;
}
