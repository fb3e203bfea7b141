// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.nrf.xsd.tl.v1;

import lombok.Data;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AliasNameListType;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AnyListType;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.NamingAttributeListType;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.NamingAttributeType;
import r17c60.org.tmforum.mtop.nrb.xsd.cri.v1.ResourceStateType;
import r17c60.org.tmforum.mtop.nrb.xsd.lay.v1.LayerRateType;

@Data
public class TopologicalLinkType {
	private NamingAttributeType name;
	private String userLabel;
	private AliasNameListType aliasNameList;
	private String owner;
	private ResourceStateType resourceState;
	private AnyListType vendorExtensions;
	private ConnectionDirectionType direction;
	private LayerRateType layerRate;
	private String type;
	private String length;
	private String wane;
	private String level;
	private NamingAttributeListType aEndTpRefList;
	private NamingAttributeListType zEndTpRefList;
}
