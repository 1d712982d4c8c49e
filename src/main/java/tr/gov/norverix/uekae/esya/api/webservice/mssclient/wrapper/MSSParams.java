/*
 * Holds the connection settings read by the requesters. The AP id, password and MSSP DNS name are
 * fixed at construction. The per-service endpoint URLs and timeouts are optional and can be
 * changed later through setters. The protocol version is fixed at 1.1.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

public class MSSParams {

    private String _apId;
    private String _pwd;
    private String _dnsName;
    private String msspSignatureQueryUrl;
    private String msspStatusQueryUrl;
    /**
     * Null by default; the profile requester overrides its locator's endpoint only when this is
     * non-null.
     */
    private String msspProfileQueryUrl;
    /**
     * In milliseconds; -1 means unset, and the profile requester applies the value only when it is
     * above zero.
     */
    private Integer connectionTimeoutMs = -1;
    private int msspRequestTimeout = 180;

    public MSSParams(String apId, String pwd, String dnsName) {
        _apId = apId;
        _pwd = pwd;
        _dnsName = dnsName;
    }

    /**
     * Returned as strings because the profile requester parses them into BigInteger.
     */
    public String get_majorVersion() {
        return "1";
    }

    public String get_minorVersion() {
        return "1";
    }

    public String get_apId() {
        return _apId;
    }

    public String get_pwd() {
        return _pwd;
    }

    public String get_dnsName() {
        return _dnsName;
    }

    public String getMsspSignatureQueryUrl() {
        return msspSignatureQueryUrl;
    }

    public void setMsspSignatureQueryUrl(String aUrl) {
        msspSignatureQueryUrl = aUrl;
    }

    public String getMsspStatusQueryUrl() {
        return msspStatusQueryUrl;
    }

    public void setMsspStatusQueryUrl(String aUrl) {
        msspStatusQueryUrl = aUrl;
    }

    public String getMsspProfileQueryUrl() {
        return msspProfileQueryUrl;
    }

    public void setMsspProfileQueryUrl(String aUrl) {
        msspProfileQueryUrl = aUrl;
    }

    public Integer getConnectionTimeoutMs() {
        return connectionTimeoutMs;
    }

    public void setConnectionTimeoutMs(Integer aTimeoutMs) {
        connectionTimeoutMs = aTimeoutMs;
    }

    public int getMsspRequestTimeout() {
        return msspRequestTimeout;
    }

    public void setMsspRequestTimeout(int aTimeout) {
        msspRequestTimeout = aTimeout;
    }
}
