// Stand-in for the U2000 NBI server (see README): serves the network elements and links of an XML data file
// over SOAP/HTTP, answering each request from that data. No credentials check, no other operations.
package nbistandin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import javax.xml.bind.JAXB;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.Holder;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;

import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.Header;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.NamingAttributeType;
import r17c60.org.tmforum.mtop.fmw.xsd.nam.v1.RelativeDistinguishNameType;
import r17c60.org.tmforum.mtop.mri.wsdl.mer.v1_0.ManagedElementRetrievalRPC;
import r17c60.org.tmforum.mtop.mri.wsdl.tlr.v1_0.GetAllTopologicalLinksException;
import r17c60.org.tmforum.mtop.mri.wsdl.tlr.v1_0.TopologicalLinkRetrievalRPC;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.GetAllManagedElementsRequest;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.GetManagedElementRequest;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.MultipleMeObjectsResponseType;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.SingleMeObjectResponseType;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.GetAllTopologicalLinksRequest;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.GetTopologicalLinkRequest;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.MultipleTlObjectsResponseType;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.SingleObjectResponseType;
import r17c60.org.tmforum.mtop.nrf.xsd.me.v1.ManagedElementListType;
import r17c60.org.tmforum.mtop.nrf.xsd.me.v1.ManagedElementType;
import r17c60.org.tmforum.mtop.nrf.xsd.tl.v1.TopologicalLinkListType;
import r17c60.org.tmforum.mtop.nrf.xsd.tl.v1.TopologicalLinkType;

public class NbiStandIn implements ManagedElementRetrievalRPC, TopologicalLinkRetrievalRPC {

	// 数据文件的根: 网元 (me) 与拓扑链路 (tl)
	@XmlRootElement(name = "nbiData")
	public static class NbiData {
		public List<ManagedElementType> me = new ArrayList<>();
		public List<TopologicalLinkType> tl = new ArrayList<>();
	}

	private final NbiData data;
	private final long maxBatchSize;

	public NbiStandIn(File dataFile, long maxBatchSize) {
		this.data = JAXB.unmarshal(dataFile, NbiData.class);
		this.maxBatchSize = maxBatchSize;
	}

	// 用法: NbiStandIn <数据文件> [每批最大条数] [端口, 默认 9997]
	public static void main(String[] args) {
		long maxBatchSize = args.length > 1 ? Long.parseLong(args[1]) : Long.MAX_VALUE;
		int port = args.length > 2 ? Integer.parseInt(args[2]) : 9997;
		publish(new NbiStandIn(new File(args[0]), maxBatchSize), port);
		System.out.println("NBI stand-in serving " + args[0] + " on 127.0.0.1:" + port);
	}

	public static List<Server> publish(NbiStandIn standIn, int port) {
		List<Server> servers = new ArrayList<>();
		servers.add(publish(ManagedElementRetrievalRPC.class, standIn, "http://127.0.0.1:" + port + "/ManagedElementRetrieval"));
		servers.add(publish(TopologicalLinkRetrievalRPC.class, standIn, "http://127.0.0.1:" + port + "/TopologicalLinkRetrieval"));
		return servers;
	}

	private static Server publish(Class<?> serviceClass, Object bean, String address) {
		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(serviceClass);
		factory.setServiceBean(bean);
		factory.setAddress(address);
		return factory.create();
	}

	@Override
	public SingleMeObjectResponseType getManagedElement(Holder<Header> header, GetManagedElementRequest request) {
		SingleMeObjectResponseType response = new SingleMeObjectResponseType();
		response.setMe(find(data.me, ManagedElementType::getName, request.getMeRef(), "ME"));
		return response;
	}

	@Override
	public MultipleMeObjectsResponseType getAllManagedElements(Holder<Header> header, GetAllManagedElementsRequest request) {
		MultipleMeObjectsResponseType response = new MultipleMeObjectsResponseType();
		response.setMeList(new ManagedElementListType());
		response.getMeList().getMe().addAll(batch(header, data.me));
		return response;
	}

	@Override
	public SingleObjectResponseType getTopologicalLink(Holder<Header> header, GetTopologicalLinkRequest request) {
		SingleObjectResponseType response = new SingleObjectResponseType();
		response.setTl(find(data.tl, TopologicalLinkType::getName, request.getTlRef(), "TL"));
		return response;
	}

	@Override
	public MultipleTlObjectsResponseType getAllTopologicalLinks(Holder<Header> header, GetAllTopologicalLinksRequest request)
			throws GetAllTopologicalLinksException {
		String me = rdn(request.getMlsnRef(), "ME");
		// 数据中没有的网元: 回复故障
		if (find(data.me, ManagedElementType::getName, request.getMlsnRef(), "ME") == null) {
			throw new GetAllTopologicalLinksException();
		}
		List<TopologicalLinkType> links = new ArrayList<>();
		for (TopologicalLinkType tl : data.tl) {
			List<NamingAttributeType> ends = new ArrayList<>(tl.getAEndTpRefList().getName());
			ends.addAll(tl.getZEndTpRefList().getName());
			if (ends.stream().anyMatch(end -> Objects.equals(me, rdn(end, "ME")))) {
				links.add(tl);
			}
		}
		MultipleTlObjectsResponseType response = new MultipleTlObjectsResponseType();
		response.setTlList(new TopologicalLinkListType());
		response.getTlList().getTl().addAll(batch(header, links));
		return response;
	}

	// 第 n 批 (从1起) 取 [(n-1)*size, n*size); 回复头带下一批的序号, 最后一批标记结束
	private <T> List<T> batch(Holder<Header> header, List<T> all) {
		Header h = header.value;
		long size = Math.min(h.getRequestedBatchSize(), maxBatchSize);
		long sequence = h.getBatchSequenceNumber();
		int from = (int) Math.min(all.size(), (sequence - 1) * size);
		int to = (int) Math.min(all.size(), from + size);
		h.setBatchSequenceNumber(sequence + 1);
		h.setBatchSequenceEndOfReply(to == all.size());
		return all.subList(from, to);
	}

	// 名称中 type 段的值与 ref 中相同的第一个对象, 没有则为 null
	private static <T> T find(List<T> all, Function<T, NamingAttributeType> name, NamingAttributeType ref, String type) {
		String value = rdn(ref, type);
		return all.stream().filter(o -> Objects.equals(value, rdn(name.apply(o), type))).findFirst().orElse(null);
	}

	private static String rdn(NamingAttributeType name, String type) {
		return name.getRdn().stream().filter(r -> type.equals(r.getType()))
				.map(RelativeDistinguishNameType::getValue).findFirst().orElse(null);
	}
}
