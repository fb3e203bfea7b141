// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1;

public enum CommunicationPatternType {
	SIMPLE_RESPONSE, MULTIPLE_BATCH_RESPONSE
}
