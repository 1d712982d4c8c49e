/*
 * Status query contract: sendRequest takes the MSSP transaction id first, then a new AP
 * transaction id.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;

public interface IStatusRequest {

    void setServiceUrl(String aServiceUrl);

    IStatusResponse sendRequest(String aMsspTransId, String aApTransId) throws ESYAException;
}
