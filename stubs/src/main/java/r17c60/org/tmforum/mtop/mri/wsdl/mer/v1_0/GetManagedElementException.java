// Stand-in for the U2000 NBI's generated MTOSI class (see README).
package r17c60.org.tmforum.mtop.mri.wsdl.mer.v1_0;

public class GetManagedElementException extends Exception {
}
