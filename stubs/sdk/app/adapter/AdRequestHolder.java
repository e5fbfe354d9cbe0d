/* Stand-in for the ads SDK's obfuscated AdRequestHolder: the holder of a mediation request; owner is its loader. */
package app.adapter;

public class AdRequestHolder {
    public final Object owner;

    public AdRequestHolder(Object owner) {
        this.owner = owner;
    }
}
