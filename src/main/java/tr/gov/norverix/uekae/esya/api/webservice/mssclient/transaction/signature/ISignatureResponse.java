/*
 * Signature response that adds the MSSP transaction id, which the example passes to the status
 * query, and the raw signature bytes.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.common.IResponse;

public interface ISignatureResponse extends IResponse {

    String getMsspTransId();

    byte[] getSignature();
}
