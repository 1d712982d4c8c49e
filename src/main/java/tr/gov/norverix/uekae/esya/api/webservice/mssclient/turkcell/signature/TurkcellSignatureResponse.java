/*
 * Adapts the SOAP signature reply to ISignatureResponse, reading the status, MSSP transaction id
 * and signature from the wrapped object on each call.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature;

import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;

public class TurkcellSignatureResponse implements ISignatureResponse {

    private MSS_SignatureRespType response;

    public TurkcellSignatureResponse(MSS_SignatureRespType aResponse) {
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
    public String getMsspTransId() {
        // Returns null when the reply has no MSSP transaction id, so a caller passing this on to a
        // status query may be passing null.
        return response.getMSSP_TransID() == null ? null : response.getMSSP_TransID().toString();
    }

    @Override
    public byte[] getSignature() {
        // Returns null when the reply has no signature element; otherwise it returns the bytes
        // held in its base64 signature field.
        return response.getMSS_Signature() == null ? null : response.getMSS_Signature().getBase64Signature();
    }
}
