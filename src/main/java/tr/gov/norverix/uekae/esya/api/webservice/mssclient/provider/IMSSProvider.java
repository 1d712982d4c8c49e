/*
 * Factory contract for the three MSS transactions. Each method builds a requester for a profile,
 * status or signature request from an MSSParams instance and declares the checked ESYAException.
 * The requesters returned let the caller override the endpoint URL before sending.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.provider;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public interface IMSSProvider {

    IProfileRequest getProfileRequester(MSSParams params) throws ESYAException;

    IStatusRequest getStatusRequester(MSSParams params) throws ESYAException;

    ISignatureRequest getSignatureRequester(MSSParams params) throws ESYAException;
}
