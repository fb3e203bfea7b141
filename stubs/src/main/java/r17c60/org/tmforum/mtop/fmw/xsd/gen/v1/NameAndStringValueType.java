// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.fmw.xsd.gen.v1;

import lombok.Data;

@Data
public class NameAndStringValueType {
	private String name;
	private String value;
}
