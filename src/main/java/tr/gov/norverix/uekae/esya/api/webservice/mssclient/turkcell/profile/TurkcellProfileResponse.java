/*
 * Adapts the SOAP profile reply to IProfileResponse, reading the status and signature profile from
 * the wrapped object on each call.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile;

import org.etsi.uri.TS102204.v1_1_2.MSS_ProfileRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileResponse;

public class TurkcellProfileResponse implements IProfileResponse {

    private MSS_ProfileRespType response;

    public TurkcellProfileResponse(MSS_ProfileRespType aResponse) {
        response = aResponse;
    }

    @Override
    public int getStatusCode() {
        // The status code value is narrowed to an int with intValue().
        return response.getStatus().getStatusCode().getValue().intValue();
    }

    @Override
    public String getStatusMessage() {
        return response.getStatus().getStatusMessage();
    }

    @Override
    public String getSignatureProfile() {
        // A missing signature profile yields null rather than an exception; otherwise its MSS URI
        // is returned as text.
        return response.getSignatureProfile() == null ? null : response.getSignatureProfile().getMssURI().toString();
    }
}
