package be.mibetra.app.ifc;

/**
 * Reprints the tickets of one sale of the history.
 */
public interface StatsOnePrint {
    void reprintOne(long cardId);
}
