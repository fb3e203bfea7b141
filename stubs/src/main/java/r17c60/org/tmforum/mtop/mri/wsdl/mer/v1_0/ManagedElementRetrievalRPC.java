// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.mri.wsdl.mer.v1_0;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.Holder;

import r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1.Header;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.GetAllManagedElementsRequest;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.GetManagedElementRequest;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.MultipleMeObjectsResponseType;
import r17c60.org.tmforum.mtop.mri.xsd.mer.v1.SingleMeObjectResponseType;

/**
 * Unlike a WSDL-generated interface, names no namespace or result elements, leaving JAX-WS to
 * derive them from package and method.
 */
@WebService
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ManagedElementRetrievalRPC {
	SingleMeObjectResponseType getManagedElement(
			@WebParam(name = "header", header = true, mode = WebParam.Mode.INOUT) Holder<Header> header,
			@WebParam(name = "getManagedElementRequest") GetManagedElementRequest request)
			throws GetManagedElementException;

	MultipleMeObjectsResponseType getAllManagedElements(
			@WebParam(name = "header", header = true, mode = WebParam.Mode.INOUT) Holder<Header> header,
			@WebParam(name = "getAllManagedElementsRequest") GetAllManagedElementsRequest request)
			throws GetAllManagedElementsException;
}
