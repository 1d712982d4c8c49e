/*
 * Status response that adds signature bytes to the common status.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.common.IResponse;

public interface IStatusResponse extends IResponse {

    byte[] getSignature();
}
