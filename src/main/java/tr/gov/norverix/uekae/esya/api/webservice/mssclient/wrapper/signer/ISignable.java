/*
 * Payload for a signature request: the data to sign with its encoding and MIME type, a display
 * text, a hash URI that the example leaves null, and the signature format.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.SignatureType;

public interface ISignable {

    String getValueToBeSigned();

    String getValueToBeDisplayed();

    String getEncoding();

    String getMimeType();

    String getHashURI();

    SignatureType getSignatureType();
}
