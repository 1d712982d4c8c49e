/*
 * Checks that each of the provider's three requester factories throws ESYARuntimeException when
 * the MOBILIMZA licence check refuses. The exception's message must be exactly the refusal text.
 * The parameters only need to be syntactically plausible, because the assertions look only at the
 * exception type and message.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellMSSProviderTest {

    /**
     * Matches the text that LV.checkLD builds from "No licence for " plus the product name.
     */
    private static final String REFUSAL = "No licence for MOBILIMZA";

    private final TurkcellMSSProvider provider = new TurkcellMSSProvider();
    private final MSSParams params = new MSSParams("http://ap.example", "secret", "mssp.example");

    @Test
    public void profileQueryIsRefusedWithoutLicence() {
        assertEquals(REFUSAL, assertThrows(ESYARuntimeException.class, () -> provider.getProfileRequester(params)).getMessage());
    }

    @Test
    public void signatureRequestIsRefusedWithoutLicence() {
        assertEquals(REFUSAL, assertThrows(ESYARuntimeException.class, () -> provider.getSignatureRequester(params)).getMessage());
    }

    @Test
    public void statusQueryIsRefusedWithoutLicence() {
        assertEquals(REFUSAL, assertThrows(ESYARuntimeException.class, () -> provider.getStatusRequester(params)).getMessage());
    }
}
