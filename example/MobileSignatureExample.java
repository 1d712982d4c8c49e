/*
 * Runs one mobile-signature round through the MSS provider: a profile query for a phone number,
 * then a signature request for a fixed payload, then a status query keyed by the MSSP transaction
 * id that the signature response returned. Each step has its own try block, so a failure is
 * printed and the next step still runs. The arguments are AP id, password, MSSP DNS name and
 * MSISDN, in that order.
 */
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.common.IResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.provider.TurkcellMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.SignatureType;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;

public class MobileSignatureExample {

    public static void main(String[] args) {
        MSSParams params = new MSSParams(args[0], args[1], args[2]);
        TurkcellMSSProvider provider = new TurkcellMSSProvider();
        // The base id is built from the current time in milliseconds, and the suffixes P, S and Q
        // give each request its own AP transaction id, for example T123P.
        String transId = "T" + System.currentTimeMillis();
        // Filled only when the signature request returns.
        String msspTransId = "";
        try {
            IResponse profile = provider.getProfileRequester(params).sendRequest(args[3], transId + "P");
            System.out.println("Profile: " + profile.getStatusCode() + " " + profile.getStatusMessage());
        } catch (Exception ex) {
            System.out.println("Profile query: " + ex.getMessage());
        }
        // The value to sign is given in base64, with a separate display text; PKCS7 is chosen as
        // the signature type and the hash URI is left null.
        ISignable signable = new ISignable() {
            public String getValueToBeSigned() { return "SGVsbG8="; }
            public String getValueToBeDisplayed() { return "Hello"; }
            public String getEncoding() { return "base64"; }
            public String getMimeType() { return "application/octet-stream"; }
            public String getHashURI() { return null; }
            public SignatureType getSignatureType() { return SignatureType.PKCS7; }
        };
        try {
            // The transaction id comes first here and the MSISDN second, the reverse of the
            // profile query's argument order.
            ISignatureResponse signature = provider.getSignatureRequester(params).sendRequest(transId + "S", args[3], signable);
            msspTransId = signature.getMsspTransId();
            System.out.println("Signature: " + signature.getStatusCode() + " " + signature.getStatusMessage());
        } catch (Exception ex) {
            System.out.println("Signature request: " + ex.getMessage());
        }
        try {
            // The status lookup takes the id assigned by the MSSP in the signature response, plus
            // a fresh AP id with suffix Q.
            IResponse status = provider.getStatusRequester(params).sendRequest(msspTransId, transId + "Q");
            System.out.println("Status: " + status.getStatusCode() + " " + status.getStatusMessage());
        } catch (Exception ex) {
            System.out.println("Status query: " + ex.getMessage());
        }
    }
}
