// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.mri.wsdl.tlr.v1_0;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.Holder;

import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.Header;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.GetAllTopologicalLinksRequest;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.GetTopologicalLinkRequest;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.MultipleTlObjectsResponseType;
import r17c60.org.tmforum.mtop.mri.xsd.tlr.v1.SingleObjectResponseType;

/**
 * Unlike a WSDL-generated interface, names no namespace or result elements, leaving JAX-WS to
 * derive them from package and method.
 */
@WebService
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface TopologicalLinkRetrievalRPC {
	SingleObjectResponseType getTopologicalLink(
			@WebParam(name = "header", header = true, mode = WebParam.Mode.INOUT) Holder<Header> header,
			@WebParam(name = "getTopologicalLinkRequest") GetTopologicalLinkRequest request)
			throws GetTopologicalLinkException;

	MultipleTlObjectsResponseType getAllTopologicalLinks(
			@WebParam(name = "header", header = true, mode = WebParam.Mode.INOUT) Holder<Header> header,
			@WebParam(name = "getAllTopologicalLinksRequest") GetAllTopologicalLinksRequest request)
			throws GetAllTopologicalLinksException;
}
