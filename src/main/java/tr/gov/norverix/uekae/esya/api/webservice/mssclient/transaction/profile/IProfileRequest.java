/*
 * Profile query contract: the endpoint URL can be overridden, and sendRequest takes the MSISDN and
 * then the AP transaction id.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;

public interface IProfileRequest {

    void setServiceUrl(String aServiceUrl);

    IProfileResponse sendRequest(String aMSISDN, String aApTransId) throws ESYAException;
}
