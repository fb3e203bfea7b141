// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.fmw.xsd.gen.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import lombok.Data;

// 厂商扩展: NameAndValueStringListType 以 JAXBElement 形式到达, AdditionalInfo 以对象形式到达
@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ObjectFactory.class, AdditionalInfo.class})
public class AnyListType {
	@XmlAnyElement(lax = true)
	private List<Object> any = new ArrayList<>();
}
