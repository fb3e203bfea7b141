// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.nrf.xsd.me.v1;

import lombok.Data;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AliasNameListType;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AnyListType;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.NamingAttributeType;
import r17c60.org.tmforum.mtop.nrb.xsd.cri.v1.ResourceStateType;

@Data
public class ManagedElementType {
	private NamingAttributeType name;
	private String userLabel;
	private AliasNameListType aliasNameList;
	private String owner;
	private ResourceStateType resourceState;
	private AnyListType vendorExtensions;
	private String location;
	private String manufacturer;
	private String productName;
	private String softwareVersion;
	private boolean isInSyncState;
	private CommunicationStateType communicationState;
	private String ipaddress;

	public boolean isIsInSyncState() {
		return isInSyncState;
	}

	public void setIsInSyncState(boolean isInSyncState) {
		this.isInSyncState = isInSyncState;
	}
}
