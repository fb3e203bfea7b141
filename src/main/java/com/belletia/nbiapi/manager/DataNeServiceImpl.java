/*
 * Fetches network elements from a remote ManagedElementRetrieval SOAP service through a CXF client
 * and turns each one into an NeBean. Both public methods build a new proxy per call, with the
 * address taken from the UserBean's IP and port. Each then fills a Header with the activity name
 * and a "user:password" security string and sets the HTTP timeouts before sending.
 * getPotnNeByKeyId asks for one element named by an MD/ME pair, while getAllPotnNes pages through
 * every element under the fixed MD in batches. Every element goes through the static
 * transformMeType, so the class keeps no state between calls beyond its logger.
 */
package com.belletia.nbiapi.manager;

import com.belletia.nbiapi.bean.NeBean;
import com.belletia.nbiapi.bean.UserBean;
import com.belletia.nbiapi.service.DataNeService;
import com.belletia.nbiapi.util.MyUuidGenerator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.ws.Holder;

import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.Conduit;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AliasNameListType;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AnyListType;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.NameAndStringValueType;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.NameAndValueStringListType;
import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.CommunicationPatternType;
import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.CommunicationStyleType;
import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.Header;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.NamingAttributeType;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.RelativeDistinguishNameType;
import r17c60.org.tmforum.mtop.mri.wsdl.mer.v1_0.GetAllManagedElementsException;
import r17c60.org.tmforum.mtop.mri.wsdl.mer.v1_0.GetManagedElementException;
import r17c60.org.tmforum.mtop.mri.wsdl.mer.v1_0.ManagedElementRetrievalRPC;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.GetAllManagedElementsRequest;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.GetManagedElementRequest;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.MultipleMeObjectsResponseType;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.SingleMeObjectResponseType;
import r17c60.org.tmforum.mtop.nrf.xsd.me.v1.ManagedElementType;

/**
 * Registered as the Spring bean "dataNeService". Each call creates its own factory, proxy, header
 * and timeout policy, so calls share no mutable objects.
 */
@Service("dataNeService")
public class DataNeServiceImpl implements DataNeService{

	private static final Logger log = LoggerFactory.getLogger(DataNeServiceImpl.class);
	
	/**
	 * Returns null in two cases: the reply carries no element, or the service throws
	 * GetManagedElementException. The exception is printed and not rethrown, so callers cannot
	 * tell the two cases apart.
	 */
	@Override
	public NeBean getPotnNeByKeyId(String key_id,UserBean userBean) {
		//生成服务代理
		JaxWsProxyFactoryBean factory=new JaxWsProxyFactoryBean();
		
		factory.setServiceClass(ManagedElementRetrievalRPC.class);
		
		//拼接服务地址
		String address="http://"+userBean.getIp_address()+":"+userBean.getPort()+"/ManagedElementRetrieval";
		
		//设置连接地址
		factory.setAddress(address);
		
		//生成服务代理
		ManagedElementRetrievalRPC managedElementRetrievalRPC=(ManagedElementRetrievalRPC) factory.create();
		
		//请求头
		Header header=new Header();
		
		// SIMPLE_RESPONSE asks for one reply, while the listing call below asks for batched
		// replies.
		header.setActivityName("getManagedElement");
		header.setCommunicationPattern(CommunicationPatternType.SIMPLE_RESPONSE);
		header.setCommunicationStyle(CommunicationStyleType.RPC);
		header.setSecurity(userBean.getUser_name()+":"+userBean.getPass_word());
		
		//设置超时
		Conduit conduit =ClientProxy.getClient(managedElementRetrievalRPC).getConduit();
		HTTPConduit hc=(HTTPConduit) conduit;
		
		
		
		HTTPClientPolicy client=new HTTPClientPolicy();
		
		// The values are milliseconds: 1200000 ms allows 20 minutes for a reply, and 60000 ms
		// allows one minute to connect.
		client.setReceiveTimeout(1200000);
		client.setConnectionTimeout(60000);
		
		// This must happen before the service call, because the policy only affects requests sent
		// after it is set.
		hc.setClient(client);		
		
		//设置命名属性
		NamingAttributeType nameValue=new NamingAttributeType();
		// The element is named by a two-level path, MD first and ME second; for example, key_id
		// "123" yields the RDN list [MD=fixed domain, ME=123].
		RelativeDistinguishNameType nameType1=new RelativeDistinguishNameType();
		nameType1.setType("MD");
		nameType1.setValue("Huawei/U2000");
		RelativeDistinguishNameType nameType2=new RelativeDistinguishNameType();
		nameType2.setType("ME");
		nameType2.setValue(key_id);
		
		nameValue.getRdn().add(nameType1);
		nameValue.getRdn().add(nameType2);
		
		//获取指定网元请求参数设置
		GetManagedElementRequest request=new GetManagedElementRequest();
		request.setMeRef(nameValue);
		
		//获取指定网元
		try {
			// The header travels in a Holder because the operation treats it as in/out; the header
			// the service returns is not read here.
			SingleMeObjectResponseType objectType=managedElementRetrievalRPC.getManagedElement(new Holder<Header>(header),request);
			
			if(objectType.getMe()==null) {
				return null;
			}
			
			return transformMeType(objectType.getMe());
			
		} catch (GetManagedElementException e) {
			e.printStackTrace();
			return null;
		}
		
		
	}




	/**
	 * Gathers every element of the fixed MD in batches of up to 1000 until the reply header marks
	 * the end of the reply. A GetAllManagedElementsException is wrapped in a RuntimeException, so
	 * a failure on a later batch discards the batches already collected.
	 */
	@Override
	public List<NeBean> getAllPotnNes(UserBean userBean) {
		//生成服务端代理
		JaxWsProxyFactoryBean factory=new JaxWsProxyFactoryBean();
		
		factory.setServiceClass(ManagedElementRetrievalRPC.class);//设置类
		
		String address="http://"+userBean.getIp_address()+":"+userBean.getPort()+"/ManagedElementRetrieval";
		
		factory.setAddress(address);//设置地址
		
		//创建服务
		ManagedElementRetrievalRPC managedElementRetrievalRPC=(ManagedElementRetrievalRPC) factory.create();
				
		//构造请求头
		Header header=new Header();
		header.setActivityName("getAllManagedElements");//设置方法名
		header.setCommunicationPattern(CommunicationPatternType.MULTIPLE_BATCH_RESPONSE);//批量响应
		header.setCommunicationStyle(CommunicationStyleType.RPC);//样式
		//设置分页数据
		header.setRequestedBatchSize(1000L);
		header.setBatchSequenceNumber(1L);
		//设置安全认证
		header.setSecurity(userBean.getUser_name()+":"+userBean.getPass_word());
		
		
		//超时设置
		Conduit conduit=ClientProxy.getClient(managedElementRetrievalRPC).getConduit();
		HTTPConduit hc=(HTTPConduit) conduit;
		
		HTTPClientPolicy client=new HTTPClientPolicy();
		
		client.setReceiveTimeout(1200000);//超时时间
		client.setConnectionTimeout(60000);//连接时间
		
		hc.setClient(client);
		
		//设置请求参数
		GetAllManagedElementsRequest req=new GetAllManagedElementsRequest();
		
		//设置命名属性
		NamingAttributeType nameValue=new NamingAttributeType();
		
		RelativeDistinguishNameType nameType=new RelativeDistinguishNameType();
		
		nameType.setType("MD");
		nameType.setValue("Huawei/U2000");
		
		nameValue.getRdn().add(nameType);
		
		// Only the MD RDN is set, so the request names the whole domain rather than one element.
		req.setMdOrMlsnRef(nameValue);
		
		//声明集合
		List<NeBean> neBeans=new ArrayList<>();
		
		Holder<Header> holder;
		
		//分页获取数据
		try {
			do {
			
				// A new Holder wraps the same outgoing header each round; after the call,
				// holder.value holds the header the service returned.
				holder=new Holder<>(header);
				
				MultipleMeObjectsResponseType response=managedElementRetrievalRPC.getAllManagedElements(holder, req);//获取全部网元
				
				// A null response adds nothing, but the loop still advances using the returned
				// header.
				if(response!=null) {
					List<ManagedElementType> meTypes=response.getMeList().getMe();
					neBeans.addAll(transformMeTypes(meTypes));
				}
				// Copying the returned sequence number and iterator URI into the outgoing header
				// makes the next request continue from where this batch ended; without it, every
				// request would carry the starting values again.
				header.setBatchSequenceNumber(holder.value.getBatchSequenceNumber());//序号
				header.setIteratorReferenceURI(holder.value.getIteratorReferenceURI());//迭代器引用
				
			}while(!holder.value.isBatchSequenceEndOfReply());
			
		} catch (GetAllManagedElementsException e) {
			throw new RuntimeException(e);
		}
		return neBeans;
	}




	
	/**
	 * 转换网元
	 */
	private static List<NeBean> transformMeTypes(List<ManagedElementType> meTypes) {
		
		// Each element is converted in order, so the result keeps the service's ordering.
		List<NeBean> list=new ArrayList<NeBean>();
		
		meTypes.forEach(meType->{
			list.add(transformMeType(meType));
		});
		
		// Only the ME name of the first element of each batch is logged; an empty batch logs
		// nothing.
		if(!list.isEmpty()) {
			log.info(list.get(0).getManagedElement());
		}
		
		return list;
	}




	/**
	 * Expects the element to carry a name, a communication state and an alias list, since these
	 * are read without null checks. The vendor extensions, resource state and other scalar fields
	 * may be absent.
	 */
	private static NeBean transformMeType(ManagedElementType meType) {
		
		//数据封装
		//获取meType的name值
		NamingAttributeType name=meType.getName();
		//将name的name值封装到list中
		List<RelativeDistinguishNameType> listName= name.getRdn();
		
		NeBean neBean=new NeBean();
		// A new id is generated on every conversion, so the same element fetched twice gets two
		// different ids.
		neBean.setId(MyUuidGenerator.getUUID());
		// If several RDNs have type ME, the last one wins; if there is none, managedElement stays
		// unset.
		for(int k=0;k<listName.size();k++) {
			//name值中的type里面如果包含ME
			if("ME".equals(listName.get(k).getType())) {
				neBean.setManagedElement(listName.get(k).getValue());//数据封装
			}
		}
		neBean.setCollectTime("");
		
		//取出任意数据的数据列表
		AnyListType anyList= meType.getVendorExtensions();
		if(anyList!=null) {
			
			// Each extension entry is cast to a JAXBElement wrapping a NameAndValueStringListType;
			// an entry of any other type raises ClassCastException.
			List<Object> anys = anyList.getAny();
			for(int m=0;m<anys.size();m++) {
				//转换成JAXBElement类型
				JAXBElement jaxbElement=(JAXBElement) anys.get(m);
				//获取值
				NameAndValueStringListType nameAndList= (NameAndValueStringListType) jaxbElement.getValue();
				
				//获取封装键值对的list，用于封装不同value值
				List<NameAndStringValueType> names=nameAndList.getNvs();
				// Only four names are mapped and all others are skipped. The "Subnet" value is
				// stored through setSubType.
				for(int j=0;j<names.size();j++) {
					
					if("CommunicationIPAddress".equals(names.get(j).getName())) {
						neBean.setCommunicationIPAddress(names.get(j).getValue());
					}
					if("phyID".equals(names.get(j).getName())) {
						neBean.setPhyID(names.get(j).getValue());
					}
					if("GateWay".equals(names.get(j).getName())) {
						neBean.setGateWay(names.get(j).getValue());
					}
					if("Subnet".equals(names.get(j).getName())) {
						neBean.setSubType(names.get(j).getValue());
					}
					
				}
			}
		}
		
		neBean.setCommunicationState(meType.getCommunicationState().value());//连接状态
		neBean.setIpAddress(meType.getIpaddress());//IP地址
		// Concatenating with "" turns the sync flag into text such as "true" or "false".
		neBean.setIsInSyncState(meType.isIsInSyncState()+"");//数据同步状态
		neBean.setLocation(meType.getLocation());//位置
		neBean.setManufacturer(meType.getManufacturer());//厂商
		if(meType.getResourceState()!=null) {			
			// Stores the resource state object's toString(), whereas the communication state above
			// uses its value() string.
			neBean.setResourceState(meType.getResourceState().toString());//资源状态
		}
		
		List<AliasNameListType.Alias> listAlis=meType.getAliasNameList().getAlias();
		// When several aliases are named NativeEMSName, the last one is kept.
		for (AliasNameListType.Alias alias : listAlis) {
			if("NativeEMSName".equals(alias.getAliasName())) {
				neBean.setNativeEMSName(alias.getAliasValue());//设置网元名称
			}
		}
		
		neBean.setOwner(meType.getOwner());//拥有者
		neBean.setProductName(meType.getProductName());//产品名称
		neBean.setUserlable(meType.getUserLabel());//userLabel
		neBean.setVersion(meType.getSoftwareVersion());//软件版本
		neBean.setRemark("");//备注
		
		return neBean;
	}

	
}
