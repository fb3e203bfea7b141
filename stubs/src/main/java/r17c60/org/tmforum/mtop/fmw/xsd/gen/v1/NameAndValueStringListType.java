// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.fmw.xsd.gen.v1;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class NameAndValueStringListType {
	private List<NameAndStringValueType> nvs = new ArrayList<>();
}
