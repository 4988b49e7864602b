package be.mibetra.app.ifc;

import be.mibetra.app.db.Operator;

/**
 * Implemented by the host activity: an operator tapped in a grid, and a connection made.
 */
public interface OpListener {
    void onOpClick(Operator itemOper);

    void onConnect(String[] prms);
}
