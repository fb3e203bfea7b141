// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.fmw.xsd.gen.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
	private static final QName NVS_LIST = new QName("http://www.tmforum.org/mtop/fmw/xsd/gen/v1", "nvsList");

	/**
	 * Unlike a generated ObjectFactory, declares only the nvsList element.
	 */
	@XmlElementDecl(name = "nvsList")
	public JAXBElement<NameAndValueStringListType> createNvsList(NameAndValueStringListType value) {
		return new JAXBElement<>(NVS_LIST, NameAndValueStringListType.class, value);
	}
}
