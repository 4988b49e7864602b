/*
 * Plain holder that pairs a logo bitmap with an ItemPin, filled by its one constructor and read
 * through public fields.
 */
package be.mibetra.app.db;

import android.graphics.Bitmap;

import be.mibetra.app.http.ItemPin;

public class TicketData {
    public Bitmap logo;
    public ItemPin pin;
    public TicketData(Bitmap logo, ItemPin pin)
    {
        this.logo=logo;
        this.pin = pin;
    }
}
