/*
 * Queries a mobile signature service provider over an Axis SOAP stub for the status of an earlier
 * transaction. The constructor checks the license, then builds the stub from the locator with an
 * optional endpoint and timeout, and fills one reusable status request from the MSSParams. Each
 * sendRequest call writes the two transaction IDs onto that same request object, invokes the query
 * and wraps the reply in a TurkcellStatusResponse. Log and error texts come from MESSAGES, which
 * are decoded once when the class loads.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status;

import com.turkcelltech.mobilesignature.validation.soap.MSS_StatusQueryBindingStub;
import com.turkcelltech.mobilesignature.validation.soap.MSS_StatusQueryServiceLocator;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.axis.types.NCName;
import org.apache.axis.types.URI;
import org.etsi.uri.TS102204.v1_1_2.MSS_StatusReqType;
import org.etsi.uri.TS102204.v1_1_2.MSS_StatusRespType;
import org.etsi.uri.TS102204.v1_1_2.MeshMemberType;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeAP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeMSSP_Info;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellStatusRequest implements IStatusRequest {

    Logger logger = LoggerFactory.getLogger(TurkcellStatusRequest.class);

    private MSSParams mssParams;
    /**
     * Built once and filled by fillRequest; sendRequest mutates it in place, so concurrent calls
     * on one instance overwrite each other's transaction IDs.
     */
    private MSS_StatusReqType statusRequest = new MSS_StatusReqType();
    MSS_StatusQueryBindingStub statusStub;

    //Mesajlar kodlanmis olarak tutulur ve sinif yuklenirken cozulur
    private static final String[] MESSAGES = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    /**
     * Each char is XORed with a mask chosen by its index modulo 5, so index 7 uses the same mask
     * as index 2; applying decode twice returns the input, and the result is interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 111;
                    break;
                case 1:
                    mask = 91;
                    break;
                case 2:
                    mask = 127;
                    break;
                case 3:
                    mask = 4;
                    break;
                default:
                    mask = 81;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public TurkcellStatusRequest(MSSParams aParams) throws ESYAException {

        try {
            // The license check runs before any stub is built; a failure becomes an unchecked
            // exception rather than the declared ESYAException.
            LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
        } catch (LE ex) {
            throw new ESYARuntimeException(MESSAGES[7] + ex.getMessage());
        }

        try {
            logger.debug(MESSAGES[5]);

            //Servis adresleri kurulumu
            MSS_StatusQueryServiceLocator statusLocator = new MSS_StatusQueryServiceLocator();

            //Paramlara gore status servisini calistir
            String statusUrl = aParams.getMsspStatusQueryUrl();
            // A null URL keeps the locator's default endpoint.
            if (statusUrl != null)
                statusLocator.setMSS_StatusPortEndpointAddress(statusUrl);

            statusStub = (MSS_StatusQueryBindingStub) statusLocator.getMSS_StatusPort();

            //clientin calisma suresi, ayarlaniyor (milisaniye)
            Integer timeout = aParams.getConnectionTimeoutMs();
            // Unboxing a null timeout throws here, and the catch below turns it into an
            // ESYAException; zero or negative leaves the stub's default timeout.
            if (timeout > 0)
                statusStub.setTimeout(timeout);

            // Errors while filling the request are only logged inside setMSSParams, so
            // construction can succeed with a partly filled request.
            setMSSParams(aParams);

            logger.debug(MESSAGES[4]);

        } catch (Exception ex) {
            String message = MESSAGES[6];
            logger.error(message, ex);
            throw new ESYAException(message, ex);
        }
    }


    /**
     * Replaces the parameters and refills the request; any exception, such as a non-numeric
     * version string, is logged and swallowed.
     */
    public void setMSSParams(MSSParams aParams) {
        this.mssParams = aParams;
        try {
            fillRequest();
        } catch (Exception ex) {
            logger.error(MESSAGES[0], ex);
        }
    }

    private void fillRequest() throws URI.MalformedURIException {
        statusRequest.setMajorVersion(new BigInteger(mssParams.get_majorVersion()));
        statusRequest.setMinorVersion(new BigInteger(mssParams.get_minorVersion()));

        MessageAbstractTypeAP_Info apInfo = new MessageAbstractTypeAP_Info();
        apInfo.setAP_ID(new URI(mssParams.get_apId()));
        apInfo.setAP_PWD(mssParams.get_pwd());
        // The timestamp is taken when the request is filled, not when it is sent, so every later
        // sendRequest reuses it until setMSSParams runs again.
        apInfo.setInstant(Calendar.getInstance());

        //Request'e ekstra parameler iliştiriliyor
        statusRequest.setAP_Info(apInfo);

        MessageAbstractTypeMSSP_Info msspInfo = new MessageAbstractTypeMSSP_Info();
        MeshMemberType meshMember = new MeshMemberType();
        meshMember.setDNSName(mssParams.get_dnsName());
        msspInfo.setMSSP_ID(meshMember);

        statusRequest.setMSSP_Info(msspInfo);
    }

    @Override
    public void setServiceUrl(String aServiceUrl) {
        // Overrides the endpoint chosen in the constructor; this needs statusStub to exist, which
        // only holds after the constructor succeeded.
        statusStub._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, aServiceUrl);
    }

    @Override
    public IStatusResponse sendRequest(String aMsspTransId, String aApTransId) throws ESYAException {
        // These two IDs are set outside the try block, so an invalid NCName value is thrown
        // unwrapped. getAP_Info is null if fillRequest failed before setAP_Info ran.
        statusRequest.setMSSP_TransID(new NCName(aMsspTransId));
        statusRequest.getAP_Info().setAP_TransID(new NCName(aApTransId));

        TurkcellStatusResponse mssResponse;
        try {
            logger.debug(MESSAGES[3]);
            MSS_StatusRespType response = statusStub.MSS_StatusQuery(statusRequest);
            logger.debug(MESSAGES[1]);
            // Any exception from the call or from building the response is logged and rethrown as
            // an ESYAException carrying the same message.
            mssResponse = new TurkcellStatusResponse(response);
        } catch (Exception ex) {
            String message = MESSAGES[2];
            logger.error(message, ex);
            throw new ESYAException(message, ex);
        }

        return mssResponse;
    }

}
