/*
 * Signature formats that can be requested, each paired with its ETSI TS 102 204 URI, which
 * getSignatureUrl returns.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

public enum SignatureType {
    PKCS7("http://uri.etsi.org/TS102204/v1.1.2#PKCS7"),
    PKCS1("http://uri.etsi.org/TS102204/v1.1.2#PKCS1");

    private final String signatureUrl;

    SignatureType(String aSignatureUrl) {
        signatureUrl = aSignatureUrl;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }
}
