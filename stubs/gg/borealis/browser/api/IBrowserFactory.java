// Stand-in for the in-game browser mod's API (gg.borealis.browser.api.IBrowserFactory): no registry serves it; absent unless a run installs a factory.
package gg.borealis.browser.api;

public interface IBrowserFactory {
    static IBrowserFactory getInstance() { return Installed.factory; }

    /** The browser mod sets this when it loads; a run that stands for it sets it too. */
    final class Installed {
        public static IBrowserFactory factory;

        private Installed() { }
    }
}
