/*
 * Fetches topological links from a remote TopologicalLinkRetrieval SOAP service through a CXF
 * client and converts each one into a TlBean. Each public method builds its own proxy from the
 * UserBean's IP and port. Each also builds a Header with the activity name and a "user:password"
 * security string, and sets HTTP timeouts on the proxy's conduit. getPotnTlByKeyId asks for one
 * link named by an MD/TL pair. getAllPotnTlsByNeId pages through the links filtered by an MD/ME
 * pair, copying paging values from each reply header into the next request. Every returned link
 * passes through transformTlType, which flattens its name, endpoints, states and vendor extensions
 * into one bean.
 */
package com.belletia.nbiapi.manager;

import com.belletia.nbiapi.bean.TlBean;
import com.belletia.nbiapi.bean.UserBean;
import com.belletia.nbiapi.service.DataTlService;
import com.belletia.nbiapi.util.MyUuidGenerator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.Holder;

import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.Conduit;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AdditionalInfo;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AliasNameListType;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.AnyListType;
import r17c60.org.tmforum.mtop.fmw.xsd.gen.v1.NameAndStringValueType;
import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.CommunicationPatternType;
import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.CommunicationStyleType;
import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.Header;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.NamingAttributeType;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.RelativeDistinguishNameType;
import r17c60.org.tmforum.mtop.mri.wsdl.tlr.v1_0.GetAllTopologicalLinksException;
import r17c60.org.tmforum.mtop.mri.wsdl.tlr.v1_0.GetTopologicalLinkException;
import r17c60.org.tmforum.mtop.mri.wsdl.tlr.v1_0.TopologicalLinkRetrievalRPC;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.GetAllTopologicalLinksRequest;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.GetTopologicalLinkRequest;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.MultipleTlObjectsResponseType;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.SingleObjectResponseType;
import r17c60.org.tmforum.mtop.nrb.xsd.cri.v1.ResourceStateType;
import r17c60.org.tmforum.mtop.nrb.xsd.lay.v1.LayerRateType;
import r17c60.org.tmforum.mtop.nrf.xsd.tl.v1.TopologicalLinkListType;
import r17c60.org.tmforum.mtop.nrf.xsd.tl.v1.TopologicalLinkType;

/**
 * Registered as the Spring bean "dataTlService"; it has no instance fields.
 */
@Service("dataTlService")
public class DataTlServiceImpl  implements DataTlService{

	private static final Logger log = LoggerFactory.getLogger(DataTlServiceImpl.class);
	
	
	
	/**
	 * Returns null when the reply has no link or when GetTopologicalLinkException is thrown. In
	 * the exception case the stack trace is printed and the error is not passed on.
	 */
	@Override
	public TlBean getPotnTlByKeyId(String key_id,  UserBean userBean){
		
		// 生成服务代理
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();

		
		factory.setServiceClass(TopologicalLinkRetrievalRPC.class);
		// 生成代理的地址
		factory.setAddress("http://"+userBean.getIp_address()+":"+userBean.getPort()+"/TopologicalLinkRetrieval");


		// 生成服务代理
		TopologicalLinkRetrievalRPC topologicalLinkRetrievalRPC = (TopologicalLinkRetrievalRPC) factory.create();

		Header header = new Header();

		// 操作名称
		header.setActivityName("getTopologicalLink");

		// 通信模型
		header.setCommunicationPattern(CommunicationPatternType.SIMPLE_RESPONSE);

		// 通信样式
		header.setCommunicationStyle(CommunicationStyleType.RPC);

		// 安全认证,参数：用户名：密码
		header.setSecurity(userBean.getUser_name()+":"+userBean.getPass_word());

		
		// 设置超时
		Conduit conduit = ClientProxy.getClient(topologicalLinkRetrievalRPC).getConduit();

		HTTPConduit hc = (HTTPConduit) conduit;

		HTTPClientPolicy client = new HTTPClientPolicy();

		// The values are milliseconds: 20 minutes to wait for a reply, one minute to connect.
		client.setReceiveTimeout(1200000);

		client.setConnectionTimeout(60000);

		// The policy must be attached before the call, or the request runs with the conduit's
		// default timeouts.
		hc.setClient(client);

		//构造请求
		GetTopologicalLinkRequest request = new GetTopologicalLinkRequest();

		// 设置命名属性，用于搜索数据
		NamingAttributeType nameValue = new NamingAttributeType();
		// The link is named by MD first and TL second; for example, key_id "77" yields [MD=fixed
		// domain, TL=77].
		RelativeDistinguishNameType nameType1 = new RelativeDistinguishNameType();
		nameType1.setType("MD");
		nameType1.setValue("Huawei/U2000");
		
		RelativeDistinguishNameType nameType2 = new RelativeDistinguishNameType();
		nameType2.setType("TL");
		nameType2.setValue(key_id);

		nameValue.getRdn().add(nameType1);
		nameValue.getRdn().add(nameType2);

		// 设置请求参数
		
		request.setTlRef(nameValue);

		// 获取指定ID的拓扑链路
		try {

			// The header is passed in a Holder because the operation treats it as in/out; the
			// returned header is not read for a single-link reply.
			SingleObjectResponseType objectType = topologicalLinkRetrievalRPC.getTopologicalLink(new Holder<Header>(header), request);
			
			if(objectType.getTl()==null) {
				return null;
			}else {
				
				return transformTlType(objectType.getTl());
				
			}
			
		} catch (GetTopologicalLinkException e) {
			e.printStackTrace();
			return null;
		}
		
		
	}
	
	

	/**
	 * Collects links in batches of up to 1000 until the reply header marks the end. A
	 * GetAllTopologicalLinksException becomes a RuntimeException, so links gathered from earlier
	 * batches are dropped on failure.
	 */
	@Override
	public List<TlBean> getAllPotnTlsByNeId(String ne_id, UserBean userBean){


		// 生成服务代理
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();

		
		factory.setServiceClass(TopologicalLinkRetrievalRPC.class);
		// 生成代理的地址
		factory.setAddress("http://"+userBean.getIp_address()+":"+userBean.getPort()+"/TopologicalLinkRetrieval");
		// 生成服务代理
		TopologicalLinkRetrievalRPC topologicalLinkRetrievalRPC = (TopologicalLinkRetrievalRPC) factory.create();

		// This one header object is sent on every batch request, with its sequence number and
		// iterator URI updated after each reply.
		Header header = new Header();

		// 操作名称
		header.setActivityName("getAllTopologicalLinks");

		// 设置批量响应
		header.setCommunicationPattern(CommunicationPatternType.MULTIPLE_BATCH_RESPONSE);

		// 设置RPC模型
		header.setCommunicationStyle(CommunicationStyleType.RPC);

		// 设置批量响应的包大小
		header.setRequestedBatchSize(1000L);

		// 设置起始序号
		header.setBatchSequenceNumber(1L);

		// 安全认证,参数：用户名：密码
		header.setSecurity(userBean.getUser_name()+":"+userBean.getPass_word());

		// 设置超时
		Conduit conduit = ClientProxy.getClient(topologicalLinkRetrievalRPC).getConduit();

		HTTPConduit hc = (HTTPConduit) conduit;

		HTTPClientPolicy client = new HTTPClientPolicy();

		client.setReceiveTimeout(1200000);

		client.setConnectionTimeout(60000);

		// The timeout policy is set once and covers every batch request made through this proxy.
		hc.setClient(client);

		//设置参数，通过命名属性
		
		GetAllTopologicalLinksRequest req=new GetAllTopologicalLinksRequest();
		
		NamingAttributeType nameValue=new NamingAttributeType();
		
		RelativeDistinguishNameType nameType=new RelativeDistinguishNameType();
		nameType.setType("MD");
		nameType.setValue("Huawei/U2000");
		
		RelativeDistinguishNameType name1Type=new RelativeDistinguishNameType();
		name1Type.setType("ME");
		name1Type.setValue(ne_id);
		
		nameValue.getRdn().add(nameType);
		nameValue.getRdn().add(name1Type);
		// The MD/ME pair built from ne_id is sent as the MLSN reference, which is the only filter
		// in this request.
		req.setMlsnRef(nameValue);
		
		List<TlBean> tlBeans=new ArrayList<TlBean>();
		
		//生成请求数据
		Holder<Header> holder;
		
		try {
			
			do {
				
				// A new Holder wraps the same outgoing header each round; after the call,
				// holder.value is the header the service returned.
				holder=new Holder<Header>(header);
				
				MultipleTlObjectsResponseType response=topologicalLinkRetrievalRPC.getAllTopologicalLinks(holder, req);
				
				TopologicalLinkListType topologicalLinkListType= response.getTlList();
				
				// The list is checked for null and emptiness before conversion, so a batch with no
				// links adds nothing and the loop still advances.
				if(topologicalLinkListType!=null&&topologicalLinkListType.getTl()!=null&&!topologicalLinkListType.getTl().isEmpty()) {
					tlBeans.addAll(transformTlTypes(topologicalLinkListType.getTl()));
				}
				
				
				//设置分页数据
				header.setBatchSequenceNumber(holder.value.getBatchSequenceNumber());
				// Carrying the returned sequence number and iterator URI forward makes the next
				// call continue after this batch. The loop then stops once the returned header's
				// end-of-reply flag is set.
				header.setIteratorReferenceURI(holder.value.getIteratorReferenceURI());
				
			}while(!holder.value.isBatchSequenceEndOfReply());
			
		} catch (GetAllTopologicalLinksException e) {
			throw new RuntimeException(e);
		}
		
		return tlBeans;
	}

	/**
	 * Converts the links one by one, keeping the service's order.
	 */
	private static List<TlBean> transformTlTypes(List<TopologicalLinkType> tl) {
		
		List<TlBean> list=new ArrayList<>();
		
		tl.forEach(tlType->{
			
			list.add(transformTlType(tlType));
			
		});
		
		return list;
		
	}
	
	
	
	/**
	 * Expects the link to carry a name, an alias list and both A-end and Z-end reference lists,
	 * since these are read without null checks. Resource state, direction, layer rate and vendor
	 * extensions are optional.
	 */
	private static TlBean transformTlType(TopologicalLinkType tlType) {
		
		TlBean tlBean=new TlBean();
		
		// A new id is generated per conversion, so repeated fetches of one link produce different
		// ids.
		tlBean.setId(MyUuidGenerator.getUUID());
		// 设置名称
		NamingAttributeType names = tlType.getName();
		List<RelativeDistinguishNameType> namesType = names.getRdn();
		// If several RDNs have type TL, the last value becomes the name.
		for (int j = 0; j < namesType.size(); j++) {
			RelativeDistinguishNameType type = namesType.get(j);
			if ("TL".equals(type.getType())) {
				tlBean.setName(type.getValue());
			}
		}
		// 设置用户描述
		tlBean.setUserlabel(tlType.getUserLabel());
		// 设置所有者
		tlBean.setOwner(tlType.getOwner());
		// 本地名称
		AliasNameListType aliasNameList = tlType.getAliasNameList();
		List<AliasNameListType.Alias> aliases = aliasNameList.getAlias();
		// When several aliases are named NativeEMSName, the last one is kept.
		for (AliasNameListType.Alias alias : aliases) {
			if ("NativeEMSName".equals(alias.getAliasName())) {
				tlBean.setNativeEMSName(alias.getAliasValue());
			}
		}
		// 资源状态
		ResourceStateType resourceStateType=tlType.getResourceState();
		if(resourceStateType!=null) {			
			// The resource state is stored as its toString() text.
			tlBean.setResourceState(resourceStateType.toString());
		}
		// 方向
		if(tlType.getDirection()!=null) {
			// Direction is stored as its value() string and only when present.
			tlBean.setDirection(tlType.getDirection().value());
		}
		
		// 设置层次速率
		LayerRateType layerRateType=tlType.getLayerRate();
		if(layerRateType!=null) {
			tlBean.setLayerRate(layerRateType.getValue());
		}
		// 设置类型
		tlBean.setType(tlType.getType());
		// 长度
		tlBean.setLength(tlType.getLength());
		// 波长
		tlBean.setWane(tlType.getWane());
		// 层次
		tlBean.setLevel_(tlType.getLevel());
		// A端
		List<NamingAttributeType> aendNames = tlType.getAEndTpRefList().getName();
		// Walks every RDN of every A-end reference. ME fills A_ManagedElement, while both PTP and
		// FTP fill A_PTP, so the later of the two in the list wins. For example, [ME=5, PTP=p1]
		// gives A_ManagedElement "5" and A_PTP "p1".
		for (NamingAttributeType aendName : aendNames) {
			List<RelativeDistinguishNameType> aends = aendName.getRdn();
			for (RelativeDistinguishNameType aend : aends) {
				if ("ME".equals(aend.getType())) {
					tlBean.setA_ManagedElement(aend.getValue());
				}
				if ("PTP".equals(aend.getType())) {
					tlBean.setA_PTP(aend.getValue());
				}
				if ("FTP".equals(aend.getType())) {
					tlBean.setA_PTP(aend.getValue());
				}
			}
		}
		// Z端
		List<NamingAttributeType> zendNames = tlType.getZEndTpRefList().getName();
		// Mirrors the A-end walk for the Z end: ME sets Z_ManagedElement, and PTP or FTP sets
		// Z_PTP, with the last match winning.
		for (NamingAttributeType zendName : zendNames) {
			List<RelativeDistinguishNameType> zends = zendName.getRdn();
			for (RelativeDistinguishNameType zend : zends) {
				if ("ME".equals(zend.getType())) {
					tlBean.setZ_ManagedElement(zend.getValue());
				}
				if ("PTP".equals(zend.getType())) {
					tlBean.setZ_PTP(zend.getValue());
				}
				if ("FTP".equals(zend.getType())) {
					tlBean.setZ_PTP(zend.getValue());
				}
			}
		}
		
		//设置附加信息
		AnyListType vendorExtensions = tlType.getVendorExtensions();
		if(vendorExtensions!=null) {
			List<Object> anys = vendorExtensions.getAny();
			for (int m = 0; m < anys.size(); m++) {

				// Each extension entry is cast directly to AdditionalInfo, not unwrapped from a
				// JAXBElement as on the element side; an entry of another type raises
				// ClassCastException.
				AdditionalInfo additionalInfo = (AdditionalInfo) anys.get(m);

				List<NameAndStringValueType> nvsList = additionalInfo.getNvs();
				
				// Only "LinkRate" is read, and a later occurrence overwrites an earlier one.
				for(int j=0;j<nvsList.size();j++) {
					if ("LinkRate".equals(nvsList.get(j).getName())) {
						tlBean.setLinkRate(nvsList.get(j).getValue());
					}
				}

			}
		}
		return tlBean;
		
	}

	
	
	
}
