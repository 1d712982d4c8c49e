/*
 * Builds and sends synchronous ETSI TS 102 204 signature requests over an Apache Axis SOAP stub.
 * The constructor checks the license, points the stub at its endpoint, sets its timeout, then
 * calls setMSSParams. That call fills one reusable MSS_SignatureReqType with per-client fields:
 * versions, AP identity and password, MSSP DNS name, messaging mode and timeout. Each sendRequest
 * then writes the per-transaction fields onto that same object before calling the service and
 * wrapping the reply. Because the request object is shared and changed in place, concurrent
 * sendRequest calls on one instance would overwrite each other's fields.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature;

import com.turkcelltech.mobilesignature.validation.soap.MSS_SignatureBindingStub;
import com.turkcelltech.mobilesignature.validation.soap.MSS_SignatureServiceLocator;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.axis.types.NCName;
import org.apache.axis.types.PositiveInteger;
import org.apache.axis.types.URI;
import org.etsi.uri.TS102204.v1_1_2.DataType;
import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureReqType;
import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureRespType;
import org.etsi.uri.TS102204.v1_1_2.MeshMemberType;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeAP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeMSSP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessagingModeType;
import org.etsi.uri.TS102204.v1_1_2.MobileUserType;
import org.etsi.uri.TS102204.v1_1_2.MssURIType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;

public class TurkcellSignatureRequest implements ISignatureRequest {


     /**
      * A license failure escapes as an unchecked exception. Any failure in stub setup or template
      * building is logged and rethrown as ESYAException.
      */
     public TurkcellSignatureRequest(MSSParams aparams) throws ESYAException {

    this.logger = LoggerFactory.getLogger(TurkcellSignatureRequest.class);
    // Created before the license check and setup so that setMSSParams has an object to fill. Every
    // later send reuses it.
    this.signatureReq = new MSS_SignatureReqType();

     try{
       LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
     } catch (LE ex) {
       throw new ESYARuntimeException(lookupStrings[9] + ex.getMessage());
     }
     
    try {
      this.logger.debug(lookupStrings[12]);

      MSS_SignatureServiceLocator locator = new MSS_SignatureServiceLocator();


      String endPointURL = aparams.getMsspSignatureQueryUrl();


      // With no URL in the parameters, the locator keeps the endpoint address it already holds.
      if (endPointURL != null)
      {
        locator.setMSS_SignatureEndpointAddress(endPointURL);
      }
      // The cast gives access to setTimeout and _setProperty on the generated stub.
      this.binding = (MSS_SignatureBindingStub)locator.getMSS_Signature();


      Integer timeoutMs = aparams.getConnectionTimeoutMs();

      // Zero or a negative value leaves the stub's own timeout in place. For example, 0 skips the
      // call, while 30000 sets 30 seconds.
      if (timeoutMs > 0)
      {
        this.binding.setTimeout(timeoutMs);
      }

      this.logger.debug(lookupStrings[11]);

      setMSSParams(aparams);
    }
    catch (Exception exp)
    {
      String errDesc = lookupStrings[10];
      this.logger.error(errDesc, exp);
      throw new ESYAException(errDesc, exp);
    }
  }

  /**
   * It can be called again to swap parameters. This rebuilds the template fields in the shared
   * request but leaves the stub's endpoint and connection timeout as the constructor set them.
   */
  public void setMSSParams(MSSParams aparams)
    throws ESYAException
  {
    this.logger.debug(lookupStrings[2]);

    this.params = aparams;
    try
    {
      initRequestTemplate();
    }
    catch (Exception exp)
    {
      String desc = lookupStrings[4];
      this.logger.error(desc, exp);
      throw new ESYAException(desc, exp);
    }
    this.logger.debug(lookupStrings[3]);
  }

  /**
   * Version strings must parse as decimal integers and the AP id as a URI. A bad version throws
   * NumberFormatException, which setMSSParams also catches. The instant is taken once here, so
   * later sends reuse this timestamp until setMSSParams runs again.
   */
  private void initRequestTemplate()
    throws URI.MalformedURIException
  {
    this.signatureReq.setMajorVersion(new BigInteger(this.params.get_majorVersion()));
    this.signatureReq.setMinorVersion(new BigInteger(this.params.get_minorVersion()));

    MessageAbstractTypeAP_Info apinfo = new MessageAbstractTypeAP_Info();
    apinfo.setAP_ID(new URI(this.params.get_apId()));

    apinfo.setAP_PWD(this.params.get_pwd());
    apinfo.setInstant(Calendar.getInstance());
    this.signatureReq.setAP_Info(apinfo);
    MessageAbstractTypeMSSP_Info msspinfo = new MessageAbstractTypeMSSP_Info();

    MeshMemberType meshMember = new MeshMemberType();
    meshMember.setDNSName(this.params.get_dnsName());
    msspinfo.setMSSP_ID(meshMember);
    this.signatureReq.setMSSP_Info(msspinfo);
    // An empty DataType is placed now so that fillSignatureData can fill it through the getter.
    this.signatureReq.setDataToBeSigned(new DataType());
    // The encoding and MIME type set here are overwritten by fillSignatureData on every send.
    DataType tobedisplayed = new DataType();
    tobedisplayed.setEncoding(lookupStrings[13]);
    tobedisplayed.setMimeType(lookupStrings[14]);
    this.signatureReq.setDataToBeDisplayed(tobedisplayed);

    this.signatureReq.setMessagingMode(MessagingModeType.synch);
    // PositiveInteger rejects zero or negative input, so a request timeout of 0 makes template
    // building fail.
    this.signatureReq.setTimeOut(new PositiveInteger(String.valueOf(this.params.getMsspRequestTimeout())));
  }

  /**
   * Changes the endpoint of the existing stub in place, affecting every later send.
   */
  public void setServiceUrl(String aserviceURL)
  {
    this.binding._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, aserviceURL);
  }

  /**
   * Returns a wrapper only when the call succeeds. Any failure while filling the request, calling
   * the service or wrapping the reply is logged and rethrown as ESYAException, so the null initial
   * value is never returned.
   */
  public ISignatureResponse sendRequest(String transid, String MSISDN, ISignable signable)
    throws ESYAException
  {
    this.logger.debug(lookupStrings[5]);
    ISignatureResponse signatureResponse = null;
    try {
      fillSignatureData(transid, MSISDN, signable);

      MSS_SignatureRespType sigResp = this.binding.MSS_Signature(this.signatureReq);

      this.logger.debug(lookupStrings[6]);
      signatureResponse = new TurkcellSignatureResponse(sigResp);
    } catch (Exception exp) {
      String desc = lookupStrings[7];
      this.logger.error(desc, exp);
      throw new ESYAException(desc, exp);
    }

    return signatureResponse;
  }

  /**
   * transid must be a valid XML NCName, so a value starting with a digit is rejected. A new
   * MobileUserType is set on each call before the phone number is stored.
   */
  private void fillSignatureData(String transid, String MSISDN, ISignable signable)
    throws URI.MalformedURIException
  {
    this.signatureReq.getAP_Info().setAP_TransID(new NCName(transid));

    MobileUserType mobileuser = new MobileUserType();
    this.signatureReq.setMobileUser(mobileuser);

    this.signatureReq.getMobileUser().setMSISDN(MSISDN);

    this.signatureReq.getDataToBeSigned().set_value(signable.getValueToBeSigned());
    this.signatureReq.getDataToBeSigned().setEncoding(signable.getEncoding());
    this.signatureReq.getDataToBeSigned().setMimeType(signable.getMimeType());

    this.signatureReq.getDataToBeDisplayed().set_value(signable.getValueToBeDisplayed());
    this.signatureReq.getDataToBeDisplayed().setMimeType(lookupStrings[0]);
    this.signatureReq.getDataToBeDisplayed().setEncoding(lookupStrings[1]);

    MssURIType sigformat = new MssURIType();
    sigformat.setMssURI(new URI(signable.getSignatureType().getSignatureUrl()));

    this.signatureReq.setMSS_Format(sigformat);

    String hashuri = signable.getHashURI();

    // The signature profile is optional, and a null hash URI skips setting it.
    if (hashuri != null) {
      MssURIType sigprofile = new MssURIType();
      sigprofile.setMssURI(new URI(hashuri));
      this.signatureReq.setSignatureProfile(sigprofile);
    }
  }

  /**
   * A single stub is shared by every send.
   */
  MSS_SignatureBindingStub binding;
  Logger logger;
  private MSSParams params;
  /**
   * A single request object is filled in two stages: template fields once per parameter set, and
   * transaction fields on every send.
   */
  private MSS_SignatureReqType signatureReq;
  /**
   * Message texts are picked by index for logs and exceptions. Indices 0, 1, 13 and 14 also serve
   * as display MIME type and encoding values.
   */
  private static final String[] lookupStrings = {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  };

}
