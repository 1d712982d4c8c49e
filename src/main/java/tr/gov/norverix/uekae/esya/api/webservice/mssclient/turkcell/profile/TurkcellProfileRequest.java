/*
 * Builds and sends ETSI TS 102 204 profile queries through an Axis SOAP stub. The constructor
 * first runs the licence check, then creates the stub and applies the optional endpoint URL and
 * connection timeout from MSSParams. It then fills the parts of one request object that stay the
 * same between calls. Each sendRequest sets the MSISDN and AP transaction id on that shared object
 * and wraps the SOAP reply in TurkcellProfileResponse.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile;

import com.turkcelltech.mobilesignature.validation.soap.MSS_ProfileQueryBindingStub;
import com.turkcelltech.mobilesignature.validation.soap.MSS_ProfileQueryServiceLocator;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.axis.types.NCName;
import org.apache.axis.types.URI;
import org.etsi.uri.TS102204.v1_1_2.MSS_ProfileReqType;
import org.etsi.uri.TS102204.v1_1_2.MeshMemberType;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeAP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeMSSP_Info;
import org.etsi.uri.TS102204.v1_1_2.MobileUserType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellProfileRequest implements IProfileRequest {

    Logger logger = LoggerFactory.getLogger(TurkcellProfileRequest.class);

    /**
     * One request object reused by every sendRequest: the version, AP and MSSP fields are set once
     * in fillRequest, and the mobile user and transaction id are overwritten on each call.
     */
    private MSS_ProfileReqType profileRequest = new MSS_ProfileReqType();
    /**
     * The locator creates this port in the constructor; setServiceUrl can later replace its
     * endpoint.
     */
    MSS_ProfileQueryBindingStub profileStub;

    public TurkcellProfileRequest(MSSParams aParams) throws ESYAException {

        try {
            // checkLD throws LE when it refuses MOBILIMZA. Its message is rethrown as the
            // unchecked ESYARuntimeException, which escapes before the stub is built and is not
            // wrapped by the ESYAException handler below.
            LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
        } catch (LE ex) {
            throw new ESYARuntimeException(ex.getMessage());
        }

        try {
            MSS_ProfileQueryServiceLocator profileLocator = new MSS_ProfileQueryServiceLocator();
            String profileUrl = aParams.getMsspProfileQueryUrl();
            // With a null URL the locator keeps its default endpoint.
            if (profileUrl != null)
                profileLocator.setMSS_ProfileQueryPortEndpointAddress(profileUrl);
            profileStub = (MSS_ProfileQueryBindingStub) profileLocator.getMSS_ProfileQueryPort();
            Integer timeout = aParams.getConnectionTimeoutMs();
            // Only positive values are applied; MSSParams defaults to -1, so by default the stub's
            // own timeout is left alone.
            if (timeout > 0)
                profileStub.setTimeout(timeout);

            fillRequest(aParams);
        } catch (Exception ex) {
            // Any setup failure, including an AP id that is not a valid URI, is logged and
            // rethrown as ESYAException with its cause.
            String message = "Profile query service could not be set up";
            logger.error(message, ex);
            throw new ESYAException(message, ex);
        }
    }

    /**
     * Sets the fields shared by all queries from this instance; it throws MalformedURIException
     * when the AP id is not a valid URI.
     */
    private void fillRequest(MSSParams mssParams) throws URI.MalformedURIException {
        // MSSParams returns "1" for both the major and minor version, so each request carries
        // version 1.1.
        profileRequest.setMajorVersion(new BigInteger(mssParams.get_majorVersion()));
        profileRequest.setMinorVersion(new BigInteger(mssParams.get_minorVersion()));

        MessageAbstractTypeAP_Info apInfo = new MessageAbstractTypeAP_Info();
        apInfo.setAP_ID(new URI(mssParams.get_apId()));
        apInfo.setAP_PWD(mssParams.get_pwd());
        // The instant is recorded when this method runs, which happens during construction.
        apInfo.setInstant(Calendar.getInstance());
        profileRequest.setAP_Info(apInfo);

        MessageAbstractTypeMSSP_Info msspInfo = new MessageAbstractTypeMSSP_Info();
        MeshMemberType meshMember = new MeshMemberType();
        // The MSSP is identified by its DNS name only.
        meshMember.setDNSName(mssParams.get_dnsName());
        msspInfo.setMSSP_ID(meshMember);
        profileRequest.setMSSP_Info(msspInfo);
    }

    @Override
    public void setServiceUrl(String aServiceUrl) {
        // Sets the endpoint on the stub itself, overriding any profile URL given in MSSParams.
        profileStub._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, aServiceUrl);
    }

    @Override
    public IProfileResponse sendRequest(String aMSISDN, String aApTransId) throws ESYAException {
        try {
            // A new MobileUserType is built on each call, so it replaces the MSISDN from the
            // previous query.
            MobileUserType mobileUser = new MobileUserType();
            mobileUser.setMSISDN(aMSISDN);
            profileRequest.setMobileUser(mobileUser);
            // NCName rejects an id that is not a valid XML NCName: "T123P" passes, while an id
            // that starts with a digit would not.
            profileRequest.getAP_Info().setAP_TransID(new NCName(aApTransId));
            return new TurkcellProfileResponse(profileStub.MSS_ProfileQuery(profileRequest));
        } catch (Exception ex) {
            // Network failures, SOAP faults and NCName rejections all end up as ESYAException with
            // the cause attached.
            String message = "Profile query failed";
            logger.error(message, ex);
            throw new ESYAException(message, ex);
        }
    }
}
