/*
 * Profile response that adds the signature profile, as a string, to the common status.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.common.IResponse;

public interface IProfileResponse extends IResponse {

    String getSignatureProfile();
}
