// Stand-in for the U2000 NBI's generated MTOSI class (see README).
@XmlSchema(namespace = "http://www.tmforum.org/mtop/fmw/xsd/gen/v1")
package r17c60.org.tmforum.mtop.fmw.xsd.gen.v1;

import javax.xml.bind.annotation.XmlSchema;
