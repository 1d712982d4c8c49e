/*
 * Status code and message shared by the profile, signature and status responses.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.common;

public interface IResponse {

    int getStatusCode();

    String getStatusMessage();
}
