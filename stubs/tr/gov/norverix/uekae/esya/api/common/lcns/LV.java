// Stand-in for the e-signature API's licence module: no licence can be had here, so every check refuses.
package tr.gov.norverix.uekae.esya.api.common.lcns;

public class LV {

    public enum Urunler { MOBILIMZA }

    private static final LV instance = new LV();

    public static LV getInstance() {
        return instance;
    }

    public void checkLD(Urunler aUrun) throws LE {
        throw new LE("No licence for " + aUrun);
    }
}
