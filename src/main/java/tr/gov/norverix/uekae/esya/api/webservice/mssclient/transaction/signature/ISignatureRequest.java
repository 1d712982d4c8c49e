/*
 * Signature request contract: the endpoint URL can be overridden, and sendRequest takes the AP
 * transaction id, the MSISDN and the ISignable payload, in that order.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;

public interface ISignatureRequest {

    void setServiceUrl(String aServiceUrl);

    ISignatureResponse sendRequest(String transid, String MSISDN, ISignable signable) throws ESYAException;
}
