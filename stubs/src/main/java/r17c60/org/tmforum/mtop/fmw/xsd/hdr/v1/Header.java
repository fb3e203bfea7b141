// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.fmw.xsd.hdr.v1;

import lombok.Data;

@Data
public class Header {
	private String activityName;
	private CommunicationPatternType communicationPattern;
	private CommunicationStyleType communicationStyle;
	private String security;
	private Long requestedBatchSize;
	private Long batchSequenceNumber;
	private String iteratorReferenceURI;
	private boolean batchSequenceEndOfReply;
}
