package be.mibetra.app.tools;

/**
 * Self-update of the app.
 */
public class UpdateFlow {
    public interface Listener {
        void onInfos(String info);
    }
}
