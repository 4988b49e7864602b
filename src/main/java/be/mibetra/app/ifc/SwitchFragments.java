package be.mibetra.app.ifc;

/**
 * Lets a fragment ask its host to show another fragment by tag ("INF_TAG", "LGN_TAG").
 */
public interface SwitchFragments {
    void gotoFragment(String fgTag);
}
