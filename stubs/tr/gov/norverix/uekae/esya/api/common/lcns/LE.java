// Stand-in for the licence module's refusal.
package tr.gov.norverix.uekae.esya.api.common.lcns;

public class LE extends Exception {

    public LE(String aMessage) {
        super(aMessage);
    }
}
