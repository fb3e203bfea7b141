// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.mri.xsd.mer.v1;

import lombok.Data;
import r17c60.org.tmforum.mtop.nrf.xsd.me.v1.ManagedElementListType;

@Data
public class MultipleMeObjectsResponseType {
	private ManagedElementListType meList;
}
