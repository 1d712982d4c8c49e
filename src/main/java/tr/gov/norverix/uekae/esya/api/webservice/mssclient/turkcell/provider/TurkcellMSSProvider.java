/*
 * Factory that hands out profile, status and signature request objects for one mobile signature
 * service, each built from the caller's MSSParams. Only the profile requester checks the license
 * for the mobile signature product here, turning a license failure into an unchecked
 * ESYARuntimeException rather than the declared ESYAException. The other two go straight to their
 * request constructors.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.provider;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.provider.IMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile.TurkcellProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature.TurkcellSignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status.TurkcellStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellMSSProvider implements IMSSProvider {

    @Override
    public IProfileRequest getProfileRequester(MSSParams params) throws ESYAException {
        // A failed license check stops the call here, before any profile request object is
        // created.
        try {
            LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
        } catch (LE e) {
            throw new ESYARuntimeException(errorPrefix + e.getMessage());
        }
        return new TurkcellProfileRequest(params);
    }

    @Override
    public IStatusRequest getStatusRequester(MSSParams params) throws ESYAException {
        return new TurkcellStatusRequest(params);
    }

    @Override
    public ISignatureRequest getSignatureRequester(MSSParams params) throws ESYAException {
        return new TurkcellSignatureRequest(params);
    }
    /**
     * Put in front of the license error text in the runtime exception message.
     */
    private static final String errorPrefix = "";
}
