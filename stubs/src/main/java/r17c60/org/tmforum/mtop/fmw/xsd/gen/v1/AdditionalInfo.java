// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.fmw.xsd.gen.v1;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "additionalInfo")
public class AdditionalInfo extends NameAndValueStringListType {
}
