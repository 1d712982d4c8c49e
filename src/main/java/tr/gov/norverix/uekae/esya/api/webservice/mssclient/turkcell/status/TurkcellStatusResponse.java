/*
 * Adapts the SOAP status reply to IStatusResponse, reading the status and signature from the
 * wrapped object on each call.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status;

import org.etsi.uri.TS102204.v1_1_2.MSS_StatusRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;

public class TurkcellStatusResponse implements IStatusResponse {

    private MSS_StatusRespType response;

    public TurkcellStatusResponse(MSS_StatusRespType aResponse) {
        response = aResponse;
    }

    @Override
    public int getStatusCode() {
        return response.getStatus().getStatusCode().getValue().intValue();
    }

    @Override
    public String getStatusMessage() {
        return response.getStatus().getStatusMessage();
    }

    @Override
    public byte[] getSignature() {
        // Returns null when the reply has no signature element; otherwise it returns the bytes
        // held in its base64 signature field.
        return response.getMSS_Signature() == null ? null : response.getMSS_Signature().getBase64Signature();
    }
}
